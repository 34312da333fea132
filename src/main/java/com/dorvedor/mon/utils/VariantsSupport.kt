/*
 * Fixes per build which features are on: each Feature carries its flag and isEnabled just returns
 * it, so FURIGANA is always off.
 */
package com.dorvedor.mon.utils

/** The features that this variant of the app offers. */
object VariantsSupport {
    enum class Feature(val enabled: Boolean) {
        DAWN(true),
        THERAPY_JOURNEY(true),
        AS11(true),
        FURIGANA(false),
        STREAK_DETAILS(true),
        EQUIPMENT_MANAGEMENT(true),
        ACHIEVEMENT_PUSH_TOGGLE(true)
    }

    fun isEnabled(feature: Feature): Boolean = feature.enabled
}
