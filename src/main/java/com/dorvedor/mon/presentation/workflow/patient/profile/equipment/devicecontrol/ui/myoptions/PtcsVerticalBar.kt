/*
 * Draws a thin solid vertical bar as a Spacer whose width and colour come from ControlRowConst;
 * its height fills whatever the parent allows, so the parent decides how long the bar is.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun PtcsVerticalBar() {
    Spacer(
        Modifier
            .width(ControlRowConst.ptcsVerticalBarWidth)
            .fillMaxHeight()
            .background(ControlRowConst.ptcsVerticalBarColor, RectangleShape)
    )
}
