package com.dorvedor.appsync.schema;

public final class AddMaskItemWriter implements M4.o_2.a_2 {
    @Override
    public final void a(Object item, W4.b_2.c_2 listItemWriter) {
        // Items must be AddMask. Anything else throws ClassCastException.
        AddMaskMutation.AddMask addMask = (AddMaskMutation.AddMask) item;
        listItemWriter.a(new AddMaskWriter(addMask));
    }
}
