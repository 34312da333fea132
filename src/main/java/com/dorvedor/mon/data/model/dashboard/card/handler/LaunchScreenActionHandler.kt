/*
 * Turns a dashboard card's launch-screen action into Android intents and starts them. The
 * companion's getActivityStack maps each Action.ScreenName to an array of intents, usually one,
 * and most entries are built with the getIntent extension, which adds the optional transition and
 * extras. Two names yield null and are only logged. The handler holds the screen name, transition
 * and extras. Its execute method runs the same launch whether the action arrives through
 * handleActionInActivity or through the click listener, then applies the transition's animations.
 */
package com.dorvedor.mon.data.model.dashboard.card.handler

import theme.ThemeMode
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.data.analytics.AnalyticsReporter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.dashboard.card.Action
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationType
import com.dorvedor.mon.data.net.patient.api.UrlResolver
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.start.VirtualCoachActivity
import com.dorvedor.onboarding.postauth.ui.PostAuthActivity as ActivateSleepTestBridgeActivity
import com.dorvedor.mon.presentation.ui.pretherapy.hipaa.HipaaFlowActivity
import com.dorvedor.mon.presentation.ui.pretherapy.startnewsleeptest.StartNewSleepTestActivity as NightOwlMiniSetupActivity
import com.dorvedor.mon.presentation.ui.pretherapy.sleeptestfailuremitigation.SleepTestFailureMitigationActivity
import com.dorvedor.mon.presentation.workflow.patient.calendar.goaltracking.GoalTrackingCalendarActivity
import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreDetailsActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage.SleepStageSummaryActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceSettingRecommendationModalActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.NavigationRoute
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlDeviceCheckActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.RecommendationImageArgs
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.RecommendationLaunchArgs
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.magnets.MaskMagnetInformationActivity
import com.dorvedor.mon.presentation.workflow.patient.featuresplash.FeatureSplashActivity
import com.dorvedor.mon.presentation.workflow.patient.jsonadapter.compose.JsonContentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.myachievements.MyAchievementsActivity
import com.dorvedor.mon.presentation.workflow.patient.streakdetails.StreakDetailsActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.ui.common.jsoncontent.JsonContentConfig

/**
 * activityGetter is called on each click rather than captured once, so the listener uses whatever
 * activity it returns at that moment, or does nothing when it returns null.
 */
