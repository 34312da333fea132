/*
 * Carries out a card's video action without ever starting a player.
 */
package com.dorvedor.mon.data.model.dashboard.card.handler

import android.app.Activity
import com.dorvedor.mon.data.analytics.AnalyticsReporter

/**
 * A card's video (by its id in the video service). The video service's player is no part of this
 * build, so the action reports that the video cannot be played.
 */
class VideoActionHandler(private val videoId: String?, private val smartCoachingId: String?) : ActionHandler {
    override fun handleActionInActivity(activity: Activity, analyticsReporter: AnalyticsReporter?, onActivityUpdateCompleted: () -> Unit) {
        // The exception names both ids; with no reporter nothing happens at all, and the callback
        // is never run, so the caller sees no completion.
        analyticsReporter?.recordException(UnsupportedOperationException("No video player for video $videoId ($smartCoachingId)"))
    }
}
