/*
 * Button content that shows the localized cancel string in the theme's body text style.
 */
package unnamed;

public final class CancelButtonContent implements ComposeTriFunction {
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ButtonScope scope = (ButtonScope) o;
        ComposerHandle composer = (ComposerHandle) o2;
        int intValue = ((Integer) o3).intValue();
        scope.getClass();
        // Text is emitted only when shouldRun accepts bit 0 and the test that bit 4 is not set
        // alone among bits 0 and 4; otherwise the group is skipped.
        if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
            TextComposables.text(StringResources.get(composer, com.dorvedor.myair.apac.R.string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.read(ThemeLocals.theme)).typography.styles.resolve(new TextStyleSpec.Key(FontRole.BODY)), composer, 0, 0, 65534);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
