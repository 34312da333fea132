/*
 * Lists the kinds a server notification can have, with one constant per kind the app names, plus
 * UNKNOWN.
 */
package com.dorvedor.mon.data.model.dashboard

/** What a server notification is about (the schema's NotificationAction). */
enum class NotificationAction {
    SURVEY,
    VIRTUAL_COACH,
    ACHIEVEMENT_EARNED,
    PRE_THERAPY_WELCOME,
    NARRATIVE_SCREENS,
    STREAKS,
    EQUIPMENT_MANAGEMENT_WELCOME,
    DEVICE_SETTINGS_RECOMMENDATION,
    SLEEP_TEST_RECORDING_FAILURE,
    UNKNOWN
}
