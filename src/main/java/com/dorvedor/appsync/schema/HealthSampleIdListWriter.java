package com.dorvedor.appsync.schema;

/**
 * Items are assigned as they are, with no cast, null check or marshaller.
 */
public final class HealthSampleIdListWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object itemArg, ResponseWriter.ListItemWriter listItemArg) {
        listItemArg.c = itemArg;
    }

}
