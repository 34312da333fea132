/*
 * Adapts an activity's analytics reporter to a plain (String) -> Unit, so Compose code can log
 * screen names without depending on the activity type.
 */
package com.dorvedor.mon.presentation.workflow.patient.jsonadapter.compose

import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** Logs the screens that [activity] shows by name. */
class ScreenNameLogger(private val activity: BaseActivity) : (String) -> Unit {
    override fun invoke(screenName: String) = activity.analyticsReporter.logScreenName(screenName)
}
