/*
 * Handles a dropdown pick by scanning every Gender, including $UNKNOWN, for the one whose
 * localized label equals the chosen text; the index argument is not used.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.runtime.MutableState
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeViewModel.AboutMeDataUiModel
import com.dorvedor.appsync.schema.type.Gender
import labels.labelRes
import java.util.NoSuchElementException

internal class GenderSelected(
    private val aboutMeDataUiModel: AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit,
    private val selectedGender: MutableState<Gender?>,
) : (Int, String) -> Unit {
    // Maps the chosen label back to the gender it was built from
    override fun invoke(index: Int, newValue: String) {
        Gender.entries.forEach { gender ->
            val genderStringValue = RMONApplication.getString(gender.labelRes())
            // The first match in declaration order wins, and the model and state are set before
            // validation runs.
            if (genderStringValue == newValue) {
                aboutMeDataUiModel.aboutMeData.gender = gender
                selectedGender.value = gender
                onValidateRequiredFields()
                return
            }
        }
        // Reached only when no Gender label equals newValue, in which case the method throws
        // rather than leaving the selection unchanged.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
