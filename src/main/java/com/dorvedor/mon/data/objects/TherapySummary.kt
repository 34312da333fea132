package com.dorvedor.mon.data.objects

/** The patient's therapy nights, as the dashboard reads them. */
class TherapySummary {
    /** One night: its date, score, usage (minutes), events per hour, mask seal and mask-on count, and the score's parts where known. */
    data class SleepRecord(
        val startDate: String,
        val sleepScore: Int,
        val totalUsage: Int,
        val ahi: Double?,
        val leakPercentile: Double?,
        val maskPairCount: Int,
        val usageScore: Int? = null,
        val leakScore: Int? = null,
        val ahiScore: Int? = null,
        val maskScore: Int? = null
    )
}
