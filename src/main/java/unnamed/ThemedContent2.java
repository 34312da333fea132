/*
 * Composable body that ignores its incoming changed flags and calls ComposeSetup.apply with flags
 * from ChangedFlags.update(1).
 */
package unnamed;

public final class ThemedContent2 implements Lambda2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ComposeSetup.apply(composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
