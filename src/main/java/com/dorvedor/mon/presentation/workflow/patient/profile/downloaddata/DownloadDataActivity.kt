/*
 * Draws the download-data flow in one Compose view that follows the view model's
 * downloadDataState. Success swaps the request screen for its confirmation. Every other state
 * keeps the request screen: it shows progress while Loading, and Error adds a dismissible dialog
 * on top. Both screens leave through onHandleBackPress.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import theme.ComposeScaffold

/** The settings' "Download my data": the request ([DownloadDataScreen]), then its confirmation ([DownloadDataConfirmationScreen]). */
class DownloadDataActivity : BaseActivity() {
    private val viewModel: DownloadDataViewModel by viewModels { DownloadDataViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    val state by viewModel.downloadDataState.collectAsStateWithLifecycle()
                    if (state is DownloadDataUiState.Success) {
                        DownloadDataConfirmationScreen(onPrimaryButtonClick = ::onHandleBackPress)
                    } else {
                        DownloadDataScreen(state.uiModel, state is DownloadDataUiState.Loading, viewModel::requestDownloadData, ::onHandleBackPress)
                    }
                    (state as? DownloadDataUiState.Error)?.let { error ->
                        var shown by remember(error) { mutableStateOf(true) }
                        if (shown) AlertDialog(
                            onDismissRequest = { shown = false },
                            confirmButton = { TextButton({ shown = false }) { Text(stringResource(android.R.string.ok)) } },
                            title = { Text(error.error.title) },
                            text = { Text(error.error.message) },
                        )
                    }
                }
            }
        })
        // The Compose content fills the window without the base toolbar.
        toolbar?.visibility = View.GONE
    }
}
