package com.dorvedor.appsync.schema;

import api.ResponseField;
import api.ResponseWriter;
import writer.ResponseWriterImpl;

/**
 * Writes one UpdateFlowGenerator list element with a fresh writer, in UpdateFlowGenerator.FIELDS
 * order.
 */
public final class UpdateFlowGeneratorListWriter implements ResponseWriter.ResponseWriterListWriter {
    @Override
    public void write(Object o, ResponseWriterImpl.ResponseWriterListItem item) {
        // Elements must be UpdateFlowGenerator, or this cast throws ClassCastException.
        UpdateFgComponentsMutation.UpdateFlowGenerator updateFlowGenerator = (UpdateFgComponentsMutation.UpdateFlowGenerator) o;
        ResponseWriterImpl responseWriterImpl = new ResponseWriterImpl(item.operationVariables, item.scalarTypeAdapters);
        ResponseField[] field = UpdateFgComponentsMutation.UpdateFlowGenerator.FIELDS;
        responseWriterImpl.writeString(field[0], updateFlowGenerator.typename);
        responseWriterImpl.writeString(field[1], updateFlowGenerator.serialNumber);
        responseWriterImpl.writeList(field[2], updateFlowGenerator.fgComponents, new FgComponentListWriter());
        // The element's fields reach the list only through this buffer handoff.
        item.buffer = responseWriterImpl.buffer;
    }
}
