package com.dorvedor.mon.data.model.dashboard.card.handler

import android.app.Activity
import com.dorvedor.mon.data.analytics.AnalyticsReporter

/** Opens the narrative screens of [narrativeScreensId] (the year-end sheet). */
class NarrativeScreensActionHandler(val narrativeScreensId: String) : ActionHandler {
    override fun handleActionInActivity(activity: Activity, analyticsReporter: AnalyticsReporter?, onActivityUpdateCompleted: () -> Unit) {
        analyticsReporter?.recordException(UnsupportedOperationException("No narrative screens $narrativeScreensId"))
    }
}
