/*
 * Draws the given icon resource tinted with the theme's content colour, and skips the group when
 * the composer allows.
 */
package unnamed;

public final class ZeroStateContentLambda implements ComposeLambda {
    public final Integer iconRes;

    public ZeroStateContentLambda(Integer iconRes) {
        this.iconRes = iconRes;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ImageAsset image = ImageResources.load(this.iconRes, composer, 6);
            long color = ThemeColors.contentColor(composer);
            // The tint uses the colour read on each execution of the body.
            TintFilter tintFilter = new TintFilter(5, color);
            ImageComposables.Image(image, null, null, null, tintFilter, composer, 48, 60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
