/*
 * Builds the ClearNotifications mutation, whose query sends one ClearNotificationInput wrapped in
 * a one-element list and asks for a list of notification records in return.
 * ClearNotificationsVariables holds the input and marshals it under the key "input". On the
 * response side, ClearNotificationsDataMapper reads the list field through
 * ClearNotificationItemListReader. That reader passes each element to one shared
 * ClearNotificationItemMapper, which builds a ClearNotificationItem from eight string fields.
 * Writing runs the other way, through ClearNotificationsData.marshaller() and
 * ClearNotificationsListWriter, and both data classes cache hashCode() and toString() in volatile
 * fields.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Operation;
import com.amazonaws.apollographql.apollo.api.Mutation;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;
import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.InputFieldWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.ClearNotificationInput;
import com.dorvedor.appsync.schema.type.NotificationAction;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class ClearNotificationsMutation implements Mutation {
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "ClearNotifications";
        }
    };
    public final ClearNotificationsVariables variables;

    public ClearNotificationsMutation(ClearNotificationInput input) {
        // Null is rejected here because ClearNotificationsVariables does not check its argument.
        Utils.checkNotNull(input, "input == null");
        variables = new ClearNotificationsVariables(input);
    }

    public final String queryDocument() {
        // $input sits inside a list literal, so the server receives a list holding just this one
        // input. The selection set names the same eight fields, in the same order, as
        // ClearNotificationItem.FIELDS.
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

    /**
     * This hash-like value is a literal; nothing in this class computes it from the text of
     * queryDocument().
     */
    public final String operationId() {
        return "4abf43f879636cd46042f157317196935d23e978cd33742d4f15046e490b1386";
    }

    public final OperationName name() {
        return OPERATION_NAME;
    }

    public final ResponseFieldMapper<ClearNotificationsMutation.ClearNotificationsData> responseFieldMapper() {
        return new ClearNotificationsMutation.ClearNotificationsData.ClearNotificationsDataMapper();
    }

    public final Object wrapData(Operation.Data data) {
        // This is only a cast, so Data from another operation throws ClassCastException.
        return (ClearNotificationsMutation.ClearNotificationsData)data;
    }

    public final Operation.Variables variables() {
        return variables;
    }

    public static final class ClearNotificationsData implements Operation.Data {
        public static final ResponseField[] FIELDS;
        /**
         * Never null: the constructor rejects null, matching the non-optional list field in
         * FIELDS.
         */
        public final List<ClearNotificationItem> clearNotifications;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeComputed;
        public volatile String toStringCache;

        public ClearNotificationsData(List<ClearNotificationItem> clearNotifications) {
            Utils.checkNotNull(clearNotifications, "clearNotifications == null");
            // The list is stored as given, not copied; hashCode() and toString() compute their
            // cached values from its contents on first use.
            this.clearNotifications = (List<ClearNotificationItem>) clearNotifications;
        }

        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public final void marshal(ResponseWriter writerArg) {
                    ResponseField responseField = FIELDS[0];
                    List value = clearNotifications;
                    // Creates a new ClearNotificationsListWriter on each call; it turns each
                    // ClearNotificationItem into an object entry.
                    ClearNotificationsListWriter value2 = new ClearNotificationsListWriter();
                    writerArg.writeList(responseField, value, value2);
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
                // List.equals compares the lists element by element in order, so the result
                // depends on ClearNotificationItem.equals.
                return this.clearNotifications.equals(other.clearNotifications);
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                // Example: an empty list has a List hash of 1, so the cached value is 1 ^ 1000003
                // = 1000002. hashCodeValue is set before hashCodeComputed, so a thread that sees
                // the flag also sees the value.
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
            ResponseField[] fields = new ResponseField[1];
            HashMap map = new HashMap(1);
            // The "input" argument is recorded as the single string "[{kind=Variable,
            // variableName=input}]", mirroring the list-wrapped $input in queryDocument().
            map.put("input", "[{kind=Variable, variableName=input}]");
            Map arguments = Collections.unmodifiableMap(map);
            // false marks the list as required, which matches the constructor's null check.
            fields[0] = ResponseField.forList("clearNotifications", "clearNotifications", arguments, false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class ClearNotificationsDataMapper implements ResponseFieldMapper<ClearNotificationsData> {
            /**
             * Created once per DataMapper and shared by every ClearNotificationItemListReader
             * built from it, so all items of one response go through the same mapper.
             */
            public final ClearNotificationItem.ClearNotificationItemMapper notificationMapper;
            public ClearNotificationsDataMapper() {
                ClearNotificationItem.ClearNotificationItemMapper mapper = new ClearNotificationItem.ClearNotificationItemMapper();
                notificationMapper = mapper;
            }

            public final ClearNotificationsData map(ResponseReader responseReaderArg) {
                // Each list element goes to ClearNotificationItemListReader, which calls back into
                // notificationMapper. If readList yields null, the ClearNotificationsData
                // constructor throws.
                List list = responseReaderArg.readList(ClearNotificationsData.FIELDS[0], new ClearNotificationItemListReader(this));
                return new ClearNotificationsData((List) list);
            }
        }
    }

    public static final class ClearNotificationItem {
        public static final ResponseField[] FIELDS;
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
         * Six fields are required and checked here. description and url may be null, matching the
         * two optional entries in FIELDS and the null-safe branches in equals() and hashCode().
         */
        public ClearNotificationItem(String typename, String id, NotificationAction action, String title, String description, String positiveButtonTitle, String negativeButtonTitle, String url) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            Utils.checkNotNull(title, "title == null");
            this.title = title;
            this.description = description;
            Utils.checkNotNull(positiveButtonTitle, "positiveButtonTitle == null");
            this.positiveButtonTitle = positiveButtonTitle;
            Utils.checkNotNull(negativeButtonTitle, "negativeButtonTitle == null");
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
            // typename, id, action, title and both button titles are compared with equals()
            // directly, since the constructor guarantees they are non-null. description and url
            // count as equal when both are null.
            return this.typename.equals(other.typename) && this.id.equals(other.id) && this.action.equals(other.action) && this.title.equals(other.title) && ((this.description == null && other.description == null) || (this.description != null && this.description.equals(other.description))) && this.positiveButtonTitle.equals(other.positiveButtonTitle) && this.negativeButtonTitle.equals(other.negativeButtonTitle) && ((this.url == null && other.url == null) || (this.url != null && this.url.equals(other.url)));
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                // Combines the fields in FIELDS order, multiplying by 1000003 between steps and
                // XOR-ing in each next hash; a null description or url contributes 0.
                int hash = ((((this.typename.hashCode() ^ 1000003) * 1000003
                        ^ this.id.hashCode()) * 1000003
                        ^ this.action.hashCode()) * 1000003
                        ^ this.title.hashCode()) * 1000003;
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
                // The label reads ClearNotification, not the class name; a null description or url
                // appears as the text null.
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
            // Indexes 0 to 7 here are the positions read() uses, so the slot order must stay in
            // step with read() or values land in the wrong fields.
            ResponseField[] fields = new ResponseField[8];
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = ResponseField.forString("id", "id", null, false, Collections.emptyList());
            // action is declared as a plain string field and is turned into a NotificationAction
            // value only in read().
            fields[2] = ResponseField.forString("action", "action", null, false, Collections.emptyList());
            fields[3] = ResponseField.forString("title", "title", null, false, Collections.emptyList());
            fields[4] = ResponseField.forString("description", "description", null, true, Collections.emptyList());
            fields[5] = ResponseField.forString("positiveButtonTitle", "positiveButtonTitle", null, false, Collections.emptyList());
            fields[6] = ResponseField.forString("negativeButtonTitle", "negativeButtonTitle", null, false, Collections.emptyList());
            fields[7] = ResponseField.forString("url", "url", null, true, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class ClearNotificationItemMapper implements ResponseFieldMapper<ClearNotificationItem> {
            public ClearNotificationItemMapper() {
            }

            /**
             * Static, so it can be called without a mapper instance; map() just delegates to it.
             */
            public static ClearNotificationsMutation.ClearNotificationItem read(ResponseReader responseReaderArg) {
                String typename = responseReaderArg.readString(ClearNotificationItem.FIELDS[0]);
                String id = responseReaderArg.readString(ClearNotificationItem.FIELDS[1]);
                String actionName = responseReaderArg.readString(ClearNotificationItem.FIELDS[2]);
                NotificationAction action;
                // A missing action becomes null here, and the ClearNotificationItem constructor
                // then rejects it with checkNotNull.
                if(actionName != null) {
                    action = NotificationAction.safeValueOf(actionName);

                } else {
                    action = null;
                }

                String title = responseReaderArg.readString(ClearNotificationItem.FIELDS[3]);
                String description = responseReaderArg.readString(ClearNotificationItem.FIELDS[4]);
                String positiveButtonTitle = responseReaderArg.readString(ClearNotificationItem.FIELDS[5]);
                String negativeButtonTitle = responseReaderArg.readString(ClearNotificationItem.FIELDS[6]);
                String url = responseReaderArg.readString(ClearNotificationItem.FIELDS[7]);
                // A null in any required field makes this constructor throw, so an item that lacks
                // one is never built.
                return new ClearNotificationItem(typename, id, action, title, description, positiveButtonTitle, negativeButtonTitle, url);
            }

            @Override
            public final ClearNotificationItem map(ResponseReader responseReaderArg) {
                return read(responseReaderArg);
            }
        }
    }

    public static final class ClearNotificationsVariables extends Operation.Variables {
        /**
         * Insertion-ordered map holding the single "input" entry; transient keeps it out of Java
         * serialization.
         */
        public final transient LinkedHashMap valueMap;

        public final ClearNotificationInput input;

        public ClearNotificationsVariables(ClearNotificationInput input) {
            LinkedHashMap map;
            this.valueMap = new LinkedHashMap();
            this.input = input;
            map = this.valueMap;
            map.put("input", this.input);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriterArg) throws IOException {
                    ClearNotificationInput input = ClearNotificationsVariables.this.input;
                    // Throws NullPointerException when input is null, before anything is written.
                    input.getClass();
                    inputFieldWriterArg.writeObject("input", input.marshaller());
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            LinkedHashMap map = this.valueMap;
            // Returns a read-only view of valueMap, not a copy.
            return Collections.unmodifiableMap(map);
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class ClearNotificationItemListReader implements ResponseReader.ListReader<ClearNotificationItem> {
        /**
         * Keeps the owning DataMapper so that every element uses its shared notificationMapper.
         */
        final ClearNotificationsData.ClearNotificationsDataMapper mapper;

        ClearNotificationItemListReader(ClearNotificationsData.ClearNotificationsDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ClearNotificationItem read(ResponseReader.ListItemReader item) {
            // readObject hands the lambda a reader scoped to one list element, and the mapper
            // builds one ClearNotificationItem from it.
            return item.readObject(reader -> mapper.notificationMapper.map(reader));
        }
    }
}
