/*
 * Holds every argument for ContentRendering.render and replays them when invoked with a composer.
 * This lets the content be drawn again with the same source, layout flags, spacing, colors, text
 * styles, letter spacing, line limit and action callback. The flags passed to render are always
 * ChangedFlags.update(1), whatever changed value the constructor received.
 */
package unnamed;

public final class ContentRenderer implements ComposeBiFunction {
    public final LazyRef source;
    public final int layoutFlags;
    public final UiModifier modifier;
    public final float startSpacing;
    public final float endSpacing;
    public final float topSpacing;
    /**
     * Colors are kept as packed long values and passed to render unchanged.
     */
    public final long contentColor;
    public final long backgroundColor;
    public final TypeStyle textStyle;
    public final TypeStyle secondaryTextStyle;
    public final float letterSpacing;
    public final int maxLines;
    public final ComposeFunction onAction;

    public ContentRenderer(LazyRef source, int layoutFlags, UiModifier modifier, float startSpacing, float endSpacing, float topSpacing, long contentColor, long backgroundColor, TypeStyle textStyle, TypeStyle secondaryTextStyle, float letterSpacing, int maxLines, ComposeFunction onAction, int changed) {
        this.source = source;
        this.layoutFlags = layoutFlags;
        this.modifier = modifier;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.topSpacing = topSpacing;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.secondaryTextStyle = secondaryTextStyle;
        this.letterSpacing = letterSpacing;
        this.maxLines = maxLines;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ComposerHandle composer = (ComposerHandle) o;
        ((Integer) o2).getClass();
        // Only bit 0 is set before ChangedFlags.update; the Integer argument is only null-checked.
        int changedFlags = ChangedFlags.update(1);
        ContentRendering.render(this.source, this.layoutFlags, this.modifier, this.startSpacing, this.endSpacing, this.topSpacing, this.contentColor, this.backgroundColor, this.textStyle, this.secondaryTextStyle, this.letterSpacing, this.maxLines, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
