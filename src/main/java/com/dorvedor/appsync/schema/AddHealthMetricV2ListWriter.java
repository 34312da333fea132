package com.dorvedor.appsync.schema;

public final class AddHealthMetricV2ListWriter implements M4.o_2.a_2 {
    @Override
    public final void a(Object obj, W4.b_2.c_2 responseWriterListItem) {
        // A non-HealthMetric item fails the cast, and a null item throws NullPointerException at
        // getClass.
        AddHealthMetricV2Mutation.HealthMetric healthMetric = (AddHealthMetricV2Mutation.HealthMetric) obj;
        healthMetric.getClass();
        W4.b_2 responseWriterImpl = new W4.b_2(responseWriterListItem.a, responseWriterListItem.b);
        M4.k_2[] responseFieldArr = AddHealthMetricV2Mutation.HealthMetric.FIELDS;
        responseWriterImpl.l(responseFieldArr[0], healthMetric.typename);
        responseWriterImpl.f((M4.k_2.c_2) responseFieldArr[1], healthMetric.date);
        responseWriterImpl.g(responseFieldArr[2], healthMetric.metricValue);
        // Writes the enum constant name, the string form the mapper turns back with safeValueOf.
        responseWriterImpl.l(responseFieldArr[3], healthMetric.metricType.name());
        // This runs after all four writes, so the list item receives the state those writes
        // produced.
        responseWriterListItem.c = responseWriterImpl.c;
    }
}
