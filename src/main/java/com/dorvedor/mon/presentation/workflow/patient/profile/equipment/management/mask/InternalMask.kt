/*
 * Defines the navigation routes, user actions, one-off events and display state for a mask
 * equipment screen, all nested in one object. Screen supplies the route strings, and
 * ComponentDetail builds concrete routes from two integers. Action values represent user input,
 * Event values represent one-off results such as navigation, launching an activity or showing an
 * error dialog, and UiModel is the state to render. Several date-bearing Action variants line up
 * with a DatePickerState variant, so a shown picker and the action that reports its chosen date
 * carry the same kind of date.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.mask

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask.MaskComponent.ComponentType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Lifespan
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList

object InternalMask {

    /**
     * These names are the placeholders in the ComponentDetail route pattern, so renaming one
     * changes the argument key that navigation must read.
     */
    const val TITLE_ARG = "title"
    const val CONTENT_ARG = "content"

    sealed class Screen(val route: String) {
        data object Mask : Screen("Mask")
        /**
         * The title is a path segment and content is an optional query parameter. The pattern and
         * createRoute must keep the same shape.
         */
        data object ComponentDetail : Screen("ComponentDetail/{$TITLE_ARG}?$CONTENT_ARG={$CONTENT_ARG}") {
            /**
             * For example, createRoute(5, 7) gives "ComponentDetail/5?content=7". The prefix is
             * written out here rather than read from route, so it must be changed in both places.
             */
            fun createRoute(title: Int, content: Int) = "ComponentDetail/$title?$CONTENT_ARG=$content"
        }
    }

    sealed interface Action {
        data object AcknowledgeIntroMessage : Action
        data object ReorderLearnMore : Action
        data object ReorderReset : Action
        data class ReorderResetDate(val date: LocalDate) : Action
        data object ReplaceReset : Action
        data object ReplaceViewInstructions : Action
        /**
         * The component variants carry the ComponentType so a single handler can tell which mask
         * part was tapped.
         */
        data class Component(val componentType: ComponentType) : Action
        data class ComponentLastReplaced(val componentType: ComponentType) : Action
        data class ComponentLastReplacedDate(val componentType: ComponentType, val date: LocalDate) : Action
        data class ComponentNeverReplaced(val componentType: ComponentType) : Action
        data object NeverOrdered : Action
        data object LastOrder : Action
        data class LastOrderDate(val date: LocalDate) : Action
        data object DateCancel : Action
        data object Schedule : Action
        data object ResetCountdown : Action
        data object StatusInfo : Action
    }

    sealed interface Event {
        /**
         * The route is expected to be a concrete string such as one built by
         * ComponentDetail.createRoute, not the placeholder pattern.
         */
        data class ShowComponentDetail(val route: String) : Event
        data object ShowEquipmentSplash : Event
        data object ShowReplaceEquipmentInstructions : Event
        data object ShowResetCountdown : Event
        data object ShowReorderEquipmentInfo : Event
        data class LaunchActivity(val className: Class<*>) : Event
        data class ShowPatientErrorDialog(val data: ErrorMessage) : Event
    }

    data class UiModel(
        val isLoading: Boolean,
        val imageUrl: String,
        @param:DrawableRes val placeholderImageRes: Int,
        val name: String,
        val manufacturer: String,
        val reorderState: ReorderState,
        val introMessageCardState: IntroMessageCardState,
        val showReorderMessageCard: Boolean,
        val showReplaceMessageCard: Boolean,
        val components: ImmutableList<MaskComponentModel>,
        val datePickerState: DatePickerState,
    ) {

        /**
         * Estimated holds an already formatted String rather than a LocalDate, so formatting
         * happens before this state is built.
         */
        sealed interface ReorderState {
            data object Unknown : ReorderState
            data object Loading : ReorderState
            data class Estimated(val date: String) : ReorderState
        }

        sealed interface IntroMessageCardState {
            data object None : IntroMessageCardState

            data object Secondary : IntroMessageCardState

            /**
             * The two Primary variants differ only in the string resource they pass as resId.
             */
            sealed class Primary(@param:StringRes val resId: Int) : IntroMessageCardState {
                data object NewUser : Primary(R.string.mask_patientFacingName)
                data object ExistingUser : Primary(R.string.mask_replacementMessageCard_primaryMessage)
            }
        }

        /**
         * Hidden means no picker is shown. Every other variant carries the date the picker opens
         * on, and ComponentReplacedDate also records which component the chosen date applies to.
         */
        sealed interface DatePickerState {
            data object Hidden : DatePickerState
            data class ReorderDate(val initialDate: LocalDate) : DatePickerState
            data class LastOrderDate(val initialDate: LocalDate) : DatePickerState
            data class ComponentReplacedDate(val componentType: ComponentType, val initialDate: LocalDate) : DatePickerState
        }

        @Immutable
        sealed class MaskComponentModel(
            open val componentType: ComponentType,
            open val imageUrl: String,
            @param:DrawableRes open val placeholderImageRes: Int,
            open val name: String,
        ) {
            data class Loading(
                override val componentType: ComponentType,
                override val imageUrl: String,
                @param:DrawableRes override val placeholderImageRes: Int,
                override val name: String,
            ) : MaskComponentModel(componentType, imageUrl, placeholderImageRes, name)

            /**
             * Only Data carries a Lifespan, so code that needs lifespan must first check for this
             * variant.
             */
            data class Data(
                override val componentType: ComponentType,
                override val imageUrl: String,
                @param:DrawableRes override val placeholderImageRes: Int,
                override val name: String,
                val lifespan: Lifespan,
            ) : MaskComponentModel(componentType, imageUrl, placeholderImageRes, name)

            data class Unknown(
                override val componentType: ComponentType,
                override val imageUrl: String,
                @param:DrawableRes override val placeholderImageRes: Int,
                override val name: String,
            ) : MaskComponentModel(componentType, imageUrl, placeholderImageRes, name)
        }
    }
}
