package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import android.app.Application
import base.BaseViewModel
import kotlinx.collections.immutable.ImmutableList
import model.DualPickerSelection

internal class MyOptionsViewModel(
    app: Application,
) : BaseViewModel<MyOptionsRepository>(app, MyOptionsRepository(app)) {

    data class UiModel(
        val isLoading: Boolean = false,
        val isModified: Boolean,
        val ptcsState: PtcsState,
        val bottomSheetState: BottomSheetState,
        val dialog: Dialog,
        val userExperience: UserExperience,
        val sections: ImmutableList<Section>
    ) {
        data class MyOptionsContentDescription constructor(
            val titleStringKey: String,
            val content: Any?,
            val recommendation: Any?
        )

        data class Section(
            val topChartContentDescription: MyOptionsContentDescription?,
            val leftGroup: ControlGroup?,
            val rightGroup: ControlGroup?
        ) {
            /**
             * ControlGroup is a plain class, so equality is by reference. Two UiModels holding
             * groups with the same type and isLive still compare unequal unless they share the
             * instance.
             */
            class ControlGroup(
                val type: Control.Type,
                val isLive: Boolean
            ) {
                /**
                 * Control also compares by reference, and its label key is private, so code
                 * outside it cannot read or match on it.
                 */
                class Control(private val labelStringKey: String) {
                    sealed interface Type {
                        /**
                         * Nothing here checks that selectedIndex falls inside items, including
                         * when items is empty.
                         */
                        data class Picker(val items: ImmutableList<Item>, val selectedIndex: Int) : Type {
                            data class Item(val labelStringKey: String, val value: Any?)
                        }

                        /**
                         * Each selected index pairs with the list of the same name, and neither is
                         * range-checked here.
                         */
                        data class DecimalPicker(
                            val valuesUnits: ImmutableList<Int>,
                            val valuesDecimals: ImmutableList<Int>,
                            val selectedIndexUnits: Int,
                            val selectedIndexDecimal: Int
                        ) : Type

                        data class DualPicker(
                            val leftItem: Item,
                            val rightItem: Item,
                            val dualPickerSelection: DualPickerSelection
                        ) : Type {
                            data class Item(val labelStringKey: String, val value: Any?)
                        }

                        data object Toggle : Type
                    }
                }
            }
        }

        sealed interface UserExperience {
            data class Structured(
                val structureType: StructureType,
                val selectedControl: Section.ControlGroup.Control?
            ) : UserExperience {
                enum class StructureType { Grid, List }
            }

            data object Flat : UserExperience
        }
    }

}
