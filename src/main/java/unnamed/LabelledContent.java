/*
 * Item content that shows a fixed label in the theme's body text style with a given text
 * alignment.
 */
package unnamed;

public final class LabelledContent implements ComposeTriFunction {
    public final String label;

    public LabelledContent(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ItemScope scope = (ItemScope) o;
        ComposerHandle composer = (ComposerHandle) o2;
        int intValue = ((Integer) o3).intValue();
        scope.getClass();
        // Text is emitted only when shouldRun accepts bit 0 and the test that bit 4 is not set
        // alone among bits 0 and 4; otherwise the group is skipped.
        if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
            TextComposables.text(this.label, null, 0L, 0L, null, 0L, new TextAlignment(6), 0L, 0, false, 0, 0, null, ((AppTheme) composer.read(ThemeLocals.theme)).typography.styles.resolve(new TextStyleSpec.Key(FontRole.BODY)), composer, 0, 0, 65022);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
