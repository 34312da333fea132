/*
 * Draws a single header row with a title on the left and an icon button on the right. Clicks are
 * only forwarded to the caller's onIconClick. A private preview wraps the header in AppTheme. The
 * JvmName annotation pins the JVM class name to EquipmentStatusHeaderKt.
 */
@file:JvmName("EquipmentStatusHeaderKt")

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.DefaultEquipmentVariant as DefaultThemeVariant
import theme.AppTheme
import theme.LocalAppTypography
import theme.ThemeVariant
import theme.iconTintColor
import theme.textStyle

@Composable
fun EquipmentStatusHeader(text: String, onIconClick: () -> Unit, modifier: Modifier = Modifier) {
    // SpaceBetween pushes the title and the button to opposite edges of the row, and
    // CenterVertically puts both on one center line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, style = LocalAppTypography.current.title.textStyle())
        // The icon has a null content description, so screen readers get no text label for this
        // button.
        IconButton(onClick = onIconClick) {
            // Drawable resource id
            Icon(
                painter = painterResource(id = 2131231265),
                contentDescription = null,
                tint = iconTintColor()
            )
        }
    }
}

@Composable
private fun EquipmentStatusHeaderPreview(variant: ThemeVariant?) {
    // A null variant falls back to the default equipment variant, so the preview still renders
    // inside a theme.
    AppTheme(variant ?: DefaultThemeVariant) {
        Surface {
            EquipmentStatusHeader(text = "Equipment Status", onIconClick = {})
        }
    }
}
