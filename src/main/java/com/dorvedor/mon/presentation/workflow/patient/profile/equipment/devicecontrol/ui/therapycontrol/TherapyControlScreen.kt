/*
 * Renders the therapy control screen: a header with a sliding power strip and a device image, then
 * either a "My Options" card in standby or a sleep-well message during therapy. The caller owns
 * the therapy state. The power button only reports an analytics event and calls onTherapyChange,
 * and the screen changes only when a new therapyState arrives. A LaunchedEffect keyed on that
 * state flips local flags, and shared duration constants stagger the transition. When starting,
 * the card leaves, then the power icon switches, then the text enters. When stopping, the text
 * leaves, then the card returns.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.myOptionsFadeDuration
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.myOptionsSlideDuration
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.sleepWellFadeInDuration
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.sleepWellFadeOutDuration
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.sleepWellTransitionDuration
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.themeChangeDuration
import kotlinx.coroutines.delay
import theme.AppColors
import theme.AppDimens
import theme.buttonPadding
import theme.cardElevation
import theme.contentPadding
import theme.WorkflowPreview

const val THERAPY_CONTROL_SCREEN_KEY = "TherapyControlScreen"

/**
 * Wait after first composition before the strip starts sliding in. With the 1200 ms slide below,
 * the strip is fully in place about 1500 ms after the screen first appears.
 */
private const val stripAnimationDelayMillis = 300
private const val stripAnimationDurationMillis = 1200
/**
 * Test tags for locating the strip and the text in UI tests. The root column's
 * testTagsAsResourceId semantics exposes them as resource ids.
 */
const val TherapyControlPowerStripTestTag: String = "TherapyControlPowerStripTestTag"
const val TherapyControlSleepWellTextTestTag: String = "TherapyControlSleepWellTextTestTag"

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TherapyControlScreen(
    therapyState: TherapyState,
    modifier: Modifier,
    onTherapyChange: () -> Unit,
    onOptionsClick: () -> Unit,
    onAnalyticsEvent: (AnalyticsEvent) -> Unit
) {
    // Any state other than IN_THERAPY counts as not started, so the screen has only two layouts.
    val isTherapyStarted = therapyState == TherapyState.IN_THERAPY
    // Starts true even when therapy is running, but the effect keyed on isTherapyStarted
    // overwrites it on first composition.
    var isMyOptionsEnabled by remember { mutableStateOf(true) }
    var showMyOptions by remember { mutableStateOf(!isTherapyStarted) }
    var showSleepWellText by remember { mutableStateOf(isTherapyStarted) }
    // Trails isTherapyStarted by the transition delay. Starting equal to it means a screen opened
    // mid-therapy shows the on icon at once, with no wait.
    var isThemeChangeComplete by remember { mutableStateOf(isTherapyStarted) }
    // Saveable so that after recreation the strip stays visible and its slide-in is not replayed.
    var isStripVisible by rememberSaveable { mutableStateOf(false) }

    // Runs once when the screen enters composition. After a restore, isStripVisible is already
    // true, so the delay is skipped.
    LaunchedEffect(Unit) {
        if (!isStripVisible) {
            delay(stripAnimationDelayMillis.toLong())
            isStripVisible = true
        }
    }

    // Relaunches each time therapy starts or stops. A relaunch cancels any delay still pending
    // from the previous run.
    LaunchedEffect(isTherapyStarted) {
        // The visibility flags flip at once. The enter and exit specs in StandbyContent and
        // InTherapyContent add the staggered delays themselves.
        isMyOptionsEnabled = !isTherapyStarted
        showMyOptions = !isTherapyStarted
        showSleepWellText = isTherapyStarted

        // Waits only while the theme flag lags the state. Starting from standby, the state is true
        // and the flag false, so it waits and then sets true. If therapy is stopped before the
        // wait ends, the run is cancelled, the flag is still false and now matches, so the next
        // run skips the wait.
        if (isTherapyStarted != isThemeChangeComplete) {
            // Starting waits for the card to fade, slide out and the theme to change. Stopping
            // waits only for the sleep-well text to fade out.
            val delay = if (isTherapyStarted) {
                myOptionsFadeDuration + myOptionsSlideDuration + themeChangeDuration
            } else {
                sleepWellFadeOutDuration
            }
            delay(delay)
            // This flag gates the power-on icon in Header.
            isThemeChangeComplete = isTherapyStarted
        }
    }

    Column(modifier = modifier.fillMaxSize().semantics { testTagsAsResourceId = true }) {
        // The click handler picks the stop or start analytics event from the state at click time.
        // It then toggles the card's enabled flag, which in standby disables the card before the
        // caller's new state arrives. Finally it calls onTherapyChange, and the effect above later
        // sets the flag from the real state.
        Header(
            isTherapyStarted = isTherapyStarted,
            isThemeChangeComplete = isThemeChangeComplete,
            isStripVisible = isStripVisible,
            onPowerButtonClick = {
                val event = if (isTherapyStarted) {
                    AnalyticsEvent.THERAPY_CONTROL_STOP_THERAPY_ACTION
                } else {
                    AnalyticsEvent.THERAPY_CONTROL_START_THERAPY_ACTION
                }
                onAnalyticsEvent(event)

                isMyOptionsEnabled = !isMyOptionsEnabled
                onTherapyChange()
            }
        )
        // Both contents stay in composition. Their visible flags decide which one is animating in
        // or shown.
        StandbyContent(
            visible = showMyOptions,
            enabled = isMyOptionsEnabled,
            onCardClick = onOptionsClick
        )
        InTherapyContent(
            visible = showSleepWellText
        )
    }
}

