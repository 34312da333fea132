/*
 * Writes each new furigana family name into the shared about-me data, then runs
 * onValidateRequiredFields so that validation sees the updated value.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

class AboutMeFuriganaFamilyNameChange(
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        aboutMeDataUiModel.aboutMeData.furiganaFamilyName = value
        onValidateRequiredFields()
    }
}
