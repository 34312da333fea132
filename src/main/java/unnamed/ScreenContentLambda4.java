/*
 * Composable body that, given a content scope, shows ScreenContentBody inside a full-size modal
 * bottom sheet whose state and coroutine scope are remembered.
 */
package unnamed;

public final class ScreenContentLambda4 implements Lambda3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope contentScope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Throws NullPointerException when the scope is null.
        contentScope.getClass();
        if ((intValue & 6) == 0) {
            // When the caller left the scope bits unset, this records 4 if the scope changed and 2
            // otherwise.
            intValue |= composer.changed(contentScope) ? 4 : 2;
        }
        // The second argument is false only when (flags & 19) equals 18; for example, 18 gives
        // false while 20 gives true.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            ComposeScope rememberCoroutineScope = ComposeUtils.rememberCoroutineScope(composer);
            ContentHost.show(ComposeUtils.rememberModalBottomSheetState(SizeModifiers.FILL_SIZE, rememberCoroutineScope, true), ComposableLambdas.composableLambda(2126779109, new ScreenContentBody(contentScope), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
