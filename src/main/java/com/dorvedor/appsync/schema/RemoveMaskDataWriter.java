package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class RemoveMaskDataWriter implements ResponseWriter.ListWriter {
    @Override
    public void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
        // Every list element must be a RemoveMask; anything else throws ClassCastException.
        RemoveMaskMutation.RemoveMask removeMask = (RemoveMaskMutation.RemoveMask) obj;
        responseWriterListItem.writeObject(new RemoveMaskWriter(removeMask));
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class RemoveMaskWriter extends FieldMarshaller {
        RemoveMaskWriter(Object value) {
            super(value);
        }
    }
}
