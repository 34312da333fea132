/*
 * Supplies the first-name field's length filter and its change handler, which writes into the
 * shared UI model and then reruns validation.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import strings.StringUtils

/** Limits the first name to 50 using StringUtils.limitLength. */
object AboutMeFirstNameFilter : (String) -> String {
    override fun invoke(text: String): String = StringUtils.limitLength(50, text)
}

/**
 * Mutates the model's AboutMeData in place, so everything holding that AboutMeDataUiModel sees the
 * new name.
 */
class AboutMeFirstNameChange(
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit
) : Function1<String, Unit> {
    /** The name is written to the model before validation runs, so the check sees the new value. */
    override fun invoke(value: String) {
        aboutMeDataUiModel.aboutMeData.firstName = value
        onValidateRequiredFields()
    }
}
