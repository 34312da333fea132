/*
 * Turns the server's card actions into a sealed set of Kotlin types and, for each type, builds the
 * ActionHandler that runs it. Action.from reads an ActionFields fragment, picks the subclass by
 * its GraphQL type name and parses the enum-valued strings through the case-insensitive valueOf. A
 * card keeps the resulting Action; when it is tapped, the caller takes the handler from that
 * subclass's property or method and runs it. The handler properties are getters, so each read
 * builds a new handler rather than returning a stored one.
 */
package com.dorvedor.mon.data.model.dashboard.card

import com.dorvedor.appsync.schema.fragment.ActionFields
import com.dorvedor.mon.data.model.dashboard.card.handler.ActionHandler
import com.dorvedor.mon.data.model.dashboard.card.handler.DismissActionHandler
import com.dorvedor.mon.data.model.dashboard.card.handler.LaunchScreenActionHandler
import com.dorvedor.mon.data.model.dashboard.card.handler.NarrativeScreensActionHandler
import com.dorvedor.mon.data.model.dashboard.card.handler.SwitchTabActionHandler
import com.dorvedor.mon.data.model.dashboard.card.handler.VideoActionHandler
import com.dorvedor.mon.data.model.dashboard.card.handler.WebViewActionHandler
import com.dorvedor.mon.presentation.workflow.patient.featuresplash.FeatureSplashActivity
import com.dorvedor.mon.utils.Transition
import androidx.core.os.bundleOf

/**
 * What a card's button does (the schema's ActionV3, read through the actionFields fragment); each kind
 * hands out the [ActionHandler] that carries it out in an Activity.
 */
sealed class Action(val analyticsId: String) {
    /**
     * dismissId is "" when the server sent none, since from() applies orEmpty.
     */
    class Dismiss(analyticsId: String, val dismissId: String, val alertHeader: String?, val alertBody: String?) : Action(analyticsId) {
        val dismissAction: ActionHandler get() = DismissActionHandler(dismissId, alertHeader, alertBody)
    }

    class LaunchScreen(analyticsId: String, val screenName: ScreenName, val transition: Transition?) : Action(analyticsId) {
        val launchScreenAction: ActionHandler get() = LaunchScreenActionHandler(screenName, transition) { null }
    }

    class LaunchSplashScreen(analyticsId: String, val feature: String?, val transition: Transition?) : Action(analyticsId) {
        /**
         * The target is always ScreenName.SplashScreen; the feature goes in as the
         * FeatureSplashActivity.EXTRA_FEATURE extra only when present, and otherwise no extras are
         * passed.
         */
        val launchScreenAction: ActionHandler get() =
            LaunchScreenActionHandler(ScreenName.SplashScreen, transition, feature?.let { bundleOf(FeatureSplashActivity.EXTRA_FEATURE to it) }) { null }
    }

    class Webview(analyticsId: String, val url: String?, val title: String?, val transition: Transition?, val analyticsScreenName: String?) :
        Action(analyticsId) {
        /**
         * A method rather than a property because the smart-coaching id belongs to the card, not
         * the action, and is supplied when the handler is built.
         */
        fun getWebViewAction(smartCoachingId: String?): ActionHandler =
            WebViewActionHandler(url, title, smartCoachingId, transition, analyticsScreenName) { null }
    }

    class CCIWebview(analyticsId: String, val url: String?, val transition: Transition?, val analyticsScreenName: String?) : Action(analyticsId) {
        /**
         * Passes no title and no smart-coaching id, unlike Webview.
         */
        val cciWebViewAction: ActionHandler get() = WebViewActionHandler(url, null, null, transition, analyticsScreenName) { null }
    }

    class BrightcoveVideo(analyticsId: String, val videoId: String?, val transition: Transition?, val analyticsScreenName: String?) : Action(analyticsId) {
        /**
         * Only the video id and the card's smart-coaching id reach the handler; transition and
         * analyticsScreenName stay on the action.
         */
        fun getBrightcoveVideoAction(smartCoachingId: String?): ActionHandler = VideoActionHandler(videoId, smartCoachingId)
    }

    class SwitchTab(analyticsId: String, val tabName: TabName) : Action(analyticsId) {
        val switchTabAction: ActionHandler get() = SwitchTabActionHandler(tabName) { null }

        /**
         * Unknown is what from() gives when tabName matches no other constant, case ignored.
         */
        enum class TabName { Dashboard, History, Equipment, Coaching, Profile, Unknown }
    }

    /**
     * narrativeScreensId is "" when the server sent none.
     */
    class LaunchNarrativeScreens(analyticsId: String, val narrativeScreensId: String) : Action(analyticsId) {
        val launchNarrativeScreensAction: ActionHandler get() = NarrativeScreensActionHandler(narrativeScreensId)
    }

    /** An action type this app doesn't know: it does nothing. */
    class Unsupported(analyticsId: String) : Action(analyticsId)

    /**
     * Matched against the server's screenName ignoring case, so "goalCalendar" gives GoalCalendar;
     * an unmatched or missing name becomes Unknown.
     */
    enum class ScreenName {
        GoalDetails, ScoreDetails, MyAchievements, Coaching, MaskMagnetInformation, GoalCalendar, NightOwlSetup, SleepStages,
        SplashScreen, PreTherapyToTherapy, PreTherapyTestFailureMitigation, DeviceControlMyOptions, DeviceControlPTCSRecommendation,
        DeviceControlPTCSLearnMore, DeviceControl, ActivateSleepTest, VirtualCoach, Unknown, TherapyDataDetails, StreakDetails, Dawn,
        EquipmentFirstReplacement
    }

    companion object {
        /** The server names an enum value as its name with a lower-case first letter (goalCalendar, push). */
        private inline fun <reified E : Enum<E>> valueOf(raw: String?): E? =
            enumValues<E>().firstOrNull { it.name.equals(raw, ignoreCase = true) }

        fun from(fields: ActionFields): Action {
            // Parsed once for every type; a missing or unmatched transition is null, and the types
            // that take no transition ignore it.
            val transition = valueOf<Transition>(fields.transition)
            // Dispatches on the GraphQL __typename; an unknown type becomes Unsupported, which
            // keeps only the analytics id.
            return when (fields.typename) {
                "DismissAction" -> Dismiss(fields.analyticsId, fields.dismissId.orEmpty(), fields.alert?.header, fields.alert?.body)
                "LaunchScreenAction" -> LaunchScreen(fields.analyticsId, valueOf<ScreenName>(fields.screenName) ?: ScreenName.Unknown, transition)
                "LaunchSplashScreenAction" -> LaunchSplashScreen(fields.analyticsId, fields.feature, transition)
                "WebviewAction" -> Webview(fields.analyticsId, fields.url, fields.title, transition, fields.analyticsScreenName)
                "CCIWebviewAction" -> CCIWebview(fields.analyticsId, fields.url, transition, fields.analyticsScreenName)
                "BrightcoveVideoAction" -> BrightcoveVideo(fields.analyticsId, fields.videoId, transition, fields.analyticsScreenName)
                "SwitchTabAction" -> SwitchTab(fields.analyticsId, valueOf<SwitchTab.TabName>(fields.tabName) ?: SwitchTab.TabName.Unknown)
                "LaunchNarrativeScreensAction" -> LaunchNarrativeScreens(fields.analyticsId, fields.narrativeScreensId.orEmpty())
                else -> Unsupported(fields.analyticsId)
            }
        }
    }
}
