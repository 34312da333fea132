/*
 * Restart lambda that re-invokes the screen composable with the same view model and screen spec,
 * ignoring the incoming flags argument.
 */
package unnamed;

public final class ScreenContent implements ComposeBiFunction {
    public final ScreenSpec $screenName;
    public final ScreenViewModel $viewModel;
    public final int $$changed;

    public ScreenContent(ScreenViewModel viewModel, ScreenSpec screenName, int i2) {
        this.$viewModel = viewModel;
        this.$screenName = screenName;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Uses the changed mask captured at creation with bit 0 set, which forces the screen to
        // run.
        int iD = ChangedFlags.update(this.$$changed | 1);
        ScreenSpec screenName = this.$screenName;
        ScreenContentKt.screen(this.$viewModel, screenName, composer, iD);
        return Unit.INSTANCE;
    }
}
