/*
 * Pairs a serial number with a list of component entries, each written as a nested object through
 * its own marshaller.
 */
package com.dorvedor.appsync.schema.type;

import java.util.List;

/** New replacement dates for a flow generator's components. */
public final class UpdateFlowGeneratorInput extends InputObject {
    public UpdateFlowGeneratorInput(String serialNumber, List<ComponentReplacementInput> components) {
        set("serialNumber", serialNumber);
        set("components", components);
    }
}
