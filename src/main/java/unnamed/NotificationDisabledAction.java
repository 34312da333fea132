/*
 * Supplier that maps the stored notification warning type to an integer code, passes it to the
 * activity's handleWarning and returns the unit value.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.MyNotificationsActivity;

public final class NotificationDisabledAction implements ComposeSupplier
{
    public final NotificationWarning type;
    public final MyNotificationsActivity activity;
    
    public NotificationDisabledAction(final NotificationWarning type, final MyNotificationsActivity activity) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final Object get() {
        int code;
        // Six disabled-notification types map to 11, 12, 14, 15, 16 and 17. Any other constant
        // goes to the default of 13. A null type throws a NullPointerException when switched on.
        switch (type) {
            case SYSTEM_NOTIFICATIONS_DISABLED_COACHING:
                code = 11;
                break;
            case SYSTEM_NOTIFICATIONS_DISABLED_CLEANING:
                code = 12;
                break;
            case SYSTEM_NOTIFICATIONS_DISABLED_STREAKS:
                code = 14;
                break;
            case SYSTEM_NOTIFICATIONS_DISABLED_ANNOUNCEMENTS:
                code = 15;
                break;
            case SYSTEM_NOTIFICATIONS_DISABLED_REPLACEMENT:
                code = 16;
                break;
            case SYSTEM_NOTIFICATIONS_DISABLED_RESUPPLY:
                code = 17;
                break;
            default:
                code = 13;
                break;
        }
        // The same activity method receives every code; only the number differs by type.
        this.activity.handleWarning(code);
        return UnitResult.VALUE;
    }
}
