/*
 * Writes five fields in order: id, start and end as strings, the stage by raw value, and the
 * in-bed flag as a boolean.
 */
package com.dorvedor.appsync.schema.type;

/** One sleep stage sample. */
public final class SleepMetricSampleInput extends InputObject {
    public SleepMetricSampleInput(String sampleId, String startTime, String endTime, SleepStage stage, Boolean shouldCountAsInBed) {
        set("sampleId", sampleId);
        set("startTime", startTime);
        set("endTime", endTime);
        set("stage", stage);
        set("shouldCountAsInBed", shouldCountAsInBed);
    }
}
