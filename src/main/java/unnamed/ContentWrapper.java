/*
 * Wraps a content lambda as a three-argument composable that either invokes the content or skips
 * its group, depending on the changed bits.
 */
package unnamed;

public final class ContentWrapper implements ComposeFunction3 {
    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        int mutationIntent;
        ComposeLambda content = (ComposeLambda) contentArg;
        Composer $composer = (Composer) composerArg;
        int $changed = ((Integer) changedArg).intValue();
        // Record whether the content changed unless the caller already did
        if (($changed & 6) == 0) {
            // For example, $changed 0 with the same content instance gives 2, and a changed
            // instance gives 4; a caller value such as 4 already has bits in mask 6 and passes
            // through as is.
            mutationIntent = $changed | ($composer.changedInstance(content) ? 4 : 2);
        } else {
            mutationIntent = $changed;
        }
        // With mutationIntent 2, 2 & 19 is 2, not 18, so the second argument is true. Only the
        // bits in mask 14 are forwarded to the content.
        if ($composer.shouldExecute(mutationIntent & 1, (mutationIntent & 19) != 18)) {
            content.invoke($composer, mutationIntent & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
