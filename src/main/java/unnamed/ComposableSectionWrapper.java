/*
 * Composable lambda that renders a SectionCard with the captured text, content, enabled flag and
 * shape. The flags given to invoke are ignored, and the card always gets
 * RecomposeFlags.update(3073).
 */
package unnamed;

public final class ComposableSectionWrapper implements ComposeBiFunction {
    public final String text;
    public final ValueSupplier content;
    public final boolean enabled;
    public final Dependency shape;

    /**
     * The flags argument is not stored.
     */
    public ComposableSectionWrapper(String text, ValueSupplier content, boolean enabled, Dependency shape, int flags) {
        this.text = text;
        this.content = content;
        this.enabled = enabled;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).intValue();
        SectionCard.render(this.text, this.content, this.enabled, this.shape, composer2, RecomposeFlags.update(3073));
        return Unit.INSTANCE;
    }
}
