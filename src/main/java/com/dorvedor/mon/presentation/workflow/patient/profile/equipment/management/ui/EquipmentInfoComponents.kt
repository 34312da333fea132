/*
 * Composables for the equipment management screen: a row pairing a tinted icon with text, and a
 * looping demonstration of health lifespan states. The animation keeps one HealthLifespanState in
 * remembered state. It passes that state's remaining value, out of a fixed total of 100, to
 * HealthLifespanIndicator and shows the state's text below it. A launched coroutine moves to the
 * next state every two seconds. Icon tint and text style come from composition locals, so both
 * follow the equipment variant and typography the caller's theme provides.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dorvedor.mon.R
import components.AppText
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import palette.colorFor
import theme.ColorToken
import theme.Dimens
import theme.EquipmentVariant
import theme.LocalAppTypography
import theme.LocalEquipmentVariant
import theme.ThemedContent
import theme.textStyleOf
import variants.DefaultEquipmentVariant

/**
 * Total for every Lifespan the animation builds; it matches Excellent's remaining value of 100, so
 * that state is full and Good's 75 is three quarters.
 */
private const val defaultLifespanTotal = 100
private val defaultIconSize = Dimens.iconSize

/**
 * The default tint is read at the call site from the current equipment variant's Accent token, so
 * callers inside ThemedContent get that variant's colour without passing one. The image has no
 * content description, so only the text describes the row.
 */
@Composable
fun Detail(
    @DrawableRes imageRes: Int,
    descText: String,
    color: Color = getDefaultIconColor(),
    size: Dp = defaultIconSize,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(size),
            colorFilter = ColorFilter.tint(color),
        )

        // Padding comes before fillMaxWidth, so the text takes the width left in the row after the
        // icon-to-text gap.
        AppText(
            text = descText,
            modifier = Modifier
                .padding(start = Dimens.iconTextSpacing)
                .fillMaxWidth(),
            style = textStyleOf(LocalAppTypography.current.EqupimentManagementText),
        )
    }
}

@Composable
fun HealthLifespanAnimation() {
    // remember keeps the current state across recompositions, and each assignment from the
    // coroutine below recomposes the indicator and the text with the new values.
    var state by remember { mutableStateOf(HealthLifespanState.Excellent) }

    Column(
        modifier = Modifier.padding(vertical = Dimens.verticalSpacing).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HealthLifespanIndicator(
            lifespan = Lifespan(
                total = defaultLifespanTotal,
                remaining = state.remaining
            ),
            modifier = Modifier.fillMaxWidth(0.5f)
        )

        Text(
            text = stringResource(state.textResId),
            modifier = Modifier.padding(top = Dimens.verticalSpacing),
            style = textStyleOf(LocalAppTypography.current.EqupimentManagementText)
        )
    }

    // Cycles through all health states every two seconds
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when this composable enters composition, and the
        // loop ends only when it leaves and the coroutine is cancelled; with five states, a full
        // cycle back to Excellent takes ten seconds.
        while (true) {
            delay(2.seconds)
            state = state.nextState()
        }
    }
}

@Composable
private fun HealthLifespanAnimationScreenPreview(
    variant: EquipmentVariant?
) = ThemedContent(variant ?: DefaultEquipmentVariant) {
    Image(
        painter = painterResource(R.drawable.image_patient_equipment_machine),
        contentDescription = null,
        Modifier.fillMaxWidth(0.7f)
    )
}

@Composable
private fun getDefaultIconColor(): Color = colorFor(LocalEquipmentVariant.current, ColorToken.Accent)
