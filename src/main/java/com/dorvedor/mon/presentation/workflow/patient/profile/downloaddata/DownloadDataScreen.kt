/*
 * Lays out the request screen in a scaffold: a top bar that also shows progress, then a scrolling
 * column with a fixed header item, the text naming where the data goes, and the request button.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import theme.AppButton
import theme.AppTheme
import theme.AppTopBar
import theme.Dimens

/** The request of the patient's data: where it goes, and the button that asks for it. */
@Composable
fun DownloadDataScreen(uiModel: DownloadDataUiModel, isLoading: Boolean, onRequestClick: () -> Unit, onBackClick: () -> Unit) {
    Scaffold(
        topBar = { AppTopBar(uiModel.titleText, isLoading = isLoading, navigationIcon = AppTheme.Icons.BackIcon, onNavigationClick = onBackClick) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            item(content = ComposableSingletonsDownloadDataScreenKt.lambda1)
            // A null address is formatted as an empty string.
            item { Text(stringResource(R.string.download_data_info, uiModel.email.orEmpty()), Modifier.padding(Dimens.spacingM)) }
            item {
                // The button is disabled while loading, so a request cannot be sent again until
                // the one under way ends. The test tag lets UI tests find it.
                AppButton(
                    stringResource(R.string.download_data_request), onRequestClick, Modifier.fillMaxWidth().padding(Dimens.spacingM),
                    enabled = !isLoading, isLoading = isLoading, testTag = "download_data_request",
                )
            }
        }
    }
}
