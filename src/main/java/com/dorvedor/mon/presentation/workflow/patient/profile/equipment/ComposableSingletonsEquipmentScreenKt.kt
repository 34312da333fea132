/*
 * Holds one composable lambda that adds content to a surrounding Column. It draws a full-width
 * image pinned to the top and scaled to the width. Below the image, an inset column shows a title
 * row and then body text.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import theme.AppTheme
import theme.Dimens
import theme.toTextStyle

object ComposableSingletonsEquipmentScreenKt {

    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        Image(painter = painterResource(2131230951), contentDescription = null, modifier = Modifier.fillMaxWidth(1.0f), alignment = Alignment.TopCenter, contentScale = ContentScale.FillWidth)
        Column(modifier = Modifier.padding(start = Dimens.contentPadding, end = Dimens.contentPadding, bottom = Dimens.itemSpacing)) {
            // The bottom padding here sets the gap between the title row and the body text. The
            // outer column's own bottom padding then closes off the block.
            Row(modifier = Modifier.padding(bottom = Dimens.itemSpacing)) {
                // weight(1f) gives the title all the width the icon leaves free, which pushes the
                // icon to the row's end.
                Text(text = stringResource(2131954377), modifier = Modifier.weight(1.0f), style = AppTheme.typography.titleStyle.toTextStyle())
                // Tinting with onSurface makes the icon follow the active colour scheme. With a
                // null contentDescription, accessibility services treat the icon as decorative.
                Image(imageVector = ImageVector.vectorResource(2131231237), contentDescription = null, modifier = Modifier.align(Alignment.CenterVertically), colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface))
            }
            Text(text = stringResource(2131954362), style = AppTheme.typography.bodyStyle.toTextStyle())
        }
    }
}
