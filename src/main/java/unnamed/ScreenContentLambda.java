/*
 * Repeats one TitledSheet call with the captured title, modifier, config and action for any
 * composer passed in.
 */
package unnamed;

public final class ScreenContentLambda implements ComposeLambda {
    public final String title;
    public final UiModifier modifier;
    public final SheetConfig config;
    public final ComposeSupplier action;
    public final int defaultFlags;

    public ScreenContentLambda(String title, UiModifier modifier, SheetConfig config, ComposeSupplier action, int i, int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.config = config;
        this.action = action;
        this.defaultFlags = defaultFlags;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask is recomputed from 1 rather than read from the incoming argument, which
        // is only checked for being an Integer; defaultFlags is passed unchanged as the last
        // argument.
        int i = RecomposeFlags.updateChangedFlags(1);
        TitledSheetKt.TitledSheet(this.title, this.modifier, this.config, this.action, composer, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
