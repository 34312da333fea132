package com.dorvedor.appsync.schema;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import type.ClearNotificationInput;
import type.ClearNotificationInputMarshaller;
import type.NotificationAction;

/**
 * ClearNotifications mutation: sends one input and reads back a list of notification items with
 * eight fields each.
 */
public final class ClearNotificationsMutation implements M4.f_2 {
    public static final M4.h_2 OPERATION_NAME = new M4.h_2() {
        public String name() {
            return "ClearNotifications";
        }
    };
    public final ClearNotificationsVariables variables;

    public ClearNotificationsMutation(ClearNotificationInput input) {
        H4.b_2.i(input, "input == null");
        variables = new ClearNotificationsVariables(input);
    }

    public final String c() {
        // The single $input is wrapped in a list literal, so the server receives a one-element
        // list although the variable itself is not a list.
        return "mutation ClearNotifications($input: ClearNotificationInput!) {\n"
        + "  clearNotifications(input: [$input]) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    action\n"
        + "    title\n"
        + "    description\n"
        + "    positiveButtonTitle\n"
        + "    negativeButtonTitle\n"
        + "    url\n"
        + "  }\n"
        + "}";
    }

    public final String a() {
        return "4abf43f879636cd46042f157317196935d23e978cd33742d4f15046e490b1386";
    }

    public final M4.h_2 name() {
        return OPERATION_NAME;
    }

    public final M4.l_2<ClearNotificationsMutation.ClearNotificationsData> b() {
        return new ClearNotificationsMutation.ClearNotificationsData.ClearNotificationsDataMapper();
    }

    public final Object d(M4.g_2.a_2 data) {
        return (ClearNotificationsMutation.ClearNotificationsData)data;
    }

    public final M4.g_2.b_2 e() {
        return variables;
    }

    public static final class ClearNotificationsData implements M4.g_2.a_2 {
        public static final M4.k_2[] FIELDS;
        public final List<ClearNotificationItem> clearNotifications;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeComputed;
        public volatile String toStringCache;

        /**
         * The list is kept as given, not copied; callers must not change it afterwards, because
         * hashCode and toString keep their first result.
         */
        public ClearNotificationsData(List<ClearNotificationItem> clearNotifications) {
            H4.b_2.i(clearNotifications, "clearNotifications == null");
            this.clearNotifications = (List<ClearNotificationItem>) clearNotifications;
        }

        public final M4.m_2 a() {
            return new M4.m_2() {
                public final void a(M4.o_2 writerArg) {
                    M4.k_2 responseField = FIELDS[0];
                    List value = clearNotifications;
                    ClearNotificationsListWriter value2 = new ClearNotificationsListWriter();
                    ((W4.b_2) writerArg).i(responseField, value, value2);
                }
            };
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof ClearNotificationsMutation.ClearNotificationsData)) {
                return false;
            } else {
                ClearNotificationsData other = (ClearNotificationsData)o;
                return this.clearNotifications.equals(other.clearNotifications);
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                // An empty list hashes to 1, so the stored value is 1 ^ 1000003 = 1000002.
                this.hashCodeValue = this.clearNotifications.hashCode() ^ 1000003;
                this.hashCodeComputed = true;
            }

