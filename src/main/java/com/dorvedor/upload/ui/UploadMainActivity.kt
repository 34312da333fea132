/*
 * Hosts the sleep test's Compose screen under the shared scaffold. It finishes once the view model
 * publishes a result, returning that result's enum name as the activity's result.
 */
package com.dorvedor.upload.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import kotlinx.coroutines.flow.filterNotNull
import theme.ComposeScaffold

/** The sleep test: the sensor's test drive, the instructions, the night's recording and its upload ([UploadViewModel]). */
class UploadMainActivity : BaseActivity() {
    /**
     * Built with the view model's own factory and kept across configuration changes by the
     * activity's view model store.
     */
    private val viewModel: UploadViewModel by viewModels { UploadViewModel.viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent { ComposeScaffold { UploadScreen(viewModel) } }
        })
        setToolbarTitle(R.string.start_new_sleep_test_title)
        // Null values are skipped, and the first non-null result finishes the activity with
        // RESULT_OK.
        collectWhenStarted(viewModel.uploadResultFlow.filterNotNull()) { result ->
            setResult(Activity.RESULT_OK, Intent().putExtra(UploadResultContract.RESULT, result.name))
            finish()
        }
    }

    /**
     * Back presses are routed to the view model.
     */
    override fun onHandleBackPress() = viewModel.onBackPressed()
}
