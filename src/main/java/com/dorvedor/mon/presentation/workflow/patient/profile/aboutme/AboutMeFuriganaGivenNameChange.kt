package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

/**
 * Stores each new furigana given name in the shared about-me data first and only then calls
 * onValidateRequiredFields, so validation reads the new value.
 */
class AboutMeFuriganaGivenNameChange(
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        aboutMeDataUiModel.aboutMeData.furiganaGivenName = value
        onValidateRequiredFields()
    }
}
