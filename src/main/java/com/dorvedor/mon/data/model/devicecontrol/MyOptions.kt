/*
 * Models the My Options description: a free-form state map plus a tree of sections, groups and
 * controls that address it by key paths. Conditions compare operands that may be state paths or
 * literals, and each ConditionAction pairs a list of them with steps that update values, convert
 * temperatures or round. Controls react through their onSync and onChange lists, and NodeMetadata
 * links a cloud setting name to its control and to its place in the state.
 */
package com.dorvedor.mon.data.model.devicecontrol

/**
 * The machine's comfort settings as My Options shows them (the asset FGSettings/fg_settings-v*.json):
 * the state ("FGState", the machine's settings as read; "UIState", what the controls show), the
 * sections of controls with their rules, and what is left out when the settings are written.
 */
data class MyOptions(
    val state: Map<String, Any?>,
    val sections: List<Section>,
    val validation: Validation,
    val nodeMetadata: List<NodeMetadata>?,
) {
    data class Validation(val excludeNodesOnSet: List<String>)

    /** Where a setting named by the cloud (a recommendation's key) stands in the state, and its control. */
    data class NodeMetadata(val cloudId: String, val controlId: String, val fgStateKeyPath: String)

    data class Section(val title: String, val controlGroups: List<ControlGroup>) {
        data class ControlGroup(val descriptionKey: String?, val controls: List<Control>) {
            /**
             * The fields ending in KeyPath address values in MyOptions.state; onSync and onChange
             * are always present, while the hide and disable lists may be null.
             */
            data class Control(
                val id: String,
                val label: String,
                val type: Type,
                val valueKeyPath: String,
                val descriptionKeyPath: String?,
                val recommendationKeyPath: String?,
                val pickerItemsKeyPath: String?,
                val decimalRange: List<DecimalPickerRangeCondition>?,
                val subcontrols: List<String>?,
                val onSync: List<ConditionAction>,
                val onChange: List<ConditionAction>,
                val disableIfAll: List<Condition>?,
                val disableIfAny: List<Condition>?,
                val hideIfAll: List<Condition>?,
                val hideIfAny: List<Condition>?,
            ) {
                enum class Type { PICKER, TOGGLE, DECIMAL_PICKER }

                /** "lhs op rhs"; an operand "$.a.b" is the state's value at a.b, any other is itself. */
                data class Condition(val lhs: Any?, val op: Operator, val rhs: Any?) {
                    enum class Operator { MATCHES, EQUALS, GREATER_THAN, LESS_THAN, GREATER_THAN_OR_EQUAL_TO, LESS_THAN_OR_EQUAL_TO }
                }

                data class ConditionAction(val conditions: List<Condition>, val thenDo: List<ThenDo>)

                /**
                 * The values are Any? because the JSON may hold a number, text or boolean;
                 * controlId names the control the step belongs to.
                 */
                data class ThenDo(
                    val action: Action,
                    val keyPath: String?,
                    val newValue: Any?,
                    val celsiusValue: Any?,
                    val fahrenheitValue: Any?,
                    val roundToNearestStep: Double?,
                    val controlId: String,
                ) {
                    enum class Action { UPDATE_VALUE, UPDATE_VALUE_CONVERT_TO_FAHRENHEIT, UPDATE_VALUE_CONVERT_TO_CELSIUS, ROUND_TO_NEAREST_STEP, PROCESS_ON_SYNC }
                }

                data class DecimalPickerRangeCondition(val conditions: List<Condition>, val thenRange: ThenRange) {
                    /**
                     * min and max are Any?, like Condition's operands, while precision and
                     * decimalStep are whole numbers.
                     */
                    data class ThenRange(val precision: Int, val min: Any?, val max: Any?, val decimalStep: Int)
                }
            }
        }
    }
}
