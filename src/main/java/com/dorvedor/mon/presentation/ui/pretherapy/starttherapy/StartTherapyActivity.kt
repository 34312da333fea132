/*
 * Hosts StartTherapyContent in a ComposeScaffold and closes either when the content calls back or
 * when Back is pressed. Every time the screen resumes, it logs a screen view, looking the name up
 * first through AnalyticsScreen and otherwise in ScreenNameRegistry.
 */
package com.dorvedor.mon.presentation.ui.pretherapy.starttherapy

import activity.ComponentActivity
import analytics.ScreenParam
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.devices.rad.pacific.mock.MockMaps
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.utils.Transition
import compose.setContent
import logging.FileLogger
import navigation.addBackPressedCallback
import navigation.finishWithTransition
import scaffold.ComposeScaffold
import screen.AnalyticsScreen
import therapy.StartTherapyViewModel

class StartTherapyActivity : ComponentActivity() {
    val viewModel: StartTherapyViewModel by ViewModelLazy(
        StartTherapyViewModel::class,
        { viewModelStore },
        { StartTherapyViewModel.Factory },
        { this.getDefaultViewModelCreationExtras() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCallback { finishWithTransition(Transition.Push) }

        setContent {
            ComposeScaffold {
                StartTherapyContent { finish() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val startTherapyViewModel = viewModel
        // Log the screen view for analytics, with the screen's feature as parameter when known.
        val screenNames = ScreenNameRegistry.screenNames
        // The registry is keyed by the class name as a literal string, so renaming the class does
        // not update this lookup.
        val feature = screenNames["StartTherapyActivity"]?.feature
        // Params stay null when there is no registry entry or that entry has no feature.
        val params = feature?.let { MockMaps.singletonMap(ScreenParam.FEATURE.paramName, it.featureName) }
        val screenName = if ((this as Any) is AnalyticsScreen) {
            (this as AnalyticsScreen).analyticsScreenName
        } else {
            screenNames["StartTherapyActivity"]?.screenName
        }
        // Records a MissedImpl log when no name was found; if execution continues, the check below
        // skips the analytics call.
        FileLogger.assertCondition(
            screenName != null,
            AppFileLog.LogType.MissedImpl,
            "Screen name not found for " + "StartTherapyActivity"
        )
        if (screenName != null) {
            startTherapyViewModel.analytics.logScreenName(screenName, "StartTherapyActivity", params)
        }
    }
}
