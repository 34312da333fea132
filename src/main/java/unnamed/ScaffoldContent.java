/*
 * Composable content that lays out a scaffold filled with the theme's background colour. The top
 * bar is built from the title supplier and enabled flag. The body is built from the actions, the
 * list-state flag and the content lambda.
 */
package unnamed;

import java.util.List;

public final class ScaffoldContent implements ComposeBiFunction {
    public final List $actions;
    public final ComposeFunction $content;
    public final boolean $enabled;
    public final ValueSupplier $title;
    public final boolean $topAppBarLazyListState;

    public ScaffoldContent(boolean z, ValueSupplier title, List actions, boolean z2, ComposeFunction content) {
        this.$enabled = z;
        this.$title = title;
        this.$actions = actions;
        this.$topAppBarLazyListState = z2;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // Bit 0 forces the body to run. Otherwise the scaffold is composed unless the low two bits
        // equal 2, in which case the group is skipped.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            long background = ((ColorScheme) composer.consume(ColorLocals.LOCAL_COLORS)).background;
            // The numeric keys identify each composable lambda's group across recompositions; the
            // last two ints are flag masks passed straight to scaffold.
            ScaffoldKt.scaffold(Modifiers.NONE, ComposableLambdas.composableLambda(534557986, new TopBarContent(this.$title, this.$enabled), composer), null, null, null, 0, background, 0L, null, ComposableLambdas.composableLambda(181889133, new BodyContent(this.$actions, this.$topAppBarLazyListState, this.$content), composer), composer, 805306422, 444);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
