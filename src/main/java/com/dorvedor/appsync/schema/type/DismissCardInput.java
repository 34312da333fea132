/*
 * Carries one dismissId string, the only field written for this input.
 */
package com.dorvedor.appsync.schema.type;

/** A dashboard card to dismiss. */
public final class DismissCardInput extends InputObject {
    public DismissCardInput(String dismissId) {
        set("dismissId", dismissId);
    }
}
