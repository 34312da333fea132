/*
 * Describes one component in one of two shapes, chosen by constructor: a replacement date or a
 * recurrence in days.
 */
package com.dorvedor.appsync.schema.type;

/** One component's replacement: its type (raw value) and the date it was replaced. */
public final class ComponentReplacementInput extends InputObject {
    /**
     * Date form; replacedDate is written as a string, while the other constructor's int goes out
     * through writeInt.
     */
    public ComponentReplacementInput(String componentType, String replacedDate) {
        set("componentType", componentType);
        set("replacedDate", replacedDate);
    }

    /** One component's replacement schedule: its type (raw value) and the days between replacements. */
    public ComponentReplacementInput(String componentType, int recurrenceDays) {
        set("componentType", componentType);
        set("recurrenceDays", recurrenceDays);
    }
}
