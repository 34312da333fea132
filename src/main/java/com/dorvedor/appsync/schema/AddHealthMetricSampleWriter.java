package com.dorvedor.appsync.schema;

public final class AddHealthMetricSampleWriter implements M4.o_2.a_2 {
    @Override
    public final void a(Object item, W4.b_2.c_2 listItemWriter) {
        // Items must be AddHealthMetricSample. Any other type throws ClassCastException.
        AddSleepMetricSamplesMutation.AddHealthMetricSample addHealthMetricSample = (AddSleepMetricSamplesMutation.AddHealthMetricSample) item;
        listItemWriter.a(new AddHealthMetricSampleFragmentWriter(addHealthMetricSample));
    }
}
