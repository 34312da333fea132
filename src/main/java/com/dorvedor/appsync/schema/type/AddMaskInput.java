/*
 * Holds the manufacturer and mask code, written in that order; both keys are always present, null
 * included.
 */
package com.dorvedor.appsync.schema.type;

/** The mask to add to the patient's equipment. */
public final class AddMaskInput extends InputObject {
    public AddMaskInput(String manufacturer, String maskCode) {
        set("manufacturer", manufacturer);
        set("maskCode", maskCode);
    }
}
