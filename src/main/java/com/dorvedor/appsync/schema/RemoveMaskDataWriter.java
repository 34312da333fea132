package com.dorvedor.appsync.schema;

public final class RemoveMaskDataWriter implements ResponseWriter.ListWriter {
    @Override
    public void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
        // Every list element must be a RemoveMask; anything else throws ClassCastException.
        RemoveMaskMutation.RemoveMask removeMask = (RemoveMaskMutation.RemoveMask) obj;
        responseWriterListItem.writeObject(new RemoveMaskWriter(removeMask));
    }
}
