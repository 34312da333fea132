/*
 * Draws the remaining-lifespan bar for an equipment item as a Material3 linear progress indicator.
 * Both public entry points use indicatorProgress to turn an optional Lifespan into a fraction,
 * pick bar and track colours, and pass everything to CommonIndicator, which animates and draws it.
 * HealthLifespanIndicator colours the bar by how much life remains, while LifespanIndicator
 * colours it by equipment type using the current LocalEquipmentVariant.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import theme.resolveColor

import theme.AppTheme
import theme.ColorToken
import theme.EquipmentVariant
import theme.LocalEquipmentVariant
import theme.defaultTrackColor

import theme.DefaultEquipmentVariant

/**
 * Bar thicknesses; CommonIndicator also uses the negated height as the gap size.
 */
private val LifespanIndicatorHeight = 6.dp
private val HealthLifespanIndicatorHeight = 8.dp

@Composable
private fun HealthIndicatorPreview(variant: EquipmentVariant?) {
    // With no variant the default is used; the sample lifespan of 100 out of 200 gives 0.5, which
    // falls in the healthOkColor band.
    AppTheme(variant = variant ?: DefaultEquipmentVariant) {
        HealthLifespanIndicator(lifespan = Lifespan(100, 200))
    }
}

@Composable
fun HealthLifespanIndicator(
    lifespan: Lifespan?,
    modifier: Modifier = Modifier,
) {
    // One computed fraction drives both bar length and colour, so the two always agree.
    val indicatorProgress = indicatorProgress(lifespan)
    CommonIndicator(
        progress = indicatorProgress,
        indicatorHeight = HealthLifespanIndicatorHeight,
        color = toHealthColor(progress = indicatorProgress),
        trackColor = defaultTrackColor(),
        modifier = modifier
    )
}

@Composable
fun LifespanIndicator(
    lifespan: Lifespan?,
    type: EquipmentType,
    modifier: Modifier = Modifier,
) {
    // Here the colour depends only on the type, not on how much life remains.
    val indicatorProgress = indicatorProgress(lifespan)
    CommonIndicator(
        progress = indicatorProgress,
        indicatorHeight = LifespanIndicatorHeight,
        color = lifespanIndicatorColor(type),
        trackColor = lifespanIndicatorTrackColor(type),
        modifier = modifier
    )
}

// Remaining share of the lifespan, clamped to 1%..100%; no lifespan means no progress.
@Composable
private fun indicatorProgress(lifespan: Lifespan?): Float = lifespan?.let {
    (lifespan.remaining.toFloat() / lifespan.total.toFloat()).coerceIn(0.01f, 1f)
} ?: 0f

/**
 * The when must cover every EquipmentType, so adding a type needs a branch here and in the
 * track-colour function below.
 */
@Composable
private fun lifespanIndicatorColor(type: EquipmentType): Color = when (type) {
    EquipmentType.MACHINE -> machineColor
    EquipmentType.MASK -> maskColor
}

@Composable
private fun lifespanIndicatorTrackColor(type: EquipmentType): Color = when (type) {
    EquipmentType.MACHINE -> machineTrackColor
    EquipmentType.MASK -> maskTrackColor
}

@Composable
private fun toHealthColor(progress: Float): Color = if (progress <= 0.1) {
    EquipmentValues.healthReplaceNowColor
} else if (progress <= 0.25) {
    EquipmentValues.healthReplaceSoonColor
} else if (progress <= 0.5) {
    EquipmentValues.healthOkColor
} else if (progress <= 0.75) {
    EquipmentValues.healthGoodColor
} else {
    EquipmentValues.healthExcellentColor
}

private val machineColor: Color
    @Composable
    get() = resolveColor(LocalEquipmentVariant.current, ColorToken.MachineIndicator)

private val machineTrackColor: Color
    @Composable
    get() = resolveColor(LocalEquipmentVariant.current, ColorToken.MachineIndicatorTrack)

private val maskColor: Color
    @Composable
    get() = resolveColor(LocalEquipmentVariant.current, ColorToken.MaskIndicator)

private val maskTrackColor: Color
    @Composable
    get() = resolveColor(LocalEquipmentVariant.current, ColorToken.MaskIndicatorTrack)

@Composable
private fun CommonIndicator(
    progress: Float,
    indicatorHeight: Dp,
    color: Color,
    trackColor: Color,
    modifier: Modifier = Modifier,
) {
    // Animates from the value shown before whenever progress changes; the indicator reads each
    // frame through the lambda below.
    val animatedProgress by animateFloatAsState(progress)
    // A gap of minus the bar height closes the space between the filled part and the track, and
    // the empty stop-indicator lambda draws no end marker.
    LinearProgressIndicator(
        progress = { animatedProgress },
        modifier = modifier.height(indicatorHeight),
        color = color,
        trackColor = trackColor,
        gapSize = -indicatorHeight,
        drawStopIndicator = { }
    )
}
