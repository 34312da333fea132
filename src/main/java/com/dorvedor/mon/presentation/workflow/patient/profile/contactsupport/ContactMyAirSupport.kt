/*
 * Defines the state and outputs of the contact-support form. UiModel has three drop-downs, the
 * description and visibility flags. Dialog is either resource-based or plain text, and Event is a
 * one-shot signal to open a support article or report a sent request. The activity renders UiModel
 * and reacts to each Event.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

/** The contact-support screen's model, its dialogs and its events. */
object ContactMyAirSupport {
    data class UiModel(
        val isLoading: Boolean,
        val dialog: Dialog?,
        val categoryDropDown: DropDownData,
        val subCategoryDropDown: DropDownData,
        val questionDropDown: DropDownData,
        val description: String?,
        val isDescriptionEnabled: Boolean,
        val showHealthProvider: Boolean,
        val showSupportArticle: Boolean,
        val isSubmitEnabled: Boolean,
    ) {
        /** A drop-down: its options (string resources' names), whether it is enabled, and the option chosen. */
        data class DropDownData(
            val optionsStringKeys: ImmutableList<String>,
            val enabled: Boolean,
            val selectedIndex: Int = 0,
        ) {
            /**
             * Requires selectedIndex inside optionsStringKeys; for options [a, b] and index 1 it
             * gives b, and with the default index 0 the first option is selected.
             */
            val selectedValue: String get() = optionsStringKeys[selectedIndex]

            /** This drop-down with the values given; a null one stays as it is. */
            fun update(index: Int?, options: ImmutableList<String>?, enabled: Boolean?) =
                copy(optionsStringKeys = options ?: optionsStringKeys, enabled = enabled ?: this.enabled, selectedIndex = index ?: selectedIndex)
        }

        companion object {
            /**
             * The starting model: nothing loading or shown, every drop-down set to the same data,
             * the description empty and disabled, and submit off.
             */
            fun empty(dropDownData: DropDownData) = UiModel(
                isLoading = false,
                dialog = null,
                categoryDropDown = dropDownData,
                subCategoryDropDown = dropDownData,
                questionDropDown = dropDownData,
                description = null,
                isDescriptionEnabled = false,
                showHealthProvider = false,
                showSupportArticle = false,
                isSubmitEnabled = false,
            )
        }
    }

    sealed interface Dialog {
        /**
         * Both texts are string resource ids, resolved only when the dialog is drawn.
         */
        data class ResourceMessage(@StringRes val title: Int, @StringRes val message: Int) : Dialog
        /**
         * Either text may be null, and that part of the dialog is then left out.
         */
        data class StringMessage(val title: String?, val message: String?) : Dialog
    }

    sealed interface Event {
        /** Opens the support article [position] of [jsonFile]. */
        data class ReadNow(val jsonFile: String, val position: Int) : Event
        data object ContactSupportSuccess : Event
    }
}
