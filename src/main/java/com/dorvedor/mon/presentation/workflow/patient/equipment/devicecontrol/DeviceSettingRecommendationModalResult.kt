/*
 * Enumerates the five outcomes the recommendation modal can report; EXTRA_RESULT is the fixed key
 * string for carrying that outcome.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

/**
 * Result of the device-setting recommendation modal.
 */
enum class DeviceSettingRecommendationModalResult {
    APPLIED,
    DEFERRED,
    DECLINED,
    FAILED,
    CANCELED;

    companion object {
        const val EXTRA_RESULT = "com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.extra_modal_result"
    }
}
