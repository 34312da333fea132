package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import Oh.b_2
import annotations.MetadataAnnotation
import base.BaseViewModel

class MyOptionsViewModel(
    repository: MyOptionsRepository,
) : BaseViewModel<MyOptionsRepository>(repository) {

    /**
     * bottomSheetState is the only field with a default, so a constructor call that omits it
     * starts as Dismissed.
     */
    data class UiModel(
        val isLoading: Boolean,
        val isModified: Boolean,
        val ptcsState: PtcsState,
        val bottomSheetState: BottomSheetState = BottomSheetState.Dismissed,
        val dialog: Dialog?,
        val userExperience: UserExperience,
        val sections: b_2<Section>,
    ) {
        data class Section(
            val titleStringKey: String,
            val controlGroups: b_2<ControlGroup>,
        ) {
            data class ControlGroup(
                val controls: b_2<Control>,
                val descriptionKey: String?,
            ) {
                /**
                 * lastSyncedValue is typed Any?, so readers must check its runtime type before
                 * use. subcontrols can be null as well as empty, and both cases need handling.
                 */
                data class Control(
                    val id: String,
                    val isEnabled: Boolean,
                    val labelStringKey: String,
                    @MetadataAnnotation val descriptionStringKey: String?,
                    val description: EducationContent?,
                    val recommendation: EducationContent?,
                    val type: Type,
                    val iconImagePath: String?,
                    val subcontrols: b_2<Control>?,
                    val valueKeyPath: String,
                    val lastSyncedValue: Any?,
                ) {
                    /**
                     * Both keys are nullable, so an instance may hold neither markdown nor media.
                     */
                    data class EducationContent(
                        val markdownStringKey: String?,
                        val mediaStringKey: String?,
                    )
                }
            }
        }
    }

    /**
     * Reading this before its first assignment throws UninitializedPropertyAccessException, so it
     * must be set before any read.
     */
    private lateinit var ptcsState: PtcsState
}
