/*
 * Forwards a card button's action and smart-coaching data to the listener. This happens only for a
 * card that appears in some section of the dashboard's current successful state.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui

import com.dorvedor.mon.data.model.dashboard.DashboardData
import com.dorvedor.mon.data.model.dashboard.card.Card
import com.dorvedor.mon.data.model.dashboard.card.OnActionListener
import com.dorvedor.mon.data.model.dashboard.card.SmartCoachingData
import com.dorvedor.remote.RemoteStatus
import kotlinx.coroutines.flow.StateFlow

/** Hands a tapped button of a card the dashboard shows to [listener], with the card's smart-coaching data. */
class CardActionHandler(private val dashboardUpdates: StateFlow<RemoteStatus<DashboardData>>, private val listener: OnActionListener) {
    fun onButton(card: Card, button: Card.Button) {
        // Matching uses equals across every section's cards. While the dashboard is loading or has
        // failed, or after the card has left it, the tap is ignored.
        val shown = (dashboardUpdates.value as? RemoteStatus.Success)?.statusData?.data?.sections.orEmpty().any { card in it.cards }
        if (shown) listener.onAction(button.action, SmartCoachingData(card.smartCoachingId, button.smartCoachingButtonType))
    }
}
