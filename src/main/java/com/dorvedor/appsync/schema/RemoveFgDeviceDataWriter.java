package com.dorvedor.appsync.schema;

public final class RemoveFgDeviceDataWriter implements ResponseWriter.ListWriter {
    @Override
    public void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
        // Every list element must be a RemoveFgDevice; anything else throws ClassCastException.
        RemoveFgDeviceMutation.RemoveFgDevice removeFgDevice = (RemoveFgDeviceMutation.RemoveFgDevice) obj;
        responseWriterListItem.writeObject(new RemoveFgDeviceWriter(removeFgDevice));
    }
}
