package com.dorvedor.appsync.schema;

public final class UpdateMaskListWriter implements M4.o_2.a_2 {
    @Override
    public final void a(Object o, W4.b_2.c_2 responseWriterListItem) {
        // Every item must be an UpdateMask, or this cast throws.
        UpdateMaskComponentsMutation.UpdateMask updateMask = (UpdateMaskComponentsMutation.UpdateMask) o;
        responseWriterListItem.a(new UpdateMaskWriter(updateMask));
    }
}
