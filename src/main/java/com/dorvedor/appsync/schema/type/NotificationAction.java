/*
 * Lists the actions a notification can carry, each with its wire text; safeValueOf reads them and
 * rawValue() writes them.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's NotificationAction enum, as the AppSync operations read and write it. */
public enum NotificationAction {
    survey("survey"),
    virtualCoach("virtualCoach"),
    achievementEarned("achievementEarned"),
    preTherapyWelcome("preTherapyWelcome"),
    narrativeScreens("narrativeScreens"),
    streaks("streaks"),
    equipmentManagementWelcome("equipmentManagementWelcome"),
    deviceSettingsRecommendation("deviceSettingsRecommendation"),
    sleepTestRecordingFailure("sleepTestRecordingFailure"),
    /**
     * Matched only by the literal "$UNKNOWN" text, and returned after the loop for any unmatched
     * or null input.
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    NotificationAction(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static NotificationAction safeValueOf(String rawValue) {
        // Nine named actions come before $UNKNOWN; "streaks" returns streaks here, a constant
        // distinct from Feature.streaks despite the same text.
        for (NotificationAction type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
