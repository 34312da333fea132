package com.dorvedor.appsync.schema;

public final class RemoveMaskDataWriter implements M4.o_2.a_2 {
    @Override
    public void a(Object obj, W4.b_2.c_2 responseWriterListItem) {
        // Every list element must be a RemoveMask; anything else throws ClassCastException.
        RemoveMaskMutation.RemoveMask removeMask = (RemoveMaskMutation.RemoveMask) obj;
        responseWriterListItem.a(new RemoveMaskWriter(removeMask));
    }
}
