/*
 * Composable lambda that re-invokes TitledScreen with the captured title, subtitle, leading and
 * trailing content and modifier, ignoring the flags passed to invoke.
 */
package unnamed;

public final class ScreenInvoker implements ComposeBiFunction {
    public final String title;
    public final String subtitle;
    public final ValueSupplier leadingContent;
    public final ValueSupplier trailingContent;
    public final UiModifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenInvoker(String title, String subtitle, ValueSupplier leadingContent, ValueSupplier trailingContent, UiModifier modifier, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).intValue();
        // Bit 1 is forced on in the stored changed flags before update, so a stored 6 becomes 7.
        // The default flags pass through unchanged.
        TitledScreen.render(this.title, this.subtitle, this.leadingContent, this.trailingContent, this.modifier, composer2, RecomposeFlags.update(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
