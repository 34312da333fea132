package com.dorvedor.appsync.schema;

public final class RemoveFgDeviceDataWriter implements M4.o_2.a_2 {
    @Override
    public void a(Object obj, W4.b_2.c_2 responseWriterListItem) {
        // Every list element must be a RemoveFgDevice; anything else throws ClassCastException.
        RemoveFgDeviceMutation.RemoveFgDevice removeFgDevice = (RemoveFgDeviceMutation.RemoveFgDevice) obj;
        responseWriterListItem.a(new RemoveFgDeviceWriter(removeFgDevice));
    }
}
