/*
 * Composable lambda that renders ThemedScreen.content with ThemeContent.get() and fixed remaining
 * arguments, or skips to the group end when the changed bits allow skipping.
 */
package unnamed;

public final class ThemedContent implements ComposeBiFunction {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            ThemedScreen.content(ThemeContent.get(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
