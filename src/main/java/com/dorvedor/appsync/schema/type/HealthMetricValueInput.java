/*
 * A Double metricValue goes out through writeDouble, since it is a Number but not an Integer.
 */
package com.dorvedor.appsync.schema.type;

/** One health metric value on one date. */
public final class HealthMetricValueInput extends InputObject {
    public HealthMetricValueInput(String date, Double metricValue) {
        set("date", date);
        set("metricValue", metricValue);
    }
}
