/*
 * Maps the string resource id of a dialog's message to the name its analytics use. A message that
 * is not in the map has no name.
 */
package com.dorvedor.mon.data.controller

import com.dorvedor.mon.R

/** The dialogs whose showing and buttons are logged, by the string id of their message. */
object AnalyticsTracker {
    /**
     * Holds only the dialog name that is reported.
     */
    class AnalyticsInfo(val dialogName: String)

    val dialogAnalyticsInfo: Map<Int, AnalyticsInfo> = mapOf(
        R.string.arp_switchpatient_not_paired_desc to AnalyticsInfo("device_not_paired"),
        R.string.arp_settings_msg10 to AnalyticsInfo("device_not_connected"),
        R.string.text_device_disconnected_device_control to AnalyticsInfo("device_disconnected"),
        R.string.arp_settings_status_problem to AnalyticsInfo("device_control_error"),
        R.string.arp_settings_msg3 to AnalyticsInfo("settings_conflict"),
        R.string.device_control_dialog_therapy_detected_body to AnalyticsInfo("therapy_detected"),
        R.string.device_control_dialog_unsaved_changes_body to AnalyticsInfo("unsaved_changes"),
    )
    /**
     * Another name for the same map, read through a getter.
     */
    val dialogInfos: Map<Int, AnalyticsInfo> get() = dialogAnalyticsInfo
}
