package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.dorvedor.remote.patient.model.GenderRemote
import height.HeightUiModel
import weight.WeightUiModel
import resources.StringResourceUtil

/**
 * Builds the About Me rows into a LazyListScope. It is applied as LazyColumn content, and the
 * order of the calls below sets the on-screen order.
 */
private class AboutMeLazyListContent(
    private val isFuriganaEnabled: Boolean,
    private val isHeightAndWeightSupported: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val onValidateRequiredFields: () -> Unit,
    private val ageLimit: Int,
    private val dateOfBirthError: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val selectedGender: MutableState<GenderRemote>,
    private val onTimeZoneClicked: () -> Unit,
    private val onHeightChanged: (HeightUiModel) -> Unit,
    private val stringResourceUtil: StringResourceUtil,
    private val onWeightChanged: (WeightUiModel) -> Unit,
    private val onChangePasswordClicked: () -> Unit,
    private val onChangeEmailClicked: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are added without keys, so Compose tracks them by position. A conditional row that
        // appears or disappears shifts every row after it.
        lazyListScope.item {
            aboutMeItem1(isLoading, isInEditMode, aboutMeDataUiModel, onValidateRequiredFields)
        }
        // Furigana rows interleave: item2 follows item1 and item4 follows item3. With the flag
        // off, both are skipped and item1 sits directly above item3.
        if (isFuriganaEnabled) {
            lazyListScope.item {
                aboutMeItem2(isLoading, isInEditMode, aboutMeDataUiModel, onValidateRequiredFields)
            }
        }
        lazyListScope.item {
            aboutMeItem3(isLoading, isInEditMode, aboutMeDataUiModel, onValidateRequiredFields)
        }
        if (isFuriganaEnabled) {
            lazyListScope.item {
                aboutMeItem4(isLoading, isInEditMode, aboutMeDataUiModel, onValidateRequiredFields)
            }
        }
        lazyListScope.item {
            aboutMeItem5(
                ageLimit,
                aboutMeDataUiModel,
                isLoading,
                isInEditMode,
                dateOfBirthError,
                onValidateRequiredFields
            )
        }

        lazyListScope.item {
            aboutMeItem6(
                isLoading,
                isInEditMode,
                focusManager,
                selectedGender,
                aboutMeDataUiModel,
                onValidateRequiredFields
            )
        }

        lazyListScope.item {
            aboutMeItem7(aboutMeDataUiModel, isLoading, isInEditMode, onTimeZoneClicked)
        }

        // Height and weight rows are added together or not at all.
        if (isHeightAndWeightSupported) {
            lazyListScope.item {
                aboutMeItem8(
                    aboutMeDataUiModel,
                    isInEditMode,
                    isLoading,
                    onHeightChanged,
                    onValidateRequiredFields,
                    stringResourceUtil,
                )

            }
            lazyListScope.item {
                aboutMeItem9(
                    aboutMeDataUiModel,
                    isInEditMode,
                    isLoading,
                    onWeightChanged,
                    onValidateRequiredFields,
                    stringResourceUtil
                )
            }
        }

        // This header sits between the profile rows above and the password, email and phone rows
        // below.
        lazyListScope.item {
            aboutMeSectionHeader()
        }

        lazyListScope.item {
            aboutMeItem10(isInEditMode, isLoading, onChangePasswordClicked)
        }

        lazyListScope.item {
            aboutMeItem11(isLoading, isInEditMode, aboutMeDataUiModel, onChangeEmailClicked)
        }

        // Both a null and an empty phone number leave out this final row.
        if (!aboutMeDataUiModel.aboutMeData.phoneNumber.isNullOrEmpty()) {
            lazyListScope.item {
                aboutMeItem12(isLoading, isInEditMode, aboutMeDataUiModel)
            }
        }

    }
}
