/*
 * Shows a modal bottom sheet that steps through timed loading screens and then a recommendation
 * listing the given controls, with Apply and Not now buttons. PtcsBottomSheet keeps the current
 * screen as a saved integer index into PtcsBottomSheetScreen.entries. A LaunchedEffect raises that
 * index once per loadingScreenDuration until it reaches RECOMMENDATION, then sets a saved flag so
 * the sequence does not replay when the composable is recreated. A Crossfade maps the index to an
 * enum entry and renders LoadingScreen or RecommendationScreen. The close button hides the sheet
 * before calling onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppBottomSheet
import theme.AppButton
import theme.AppButtonStyle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.toTextStyle
import theme.DefaultEquipmentVariant
import kotlin.time.Duration.Companion.seconds

/** Time spent on each of the loading screens. */
private val loadingScreenDuration = 2.seconds

/**
 * The size of the loading screen's icon.
 */
private const val LoadingIconSize: Float = 64f

/**
 * Kotlin ordinals start at zero, so this is 0 for any non-empty enum, and entries.first() throws
 * on an empty one. The screen is kept as an Int so mutableIntStateOf can hold it and
 * rememberSaveable can restore it.
 */
private val firstPtcsBottomSheetScreenIndex = PtcsBottomSheetScreen.entries.first().ordinal

/**
 * Keeps a single bottom sheet open and switches its content from the loading screens
 * to the recommendation screen.
 */
@Composable
fun PtcsBottomSheet(
    ptcsControls: ImmutableList<MyOptionsViewModel.UiModel.Section.ControlGroup.Control>,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    onNotNow: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The scope is tied to this composition, so the hide call in the close button runs there and
    // is cancelled if the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The value is used as an index into screens, so it must stay in 0..entries.lastIndex or the
    // Crossfade lookup throws.
    var currentScreen by rememberSaveable { mutableIntStateOf(firstPtcsBottomSheetScreenIndex) }

    // The effect below is keyed on this flag, and the flag is saved, so after recreation with the
    // flag already true the recommendation stays up instead of the loading screens starting again.
    var hasSeenRecommendation by rememberSaveable { mutableStateOf(false) }

    // Tracking the current screen lets one transition handle every screen change.
    val screens = PtcsBottomSheetScreen.entries
    LaunchedEffect(hasSeenRecommendation) {
        if (hasSeenRecommendation) return@LaunchedEffect
        // Advance one screen per interval until the recommendation is shown.
        for (i in 1..PtcsBottomSheetScreen.RECOMMENDATION.ordinal) {
            // The delay comes before each assignment, so every screen, including the first, stays
            // up for one full interval. If RECOMMENDATION has ordinal 3, the index becomes 1, 2
            // and 3 at 2, 4 and 6 seconds.
            delay(loadingScreenDuration)
            currentScreen = i
        }
        // This line is reached only if the loop finished. Cancellation during a delay, such as the
        // sheet leaving composition, skips it and leaves the flag false.
        hasSeenRecommendation = true
    }

    AppBottomSheet(
        title = stringResource(R.string.device_control_ptcs_title),
        content = {
            Crossfade(targetState = screens[currentScreen], label = "ptcs_screen_transition") { screen ->
                when (screen) {
                    // The three loading screens share one layout and differ only in their string
                    // resource.
                    PtcsBottomSheetScreen.LOADING_1 -> LoadingScreen(text = stringResource(R.string.device_control_ptcs_loading_1))
                    PtcsBottomSheetScreen.LOADING_2 -> LoadingScreen(text = stringResource(R.string.device_control_ptcs_loading_2))
                    PtcsBottomSheetScreen.LOADING_3 -> LoadingScreen(text = stringResource(R.string.device_control_ptcs_loading_3))
                    // onNotNow is passed by position as the third argument of
                    // RecommendationScreen.
                    PtcsBottomSheetScreen.RECOMMENDATION -> RecommendationScreen(ptcsControls = ptcsControls, onApply = onApply, onNotNow)
                }
            }
        },
        sheetState = sheetState,
        onDismiss = onDismiss,
        closeButton = {
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        // hide() suspends until the sheet's hide animation ends, so onDismiss runs
                        // only after the sheet is hidden. If the coroutine is cancelled during
                        // hide(), onDismiss is not called from here.
                        sheetState.hide()
                        onDismiss()
                    }
                },
            ) {
                // A null contentDescription gives the close icon no label for accessibility
                // services.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
    )
}

/**
 * Splits the full height into two equal weighted boxes. The icon sits at the bottom of the upper
 * box and the text at the top of the lower one, so both meet near the vertical centre with the
 * spacer between them, whatever the sheet height.
 */
