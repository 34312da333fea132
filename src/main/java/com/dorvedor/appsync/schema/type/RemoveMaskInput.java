/*
 * Same fields, in the same order, as AddMaskInput: manufacturer then mask code, both strings.
 */
package com.dorvedor.appsync.schema.type;

/** The mask to remove from the patient's equipment. */
public final class RemoveMaskInput extends InputObject {
    public RemoveMaskInput(String manufacturer, String maskCode) {
        set("manufacturer", manufacturer);
        set("maskCode", maskCode);
    }
}
