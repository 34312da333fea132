/*
 * Sends the sample ids as one list field; InputObject writes each id as a string item.
 */
package com.dorvedor.appsync.schema.type;

import java.util.List;

/** Health samples to delete, by id. */
public final class DeleteHealthSamplesInput extends InputObject {
    public DeleteHealthSamplesInput(List<String> sampleIds) {
        set("sampleIds", sampleIds);
    }
}
