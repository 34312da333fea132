/*
 * Shows the app user guide in the dashboard layout, with the base toolbar titled from resources;
 * it adds no fragment itself.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.appuserguide

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The settings' "App user guide" screen: its toolbar over the area's content. */
class AppUserGuideActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.app_user_guide)
    }
}
