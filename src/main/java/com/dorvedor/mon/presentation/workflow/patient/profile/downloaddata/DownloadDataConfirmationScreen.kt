/*
 * Shows a full-screen confirmation with a check icon in the top bar and a full-width text button
 * at the bottom, and both fire the single onPrimaryButtonClick callback. The screen holds no state
 * of its own, so whatever follows the confirmation is decided by the caller's callback. A private
 * preview wraps the screen in PreviewTheme and shows a toast when either control is clicked.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import theme.AppTextButton
import theme.AppTopBar
import theme.DefaultScreenVariant
import theme.Dimens
import theme.PreviewTheme
import theme.ThemeMode
import theme.screenInsetsPadding as screenPadding

/**
 * Opting in to ExperimentalComposeUiApi is required for testTagsAsResourceId below. All content
 * sits in the top and bottom bars but the confirmation text, which is the Scaffold body.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DownloadDataConfirmationScreen(onPrimaryButtonClick: () -> Unit) {
    // The outer Surface sets testTagsAsResourceId, so test tags anywhere inside it, including in
    // both Scaffold bars, are exposed as resource ids to UI test tooling.
    Surface(
        modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
    ) {
        // screenPadding is applied to the Scaffold rather than to the Surface, so the Surface
        // still fills the whole window behind the insets while the bars and body stay within them.
        Scaffold(
            modifier = Modifier.fillMaxSize().screenPadding(),
            topBar = {
                AppTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    titleResId = 2131952260,
                    navigationIcon = Icons.Default.Check,
                    onNavigationClick = onPrimaryButtonClick,
                )
            },
            bottomBar = {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surface, RectangleShape),
                ) {
                    // This button and the top bar's navigation icon share one callback, so both
                    // ways of leaving the screen behave the same; the padding keeps the button off
                    // the screen edges and above the bottom edge.
                    AppTextButton(
                        text = stringResource(2131952259),
                        onClick = onPrimaryButtonClick,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = Dimens.horizontalPadding,
                                    end = Dimens.horizontalPadding,
                                    bottom = Dimens.bottomPadding,
                                ),
                    )
                }
            },
            containerColor = MaterialTheme.colorScheme.surface,
            content = ComposableSingletonsDownloadDataConfirmationScreenKt.lambda4,
        )
    }
}

@Composable
private fun PreviewDownloadDataConfirmationScreen(
    variant: ThemeMode?,
) {
    // A null variant falls back to DefaultScreenVariant, so the preview can be rendered without
    // choosing a theme mode.
    val themeMode = variant ?: DefaultScreenVariant
    val context = LocalContext.current

    PreviewTheme(themeMode) {
        // The callback only shows a short toast naming itself, so clicking in an interactive
        // preview shows which handler fired without any navigation.
        DownloadDataConfirmationScreen(onPrimaryButtonClick = { Toast.makeText(context, "onPrimaryButtonClick()", Toast.LENGTH_SHORT).show() })
    }
}
