/*
 * Defines the equipment screen's types: Actions the UI reports, one-shot Events for it to carry
 * out, and the UiModel it renders, together with checks on MyEquipmentData for replacement,
 * resupply and Bluetooth status. Each menu item pairs a label resource with the Action it stands
 * for, so picking an item needs no further mapping. Event.ConfirmDisconnect and
 * Action.DisconnectConfirmed both wrap a pending Event, so a confirmation round trip can hand back
 * the Event that was waiting on it. The checks keep no state; only needsResupply reads the current
 * date.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentType
import java.time.LocalDate
import com.dorvedor.appsync.schema.type.DeviceSeries
import com.dorvedor.mon.presentation.ui.dawn.DawnChatModalState
import com.dorvedor.mon.presentation.ui.base.ErrorMessage

object Equipment {

    /**
     * Epoch day 0, used as the "never" date.
     */
    val NEVER_DATE: LocalDate = LocalDate.ofEpochDay(0)

    /**
     * The action is built from the item's own arguments, so AddMachine(true) always carries
     * MenuAddMachine(true) and the two flags cannot disagree.
     */
    sealed class AddEquipmentMenuItem(@StringRes val textResId: Int, val action: Action) {
        data class AddMachine(val unPairDevice: Boolean) :
            AddEquipmentMenuItem(R.string.equipment_menu_device_item, Action.MenuAddMachine(unPairDevice))
        data object AddMask :
            AddEquipmentMenuItem(R.string.equipment_menu_mask_item, Action.MenuAddMask)
    }

    sealed interface AddEquipmentMenuState {
        /**
         * Visible keeps its item list while expanded is false, so toggling expansion only copies
         * this value and leaves the items as they are.
         */
        data class Visible(val expanded: Boolean, val menuItems: ImmutableList<AddEquipmentMenuItem>) : AddEquipmentMenuState
        data object Hidden : AddEquipmentMenuState
    }

    sealed interface Action {
        data object Menu : Action
        data object MenuAddMask : Action
        data class MenuAddMachine(val unPairDevice: Boolean) : Action

        data object Mask : Action
        data object Machine : Action

        data object StatusInfo : Action

        data object DeviceControl : Action

        data object DawnLaunch : Action
        data object DawnDismissed : Action
        data object DawnNoBrowserFound : Action
        data object DawnNoInternet : Action
        /**
         * Carries back the Event held by Event.ConfirmDisconnect once the user confirms.
         */
        data class DisconnectConfirmed(val pendingEvent: Event) : Action

        // Reorder reminder action
        data object ReorderLearnMore : Action
        data object ReorderReset : Action
        data class ReorderResetDate(val date: LocalDate) : Action
        data object DateCancel : Action

        // Replace equipment
        data object ReplaceReset : Action
        data object ReplaceViewInstructions : Action

        // Reset notifications
        data object ResetCountdown : Action

        data object PairBluetooth : Action

        data object UpdateMask : Action
        data class UpdateMachine(val unPairDevice: Boolean) : Action
    }

    data class BluetoothState(
        val isReady: Boolean,
        val isPaired: Boolean,
    )

    sealed interface Event {
        /**
         * pendingEvent is the Event held back until confirmation and returned inside
         * Action.DisconnectConfirmed.
         */
        data class ConfirmDisconnect(val pendingEvent: Event) : Event
        data class ShowPtaCard(val notification: Notification) : Event
        data class ShowPatientErrorDialog(val data: ErrorMessage) : Event
        data object ShowReorderEquipmentInfo : Event
        data object ShowReplaceEquipmentInstructions : Event
        data object ShowResetCountdown : Event
        data object NoBrowserFound : Event
        data object NoInternet : Event
        data object UpdateMask : Event
        /**
         * className is the Class object of the activity to start, not a name string.
         */
        data class LaunchActivity(val className: Class<*>) : Event
        data object PairBluetooth : Event
        data class AddNewEquipment(val equipmentType: EquipmentType) : Event
    }

    data class UiModel(
        val addEquipmentMenuState: AddEquipmentMenuState,
        val deviceControlData: DeviceControlData,
        val equipmentDetails: EquipmentDetails,
        val dawnChatModalState: DawnChatModalState,
        val isDawnChatEnabled: Boolean,
        val datePickerState: DatePickerState,
    ) {
        data class DeviceControlData(val isDeviceControlEnabled: Boolean)

        sealed interface DatePickerState {
            data object Hidden : DatePickerState
            /**
             * initialDate seeds the picker; a chosen date comes back as Action.ReorderResetDate
             * and a dismissal as Action.DateCancel.
             */
            data class ReorderDate(val initialDate: LocalDate) : DatePickerState
        }

        sealed class EquipmentDetails {
            data class InformationData(
                val mask: MyEquipmentData.Mask?,
                val machineData: MachineData,
            ) : EquipmentDetails() {
                /**
                 * updateMachineAction is stored ready-made so the update button sends the
                 * unPairDevice flag exactly as the state was built.
                 */
                data class MachineData(
                    val fgDevice: MyEquipmentData.FgDevice?,
                    val isBluetoothConnected: Boolean,
                    val showPairBluetoothButton: Boolean,
                    val updateMachineAction: Action.UpdateMachine,
                )
            }

            data class StatusData(
                val showReorderMessageCard: Boolean,
                val showReplaceMessageCard: Boolean,
                val showUnlockEquipmentMessageCard: Boolean,
                val maskData: StatusDetailData?,
                val machineData: StatusDetailData?,
                val isResetCountdownEnabled: Boolean,
            ) : EquipmentDetails() {
                data class StatusDetailData(
                    val imageUrl: String,
                    val placeholderImageRes: Int,
                    val name: String,
                    val componentData: ImmutableList<EquipmentComponentData>,
                )
            }
        }
    }

    fun MyEquipmentData.anyComponentNeedsReplacement(): Boolean {
        // The mask is checked only when no device component is due, because || stops at the first
        // true.
        return anyFgDeviceComponentNeedsReplacement() || anyMaskComponentNeedsReplacement()
    }

    fun MyEquipmentData.anyFgDeviceComponentNeedsReplacement(): Boolean {
        // Only the last device's components count, and a component without replacementInfo is
        // never due. remainingDays of 0 or less means due: 0 gives true, 1 gives false. A missing
        // device or component list gives false.
        return getLastDevice()?.fgDeviceComponents?.any { it.replacementInfo != null && it.replacementInfo.remainingDays <= 0 } ?: false
    }

    fun MyEquipmentData.anyMaskComponentNeedsReplacement(): Boolean {
        // Uses the same rule as the device check, applied to the last mask's components.
        return getLastMask()?.maskComponents?.any { it.replacementInfo != null && it.replacementInfo.remainingDays <= 0 } ?: false
    }

    fun canPairBluetooth(fgDevice: MyEquipmentData.FgDevice?, bluetoothState: BluetoothState): Boolean {
        // A null fgDevice yields a null series, which is not air11, so the result is false.
        // Otherwise the result is true only for an air11 that is not yet paired.
        return fgDevice?.deviceSeries == DeviceSeries.air11 &&
            !bluetoothState.isPaired
    }

    fun isBluetoothConnected(fgDevice: MyEquipmentData.FgDevice?, bluetoothState: BluetoothState): Boolean {
        // All three must hold: an air11 device, a ready adapter state and a pairing. For example,
        // isPaired true with isReady false gives false.
        return fgDevice?.deviceSeries == DeviceSeries.air11 &&
            bluetoothState.isReady && bluetoothState.isPaired
    }

    fun MyEquipmentData.needsResupply(): Boolean =
        this.resupplyInfo?.dueDate?.let { it <= LocalDate.now() } ?: false

    /** The checks above in the form of the equipment screens' calls: the equipment first. */
    @JvmName("needsResupplyOf")
    fun needsResupply(equipmentData: MyEquipmentData): Boolean = equipmentData.needsResupply()

    /**
     * JvmName is needed because a top-level extension and a plain function taking the same
     * receiver type compile to the same JVM signature and would clash.
     */
    @JvmName("anyFgDeviceComponentNeedsReplacementOf")
    fun anyFgDeviceComponentNeedsReplacement(equipmentData: MyEquipmentData): Boolean = equipmentData.anyFgDeviceComponentNeedsReplacement()

    @JvmName("anyMaskComponentNeedsReplacementOf")
    fun anyMaskComponentNeedsReplacement(equipmentData: MyEquipmentData): Boolean = equipmentData.anyMaskComponentNeedsReplacement()
}
