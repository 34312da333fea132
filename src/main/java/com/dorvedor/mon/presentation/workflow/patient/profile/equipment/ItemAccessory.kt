/*
 * Draws a tinted drawable icon at the theme's icon size.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import theme.Dimens

/** A card row's icon, in [color]. */
@Composable
fun ItemAccessory(@DrawableRes icon: Int, color: Color, contentDescription: String?, modifier: Modifier = Modifier) {
    // Padding comes before size, so the icon keeps iconSize and takes up iconSize plus
    // smallSpacing on each side.
    Icon(painterResource(icon), contentDescription, modifier.padding(Dimens.smallSpacing).size(Dimens.iconSize), tint = color)
}
