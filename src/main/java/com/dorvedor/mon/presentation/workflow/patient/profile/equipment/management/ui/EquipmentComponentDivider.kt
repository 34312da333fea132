/*
 * Draws a horizontal divider line using the theme's divider thickness and divider color.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.compose.runtime.Composable
import theme.Dimens
import theme.ThemeColors
import androidx.compose.material3.HorizontalDivider

@Composable
fun EquipmentComponentDivider() {
  HorizontalDivider(thickness = Dimens.dividerThickness, color = ThemeColors.divider)
}
