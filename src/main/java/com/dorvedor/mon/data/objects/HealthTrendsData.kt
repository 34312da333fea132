package com.dorvedor.mon.data.objects

/** The patient's health trends (GetHistory's healthTrends): each metric's averages and its trend. */
data class HealthTrendsData(
    val usage: Trend?,
    val maskSeal: Trend?,
    val ahi: Trend?,
    val maskOnOffCount: Trend?,
    val sleepScore: Trend?,
    val steps: Trend?,
    val weightInKiloGrams: Trend?,
    val activeEnergyBurnedInKilocalories: Trend?,
    val bloodOxygenPercent: Trend?,
    val bodyMassIndex: Trend?,
    val heartRateVariabilityMilliseconds: Trend?,
    val restingHeartRate: Trend?,
    val timeInBedMinutes: Trend?,
    val totalTimeAsleepMinutes: Trend?,
    val exerciseMinutes: Trend?
) {
    /** The previous period's average, the current one's, and the trend (its sign tells up or down). */
    data class Trend(val previousAverage: Double?, val currentAverage: Double?, val trend: Double?)
}
