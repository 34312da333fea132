/*
 * Declares two operations for implementors: returning a Drawable icon, and a dismiss call that
 * takes and returns nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface IconProvider {
    Drawable getIcon();

    void dismiss();
}
