package com.dorvedor.appsync.schema;

public final class UpdateMaskListWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object o, ResponseWriter.ListItemWriter responseWriterListItem) {
        // Every item must be an UpdateMask, or this cast throws.
        UpdateMaskComponentsMutation.UpdateMask updateMask = (UpdateMaskComponentsMutation.UpdateMask) o;
        responseWriterListItem.writeObject(new UpdateMaskWriter(updateMask));
    }
}
