package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class UpdateMaskListWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object o, ResponseWriter.ListItemWriter responseWriterListItem) {
        // Every item must be an UpdateMask, or this cast throws.
        UpdateMaskComponentsMutation.UpdateMask updateMask = (UpdateMaskComponentsMutation.UpdateMask) o;
        responseWriterListItem.writeObject(new UpdateMaskWriter(updateMask));
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class UpdateMaskWriter extends FieldMarshaller {
        UpdateMaskWriter(Object value) {
            super(value);
        }
    }
}
