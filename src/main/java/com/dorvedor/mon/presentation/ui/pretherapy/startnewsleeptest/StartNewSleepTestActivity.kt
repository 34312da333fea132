/*
 * Shows a single button that starts the sleep test. Tapping it binds the upload module's Bluetooth
 * service inside a coroutine. It then launches the upload result contract with whatever the bind
 * returns, and closes this screen as soon as that contract reports back.
 */
package com.dorvedor.mon.presentation.ui.pretherapy.startnewsleeptest

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.upload.di.uploadComponent
import com.dorvedor.upload.ui.UploadResultContract
import kotlinx.coroutines.launch
import theme.AppButton
import theme.ComposeScaffold

/** The "Start a new sleep test" screen: it reaches the sleep sensor and opens the sleep test for it. */
class StartNewSleepTestActivity : BaseActivity() {
    /**
     * Registered as a property so the launcher exists before the activity starts, as the activity
     * result API requires. Any result, success or not, finishes this screen.
     */
    private val sleepTest = registerForActivityResult(UploadResultContract()) { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    AppButton(stringResource(R.string.sleep_test_start), ::start, Modifier.padding(16.dp))
                }
            }
        })
        setToolbarTitle(R.string.start_new_sleep_test_title)
    }

    private fun start() {
        // The contract is launched only after bindService returns. The coroutine belongs to
        // lifecycleScope, so it is cancelled together with the activity.
        lifecycleScope.launch { sleepTest.launch(application.uploadComponent().bluetoothContract.bindService()) }
    }
}
