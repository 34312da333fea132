/*
 * Renders the patient dashboard from a UiState: loading text until a result arrives, the error
 * message on failure, and on success a scrolling column of the therapy card and then every card of
 * every section. A when over the Card subtypes draws each card's texts and also yields that card's
 * buttons. Those buttons are then drawn in order, and every tap is passed to onButton with the
 * card and the button, so the caller handles all navigation.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.dashboard.DashboardData
import com.dorvedor.mon.data.model.dashboard.card.Card
import com.dorvedor.presentation.UiState
import theme.AppButton
import theme.ButtonVariant
import theme.LoadingText
import theme.ShareBar

/** The dashboard: the last night's therapy, then each section's cards; a failed read shows its message. */
@Composable
fun DashboardScreen(state: UiState<DashboardData>, therapyCard: Card.TherapyCard, onButton: (Card, Card.Button) -> Unit) {
    // Idle and Loading both fall to the else branch, so anything but Success or Error shows the
    // loading text; an Error with a null message shows an empty text.
    when (state) {
        is UiState.Success -> Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The therapy card comes from its own parameter, not from state, so it is drawn on
            // every success, even when the data or its sections are null.
            TherapyCardView(therapyCard)
            // Cards are keyed by analyticsId, so Compose ties each card's composition to the same
            // card when the list is reordered or grows, rather than to its position.
            state.data?.sections.orEmpty().forEach { section ->
                section.cards.forEach { key(it.analyticsId) { DashboardCard(it, onButton) } }
            }
        }
        is UiState.Error -> Text(state.message.orEmpty(), Modifier.padding(16.dp).testTag("DashboardError"))
        else -> LoadingText(Modifier.padding(32.dp))
    }
}

@Composable
private fun TherapyCardView(card: Card.TherapyCard) = ElevatedCard(Modifier.fillMaxWidth().padding(top = 16.dp).testTag("TherapyCard")) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.dashboard_last_night), style = MaterialTheme.typography.titleMedium)
        // A missing date means there is no therapy night: only the no-data text is shown, and the
        // score and usage are skipped.
        if (card.date == null) {
            Text(stringResource(R.string.dashboard_no_data))
        } else {
            Text(card.date)
            Text(stringResource(R.string.dashboard_score, card.sleepScore ?: 0), style = MaterialTheme.typography.headlineMedium)
            // Usage minutes are split into hours and the remainder, with null read as zero: 425
            // minutes give 7 and 5.
            Text(stringResource(R.string.dashboard_usage, (card.usageMinutes ?: 0) / 60, (card.usageMinutes ?: 0) % 60))
        }
    }
}

@Composable
private fun DashboardCard(card: Card, onButton: (Card, Card.Button) -> Unit) =
    ElevatedCard(Modifier.fillMaxWidth().testTag("card_${card.analyticsId}")) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The when has no else and is used as a value, so it must cover every Card subtype,
            // and each branch must end in that card's buttons.
            val buttons = when (card) {
                is Card.Goal -> {
                    Text(stringResource(R.string.dashboard_goal, card.nightsAchieved, card.numberOfNightsGoal), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.dashboard_goal_hours, card.requiredHoursPerNight))
                    // The fill is nights achieved over the goal, so 3 of 5 gives 0.6; a goal of
                    // zero gives an empty bar instead of a division by zero.
                    ShareBar(if (card.numberOfNightsGoal > 0) card.nightsAchieved.toFloat() / card.numberOfNightsGoal else 0f)
                    listOfNotNull(card.action?.let { Card.Button(stringResource(R.string.dashboard_goal_open), it, null) })
                }
                is Card.Icon -> {
                    Texts(card.header, null, card.body)
                    // Bottom buttons come first, so the first of them becomes the primary button;
                    // the top-right button and the card's own action, labelled with the header,
                    // follow only when present.
                    card.bottomButtons + listOfNotNull(card.topRightButton, card.action?.let { Card.Button(card.header, it, null) })
                }
                is Card.ImageWithContent -> {
                    Texts(card.header, card.subheader, card.body)
                    listOfNotNull(card.primaryButton, card.secondaryButton)
                }
                is Card.Gradient -> {
                    Texts(card.header, null, card.body)
                    listOfNotNull(card.primaryButton, card.secondaryButton, card.topRightButton)
                }
                is Card.Progress -> {
                    Texts(card.title ?: card.header, card.subheader, card.body)
                    card.secondarySubheader?.let { Text(it) }
                    emptyList()
                }
                is Card.Title -> {
                    Texts(card.title, card.subheader, card.body)
                    listOfNotNull(card.button)
                }
                is Card.TherapyCard -> emptyList()
            }
            // Only the first button in the list is styled primary and the rest are outlined, so
            // the order built above decides which action stands out.
            buttons.forEachIndexed { index, button ->
                AppButton(
                    button.text(), { onButton(card, button) },
                    variant = if (index == 0) ButtonVariant.PRIMARY else ButtonVariant.OUTLINE,
                    testTag = "button_${button.action.analyticsId}"
                )
            }
        }
    }

/**
 * Emits the texts in header, subheader, body order and skips nulls, so a card with no texts emits
 * nothing.
 */
@Composable
private fun Texts(header: String?, subheader: String?, body: String?) {
    header?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
    subheader?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
    body?.let { Text(it) }
}
