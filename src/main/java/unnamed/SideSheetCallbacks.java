/*
 * Supplies right-edge geometry for a SideSheetBehavior, computed from the behavior's F, G, H and J
 * values and the right margin of layout params. Offsets are based on a child's left edge: the
 * minimum is 0, the maximum is the collapsed offset, and both the expanded and hidden offsets
 * return H. The remaining methods derive fractions, hide decisions and margins from these same
 * values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallbacks extends SheetEdgeStrategy {
    public final SideSheetBehavior<? extends View> sideSheet;

    public SideSheetCallbacks(SideSheetBehavior<? extends View> sideSheet) {
        this.sideSheet = sideSheet;
    }

    @Override
    public boolean shouldHide(View childView, float velocity) {
        float right = (float) childView.getRight();
        // Projects the right edge by velocity times F and compares the magnitude with 0.5; for
        // example, right 300 with zero velocity gives 300 > 0.5, so it returns true.
        return Math.abs(velocity * this.sideSheet.F + right) > 0.5f;
    }

    @Override
    public boolean isSwipeFast(float xvel, float yvel) {
        float absXVel = Math.abs(xvel);
        // Counts as fast only when the horizontal speed beats the vertical speed and exceeds 500.
        // For example, xvel -600 with yvel 200 is fast, but xvel 400 is not.
        if (absXVel > Math.abs(yvel) && absXVel > 500.0f) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isMovingOutward(float velocity) {
        // Only negative velocities count as outward for this edge.
        return velocity < 0.0f;
    }

    @Override
    public int getMaxOffset() {
        return getCollapsedOffset();
    }

    @Override
    public int getMinOffset() {
        return 0;
    }

    @Override
    public int getExpandedOffset() {
        return this.sideSheet.H;
    }

    @Override
    public int getHiddenOffset() {
        return this.sideSheet.H;
    }

    @Override
    public int getCollapsedOffset() {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.sideSheet;
        // Clamped at 0, so G plus J larger than H never gives a negative offset; for example, H
        // 1000, G 300 and J 16 give 684.
        return Math.max(0, sideSheetBehavior.H - sideSheetBehavior.G - sideSheetBehavior.J);
    }

    @Override
    public <V extends View> int getChildOffset(V child) {
        // Subtracts J from the left edge, the same J that getCollapsedOffset subtracts.
        return child.getLeft() - this.sideSheet.J;
    }

    @Override
    public int getParentOffset(CoordinatorLayout parent) {
        return parent.getRight();
    }

    @Override
    public float computeOffsetFraction(int childOffset) {
        float viewWidth = (float) this.sideSheet.H;
        // Example: H 1000, collapsed offset 684 and childOffset 842 give 158 / 316 = 0.5. A
        // childOffset equal to H gives 0, and one equal to the collapsed offset gives 1.
        return (viewWidth - ((float) childOffset)) / (viewWidth - ((float) getCollapsedOffset()));
    }

    @Override
    public int getEndMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public int getEndMarginForChild(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public boolean isSettling(View sheet) {
        int left = sheet.getLeft();
        int hiddenOffset = this.sideSheet.H;
        // Compares against the integer midpoint of the collapsed offset and H; for example, (684 +
        // 1000) / 2 = 842, so a left edge of 843 or more returns true.
        return left > (getCollapsedOffset() + hiddenOffset) / 2;
    }

    @Override
    public void setEndMargin(ViewGroup.MarginLayoutParams layoutParams, int margin) {
        layoutParams.rightMargin = margin;
    }

    @Override
    public void setEndMarginForChild(ViewGroup.MarginLayoutParams layoutParams, int parentRight, int childRight) {
        // The margin is set only when parentRight does not exceed H, so it never becomes negative;
        // childRight is not read.
        int parentRight2 = this.sideSheet.H;
        if (parentRight <= parentRight2) {
            layoutParams.rightMargin = parentRight2 - parentRight;
        }
    }
}
