/*
 * Chained calls to with accumulate fields, which are written in the order they were first set.
 */
package com.dorvedor.appsync.schema.type;

/**
 * Changes to the patient: only the fields set through the builder-style setters are sent, so one
 * input serves the about-me, permissions, health-profile, outreach and additional-info mutations.
 */
public final class UpdatePatientInput extends InputObject {
    /** Sets any patient field by its schema name (String, Boolean, Number, enum or list of these). */
    public UpdatePatientInput with(String field, Object value) {
        set(field, value);
        // Returning this allows chaining: with("x", 1).with("x", 2) sends one x field holding 2.
        return this;
    }
}
