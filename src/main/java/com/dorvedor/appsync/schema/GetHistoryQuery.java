/*
 * Defines the GraphQL query GetHistory and the immutable value classes its response is parsed
 * into. A caller builds GetHistoryQuery with two month strings. Variables exposes them both as a
 * map and through a marshaller, and queryDocument supplies the text that refers to them by name.
 * To parse a reply, responseFieldMapper returns a Data.Mapper, which reads the root object and
 * passes each nested object to the Mapper of the matching class; each Mapper reads fields in the
 * order of its class's FIELDS array. Each value class caches its hashCode and toString results in
 * volatile fields after the first call, and Data.marshaller writes the root object back out
 * through a ResponseWriter.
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
import com.dorvedor.appsync.schema.type.CustomType;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The operation object given to the client. It holds one Variables instance fixed for its lifetime
 * and returns the same operation name, id and query text on every call, whatever months it was
 * built with. No method here changes its state after construction.
 */
public final class GetHistoryQuery implements Query {
    /**
     * A single shared instance created when the class loads, so name() hands every GetHistoryQuery
     * the same OperationName object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            // Must match the operation name written after "query" in the text returned by queryDocument(),
            // which is GetHistory.
            return "GetHistory";
        }
    };
    /**
     * Built once in the constructor. variables() returns this same object, so callers and the
     * client see one set of values for the whole life of the query.
     */
    public final Variables variables;

    /**
     * Neither month is checked here: a null or a string that is not a date is stored as given and
     * passed unchanged to valueMap and the marshaller, even though the query text declares both
     * variables as AWSDate!.
     */
    public GetHistoryQuery(String startMonth, String endMonth) {
        variables = new Variables(startMonth, endMonth);
    }

    /**
     * The same constant string comes back on every call and for every pair of months, so the id
     * does not depend on the variables.
     */
    @Override
    public final String operationId() {
        return "ea6584b576c73020b9da69bcb9514741dbc8c553361844069682057c24bb9d7f";
    }

    /**
     * Each call makes a new Data.Mapper, and with it a new tree of child mappers, because every
     * Mapper builds its children in field initializers. One call creates 22 mapper objects: Data,
     * GetPatientWrapper, SleepRecords, Item, Patient and HealthTrends mappers plus the 16 metric
     * mappers.
     */
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * The two variables declared in this text, $startMonth and $endMonth, appear only as the
     * arguments of sleepRecords; patient and healthTrends are selected without arguments.
     */
    @Override
    public final String queryDocument() {
        // Every selection level asks for __typename because every constructor below passes
        // __typename to Utils.checkNotNull before storing it. Each field named here needs a matching FIELDS
        // entry, a Java field and a reader call in the owning class's Mapper. Keep the selection
        // order and the FIELDS order the same.
        return "query GetHistory($startMonth: AWSDate!, $endMonth: AWSDate!) {\n  getPatientWrapper {\n    __typename\n    sleepRecords(startMonth: $startMonth, endMonth: $endMonth) {\n      __typename\n      items {\n        __typename\n        startDate\n        totalUsage\n        leakPercentile\n        ahi\n        maskPairCount\n        sleepScore\n      }\n    }\n    patient {\n      __typename\n      healthSharingEnabled\n      healthSharingLastPromptedVersion\n      firstTherapySessionDate\n    }\n    healthTrends {\n      __typename\n      usage {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      maskSeal {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      ahi {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      maskOnOffCount {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      sleepScore {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      stepCount {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      weightKilograms {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      activeCaloriesBurned {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      bloodOxygenPercent {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      bodyMassIndex {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      heartRateVariabilityMilliseconds {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      restingHeartRate {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      timeInBedMinutes {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      totalTimeAsleepMinutes {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      exerciseMinutes {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n      restorativeSleep {\n        __typename\n        previousAverage\n        currentAverage\n        trend\n      }\n    }\n  }\n}";
    }

    /**
     * The cast assumes the data came from Data.Mapper. Any other Operation.Data implementation
     * throws ClassCastException here, while a null passes through the cast and is returned as
     * null.
     */
    @Override
    public final Object wrapData(Operation.Data data) {
        return (Data) data;
    }

