/*
 * Holds the one fixed composable of the download-data screen, a permission row with the
 * overview-download info text. It is drawn on the app background colour with square corners, ready
 * to be used as a list item.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.dorvedor.mon.R
import androidx.compose.ui.res.stringResource
import theme.PermissionRow
import theme.AppColors

object ComposableSingletonsDownloadDataScreenKt {

    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        PermissionRow(
            stringResource(R.string.pairing_view_button2_overviewDownloadEnabledButton_info),
            Modifier.background(AppColors.background, RectangleShape),
        )
    }
}
