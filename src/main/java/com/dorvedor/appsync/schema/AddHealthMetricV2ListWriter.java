/*
 * Writes each HealthMetric element of a response list as an object, sending its four fields in
 * FIELDS index order with the writer call that matches each field's type.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class AddHealthMetricV2ListWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
        AddHealthMetricV2Mutation.HealthMetric healthMetric = (AddHealthMetricV2Mutation.HealthMetric) obj;
        // getClass() throws NullPointerException on a null element before any field is written.
        healthMetric.getClass();
        ResponseField[] responseFieldArr = AddHealthMetricV2Mutation.HealthMetric.FIELDS;
        responseWriterListItem.writeObject(responseWriterImpl -> {
            responseWriterImpl.writeString(responseFieldArr[0], healthMetric.typename);
            responseWriterImpl.writeCustom((ResponseField.CustomTypeField) responseFieldArr[1], healthMetric.date);
            responseWriterImpl.writeDouble(responseFieldArr[2], healthMetric.metricValue);
            // The HealthMetric constructor keeps metricType non-null, so its enum constant name is
            // written here.
            responseWriterImpl.writeString(responseFieldArr[3], healthMetric.metricType.name());
        });
    }
}
