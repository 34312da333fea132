package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class AddMaskItemWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
        // Items must be AddMask. Anything else throws ClassCastException.
        AddMaskMutation.AddMask addMask = (AddMaskMutation.AddMask) item;
        listItemWriter.writeObject(new AddMaskWriter(addMask));
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class AddMaskWriter extends FieldMarshaller {
        AddMaskWriter(Object value) {
            super(value);
        }
    }
}
