/*
 * Sets the close transition animations of an activity through the Android 14 API.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.magnets

import android.app.Activity
import androidx.annotation.AnimRes
import androidx.annotation.RequiresApi

/** The animations of closing the magnet information screen (Android 14 and later). */
internal object MaskMagnetTransitions {
    /**
     * overrideActivityTransition exists only from API 34, so callers must check the SDK level
     * before calling.
     */
    @RequiresApi(34)
    fun applyClose(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim)
}