@Composable
private fun LoadingScreen(
    text: String,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ptcs),
                contentDescription = null,
                modifier = Modifier.size(LoadingIconSize.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacing))
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Horizontal padding keeps long centred text off the sheet edges.
            Text(
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingMedium),
                text = text,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.toTextStyle(),
            )
        }
    }
}

/**
 * Stacks a scrolling content column above a button column. The content column takes weight 1, so
 * the buttons keep their natural height at the bottom and only the content scrolls when space runs
 * short.
 */
@Composable
private fun RecommendationScreen(
    ptcsControls: ImmutableList<MyOptionsViewModel.UiModel.Section.ControlGroup.Control>,
    onApply: () -> Unit,
    onNotNow: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Weight comes before verticalScroll, so the scroll container gets a bounded height from
        // the weight.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            Text(
                text = stringResource(R.string.device_control_ptcs_recommendation_title),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.toTextStyle(),
            )
            Spacer(modifier = Modifier.height(Dimens.spacing))
            // Each control is drawn in its own card. With three controls, the cards at index 0 and
            // 1 are followed by spacingMedium and the card at index 2 by spacingExtraSmall. An
            // empty list draws no cards, and the description follows the title spacer directly.
            ptcsControls.forEachIndexed { index, control ->
                Spacer(modifier = Modifier.height(Dimens.spacingExtraSmall))
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation),
                    shape = MaterialTheme.shapes.medium,
                ) {
                    ControlRow(control, true)
                }
                // Wider gap between cards, smaller one after the last card.
                Spacer(
                    modifier = Modifier.height(
                        if (index < ptcsControls.lastIndex) Dimens.spacingMedium else Dimens.spacingExtraSmall
                    )
                )
            }
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            // The bottom padding comes from ControlRowConst instead of Dimens.
            Text(
                text = stringResource(R.string.device_control_ptcs_recommendation_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.spacingMedium,
                        end = Dimens.spacingSmall,
                        bottom = ControlRowConst.controlGroupDescriptionMarginBottom,
                    ),
                style = AppTheme.typography.caption.toTextStyle(),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            Text(
                text = stringResource(R.string.device_control_ptcs_recommendation_question),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.subtitle.toTextStyle(),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingLarge),
        ) {
            // Apply uses AppButton's default style, while Not now passes AppButtonStyle.BASE.
            AppButton(
                stringResource(R.string.device_control_ptcs_apply),
                onApply,
                Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            AppButton(
                stringResource(R.string.device_control_ptcs_not_now),
                onNotNow,
                Modifier.fillMaxWidth(),
                AppButtonStyle.BASE,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        }
    }
}

/**
 * Builds sample controls and renders the sheet inside AppTheme with no-op callbacks.
 */
@Composable
private fun PtcsBottomSheetPreview(
    variant: EquipmentVariant?,
) {
    // Three sample controls: a ramp time picker, a pressure relief toggle and a pressure relief
    // level picker with a single item.
    val ptcsControls = persistentListOf(
        MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
            "ramp_time",
            true,
            "device_control_ramp_time_label",
            "device_control_ramp_time_description_combined",
            null,
            null,
            MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
                items = (listOf(
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                        labelStringKey = "Auto",
                        value = -1,
                    ),
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                        labelStringKey = "Off",
                        value = 0,
                    ),
                ) + ((5..40 step 5).map {
                    // The range 5..40 step 5 gives 5, 10, …, 40, which is eight items with labels
                    // such as "15min.". Added after Auto (-1) and Off (0), the ramp time picker
                    // has ten items.
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                        labelStringKey = "${it}min.",
                        value = it,
                    )
                })).toImmutableList(),
                0,
            ),
            null,
            null,
            "UIState.RampLevel.value",
            5,
        ),
        MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
            "pressure_relief",
            true,
            "device_control_pressure_relief_label",
            "device_control_pressure_relief_description_canada_beta",
            null,
            null,
            MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Toggle,
            null,
            null,
            "UIState.EprEnable.value",
            true,
        ),
        MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
            "pressure_relief_level",
            true,
            "device_control_pressure_relief_level_label",
            "device_control_pressure_relief_level_description_canada_beta",
            null,
            null,
            MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
                items = persistentListOf(
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                        labelStringKey = "1",
                        value = 1,
                    ),
                ),
                0,
            ),
            null,
            null,
            "UIState.EprLevel.value",
            1,
        ),
    )
    // A null variant falls back to DefaultEquipmentVariant.
    AppTheme(variant = variant ?: DefaultEquipmentVariant) {
        // No sheetState is passed, so the default state with skipPartiallyExpanded = true is used
        // and the sheet opens fully expanded.
        PtcsBottomSheet(
            ptcsControls = ptcsControls,
            onDismiss = {},
            onApply = {},
            onNotNow = {},
        )
    }
}
