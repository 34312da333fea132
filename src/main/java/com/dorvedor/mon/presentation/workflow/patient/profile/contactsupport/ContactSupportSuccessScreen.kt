/*
 * Shows a confirmation screen after a support request is sent: a centred title, a message and a
 * full-width Done button. The button only calls the supplied `onBackClick`, and the screen keeps
 * no state. A full-size surface fills the background from the theme's colour scheme, and a column
 * inside it stacks the three children. The column's padding combines the caller's `innerPadding`
 * with a fixed spacing token. A private preview renders the screen inside `PreviewTheme`.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import com.dorvedor.mon.R
import theme.AppButton
import theme.ColorTokens
import theme.DefaultScreenVariant
import theme.LocalAppTypography
import theme.PreviewTheme
import theme.ThemeMode
import theme.textStyle as resolveTextStyle

/**
 * The opt-in is needed because `testTagsAsResourceId` is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ContactSupportSuccessScreen(
    innerPadding: PaddingValues = PaddingValues(),
    onBackClick: () -> Unit
) {
    // `testTagsAsResourceId` exposes test tags as resource ids for UI automation, and
    // `mergeDescendants = false` keeps each child as its own semantics node.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .background(MaterialTheme.colorScheme.background),
    ) {
        // `innerPadding` is applied first and `contentSpacing` second, so the content is inset by
        // both amounts; the same token also sets the gap between the three children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .padding(ColorTokens.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(ColorTokens.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.contact_sucess_title),
                textAlign = TextAlign.Center,
                style = resolveTextStyle(LocalAppTypography.current.title)
            )

            Text(
                text = stringResource(R.string.contact_success_msg),
                textAlign = TextAlign.Center,
                style = resolveTextStyle(LocalAppTypography.current.body)
            )

            // Stretches to the column's full width; tapping it invokes `onBackClick` directly.
            AppButton(
                text = stringResource(R.string.md_btn_done),
                onClick = onBackClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// Preview of the success screen in the given theme variant.
@Composable
private fun ContactSupportSuccessScreenPreview(
    variant: ThemeMode?
) {
    // A null variant falls back to `DefaultScreenVariant`.
    PreviewTheme(
        variant ?: DefaultScreenVariant,
    ) {
        // The empty trailing lambda serves as `onBackClick`, and `innerPadding` keeps its empty
        // default.
        ContactSupportSuccessScreen {

        }
    }
}
