package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The profile's "My achievements" screen: its toolbar over the area's content. */
class MyAchievementsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.my_achievements_title)
    }
}
