/*
 * Holds the arguments for UploadSection.render and replays them when invoked with a composer, so
 * the section can be drawn again with the same callbacks, log tag and modifier.
 */
package unnamed;

public final class BoundContentLambda implements ComposeBiFunction {
    public final LazyRef $logTag;
    public final ComposeFunction $onAction;
    public final ValueSupplier $onUploadClick;
    public final UiModifier $modifier;
    public final int $$changed;

    public BoundContentLambda(int changed, ValueSupplier onUploadClick, ComposeFunction onAction, LazyRef logTag, UiModifier modifier) {
        this.$$changed = changed;
        this.$onUploadClick = onUploadClick;
        this.$onAction = onAction;
        this.$logTag = logTag;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ComposerHandle composer = (ComposerHandle) o;
        ((Integer) o2).getClass();
        // Bit 0 of the saved changed flags is forced on and the result passed through
        // ChangedFlags.update before rendering; the Integer argument is only null-checked.
        UploadSection.render(ChangedFlags.update(this.$$changed | 1), composer, this.$onUploadClick, this.$onAction, this.$logTag, this.$modifier);
        return Unit.INSTANCE;
    }
}
