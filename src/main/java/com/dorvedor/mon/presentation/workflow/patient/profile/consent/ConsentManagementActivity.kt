/*
 * Shows the patient's HIPAA consent as a single row, driven by ConsentManagementViewModel's
 * uiState. The load starts in onCreate, and the screen name is logged on each resume. The Compose
 * top bar shows progress while loading. A success adds a row with the localized status that opens
 * the consent text when it has an address, and an error shows a localized message.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.consent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.navigateSafely
import com.dorvedor.mon.utils.Transition
import com.dorvedor.presentation.UiState
import helper.ScreenHelper
import theme.AppTheme
import theme.AppTopBar
import theme.ComposeScaffold
import theme.Dimens
import theme.GroupRowType
import theme.GroupedRow

/** The settings' "Your consent": the status of the patient's HIPAA consent, and its text. */
class ConsentManagementActivity : BaseActivity() {
    private val viewModel: ConsentManagementViewModel by viewModels { ConsentManagementViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks strings up by resource name, so status and error texts can be built from codes at
        // run time.
        val strings = ScreenHelper(application)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    val state by viewModel.uiState.collectAsStateWithLifecycle()
                    Scaffold(topBar = {
                        AppTopBar(R.string.mio_your_consent, isLoading = state == UiState.Loading, navigationIcon = AppTheme.Icons.BackIcon, onNavigationClick = ::onHandleBackPress)
                    }) { padding ->
                        Column(Modifier.fillMaxSize().padding(padding)) {
                            // The status key is consent_status_ plus the raw value, falling back
                            // to the raw value itself when no such string exists. Only a consent
                            // with an address gets a tappable row. A Success with null data draws
                            // nothing, as do loading and idle.
                            when (val current = state) {
                                is UiState.Success -> current.data?.let { consent ->
                                    GroupedRow(
                                        stringResource(R.string.consent_hipaa_title),
                                        Modifier.padding(start = Dimens.spacingM),
                                        text2 = strings.getString("consent_status_${consent.status.rawValue()}") ?: consent.status.rawValue(),
                                        groupRowType = consent.consentUrl?.let { url ->
                                            GroupRowType.ActionRowType { navigateSafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)), Transition.Push) }
                                        },
                                    )
                                }
                                is UiState.Error -> Text(
                                    strings.getString(current.message.orEmpty()).orEmpty(),
                                    Modifier.padding(Dimens.spacingM),
                                    color = MaterialTheme.colorScheme.error,
                                )
                                else -> Unit
                            }
                        }
                    }
                }
            }
        })
        // The base toolbar is hidden because the Compose top bar replaces it.
        toolbar?.visibility = View.GONE
        // Runs on every creation, so the status is fetched again after rotation too.
        viewModel.loadHipaaConsentStatus()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so coming back from the consent text logs the screen again.
        viewModel.logScreenName()
    }
}
