/*
 * Defines the one contract through which callers run any card Action, whatever kind built the
 * handler.
 */
package com.dorvedor.mon.data.model.dashboard.card.handler

import android.app.Activity
import android.view.View
import com.dorvedor.mon.data.analytics.AnalyticsReporter

/** Carries out a card's action: in a given Activity, or as a click listener that finds the Activity when clicked. */
interface ActionHandler {
    /**
     * onActivityUpdateCompleted is the handler's signal back to its caller; a handler may call it
     * later or not at all.
     */
    fun handleActionInActivity(activity: Activity, analyticsReporter: AnalyticsReporter?, onActivityUpdateCompleted: () -> Unit)

    /** The handler as a view's click listener; null for a handler that only runs in an Activity. */
    fun toClickListener(): View.OnClickListener? = null
}
