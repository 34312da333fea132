/*
 * Holds the immutable state types for a five-step reorder entry flow. ReorderEntryState carries
 * the selected items with their HCPCS reason choices, the address choice, and the insurance
 * editing mode. Screen lists the steps in order, and UiModel's bottom bar takes its step counter
 * from that order. EMPTY and INITIAL are the starting values, and the field enums name the
 * editable address and insurance inputs.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.entry

internal class InternalReorderEntry {

  data class ReorderEntryState(
    val rapidOrderKey: String,
    val items: List<ItemState>,
    val addressSelection: AddressSelection,
    val existingAddress: String?,
    val stateOptions: List<StateOption>,
    val enteredAddress: EnteredAddressState,
    val insuranceEditMode: InsuranceEditMode,
  ) {

    enum class AddressSelection {
      EXISTING,
      NEW
    }

    /**
     * Every field defaults to blank and stateKey to null, so EnteredAddressState() is an empty
     * form; EMPTY uses it that way.
     */
    data class EnteredAddressState(
      val address1: String = "",
      val address2: String = "",
      val city: String = "",
      val stateKey: String? = null,
      val zip: String = "",
    )

    data class ItemState(
      val itemKey: String,
      val name: String,
      val description: String,
      val quantity: Int,
      val isSelected: Boolean,
      val hcpcs: List<HcpcState>,
    )

    data class HcpcState(
      val code: String,
      val typeName: String?,
      val replacementReasons: List<String>,
      val isRequired: Boolean,
      val selectedReplacementReason: String?,
    )

    /**
     * Entry and Confirmation both carry the editing data and the entered insurance, so either can
     * hold the form values. Confirmation also adds the primary insurance name and a YES/NO
     * selection.
     */
    sealed interface InsuranceEditMode {
      data object None: InsuranceEditMode

      data class Entry(
        val primaryInsuranceEditing: RapidOrderData.PrimaryInsuranceEditing,
        val enteredInsurance: EnteredInsuranceState,
      ): InsuranceEditMode

      data class Confirmation(
        val primaryInsuranceName: String,
        val insuranceSelection: InsuranceSelection,
        val primaryInsuranceEditing: RapidOrderData.PrimaryInsuranceEditing,
        val enteredInsurance: EnteredInsuranceState,
      ): InsuranceEditMode

    }

    data class EnteredInsuranceState(
      val name: String = "",
      val memberId: String = "",
      val groupId: String = "",
      val phoneNumber: String = "",
    )

    data class StateOption(
      val key: String,
      val display: String,
    )

    enum class InsuranceSelection {
      YES,
      NO
    }

    companion object {
      /**
       * Starts with EXISTING selected even though existingAddress is null and there are no items
       * or state options.
       */
      val EMPTY = ReorderEntryState(
          rapidOrderKey = "",
          items = emptyList(),
          addressSelection = ReorderEntryState.AddressSelection.EXISTING,
          existingAddress = null,
          stateOptions = emptyList(),
          enteredAddress = EnteredAddressState(),
          insuranceEditMode = InsuranceEditMode.None,
      )
    }
  }

  /**
   * Declaration order matters because INITIAL derives its step counter from ordinal and
   * entries.size. List gives step 1 of 5, so adding or reordering entries changes every step
   * number.
   */
  enum class Screen(val route: String) {
    List("list"),
    Reason("reason"),
    ShippingAddress("shipping_address"),
    Insurance("insurance"),
    Review("review");
  }

  data class UiModel(
    val isLoading: Boolean,
    val bottomBarState: BottomBarState,
    val showCancelDialog: Boolean,
    val equipmentSupportSheetState: EquipmentSupportSheetState,
  ) {

    data class BottomBarState(
      val nextButton: NextButton,
      val isNextEnabled: Boolean,
      val showBackButton: Boolean,
      val isBackEnabled: Boolean = true,
      val showHeaderText: Boolean = false,
      val currentStep: Int,
      val totalSteps: Int,
    )

    companion object {
      val INITIAL = UiModel(
        isLoading = false,
        bottomBarState = BottomBarState(
          nextButton = NextButton.NEXT,
          isNextEnabled = false,
          showBackButton = false,
          isBackEnabled = false,
          currentStep = Screen.List.ordinal + 1,
          totalSteps = Screen.entries.size
        ),
        showCancelDialog = false,
        equipmentSupportSheetState = EquipmentSupportSheetState.Hidden
      )
    }

    sealed interface EquipmentSupportSheetState {
      data object Hidden: EquipmentSupportSheetState
      /**
       * Shown is a plain class rather than a data object, so two Shown instances are never equal;
       * each new instance counts as a change.
       */
      class Shown: EquipmentSupportSheetState
    }

    enum class NextButton {
      NEXT,
      REVIEW_ORDER,
      PLACE_ORDER,
    }
  }

  /**
   * Five constants, matching the five fields of EnteredAddressState.
   */
  enum class AddressField {
    STREET1,
    STREET2,
    CITY,
    STATE_KEY,
    POSTAL_CODE,
  }

  /**
   * Four constants, matching the four fields of EnteredInsuranceState.
   */
  enum class InsuranceField {
    NAME,
    MEMBER_ID,
    GROUP_ID,
    PHONE_NUMBER,
  }
}
