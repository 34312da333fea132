/*
 * Single-method callback notified when an operation completes; the type parameter S is not used by
 * the method.
 */
package unnamed;

public interface Callback<S> {
    void onComplete();
}