internal class LaunchScreenActionHandler(
    private val screenName: Action.ScreenName,
    private val transition: Transition?,
    private val extras: Bundle? = null,
    private val activityGetter: () -> Activity?
) : ActionHandler {
    companion object {
        /**
         * Returns the intents for startActivities, or null when the name has no screen. The when
         * is an exhaustive expression over Action.ScreenName with no else, so a new name needs its
         * own branch here. For example, ScoreDetails with a Transition and a Bundle gives one
         * ScoreDetailsActivity intent carrying the transition under the transition_type key plus
         * every entry of the Bundle.
         */
        fun getActivityStack(screenName: Action.ScreenName, transition: Transition?, extras: Bundle? = null, activity: Activity): Array<Intent>? =
            when (screenName) {
                // GoalDetails ignores both transition and extras and opens the generic JSON
                // content screen, configured with a bundled asset path, the light theme and a
                // fixed title resource.
                Action.ScreenName.GoalDetails -> arrayOf(JsonContentActivity.newIntent(activity, JsonContentConfig("Goal/goal_details.json", ThemeMode.LIGHT, false, titleResId = 2131951882)))
                Action.ScreenName.ScoreDetails -> arrayOf(ScoreDetailsActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.MyAchievements -> arrayOf(MyAchievementsActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.Coaching -> arrayOf(CoachingTabActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.MaskMagnetInformation -> arrayOf(MaskMagnetInformationActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.GoalCalendar -> arrayOf(GoalTrackingCalendarActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.NightOwlSetup -> arrayOf(NightOwlMiniSetupActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.SleepStages -> arrayOf(SleepStageSummaryActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.SplashScreen -> arrayOf(FeatureSplashActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.PreTherapyToTherapy -> arrayOf(HipaaFlowActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.PreTherapyTestFailureMitigation -> arrayOf(SleepTestFailureMitigationActivity::class.java.getIntent(activity, transition, extras))
                // The options route starts at the device check screen; the MY_OPTIONS route and
                // the caller's extras go to routeExtras, and its result becomes the intent's
                // extras.
                Action.ScreenName.DeviceControlMyOptions -> {
                    val therapyControlExtras = TherapyControlActivity.routeExtras(NavigationRoute.MY_OPTIONS, extras)
                    arrayOf(TherapyControlDeviceCheckActivity::class.java.getIntent(activity, transition, therapyControlExtras))
                }
                // The recommendation launch args are built from an image URL that UrlResolver
                // resolves plus the PTCS type. The intent is built by hand instead of through
                // getIntent because it also needs the launch-args extra.
                Action.ScreenName.DeviceControlPTCSRecommendation -> {
                    val ptcsImageArgs = RecommendationImageArgs.RecommendationImageArgsBuilder(
                        UrlResolver.resolve("/v1/device_control/ptcs_notification.png")
                    )
                    val ptcsArgs = RecommendationLaunchArgs.RecommendationLaunchArgsBuilder(
                        ptcsImageArgs,
                        DeviceSettingsRecommendationType.PTCS
                    )
                    arrayOf(
                        Intent(activity, DeviceSettingRecommendationModalActivity::class.java).apply {
                            putExtra("com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.extra_launch_args", ptcsArgs)
                            transition?.let { putExtra("com.dorvedor.mon.ui.base.transition_type", it) }
                            // Caller extras are added last, so any key they share with the two
                            // extras above replaces those values.
                            extras?.let { putExtras(it) }
                        }
                    )
                }
                // Unlike DeviceControlMyOptions, the learn-more route opens TherapyControlActivity
                // directly rather than the device check screen.
                Action.ScreenName.DeviceControlPTCSLearnMore -> {
                    val deviceControlExtras = TherapyControlActivity.routeExtras(NavigationRoute.PTCS_LEARN_MORE, extras)
                    arrayOf(TherapyControlActivity::class.java.getIntent(activity, transition, deviceControlExtras))
                }
                Action.ScreenName.DeviceControl -> arrayOf(TherapyControlDeviceCheckActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.ActivateSleepTest -> arrayOf(ActivateSleepTestBridgeActivity::class.java.getIntent(activity, transition, extras))
                Action.ScreenName.VirtualCoach -> {
                    // When extras is non-null, the initiator string is written into the caller's
                    // own Bundle, which keeps the key afterwards; otherwise a fresh Bundle is
                    // used.
                    val extra = extras ?: Bundle()

                    extra.putString(
                        "com.dorvedor.mon.presentation.ui.pacific.virtualcoach.pta_initiator",
                        AnalyticsEvent.ParamValue.PTA_CARD.toString()
                    )

                    arrayOf(VirtualCoachActivity::class.java.getIntent(activity, transition, extra))
                }
                // Unknown and TherapyDataDetails are logged and return null, so execute starts
                // nothing and overrides no animation.
                Action.ScreenName.Unknown -> {
                    Logger.error("com.dorvedor.mon.net", "Unknown screenName: $screenName", null)
                    null
                }
                Action.ScreenName.TherapyDataDetails -> {
                    Logger.error("com.dorvedor.mon.net", "Therapy Details: ${this}", null)
                    null
                }
                Action.ScreenName.StreakDetails -> arrayOf(StreakDetailsActivity::class.java.getIntent(activity, transition, extras))
                // Dawn returns to the dashboard with the dawn_launch flag set and ignores both
                // transition and extras.
                Action.ScreenName.Dawn -> {
                    arrayOf(
                        Intent(activity, DashboardActivity::class.java).apply {
                            putExtra("com.dorvedor.mon.presentation.workflow.patient.dashboard.dawn_launch", true)
                        }
                    )
                }
                // As with VirtualCoach, the first-replacement flag lands in the caller's Bundle
                // when one is given.
                Action.ScreenName.EquipmentFirstReplacement -> {
                    val replacementExtras = extras ?: Bundle()
                    replacementExtras.putBoolean("com.dorvedor.mon.presentation.workflow.patient.equipment.is_first_replacement", true)

                    arrayOf(EquipmentActivity::class.java.getIntent(activity, transition, replacementExtras))
                }
            }

        /**
         * Builds an explicit intent for the receiver class. Extras are added after the transition,
         * so a transition_type key inside extras overrides the transition argument.
         */
        private fun Class<out Activity>.getIntent(activity: Activity, transition: Transition?, extras: Bundle? = null): Intent {
            val intent = Intent(activity, this)
            transition?.let { intent.putExtra("com.dorvedor.mon.ui.base.transition_type", it) }
            extras?.let { intent.putExtras(it) }
            return intent
        }
    }

    /**
     * The animation override runs only after startActivities and only when a stack was built;
     * overridePendingTransition applies to the activity start just requested.
     */
    private fun execute(activity: Activity) {
        getActivityStack(screenName, transition, extras, activity)?.let {
            activity.startActivities(it)
            transition?.let { activity.overridePendingTransition(it.enterAnim, it.exitAnim) }
        }
    }

    override fun handleActionInActivity(
        activity: Activity,
        analyticsReporter: AnalyticsReporter?,
        onActivityUpdateCompleted: () -> Unit
    ) {
        execute(activity)
    }

    override fun toClickListener() =
        View.OnClickListener {
            // The activity is resolved at click time; a null result skips the launch silently.
            val currentActivity = activityGetter() ?: return@OnClickListener
            execute(currentActivity)
        }
}
