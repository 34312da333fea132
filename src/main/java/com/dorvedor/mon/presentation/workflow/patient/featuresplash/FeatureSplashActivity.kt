/*
 * Shows a one-screen Compose splash for a feature: a title, a body and a close button. On creation
 * it first logs the screen name, tagged with the feature taken from the intent, and then builds
 * the content.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuresplash

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import theme.AppButton
import theme.ComposeScaffold

/** The splash of a new feature (the dashboard's LaunchSplashScreen action, its feature in [EXTRA_FEATURE]); Got it closes it. */
class FeatureSplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing EXTRA_FEATURE is logged as an empty feature value, because orEmpty turns null
        // into an empty string; this runs on every onCreate, so recreation logs again.
        analyticsReporter.logScreenName("feature_splash", mapOf("feature" to intent.getStringExtra(EXTRA_FEATURE).orEmpty()))
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Text(stringResource(R.string.feature_splash_title), style = MaterialTheme.typography.headlineSmall)
                        Text(stringResource(R.string.feature_splash_body))
                        // Passing ::finish closes only this activity and sets no result, returning
                        // to whatever started it.
                        AppButton(stringResource(R.string.feature_splash_close), ::finish, testTag = "FeatureSplashClose")
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Read with getStringExtra, so the caller must put a String under this key.
         */
        const val EXTRA_FEATURE = "com.dorvedor.mon.presentation.workflow.patient.featuresplash.feature"
    }
}
