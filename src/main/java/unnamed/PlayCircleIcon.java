/*
 * Draws the play-circle drawable tinted with the palette icon tint, with a 0.8 fraction modifier
 * and a size taken from a dimension resource.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class PlayCircleIcon implements ComposeBiFunction {
    @Override
    public final Object invoke(Object o, Object o2) {
        ComposerHandle composer = (ComposerHandle) o;
        int intValue = ((Integer) o2).intValue();
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            long tint = ColorPalette.iconTint;
            ImageSource image = new ImageSource(null, null, null, com.dorvedor.myair.apac.R.drawable.play_circle, new ColorValue(tint), 38);
            // getDimension returns pixels, so dividing by density gives dp; for example, 96 px at
            // density 2.0 becomes 48.
            UiModifier modifier = SizeModifiers.size(FractionModifiers.fraction(UiModifier.Companion.INSTANCE, 0.8f), ((Resources) composer.read(AndroidCompositionLocals_androidKt.c_4)).getDimension(com.dorvedor.myair.apac.R.dimen.coaching_video_play_circle) / ((DensityInfo) composer.read(UiLocals.density)).getDensity());
            ImageComposables.image(image, modifier, null, null, 0.0f, null, composer, 0, 60);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
