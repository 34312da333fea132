/*
 * Maps each trends chart card to four string resource ids: title, subtitle, legend title and info
 * description. It holds no logic; callers read the ids off a constant and resolve them to text.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends

import androidx.annotation.StringRes
import com.dorvedor.mon.R

/**
 * Every parameter is a string resource id, not text, so it must be resolved through resources
 * before display; the annotations let lint flag a non-string id passed here.
 */
enum class TrendsCardType(
    @param:StringRes val titleResId: Int,
    @param:StringRes val subtitleResId: Int,
    @param:StringRes val legendTitleResId: Int,
    @param:StringRes val infoResId: Int
) {
    /**
     * MYAIR_SCORE, USAGE, EVENTS_PER_HOUR and MASK_ON_OFF use the score legend title, and the
     * other five cards use the graph legend title, so changing one of those resources changes
     * several cards.
     */
    MYAIR_SCORE(R.string.historyTrendsMyairScoreGraphTitle, R.string.historyTrendsMyairScoreGraphSubtitle, R.string.historyTrendsScoreLegendTitle, R.string.historyTrendsMyairScoreInfoDescription),
    USAGE(R.string.historyTrendsUsageGraphTitle, R.string.historyTrendsUsageGraphSubtitle, R.string.historyTrendsScoreLegendTitle, R.string.historyTrendsUsageInfoDescription),
    EVENTS_PER_HOUR(R.string.historyTrendsEventsPerHourGraphTitle, R.string.historyTrendsEventsPerHourGraphSubtitle, R.string.historyTrendsScoreLegendTitle, R.string.historyTrendsEventsPerHourInfoDescription),
    MASK_LEAK(R.string.historyTrendsMaskLeakGraphTitle, R.string.historyTrendsMaskLeakGraphSubtitle, R.string.historyTrendsGraphLegendTitle, R.string.historyTrendsMaskLeakInfoDescription),
    MASK_ON_OFF(R.string.historyTrendsMaskOnOffGraphTitle, R.string.historyTrendsMaskOnOffGraphSubtitle, R.string.historyTrendsScoreLegendTitle, R.string.historyTrendsMaskOnOffInfoDescription),
    PRESSURE(R.string.historyTrendsPressureGraphTitle, R.string.historyTrendsPressureGraphSubtitle, R.string.historyTrendsGraphLegendTitle, R.string.historyTrendsPressureInfoDescription),
    RESPIRATORY_RATE(R.string.historyTrendsRespiratoryRateGraphTitle, R.string.historyTrendsRespiratoryRateGraphSubtitle, R.string.historyTrendsGraphLegendTitle, R.string.historyTrendsRespiratoryRateInfoDescription),
    TIDAL_VOLUME(R.string.historyTrendsTidalVolumeGraphTitle, R.string.historyTrendsTidalVolumeGraphSubtitle, R.string.historyTrendsGraphLegendTitle, R.string.historyTrendsTidalVolumeInfoDescription),
    MINUTE_VENTILATION(R.string.historyTrendsMinuteVentilationGraphTitle, R.string.historyTrendsMinuteVentilationGraphSubtitle, R.string.historyTrendsGraphLegendTitle, R.string.historyTrendsMinuteVentilationInfoDescription);
}
