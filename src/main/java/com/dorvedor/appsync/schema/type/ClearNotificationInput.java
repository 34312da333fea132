/*
 * Carries only the id of the notification, written as a string field.
 */
package com.dorvedor.appsync.schema.type;

/** A notification to clear. */
public final class ClearNotificationInput extends InputObject {
    public ClearNotificationInput(String id) {
        set("id", id);
    }
}
