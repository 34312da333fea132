package com.dorvedor.appsync.schema;

public final class AddHealthMetricSampleWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
        // Items must be AddHealthMetricSample. Any other type throws ClassCastException.
        AddSleepMetricSamplesMutation.AddHealthMetricSample addHealthMetricSample = (AddSleepMetricSamplesMutation.AddHealthMetricSample) item;
        listItemWriter.writeObject(new AddHealthMetricSampleFragmentWriter(addHealthMetricSample));
    }
}
