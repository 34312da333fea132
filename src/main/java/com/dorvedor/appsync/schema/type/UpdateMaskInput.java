/*
 * Names the mask by manufacturer and code, then sends the component list, each entry nested
 * through its own marshaller.
 */
package com.dorvedor.appsync.schema.type;

import java.util.List;

/** New replacement dates for a mask's components. */
public final class UpdateMaskInput extends InputObject {
    public UpdateMaskInput(String manufacturer, String maskCode, List<ComponentReplacementInput> components) {
        set("manufacturer", manufacturer);
        set("maskCode", maskCode);
        set("components", components);
    }
}
