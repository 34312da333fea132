/*
 * Builds the add-flow-generator input; serialNumber is always written, null included.
 */
package com.dorvedor.appsync.schema.type;

/** The flow generator to add: its serial number, and optionally its device number and whether it is paired over Bluetooth. */
public final class AddFlowGeneratorInputV2 extends InputObject {
    public AddFlowGeneratorInputV2(String serialNumber, String deviceNumber, Boolean isBtConnected) {
        set("serialNumber", serialNumber);
        // Guarding set keeps an absent value's key out of fields, so it is not sent rather than
        // sent as null.
        if (deviceNumber != null) set("deviceNumber", deviceNumber);
        if (isBtConnected != null) set("isBtConnected", isBtConnected);
    }
}
