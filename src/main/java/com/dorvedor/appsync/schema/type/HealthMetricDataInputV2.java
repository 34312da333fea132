/*
 * Pairs a metric type, written by raw value, with a list of nested value objects.
 */
package com.dorvedor.appsync.schema.type;

import java.util.List;

/** Values of one health metric. */
public final class HealthMetricDataInputV2 extends InputObject {
    public HealthMetricDataInputV2(MetricType metricType, List<HealthMetricValueInput> values) {
        set("metricType", metricType);
        set("values", values);
    }
}
