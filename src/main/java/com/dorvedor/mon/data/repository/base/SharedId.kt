/*
 * Gives each constant a fixed, distinct integer id for Identifiable, running 0 to 24 with no gaps.
 * The empty companion object lets other code add extension functions on SharedId.Companion.
 */
package com.dorvedor.mon.data.repository.base


enum class SharedId(override val id: Int) : Identifiable {
    ANALYTICS(0),
    APP_DEPRECATION(1),
    AUTH(2),
    BLUETOOTH_FG(3),
    COOKIE_CONSENT(4),
    DATA_SYNC(5),
    DEVICE_SETUP(6),
    GET_EQUIPMENT(7),
    LOGGED_OUT(8),
    POLICY_ACCEPTANCE(9),
    PUSH_NOTIFICATION(10),
    ROOT_DETECTION(11),
    SERVER_NOTIFICATION(12),
    USER_PROFILE(13),
    FG_DIRECT_SYNC(14),
    PINPOINT(15),
    HOLISTIC_HEALTH(16),
    IN_APP_UPDATE(17),
    ONBOARDING(18),
    FEATURE_METADATA(19),
    USER_PREFERENCES(20),
    BLUETOOTH_NIGHT_OWL(21),
    NAVIGATION_DRAWER(22),
    DEVICE_SETTINGS_RECOMMENDATIONS(23),
    RESUPPLY_DATA(24);

    companion object
}
