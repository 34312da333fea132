package com.dorvedor.mon.data.model.dashboard

import com.dorvedor.mon.data.model.dashboard.card.Card
import com.dorvedor.mon.data.objects.TherapySummary

/** What GetDashboard gives: the sections of cards, the nights, the notifications and the features' switches. */
data class DashboardData(
    val sections: List<Section> = emptyList(),
    val sleepRecords: List<TherapySummary.SleepRecord> = emptyList(),
    val notifications: List<Notification> = emptyList(),
    val dawnEnabled: Boolean = false,
    val streaksEnabled: Boolean = false,
    val errorInfo: ErrorInfo? = null
) {
    /** A section of the dashboard: its layout type and its cards in their sort order. */
    data class Section(val sectionType: String, val cards: List<Card>)

    /** [flag] is true when the server took a change that the cards must be read again for. */
    data class ErrorInfo(val flag: Boolean)
}
