/*
 * Writes each element of the addHealthMetricSamples list: the item is cast to
 * AddHealthMetricSample, wrapped in a FieldMarshaller subclass, and passed to writeObject.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class AddHealthMetricSampleWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
        // Any item that is not an AddHealthMetricSample fails here with ClassCastException.
        AddSleepMetricSamplesMutation.AddHealthMetricSample addHealthMetricSample = (AddSleepMetricSamplesMutation.AddHealthMetricSample) item;
        listItemWriter.writeObject(new AddHealthMetricSampleFragmentWriter(addHealthMetricSample));
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class AddHealthMetricSampleFragmentWriter extends FieldMarshaller {
        AddHealthMetricSampleFragmentWriter(Object value) {
            super(value);
        }
    }
}
