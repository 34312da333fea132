/*
 * Composable content that shows the loading state's message as text aligned with TextAlign(3), in
 * the theme's body typography.
 */
package unnamed;

public final class LoadingIndicatorContent implements ComposeTriFunction {
    public final LoadingState $loadingState;

    public LoadingIndicatorContent(LoadingState loadingState) {
        this.$loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope TextButton = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // Bit 0 forces the body to run. Otherwise the group is skipped only when the flags masked
        // by 17 equal 16.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            TextAlign textAlign = new TextAlign(3);
            Texts.text(this.$loadingState.message, null, 0L, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, null, ((Theme) composer.consume(ThemeLocals.LOCAL_THEME)).typography.scale.resolve(new StyleKey.Role(TextRole.BODY)), composer, 0, 0, 65022);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