    /**
     * Returns the Variables object itself under its base type, so callers reach valueMap() and
     * marshaller() through it.
     */
    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    /**
     * Returns the shared OPERATION_NAME, the same object for every instance of this query.
     */
    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }
    /**
     * Request variables, offered in two forms that must agree: the map from valueMap() and the writer
     * callback from marshaller(). Both use the names startMonth and endMonth, which are also the names the
     * sleepRecords arguments refer to.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Filled only by the constructor, in the order startMonth then endMonth; LinkedHashMap
         * keeps that insertion order when the map is iterated. transient only matters under Java
         * serialization, where this field is skipped.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        /**
         * Kept as its own final field so marshaller() can write it directly instead of reading it
         * back out of valueMap.
         */
        public final String startMonth;
        public final String endMonth;

        /**
         * Both keys are put even when a value is null, because LinkedHashMap accepts null values;
         * valueMap() therefore has exactly two entries in every case. Example: new Variables("a",
         * null) yields a map with startMonth mapped to "a" and endMonth mapped to null.
         */
        public Variables(String startMonth, String endMonth) {
            this.startMonth = startMonth;
            this.endMonth = endMonth;
            valueMap.put("startMonth", startMonth);
            valueMap.put("endMonth", endMonth);
        }

        /**
         * A new marshaller is made on each call. It reads the final fields, not the map, so it
         * writes the values the constructor received.
         */
        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // The AWSDate variables are written with writeString, so the months go out as
                    // plain strings, in the same order as the map entries and under the same two
                    // names.
                    writer.writeString("startMonth", startMonth);
                    writer.writeString("endMonth", endMonth);
                }
            };
        }

        /**
         * The wrapper rejects put and remove calls made through it, but it is a view over the same
         * map rather than a copy, so it shows whatever the underlying map holds.
         */
        @Override
        public final Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }
    /**
     * Root of the parsed response. It holds the single getPatientWrapper object, which may be
     * null: the constructor does not check it and FIELDS marks it optional.
     */
    public static final class Data implements Operation.Data {
        /**
         * The fourth argument of ResponseField.forObject is the optional flag; true here matches
         * the constructor accepting null. Data.Mapper reads FIELDS[0] and marshaller writes it, so
         * both depend on this single index.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())};
        public final GetPatientWrapper getPatientWrapper;
        /**
         * Set lazily by toString, with null meaning not yet built. volatile makes a string written
         * by one thread visible to others; if two threads race, each builds an equal string from
         * the same final field and one write wins.
         */
        public volatile String toStringCache;
        /**
         * Holds the hash once hashCodeCalculated is true. A separate flag is needed because 0 is a
         * valid hash and cannot mark an empty cache.
         */
        public volatile int hashCodeCache;
        /**
         * Written after hashCodeCache. Both fields are volatile, so a thread that reads true here
         * also sees the stored hash.
         */
        public volatile boolean hashCodeCalculated;

        /**
         * No null check, unlike the nested classes: a response whose root object is absent still
         * produces a Data with a null wrapper.
         */
        public Data(GetPatientWrapper getPatientWrapper) {
            this.getPatientWrapper = getPatientWrapper;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            // Writes the single root field. The writer is cast to ResponseWriter, so any other writer type
            // causes a ClassCastException.
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    // Index 0 is the only entry in Data.FIELDS; the marshaller writes it under the
                    // same ResponseField the Mapper reads.
                    ResponseField responseField = FIELDS[0];
                    // Copied into a local so the null test and the constructor call below use one
                    // read of the field.
                    GetPatientWrapper getPatientWrapper2 = getPatientWrapper;
                    // A null wrapper is written as a null object with no nested marshaller;
                    // otherwise the wrapper is handed to a new GetPatientWrapperMarshaller.
                    writer.writeObject(responseField, getPatientWrapper2 != null ? new GetPatientWrapperMarshaller(getPatientWrapper2) : null);
                }
            };
        }

        @Override
        public final boolean equals(Object obj) {
            // Same instance: equal without looking at fields.
            if (obj == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false here. Data is final, so
            // no subclass can make the comparison asymmetric.
            if (!(obj instanceof Data)) {
                return false;
            }
            GetPatientWrapper getPatientWrapper2 = ((Data) obj).getPatientWrapper;
            GetPatientWrapper getPatientWrapper3 = this.getPatientWrapper;
            // Null-safe comparison: two Data objects that both hold a null wrapper are equal, and
            // a null wrapper never equals a non-null one.
            return getPatientWrapper3 == null ? getPatientWrapper2 == null : getPatientWrapper3.equals(getPatientWrapper2);
        }

        @Override
        public final int hashCode() {
            // Computed only on the first call; later calls return the cached value without
            // touching the wrapper.
            if (!this.hashCodeCalculated) {
                GetPatientWrapper getPatientWrapper2 = this.getPatientWrapper;
                // Worked example: a null wrapper contributes 0, so the cached hash is 0 ^ 1000003
                // = 1000003. A non-null wrapper contributes its own cached hash, XORed with the
                // same constant.
                this.hashCodeCache = (getPatientWrapper2 == null ? 0 : getPatientWrapper2.hashCode()) ^ 1000003;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            // The cache holds the built string, so the nested toString calls run only on the first
            // call.
            if (this.toStringCache == null) {
                // A null wrapper prints as the word null through string concatenation, giving
                // Data{getPatientWrapper=null}.
                this.toStringCache = "Data{getPatientWrapper=" + this.getPatientWrapper + "}";
            }
            return this.toStringCache;
        }
        /**
         * Holds one GetPatientWrapper.Mapper for its lifetime, so repeated map calls reuse the
         * same nested mapper tree instead of building a new one per response.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final GetPatientWrapper.Mapper getPatientWrapperMapper = new GetPatientWrapper.Mapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // readObject receives FIELDS[0] and a lambda that passes the nested reader to the
                // child mapper; the result comes back as Object and is cast to GetPatientWrapper.
                GetPatientWrapper getPatientWrapper = (GetPatientWrapper) responseReader.readObject(Data.FIELDS[0], reader -> getPatientWrapperMapper.map(reader));
                // The wrapper goes into Data as returned, including null, since this constructor
                // has no check.
                return new Data(getPatientWrapper);
            }
        }
    }
    /**
     * Container for the three sections of the reply: sleep records for the requested months, the
     * patient object and the health trends. After construction sleepRecords may be null, and
     * typename, patient and healthTrends are not.
     */
    public static final class GetPatientWrapper {
        /**
         * Assigned in the static block below rather than inline, because the sleepRecords entry
         * needs its argument map built first.
         */
        public static final ResponseField[] FIELDS;
        public final Patient patient;
        public final SleepRecords sleepRecords;
        public final HealthTrends healthTrends;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        static {
            // Slots are filled by index, and that index is the read order used in Mapper.map. Slot 1
            // is the only field here that takes arguments.
            ResponseField[] responseFieldArr = new ResponseField[4];
            // Index 0 is __typename, read first by Mapper.map and passed first to the constructor,
            // which rejects null.
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // sleepRecords takes its month range from the query variables
            HashMap hashMap = new HashMap(2);
            // The outer keys are the argument names of sleepRecords in the query text. Each
            // variableName value must equal a key in Variables.valueMap and a name written by
            // Variables.marshaller(). Renaming a variable in only one of these places breaks the link
            // between them.
            hashMap.put("startMonth", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "startMonth"));
            // The endMonth argument map is built step by step in its own HashMap and wrapped
            // unmodifiable, holding the same two keys as the startMonth entry, kind and
            // variableName, with its own variable name as the value.
            HashMap hashMap2 = new HashMap(2);
            hashMap2.put("kind", "Variable");
            hashMap2.put("variableName", "endMonth");
            // The outer map now has exactly two keys, startMonth and endMonth, one per argument of
            // sleepRecords.
            hashMap.put("endMonth", Collections.unmodifiableMap(hashMap2));
            // sleepRecords is the only GetPatientWrapper field built with true here, and it is
            // also the only one the constructor stores without passing it to Utils.checkNotNull. patient and
            // healthTrends are built with false and are passed to it.
            responseFieldArr[1] = ResponseField.forObject("sleepRecords", "sleepRecords", Collections.unmodifiableMap(hashMap), true, Collections.emptyList());
            // patient and healthTrends take no arguments, so their argument map is null, and they
            // are built with the optional flag false.
            responseFieldArr[2] = ResponseField.forObject("patient", "patient", null, false, Collections.emptyList());
            responseFieldArr[3] = ResponseField.forObject("healthTrends", "healthTrends", null, false, Collections.emptyList());
            // FIELDS is assigned only after all four slots are filled, so the finished array is
            // what code outside the class initializer sees.
            FIELDS = responseFieldArr;
        }

        /**
         * Parameter order matches FIELDS: typename, sleepRecords, patient, healthTrends.
         * sleepRecords is stored without a check, and the other three go through Utils.checkNotNull first.
         */
        public GetPatientWrapper(String str, SleepRecords sleepRecords2, Patient patient2, HealthTrends healthTrends2) {
            // The checks run in parameter order and fail at the first null. Example: a reply
            // missing both patient and healthTrends fails with the message patient == null, and
            // healthTrends is never checked.
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            // Stored without a check, so the null-safe branches in equals, hashCode and toString
            // all exist for this one field.
            this.sleepRecords = sleepRecords2;
            Utils.checkNotNull(patient2, "patient == null");
            this.patient = patient2;
            Utils.checkNotNull(healthTrends2, "healthTrends == null");
            this.healthTrends = healthTrends2;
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
            // typename, patient and healthTrends are compared directly because the constructor
            // guarantees they are non-null; sleepRecords uses a null-safe branch, so two wrappers
            // without sleep records can still be equal. && stops at the first field that differs.
            return this.typename.equals(getPatientWrapper.typename) && (this.sleepRecords != null ? this.sleepRecords.equals(getPatientWrapper.sleepRecords) : getPatientWrapper.sleepRecords == null) && this.patient.equals(getPatientWrapper.patient) && this.healthTrends.equals(getPatientWrapper.healthTrends);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Start of the usual fold: XOR the type name hash with 1000003, then multiply by
                // 1000003. Int multiplication wraps on overflow, so large values never throw.
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Folds in sleepRecords, with 0 for null, then patient, in FIELDS order; the order
                // matters because swapping two fields gives a different hash for the same values.
                this.hashCodeCache = (((this.sleepRecords == null ? 0 : this.sleepRecords.hashCode()) ^ this.hashCodeCache) * 1000003) ^ this.patient.hashCode();
                // healthTrends is the last field and is XORed in with no trailing multiply.
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ this.healthTrends.hashCode();
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                // Each nested object is printed through its own toString, which caches its result,
                // so this first call also fills those caches; a null sleepRecords prints as null.
                this.toStringCache = "GetPatientWrapper{__typename=" + this.typename + ", sleepRecords=" + this.sleepRecords + ", patient=" + this.patient + ", healthTrends=" + this.healthTrends + "}";
            }
            return this.toStringCache;
        }
        /**
         * Owns one child mapper per object field, created with this Mapper and reused by every map
         * call.
         */
        public static final class Mapper implements ResponseFieldMapper<GetPatientWrapper> {
            public final SleepRecords.Mapper sleepRecordsMapper = new SleepRecords.Mapper();
            public final Patient.Mapper patientMapper = new Patient.Mapper();
            public final HealthTrends.Mapper healthTrendsMapper = new HealthTrends.Mapper();

            @Override
            public final GetPatientWrapper map(ResponseReader responseReader) {
                // Java evaluates constructor arguments left to right, so the four reads happen in
                // FIELDS order 0 to 3. The constructor's parameter order (typename, sleepRecords,
                // patient, healthTrends) is what fixes that order, and every read finishes before
                // any null check runs.
                return new GetPatientWrapper(responseReader.readString(FIELDS[0]),
                        (SleepRecords) responseReader.readObject(FIELDS[1], reader -> sleepRecordsMapper.map(reader)),
                        (Patient) responseReader.readObject(FIELDS[2], reader -> patientMapper.map(reader)),
                        (HealthTrends) responseReader.readObject(FIELDS[3], reader -> healthTrendsMapper.map(reader)));
            }
        }
    }
    /**
     * One block of sleep entries: the type name plus a list of Item objects.
     */
    public static final class SleepRecords {
        /**
         * items is built with false and the constructor passes it to Utils.checkNotNull, so a SleepRecords
         * always holds a list object.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList())};
        /**
         * The constructor stores the list reference it receives; no copy is made in this class.
         */
        public final List<Item> items;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * An empty list is accepted; only a null list or a null type name fails the checks.
         */
        public SleepRecords(String str, List<Item> list) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(list, "items == null");
            this.items = list;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SleepRecords)) {
                return false;
            }
            SleepRecords sleepRecords = (SleepRecords) obj;
            // List equality compares elements pairwise in order through Item.equals, so the same
            // entries in a different order make two SleepRecords unequal.
            return this.typename.equals(sleepRecords.typename) && this.items.equals(sleepRecords.items);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Worked example: with an empty items list, whose List hashCode is 1, the hash is
                // ((h ^ 1000003) * 1000003) ^ 1, where h is the type name hash.
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.items.hashCode();
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder sb = new StringBuilder("SleepRecords{__typename=");
                sb.append(this.typename);
                sb.append(", items=");
                // The result of ToStringHelper.build is cached, so the list and its items are
                // printed only on the first call.
                this.toStringCache = ToStringHelper.build(sb, this.items, "}");
            }
            return this.toStringCache;
        }
        /**
         * Holds one Item.Mapper that is shared by every element of every list this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<SleepRecords> {
            public final Item.Mapper itemMapper = new Item.Mapper();

            @Override
            public final SleepRecords map(ResponseReader responseReader) {
                // The type name is read before the list, matching FIELDS index 0 then 1.
                String typename = responseReader.readString(SleepRecords.FIELDS[0]);
                // readList calls the lambda once per element, and each element is read as an
                // object through the shared Item.Mapper; the raw List that comes back is passed on
                // as the items list.
                List list = responseReader.readList(SleepRecords.FIELDS[1], listItemReader -> listItemReader.readObject(reader -> itemMapper.map(reader)));
                // The checks for a null type name and a null list happen here, after both reads.
                return new SleepRecords(typename, list);
            }
        }
    }
    /**
     * One sleep entry: a type name and date string that must be non-null, three int counts, and
     * two Doubles that may be null.
     */
    public static final class Item {
        /**
         * startDate is the one entry built as ResponseField.CustomTypeField with CustomType.AWSDATE. Item.Mapper casts
         * FIELDS[1] to that type, so changing how this entry is built breaks that cast.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forInt("totalUsage", "totalUsage", null, false, Collections.emptyList()), ResponseField.forDouble("leakPercentile", "leakPercentile", null, true, Collections.emptyList()), ResponseField.forDouble("ahi", "ahi", null, true, Collections.emptyList()), ResponseField.forInt("maskPairCount", "maskPairCount", null, false, Collections.emptyList()), ResponseField.forInt("sleepScore", "sleepScore", null, false, Collections.emptyList())};
        /**
         * ahi and leakPercentile are boxed Doubles so that an absent value can stay null; FIELDS
         * builds both with true.
         */
        public final Double ahi;
        public final Double leakPercentile;
        /**
         * maskPairCount, sleepScore and totalUsage are primitive ints and can never be null once
         * the object exists.
         */
        public final int maskPairCount;
        public final int sleepScore;
        public final String startDate;
        public final int totalUsage;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Parameter order follows FIELDS: typename, startDate, totalUsage, leakPercentile, ahi,
         * maskPairCount, sleepScore. Only the two strings are checked; the ints cannot be null and
         * the Doubles may be.
         */
        public Item(String str, String str2, int i, Double d, Double d2, int i2, int i3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(str2, "startDate == null");
            this.startDate = str2;
            this.totalUsage = i;
            this.leakPercentile = d;
            this.ahi = d2;
            this.maskPairCount = i2;
            this.sleepScore = i3;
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
            // Ints are compared with ==, Doubles with equals, which treats NaN as equal to NaN but
            // 0.0 as different from -0.0.
            if (this.typename.equals(item.typename) && this.startDate.equals(item.startDate) && this.totalUsage == item.totalUsage && (this.leakPercentile != null ? this.leakPercentile.equals(item.leakPercentile) : item.leakPercentile == null) && (this.ahi != null ? this.ahi.equals(item.ahi) : item.ahi == null) && this.maskPairCount == item.maskPairCount && this.sleepScore == item.sleepScore) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Fields are folded in FIELDS order. Each int is XORed in as its plain value, so a
                // totalUsage of 0 leaves the running value unchanged at that step before the next
                // multiply.
                int hash = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.startDate.hashCode()) * 1000003 ^ this.totalUsage) * 1000003;
                // A null leakPercentile and one of 0.0 both contribute 0, since Double.hashCode of
                // 0.0 is 0; equals still tells the two apart.
                hash = (hash ^ (this.leakPercentile == null ? 0 : this.leakPercentile.hashCode())) * 1000003;
                // Folds in ahi, maskPairCount and the last field, sleepScore, which is XORed in
                // with no trailing multiply.
                this.hashCodeCache = ((hash ^ (this.ahi == null ? 0 : this.ahi.hashCode())) * 1000003 ^ this.maskPairCount) * 1000003 ^ this.sleepScore;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            // Built with a StringBuilder in field order; the Doubles print as null when absent.
            if (this.toStringCache == null) {
                StringBuilder sb = new StringBuilder("Item{__typename=");
                sb.append(this.typename);
                sb.append(", startDate=");
                sb.append(this.startDate);
                sb.append(", totalUsage=");
                sb.append(this.totalUsage);
                sb.append(", leakPercentile=");
                sb.append(this.leakPercentile);
                sb.append(", ahi=");
                sb.append(this.ahi);
                sb.append(", maskPairCount=");
                sb.append(this.maskPairCount);
                sb.append(", sleepScore=");
                // The string returned by ToStringHelper.build is cached, so later calls return it
                // without rebuilding.
                this.toStringCache = ToStringHelper.build(sb, this.sleepScore, "}");
            }
            return this.toStringCache;
        }
        /**
         * Item.Mapper has no state. read is static so it can be called without an instance, and map()
         * only delegates to it.
         */
        public static final class Mapper implements ResponseFieldMapper<Item> {
            /**
             * Reads all seven values in FIELDS order as constructor arguments. readInt returns a
             * boxed value that is unboxed for the int parameters, so a null totalUsage,
             * maskPairCount or sleepScore throws NullPointerException before the constructor runs.
             */
            public static Item read(ResponseReader responseReader) {
                // The cast of FIELDS[1] to ResponseField.CustomTypeField holds only because that entry was built with
                // new ResponseField.CustomTypeField. The result is then cast to String, so the reader must yield a
                // String for the AWSDATE type or a ClassCastException follows.
                return new Item(responseReader.readString(Item.FIELDS[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) Item.FIELDS[1]), responseReader.readInt(Item.FIELDS[2]), responseReader.readDouble(Item.FIELDS[3]), responseReader.readDouble(Item.FIELDS[4]), responseReader.readInt(Item.FIELDS[5]), responseReader.readInt(Item.FIELDS[6]));
            }

            /**
             * Instance entry point required by ResponseFieldMapper; SleepRecords.Mapper reaches
             * Item through this method.
             */
            @Override
            public final Item map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Patient settings read alongside the sleep records. Only the type name must be present; each
     * of the other three values may be null.
     */
    public static final class Patient {
        /**
         * healthSharingLastPromptedVersion is read as a plain string through readString.
         * firstTherapySessionDate is read as the AWSDATE type, in the same way as Item.startDate.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("healthSharingEnabled", "healthSharingEnabled", null, true, Collections.emptyList()), ResponseField.forString("healthSharingLastPromptedVersion", "healthSharingLastPromptedVersion", null, true, Collections.emptyList()), ResponseField.forCustomType("firstTherapySessionDate", "firstTherapySessionDate", null, true, CustomType.AWSDATE, Collections.emptyList())};
        /**
         * A Boolean rather than a boolean, so a missing value stays null instead of turning into
         * false.
         */
        public final Boolean healthSharingEnabled;
        public final String healthSharingLastPromptedVersion;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;
        /**
         * Declared after the cache fields but set with the other data fields in the constructor;
         * it is fourth in FIELDS and fourth in the constructor's parameters.
         */
        public final String firstTherapySessionDate;

        /**
         * Parameter order is typename, healthSharingEnabled, healthSharingLastPromptedVersion,
         * firstTherapySessionDate, the same as FIELDS. Only typename goes through Utils.checkNotNull.
         */
        public Patient(String str, Boolean bool, String str2, String str3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            // The three optional values are stored as given; no check runs on them.
            this.healthSharingEnabled = bool;
            this.healthSharingLastPromptedVersion = str2;
            this.firstTherapySessionDate = str3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Patient)) {
                return false;
            }
            Patient patient = (Patient) obj;
            // Each nullable field uses the same branch: equal when both are null, otherwise
            // compared with equals.
            return this.typename.equals(patient.typename) && (this.healthSharingEnabled != null ? this.healthSharingEnabled.equals(patient.healthSharingEnabled) : patient.healthSharingEnabled == null) && (this.healthSharingLastPromptedVersion != null ? this.healthSharingLastPromptedVersion.equals(patient.healthSharingLastPromptedVersion) : patient.healthSharingLastPromptedVersion == null) && (this.firstTherapySessionDate != null ? this.firstTherapySessionDate.equals(patient.firstTherapySessionDate) : patient.firstTherapySessionDate == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Worked example: with all three nullable fields null, every later step XORs in 0,
                // so the hash is (h ^ 1000003) multiplied by 1000003 three times with int
                // wraparound, where h is the type name hash.
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Folds in healthSharingEnabled and then healthSharingLastPromptedVersion, each
                // contributing 0 when null.
                this.hashCodeCache = (((this.healthSharingEnabled == null ? 0 : this.healthSharingEnabled.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.healthSharingLastPromptedVersion == null ? 0 : this.healthSharingLastPromptedVersion.hashCode());
                // firstTherapySessionDate is last and is XORed in without a further multiply.
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.firstTherapySessionDate == null ? 0 : this.firstTherapySessionDate.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder sb = new StringBuilder("Patient{__typename=");
                sb.append(this.typename);
                sb.append(", healthSharingEnabled=");
                sb.append(this.healthSharingEnabled);
                sb.append(", healthSharingLastPromptedVersion=");
                sb.append(this.healthSharingLastPromptedVersion);
                sb.append(", firstTherapySessionDate=");
                // The string returned by ToStringHelper.finish is cached, so later calls return it
                // directly.
                this.toStringCache = ToStringHelper.finish(this.firstTherapySessionDate, "}", sb);
            }
            return this.toStringCache;
        }
        /**
         * Stateless, like the other leaf mappers: static read plus a delegating map().
         */
        public static final class Mapper implements ResponseFieldMapper<Patient> {
            /**
             * Reads four values in FIELDS order; the type name check runs only in the constructor,
             * after all reads are done.
             */
            public static Patient read(ResponseReader responseReader) {
                // Same pattern as Item.startDate: FIELDS[3] was built as ResponseField.CustomTypeField with AWSDATE,
                // and the value returned for it must be a String.
                return new Patient(responseReader.readString(Patient.FIELDS[0]), responseReader.readBoolean(Patient.FIELDS[1]), responseReader.readString(Patient.FIELDS[2]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) Patient.FIELDS[3]));
            }

            @Override
            public final Patient map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Trend data for sixteen metrics plus the type name. Five metrics (usage, maskSeal, ahi,
     * maskOnOffCount, sleepScore) must be present, and the other eleven may be null.
     */
    public static final class HealthTrends {
        /**
         * Index i of this array is read by Mapper.map and passed as constructor argument i.
         * Entries 1 to 5 are built with false and entries 6 to 16 with true, the split that the
         * constructor's checks follow.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("usage", "usage", null, false, Collections.emptyList()),
                ResponseField.forObject("maskSeal", "maskSeal", null, false, Collections.emptyList()),
                ResponseField.forObject("ahi", "ahi", null, false, Collections.emptyList()),
                ResponseField.forObject("maskOnOffCount", "maskOnOffCount", null, false, Collections.emptyList()),
                ResponseField.forObject("sleepScore", "sleepScore", null, false, Collections.emptyList()),
                ResponseField.forObject("stepCount", "stepCount", null, true, Collections.emptyList()),
                ResponseField.forObject("weightKilograms", "weightKilograms", null, true, Collections.emptyList()),
                ResponseField.forObject("activeCaloriesBurned", "activeCaloriesBurned", null, true, Collections.emptyList()),
                ResponseField.forObject("bloodOxygenPercent", "bloodOxygenPercent", null, true, Collections.emptyList()),
                ResponseField.forObject("bodyMassIndex", "bodyMassIndex", null, true, Collections.emptyList()),
                ResponseField.forObject("heartRateVariabilityMilliseconds", "heartRateVariabilityMilliseconds", null, true, Collections.emptyList()),
                ResponseField.forObject("restingHeartRate", "restingHeartRate", null, true, Collections.emptyList()),
                ResponseField.forObject("timeInBedMinutes", "timeInBedMinutes", null, true, Collections.emptyList()),
                ResponseField.forObject("totalTimeAsleepMinutes", "totalTimeAsleepMinutes", null, true, Collections.emptyList()),
                ResponseField.forObject("exerciseMinutes", "exerciseMinutes", null, true, Collections.emptyList()),
                ResponseField.forObject("restorativeSleep", "restorativeSleep", null, true, Collections.emptyList())};
        /**
         * These declarations are alphabetical and do not follow FIELDS; only the constructor's
         * parameter order has to match FIELDS.
         */
        public final ActiveCaloriesBurned activeCaloriesBurned;
        public final Ahi ahi;
        public final BloodOxygenPercent bloodOxygenPercent;
        public final BodyMassIndex bodyMassIndex;
        public final ExerciseMinutes exerciseMinutes;
        /**
         * Named after the response field heartRateVariabilityMilliseconds but typed
         * HeartRateVariability; the constructor receives it as the parameter heartRateVariability.
         */
        public final HeartRateVariability heartRateVariabilityMilliseconds;
        public final MaskOnOffCount maskOnOffCount;
        public final MaskSeal maskSeal;
        public final RestingHeartRate restingHeartRate;
        public final RestorativeSleep restorativeSleep;
        public final SleepScore sleepScore;
        public final StepCount stepCount;
        public final TimeInBedMinutes timeInBedMinutes;
        public final TotalTimeAsleepMinutes totalTimeAsleepMinutes;
        public final String typename;
        public final Usage usage;
        public final WeightKilograms weightKilograms;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Seventeen parameters in FIELDS order. Changing the order here without changing FIELDS
         * and Mapper.map would place values in the wrong fields, or fail on a type mismatch.
         */
        public HealthTrends(String str, Usage usage2, MaskSeal maskSeal2, Ahi ahi2, MaskOnOffCount maskOnOffCount2, SleepScore sleepScore2, StepCount stepCount2, WeightKilograms weightKilograms2, ActiveCaloriesBurned activeCaloriesBurned2, BloodOxygenPercent bloodOxygenPercent2, BodyMassIndex bodyMassIndex2, HeartRateVariability heartRateVariability, RestingHeartRate restingHeartRate2, TimeInBedMinutes timeInBedMinutes2, TotalTimeAsleepMinutes totalTimeAsleepMinutes2, ExerciseMinutes exerciseMinutes2, RestorativeSleep restorativeSleep2) {
            // Only typename and the five required metrics pass through Utils.checkNotNull, matching the
            // entries built with false.
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(usage2, "usage == null");
            this.usage = usage2;
            Utils.checkNotNull(maskSeal2, "maskSeal == null");
            this.maskSeal = maskSeal2;
            Utils.checkNotNull(ahi2, "ahi == null");
            this.ahi = ahi2;
            Utils.checkNotNull(maskOnOffCount2, "maskOnOffCount == null");
            this.maskOnOffCount = maskOnOffCount2;
            Utils.checkNotNull(sleepScore2, "sleepScore == null");
            this.sleepScore = sleepScore2;
            // The eleven optional metrics from here on are stored without checks, so any of them
            // may be null.
            this.stepCount = stepCount2;
            this.weightKilograms = weightKilograms2;
            this.activeCaloriesBurned = activeCaloriesBurned2;
            this.bloodOxygenPercent = bloodOxygenPercent2;
            this.bodyMassIndex = bodyMassIndex2;
            // The parameter name and the field name differ here; this is the one assignment where
            // they do not match.
            this.heartRateVariabilityMilliseconds = heartRateVariability;
            this.restingHeartRate = restingHeartRate2;
            this.timeInBedMinutes = timeInBedMinutes2;
            this.totalTimeAsleepMinutes = totalTimeAsleepMinutes2;
            this.exerciseMinutes = exerciseMinutes2;
            this.restorativeSleep = restorativeSleep2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HealthTrends)) {
                return false;
            }
            HealthTrends healthTrends = (HealthTrends) obj;
            // The five required metrics are compared directly, the eleven optional ones through
            // null-safe branches, and && stops at the first difference.
            return this.typename.equals(healthTrends.typename) && this.usage.equals(healthTrends.usage) && this.maskSeal.equals(healthTrends.maskSeal) && this.ahi.equals(healthTrends.ahi) && this.maskOnOffCount.equals(healthTrends.maskOnOffCount) && this.sleepScore.equals(healthTrends.sleepScore)
                    && (this.stepCount != null ? this.stepCount.equals(healthTrends.stepCount) : healthTrends.stepCount == null)
                    && (this.weightKilograms != null ? this.weightKilograms.equals(healthTrends.weightKilograms) : healthTrends.weightKilograms == null)
                    && (this.activeCaloriesBurned != null ? this.activeCaloriesBurned.equals(healthTrends.activeCaloriesBurned) : healthTrends.activeCaloriesBurned == null)
                    && (this.bloodOxygenPercent != null ? this.bloodOxygenPercent.equals(healthTrends.bloodOxygenPercent) : healthTrends.bloodOxygenPercent == null)
                    && (this.bodyMassIndex != null ? this.bodyMassIndex.equals(healthTrends.bodyMassIndex) : healthTrends.bodyMassIndex == null)
                    && (this.heartRateVariabilityMilliseconds != null ? this.heartRateVariabilityMilliseconds.equals(healthTrends.heartRateVariabilityMilliseconds) : healthTrends.heartRateVariabilityMilliseconds == null)
                    && (this.restingHeartRate != null ? this.restingHeartRate.equals(healthTrends.restingHeartRate) : healthTrends.restingHeartRate == null)
                    && (this.timeInBedMinutes != null ? this.timeInBedMinutes.equals(healthTrends.timeInBedMinutes) : healthTrends.timeInBedMinutes == null)
                    && (this.totalTimeAsleepMinutes != null ? this.totalTimeAsleepMinutes.equals(healthTrends.totalTimeAsleepMinutes) : healthTrends.totalTimeAsleepMinutes == null)
                    && (this.exerciseMinutes != null ? this.exerciseMinutes.equals(healthTrends.exerciseMinutes) : healthTrends.exerciseMinutes == null)
                    && (this.restorativeSleep != null ? this.restorativeSleep.equals(healthTrends.restorativeSleep) : healthTrends.restorativeSleep == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Folds the type name and the five required metrics first, in FIELDS order,
                // multiplying by 1000003 after each XOR.
                int hash = ((((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.usage.hashCode()) * 1000003 ^ this.maskSeal.hashCode()) * 1000003
                        ^ this.ahi.hashCode()) * 1000003 ^ this.maskOnOffCount.hashCode()) * 1000003 ^ this.sleepScore.hashCode()) * 1000003;
                // From here each optional metric is folded in FIELDS order, contributing 0 when
                // null, so a HealthTrends with all eleven absent hashes only its required part,
                // multiplied through.
                hash = (hash ^ (this.stepCount == null ? 0 : this.stepCount.hashCode())) * 1000003;
                hash = (hash ^ (this.weightKilograms == null ? 0 : this.weightKilograms.hashCode())) * 1000003;
                hash = (hash ^ (this.activeCaloriesBurned == null ? 0 : this.activeCaloriesBurned.hashCode())) * 1000003;
                hash = (hash ^ (this.bloodOxygenPercent == null ? 0 : this.bloodOxygenPercent.hashCode())) * 1000003;
                hash = (hash ^ (this.bodyMassIndex == null ? 0 : this.bodyMassIndex.hashCode())) * 1000003;
                hash = (hash ^ (this.heartRateVariabilityMilliseconds == null ? 0 : this.heartRateVariabilityMilliseconds.hashCode())) * 1000003;
                hash = (hash ^ (this.restingHeartRate == null ? 0 : this.restingHeartRate.hashCode())) * 1000003;
                hash = (hash ^ (this.timeInBedMinutes == null ? 0 : this.timeInBedMinutes.hashCode())) * 1000003;
                hash = (hash ^ (this.totalTimeAsleepMinutes == null ? 0 : this.totalTimeAsleepMinutes.hashCode())) * 1000003;
                hash = (hash ^ (this.exerciseMinutes == null ? 0 : this.exerciseMinutes.hashCode())) * 1000003;
                // The last metric is XORed in with no trailing multiply, as in the other value
                // classes.
                this.hashCodeCache = hash ^ (this.restorativeSleep == null ? 0 : this.restorativeSleep.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                // Concatenation calls each non-null metric's own toString, which caches its
                // result; null metrics print as null.
                this.toStringCache = "HealthTrends{__typename=" + this.typename + ", usage=" + this.usage + ", maskSeal=" + this.maskSeal + ", ahi=" + this.ahi
                        + ", maskOnOffCount=" + this.maskOnOffCount + ", sleepScore=" + this.sleepScore + ", stepCount=" + this.stepCount + ", weightKilograms=" + this.weightKilograms
                        + ", activeCaloriesBurned=" + this.activeCaloriesBurned + ", bloodOxygenPercent=" + this.bloodOxygenPercent + ", bodyMassIndex=" + this.bodyMassIndex
                        + ", heartRateVariabilityMilliseconds=" + this.heartRateVariabilityMilliseconds + ", restingHeartRate=" + this.restingHeartRate + ", timeInBedMinutes="
                        + this.timeInBedMinutes + ", totalTimeAsleepMinutes=" + this.totalTimeAsleepMinutes + ", exerciseMinutes=" + this.exerciseMinutes + ", restorativeSleep=" + this.restorativeSleep
                        + "}";
            }
            return this.toStringCache;
        }
        /**
         * Owns sixteen child mappers, one per metric field, all built together with this Mapper
         * and reused across map calls.
         */
        public static final class Mapper implements ResponseFieldMapper<HealthTrends> {
            public final Usage.Mapper usageMapper = new Usage.Mapper();
            public final MaskSeal.Mapper maskSealMapper = new MaskSeal.Mapper();
            public final Ahi.Mapper ahiMapper = new Ahi.Mapper();
            public final MaskOnOffCount.Mapper maskOnOffCountMapper = new MaskOnOffCount.Mapper();
            public final SleepScore.Mapper sleepScoreMapper = new SleepScore.Mapper();
            public final StepCount.Mapper stepCountMapper = new StepCount.Mapper();
            public final WeightKilograms.Mapper weightKilogramsMapper = new WeightKilograms.Mapper();
            public final ActiveCaloriesBurned.Mapper activeCaloriesBurnedMapper = new ActiveCaloriesBurned.Mapper();
            public final BloodOxygenPercent.Mapper bloodOxygenPercentMapper = new BloodOxygenPercent.Mapper();
            public final BodyMassIndex.Mapper bodyMassIndexMapper = new BodyMassIndex.Mapper();
            public final HeartRateVariability.Mapper heartRateVariabilityMapper = new HeartRateVariability.Mapper();
            public final RestingHeartRate.Mapper restingHeartRateMapper = new RestingHeartRate.Mapper();
            public final TimeInBedMinutes.Mapper timeInBedMinutesMapper = new TimeInBedMinutes.Mapper();
            public final TotalTimeAsleepMinutes.Mapper totalTimeAsleepMinutesMapper = new TotalTimeAsleepMinutes.Mapper();
            public final ExerciseMinutes.Mapper exerciseMinutesMapper = new ExerciseMinutes.Mapper();
            public final RestorativeSleep.Mapper restorativeSleepMapper = new RestorativeSleep.Mapper();

            @Override
            public final HealthTrends map(ResponseReader responseReader) {
                // Seventeen reads in FIELDS order 0 to 16. Each index is paired with the mapper
                // and the cast of the same metric, so index, mapper, cast and constructor position
                // must all match.
                return new HealthTrends(responseReader.readString(FIELDS[0]),
                        (Usage) responseReader.readObject(FIELDS[1], reader -> usageMapper.map(reader)),
                        (MaskSeal) responseReader.readObject(FIELDS[2], reader -> maskSealMapper.map(reader)),
                        (Ahi) responseReader.readObject(FIELDS[3], reader -> ahiMapper.map(reader)),
                        (MaskOnOffCount) responseReader.readObject(FIELDS[4], reader -> maskOnOffCountMapper.map(reader)),
                        (SleepScore) responseReader.readObject(FIELDS[5], reader -> sleepScoreMapper.map(reader)),
                        (StepCount) responseReader.readObject(FIELDS[6], reader -> stepCountMapper.map(reader)),
                        (WeightKilograms) responseReader.readObject(FIELDS[7], reader -> weightKilogramsMapper.map(reader)),
                        (ActiveCaloriesBurned) responseReader.readObject(FIELDS[8], reader -> activeCaloriesBurnedMapper.map(reader)),
                        (BloodOxygenPercent) responseReader.readObject(FIELDS[9], reader -> bloodOxygenPercentMapper.map(reader)),
                        (BodyMassIndex) responseReader.readObject(FIELDS[10], reader -> bodyMassIndexMapper.map(reader)),
                        (HeartRateVariability) responseReader.readObject(FIELDS[11], reader -> heartRateVariabilityMapper.map(reader)),
                        (RestingHeartRate) responseReader.readObject(FIELDS[12], reader -> restingHeartRateMapper.map(reader)),
                        (TimeInBedMinutes) responseReader.readObject(FIELDS[13], reader -> timeInBedMinutesMapper.map(reader)),
                        (TotalTimeAsleepMinutes) responseReader.readObject(FIELDS[14], reader -> totalTimeAsleepMinutesMapper.map(reader)),
                        (ExerciseMinutes) responseReader.readObject(FIELDS[15], reader -> exerciseMinutesMapper.map(reader)),
                        (RestorativeSleep) responseReader.readObject(FIELDS[16], reader -> restorativeSleepMapper.map(reader)));
            }
        }
    }
    /**
     * Averages and trend for one metric: a type name that must be present and three Doubles
     * (previousAverage, currentAverage, trend) that may be null. The fifteen other metric classes
     * below have this same shape and behavior.
     */
    public static final class Usage {
        /**
         * Only __typename is built with false; the three Double entries are built with true,
         * matching a constructor that checks only the type name.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Parameter order is typename, previousAverage, currentAverage, trend: the order of FIELDS
         * and of the reads in Mapper.read.
         */
        public Usage(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Usage)) {
                return false;
            }
            Usage usage = (Usage) obj;
            // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are
            // unequal.
            return this.typename.equals(usage.typename) && (this.previousAverage != null ? this.previousAverage.equals(usage.previousAverage) : usage.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(usage.currentAverage) : usage.currentAverage == null) && (this.trend != null ? this.trend.equals(usage.trend) : usage.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // First step of the fold: c1 = (h ^ 1000003) * 1000003, where h is the type name
                // hash.
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Worked example: with previousAverage 1.0, whose Double hash is 1072693248, the
                // step gives ((1072693248 ^ c1) * 1000003) ^ x, where x is the currentAverage hash
                // or 0 if it is null.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                // trend is XORed in last, so a null trend leaves the value of the previous step
                // multiplied once by 1000003.
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                // Absent Doubles print as null, e.g. Usage{__typename=T, previousAverage=null,
                // currentAverage=null, trend=null} for type name T.
                this.toStringCache = "Usage{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        /**
         * Reads the three Doubles with readDouble in FIELDS order. Absent values are passed to the
         * constructor as given.
         */
        public static final class Mapper implements ResponseFieldMapper<Usage> {
            /**
             * Reads four values in FIELDS order; none of the reads depends on an earlier one, so a
             * null type name fails only in the constructor, after all four reads.
             */
            public static Usage read(ResponseReader responseReader) {
                return new Usage(responseReader.readString(Usage.FIELDS[0]), responseReader.readDouble(Usage.FIELDS[1]), responseReader.readDouble(Usage.FIELDS[2]), responseReader.readDouble(Usage.FIELDS[3]));
            }

            @Override
            public final Usage map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Same layout as Usage: the type name plus three Doubles that may be null. HealthTrends
     * requires this object to be present.
     */
    public static final class MaskSeal {
        /**
         * Built the same way as every metric FIELDS array: type name required, three Doubles
         * optional.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is checked, so a MaskSeal with all three averages null is valid.
         */
        public MaskSeal(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MaskSeal)) {
                return false;
            }
            MaskSeal maskSeal = (MaskSeal) obj;
            // Null-safe comparison per Double: a null trend and a trend of 0.0 make two objects
            // unequal even though both contribute 0 to the hash.
            return this.typename.equals(maskSeal.typename) && (this.previousAverage != null ? this.previousAverage.equals(maskSeal.previousAverage) : maskSeal.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(maskSeal.currentAverage) : maskSeal.currentAverage == null) && (this.trend != null ? this.trend.equals(maskSeal.trend) : maskSeal.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Worked example: with previousAverage null and currentAverage 2.0, whose Double
                // hash is 1073741824, this step yields ((0 ^ c1) * 1000003) ^ 1073741824.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                // The cached string is built on the first call only; the fields are final, so it
                // stays accurate.
                this.toStringCache = "MaskSeal{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<MaskSeal> {
            /**
             * Reads the type name and three Doubles in FIELDS order and builds the object in one
             * step.
             */
            public static MaskSeal read(ResponseReader responseReader) {
                return new MaskSeal(responseReader.readString(MaskSeal.FIELDS[0]), responseReader.readDouble(MaskSeal.FIELDS[1]), responseReader.readDouble(MaskSeal.FIELDS[2]), responseReader.readDouble(MaskSeal.FIELDS[3]));
            }

            @Override
            public final MaskSeal map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the ahi response field inside HealthTrends; a separate type from the Double
     * named ahi in Item.
     */
    public static final class Ahi {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * HealthTrends requires this object, but inside it only the type name is required; each
         * average may still be null.
         */
        public Ahi(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Ahi)) {
                return false;
            }
            Ahi ahi = (Ahi) obj;
            // Fields are compared in FIELDS order and the comparison stops at the first
            // difference.
            return this.typename.equals(ahi.typename) && (this.previousAverage != null ? this.previousAverage.equals(ahi.previousAverage) : ahi.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(ahi.currentAverage) : ahi.currentAverage == null) && (this.trend != null ? this.trend.equals(ahi.trend) : ahi.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Worked example: with previousAverage 0.5, whose Double hash is 1071644672, the
                // step yields ((1071644672 ^ c1) * 1000003) ^ x, where x is the currentAverage
                // hash or 0.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Ahi{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<Ahi> {
            public static Ahi read(ResponseReader responseReader) {
                // Reading the type name first matches FIELDS index 0; the three Doubles follow at
                // indexes 1 to 3.
                return new Ahi(responseReader.readString(Ahi.FIELDS[0]), responseReader.readDouble(Ahi.FIELDS[1]), responseReader.readDouble(Ahi.FIELDS[2]), responseReader.readDouble(Ahi.FIELDS[3]));
            }

            @Override
            public final Ahi map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the maskOnOffCount response field, one of the five metrics HealthTrends
     * requires. Counts are still carried as Doubles here.
     */
    public static final class MaskOnOffCount {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is checked; the three averages are stored as given.
         */
        public MaskOnOffCount(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MaskOnOffCount)) {
                return false;
            }
            MaskOnOffCount maskOnOffCount = (MaskOnOffCount) obj;
            // Because equals works on bit patterns, 0.0 and -0.0 here make two objects unequal,
            // and their hashes differ as well: -0.0 hashes to -2147483648 while 0.0 hashes to 0.
            return this.typename.equals(maskOnOffCount.typename) && (this.previousAverage != null ? this.previousAverage.equals(maskOnOffCount.previousAverage) : maskOnOffCount.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(maskOnOffCount.currentAverage) : maskOnOffCount.currentAverage == null) && (this.trend != null ? this.trend.equals(maskOnOffCount.trend) : maskOnOffCount.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // A null average and an average of 0.0 both contribute 0 at this step, so such
                // objects hash alike but do not compare equal.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "MaskOnOffCount{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<MaskOnOffCount> {
            public static MaskOnOffCount read(ResponseReader responseReader) {
                // Stateless read through the static method; map() adds nothing beyond delegating
                // to it.
                return new MaskOnOffCount(responseReader.readString(MaskOnOffCount.FIELDS[0]), responseReader.readDouble(MaskOnOffCount.FIELDS[1]), responseReader.readDouble(MaskOnOffCount.FIELDS[2]), responseReader.readDouble(MaskOnOffCount.FIELDS[3]));
            }

            @Override
            public final MaskOnOffCount map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the sleepScore response field of HealthTrends, distinct from the int sleepScore
     * in Item. This is the last of the five required metrics.
     */
    public static final class SleepScore {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * The constructor stores the three averages without checks; a null reaching here is kept
         * as null.
         */
        public SleepScore(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SleepScore)) {
                return false;
            }
            SleepScore sleepScore = (SleepScore) obj;
            // Two SleepScore objects with identical values but different type names are unequal,
            // because the type name is compared first.
            return this.typename.equals(sleepScore.typename) && (this.previousAverage != null ? this.previousAverage.equals(sleepScore.previousAverage) : sleepScore.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(sleepScore.currentAverage) : sleepScore.currentAverage == null) && (this.trend != null ? this.trend.equals(sleepScore.trend) : sleepScore.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Worked example: with previousAverage -1.0, whose Double hash is -1074790400, the
                // step yields ((-1074790400 ^ c1) * 1000003) ^ x, with x the currentAverage hash
                // or 0.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "SleepScore{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<SleepScore> {
            public static SleepScore read(ResponseReader responseReader) {
                // Reads in FIELDS order; a reply without averages still yields a SleepScore with
                // three nulls.
                return new SleepScore(responseReader.readString(SleepScore.FIELDS[0]), responseReader.readDouble(SleepScore.FIELDS[1]), responseReader.readDouble(SleepScore.FIELDS[2]), responseReader.readDouble(SleepScore.FIELDS[3]));
            }

            @Override
            public final SleepScore map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional stepCount field; HealthTrends stores null when the whole object is
     * absent.
     */
    public static final class StepCount {
        /**
         * The same four-entry layout as the other metric classes.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * The checked type name is the only value this constructor requires.
         */
        public StepCount(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StepCount)) {
                return false;
            }
            StepCount stepCount = (StepCount) obj;
            // Null-safe on each Double, so two StepCount objects whose three averages are all null
            // are equal when their type names match.
            return this.typename.equals(stepCount.typename) && (this.previousAverage != null ? this.previousAverage.equals(stepCount.previousAverage) : stepCount.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(stepCount.currentAverage) : stepCount.currentAverage == null) && (this.trend != null ? this.trend.equals(stepCount.trend) : stepCount.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // With all three Doubles null, each step XORs in 0, so the hash is c1 multiplied
                // by 1000003 twice more, with int wraparound.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "StepCount{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<StepCount> {
            public static StepCount read(ResponseReader responseReader) {
                // Builds a StepCount from four reads in FIELDS order.
                return new StepCount(responseReader.readString(StepCount.FIELDS[0]), responseReader.readDouble(StepCount.FIELDS[1]), responseReader.readDouble(StepCount.FIELDS[2]), responseReader.readDouble(StepCount.FIELDS[3]));
            }

            @Override
            public final StepCount map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional weightKilograms field of HealthTrends; it may be null there.
     */
    public static final class WeightKilograms {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name goes through Utils.checkNotNull.
         */
        public WeightKilograms(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof WeightKilograms)) {
                return false;
            }
            WeightKilograms weightKilograms = (WeightKilograms) obj;
            // NaN averages compare equal here, because Double.equals treats two NaN values as the
            // same.
            return this.typename.equals(weightKilograms.typename) && (this.previousAverage != null ? this.previousAverage.equals(weightKilograms.previousAverage) : weightKilograms.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(weightKilograms.currentAverage) : weightKilograms.currentAverage == null) && (this.trend != null ? this.trend.equals(weightKilograms.trend) : weightKilograms.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Worked example: with previousAverage 1.0 and currentAverage 1.0, this step is
                // ((1072693248 ^ c1) * 1000003) ^ 1072693248.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "WeightKilograms{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<WeightKilograms> {
            public static WeightKilograms read(ResponseReader responseReader) {
                // Reads the type name and three Doubles in FIELDS order.
                return new WeightKilograms(responseReader.readString(WeightKilograms.FIELDS[0]), responseReader.readDouble(WeightKilograms.FIELDS[1]), responseReader.readDouble(WeightKilograms.FIELDS[2]), responseReader.readDouble(WeightKilograms.FIELDS[3]));
            }

            @Override
            public final WeightKilograms map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional activeCaloriesBurned field of HealthTrends.
     */
    public static final class ActiveCaloriesBurned {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is checked; any average may be null.
         */
        public ActiveCaloriesBurned(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ActiveCaloriesBurned)) {
                return false;
            }
            ActiveCaloriesBurned activeCaloriesBurned = (ActiveCaloriesBurned) obj;
            // Each Double uses the null-safe branch, so a null on one side and a value on the
            // other makes the objects unequal.
            return this.typename.equals(activeCaloriesBurned.typename) && (this.previousAverage != null ? this.previousAverage.equals(activeCaloriesBurned.previousAverage) : activeCaloriesBurned.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(activeCaloriesBurned.currentAverage) : activeCaloriesBurned.currentAverage == null) && (this.trend != null ? this.trend.equals(activeCaloriesBurned.trend) : activeCaloriesBurned.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // A null previousAverage contributes 0 here, so this step reduces to (c1 *
                // 1000003) ^ x, where x is the currentAverage hash or 0.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "ActiveCaloriesBurned{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<ActiveCaloriesBurned> {
            public static ActiveCaloriesBurned read(ResponseReader responseReader) {
                // Reads four values in FIELDS order and builds the object in one step.
                return new ActiveCaloriesBurned(responseReader.readString(ActiveCaloriesBurned.FIELDS[0]), responseReader.readDouble(ActiveCaloriesBurned.FIELDS[1]), responseReader.readDouble(ActiveCaloriesBurned.FIELDS[2]), responseReader.readDouble(ActiveCaloriesBurned.FIELDS[3]));
            }

            @Override
            public final ActiveCaloriesBurned map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional bloodOxygenPercent field of HealthTrends.
     */
    public static final class BloodOxygenPercent {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is required; the three Doubles are stored as given.
         */
        public BloodOxygenPercent(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BloodOxygenPercent)) {
                return false;
            }
            BloodOxygenPercent bloodOxygenPercent = (BloodOxygenPercent) obj;
            // The type name is compared first; the Doubles follow in field order.
            return this.typename.equals(bloodOxygenPercent.typename) && (this.previousAverage != null ? this.previousAverage.equals(bloodOxygenPercent.previousAverage) : bloodOxygenPercent.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(bloodOxygenPercent.currentAverage) : bloodOxygenPercent.currentAverage == null) && (this.trend != null ? this.trend.equals(bloodOxygenPercent.trend) : bloodOxygenPercent.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Worked example: with previousAverage 2.0, whose Double hash is 1073741824, this
                // step is ((1073741824 ^ c1) * 1000003) ^ x.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "BloodOxygenPercent{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<BloodOxygenPercent> {
            public static BloodOxygenPercent read(ResponseReader responseReader) {
                // Reads in FIELDS order: type name, previousAverage, currentAverage, trend.
                return new BloodOxygenPercent(responseReader.readString(BloodOxygenPercent.FIELDS[0]), responseReader.readDouble(BloodOxygenPercent.FIELDS[1]), responseReader.readDouble(BloodOxygenPercent.FIELDS[2]), responseReader.readDouble(BloodOxygenPercent.FIELDS[3]));
            }

            @Override
            public final BloodOxygenPercent map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional bodyMassIndex field of HealthTrends.
     */
    public static final class BodyMassIndex {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * The constructor checks only the type name.
         */
        public BodyMassIndex(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BodyMassIndex)) {
                return false;
            }
            BodyMassIndex bodyMassIndex = (BodyMassIndex) obj;
            // Null-safe Double comparison, as in the other metric classes.
            return this.typename.equals(bodyMassIndex.typename) && (this.previousAverage != null ? this.previousAverage.equals(bodyMassIndex.previousAverage) : bodyMassIndex.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(bodyMassIndex.currentAverage) : bodyMassIndex.currentAverage == null) && (this.trend != null ? this.trend.equals(bodyMassIndex.trend) : bodyMassIndex.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                // trend is XORed in last with no multiply after it, so a trend hash of 0 (null or
                // 0.0) leaves the value at the previous step times 1000003.
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "BodyMassIndex{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<BodyMassIndex> {
            public static BodyMassIndex read(ResponseReader responseReader) {
                // Reads four values in FIELDS order.
                return new BodyMassIndex(responseReader.readString(BodyMassIndex.FIELDS[0]), responseReader.readDouble(BodyMassIndex.FIELDS[1]), responseReader.readDouble(BodyMassIndex.FIELDS[2]), responseReader.readDouble(BodyMassIndex.FIELDS[3]));
            }

            @Override
            public final BodyMassIndex map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional field heartRateVariabilityMilliseconds of HealthTrends, held in a
     * class whose name leaves out the unit suffix.
     */
    public static final class HeartRateVariability {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is checked.
         */
        public HeartRateVariability(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HeartRateVariability)) {
                return false;
            }
            HeartRateVariability heartRateVariability = (HeartRateVariability) obj;
            // Same comparison as the other metric classes: type name first, then the three Doubles
            // null-safe.
            return this.typename.equals(heartRateVariability.typename) && (this.previousAverage != null ? this.previousAverage.equals(heartRateVariability.previousAverage) : heartRateVariability.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(heartRateVariability.currentAverage) : heartRateVariability.currentAverage == null) && (this.trend != null ? this.trend.equals(heartRateVariability.trend) : heartRateVariability.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // A null and a 0.0 average each contribute 0 at this step.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                // The printed label is HeartRateVariabilityMilliseconds, the response field name,
                // not the class name HeartRateVariability, so text that searches logs for the
                // class name will not match.
                this.toStringCache = "HeartRateVariabilityMilliseconds{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<HeartRateVariability> {
            public static HeartRateVariability read(ResponseReader responseReader) {
                // Reads four values in FIELDS order.
                return new HeartRateVariability(responseReader.readString(HeartRateVariability.FIELDS[0]), responseReader.readDouble(HeartRateVariability.FIELDS[1]), responseReader.readDouble(HeartRateVariability.FIELDS[2]), responseReader.readDouble(HeartRateVariability.FIELDS[3]));
            }

            @Override
            public final HeartRateVariability map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional restingHeartRate field of HealthTrends.
     */
    public static final class RestingHeartRate {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is required.
         */
        public RestingHeartRate(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RestingHeartRate)) {
                return false;
            }
            RestingHeartRate restingHeartRate = (RestingHeartRate) obj;
            // Compares the type name, then each Double, with null equal only to null.
            return this.typename.equals(restingHeartRate.typename) && (this.previousAverage != null ? this.previousAverage.equals(restingHeartRate.previousAverage) : restingHeartRate.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(restingHeartRate.currentAverage) : restingHeartRate.currentAverage == null) && (this.trend != null ? this.trend.equals(restingHeartRate.trend) : restingHeartRate.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Worked example: with previousAverage 0.5 and currentAverage 2.0, this step is
                // ((1071644672 ^ c1) * 1000003) ^ 1073741824.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "RestingHeartRate{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<RestingHeartRate> {
            public static RestingHeartRate read(ResponseReader responseReader) {
                // Reads four values in FIELDS order.
                return new RestingHeartRate(responseReader.readString(RestingHeartRate.FIELDS[0]), responseReader.readDouble(RestingHeartRate.FIELDS[1]), responseReader.readDouble(RestingHeartRate.FIELDS[2]), responseReader.readDouble(RestingHeartRate.FIELDS[3]));
            }

            @Override
            public final RestingHeartRate map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional timeInBedMinutes field of HealthTrends; the values are Doubles
     * even though the name counts minutes.
     */
    public static final class TimeInBedMinutes {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name goes through Utils.checkNotNull.
         */
        public TimeInBedMinutes(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TimeInBedMinutes)) {
                return false;
            }
            TimeInBedMinutes timeInBedMinutes = (TimeInBedMinutes) obj;
            // An average of -0.0 does not equal one of 0.0 here, because Double.equals compares
            // bit patterns.
            return this.typename.equals(timeInBedMinutes.typename) && (this.previousAverage != null ? this.previousAverage.equals(timeInBedMinutes.previousAverage) : timeInBedMinutes.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(timeInBedMinutes.currentAverage) : timeInBedMinutes.currentAverage == null) && (this.trend != null ? this.trend.equals(timeInBedMinutes.trend) : timeInBedMinutes.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // With previousAverage -0.0, whose Double hash is -2147483648, this step is
                // ((-2147483648 ^ c1) * 1000003) ^ x.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "TimeInBedMinutes{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<TimeInBedMinutes> {
            public static TimeInBedMinutes read(ResponseReader responseReader) {
                // Reads four values in FIELDS order.
                return new TimeInBedMinutes(responseReader.readString(TimeInBedMinutes.FIELDS[0]), responseReader.readDouble(TimeInBedMinutes.FIELDS[1]), responseReader.readDouble(TimeInBedMinutes.FIELDS[2]), responseReader.readDouble(TimeInBedMinutes.FIELDS[3]));
            }

            @Override
            public final TimeInBedMinutes map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional totalTimeAsleepMinutes field of HealthTrends.
     */
    public static final class TotalTimeAsleepMinutes {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is required.
         */
        public TotalTimeAsleepMinutes(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TotalTimeAsleepMinutes)) {
                return false;
            }
            TotalTimeAsleepMinutes totalTimeAsleepMinutes = (TotalTimeAsleepMinutes) obj;
            // Null-safe comparison on all three Doubles.
            return this.typename.equals(totalTimeAsleepMinutes.typename) && (this.previousAverage != null ? this.previousAverage.equals(totalTimeAsleepMinutes.previousAverage) : totalTimeAsleepMinutes.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(totalTimeAsleepMinutes.currentAverage) : totalTimeAsleepMinutes.currentAverage == null) && (this.trend != null ? this.trend.equals(totalTimeAsleepMinutes.trend) : totalTimeAsleepMinutes.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // A null previousAverage contributes 0, leaving c1 * 1000003 before the
                // currentAverage hash is XORed in.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "TotalTimeAsleepMinutes{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<TotalTimeAsleepMinutes> {
            public static TotalTimeAsleepMinutes read(ResponseReader responseReader) {
                // Reads four values in FIELDS order.
                return new TotalTimeAsleepMinutes(responseReader.readString(TotalTimeAsleepMinutes.FIELDS[0]), responseReader.readDouble(TotalTimeAsleepMinutes.FIELDS[1]), responseReader.readDouble(TotalTimeAsleepMinutes.FIELDS[2]), responseReader.readDouble(TotalTimeAsleepMinutes.FIELDS[3]));
            }

            @Override
            public final TotalTimeAsleepMinutes map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional exerciseMinutes field of HealthTrends.
     */
    public static final class ExerciseMinutes {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is required.
         */
        public ExerciseMinutes(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ExerciseMinutes)) {
                return false;
            }
            ExerciseMinutes exerciseMinutes = (ExerciseMinutes) obj;
            // Compares the type name, then each Double null-safe, stopping at the first
            // difference.
            return this.typename.equals(exerciseMinutes.typename) && (this.previousAverage != null ? this.previousAverage.equals(exerciseMinutes.previousAverage) : exerciseMinutes.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(exerciseMinutes.currentAverage) : exerciseMinutes.currentAverage == null) && (this.trend != null ? this.trend.equals(exerciseMinutes.trend) : exerciseMinutes.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // Worked example: with previousAverage 1.0 and currentAverage null, this step is
                // (1072693248 ^ c1) * 1000003, since XOR with 0 changes nothing.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "ExerciseMinutes{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<ExerciseMinutes> {
            public static ExerciseMinutes read(ResponseReader responseReader) {
                // Reads four values in FIELDS order.
                return new ExerciseMinutes(responseReader.readString(ExerciseMinutes.FIELDS[0]), responseReader.readDouble(ExerciseMinutes.FIELDS[1]), responseReader.readDouble(ExerciseMinutes.FIELDS[2]), responseReader.readDouble(ExerciseMinutes.FIELDS[3]));
            }

            @Override
            public final ExerciseMinutes map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }
    /**
     * Averages for the optional restorativeSleep field, the last entry of HealthTrends.FIELDS at
     * index 16.
     */
    public static final class RestorativeSleep {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("previousAverage", "previousAverage", null, true, Collections.emptyList()), ResponseField.forDouble("currentAverage", "currentAverage", null, true, Collections.emptyList()), ResponseField.forDouble("trend", "trend", null, true, Collections.emptyList())};
        public final Double currentAverage;
        public final Double previousAverage;
        public final Double trend;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeCalculated;

        /**
         * Only the type name is required.
         */
        public RestorativeSleep(String str, Double d, Double d2, Double d3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.previousAverage = d;
            this.currentAverage = d2;
            this.trend = d3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RestorativeSleep)) {
                return false;
            }
            RestorativeSleep restorativeSleep = (RestorativeSleep) obj;
            // Null-safe comparison on all three Doubles.
            return this.typename.equals(restorativeSleep.typename) && (this.previousAverage != null ? this.previousAverage.equals(restorativeSleep.previousAverage) : restorativeSleep.previousAverage == null) && (this.currentAverage != null ? this.currentAverage.equals(restorativeSleep.currentAverage) : restorativeSleep.currentAverage == null) && (this.trend != null ? this.trend.equals(restorativeSleep.trend) : restorativeSleep.trend == null);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                // A null average and a 0.0 average both fold in as 0 at this step.
                this.hashCodeCache = (((this.previousAverage == null ? 0 : this.previousAverage.hashCode()) ^ this.hashCodeCache) * 1000003) ^ (this.currentAverage == null ? 0 : this.currentAverage.hashCode());
                this.hashCodeCache = (this.hashCodeCache * 1000003) ^ (this.trend == null ? 0 : this.trend.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "RestorativeSleep{__typename=" + this.typename + ", previousAverage=" + this.previousAverage + ", currentAverage=" + this.currentAverage + ", trend=" + this.trend + "}";
            }
            return this.toStringCache;
        }
        public static final class Mapper implements ResponseFieldMapper<RestorativeSleep> {
            public static RestorativeSleep read(ResponseReader responseReader) {
                // Reads four values in FIELDS order; HealthTrends.Mapper reaches this class
                // through the instance map() below.
                return new RestorativeSleep(responseReader.readString(RestorativeSleep.FIELDS[0]), responseReader.readDouble(RestorativeSleep.FIELDS[1]), responseReader.readDouble(RestorativeSleep.FIELDS[2]), responseReader.readDouble(RestorativeSleep.FIELDS[3]));
            }

            @Override
            public final RestorativeSleep map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetPatientWrapperMarshaller extends FieldMarshaller {
        /**
         * Data.marshaller creates this only for a non-null wrapper, so the value passed to super
         * is never null on that path.
         */
        GetPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
