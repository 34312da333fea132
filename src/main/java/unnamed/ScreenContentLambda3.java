/*
 * Composable lambda that renders ScreenContent again for a stored owner and dependency. The
 * incoming changed argument is ignored in favour of the stored flags.
 */
package unnamed;

public final class ScreenContentLambda3 implements ComposeBiFunction {
   public final ScreenModel owner;
   public final Dependency dependency;
   public final int flags;

   public ScreenContentLambda3(ScreenModel owner, Dependency dependency, int flags) {
      this.owner = owner;
      this.dependency = dependency;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer)obj;
      // ORing 1 forces bit 0 before update; for example, stored flags 4 become 5.
      int updatedFlags = ChangedFlags.update(this.flags | 1);
      ScreenContent.render(this.owner, this.dependency, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