@Composable
private fun Header(
    isTherapyStarted: Boolean,
    isThemeChangeComplete: Boolean,
    isStripVisible: Boolean,
    onPowerButtonClick: () -> Unit
) {
    // BoxWithConstraints supplies maxWidth, which is split 45/55 between the strip and the device
    // image.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Measured height of the device image container. It stays 0 until the first layout pass
        // reports it.
        var deviceImageContainerHeightDp by remember { mutableStateOf(0.dp) }

        val stripBackgroundColor = AppColors.powerStrip
        // A percentage used by RoundedCornerShape, not a dp value.
        val stripCornerRadius = 100
        val containerWidth = maxWidth
        val backgroundWidth = containerWidth * 0.45f
        val powerButtonHeight = 130.dp
        val deviceImageWidth = containerWidth * 0.55f
        val density = LocalDensity.current
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The strip is at least as tall as the power button and grows with the device image.
            Box(
                modifier = Modifier
                    .width(backgroundWidth)
                    .height(maxOf(powerButtonHeight, deviceImageContainerHeightDp * 0.55f))
            ) {
                // Enter slides the strip in from a full width to the left. No exit is given, and
                // isStripVisible is never set back to false here.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isStripVisible,
                    enter = slideInHorizontally(
                        initialOffsetX = { -it },
                        animationSpec = tween(stripAnimationDurationMillis, easing = LinearOutSlowInEasing)
                    )
                ) {
                    // Only the end-side corners are rounded, so the start side stays square at the
                    // screen edge. The test tag is applied only once the strip is visible.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = stripBackgroundColor,
                                shape = RoundedCornerShape(
                                    topStartPercent = 0,
                                    topEndPercent = stripCornerRadius,
                                    bottomEndPercent = stripCornerRadius,
                                    bottomStartPercent = 0
                                )
                            )
                            .testTag(if (isStripVisible) TherapyControlPowerStripTestTag else ""),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // Transparent containers, enabled or not, let the strip colour show behind
                        // the power icon.
                        Button(
                            onClick = onPowerButtonClick,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(AppDimens.buttonPadding)
                        ) {
                            // The icon follows isThemeChangeComplete as well as the state. After
                            // starting therapy, the off icon therefore stays until the effect's
                            // delay has run.
                            val icon = if (isTherapyStarted && isThemeChangeComplete) {
                                R.drawable.ic_power_on
                            } else {
                                R.drawable.ic_power_off
                            }
                            Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.fillMaxHeight())
                        }
                    }
                }
            }
            // The reported pixel height is converted to dp and feeds the strip height, so a change
            // recomposes Header. A 240 dp tall image gives a 132 dp strip. A 200 dp image gives
            // 110 dp, which is raised to the 130 dp floor.
            Box(
                modifier = Modifier
                    .width(deviceImageWidth)
                    .onGloballyPositioned { coordinates ->
                        deviceImageContainerHeightDp = with(density) { coordinates.size.height.toDp() }
                    }
            ) {
                DeviceImage()
            }
        }
    }
}

/**
 * Space between the header and the sleep-well text.
 */
private val SleepWellTopPadding = 64.dp

@Composable
private fun DeviceImage() {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Shadow layer drawn beneath the image. matchParentSize gives it the size set by the Image
        // without affecting the box's own measurement. The alpha is applied before the shadow, so
        // the whole shadow is drawn at 0.75 opacity.
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(0.75f)
                .shadow(
                    elevation = 25.dp,
                    shape = RoundedCornerShape(
                        topStartPercent = 50,
                        topEndPercent = 0,
                        bottomEndPercent = 0,
                        bottomStartPercent = 50
                    ),
                    ambientColor = AppColors.deviceShadow,
                    spotColor = AppColors.deviceShadow
                )
        )

        Image(
            painter = painterResource(id = R.drawable.device_png),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun InTherapyContent(visible: Boolean) {
    // The effect's start wait plus sleepWellTransitionDuration. The text therefore begins fading
    // in only after the power icon has switched on.
    val totalEnterDelay =
        (myOptionsFadeDuration + myOptionsSlideDuration + themeChangeDuration + sleepWellTransitionDuration)
            .inWholeMilliseconds.toInt()
    val enterAnimationDuration = sleepWellFadeInDuration.inWholeMilliseconds.toInt()
    val exitAnimationDuration = sleepWellFadeOutDuration.inWholeMilliseconds.toInt()

    // The vertical offset is a fixed -100 pixels, not relative to the text size. The enter slide
    // uses tween's default duration, while the fade uses sleepWellFadeInDuration. Exit has no
    // delay, and its length matches the wait the effect uses when stopping.
    return AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = enterAnimationDuration,
                delayMillis = totalEnterDelay
            )
        ) + slideInVertically(
            initialOffsetY = { -100 },
            animationSpec = tween(delayMillis = totalEnterDelay)
        ),
        exit = slideOutVertically(
            targetOffsetY = { -100 },
            animationSpec = tween(durationMillis = exitAnimationDuration)
        ) + fadeOut(animationSpec = tween(durationMillis = exitAnimationDuration))
    ) {
        SleepWellText()
    }
}

