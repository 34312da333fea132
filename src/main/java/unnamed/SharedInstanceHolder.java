/*
 * Holds one static Holder instance, created when the class initializes and shared by every caller.
 */
package unnamed;

public final class SharedInstanceHolder<R> {
   public static final Holder instance = new Holder<>();

   public static final class Holder<R> {
   }
}
