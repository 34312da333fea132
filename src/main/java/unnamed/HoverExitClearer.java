/*
 * Runnable bound to one compose view. It clears the view's W0 field, then passes the stored O0
 * motion event to Y when that event's masked action is 10, and otherwise reports an error. If O0
 * is null, getActionMasked throws.
 */
package unnamed;

import android.view.MotionEvent;

public final class HoverExitClearer implements Runnable {
    public final androidx.compose.ui.platform.a composeView;

    public HoverExitClearer(androidx.compose.ui.platform.a composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void run() {
        this.composeView.W0 = false;
        MotionEvent motionEvent = this.composeView.O0;
        if (motionEvent.getActionMasked() == 10) {
            this.composeView.Y(motionEvent);
        } else {
            StateErrors.report("The ACTION_HOVER_EXIT event was not cleared.");
        }
    }
}
