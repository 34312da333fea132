/*
 * Holds the fixed composable pieces of the download-data confirmation page: an icon, a title and
 * an info text, each a LazyColumn item. lambda4 is the page body that takes the surrounding
 * padding and stacks those three items, so lambda1 to lambda3 must exist before it runs. None of
 * them reads state, so each is built once and reused.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.dorvedor.mon.R
import androidx.compose.ui.res.stringResource
import theme.IconImage as AppIcon
import theme.ImageData as IconModel
import theme.Dimens
import theme.LocalAppTypography
import theme.textStyle

object ComposableSingletonsDownloadDataConfirmationScreenKt {

    /**
     * FillWidth scales the icon to the column width, less the horizontal content spacing.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        AppIcon(
            IconModel(null, drawableRes = R.drawable.ic_data_download),
            contentScale = ContentScale.FillWidth,
        )
    }

    /**
     * Vertical itemSpacing adds to the column's own gap, setting the title apart from the icon and
     * body text.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        val text = stringResource(R.string.downloadData_onePageInfo_title)
        val typography = LocalAppTypography.current
        Text(
            text = text,
            modifier = Modifier.padding(vertical = Dimens.itemSpacing),
            style = textStyle(typography.title),
        )
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        val text = stringResource(R.string.downloadData_onePageInfo_info)
        val typography = LocalAppTypography.current
        Text(
            text = text,
            style = textStyle(typography.body),
        )
    }

    /**
     * Only the bottom inset from innerPadding is applied; top and side insets are ignored, and the
     * sides take contentSpacing instead. CenterVertically packs the three items in the middle when
     * they fit on screen.
     */
    internal val lambda4: @Composable (PaddingValues) -> Unit = { innerPadding ->
        val spacing = Dimens.contentSpacing
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding())
                .padding(horizontal = spacing),
            verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item(content = lambda1)
            item(content = lambda2)
            item(content = lambda3)
        }
    }
}
