/*
 * Writes UpdateFlowGenerator values from UpdateFgComponentsMutation back through a ResponseWriter,
 * mirroring what UpdateFlowGeneratorMapper reads. It writes __typename and serialNumber, then
 * hands the component list to the nested FgComponentListWriter, which passes each item to
 * FieldMarshaller.writeItem.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;

public final class UpdateFlowGeneratorListWriter implements ResponseWriter.ListWriter {
    @Override
    public void write(Object o, ResponseWriter.ListItemWriter item) {
        // Any value that is not an UpdateFlowGenerator fails this cast with ClassCastException.
        UpdateFgComponentsMutation.UpdateFlowGenerator updateFlowGenerator = (UpdateFgComponentsMutation.UpdateFlowGenerator) o;
        item.writeObject(responseWriterImpl -> {
            // Uses the same FIELDS array and indices 0 to 2 that UpdateFlowGeneratorMapper reads,
            // so written response names match what parsing expects.
            ResponseField[] field = UpdateFgComponentsMutation.UpdateFlowGenerator.FIELDS;
            responseWriterImpl.writeString(field[0], updateFlowGenerator.typename);
            responseWriterImpl.writeString(field[1], updateFlowGenerator.serialNumber);
            // A new FgComponentListWriter is created on each write for the component list.
            responseWriterImpl.writeList(field[2], updateFlowGenerator.fgComponents, new FgComponentListWriter());
        });
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.

    static final class FgComponentListWriter implements ResponseWriter.ListWriter {
        @Override
        public void write(Object item, ResponseWriter.ListItemWriter writer) {
            // The item and its writer are passed unchanged to FieldMarshaller.writeItem.
            FieldMarshaller.writeItem(item, writer);
        }
    }
}
