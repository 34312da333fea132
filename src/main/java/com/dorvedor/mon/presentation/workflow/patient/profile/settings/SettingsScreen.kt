/*
 * Draws the settings list from a ready-made SettingsUiModel. A scaffold's top bar shows the title,
 * a loading indicator while isLoading is set, and a back icon wired to onNavigateBack, over a lazy
 * column padded by the scaffold's insets.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvedor.mon.R
import theme.AppTheme
import theme.AppTopBar
import theme.Dimens
import theme.GroupHeader
import theme.GroupRow

/** The settings: the headings and rows of [uiModel], and its error, under a top bar that goes back. */
@Composable
fun SettingsScreen(uiModel: SettingsViewModel.SettingsUiModel, onNavigateBack: () -> Unit) {
    Scaffold(
        topBar = {
            AppTopBar(R.string.settings_title, isLoading = uiModel.isLoading, navigationIcon = AppTheme.Icons.BackIcon, onNavigationClick = onNavigateBack)
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            // A non-null error goes in as the list's first item, above every heading and row, in
            // the theme's error colour.
            uiModel.errorMessage?.let {
                item { Text(it, Modifier.padding(Dimens.spacingM), color = MaterialTheme.colorScheme.error) }
            }
            // Each item is drawn by its isHeader flag: a header shows only its title, a row also
            // its rowType.
            items(uiModel.settingsListItems) { if (it.isHeader) GroupHeader(it.title) else GroupRow(it.title, it.rowType) }
        }
    }
}
