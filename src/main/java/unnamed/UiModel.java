/*
 * ActionHandler whose size field picks one of three actions on the same target. Size 0 calls j()
 * on an ft9 target. Size 1 maps an index into a LocalDate list to its day-of-month text. Any other
 * value passes the RedesignSplashActivity target and mjh.Modal to te.a.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.redesignsplash.RedesignSplashActivity;

import java.time.LocalDate;
import java.util.List;

public final class UiModel implements ActionHandler {
    public final int size;
    public final Object target;

    public UiModel(int i, Object target) {
        this.size = i;
        this.target = target;
    }

    @Override
    public final Object e(Object obj) {
        switch (this.size) {
            case 0:
                return handleUpdate((u3d) obj);
            case 1:
                int intValue = (Integer) obj;
                b58<dmh> trendsKey = com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends.e.T;
                // For example, index 2 of a list whose third date falls on the 14th yields "14";
                // an index outside the list throws IndexOutOfBoundsException.
                return String.valueOf(((LocalDate) ((List) this.target).get(intValue)).getDayOfMonth());
            default:
                int i = RedesignSplashActivity.Q;
                ((lwh) obj).getClass();
                te.a((RedesignSplashActivity) this.target, mjh.Modal);
                return lwh.a;
        }
    }

    private final lwh handleUpdate(u3d u3d) {
        ((ft9) this.target).j();
        return lwh.a;
    }
}
