/*
 * Carries a single activationCode field, written even when the code is null.
 */
package com.dorvedor.appsync.schema.type;

/** A sleep test to activate. */
public final class AddSleepTestInput extends InputObject {
    public AddSleepTestInput(String activationCode) {
        set("activationCode", activationCode);
    }
}
