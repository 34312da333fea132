package com.dorvedor.appsync.schema;

/**
 * Writes each AddFlowGenerator of the response list. Any other item type fails the cast with
 * ClassCastException, and a null item throws NullPointerException.
 */
public final class AddFgDeviceListWriter implements M4.o_2.a_2 {
    @Override
    public final void a(Object obj, W4.b_2.c_2 responseWriterListItem) {
        AddFgDeviceMutation.AddFlowGenerator addFlowGenerator = (AddFgDeviceMutation.AddFlowGenerator) obj;
        addFlowGenerator.getClass();
        responseWriterListItem.a(new AddFlowGeneratorMarshaller(addFlowGenerator));
    }
}
