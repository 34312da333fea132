/*
 * Identifies the flow generator to remove by serial number alone, written as a string.
 */
package com.dorvedor.appsync.schema.type;

/** The flow generator to remove. */
public final class RemoveFgDeviceInput extends InputObject {
    public RemoveFgDeviceInput(String serialNumber) {
        set("serialNumber", serialNumber);
    }
}
