/*
 * Defines the data contract for a machine equipment screen: navigation routes, one-off events, the
 * state the UI renders, and the actions the UI can send. The types hold no logic and only carry
 * values. UiModel bundles the flags, texts, component list and date picker state for one render.
 * Event and Action are sealed, so a `when` over them can be exhaustive. The ComponentDetail route
 * template and its createRoute builder both use TITLE_ARG and CONTENT_ARG, so the two stay in step
 * when either constant changes.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Lifespan
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import java.time.LocalDate

object InternalMachine {

    @Stable
    sealed class Screen(val route: String) {
        data object Machine : Screen("Machine")

        /**
         * In the template, title is a required path segment and content is a query parameter. For
         * example, createRoute(5, 7) yields "ComponentDetail/5?content=7", which fits
         * "ComponentDetail/{title}?content={content}".
         */
        data object ComponentDetail : Screen("ComponentDetail/{$TITLE_ARG}?$CONTENT_ARG={$CONTENT_ARG}") {
            /**
             * Takes string resource ids, so the route carries the numeric ids rather than the
             * text. The destination must resolve them back to strings.
             */
            fun createRoute(@StringRes title: Int, @StringRes content: Int) =
                "ComponentDetail/$title?$CONTENT_ARG=$content"
        }
    }

    sealed interface Event {
        data object PairBluetooth : Event

        data object ShowEquipmentSplash : Event

        data class ShowPatientErrorDialog(
            val message: ErrorMessage
        ) : Event

        data object ShowReorderEquipmentInfo : Event

        data object ShowReplaceEquipmentInstructions : Event

        data object NoInternet : Event

        data object ShowResetCountdown : Event

        /**
         * Carries a complete route string, such as one built by ComponentDetail.createRoute,
         * rather than separate arguments.
         */
        data class ShowComponentDetail(
            val route: String
        ) : Event

        /**
         * Names the activity to start by its class, so the receiver can build an explicit intent.
         */
        data class LaunchActivity(
            val className: Class<*>
        ) : Event
    }

    @Stable
    data class UiModel(
        val isLoading: Boolean,
        val imageUrl: String,
        @DrawableRes val placeholderImageRes: Int,
        val name: String,
        val serialNumber: String,
        val lastSynced: String,
        val showBluetoothConnected: Boolean,
        val showPairBluetoothButton: Boolean,
        val introMessageCardState: IntroMessageCardState,
        val showReorderMessageCard: Boolean,
        val showReplaceMessageCard: Boolean,
        val components: ImmutableList<MachineComponentModel>,
        val datePickerState: DatePickerState
    ) {
        /**
         * Hidden means no picker is shown. ReorderDate and ComponentReplacedDate carry initialDate
         * to preselect a day. ComponentReplacedDate also records which component the chosen date
         * applies to.
         */
        @Stable
        interface DatePickerState {
            data object Hidden : DatePickerState
            data class ReorderDate(val initialDate: LocalDate) : DatePickerState
            data class ComponentReplacedDate(
                val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
                val initialDate: LocalDate
            ) : DatePickerState
        }

        @Stable
        interface IntroMessageCardState {

            /**
             * Only Primary states carry a string resource id for the card text. Secondary and None
             * carry no resource.
             */
            @Stable
            sealed class Primary(
                @StringRes
                val resId: Int
            ) : IntroMessageCardState {
                data object ExistingUser : Primary(R.string.equipment_introduction_existingUser_message)
                data object NewUser : Primary(R.string.equipment_introduction_newUser_message)
            }

            data object Secondary : IntroMessageCardState
            data object None : IntroMessageCardState
        }

        /**
         * All three states expose type, image, placeholder and name, so a list can draw every row
         * the same way. Only Data adds a Lifespan.
         */
        sealed class MachineComponentModel(
            open val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
            open val imageUrl: String,
            @DrawableRes open val placeholderImageRes: Int,
            open val name: String
        ) {
            @Stable
            data class Loading(
                override val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
                override val imageUrl: String,
                @DrawableRes override val placeholderImageRes: Int,
                override val name: String,
            ) : MachineComponentModel(componentType, imageUrl, placeholderImageRes, name)

            @Stable
            data class Data(
                override val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
                override val imageUrl: String,
                @DrawableRes override val placeholderImageRes: Int,
                override val name: String,
                val lifespan: Lifespan
            ) : MachineComponentModel(componentType, imageUrl, placeholderImageRes, name)

            data class Unknown(
                override val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
                override val imageUrl: String,
                @DrawableRes override val placeholderImageRes: Int,
                override val name: String
            ) : MachineComponentModel(componentType, imageUrl, placeholderImageRes, name)
        }
    }

    sealed interface Action {
        data object Schedule : Action
        data object ReorderLearnMore : Action
        data class Component(
            val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType
        ) : Action

        data class ComponentNeverReplaced(
            val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType
        ) : Action

        data class ComponentLastReplaced(
            val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType
        ) : Action

        /**
         * Pairs a picked date with its component type. This matches the fields held by
         * DatePickerState.ComponentReplacedDate.
         */
        data class ComponentLastReplacedDate(
            val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
            val date: LocalDate
        ) : Action

        /**
         * Carries a chosen date, unlike ReorderReset, which carries none.
         */
        data class ReorderResetDate(val date: LocalDate) : Action
        data object ReorderReset : Action
        data object ReplaceViewInstructions : Action
        data object DateCancel : Action
        data object PairBluetooth : Action
        data object AcknowledgeIntroMessage : Action
        data object ReplaceReset : Action
        data object StatusInfo : Action
        data object ResetCountdown : Action
    }

    /**
     * Both ComponentDetail's template and createRoute interpolate these names. Renaming one
     * changes the placeholder and the built route together, so they still match.
     */
    const val TITLE_ARG = "title"
    const val CONTENT_ARG = "content"
}
