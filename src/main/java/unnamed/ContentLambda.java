/*
 * Runs ContentComposables.render with the captured data, modifier, layout and style on the
 * composer it is handed. The changed argument passed in is read but ignored; the render call uses
 * the stored flags instead.
 */
package unnamed;

public final class ContentLambda implements ComposeLambda {
    public final Modifier modifier;
    public final CardContent.Data data;
    public final StyleSpec style;
    public final LayoutSpec layout;
    public final int changedFlags;

    public ContentLambda(int changedFlags, CardContent.Data data, Modifier modifier, LayoutSpec layout, StyleSpec style) {
        this.modifier = modifier;
        this.data = data;
        this.style = style;
        this.layout = layout;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing with 1 sets the lowest bit whatever the stored flags hold; for example, stored 6
        // becomes 7 before it goes through ChangedFlags.update.
        ContentComposables.render(ChangedFlags.update(this.changedFlags | 1), this.data, $composer, this.modifier, this.layout, this.style);
        return Unit.INSTANCE;
    }
}
