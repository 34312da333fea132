/*
 * Defines the GetCoaching GraphQL query for an Apollo-based AppSync client and turns its response
 * into a tree of immutable value objects. The runtime gets the request from queryDocument(),
 * operationId(), name() and variables(), and parses the reply through the mapper from
 * responseFieldMapper(). Parsing starts in Data.DataMapper, which passes a ResponseReader to the
 * package-private reader classes at the bottom. Each reader forwards to a child mapper held by its
 * parent mapper: DataMapper leads to GetPatientWrapperMapper, which leads to the CoachingHistory,
 * SleepLibrary, FgDevice and Mask mappers, and CoachingHistoryMapper leads to ItemMapper. Each
 * value class pairs a static $responseFields array, read by index, with a constructor that
 * null-checks its required fields, and caches its toString() text and hash code in volatile
 * fields.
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
import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.InputFieldWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.CushionType;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.DeviceFamily;
import com.dorvedor.appsync.schema.type.DeviceSeries;
import com.dorvedor.appsync.schema.type.MaskManufacturer;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the Apollo Query contract. The operation name, id and document text are fixed
 * strings, and each query object carries its own Variables instance.
 */
public final class GetCoachingQuery implements Query {
    /**
     * The name returned here must equal the operation name in the text from queryDocument(). One shared
     * instance serves every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetCoaching";
        }
    };
    public final Variables variables = new Variables();

    @Override
    public final String operationId() {
        // Fixed identifier returned unchanged on every call. It is not derived from
        // queryDocument() at run time, so editing the query text leaves this value as it is.
        return "8bf13d6fcf1459bf897681e04a9bb66ada7b24001c7f5fcf259beaa70742b3f8";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Builds a new DataMapper, and with it a new chain of child mappers, on every call. The
        // mappers keep no per-response state, so the only cost is the allocations.
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        // Each selected field of each object has a matching entry in the $responseFields array of
        // the class that models it. For example, coachingHistory selects __typename, items and
        // lastEvaluatedKey, and CoachingHistory.$responseFields lists those three. The
        // $lastEvaluatedKey variable is declared as AWSJSON and passed as the argument of
        // coachingHistory.
        return "query GetCoaching($lastEvaluatedKey: AWSJSON) {\n  getPatientWrapper {\n    __typename\n    coachingHistory(lastEvaluatedKey: $lastEvaluatedKey) {\n      __typename\n      items {\n        __typename\n        date\n        sleepLibraryId\n      }\n      lastEvaluatedKey\n    }\n    sleepLibrary {\n      __typename\n      sleepLibraryId\n      description\n      thumbnail\n      title\n      videoOrHtmlUrl\n      type\n      section\n      analyticsScreenName\n      videoId\n    }\n    fgDevices {\n      __typename\n      serialNumber\n      deviceSeries\n      deviceFamily\n      localizedName\n      lastSleepDataReportTime\n      imageUrl\n    }\n    masks {\n      __typename\n      manufacturer\n      maskManufacturerName\n      maskCode\n      localizedName\n      imageUrl\n      cushionType\n    }\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data dataArg) {
        // Unchecked cast: any Operation.Data that is not a GetCoachingQuery.Data throws
        // ClassCastException here.
        return (Data) dataArg;
    }

    @Override
    public final Operation.Variables variables() {
        // Returns the same Variables object on every call, so anything put into its valueMap is
        // visible to later callers.
        return this.variables;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Variables for the query. valueMap is transient, so Java serialization leaves it out. It
     * starts with lastEvaluatedKey mapped to null, and the LinkedHashMap keeps insertion order for
     * valueMap().
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The field itself is public and mutable. valueMap() hands out a read-only view of it, but
         * code holding this field can still change the map directly.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

        public Variables() {
            // The key is present with a null value, so valueMap() reports one entry rather than an
            // empty map.
            valueMap.put("lastEvaluatedKey", null);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("lastEvaluatedKey", null);
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view backed by the live map, not a copy. Later puts into
            // valueMap show through, while callers of this method cannot modify it.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Root of the parsed response. It holds the single getPatientWrapper object, which may be null
     * because its response field is declared nullable.
     */
    public static final class Data implements Operation.Data {
        /**
         * The fourth argument is true for exactly the fields whose constructors store the value
         * without an Utils.checkNotNull check. Keep the two in step when a field's nullability changes.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())};
        /**
         * Caches the text built by toString(). Despite the field's name, it holds the Data{...}
         * form, not JSON.
         */
        public volatile String jsonString;
        /**
         * hashCode() writes this value before it sets the volatile hashCodeMemoized flag, so a
         * thread that sees the flag as true also sees the value. Two threads racing through the
         * first call may both compute the hash, and they get the same result.
         */
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        /**
         * May be null. equals(), hashCode() and the marshaller each check for null before using
         * it.
         */
        public final GetPatientWrapper getPatientWrapper;

