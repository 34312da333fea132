package com.dorvedor.mon.data.objects

/** The patient's therapy nights, as the dashboard reads them. */
class TherapySummary {
    /** One night: its date, score, usage (minutes), events per hour, mask seal and mask-on count. */
    data class SleepRecord(
        val startDate: String,
        val sleepScore: Int,
        val totalUsage: Int,
        val ahi: Double?,
        val leakPercentile: Double?,
        val maskPairCount: Int
    )
}
