/*
 * Names one engagement event and its two attributes by the exact strings recorded for them.
 */
package com.dorvedor.mon.data.model

/** The engagement events recorded for the smart-coaching campaigns, with their attributes. */
enum class PinpointEvent(val eventName: String) {
    CARD_BUTTON_TAP("card_button_tap");

    enum class Attribute(val attributeName: String) {
        SMART_COACHING_ID("smart_coaching_id"),
        SMART_COACHING_BUTTON_TYPE("smart_coaching_button_type")
    }
}