@Composable
private fun StandbyContent(visible: Boolean, enabled: Boolean, onCardClick: () -> Unit) {
    val standbyContentFadeDuration = myOptionsFadeDuration.inWholeMilliseconds.toInt()
    val standbyContentSlideDuration = myOptionsSlideDuration.inWholeMilliseconds.toInt()
    // The card re-enters only after the sleep-well text has faded out and the theme has changed
    // back.
    val standbyContentAnimationDelay =
        (sleepWellFadeOutDuration + themeChangeDuration).inWholeMilliseconds.toInt()

    // it / 2 is half the content's height, so the card enters from below and leaves downward. Exit
    // starts at once, which is what the first two terms of the effect's start wait allow for.
    return AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = standbyContentFadeDuration,
                delayMillis = standbyContentAnimationDelay
            )
        ) + slideInVertically(
            initialOffsetY = { it / 2 },
            animationSpec = tween(
                durationMillis = standbyContentSlideDuration,
                delayMillis = standbyContentAnimationDelay
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = standbyContentFadeDuration,
                delayMillis = 0
            )
        ) + slideOutVertically(
            targetOffsetY = { it / 2 },
            animationSpec = tween(durationMillis = standbyContentSlideDuration)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.contentPadding)
        ) {
            // enabled comes from isMyOptionsEnabled, which the power click toggles before the
            // state changes.
            Card(
                onClick = onCardClick,
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = enabled,
                shape = MaterialTheme.shapes.medium,
                elevation = CardDefaults.cardElevation(defaultElevation = AppDimens.cardElevation)
            ) {
                ConstraintLayout(modifier = Modifier.padding(AppDimens.contentPadding)) {
                    // title holds the gear image and message holds the label; the names stand as
                    // written.
                    val (title, message, chevron) = createRefs()
                    Image(
                        painter = painterResource(id = R.drawable.ic_gear),
                        contentDescription = null,
                        modifier = Modifier
                            .width(60.dp)
                            .height(60.dp)
                            .constrainAs(title) {
                                // Linking both top and bottom to the parent centres the gear
                                // vertically. The same applies to the other two elements.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                bottom.linkTo(parent.bottom)

                                width = Dimension.wrapContent
                                height = Dimension.wrapContent
                            }
                    )
                    Text(
                        text = "My Options",
                        modifier = Modifier
                            .constrainAs(message) {
                                top.linkTo(parent.top)
                                // With width fillToConstraints, the label takes all the space
                                // between the gear and the chevron, with contentPadding on each
                                // side.
                                start.linkTo(title.end, AppDimens.contentPadding)
                                end.linkTo(chevron.start)
                                bottom.linkTo(parent.bottom)

                                height = Dimension.wrapContent
                                width = Dimension.fillToConstraints
                            }
                    )
                    Icon(
                        imageVector = Icons.Rounded.KeyboardArrowRight,
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .constrainAs(chevron) {
                                // The chevron is pinned to the end, so the label's end constraint
                                // depends on the chevron's position.
                                end.linkTo(parent.end)
                                start.linkTo(message.end, AppDimens.contentPadding)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)

                                height = Dimension.wrapContent
                                width = Dimension.wrapContent
                            }
                    )
                }
            }
        }
    }
}

/**
 * Renders the screen in standby with no-op callbacks inside WorkflowPreview.
 */
@Composable
private fun TherapyControlScreenStandbyPreview() {
    WorkflowPreview { TherapyControlScreen(therapyState = TherapyState.STANDBY, modifier = Modifier, onTherapyChange = { }, onOptionsClick = {}, onAnalyticsEvent = { }) }
}

/**
 * Same as above but in therapy, so the sleep-well text is set visible from the start.
 */
@Composable
private fun TherapyControlScreenInTherapyPreview() {
    WorkflowPreview { TherapyControlScreen(therapyState = TherapyState.IN_THERAPY, modifier = Modifier, onTherapyChange = { }, onOptionsClick = {}, onAnalyticsEvent = { }) }
}

@Composable
private fun SleepWellText() {
    // The text comes from a string resource and carries the test tag used to find it in UI tests.
    Text(
        text = stringResource(R.string.device_control_sleep_well),
        modifier = Modifier.fillMaxWidth().padding(top = SleepWellTopPadding).testTag(TherapyControlSleepWellTextTestTag),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}
