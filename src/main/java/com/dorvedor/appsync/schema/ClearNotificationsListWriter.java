package com.dorvedor.appsync.schema;

/**
 * Marshals each clearNotifications item; an item of any other type fails the cast.
 */
public final class ClearNotificationsListWriter implements M4.o_2.a_2 {
    @Override
    public final void a(Object itemArg, W4.b_2.c_2 listItemArg) {
        ClearNotificationsMutation.ClearNotificationItem clearNotificationItem = (ClearNotificationsMutation.ClearNotificationItem) itemArg;
        // A null item throws NullPointerException before the marshaller is built.
        clearNotificationItem.getClass();
        ClearNotificationItemMarshaller notificationMarshaller = new ClearNotificationItemMarshaller(clearNotificationItem);
        listItemArg.a(notificationMarshaller);
    }
}
