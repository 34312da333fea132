/*
 * Shows the component countdown disclaimer string as centered text in the current theme's note
 * style.
 */
@file:JvmName("EquipmentCountdownNoteKt")

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorvedor.mon.R
import theme.LocalAppTheme
import theme.textStyle

@Composable
internal fun EquipmentCountdownNote(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is passed straight to Text, so all sizing and padding come from the
    // caller.
    Text(
        modifier = modifier,
        text = stringResource(R.string.equipment_management_screen_component_countdown_disclaimer),
        style = LocalAppTheme.current.noteStyle.textStyle(),
        textAlign = TextAlign.Center
    )
}
