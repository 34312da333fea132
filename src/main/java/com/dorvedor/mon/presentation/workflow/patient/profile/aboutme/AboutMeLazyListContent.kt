/*
 * Builds the ordered rows of the about-me list inside a LazyListScope. The class is itself a
 * (LazyListScope) -> Unit, so a caller runs it inside a LazyColumn builder. Each row is one
 * lazyListScope.item whose body builds a field object from the shared flags, the UI model and the
 * callbacks, then invokes it with the item scope. Three conditions change the row count: the
 * furigana flag adds two rows, the height-and-weight flag adds two, and a non-empty phone number
 * adds one. Nothing is kept between calls, so every invoke emits rows again from the constructor
 * values.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.dorvedor.appsync.schema.type.Gender
import com.dorvedor.mon.common.measurements.height.HeightInput
import com.dorvedor.mon.common.measurements.weight.WeightInput
import resources.StringResourceUtil

/**
 * Keeps no mutable state of its own. dateOfBirthError and selectedGender are MutableState objects
 * owned by the caller, so any write made through them is seen by that caller too.
 */
internal class AboutMeLazyListContent(
    private val isFuriganaEnabled: Boolean,
    private val isHeightAndWeightSupported: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val onValidateRequiredFields: () -> Unit,
    private val ageLimit: Int,
    private val dateOfBirthError: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val selectedGender: MutableState<Gender?>,
    private val onTimeZoneClicked: () -> Unit,
    private val onHeightChanged: (HeightInput) -> Unit,
    private val stringResourceUtil: StringResourceUtil,
    private val onWeightChanged: (WeightInput) -> Unit,
    private val onChangePasswordClicked: () -> Unit,
    private val onChangeEmailClicked: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Rows appear in call order, so moving a call moves the row on screen. With both flags false
     * and no phone number, 8 items are emitted. With both flags true and a phone number, 13 are
     * emitted.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            AboutMeFirstNameItem(isLoading, isInEditMode, aboutMeDataUiModel, onValidateRequiredFields).invoke(this)
        }
        // The given-name furigana row sits directly after the first-name row. The family-name row
        // below uses the same flag and follows the last-name row.
        if (isFuriganaEnabled) {
            lazyListScope.item {
                AboutMeFuriganaGivenNameItem(isLoading, isInEditMode, aboutMeDataUiModel, onValidateRequiredFields).invoke(this)
            }
        }
        lazyListScope.item {
            AboutMeLastNameItem(isLoading, isInEditMode, aboutMeDataUiModel, onValidateRequiredFields).invoke(this)
        }
        if (isFuriganaEnabled) {
            lazyListScope.item {
                AboutMeFuriganaFamilyNameItem(isLoading, isInEditMode, aboutMeDataUiModel, onValidateRequiredFields).invoke(this)
            }
        }
        // Only this row receives ageLimit and the dateOfBirthError state.
        lazyListScope.item {
            AboutMeDateOfBirthField(
                aboutMeDataUiModel,
                ageLimit,
                isLoading,
                isInEditMode,
                dateOfBirthError,
                onValidateRequiredFields
            ).invoke(this)
        }

        // Only this row receives focusManager and the selectedGender state.
        lazyListScope.item {
            AboutMeGenderField(
                isLoading,
                isInEditMode,
                focusManager,
                selectedGender,
                aboutMeDataUiModel,
                onValidateRequiredFields
            ).invoke(this)
        }

        lazyListScope.item {
            AboutMeTimeZoneField(aboutMeDataUiModel, isLoading, isInEditMode, onTimeZoneClicked).invoke(this)
        }

        // Height and weight rows are added or left out together. Unlike the name rows, they take
        // isInEditMode before isLoading, so keep each constructor's own argument order when
        // editing.
        if (isHeightAndWeightSupported) {
            lazyListScope.item {
                AboutMeHeightField(
                    aboutMeDataUiModel,
                    isInEditMode,
                    isLoading,
                    onHeightChanged,
                    onValidateRequiredFields,
                    stringResourceUtil,
                ).invoke(this)

            }
            lazyListScope.item {
                AboutMeWeightField(
                    aboutMeDataUiModel,
                    isInEditMode,
                    isLoading,
                    onWeightChanged,
                    onValidateRequiredFields,
                    stringResourceUtil
                ).invoke(this)
            }
        }

        // AboutMeScreenItem is passed straight in as the item content, so it gets none of this
        // class's flags, model or callbacks.
        lazyListScope.item(content = AboutMeScreenItem)

        lazyListScope.item {
            AboutMeChangePasswordItem(isInEditMode, isLoading, onChangePasswordClicked).invoke(this)
        }

        lazyListScope.item {
            AboutMeChangeEmailItem(isLoading, isInEditMode, aboutMeDataUiModel, onChangeEmailClicked).invoke(this)
        }

        // isNullOrEmpty treats null and "" the same, so the phone row is left out in both cases.
        // Any other string adds the row, even one made only of spaces.
        if (!aboutMeDataUiModel.aboutMeData.phoneNumber.isNullOrEmpty()) {
            lazyListScope.item {
                AboutMePhoneNumberItem(isLoading, isInEditMode, aboutMeDataUiModel).invoke(this)
            }
        }

    }
}
