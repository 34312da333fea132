package com.dorvedor.appsync.schema;

public final class AddMaskItemWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
        // Items must be AddMask. Anything else throws ClassCastException.
        AddMaskMutation.AddMask addMask = (AddMaskMutation.AddMask) item;
        listItemWriter.writeObject(new AddMaskWriter(addMask));
    }
}
