/*
 * A fun interface, so a lambda can be the listener; each tap delivers the Action with its card's
 * smart-coaching pair, which may be null.
 */
package com.dorvedor.mon.data.model.dashboard.card

/** Told when a card's button is tapped: the action, with the card's smart-coaching data. */
fun interface OnActionListener {
    fun onAction(action: Action, data: SmartCoachingData?)
}

/** The smart-coaching campaign of a card and the button type that was tapped. */
data class SmartCoachingData(val smartCoachingId: String?, val smartCoachingButtonType: String?)
