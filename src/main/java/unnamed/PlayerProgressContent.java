/*
 * A Compose callback that draws a scrollable surface: it caches a ProgressControllerAction for the
 * controller and renders SurfaceBox with a ProgressSheetBody built from the padding and the stored
 * action.
 */
package unnamed;

public final class PlayerProgressContent implements ComposeTriFunction {
    public final ProgressController controller;
    public final ComposeSupplier action;

    public PlayerProgressContent(ProgressController progressController, ComposeSupplier composeSupplier) {
        this.controller = progressController;
        this.action = composeSupplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentPadding padding = (ContentPadding) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Bits 6 are filled only when the caller left them clear: 4 if composer.L(padding) returns
        // true, else 2. Example: flags 0 become 4 or 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.L(padding) ? 4 : 2;
        }
        // The second argument is false only when bits 19 equal 18, as with flags 18. Flags 2 give
        // 2 and pass, and the else branch calls composer.D().
        if (composer.o(intValue & 1, (intValue & 19) != 18)) {
            ScrollPosition scrollPosition = Scrolling.rememberPosition(composer);
            long surfaceColor = ((ColorPalette) composer.I(ColorPalettes.LOCAL)).surface;
            UiModifier modifier = UiModifiers.EMPTY;
            ProgressController progressController = this.controller;
            boolean changed = composer.L(progressController);
            Object remembered = composer.v();
            // A new ProgressControllerAction is made and passed to composer.p when composer.L
            // returns true for the controller or composer.v returns Composer.a.a. Otherwise the
            // value from composer.v is reused.
            if (changed || remembered == Composer.a.a) {
                remembered = new ProgressControllerAction(progressController);
                composer.p(remembered);
            }
            SurfaceBox.render(Scrolling.scrollable(Semantics.apply(modifier, false, (ActionHandler) remembered), scrollPosition, true), null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdas.remember(-63656104, new ProgressSheetBody(padding, this.action), composer), composer, 12582912, 122);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
