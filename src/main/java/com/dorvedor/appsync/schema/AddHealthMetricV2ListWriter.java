package com.dorvedor.appsync.schema;

public final class AddHealthMetricV2ListWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
        // A non-HealthMetric item fails the cast, and a null item throws NullPointerException at
        // getClass.
        AddHealthMetricV2Mutation.HealthMetric healthMetric = (AddHealthMetricV2Mutation.HealthMetric) obj;
        healthMetric.getClass();
        ResponseWriter responseWriterImpl = new ResponseWriter(responseWriterListItem.a, responseWriterListItem.b);
        ResponseField[] responseFieldArr = AddHealthMetricV2Mutation.HealthMetric.FIELDS;
        responseWriterImpl.writeString(responseFieldArr[0], healthMetric.typename);
        responseWriterImpl.writeCustom((ResponseField.CustomTypeField) responseFieldArr[1], healthMetric.date);
        responseWriterImpl.writeDouble(responseFieldArr[2], healthMetric.metricValue);
        // Writes the enum constant name, the string form the mapper turns back with safeValueOf.
        responseWriterImpl.writeString(responseFieldArr[3], healthMetric.metricType.name());
        // This runs after all four writes, so the list item receives the state those writes
        // produced.
        responseWriterListItem.c = responseWriterImpl.c;
    }
}