        public Data(GetPatientWrapper getPatientWrapper2) {
            this.getPatientWrapper = getPatientWrapper2;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField responseField = Data.$responseFields[0];
                    GetPatientWrapper getPatientWrapper2 = Data.this.getPatientWrapper;
                    // A null wrapper gives writeObject a null marshaller rather than a marshaller built
                    // around null.
                    GetCoachingPatientWrapperMarshaller marshaller = getPatientWrapper2 != null ? new GetCoachingPatientWrapperMarshaller(getPatientWrapper2) : null;
                    writer.writeObject(responseField, marshaller);
                }
            };
        }

        @Override
        public String toString() {
            if (this.jsonString == null) {
                // Built only once. The wrapper's own toString() is nested inside, so the first
                // call renders the whole response tree, and later calls return the stored text.
                this.jsonString = "Data{getPatientWrapper=" + this.getPatientWrapper + "}";
            }
            return this.jsonString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            // Two Data objects are equal when both wrappers are null or when the wrappers are
            // equal. The flag z records the case where this wrapper is null: true only if the
            // other wrapper is null as well.
            GetPatientWrapper getPatientWrapper2 = ((Data) obj).getPatientWrapper;
            GetPatientWrapper getPatientWrapper3 = this.getPatientWrapper;
            if (getPatientWrapper3 == null) {
                if (getPatientWrapper2 != null) {
                    z = false;
                }
                return z;
            } else if (!getPatientWrapper3.equals(getPatientWrapper2)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                GetPatientWrapper getPatientWrapper2 = this.getPatientWrapper;
                // Example: with a null wrapper the hash is 0 ^ 1000003 = 1000003. Caching the
                // result stays correct only while the wrapper's lists are not changed after
                // construction.
                this.hashCodeValue = (getPatientWrapper2 == null ? 0 : getPatientWrapper2.hashCode()) ^ 1000003;
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused for every response that is parsed through
             * this mapper.
             */
            public final GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperFieldMapper = new GetPatientWrapper.GetPatientWrapperMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject hands a nested reader for the getPatientWrapper object to
                // GetCoachingPatientWrapperReader, which calls this mapper's child mapper. Data
                // accepts a null result here.
                GetPatientWrapper getPatientWrapper2 = (GetPatientWrapper) reader.readObject(Data.$responseFields[0], new GetCoachingPatientWrapperReader(this));
                return new Data(getPatientWrapper2);
            }
        }
    }

    /**
     * Response object for getPatientWrapper. coachingHistory is the only field the constructor
     * stores without an Utils.checkNotNull check, matching its nullable response field.
     */
    public static final class GetPatientWrapper {
        /**
         * Filled in the static block below. GetPatientWrapperMapper.map reads entries 0 to 4 in
         * that order.
         */
        public static final ResponseField[] $responseFields;
        public volatile String jsonString;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public final String typename;
        /**
         * May be null. It is the only field of this class that the constructor leaves unchecked.
         */
        public final GetCoachingQuery.CoachingHistory coachingHistory;
        /**
         * The lists are stored as passed, without a copy, and toString() and hashCode() cache
         * results computed from their contents. A caller therefore must not change these lists
         * after construction.
         */
        public final List<SleepLibrary> sleepLibrary;
        public final List<FgDevice> fgDevices;
        public final List<Mask> masks;

        static {
            ResponseField[] responseFieldArr = new ResponseField[5];
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            HashMap hashMap = new HashMap(1);
            // coachingHistory takes the query variable $lastEvaluatedKey as its argument
            hashMap.put("lastEvaluatedKey", Collections.unmodifiableMap(new HashMap<String, Object>(2) {
                {
                    put("kind", "Variable");
                    put("variableName", "lastEvaluatedKey");
                }
            }));
            // coachingHistory is the only field here that takes arguments. Its argument map has
            // the shape {lastEvaluatedKey: {kind: Variable, variableName: lastEvaluatedKey}},
            // which ties the argument to the query variable of the same name. The fourth argument,
            // true, marks the field as nullable.
            responseFieldArr[1] = ResponseField.forObject("coachingHistory", "coachingHistory", Collections.unmodifiableMap(hashMap), true, Collections.emptyList());
            // The three lists are declared non-nullable (fourth argument false), which matches the
            // null checks in the constructor.
            responseFieldArr[2] = ResponseField.forList("sleepLibrary", "sleepLibrary", null, false, Collections.emptyList());
            responseFieldArr[3] = ResponseField.forList("fgDevices", "fgDevices", null, false, Collections.emptyList());
            responseFieldArr[4] = ResponseField.forList("masks", "masks", null, false, Collections.emptyList());
            $responseFields = responseFieldArr;
        }

        public GetPatientWrapper(String typename2, GetCoachingQuery.CoachingHistory coachingHistory2, List<SleepLibrary> sleepLibrary2, List<FgDevice> fgDevices2, List<Mask> masks2) {
            // The checks run in parameter order, so when several values are null the error names
            // the first of __typename, sleepLibrary, fgDevices and masks.
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            this.coachingHistory = coachingHistory2;
            Utils.checkNotNull(sleepLibrary2, "sleepLibrary == null");
            this.sleepLibrary = sleepLibrary2;
            Utils.checkNotNull(fgDevices2, "fgDevices == null");
            this.fgDevices = fgDevices2;
            Utils.checkNotNull(masks2, "masks == null");
            this.masks = masks2;
        }

        @Override
        public String toString() {
            if (this.jsonString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("GetPatientWrapper{__typename=");
                sb.append(this.typename);
                sb.append(", coachingHistory=");
                sb.append(this.coachingHistory);
                sb.append(", sleepLibrary=");
                sb.append(this.sleepLibrary);
                sb.append(", fgDevices=");
                sb.append(this.fgDevices);
                sb.append(", masks=");
                sb.append(this.masks);
                sb.append("}");
                // Stored after the first call. If a list were changed afterwards, the stored text
                // would not show the change.
                this.jsonString = sb.toString();
            }
            return this.jsonString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetPatientWrapper)) {
                return false;
            }
            GetPatientWrapper getPatientWrapper = (GetPatientWrapper) obj;
            // typename and the three lists are compared without null guards because the
            // constructor already rejected nulls for them.
            if (!this.typename.equals(getPatientWrapper.typename)) {
                return false;
            }
            GetCoachingQuery.CoachingHistory coachingHistory2 = this.coachingHistory;
            if (coachingHistory2 == null ? getPatientWrapper.coachingHistory != null : !coachingHistory2.equals(getPatientWrapper.coachingHistory)) {
                return false;
            }
            // List.equals compares elements pairwise in order, so two wrappers holding the same
            // devices in a different order are not equal.
            return this.sleepLibrary.equals(getPatientWrapper.sleepLibrary) && this.fgDevices.equals(getPatientWrapper.fgDevices) && this.masks.equals(getPatientWrapper.masks);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Each field is folded in as h = (h * 1000003) ^ fieldHash, starting from h =
                // 1000003, and a null coachingHistory counts as 0. Every value class in this query
                // uses the same scheme, with fields taken in declaration order.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                GetCoachingQuery.CoachingHistory coachingHistory2 = this.coachingHistory;
                this.hashCodeValue = ((((((hashCode ^ (coachingHistory2 == null ? 0 : coachingHistory2.hashCode())) * 1000003) ^ this.sleepLibrary.hashCode()) * 1000003) ^ this.fgDevices.hashCode()) * 1000003) ^ this.masks.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        /**
         * Holds one child mapper for each nested type. The reader classes below reach these fields
         * through the GetPatientWrapperMapper they are given, so all elements of a list share one
         * mapper.
         */
        public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
            public final FgDevice.FgDeviceMapper fgDeviceFieldMapper = new FgDevice.FgDeviceMapper();
            public final CoachingHistory.CoachingHistoryMapper coachingHistoryFieldMapper = new CoachingHistory.CoachingHistoryMapper();
            public final Mask.MaskMapper maskFieldMapper = new Mask.MaskMapper();
            public final SleepLibrary.SleepLibraryMapper sleepLibraryFieldMapper = new SleepLibrary.SleepLibraryMapper();

            @Override
            public GetPatientWrapper map(ResponseReader reader) {
                ResponseField[] responseFields = GetPatientWrapper.$responseFields;
                String typename = reader.readString(responseFields[0]);
                // coachingHistory may come back null. The three lists go to the constructor, which
                // puts each through Utils.checkNotNull.
                CoachingHistory coachingHistory = (CoachingHistory) reader.readObject(responseFields[1], new GetCoachingHistoryReader(this));
                List sleepLibrary = reader.readList(responseFields[2], new GetCoachingSleepLibraryListReader(this));
                List fgDevices = reader.readList(responseFields[3], new GetCoachingFgDeviceListReader(this));
                List masks = reader.readList(responseFields[4], new GetCoachingMaskListReader(this));
                // Passes the values by position, in the constructor's order. A null list fails in
                // the constructor with that field's name.
                return new GetPatientWrapper(typename, coachingHistory, sleepLibrary, fgDevices, masks);
            }
        }
    }

    /**
     * Holds the items returned by coachingHistory, together with the nullable lastEvaluatedKey,
     * which is the AWSJSON value kept in its String form.
     */
    public static final class CoachingHistory {
        public static final ResponseField[] $responseFields;
        public volatile String jsonString;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public final String typename;
        public final List<Item> items;
        public final String lastEvaluatedKey;

        static {
            ResponseField h = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            ResponseField itemsField = ResponseField.forList("items", "items", null, false, Collections.emptyList());
            CustomType customType = CustomType.AWSJSON;
            List emptyList = Collections.emptyList();
            // lastEvaluatedKey is the only nullable entry (fourth argument true). It must stay a
            // CustomTypeField, because the mapper casts entry 2 to ResponseField.CustomTypeField
            // before calling readCustomType(); a plain string field there would fail that cast.
            $responseFields = new ResponseField[]{h, itemsField, ResponseField.forCustomType("lastEvaluatedKey", "lastEvaluatedKey", null, true, customType, emptyList)};
        }

        /**
         * The parameter order differs from the field order: lastEvaluatedKey comes before items.
         * CoachingHistoryMapper passes its values in this order, so reordering the parameters
         * would silently swap them in the mapper.
         */
        public CoachingHistory(String typename2, String lastEvaluatedKey2, List<Item> items2) {
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            Utils.checkNotNull(items2, "items == null");
            this.items = items2;
            // Stored without a null check, because its response field is nullable.
            this.lastEvaluatedKey = lastEvaluatedKey2;
        }

        @Override
        public String toString() {
            if (this.jsonString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("CoachingHistory{__typename=");
                sb.append(this.typename);
                sb.append(", items=");
                sb.append(this.items);
                sb.append(", lastEvaluatedKey=");
                sb.append(this.lastEvaluatedKey);
                sb.append("}");
                this.jsonString = sb.toString();
            }
            return this.jsonString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CoachingHistory)) {
                return false;
            }
            CoachingHistory coachingHistory = (CoachingHistory) obj;
            // Stops at the first of the two required fields that differs, before the nullable
            // lastEvaluatedKey is compared.
            if (!this.typename.equals(coachingHistory.typename) || !this.items.equals(coachingHistory.items)) {
                return false;
            }
            String str = this.lastEvaluatedKey;
            String str2 = coachingHistory.lastEvaluatedKey;
            // A null lastEvaluatedKey is equal only to another null.
            if (str == null) {
                if (str2 != null) {
                    z = false;
                }
                return z;
            } else if (!str.equals(str2)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.items.hashCode()) * 1000003;
                String str = this.lastEvaluatedKey;
                // A null lastEvaluatedKey adds 0 to the hash, so it hashes like a key whose String
                // hash is 0.
                this.hashCodeValue = hashCode ^ (str == null ? 0 : str.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        public static final class CoachingHistoryMapper implements ResponseFieldMapper<CoachingHistory> {
            /**
             * Shared by every list element through GetCoachingItemListReader, so no new mapper is
             * created for each item.
             */
            public final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

            @Override
            public CoachingHistory map(ResponseReader reader) {
                ResponseField[] responseFields = CoachingHistory.$responseFields;
                String typename = reader.readString(responseFields[0]);
                // readList calls GetCoachingItemListReader once for each element, and each element
                // is parsed as an object by ItemMapper.
                List items = reader.readList(responseFields[1], new GetCoachingItemListReader(this));
                // The custom scalar is read through readCustomType() with its
                // ResponseField.CustomTypeField field, not readString(). A value that is not a
                // String fails the cast with ClassCastException.
                String lastEvaluatedKey = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[2]);
                return new CoachingHistory(typename, lastEvaluatedKey, items);
            }
        }
    }

    /**
     * One entry of the coaching history. All three fields are required, and date holds the AWSDATE
     * text exactly as it was received.
     */
    public static final class Item {
        public static final ResponseField[] $responseFields;
        public volatile String jsonString;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public final String typename;
        public final String date;
        public final String sleepLibraryId;

        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            /**
             * This is static and uses no mapper state; map() delegates here.
             */
            public static Item read(ResponseReader reader) {
                // Reading Item.$responseFields here triggers Item's static initializer if it has
                // not run yet. The array is therefore ready even though its static block appears
                // further down in the class.
                ResponseField[] responseFields = Item.$responseFields;
                String typename = reader.readString(responseFields[0]);
                // date goes through readCustomType() because its field is a
                // ResponseField.CustomTypeField carrying CustomType.AWSDATE. It is kept as a
                // String, not parsed.
                String date = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                String sleepLibraryId = reader.readString(responseFields[2]);
                // A null for any of the three values fails in the constructor's checks.
                return new Item(typename, date, sleepLibraryId);
            }

            @Override
            public Item map(ResponseReader reader) {
                return read(reader);
            }
        }

        static {
            ResponseField h = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            CustomType customType = CustomType.AWSDATE;
            List emptyList = Collections.emptyList();
            // Entry 1 must remain a CustomTypeField for the cast in read(). All three entries are
            // non-nullable (fourth argument false).
            $responseFields = new ResponseField[]{h, ResponseField.forCustomType("date", "date", null, false, customType, emptyList), ResponseField.forString("sleepLibraryId", "sleepLibraryId", null, false, Collections.emptyList())};
        }

        public Item(String typename2, String date, String sleepLibraryId2) {
            // All three parameters are required. When more than one is null, the error names the
            // first in parameter order.
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            Utils.checkNotNull(date, "date == null");
            this.date = date;
            Utils.checkNotNull(sleepLibraryId2, "sleepLibraryId == null");
            this.sleepLibraryId = sleepLibraryId2;
        }

        @Override
        public String toString() {
            if (this.jsonString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Item{__typename=");
                sb.append(this.typename);
                sb.append(", date=");
                sb.append(this.date);
                sb.append(", sleepLibraryId=");
                sb.append(this.sleepLibraryId);
                sb.append("}");
                this.jsonString = sb.toString();
            }
            return this.jsonString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            Item item = (Item) obj;
            // All three fields are non-null by construction, so they are compared directly and the
            // comparison stops at the first mismatch.
            if (!this.typename.equals(item.typename) || !this.date.equals(item.date) || !this.sleepLibraryId.equals(item.sleepLibraryId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Example of the first step: typename "A" has hash 65, and 65 ^ 1000003 = 999938,
                // which is then multiplied by 1000003 before date's hash is mixed in. The result
                // depends on field order, so reordering the terms changes every hash.
                this.hashCodeValue = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.date.hashCode()) * 1000003) ^ this.sleepLibraryId.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }
    }

    /**
     * Entry of the sleepLibrary list. Nine of its text fields are required, and videoId alone may
     * be null.
     */
    public static final class SleepLibrary {
        /**
         * Ten entries, which SleepLibraryMapper.read reads as indexes 0 to 9 in order. Only
         * videoId at index 9 is nullable.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("sleepLibraryId", "sleepLibraryId", null, false, Collections.emptyList()), ResponseField.forString("description", "description", null, false, Collections.emptyList()), ResponseField.forString("thumbnail", "thumbnail", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("videoOrHtmlUrl", "videoOrHtmlUrl", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, false, Collections.emptyList()), ResponseField.forString("section", "section", null, false, Collections.emptyList()), ResponseField.forString("analyticsScreenName", "analyticsScreenName", null, false, Collections.emptyList()), ResponseField.forString("videoId", "videoId", null, true, Collections.emptyList())};
        public volatile String jsonString;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public final String typename;
        public final String sleepLibraryId;
        public final String description;
        public final String thumbnail;
        public final String title;
        public final String videoOrHtmlUrl;
        public final String type;
        public final String section;
        public final String analyticsScreenName;
        public final String videoId;

        /**
         * Rejects null in the first nine parameters, checked in parameter order. videoId is stored
         * as passed.
         */
        public SleepLibrary(String typename2, String sleepLibraryId2, String description2, String thumbnail2, String title2, String videoOrHtmlUrl2, String type2, String section2, String analyticsScreenName2, String videoId2) {
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            Utils.checkNotNull(sleepLibraryId2, "sleepLibraryId == null");
            this.sleepLibraryId = sleepLibraryId2;
            Utils.checkNotNull(description2, "description == null");
            this.description = description2;
            Utils.checkNotNull(thumbnail2, "thumbnail == null");
            this.thumbnail = thumbnail2;
            Utils.checkNotNull(title2, "title == null");
            this.title = title2;
            Utils.checkNotNull(videoOrHtmlUrl2, "videoOrHtmlUrl == null");
            this.videoOrHtmlUrl = videoOrHtmlUrl2;
            Utils.checkNotNull(type2, "type == null");
            this.type = type2;
            Utils.checkNotNull(section2, "section == null");
            this.section = section2;
            Utils.checkNotNull(analyticsScreenName2, "analyticsScreenName == null");
            this.analyticsScreenName = analyticsScreenName2;
            this.videoId = videoId2;
        }

        @Override
        public String toString() {
            if (this.jsonString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("SleepLibrary{__typename=");
                sb.append(this.typename);
                sb.append(", sleepLibraryId=");
                sb.append(this.sleepLibraryId);
                sb.append(", description=");
                sb.append(this.description);
                sb.append(", thumbnail=");
                sb.append(this.thumbnail);
                sb.append(", title=");
                sb.append(this.title);
                sb.append(", videoOrHtmlUrl=");
                sb.append(this.videoOrHtmlUrl);
                sb.append(", type=");
                sb.append(this.type);
                sb.append(", section=");
                sb.append(this.section);
                sb.append(", analyticsScreenName=");
                sb.append(this.analyticsScreenName);
                sb.append(", videoId=");
                sb.append(this.videoId);
                sb.append("}");
                this.jsonString = sb.toString();
            }
            return this.jsonString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SleepLibrary)) {
                return false;
            }
            SleepLibrary sleepLibrary = (SleepLibrary) obj;
            // Compares the nine required fields directly in declaration order and stops at the
            // first mismatch. videoId is compared afterwards with a null-safe check.
            if (!this.typename.equals(sleepLibrary.typename) || !this.sleepLibraryId.equals(sleepLibrary.sleepLibraryId) || !this.description.equals(sleepLibrary.description) || !this.thumbnail.equals(sleepLibrary.thumbnail) || !this.title.equals(sleepLibrary.title) || !this.videoOrHtmlUrl.equals(sleepLibrary.videoOrHtmlUrl) || !this.type.equals(sleepLibrary.type) || !this.section.equals(sleepLibrary.section) || !this.analyticsScreenName.equals(sleepLibrary.analyticsScreenName)) {
                return false;
            }
            String str = this.videoId;
            String str2 = sleepLibrary.videoId;
            if (str == null) {
                if (str2 != null) {
                    z = false;
                }
                return z;
            } else if (!str.equals(str2)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The same multiply-and-xor fold over all ten fields. A null videoId contributes 0
                // to the final xor.
                int hashCode = (((((((((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.sleepLibraryId.hashCode()) * 1000003) ^ this.description.hashCode()) * 1000003) ^ this.thumbnail.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.videoOrHtmlUrl.hashCode()) * 1000003) ^ this.type.hashCode()) * 1000003) ^ this.section.hashCode()) * 1000003) ^ this.analyticsScreenName.hashCode()) * 1000003;
                String str = this.videoId;
                this.hashCodeValue = hashCode ^ (str == null ? 0 : str.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        public static final class SleepLibraryMapper implements ResponseFieldMapper<SleepLibrary> {
            public static SleepLibrary read(ResponseReader reader) {
                ResponseField[] responseFields = SleepLibrary.$responseFields;
                // All ten values are read as plain strings in array order. A null for any required
                // field is rejected by the constructor if not earlier.
                String typename = reader.readString(responseFields[0]);
                String sleepLibraryId = reader.readString(responseFields[1]);
                String description = reader.readString(responseFields[2]);
                String thumbnail = reader.readString(responseFields[3]);
                String title = reader.readString(responseFields[4]);
                String videoOrHtmlUrl = reader.readString(responseFields[5]);
                String type = reader.readString(responseFields[6]);
                String section = reader.readString(responseFields[7]);
                String analyticsScreenName = reader.readString(responseFields[8]);
                String videoId = reader.readString(responseFields[9]);
                return new SleepLibrary(typename, sleepLibraryId, description, thumbnail, title, videoOrHtmlUrl, type, section, analyticsScreenName, videoId);
            }

            @Override
            public SleepLibrary map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * Entry of the fgDevices list. deviceSeries, deviceFamily and lastSleepDataReportTime may be
     * null, and the other four fields are required.
     */
    public static final class FgDevice {
        public static final ResponseField[] $responseFields;
        public volatile String jsonString;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public final String typename;
        public final String serialNumber;
        public final DeviceSeries deviceSeries;
        public final DeviceFamily deviceFamily;
        public final String localizedName;
        public final String lastSleepDataReportTime;
        public final String imageUrl;

        public static final class FgDeviceMapper implements ResponseFieldMapper<FgDevice> {
            public static FgDevice read(ResponseReader reader) {
                ResponseField[] responseFields = FgDevice.$responseFields;
                String typename = reader.readString(responseFields[0]);
                String serialNumber = reader.readString(responseFields[1]);
                // The enum fields arrive as strings and are converted below.
                String deviceSeriesValue = reader.readString(responseFields[2]);
                // safeValueOf is called only with non-null text. A missing deviceSeries stays
                // null, which the constructor accepts.
                DeviceSeries deviceSeries = deviceSeriesValue != null ? DeviceSeries.safeValueOf(deviceSeriesValue) : null;
                String deviceFamilyValue = reader.readString(responseFields[3]);
                // Same null handling for deviceFamily: null text gives a null field.
                DeviceFamily deviceFamily = deviceFamilyValue != null ? DeviceFamily.safeValueOf(deviceFamilyValue) : null;
                String localizedName = reader.readString(responseFields[4]);
                // The AWSDATETIME scalar is read through readCustomType() and kept as a String, not parsed.
                String lastSleepDataReportTime = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[5]);
                String imageUrl = reader.readString(responseFields[6]);
                return new FgDevice(typename, serialNumber, deviceSeries, deviceFamily, localizedName, lastSleepDataReportTime, imageUrl);
            }

            @Override
            public FgDevice map(ResponseReader reader) {
                return read(reader);
            }
        }

        static {
            ResponseField typenameField = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            ResponseField serialNumberField = ResponseField.forString("serialNumber", "serialNumber", null, false, Collections.emptyList());
            // Both enum fields are declared as nullable strings. The mapper turns them into enum
            // values.
            ResponseField deviceSeriesField = ResponseField.forString("deviceSeries", "deviceSeries", null, true, Collections.emptyList());
            ResponseField deviceFamilyField = ResponseField.forString("deviceFamily", "deviceFamily", null, true, Collections.emptyList());
            ResponseField localizedNameField = ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList());
            CustomType customType = CustomType.AWSDATETIME;
            List emptyList = Collections.emptyList();
            // Entry 5 must remain a CustomTypeField for the cast in read(). It is nullable, while
            // imageUrl at entry 6 is required.
            $responseFields = new ResponseField[]{typenameField, serialNumberField, deviceSeriesField, deviceFamilyField, localizedNameField, ResponseField.forCustomType("lastSleepDataReportTime", "lastSleepDataReportTime", null, true, customType, emptyList), ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList())};
        }

        /**
         * Null checks cover typename, serialNumber, localizedName and imageUrl. The three nullable
         * values are stored as passed.
         */
        public FgDevice(String typename2, String serialNumber, DeviceSeries deviceSeries2, DeviceFamily deviceFamily2, String localizedName2, String lastSleepDataReportTime2, String imageUrl) {
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            Utils.checkNotNull(serialNumber, "serialNumber == null");
            this.serialNumber = serialNumber;
            this.deviceSeries = deviceSeries2;
            this.deviceFamily = deviceFamily2;
            Utils.checkNotNull(localizedName2, "localizedName == null");
            this.localizedName = localizedName2;
            this.lastSleepDataReportTime = lastSleepDataReportTime2;
            Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
        }

        @Override
        public String toString() {
            if (this.jsonString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("FgDevice{__typename=");
                sb.append(this.typename);
                sb.append(", serialNumber=");
                sb.append(this.serialNumber);
                sb.append(", deviceSeries=");
                sb.append(this.deviceSeries);
                sb.append(", deviceFamily=");
                sb.append(this.deviceFamily);
                sb.append(", localizedName=");
                sb.append(this.localizedName);
                sb.append(", lastSleepDataReportTime=");
                sb.append(this.lastSleepDataReportTime);
                sb.append(", imageUrl=");
                sb.append(this.imageUrl);
                sb.append("}");
                this.jsonString = sb.toString();
            }
            return this.jsonString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FgDevice)) {
                return false;
            }
            FgDevice fgDevice = (FgDevice) obj;
            // Required fields are compared directly. Each of the three nullable fields uses a
            // null-safe check, under which null equals only null.
            if (!this.typename.equals(fgDevice.typename) || !this.serialNumber.equals(fgDevice.serialNumber)) {
                return false;
            }
            DeviceSeries deviceSeries2 = this.deviceSeries;
            if (deviceSeries2 == null ? fgDevice.deviceSeries != null : !deviceSeries2.equals(fgDevice.deviceSeries)) {
                return false;
            }
            DeviceFamily deviceFamily2 = this.deviceFamily;
            if (deviceFamily2 == null ? fgDevice.deviceFamily != null : !deviceFamily2.equals(fgDevice.deviceFamily)) {
                return false;
            }
            if (!this.localizedName.equals(fgDevice.localizedName)) {
                return false;
            }
            String str = this.lastSleepDataReportTime;
            String str2 = fgDevice.lastSleepDataReportTime;
            if (str == null ? str2 != null : !str.equals(str2)) {
                return false;
            }
            return this.imageUrl.equals(fgDevice.imageUrl);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The same fold as the other classes. The nullable deviceSeries, deviceFamily and
                // lastSleepDataReportTime each count as 0 when null.
                int hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.serialNumber.hashCode()) * 1000003) ^ (this.deviceSeries == null ? 0 : this.deviceSeries.hashCode());
                DeviceFamily deviceFamily2 = this.deviceFamily;
                int hashCode2 = (((hashCode * 1000003) ^ (deviceFamily2 == null ? 0 : deviceFamily2.hashCode())) * 1000003) ^ this.localizedName.hashCode();
                String str = this.lastSleepDataReportTime;
                this.hashCodeValue = ((((hashCode2 * 1000003) ^ (str != null ? str.hashCode() : 0)) * 1000003) ^ this.imageUrl.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }
    }

    /**
     * Entry of the masks list. Every field is required, including the two enum values.
     */
    public static final class Mask {
        /**
         * Seven entries, all non-nullable, which MaskMapper.read reads as indexes 0 to 6 in order.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("manufacturer", "manufacturer", null, false, Collections.emptyList()), ResponseField.forString("maskManufacturerName", "maskManufacturerName", null, false, Collections.emptyList()), ResponseField.forString("maskCode", "maskCode", null, false, Collections.emptyList()), ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList()), ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()), ResponseField.forString("cushionType", "cushionType", null, false, Collections.emptyList())};
        public volatile String jsonString;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public final String typename;
        public final MaskManufacturer manufacturer;
        public final String maskManufacturerName;
        public final String maskCode;
        public final String localizedName;
        public final String imageUrl;
        public final CushionType cushionType;

        /**
         * Every parameter goes through Utils.checkNotNull, so a Mask never holds a null field.
         * equals() and hashCode() rely on this and use no null guards.
         */
        public Mask(String typename2, MaskManufacturer manufacturer2, String maskManufacturerName2, String maskCode2, String localizedName2, String imageUrl2, CushionType cushionType2) {
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            Utils.checkNotNull(manufacturer2, "manufacturer == null");
            this.manufacturer = manufacturer2;
            Utils.checkNotNull(maskManufacturerName2, "maskManufacturerName == null");
            this.maskManufacturerName = maskManufacturerName2;
            Utils.checkNotNull(maskCode2, "maskCode == null");
            this.maskCode = maskCode2;
            Utils.checkNotNull(localizedName2, "localizedName == null");
            this.localizedName = localizedName2;
            Utils.checkNotNull(imageUrl2, "imageUrl == null");
            this.imageUrl = imageUrl2;
            Utils.checkNotNull(cushionType2, "cushionType == null");
            this.cushionType = cushionType2;
        }

        @Override
        public String toString() {
            if (this.jsonString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Mask{__typename=");
                sb.append(this.typename);
                sb.append(", manufacturer=");
                sb.append(this.manufacturer);
                sb.append(", maskManufacturerName=");
                sb.append(this.maskManufacturerName);
                sb.append(", maskCode=");
                sb.append(this.maskCode);
                sb.append(", localizedName=");
                sb.append(this.localizedName);
                sb.append(", imageUrl=");
                sb.append(this.imageUrl);
                sb.append(", cushionType=");
                sb.append(this.cushionType);
                sb.append("}");
                this.jsonString = sb.toString();
            }
            return this.jsonString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Mask)) {
                return false;
            }
            Mask mask = (Mask) obj;
            // Compares the fields in declaration order and stops at the first one that differs.
            if (!this.typename.equals(mask.typename) || !this.manufacturer.equals(mask.manufacturer) || !this.maskManufacturerName.equals(mask.maskManufacturerName) || !this.maskCode.equals(mask.maskCode) || !this.localizedName.equals(mask.localizedName) || !this.imageUrl.equals(mask.imageUrl) || !this.cushionType.equals(mask.cushionType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Folds all seven field hashes with the shared multiply-and-xor scheme. No field
                // can be null here.
                this.hashCodeValue = ((((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.maskManufacturerName.hashCode()) * 1000003) ^ this.maskCode.hashCode()) * 1000003) ^ this.localizedName.hashCode()) * 1000003) ^ this.imageUrl.hashCode()) * 1000003) ^ this.cushionType.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        public static final class MaskMapper implements ResponseFieldMapper<Mask> {
            public static Mask read(ResponseReader reader) {
                ResponseField[] responseFields = Mask.$responseFields;
                String typename = reader.readString(responseFields[0]);
                String manufacturerValue = reader.readString(responseFields[1]);
                // A null string leaves manufacturer null, which then reaches the constructor's
                // Utils.checkNotNull check. safeValueOf is only called with non-null text.
                MaskManufacturer manufacturer = manufacturerValue != null ? MaskManufacturer.safeValueOf(manufacturerValue) : null;
                String maskManufacturerName = reader.readString(responseFields[2]);
                String maskCode = reader.readString(responseFields[3]);
                String localizedName = reader.readString(responseFields[4]);
                String imageUrl = reader.readString(responseFields[5]);
                String cushionTypeValue = reader.readString(responseFields[6]);
                // Same handling as manufacturer: null text becomes a null CushionType, which the
                // constructor then rejects.
                CushionType cushionType = cushionTypeValue != null ? CushionType.safeValueOf(cushionTypeValue) : null;
                return new Mask(typename, manufacturer, maskManufacturerName, maskCode, localizedName, imageUrl, cushionType);
            }

            @Override
            public Mask map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetCoachingPatientWrapperReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        /**
         * The DataMapper that created this reader. read() uses that mapper's child mapper, so one
         * GetPatientWrapperMapper serves the whole parse.
         */
        final Data.DataMapper mapper;

        GetCoachingPatientWrapperReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            // Called by ResponseReader.readObject with a reader for the fields of the
            // getPatientWrapper object.
            return mapper.getPatientWrapperFieldMapper.map(reader);
        }
    }

    static final class GetCoachingHistoryReader implements ResponseReader.ObjectReader<CoachingHistory> {
        /**
         * The parent mapper whose coachingHistoryFieldMapper parses the nested object.
         */
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        GetCoachingHistoryReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public CoachingHistory read(ResponseReader reader) {
            // Called by readObject with a reader for the coachingHistory object's fields.
            return mapper.coachingHistoryFieldMapper.map(reader);
        }
    }

    /**
     * Passed to readList for the sleepLibrary field. read() is called once for each list element.
     */
    static final class GetCoachingSleepLibraryListReader implements ResponseReader.ListReader<SleepLibrary> {
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        GetCoachingSleepLibraryListReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public SleepLibrary read(ResponseReader.ListItemReader item) {
            // The lambda is the ObjectReader for a single element. It reuses the parent's
            // sleepLibraryFieldMapper, so no mapper is created for each element.
            return item.readObject(reader -> mapper.sleepLibraryFieldMapper.map(reader));
        }
    }

    static final class GetCoachingFgDeviceListReader implements ResponseReader.ListReader<FgDevice> {
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        GetCoachingFgDeviceListReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public FgDevice read(ResponseReader.ListItemReader item) {
            // Parses one fgDevices element as an object with the parent's shared FgDevice mapper.
            return item.readObject(reader -> mapper.fgDeviceFieldMapper.map(reader));
        }
    }

    static final class GetCoachingMaskListReader implements ResponseReader.ListReader<Mask> {
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        GetCoachingMaskListReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Mask read(ResponseReader.ListItemReader item) {
            // Parses one masks element as an object with the parent's shared Mask mapper.
            return item.readObject(reader -> mapper.maskFieldMapper.map(reader));
        }
    }

    /**
     * Holds the CoachingHistoryMapper that created it, not GetPatientWrapperMapper, because items
     * sit one level deeper in the response.
     */
    static final class GetCoachingItemListReader implements ResponseReader.ListReader<Item> {
        final CoachingHistory.CoachingHistoryMapper mapper;

        GetCoachingItemListReader(CoachingHistory.CoachingHistoryMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Item read(ResponseReader.ListItemReader item) {
            // Parses one coachingHistory item as an object with the parent's shared Item mapper.
            return item.readObject(reader -> mapper.itemFieldMapper.map(reader));
        }
    }

    /**
     * Used by Data.marshaller() for a non-null wrapper. Its only behavior is passing the wrapped
     * value to the FieldMarshaller constructor.
     */
    static final class GetCoachingPatientWrapperMarshaller extends FieldMarshaller {
        GetCoachingPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
