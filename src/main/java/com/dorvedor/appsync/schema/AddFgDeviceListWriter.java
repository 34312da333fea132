/*
 * Writes each AddFlowGenerator element of a response list by casting it and wrapping it in a
 * marshaller that is handed to the list item writer; any other element type throws
 * ClassCastException.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class AddFgDeviceListWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
        AddFgDeviceMutation.AddFlowGenerator addFlowGenerator = (AddFgDeviceMutation.AddFlowGenerator) obj;
        // getClass() throws NullPointerException on a null element before anything is written.
        addFlowGenerator.getClass();
        responseWriterListItem.writeObject(new AddFlowGeneratorMarshaller(addFlowGenerator));
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class AddFlowGeneratorMarshaller extends FieldMarshaller {
        AddFlowGeneratorMarshaller(Object value) {
            super(value);
        }
    }
}
