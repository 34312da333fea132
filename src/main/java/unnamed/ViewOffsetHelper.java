/*
 * Keeps a view at a requested top offset relative to a recorded layout position. applyOffsets
 * shifts the view vertically by the gap between the wanted offset and its current distance from
 * layoutTop, and moves it horizontally back to layoutLeft.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Example: with layoutTop 100, a current top of 110 and offsetTop 30, the view moves by 30 -
     * (110 - 100) = 20, ending at top 130.
     */
    public final void applyOffsets() {
        View view = this.view;
        int i = this.offsetTop;
        int i2 = this.layoutTop;
        WeakHashMap<View, ViewAnimator> weakHashMap = ViewCompatHelper.animatorMap;
        view.offsetTopAndBottom(i - (view.getTop() - i2));
        View view2 = this.view;
        int i4 = this.layoutLeft;
        view2.offsetLeftAndRight(0 - (view2.getLeft() - i4));
    }

    /**
     * Returns false without moving the view when the offset is unchanged, and true after storing
     * the new offset and reapplying it.
     */
    public final boolean setTopOffset(int i) {
        if (this.offsetTop == i) {
            return false;
        }
        this.offsetTop = i;
        applyOffsets();
        return true;
    }
}
