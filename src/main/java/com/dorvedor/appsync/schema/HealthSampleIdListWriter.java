package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;

/**
 * Items are written as they are (the sample ids), with no cast, null check or marshaller.
 */
public final class HealthSampleIdListWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object itemArg, ResponseWriter.ListItemWriter listItemArg) {
        listItemArg.writeString((String) itemArg);
    }

}
