/*
 * Decides whether a control condition holds by applying one operator to two untyped values.
 * Ordering operators compare numbers after toBigDecimal widening and other Comparable pairs
 * through compareTo, and return false for any pair they cannot order.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.usecase

import com.dorvedor.mon.data.model.devicecontrol.MyOptions

class EvaluateMyOptionsUseCase {

    operator fun invoke(lhs: Any?, operator: MyOptions.Section.ControlGroup.Control.Condition.Operator, rhs: Any?): Boolean = when (operator) {
        // The right side is the regex and must match the whole left text; a null side becomes the
        // text "null", and an invalid pattern throws PatternSyntaxException.
        MyOptions.Section.ControlGroup.Control.Condition.Operator.MATCHES -> rhs.toString().toPattern().matcher(lhs.toString()).matches()
        MyOptions.Section.ControlGroup.Control.Condition.Operator.EQUALS -> lhs == rhs
        MyOptions.Section.ControlGroup.Control.Condition.Operator.GREATER_THAN -> when {
            // Both sides are rounded to one decimal place first, so Int 3 equals Double 3.0, and
            // 4.25 becomes 4.3, which is not greater than 4.3.
            lhs is Number && rhs is Number -> lhs.toBigDecimal() > rhs.toBigDecimal()
            // A null from compareOrNull counts as false.
            lhs is Comparable<*> && rhs is Comparable<*> -> compareOrNull(lhs, rhs)?.let { it > 0 } == true
            else -> false
        }

        MyOptions.Section.ControlGroup.Control.Condition.Operator.LESS_THAN -> when {
            lhs is Number && rhs is Number -> lhs.toBigDecimal() < rhs.toBigDecimal()
            lhs is Comparable<*> && rhs is Comparable<*> -> compareOrNull(lhs, rhs)?.let { it < 0 } == true
            else -> false
        }

        MyOptions.Section.ControlGroup.Control.Condition.Operator.GREATER_THAN_OR_EQUAL_TO -> when {
            lhs is Number && rhs is Number -> lhs.toBigDecimal() >= rhs.toBigDecimal()
            lhs is Comparable<*> && rhs is Comparable<*> -> compareOrNull(lhs, rhs)?.let { it >= 0 } == true
            else -> false
        }

        MyOptions.Section.ControlGroup.Control.Condition.Operator.LESS_THAN_OR_EQUAL_TO -> when {
            lhs is Number && rhs is Number -> lhs.toBigDecimal() <= rhs.toBigDecimal()
            lhs is Comparable<*> && rhs is Comparable<*> -> compareOrNull(lhs, rhs)?.let { it <= 0 } == true
            else -> false
        }

    }

    /**
     * A String against a Date makes compareTo throw ClassCastException, which becomes null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compareOrNull(lhs: Comparable<*>, rhs: Any): Int? = try {
        (lhs as Comparable<Any>).compareTo(rhs)
    } catch (e: ClassCastException) {
        null
    }
}
