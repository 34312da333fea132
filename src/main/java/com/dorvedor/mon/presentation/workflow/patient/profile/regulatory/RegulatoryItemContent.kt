/*
 * Renders a lazy-list item holding a clickable settings text taken from a string resource and
 * coloured with the theme's body text colour. Because it extends LazyItemScope, it can only be
 * called inside a lazy list.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.regulatory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.adapter.tools.BrowserLauncher
import components.SettingsText
import theme.Dimens
import theme.LocalThemeColors
import theme.textStyle

@Composable
fun LazyItemScope.RegulatoryItemContent() {
    // The context is captured during composition because the onClick lambda runs outside
    // composition and cannot read LocalContext there.
    val context = LocalContext.current
    val text = stringResource(R.string.terms_and_privacy_policy_clause_cms_recording)
    val colors = LocalThemeColors.current
    val style = textStyle(colors.bodyText)

    SettingsText(
        text = text,
        style = style,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding)
            .padding(bottom = Dimens.bottomPadding),
        onClick = { url -> BrowserLauncher.launch(context, url) }
    )
}
