/*
 * Holds ready-made composable lambdas for the reset-countdown screen and the equipment component
 * replacement row. They are fields of Kotlin objects, so each lambda is built once, when its
 * object is first accessed, and then reused. Two of them draw one line of text from a string
 * resource in the title3 style, and their RowScope receiver lets them fill row-shaped content
 * slots. The other two build sample data: one hands a UiModel with mask and machine lists to
 * ResetCountdownScreen, and the other stacks four EquipmentComponentReplacement rows in a
 * scrolling column. Each row has its own remembered state, and the lambdas share no state.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentType
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf
import theme.Dimens
import theme.LocalAppTypography
import theme.toTextStyle

/**
 * Because these are object properties, the lambda instances are created once and then kept, so
 * callers get the same instance each time instead of a new one per call.
 */
object ComposableSingletons {

    /**
     * The sample lambda in this group builds its lists inline without remember, so each
     * recomposition creates new persistent lists and calls LocalDate.now() again. Its callback
     * does nothing, so the sample screen ignores all input.
     */
    object ResetCountdownScreenKt {

        /**
         * LocalAppTypography.current is read during composition, so the text takes whatever
         * typography is provided above the call site.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(2131953050),
                style = LocalAppTypography.current.title3.toTextStyle()
            )
        }

        /**
         * This lambda has the same shape as lambda_1 and differs only in its resource id, so a
         * change to the shared text style has to be made in both.
         */
        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(2131951811),
                style = LocalAppTypography.current.title3.toTextStyle()
            )
        }

        // Preview content with sample mask and machine components
        internal val lambda_3: @Composable () -> Unit = {
            val maskComponents = persistentListOf(
                InternalResetCountdown.UiModel.EquipmentComponent.MaskComponent(
                    MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION,
                    false,
                    "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_cushion.png",
                    2131231282,
                    "Cushion",
                    -5,
                    LocalDate.now()
                ),
                InternalResetCountdown.UiModel.EquipmentComponent.MaskComponent(
                    MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME,
                    false,
                    "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_frame.png",
                    2131231286,
                    "Frame",
                    122,
                    LocalDate.now()
                ),
                InternalResetCountdown.UiModel.EquipmentComponent.MaskComponent(
                    MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR,
                    false,
                    "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_headgear.png",
                    2131231289,
                    "Headgear",
                    72,
                    LocalDate.now()
                )
            )
            val machineComponents = persistentListOf(
                InternalResetCountdown.UiModel.EquipmentComponent.MachineComponent(
                    MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB,
                    false,
                    "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_humidifierTub.png",
                    2131231293,
                    "Humidifier tub",
                    -5,
                    LocalDate.now()
                ),
                InternalResetCountdown.UiModel.EquipmentComponent.MachineComponent(
                    MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER,
                    false,
                    "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_filter.png",
                    2131231292,
                    "Filter",
                    23,
                    LocalDate.now()
                ),
                InternalResetCountdown.UiModel.EquipmentComponent.MachineComponent(
                    MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE,
                    false,
                    "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_tube.png",
                    2131231294,
                    "Tube",
                    123,
                    LocalDate.now()
                )
            )
            ResetCountdownScreen(
                InternalResetCountdown.UiModel(
                    false,
                    true,
                    maskComponents,
                    machineComponents,
                    InternalResetCountdown.UiModel.DatePickerState.Hidden
                ),
                { }
            )
        }
    }

    /**
     * Unlike the screen sample, the rows in this group keep interactive state, so the sample
     * responds to its callbacks.
     */
    object EquipmentComponentReplacementKt {

        // Preview content: one replacement row per component, each with its own selection and date state
        internal val lambda_1: @Composable () -> Unit = {
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .verticalScroll(scrollState)
                    .padding(Dimens.spacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
            ) {
                // remember stores state by call position inside the Column content. The four rows
                // must keep this fixed order and must always be emitted, because skipping or
                // reordering one would give it another row's stored values.
                var isCushionSelected by remember { mutableStateOf(true) }
                // The date starts at today once and is then kept across recompositions; only this
                // row's date callback changes it.
                var cushionReplacedDate by remember { mutableStateOf(LocalDate.now()) }
                // Arguments are positional. The first is true for every row and the second is the
                // remembered selection. The two trailing lambdas are the selection callback and
                // then the date callback. For example, from selected, one selection call sets
                // isCushionSelected to false and a second call sets it back to true.
                EquipmentComponentReplacement(
                    EquipmentComponentReplacementState(
                        true,
                        isCushionSelected,
                        EquipmentComponentType.CUSHION,
                        "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_cushion.png",
                        2131231282,
                        "Cushion",
                        -5,
                        cushionReplacedDate
                    ),
                    { isCushionSelected = !isCushionSelected },
                    { cushionReplacedDate = cushionReplacedDate.plusDays(1L) }
                )

                // The filter starts unselected while the cushion and frame start selected, so both
                // selection states show side by side.
                var isFilterSelected by remember { mutableStateOf(false) }
                // Each row owns a separate date, so advancing one row leaves the other rows at
                // today.
                var filterReplacedDate by remember { mutableStateOf(LocalDate.now()) }
                // The seventh argument is 0 here, against -5, 1 and 10 in the other rows, so the
                // samples cover a negative value, zero and positive values.
                EquipmentComponentReplacement(
                    EquipmentComponentReplacementState(
                        true,
                        isFilterSelected,
                        EquipmentComponentType.FILTER,
                        "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_filter.png",
                        2131231292,
                        "Filter",
                        0,
                        filterReplacedDate
                    ),
                    { isFilterSelected = !isFilterSelected },
                    { filterReplacedDate = filterReplacedDate.plusDays(1L) }
                )

                // A mask part sits in the same column as the machine filter, and each row keeps
                // its own selection flag.
                var isFrameSelected by remember { mutableStateOf(true) }
                // The date callback reads the latest state each time it runs, so two calls move
                // the date from today to today plus two days.
                var frameReplacedDate by remember { mutableStateOf(LocalDate.now()) }
                // The component type, asset path, resource id and label are passed separately, so
                // all of them must describe the same part.
                EquipmentComponentReplacement(
                    EquipmentComponentReplacementState(
                        true,
                        isFrameSelected,
                        EquipmentComponentType.FRAME,
                        "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_frame.png",
                        2131231286,
                        "Frame",
                        1,
                        frameReplacedDate
                    ),
                    { isFrameSelected = !isFrameSelected },
                    { frameReplacedDate = frameReplacedDate.plusDays(1L) }
                )

                // The headgear starts unselected like the filter, and its flag flips only through
                // the callback given to its own row.
                var isHeadgearSelected by remember { mutableStateOf(false) }
                // plusDays returns a new LocalDate. Assigning that value through the delegated var
                // writes the MutableState, which recomposes whatever reads it.
                var headgearReplacedDate by remember { mutableStateOf(LocalDate.now()) }
                // The column's verticalScroll keeps every row reachable when the rows are taller
                // than the available space. Because the padding comes after the scroll modifier,
                // it applies inside the scrolling content, and spacedBy puts Dimens.spacing
                // between rows.
                EquipmentComponentReplacement(
                    EquipmentComponentReplacementState(
                        true,
                        isHeadgearSelected,
                        EquipmentComponentType.HEADGEAR,
                        "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_headgear.png",
                        2131231289,
                        "Headgear",
                        10,
                        headgearReplacedDate
                    ),
                    { isHeadgearSelected = !isHeadgearSelected },
                    { headgearReplacedDate = headgearReplacedDate.plusDays(1L) }
                )
            }
        }
    }
}
