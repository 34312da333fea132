/*
 * Forwards an ascending-order flag to a Health Connect read-records request builder.
 */
package unnamed;

import android.health.connect.ReadRecordsRequestUsingFilters;

public final class HealthRecordsFilterHelper {
    public static void setAscending(ReadRecordsRequestUsingFilters.Builder builder, boolean value) {
        builder.setAscending(value);
    }
}
