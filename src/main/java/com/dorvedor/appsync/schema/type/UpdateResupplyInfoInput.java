/*
 * Builds an input object that carries one field: dueDate from a string, or totalDays from an int,
 * depending on the constructor.
 */
package com.dorvedor.appsync.schema.type;

/** The next resupply date. */
public final class UpdateResupplyInfoInput extends InputObject {
    public UpdateResupplyInfoInput(String dueDate) {
        set("dueDate", dueDate);
    }

    /** The days between resupplies. */
    public UpdateResupplyInfoInput(int totalDays) {
        set("totalDays", totalDays);
    }
}
