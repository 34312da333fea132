/*
 * Describes how the recommendation modal is started, as sealed Serializable values that can be put
 * in an Intent extra or Bundle. Every case answers the same two questions through the interface,
 * namely which recommendation type it carries and which image arguments the modal shows, so
 * callers need not branch on the subtype. Empty gives null for both. The notification case derives
 * both from what it wraps. The builder case returns what it was given.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendation
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationType
import java.io.Serializable

/** The recommendation modal's picture and texts: from a notification, or the app's own with [message] as the picture's address. */
sealed interface RecommendationImageArgs : Serializable {
    data class FromNotification(val notification: Notification) : RecommendationImageArgs
    data class RecommendationImageArgsBuilder(val message: String) : RecommendationImageArgs
}

/**
 * What the recommendation modal opens with (the intent extra "…extra_launch_args"): nothing, a
 * notification's recommendation, or the back end's recommendation of a type.
 */
sealed interface RecommendationLaunchArgs : Serializable {
    /**
     * Empty always gives null; RecommendationLaunchArgsBuilder's type is non-null by its declared
     * type.
     */
    val recommendationType: DeviceSettingsRecommendationType?

    fun toImageArgs(): RecommendationImageArgs?

    data object Empty : RecommendationLaunchArgs {
        override val recommendationType: DeviceSettingsRecommendationType? get() = null
        override fun toImageArgs(): RecommendationImageArgs? = null
    }

    data class WithNotification(val recommendation: DeviceSettingsRecommendation, val notification: Notification) : RecommendationLaunchArgs {
        override val recommendationType get() = recommendation.recommendationType
        /**
         * Builds a new FromNotification on each call; because it is a data class, two results for
         * the same notification compare equal.
         */
        override fun toImageArgs() = RecommendationImageArgs.FromNotification(notification)
    }

    data class RecommendationLaunchArgsBuilder(
        val imageArgs: RecommendationImageArgs,
        override val recommendationType: DeviceSettingsRecommendationType,
    ) : RecommendationLaunchArgs {
        override fun toImageArgs() = imageArgs
    }
}
