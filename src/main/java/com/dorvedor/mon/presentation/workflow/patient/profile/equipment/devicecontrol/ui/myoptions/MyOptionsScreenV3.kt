/*
 * Renders the device options screen: a scrollable list of option sections, with an optional
 * leading recommendation item, above a fixed pair of Apply and Discard buttons, plus a
 * recommendation bottom sheet driven by the view model's sheet state. All state arrives as
 * parameters, and every user action goes back out through callbacks; the screen keeps only the
 * sheet state and a coroutine scope of its own. The bottom area's height is reported upward so a
 * snackbar can be placed above it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import theme.Button
import theme.ButtonColors
import theme.ButtonVariant
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant

/**
 * Public so UI tests can find the screen's root column by this tag.
 */
const val MY_OPTIONS_OVERVIEW_SCREEN_KEY = "MyOptionsOverviewScreen"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyOptionsScreenV3(
    sections: ImmutableList<MyOptionsViewModel.UiModel.Section>,
    isLoading: Boolean,
    isModified: Boolean,
    ptcsState: MyOptionsViewModel.PtcsState,
    bottomSheetState: MyOptionsViewModel.BottomSheetState,
    modifier: Modifier = Modifier,
    onClick: (MyOptionsViewModel.UiModel.Section.ControlGroup.Control) -> Unit,
    onApplyButtonClick: () -> Unit,
    onDiscardButtonClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onAnalyticsEvent: (AnalyticsEvent) -> Unit,
    onPtcsEnabledChanged: (Boolean) -> Unit,
    onPtcsBottomSheetAction: (MyOptionsViewModel.PtcsBottomSheetAction) -> Unit,
    onUpdateSnackbarOffset: (Dp) -> Unit,
) {
    val density = LocalDensity.current
    val ptcsStateRecommendation = ptcsState.recommendation
    // With partial expansion skipped, the sheet is either fully open or hidden, with no
    // half-height stop.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Back presses are always intercepted here and routed to the caller, so the system's default
    // back action never runs on this screen.
    BackHandler(onBack = { onNavigateBack() })
    // Example: isLoading=false and isModified=true shows the buttons, while isLoading=true hides
    // them even when there are edits, so Apply cannot be pressed mid-load.
    val showBottomButtons = isLoading.not() && isModified

    Column(
        modifier = modifier
            .fillMaxSize()
            .semantics {
                testTag = MY_OPTIONS_OVERVIEW_SCREEN_KEY
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Scrollable content
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Both conditions must hold: with the feature enabled but a null or empty
            // recommendation, no leading item is added and the list starts with the sections.
            if (ptcsState.isFeatureEnabled && !ptcsStateRecommendation.isNullOrEmpty()) {
                item {
                    // PtcsItem returns item content that is then invoked with the current lazy
                    // item scope.
                    PtcsItem(
                        ptcsState = ptcsState,
                        onPtcsEnabledChanged = onPtcsEnabledChanged
                    ).invoke(this)
                }
            }

            // Each row gets the whole sections list plus its index, and the returned content is
            // called with the item scope and that index to draw one section.
            items(sections.size) { index ->
                SectionItemContent(
                    items = sections,
                    ptcsState = ptcsState,
                    ptcsRecommendation = ptcsStateRecommendation,
                    onClick = onClick
                )(this, index)
            }

        }

        // With no sections the bottom column is never composed, so neither button appears and no
        // new snackbar offset is reported.
        if(sections.isNotEmpty()){
            // Fixed bottom content
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .onGloballyPositioned {
                        // Layout gives the height in pixels; the density converts it to Dp before
                        // it is passed up, and this runs again whenever the column is placed.
                        with(density) {
                            onUpdateSnackbarOffset(
                                it.size.height.toDp()
                            )
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The analytics event is sent before the apply callback, so it is logged even if
                // applying changes the screen state.
                Button(
                    text = stringResource(2131954367),
                    onClick = {
                        onAnalyticsEvent(AnalyticsEvent.MY_OPTIONS_APPLY_ACTION)
                        onApplyButtonClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = Dimens.topPaddingLarge),
                    enabled = showBottomButtons,
                    visible = showBottomButtons
                )
                // Transparent container with colored text gives a secondary look, but it follows
                // the same enable and visibility rule as Apply.
                Button(
                    text = stringResource(2131954366),
                    buttonVariant = ButtonVariant.BASE,
                    onClick = {
                        onAnalyticsEvent(AnalyticsEvent.MY_OPTIONS_DISCARD_ACTION)
                        onDiscardButtonClick()
                    },
                    buttonColors = ButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = AppColors.buttonColor,
                    ),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = Dimens.topPaddingSmall),
                    enabled = showBottomButtons,
                    visible = showBottomButtons
                )
            }
        }
    }

    // Only the Ptcs state shows a sheet; once the view model moves to Dismissed, the sheet leaves
    // composition.
    when (bottomSheetState) {
        MyOptionsViewModel.BottomSheetState.Ptcs -> {
            // If the state is Ptcs but the recommendation is null, nothing is shown.
            ptcsStateRecommendation?.let {
                PtcsBottomSheet(
                    ptcsControls = it,
                    onDismiss = {
                        coroutineScope.launch {
                            // hide() suspends until the closing animation ends, so each action is
                            // reported only after the sheet is out of view; this is why each
                            // handler runs in a coroutine.
                            modalSheetState.hide()
                            onPtcsBottomSheetAction(MyOptionsViewModel.PtcsBottomSheetAction.DISMISSED)
                        }
                    },
                    onApply = {
                        coroutineScope.launch {
                            modalSheetState.hide()
                            onPtcsBottomSheetAction(MyOptionsViewModel.PtcsBottomSheetAction.APPLY_RECOMMENDATION)
                        }
                    },
                    onNotNow = {
                        coroutineScope.launch {
                            modalSheetState.hide()
                            onPtcsBottomSheetAction(MyOptionsViewModel.PtcsBottomSheetAction.NOT_NOW)
                        }
                    },
                    sheetState = modalSheetState
                )
            }
        }

        MyOptionsViewModel.BottomSheetState.Dismissed -> {}
    }
}
