/*
 * Hosts a light-themed Compose screen and reports its outcome to the caller as an activity result.
 * A back press does not finish the activity; it publishes a Cancelled result into the view model's
 * resultState. finishWithResult maps a status to RESULT_OK or RESULT_CANCELED, attaches the result
 * under a fixed extra key and finishes. On each resume the screen name is resolved and logged with
 * the view model's analytics properties.
 */
package com.dorvedor.onboarding.postauth.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.onboarding.postauth.ui.HipaaStatusResult.Status
import diagnostics.Assertions
import kotlinx.coroutines.flow.update
import resource.Resource
import screennames.ScreenNames
import screentracking.ScreenNamed
import theme.AppTheme
import theme.EquipmentVariant
import tracking.Analytics

class HipaaStatusActivity : ComponentActivity() {

    private val viewModel: HipaaStatusViewModel by viewModels(
        factoryProducer = { HipaaStatusViewModel.Factory }
    )
    private val analytics by lazy {
        application?.let { Analytics.from(it)?.analytics() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The callback is enabled from the start and tied to this activity's lifecycle, so system
        // back never finishes the activity by default.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // update replaces whatever resultState held with a Success whose status is
                    // Cancelled and whose second field is null.
                    viewModel.resultState.update { Resource.Success(HipaaStatusResult(Status.Cancelled, null)) }
                }
            }
        )
        setContent {
            AppTheme(variant = EquipmentVariant.LIGHT) {
                HipaaStatusContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val params = viewModel.analyticsProperties.build(true)
        // This class does not implement ScreenNamed, so the cast yields null and the name comes
        // from the byClassName lookup.
        val name = (this as? ScreenNamed)?.analyticsScreenName ?: ScreenNames.byClassName["HipaaStatusActivity"]
        // A missing name is reported under the MissedImpl log type without stopping the activity;
        // the check below then skips logging.
        Assertions.softAssert(
            name != null,
            AppFileLog.LogType.MissedImpl,
            "Screen name not found for HipaaStatusActivity"
        )
        if (name != null) {
            viewModel.analyticsLogger.logScreenName(name, "HipaaStatusActivity", params)
        }
    }

    companion object {
        fun finishWithResult(activity: HipaaStatusActivity, result: HipaaStatusResult) {
            // The when covers all four statuses, so a new status will not compile until it is
            // mapped here; for example, Declined gives RESULT_CANCELED.
            val code = when (result.status) {
                Status.Accepted, Status.Completed -> Activity.RESULT_OK
                Status.Declined, Status.Cancelled -> Activity.RESULT_CANCELED
            }

            // Whichever code reads the result must use this same key string.
            val data = Intent().putExtra("com.dorvedor.onboarding.postauth.ui.HipaaStatusResultContract.RESULT_KEY", result)
            // The result is set before finish so that it is delivered with the finishing activity.
            activity.setResult(code, data)
            activity.finish()
        }
    }
}
