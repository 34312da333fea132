package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class RemoveFgDeviceDataWriter implements ResponseWriter.ListWriter {
    @Override
    public void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
        // Every list element must be a RemoveFgDevice; anything else throws ClassCastException.
        RemoveFgDeviceMutation.RemoveFgDevice removeFgDevice = (RemoveFgDeviceMutation.RemoveFgDevice) obj;
        responseWriterListItem.writeObject(new RemoveFgDeviceWriter(removeFgDevice));
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class RemoveFgDeviceWriter extends FieldMarshaller {
        RemoveFgDeviceWriter(Object value) {
            super(value);
        }
    }
}