            return this.hashCodeValue;
        }

        public String toString() {
            if(this.toStringCache == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Data{clearNotifications=");
                builder.append(this.clearNotifications);
                builder.append("}");
                this.toStringCache = builder.toString();
            }

            return this.toStringCache;
        }

        static {
            M4.k_2[] fields = new M4.k_2[1];
            HashMap map = new HashMap(1);
            // The argument is stored as bracketed text, mirroring the list-wrapped $input in the
            // query, not as a map built by SchemaMaps.
            map.put("input", "[{kind=Variable, variableName=input}]");
            Map arguments = Collections.unmodifiableMap(map);
            // Flagged false, while AddSleepTest and DismissCard flag their nullable string results
            // true.
            fields[0] = M4.k_2.f("clearNotifications", "clearNotifications", arguments, false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class ClearNotificationsDataMapper implements M4.l_2<ClearNotificationsData> {
            public final ClearNotificationItem.ClearNotificationItemMapper notificationMapper;
            public ClearNotificationsDataMapper() {
                ClearNotificationItem.ClearNotificationItemMapper mapper = new ClearNotificationItem.ClearNotificationItemMapper();
                notificationMapper = mapper;
            }

            public final Object a(b5.c_2 responseReaderArg) {
                List list = responseReaderArg.h(ClearNotificationsData.FIELDS[0], new ClearNotificationItemListReader(this));
                return new ClearNotificationsData((List) list);
            }
        }
    }

    /**
     * One notification returned by clearNotifications; the eight fields mirror the query's
     * selection set in the same order.
     */
    public static final class ClearNotificationItem {
        public static final M4.k_2[] FIELDS;
        public final String typename;
        public final String id;
        public final NotificationAction action;
        public final String title;
        public final String description;
        public final String positiveButtonTitle;
        public final String negativeButtonTitle;
        public final String url;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeComputed;
        public volatile String toStringCache;

        /**
         * Only description and url go unchecked. equals and hashCode guard just those two against
         * null and call methods on the other six directly, so those six must never be null.
         */
        public ClearNotificationItem(String typename, String id, NotificationAction action, String title, String description, String positiveButtonTitle, String negativeButtonTitle, String url) {
            H4.b_2.i(typename, "__typename == null");
            this.typename = typename;
            H4.b_2.i(id, "id == null");
            this.id = id;
            H4.b_2.i(action, "action == null");
            this.action = action;
            H4.b_2.i(title, "title == null");
            this.title = title;
            this.description = description;
            H4.b_2.i(positiveButtonTitle, "positiveButtonTitle == null");
            this.positiveButtonTitle = positiveButtonTitle;
            H4.b_2.i(negativeButtonTitle, "negativeButtonTitle == null");
            this.negativeButtonTitle = negativeButtonTitle;
            this.url = url;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ClearNotificationsMutation.ClearNotificationItem)) {
                return false;
            }

            ClearNotificationItem other = (ClearNotificationItem) o;
            // description and url compare equal when both are null; every other field is compared
            // by calling equals on this side's value.
            return this.typename.equals(other.typename) && this.id.equals(other.id) && this.action.equals(other.action) && this.title.equals(other.title) && ((this.description == null && other.description == null) || (this.description != null && this.description.equals(other.description))) && this.positiveButtonTitle.equals(other.positiveButtonTitle) && this.negativeButtonTitle.equals(other.negativeButtonTitle) && ((this.url == null && other.url == null) || (this.url != null && this.url.equals(other.url)));
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                // Fields are folded in query order, each step multiplying by 1000003 and XOR-ing
                // in the next field's hash; keep this chain and equals over the same fields.
                int hash = ((((this.typename.hashCode() ^ 1000003) * 1000003
                        ^ this.id.hashCode()) * 1000003
                        ^ this.action.hashCode()) * 1000003
                        ^ this.title.hashCode()) * 1000003;
                // A null description or url contributes 0 to the chain.
                hash = (((hash ^ (this.description == null ? 0 : this.description.hashCode())) * 1000003
                        ^ this.positiveButtonTitle.hashCode()) * 1000003
                        ^ this.negativeButtonTitle.hashCode()) * 1000003;
                hashCodeValue = hash ^ (this.url == null ? 0 : this.url.hashCode());
                hashCodeComputed = true;
            }

            return hashCodeValue;
        }

        public String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("ClearNotification{__typename=");
                builder.append(this.typename);
                builder.append(", id=");
                builder.append(this.id);
                builder.append(", action=");
                builder.append(this.action);
                builder.append(", title=");
                builder.append(this.title);
                builder.append(", description=");
                builder.append(this.description);
                builder.append(", positiveButtonTitle=");
                builder.append(this.positiveButtonTitle);
                builder.append(", negativeButtonTitle=");
                builder.append(this.negativeButtonTitle);
                builder.append(", url=");
                builder.append(this.url);
                builder.append("}");
                this.toStringCache = builder.toString();
            }

            return this.toStringCache;
        }

        static {
            // Indices are positional: read() takes FIELDS[0] to FIELDS[7] in the constructor's
            // argument order, so reordering this array reorders the arguments.
            M4.k_2[] fields = new M4.k_2[8];
            fields[0] = M4.k_2.h("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = M4.k_2.h("id", "id", null, false, Collections.emptyList());
            fields[2] = M4.k_2.h("action", "action", null, false, Collections.emptyList());
            fields[3] = M4.k_2.h("title", "title", null, false, Collections.emptyList());
            // description and url are the only fields flagged true, the same two the constructor
            // accepts as null.
            fields[4] = M4.k_2.h("description", "description", null, true, Collections.emptyList());
            fields[5] = M4.k_2.h("positiveButtonTitle", "positiveButtonTitle", null, false, Collections.emptyList());
            fields[6] = M4.k_2.h("negativeButtonTitle", "negativeButtonTitle", null, false, Collections.emptyList());
            fields[7] = M4.k_2.h("url", "url", null, true, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class ClearNotificationItemMapper implements M4.l_2<ClearNotificationItem> {
            public ClearNotificationItemMapper() {
            }

            public static ClearNotificationsMutation.ClearNotificationItem read(b5.c_2 responseReaderArg) {
                String typename = responseReaderArg.j(ClearNotificationItem.FIELDS[0]);
                String id = responseReaderArg.j(ClearNotificationItem.FIELDS[1]);
                String actionName = responseReaderArg.j(ClearNotificationItem.FIELDS[2]);
                NotificationAction action;
                // A missing action name yields a null action, which is passed on to the
                // constructor unchanged.
                if(actionName != null) {
                    action = NotificationAction.safeValueOf(actionName);

                } else {
                    action = null;
                }

                String title = responseReaderArg.j(ClearNotificationItem.FIELDS[3]);
                String description = responseReaderArg.j(ClearNotificationItem.FIELDS[4]);
                String positiveButtonTitle = responseReaderArg.j(ClearNotificationItem.FIELDS[5]);
                String negativeButtonTitle = responseReaderArg.j(ClearNotificationItem.FIELDS[6]);
                String url = responseReaderArg.j(ClearNotificationItem.FIELDS[7]);
                return new ClearNotificationItem(typename, id, action, title, description, positiveButtonTitle, negativeButtonTitle, url);
            }

            @Override
            public final Object a(b5.c_2 responseReaderArg) {
                return read(responseReaderArg);
            }
        }
    }

    public static final class ClearNotificationsVariables extends M4.g_2.b_2 {
        public final transient LinkedHashMap valueMap;

        public final ClearNotificationInput input;

        /**
         * No check here; the outer mutation constructor checks the input before building this.
         */
        public ClearNotificationsVariables(ClearNotificationInput input) {
            LinkedHashMap map;
            this.valueMap = new LinkedHashMap();
            this.input = input;
            map = this.valueMap;
            map.put("input", this.input);
        }

        @Override
        public final M4.c_2 a() {
            return new M4.c_2() {
                @Override
                public final void a(M4.d_2 inputFieldWriterArg) {
                    ClearNotificationInput input = ClearNotificationsVariables.this.input;
                    // A null input throws NullPointerException here, before the marshaller
                    // receives it.
                    input.getClass();
                    inputFieldWriterArg.c("input", new ClearNotificationInputMarshaller(input));
                }
            };
        }

        @Override
        public final Map<String, Object> b() {
            LinkedHashMap map = this.valueMap;
            // Read-only view over the map filled once in the constructor.
            return Collections.unmodifiableMap(map);
        }
    }
}
