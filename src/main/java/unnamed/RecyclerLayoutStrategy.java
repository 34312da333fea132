/*
 * Abstract base for geometry that depends on orientation when laying out RecyclerView children.
 * Subclasses supply the bounds, the margin for a layout manager, rectangle creation, clamping and
 * moving, and child layout and offset. orientation is fixed in the constructor and never changes.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutStrategy {
    public final int orientation;

    public RecyclerLayoutStrategy(int i) {
        this.orientation = i;
    }

    public abstract void clampRect(RectF rectF, RectF rectF2, RectF rectF3);

    public abstract float getMargin(RecyclerView.o layoutManager);

    public abstract RectF createRect(float f, float f2, float f3, float f4);

    public abstract int getStartBound();

    public abstract int getEndBound();

    public abstract int getTopBound();

    public abstract int getBottomBound();

    public abstract int getLeftBound();

    public abstract int getRightBound();

    public abstract void layoutChild(View view, int i, int i2);

    public abstract void moveRect(RectF rectF, RectF rectF2, RectF rectF3);

    public abstract void offsetChild(View view, Rect rect, float f, float f2);
}
