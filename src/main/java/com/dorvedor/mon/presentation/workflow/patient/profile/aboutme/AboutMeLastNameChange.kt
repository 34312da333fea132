package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

/**
 * Assigns each new last name to the shared about-me data, then calls onValidateRequiredFields so
 * validation checks the updated field.
 */
class AboutMeLastNameChange(
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        aboutMeDataUiModel.aboutMeData.lastName = value
        onValidateRequiredFields()
    }
}
