/*
 * Opens a card's web content in PostLoginWebViewActivity, passing the URL, title, smart coaching
 * id, transition and analytics screen name through its newIntent factory. The activity-callback
 * path and the click listener both run the same execute. AdditionalInfo is a Gson-serialized
 * holder for a title.
 */
package com.dorvedor.mon.data.model.dashboard.card.handler

import com.dorvedor.mon.data.analytics.AnalyticsReporter

import android.app.Activity
import android.view.View

import com.google.gson.annotations.SerializedName
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.PostLoginWebViewActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

internal class WebViewActionHandler(
    private val url: String?,
    private val title: String?,
    private val smartCoachingId: String? = null,
    private val transition: Transition?,
    private val analyticsScreenName: String?,
    private val activityGetter: () -> Activity?
) : ActionHandler {

    /**
     * The transition goes into the intent and is also applied here right after the start call.
     * When it is null, no animation override is made.
     */
    private fun execute(activity: Activity) {
        PostLoginWebViewActivity
            .newIntent(
                url = url,
                smartCoachingId = smartCoachingId,
                webviewCustomTitle = title,
                transition = transition,
                analyticsScreenName = analyticsScreenName
            ).startActivity(activity)
        transition?.let { activity.overridePendingTransition(it.enterAnim, it.exitAnim) }
    }

    override fun handleActionInActivity(activity: Activity, analyticsReporter: AnalyticsReporter?, onActivityUpdateCompleted: () -> Unit) {
        execute(activity)
    }

    override fun toClickListener() =
        View.OnClickListener {
            // The activity is resolved on each click; a null result skips the launch.
            val currentActivity = activityGetter() ?: return@OnClickListener
            execute(currentActivity)
        }

    /**
     * Serializes itself through the shared GsonUtil instance, writing title under the JSON name
     * title.
     */
    data class AdditionalInfo(
        @SerializedName("title")
        val title: String?
    ) : JsonSerializable {
        override fun toJson(): String = GsonUtil.gson.toJson(this)
    }
}
