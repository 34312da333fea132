/*
 * Handles a date-of-birth pick by storing it on the shared model, setting the error flag when the
 * age check fails, and only then triggering required-field validation, so that step sees both
 * updates.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.runtime.MutableState
import com.dorvedor.mon.data.objects.validateDateOfBirth
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeViewModel.AboutMeDataUiModel
import java.time.LocalDate

internal class AboutMeDateOfBirthChanged(
    private val aboutMeDataUiModel: AboutMeDataUiModel,
    private val ageLimit: Int,
    private val onValidateRequiredFields: () -> Unit,
    private val dateOfBirthError: MutableState<Boolean>,
) : (LocalDate) -> Unit {
    override fun invoke(it: LocalDate) {
        aboutMeDataUiModel.aboutMeData.dateOfBirth = it
        dateOfBirthError.value = !it.validateDateOfBirth(ageLimit)
        onValidateRequiredFields()
    }
}
