package com.dorvedor.appsync.schema;

/**
 * Items are assigned as they are, with no cast, null check or marshaller.
 */
public final class HealthSampleIdListWriter implements M4.o_2.a_2 {
    @Override
    public final void a(Object itemArg, W4.b_2.c_2 listItemArg) {
        listItemArg.c = itemArg;
    }

}
