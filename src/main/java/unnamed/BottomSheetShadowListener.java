/*
 * Feeds each animation frame's Float into the interpolation of the SheetShapeDrawable held by the
 * bottom sheet behavior, then marks the drawable's path dirty and redraws it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShadowListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public BottomSheetShadowListener(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float interpolation = ((Float) animation.getAnimatedValue()).floatValue();
        SheetShapeDrawable drawable = this.sheet.y;
        if (drawable != null) {
            SheetShapeDrawable.State state = drawable.state;
            // An unchanged value skips the path rebuild and the redraw. A frame that arrives while
            // no drawable is set is dropped.
            if (state.interpolation != interpolation) {
                state.interpolation = interpolation;
                drawable.pathDirty = true;
                drawable.invalidateSelf();
            }
        }
    }
}
