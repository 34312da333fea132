/*
 * Converts between the narrative action names share, navigateForward, restartFlow and dismiss and
 * their wire text.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's NarrativeAction enum, as the AppSync operations read and write it. */
public enum NarrativeAction {
    share("share"),
    navigateForward("navigateForward"),
    restartFlow("restartFlow"),
    dismiss("dismiss"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    NarrativeAction(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static NarrativeAction safeValueOf(String rawValue) {
        // Compares raw values exactly; "dismiss" returns dismiss, while "Dismiss", "close" or null
        // returns $UNKNOWN, so unmatched text never throws.
        for (NarrativeAction type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
