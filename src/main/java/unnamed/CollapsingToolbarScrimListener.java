/*
 * Drives a CollapsingToolbarLayout's scrim alpha from an animator. Each frame's animated value
 * must be an Integer, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingToolbarScrimListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout toolbar;

    public CollapsingToolbarScrimListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.toolbar = collapsingToolbarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.toolbar.setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
