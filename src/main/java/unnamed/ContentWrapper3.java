/*
 * Captures a card's state, its dismiss and confirm callbacks, a modifier and changed flags. On
 * invoke it renders CardContent with them against the given composer.
 */
package unnamed;

public final class ContentWrapper3 implements ComposeBiFunction {
    public final CardState state;
    public final ComposeFunction onDismiss;
    public final ComposeFunction onConfirm;
    public final UiModifier modifier;
    public final int flags;

    public ContentWrapper3(CardState state, ComposeFunction onDismiss, ComposeFunction onConfirm, UiModifier modifier, int flags) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ComposerHandle composer = (ComposerHandle) o;
        ((Integer) o2).getClass();
        // Bit 0 of the stored flags is forced on before ChangedFlags.update; the Integer argument
        // is only null-checked.
        int changedFlags = ChangedFlags.update(this.flags | 1);
        CardContent.render(this.state, this.onDismiss, this.onConfirm, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
