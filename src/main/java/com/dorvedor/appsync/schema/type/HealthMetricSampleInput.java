/*
 * Wraps a samples list whose items are written as nested objects.
 */
package com.dorvedor.appsync.schema.type;

import java.util.List;

/** Sleep stage samples to add. */
public final class HealthMetricSampleInput extends InputObject {
    public HealthMetricSampleInput(List<SleepMetricSampleInput> samples) {
        set("samples", samples);
    }
}
