/*
 * Maps the push type name carried in a notification's data to a screen to open and a category file
 * name, and looks types up by that name. The file names repeat the strings in
 * PushNotificationCategory, so the two must change together. A null in either field marks a type
 * with no screen or no file.
 */
package com.dorvedor.mon.data.push.notifications

import com.dorvedor.mon.data.objects.PushNotification
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity

enum class PushType(
        val pushTypeName: String,
        val activityClassToLaunch: Class<out BaseActivity>?,
        val pushNotificationFileName: String?
) {
    COACHING_TIP(
            "CoachingTip",
            CoachingTabActivity::class.java,
            "com.dorvedor.mon.latest_coaching_push_notification"
    ),
    SLEEP_LIBRARY(
            "SleepLibrary",
            CoachingTabActivity::class.java,
            "com.dorvedor.mon.latest_coaching_push_notification"
    ),
    SCORE_TIP(
            "ScoreTip",
            DashboardActivity::class.java,
            "com.dorvedor.mon.latest_dashboard_push_notification"
    ),
    SURVEY(
            "Survey",
            DashboardActivity::class.java,
            "com.dorvedor.mon.latest_dashboard_push_notification"
    ),
    DASHBOARD_SYNC(
            "DashboardSync",
            DashboardActivity::class.java,
            "com.dorvedor.mon.latest_dashboard_push_notification"
    ),
    DAWN(
            "Dawn",
            DashboardActivity::class.java,
            "com.dorvedor.mon.latest_dashboard_push_notification"
    ),
    EQUIPMENT(
            "Equipment",
            EquipmentActivity::class.java,
            "com.dorvedor.mon.latest_equipment_push_notification"
    ),
    NARRATIVE_SCREENS(
            "NarrativeScreensV2",
            DashboardActivity::class.java,
            null
    ),
    STREAKS(
            "Streaks",
            DashboardActivity::class.java,
            null
    ),
    /**
     * WEB_TIP and DASHBOARD have neither a screen class nor a file name, so callers must handle
     * both nulls.
     */
    WEB_TIP(
            "WebTip",
            null,
            null
    ),
    DASHBOARD(
            "Dashboard",
            null,
            null
    ),
    EQUIPMENT_FIRST_REPLACEMENT(
            "EquipmentFirstReplacement",
            EquipmentActivity::class.java,
            null
    );

    companion object {
        /**
         * Built once from every entry, keyed by pushTypeName. The names are unique here; a
         * duplicate would keep only the last entry.
         */
        @JvmField
        val byString: Map<String, PushType> = entries.associateBy { it.pushTypeName }

        /**
         * Returns null when the notification, its data or its type name is null, or when the name
         * matches no entry. Matching is case-sensitive, so "Survey" gives SURVEY but "survey"
         * gives null.
         */
        fun fromNotification(notification: PushNotification?): PushType? {
            val pushTypeName = notification?.data?.pushTypeName ?: return null

            return byString[pushTypeName]
        }
    }
}
