/*
 * Describes one GraphQL query that takes no arguments, and turns its JSON response into an
 * immutable tree of value objects. In that tree, Data holds an optional GetPatientWrapper, which
 * holds an optional CciTherapyResponse. The CciTherapyResponse has a list of CciSurvey entries,
 * each with a list of Item entries, each with a list of BodyContent entries. Parsing starts at
 * responseFieldMapper, whose DataMapper passes the ResponseReader down through the object and list
 * readers at the bottom of the file, each building the next level's mapper. Every node class keeps
 * a FIELDS array that its mapper reads by index, null-checks its required fields in the
 * constructor, and caches hashCode and toString in volatile fields after first use.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Operation;
import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.ActionType;
import com.dorvedor.appsync.schema.type.CustomType;
import java.util.Collections;
import java.util.List;

public final class GetTherapyCheckInHistoryQuery implements Query {
    /**
     * Name reported through name(); it matches the operation name written in the query text below.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetTherapyCheckInHistory";
        }
    };

    @Override
    public final String operationId() {
        // Fixed identifier returned as the operation id; it is a constant string, not computed
        // from queryDocument at runtime.
        return "89679397316154c26e5f817e2096b3c1daf2c0d28c5ea67d87db29d853da564a";
    }

    @Override
    public final String queryDocument() {
        // Query text sent to the server. Its selection set must stay in step with the FIELDS
        // arrays below, because each requested field, every __typename included, is read back by
        // name. A field added here without a matching ResponseField and mapper read has no place
        // in the resulting objects.
        return "query GetTherapyCheckInHistory {\n  getPatientWrapper {\n    __typename\n    cciTherapyResponse {\n      __typename\n      cciSurveys {\n        __typename\n        dateTime\n        items {\n          __typename\n          headerText\n          bodyContent {\n            __typename\n            localizedText\n            actionType\n            contentArg\n          }\n        }\n      }\n    }\n  }\n}";
    }

    @Override
    public final Operation.Variables variables() {
        // The query declares no variables, so the shared empty instance is returned.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh DataMapper per call; parsing of the whole response tree begins here.
        return new Data.DataMapper();
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // Plain cast: the argument is expected to be the Data built by this query's mapper, and
        // any other Operation.Data type throws ClassCastException.
        return (Data) data;
    }

    /**
     * Leaf node of the tree: a required __typename, localizedText and ActionType, plus an optional
     * contentArg string.
     */
    public static final class BodyContent {

        /**
         * Order matters, since BodyContentMapper reads these by index 0 to 3. The fourth forString
         * argument marks a field as optional; only contentArg is, matching the constructor, which
         * null-checks the other three.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("localizedText", "localizedText", null, false, Collections.emptyList()), ResponseField.forString("actionType", "actionType", null, false, Collections.emptyList()), ResponseField.forString("contentArg", "contentArg", null, true, Collections.emptyList())};
        public final ActionType actionType;
        public final String contentArg;
        /**
         * hashCode() writes this value before setting the volatile flag, so a thread that sees
         * hashCodeMemoized true also sees the computed number. Two threads racing on first use
         * just compute the same result, because every field it mixes is final.
         */
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String localizedText;
        /**
         * Cached result of toString(), null until the first call; a race recomputes an equal
         * string because every printed field is final.
         */
        public volatile String toString;

        public final String __typename;

        /**
         * typename, localizedText and actionType must be non-null, and checkNotNull rejects a null
         * with the given message; contentArg may be null.
         */
        public BodyContent(String typename, String localizedText, ActionType actionType, String contentArg) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(localizedText, "localizedText == null");
            this.localizedText = localizedText;
            Utils.checkNotNull(actionType, "actionType == null");
            this.actionType = actionType;
            this.contentArg = contentArg;
        }

        @Override
        public final String toString() {
            if (this.toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("BodyContent{__typename=");
                sb.append(this.__typename);
                sb.append(", localizedText=");
                sb.append(this.localizedText);
                sb.append(", actionType=");
                sb.append(this.actionType);
                sb.append(", contentArg=");
                sb.append(this.contentArg);
                sb.append("}");
                this.toString = sb.toString();
            }
            return this.toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // instanceof also fails for null, so equals(null) returns false without touching any
            // field.
            if (!(obj instanceof BodyContent)) {
                return false;
            }
            BodyContent bodyContent = (BodyContent) obj;
            // Required fields are compared directly, since the constructor has already ruled out
            // null for them.
            if (!this.__typename.equals(bodyContent.__typename) || !this.localizedText.equals(bodyContent.localizedText) || !this.actionType.equals(bodyContent.actionType)) {
                return false;
            }
            String contentArg = this.contentArg;
            String otherContentArg = bodyContent.contentArg;
            // contentArg is optional: two nulls count as equal, and null never equals a non-null
            // value.
            return contentArg == null ? otherContentArg == null : contentArg.equals(otherContentArg);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Mixing starts from the hash of __typename XOR 1000003. For each later field it
                // multiplies by 1000003 and XORs in that field's hash, following the order equals
                // compares them. Overflow simply wraps in int arithmetic.
                int result = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.localizedText.hashCode()) * 1000003) ^ this.actionType.hashCode()) * 1000003;
                String contentArg = this.contentArg;
                // A null contentArg contributes 0, so objects equal under equals() get equal
                // hashes.
                this.hashCode = result ^ (contentArg == null ? 0 : contentArg.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class BodyContentMapper implements ResponseFieldMapper<BodyContent> {
            /**
             * Static, so the read works without a mapper instance; map delegates here.
             */
            public static BodyContent readBodyContent(ResponseReader responseReader) {
                String typename = responseReader.readString(BodyContent.FIELDS[0]);
                String localizedText = responseReader.readString(BodyContent.FIELDS[1]);
                String actionTypeValue = responseReader.readString(BodyContent.FIELDS[2]);
                // A missing actionType string yields null here, which the constructor then
                // rejects, so parsing fails instead of producing a BodyContent without an action
                // type.
                ActionType actionType = actionTypeValue != null ? ActionType.safeValueOf(actionTypeValue) : null;
                String contentArg = responseReader.readString(BodyContent.FIELDS[3]);
                return new BodyContent(typename, localizedText, actionType, contentArg);
            }

            @Override
            public final BodyContent map(ResponseReader responseReader) {
                return readBodyContent(responseReader);
            }
        }
    }

    /**
     * One survey item: a required header string and a required list of BodyContent entries.
     */
    public static final class Item {

        /**
         * bodyContent is declared with forList, so ItemMapper reads it through readList with
         * BodyContentListReader, one object per list element.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("headerText", "headerText", null, false, Collections.emptyList()), ResponseField.forList("bodyContent", "bodyContent", null, false, Collections.emptyList())};
        public final List<BodyContent> bodyContent;
        public final String headerText;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toString;

        public final String __typename;

        /**
         * The list is stored as given, not copied; changing it later would leave the cached
         * hashCode and toString stale.
         */
        public Item(String typename, String headerText, List<BodyContent> list) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(headerText, "headerText == null");
            this.headerText = headerText;
            Utils.checkNotNull(list, "bodyContent == null");
            this.bodyContent = list;
        }

        @Override
        public final String toString() {
            if (this.toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Item{__typename=");
                sb.append(this.__typename);
                sb.append(", headerText=");
                sb.append(this.headerText);
                sb.append(", bodyContent=");
                sb.append(this.bodyContent);
                sb.append("}");
                this.toString = sb.toString();
            }
            return this.toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            Item item = (Item) obj;
            // List.equals compares element by element in order, so the same BodyContent entries in
            // another order make two items unequal.
            if (this.__typename.equals(item.__typename) && this.headerText.equals(item.headerText) && this.bodyContent.equals(item.bodyContent)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Same mixing as BodyContent over three required fields; the list's hash comes
                // from List.hashCode over its elements, each of which memoizes its own hash.
                this.hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.headerText.hashCode()) * 1000003) ^ this.bodyContent.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            public final BodyContent.BodyContentMapper bodyContentFieldMapper = new BodyContent.BodyContentMapper();

            @Override
            public final Item map(ResponseReader responseReader) {
                // The required fields come straight from the reader, and the constructor rejects a
                // null for any of them, including the bodyContent list.
                return new Item(responseReader.readString(Item.FIELDS[0]), responseReader.readString(Item.FIELDS[1]), responseReader.readList(Item.FIELDS[2], new BodyContentListReader(this)));
            }
        }
    }

    /**
     * One survey entry: a required __typename, an optional dateTime and a required list of Items.
     */
    public static final class CciSurvey {

        /**
         * dateTime uses forCustomType with CustomType.AWSDATETIME and is marked optional; its
         * value is cast to String in the mapper.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("dateTime", "dateTime", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList())};
        public final String dateTime;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final List<Item> items;
        public volatile String toString;

        public final String __typename;

        /**
         * dateTime is the only argument left unchecked; a null items list is rejected.
         */
        public CciSurvey(String typename, String dateTime, List<Item> list) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            this.dateTime = dateTime;
            Utils.checkNotNull(list, "items == null");
            this.items = list;
        }

        @Override
        public final String toString() {
            if (this.toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("CciSurvey{__typename=");
                sb.append(this.__typename);
                sb.append(", dateTime=");
                sb.append(this.dateTime);
                sb.append(", items=");
                sb.append(this.items);
                sb.append("}");
                this.toString = sb.toString();
            }
            return this.toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CciSurvey)) {
                return false;
            }
            CciSurvey cciSurvey = (CciSurvey) obj;
            if (this.__typename.equals(cciSurvey.__typename)) {
                String dateTime = this.dateTime;
                String otherDateTime = cciSurvey.dateTime;
                // dateTime is compared null-safely, and items element by element in list order.
                if ((dateTime == null ? otherDateTime == null : dateTime.equals(otherDateTime)) && this.items.equals(cciSurvey.items)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String dateTime = this.dateTime;
                // With a null dateTime the hash is ((h ^ 1000003) * 1000003 ^ 0) * 1000003 ^
                // itemsHash, where h is the hash of __typename. A null dateTime and one whose hash
                // is 0 therefore hash alike, but equals still tells them apart.
                this.hashCode = ((result ^ (dateTime == null ? 0 : dateTime.hashCode())) * 1000003) ^ this.items.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class CciSurveyMapper implements ResponseFieldMapper<CciSurvey> {
            public final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

            @Override
            public final CciSurvey map(ResponseReader responseReader) {
                // readCustomType returns Object, so the cast to String requires that the value
                // read for AWSDATETIME be a String, or a ClassCastException follows.
                return new CciSurvey(responseReader.readString(CciSurvey.FIELDS[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) CciSurvey.FIELDS[1]), responseReader.readList(CciSurvey.FIELDS[2], new ItemListReader(this)));
            }
        }
    }

    /**
     * Holds the required list of surveys found under cciTherapyResponse in the query.
     */
    public static final class CciTherapyResponse {

        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("cciSurveys", "cciSurveys", null, false, Collections.emptyList())};
        public final List<CciSurvey> cciSurveys;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toString;

        public final String __typename;

        /**
         * Both arguments are required.
         */
        public CciTherapyResponse(String typename, List<CciSurvey> list) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(list, "cciSurveys == null");
            this.cciSurveys = list;
        }

        @Override
        public final String toString() {
            if (this.toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("CciTherapyResponse{__typename=");
                sb.append(this.__typename);
                sb.append(", cciSurveys=");
                sb.append(this.cciSurveys);
                sb.append("}");
                this.toString = sb.toString();
            }
            return this.toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CciTherapyResponse)) {
                return false;
            }
            CciTherapyResponse cciTherapyResponse = (CciTherapyResponse) obj;
            if (this.__typename.equals(cciTherapyResponse.__typename) && this.cciSurveys.equals(cciTherapyResponse.cciSurveys)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // With only two fields, a single XOR follows the seeded and multiplied hash of
                // __typename.
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.cciSurveys.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class CciTherapyResponseMapper implements ResponseFieldMapper<CciTherapyResponse> {
            public final CciSurvey.CciSurveyMapper cciSurveyFieldMapper = new CciSurvey.CciSurveyMapper();

            @Override
            public final CciTherapyResponse map(ResponseReader responseReader) {
                // Surveys are read through CciSurveyListReader, which builds one CciSurvey per
                // list element.
                return new CciTherapyResponse(responseReader.readString(CciTherapyResponse.FIELDS[0]), responseReader.readList(CciTherapyResponse.FIELDS[1], new CciSurveyListReader(this)));
            }
        }
    }

    /**
     * First object under the root field: a required __typename and an optional cciTherapyResponse
     * object.
     */
    public static final class GetPatientWrapper {

        /**
         * cciTherapyResponse is read with forObject and marked optional, and the constructor
         * accepts null for it.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("cciTherapyResponse", "cciTherapyResponse", null, true, Collections.emptyList())};
        public final CciTherapyResponse cciTherapyResponse;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toString;

        public final String __typename;

        public GetPatientWrapper(String typename, CciTherapyResponse cciTherapyResponse) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            this.cciTherapyResponse = cciTherapyResponse;
        }

        @Override
        public final String toString() {
            if (this.toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("GetPatientWrapper{__typename=");
                sb.append(this.__typename);
                sb.append(", cciTherapyResponse=");
                sb.append(this.cciTherapyResponse);
                sb.append("}");
                this.toString = sb.toString();
            }
            return this.toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetPatientWrapper)) {
                return false;
            }
            GetPatientWrapper getPatientWrapper = (GetPatientWrapper) obj;
            if (this.__typename.equals(getPatientWrapper.__typename)) {
                CciTherapyResponse ownResponse = this.cciTherapyResponse;
                CciTherapyResponse otherResponse = getPatientWrapper.cciTherapyResponse;
                // Null-safe comparison of the optional child: two nulls are equal, while null
                // against a non-null value falls through to false.
                if (ownResponse == null) {
                    if (otherResponse == null) {
                        return true;
                    }
                } else if (ownResponse.equals(otherResponse)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                CciTherapyResponse ownResponse = this.cciTherapyResponse;
                // A missing cciTherapyResponse contributes 0 to the hash.
                this.hashCode = result ^ (ownResponse == null ? 0 : ownResponse.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
            public final CciTherapyResponse.CciTherapyResponseMapper cciTherapyResponseFieldMapper = new CciTherapyResponse.CciTherapyResponseMapper();

            @Override
            public final GetPatientWrapper map(ResponseReader responseReader) {
                // readObject takes an ObjectReader that parses the nested object, and its result
                // is cast back to CciTherapyResponse.
                return new GetPatientWrapper(responseReader.readString(GetPatientWrapper.FIELDS[0]), (CciTherapyResponse) responseReader.readObject(GetPatientWrapper.FIELDS[1], new CciTherapyResponseObjectReader(this)));
            }
        }
    }

    /**
     * Root of the parsed response, produced by responseFieldMapper and taken by wrapData. Unlike
     * the nested nodes, it also supplies a marshaller for writing itself back out.
     */
    public static final class Data implements Operation.Data {

        /**
         * getPatientWrapper is the only root field and it is optional; Data has no __typename.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())};
        public final GetPatientWrapper getPatientWrapper;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toString;

        /**
         * Null is allowed and stands for an absent getPatientWrapper.
         */
        public Data(GetPatientWrapper getPatientWrapper) {
            this.getPatientWrapper = getPatientWrapper;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                // When the wrapper is null, a null object is written rather than the field being
                // skipped.
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    // Only the root field is written here; the nested wrapper is handed to
                    // GetPatientWrapperMarshaller.
                    responseWriter.writeObject(Data.FIELDS[0], Data.this.getPatientWrapper != null ? new GetPatientWrapperMarshaller(Data.this.getPatientWrapper) : null);
                }
            };
        }

        @Override
        public final String toString() {
            if (this.toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{getPatientWrapper=");
                sb.append(this.getPatientWrapper);
                sb.append("}");
                this.toString = sb.toString();
            }
            return this.toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            GetPatientWrapper ownWrapper = this.getPatientWrapper;
            // The instanceof check above guarantees this cast succeeds.
            GetPatientWrapper otherWrapper = ((Data) obj).getPatientWrapper;
            if (ownWrapper == null) {
                if (otherWrapper == null) {
                    return true;
                }
            } else if (ownWrapper.equals(otherWrapper)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                GetPatientWrapper ownWrapper = this.getPatientWrapper;
                // Worked case: a Data with no wrapper hashes to 0 ^ 1000003 = 1000003. Here the
                // XOR with the seed comes last, unlike in the nested classes.
                this.hashCode = (ownWrapper == null ? 0 : ownWrapper.hashCode()) ^ 1000003;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperFieldMapper = new GetPatientWrapper.GetPatientWrapperMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // Reads the single root field and leaves the nested object to
                // GetPatientWrapperObjectReader.
                return new Data((GetPatientWrapper) responseReader.readObject(Data.FIELDS[0], new GetPatientWrapperObjectReader(this)));
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class BodyContentListReader implements ResponseReader.ListReader<BodyContent> {
        final Item.ItemMapper mapper;

        BodyContentListReader(Item.ItemMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public BodyContent read(ResponseReader.ListItemReader item) {
            // Each list element is parsed as an object by a new BodyContentMapper, which reads the
            // four BodyContent fields from that element's reader.
            return item.readObject(reader -> new BodyContent.BodyContentMapper().map(reader));
        }
    }

    static final class ItemListReader implements ResponseReader.ListReader<Item> {
        final CciSurvey.CciSurveyMapper mapper;

        ItemListReader(CciSurvey.CciSurveyMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Item read(ResponseReader.ListItemReader item) {
            // Each element of items becomes one Item through a fresh ItemMapper, which in turn
            // reads that item's bodyContent list.
            return item.readObject(reader -> new Item.ItemMapper().map(reader));
        }
    }

    static final class CciSurveyListReader implements ResponseReader.ListReader<CciSurvey> {
        final CciTherapyResponse.CciTherapyResponseMapper mapper;

        CciSurveyListReader(CciTherapyResponse.CciTherapyResponseMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public CciSurvey read(ResponseReader.ListItemReader item) {
            // Each element of cciSurveys is parsed by a fresh CciSurveyMapper, which reads its
            // dateTime and its items list.
            return item.readObject(reader -> new CciSurvey.CciSurveyMapper().map(reader));
        }
    }

    static final class CciTherapyResponseObjectReader implements ResponseReader.ObjectReader<CciTherapyResponse> {
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        CciTherapyResponseObjectReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public CciTherapyResponse read(ResponseReader reader) {
            // Called by the reader for the cciTherapyResponse object; a fresh mapper does the
            // field reads.
            return new CciTherapyResponse.CciTherapyResponseMapper().map(reader);
        }
    }

    static final class GetPatientWrapperObjectReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        final Data.DataMapper mapper;

        GetPatientWrapperObjectReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            // Parses the getPatientWrapper object for DataMapper; a fresh mapper reads its
            // __typename and its optional child.
            return new GetPatientWrapper.GetPatientWrapperMapper().map(reader);
        }
    }

    /**
     * Wraps the GetPatientWrapper for the Data marshaller, adding nothing beyond passing the
     * wrapper to the FieldMarshaller constructor.
     */
    static final class GetPatientWrapperMarshaller extends FieldMarshaller {
        GetPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
