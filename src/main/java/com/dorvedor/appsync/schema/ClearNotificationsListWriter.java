/*
 * Writes each element of a clear-notifications list. The item is cast to
 * ClearNotificationsMutation.ClearNotificationItem, checked for null through getClass(), wrapped
 * in a ClearNotificationItemMarshaller and passed to writeObject.
 * ClearNotificationsData.marshaller() creates one writer for each list it writes.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class ClearNotificationsListWriter implements ResponseWriter.ListWriter {
    @Override
    public final void write(Object itemArg, ResponseWriter.ListItemWriter listItemArg) {
        // An element that is not a ClearNotificationItem fails here with ClassCastException.
        ClearNotificationsMutation.ClearNotificationItem clearNotificationItem = (ClearNotificationsMutation.ClearNotificationItem) itemArg;
        clearNotificationItem.getClass();
        ClearNotificationItemMarshaller notificationMarshaller = new ClearNotificationItemMarshaller(clearNotificationItem);
        listItemArg.writeObject(notificationMarshaller);
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class ClearNotificationItemMarshaller extends FieldMarshaller {
        ClearNotificationItemMarshaller(Object value) {
            super(value);
        }
    }
}
