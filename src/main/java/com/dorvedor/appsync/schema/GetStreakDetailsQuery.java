/*
 * Describes a GraphQL query with no variables that fetches a wrapper object's streak details, and
 * turns the response into immutable value objects. Through the Query interface, callers get the
 * query text, the fixed operation id and name, and a DataMapper from responseFieldMapper. Parsing
 * goes down a chain: DataMapper reads getPatientWrapper through GetPatientWrapperReader, whose
 * mapper reads streakDetails through StreakDetailsReader, whose mapper reads each
 * streakUnqualifiedDays element through StreakUnqualifiedDayReader. Each nested class keeps a
 * FIELDS array that must match the selection in queryDocument and the index order its mapper
 * reads. The value classes compute toString and hashCode once and cache them.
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
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.StreakUnqualifiedDayType;
import java.util.Collections;
import java.util.List;

public final class GetStreakDetailsQuery implements Query {
    /**
     * A single shared instance, so name() returns the same object on every call; its name matches
     * the operation name written in queryDocument.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "GetStreakDetails";
        }
    };

    @Override
    public final OperationName name() {
        return operationName;
    }

    @Override
    public final String operationId() {
        // A literal identifier returned as is; nothing here derives it from queryDocument, so
        // editing the query text does not change it.
        return "828a3739d8575edc0203307e1b84ab2eaee721923101b94dc9c0a0213609860d";
    }

    @Override
    public final String queryDocument() {
        // The selected fields and their nesting must line up with the FIELDS arrays below, because
        // each mapper reads exactly the fields listed there; a field dropped from this text but
        // still in FIELDS, or the reverse, puts the query and the parsing out of step.
        return "query GetStreakDetails {\n  getPatientWrapper {\n    __typename\n    streakDetails {\n      __typename\n      currentStreakLength\n      currentStreakStartDate\n      currentStreakEndDate\n      longestStreakLength\n      freezeDaysRemaining\n      freezeDaysMax\n      streakUnqualifiedDays {\n        __typename\n        date\n        type\n      }\n      lastWeekQualifyingDays\n      thisWeekQualifyingDays\n      isMilestoneDay\n    }\n  }\n}";
    }

    @Override
    public final Operation.Variables variables() {
        // The query declares no arguments, so the shared empty variables object is returned.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper on each call; it creates the nested mapper instances that the reader
        // classes reach through it.
        return new Data.DataMapper();
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // Only Data instances from DataMapper are expected here. Any other Operation.Data fails
        // the cast.
        return (Data) data;
    }

    public static final class Data implements Operation.Data {
        /**
         * The fourth argument marks the field optional, which is why getPatientWrapper may be null
         * and the constructor does not check it.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())
        };

        public final GetPatientWrapper getPatientWrapper;

        /**
         * Lazily filled caches for toString and hashCode. A separate flag marks the hash as
         * computed because any int, including 0, can be a real hash; the fields read are final, so
         * two threads racing here compute the same value and at worst repeat the work.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public Data(GetPatientWrapper getPatientWrapper) {
            this.getPatientWrapper = getPatientWrapper;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // A null wrapper is written as a null object rather than skipped, in line with
                    // the optional field in FIELDS.
                    responseWriter.writeObject(FIELDS[0], getPatientWrapper != null ? new GetPatientWrapperMarshaller(getPatientWrapper) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof Data) {
                Data that = (Data)o;
                // Two null wrappers compare equal, matching the optional field.
                return ((getPatientWrapper == null) ? (that.getPatientWrapper == null) : getPatientWrapper.equals(that.getPatientWrapper));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Multiply-then-xor accumulation in which int overflow wraps silently. With a null
                // wrapper the result is 1 * 1000003 ^ 0 = 1000003.
                h *= 1000003;
                h ^= (getPatientWrapper == null) ? 0 : getPatientWrapper.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                StringBuilder sb = new StringBuilder("Data{");
                // StringBuilder.append(Object) prints a null wrapper as null, giving
                // Data{getPatientWrapper=null}.
                sb.append("getPatientWrapper=").append(getPatientWrapper);
                sb.append("}");
                $toString = sb.toString();
            }
            return $toString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused by every GetPatientWrapperReader built from
             * it.
             */
            public final GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperFieldMapper = new GetPatientWrapper.GetPatientWrapperMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The reader is handed this mapper so the nested parse reuses
                // getPatientWrapperFieldMapper.
                final GetPatientWrapper getPatientWrapper = (GetPatientWrapper) reader.readObject(FIELDS[0], new GetPatientWrapperReader(this));
                return new Data(getPatientWrapper);
            }
        }
    }

    public static final class GetPatientWrapper {
        /**
         * GetPatientWrapperMapper relies on this index order (0 = __typename, 1 = streakDetails);
         * __typename is required and streakDetails optional, matching the constructor checks.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("streakDetails", "streakDetails", null, true, Collections.emptyList())
        };

        public final String __typename;
        public final StreakDetails streakDetails;

        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public GetPatientWrapper(String __typename, StreakDetails streakDetails) {
            // Utils.checkNotNull rejects a missing __typename with the given message, so a
            // response without it fails here and not later in equals or hashCode, which
            // dereference it.
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.streakDetails = streakDetails;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof GetPatientWrapper) {
                GetPatientWrapper that = (GetPatientWrapper)o;
                // __typename is dereferenced directly because the constructor guarantees it is
                // non-null; only streakDetails needs the null branch.
                return this.__typename.equals(that.__typename)
                    && ((streakDetails == null) ? (that.streakDetails == null) : streakDetails.equals(that.streakDetails));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Fields are folded in FIELDS order; with streakDetails null the result is
                // (1000003 ^ __typename.hashCode()) * 1000003 ^ 0.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (streakDetails == null) ? 0 : streakDetails.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                StringBuilder sb = new StringBuilder("GetPatientWrapper{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("streakDetails=").append(streakDetails);
                sb.append("}");
                $toString = sb.toString();
            }
            return $toString;
        }

        public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
            public final StreakDetails.StreakDetailsMapper streakDetailsFieldMapper = new StreakDetails.StreakDetailsMapper();

            @Override
            public GetPatientWrapper map(ResponseReader reader) {
                // Reads follow FIELDS indices; __typename is read first and passed to the
                // constructor, which rejects null.
                String __typename = reader.readString(FIELDS[0]);
                // This mapper is handed to StreakDetailsReader so the nested parse uses its
                // streakDetailsFieldMapper.
                final StreakDetails streakDetails = (StreakDetails) reader.readObject(FIELDS[1], new StreakDetailsReader(this));
                return new GetPatientWrapper(__typename, streakDetails);
            }
        }
    }

    public static final class StreakDetails {
        /**
         * StreakDetailsMapper reads indices 0 through 10 in this order, the same order as the
         * constructor parameters. Only isMilestoneDay is marked optional; the two dates use the
         * AWSDATE custom type and are kept as String.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("currentStreakLength", "currentStreakLength", null, false, Collections.emptyList()),
            ResponseField.forCustomType("currentStreakStartDate", "currentStreakStartDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
            ResponseField.forCustomType("currentStreakEndDate", "currentStreakEndDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
            ResponseField.forInt("longestStreakLength", "longestStreakLength", null, false, Collections.emptyList()),
            ResponseField.forInt("freezeDaysRemaining", "freezeDaysRemaining", null, false, Collections.emptyList()),
            ResponseField.forInt("freezeDaysMax", "freezeDaysMax", null, false, Collections.emptyList()),
            ResponseField.forList("streakUnqualifiedDays", "streakUnqualifiedDays", null, false, Collections.emptyList()),
            ResponseField.forInt("lastWeekQualifyingDays", "lastWeekQualifyingDays", null, false, Collections.emptyList()),
            ResponseField.forInt("thisWeekQualifyingDays", "thisWeekQualifyingDays", null, false, Collections.emptyList()),
            ResponseField.forBoolean("isMilestoneDay", "isMilestoneDay", null, true, Collections.emptyList())
        };

        public final String __typename;
        public final int currentStreakLength;
        /**
         * AWSDATE values are kept as the String cast from readCustomType, not parsed into a date
         * type.
         */
        public final String currentStreakStartDate;
        public final String currentStreakEndDate;
        public final int longestStreakLength;
        public final int freezeDaysRemaining;
        public final int freezeDaysMax;
        /**
         * Never null; an empty list is allowed and equals another empty list.
         */
        public final List<StreakUnqualifiedDay> streakUnqualifiedDays;
        public final int lastWeekQualifyingDays;
        public final int thisWeekQualifyingDays;
        /**
         * Boxed Boolean because the field is optional and may be null, while the int fields are
         * primitives and cannot hold null.
         */
        public final Boolean isMilestoneDay;

        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        /**
         * The null checks cover exactly the four reference fields marked required in FIELDS;
         * isMilestoneDay is left unchecked because it is optional.
         */
        public StreakDetails(String __typename, int currentStreakLength, String currentStreakStartDate, String currentStreakEndDate, int longestStreakLength, int freezeDaysRemaining, int freezeDaysMax, List<StreakUnqualifiedDay> streakUnqualifiedDays, int lastWeekQualifyingDays, int thisWeekQualifyingDays, Boolean isMilestoneDay) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.currentStreakLength = currentStreakLength;
            Utils.checkNotNull(currentStreakStartDate, "currentStreakStartDate == null");
            this.currentStreakStartDate = currentStreakStartDate;
            Utils.checkNotNull(currentStreakEndDate, "currentStreakEndDate == null");
            this.currentStreakEndDate = currentStreakEndDate;
            this.longestStreakLength = longestStreakLength;
            this.freezeDaysRemaining = freezeDaysRemaining;
            this.freezeDaysMax = freezeDaysMax;
            Utils.checkNotNull(streakUnqualifiedDays, "streakUnqualifiedDays == null");
            this.streakUnqualifiedDays = streakUnqualifiedDays;
            this.lastWeekQualifyingDays = lastWeekQualifyingDays;
            this.thisWeekQualifyingDays = thisWeekQualifyingDays;
            this.isMilestoneDay = isMilestoneDay;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof StreakDetails) {
                StreakDetails that = (StreakDetails)o;
                // Primitive ints compare with ==, reference fields with equals, and only
                // isMilestoneDay needs a null branch. List equality depends on element order, so
                // the same days in a different order are unequal.
                return this.__typename.equals(that.__typename)
                    && this.currentStreakLength == that.currentStreakLength
                    && this.currentStreakStartDate.equals(that.currentStreakStartDate)
                    && this.currentStreakEndDate.equals(that.currentStreakEndDate)
                    && this.longestStreakLength == that.longestStreakLength
                    && this.freezeDaysRemaining == that.freezeDaysRemaining
                    && this.freezeDaysMax == that.freezeDaysMax
                    && this.streakUnqualifiedDays.equals(that.streakUnqualifiedDays)
                    && this.lastWeekQualifyingDays == that.lastWeekQualifyingDays
                    && this.thisWeekQualifyingDays == that.thisWeekQualifyingDays
                    && ((isMilestoneDay == null) ? (that.isMilestoneDay == null) : isMilestoneDay.equals(that.isMilestoneDay));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // The same multiply-xor scheme runs over all eleven fields in FIELDS order; ints
                // are xored in directly and a null isMilestoneDay adds 0.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= currentStreakLength;
                h *= 1000003;
                h ^= currentStreakStartDate.hashCode();
                h *= 1000003;
                h ^= currentStreakEndDate.hashCode();
                h *= 1000003;
                h ^= longestStreakLength;
                h *= 1000003;
                h ^= freezeDaysRemaining;
                h *= 1000003;
                h ^= freezeDaysMax;
                h *= 1000003;
                // List.hashCode combines the element hashes, which StreakUnqualifiedDay caches
                // itself.
                h ^= streakUnqualifiedDays.hashCode();
                h *= 1000003;
                h ^= lastWeekQualifyingDays;
                h *= 1000003;
                h ^= thisWeekQualifyingDays;
                h *= 1000003;
                h ^= (isMilestoneDay == null) ? 0 : isMilestoneDay.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                StringBuilder sb = new StringBuilder("StreakDetails{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("currentStreakLength=").append(currentStreakLength).append(", ");
                sb.append("currentStreakStartDate=").append(currentStreakStartDate).append(", ");
                sb.append("currentStreakEndDate=").append(currentStreakEndDate).append(", ");
                sb.append("longestStreakLength=").append(longestStreakLength).append(", ");
                sb.append("freezeDaysRemaining=").append(freezeDaysRemaining).append(", ");
                sb.append("freezeDaysMax=").append(freezeDaysMax).append(", ");
                // Appends the list's own toString, which calls toString on each
                // StreakUnqualifiedDay.
                sb.append("streakUnqualifiedDays=").append(streakUnqualifiedDays).append(", ");
                sb.append("lastWeekQualifyingDays=").append(lastWeekQualifyingDays).append(", ");
                sb.append("thisWeekQualifyingDays=").append(thisWeekQualifyingDays).append(", ");
                sb.append("isMilestoneDay=").append(isMilestoneDay);
                sb.append("}");
                $toString = sb.toString();
            }
            return $toString;
        }

        public static final class StreakDetailsMapper implements ResponseFieldMapper<StreakDetails> {
            /**
             * A single element mapper shared by every list item read through
             * StreakUnqualifiedDayReader.
             */
            public final StreakUnqualifiedDay.StreakUnqualifiedDayMapper streakUnqualifiedDayFieldMapper = new StreakUnqualifiedDay.StreakUnqualifiedDayMapper();

            @Override
            public StreakDetails map(ResponseReader reader) {
                String __typename = reader.readString(FIELDS[0]);
                int currentStreakLength = reader.readInt(FIELDS[1]);
                // The read result is cast to String to match the String fields; a non-String value
                // fails the cast.
                String currentStreakStartDate = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                String currentStreakEndDate = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                int longestStreakLength = reader.readInt(FIELDS[4]);
                int freezeDaysRemaining = reader.readInt(FIELDS[5]);
                int freezeDaysMax = reader.readInt(FIELDS[6]);
                // StreakUnqualifiedDayReader gets this mapper so each list item is parsed with
                // streakUnqualifiedDayFieldMapper.
                List<StreakUnqualifiedDay> streakUnqualifiedDays = reader.readList(FIELDS[7], new StreakUnqualifiedDayReader(this));
                int lastWeekQualifyingDays = reader.readInt(FIELDS[8]);
                int thisWeekQualifyingDays = reader.readInt(FIELDS[9]);
                Boolean isMilestoneDay = reader.readBoolean(FIELDS[10]);
                return new StreakDetails(__typename, currentStreakLength, currentStreakStartDate, currentStreakEndDate, longestStreakLength, freezeDaysRemaining, freezeDaysMax, streakUnqualifiedDays, lastWeekQualifyingDays, thisWeekQualifyingDays, isMilestoneDay);
            }
        }
    }

    public static final class StreakUnqualifiedDay {
        /**
         * parse reads indices 0 to 2 in this order, and all three fields are required.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("date", "date", null, false, CustomType.AWSDATE, Collections.emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.emptyList())
        };

        public final String __typename;
        public final String date;
        /**
         * Held as the StreakUnqualifiedDayType enum, converted from the raw string in parse.
         */
        public final StreakUnqualifiedDayType type;

        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public StreakUnqualifiedDay(String __typename, String date, StreakUnqualifiedDayType type) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(date, "date == null");
            this.date = date;
            Utils.checkNotNull(type, "type == null");
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof StreakUnqualifiedDay) {
                StreakUnqualifiedDay that = (StreakUnqualifiedDay)o;
                return this.__typename.equals(that.__typename)
                    && this.date.equals(that.date)
                    && this.type.equals(that.type);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // For example, the result is ((1000003 ^ h1) * 1000003 ^ h2) * 1000003 ^ h3, where
                // h1, h2 and h3 are the hashes of __typename, date and type.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= date.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                StringBuilder sb = new StringBuilder("StreakUnqualifiedDay{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("date=").append(date).append(", ");
                sb.append("type=").append(type);
                sb.append("}");
                $toString = sb.toString();
            }
            return $toString;
        }

        public static final class StreakUnqualifiedDayMapper implements ResponseFieldMapper<StreakUnqualifiedDay> {
            /**
             * Static because it uses no mapper state; map only delegates to it.
             */
            public static StreakUnqualifiedDay parse(ResponseReader reader) {
                String __typename = reader.readString(FIELDS[0]);
                String date = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String typeRawValue = reader.readString(FIELDS[2]);
                // A null raw string gives a null type, which the constructor then rejects, so a
                // missing type fails on construction; a non-null string goes through
                // StreakUnqualifiedDayType.safeValueOf.
                StreakUnqualifiedDayType type = (typeRawValue != null) ? StreakUnqualifiedDayType.safeValueOf(typeRawValue) : null;
                return new StreakUnqualifiedDay(__typename, date, type);
            }

            @Override
            public StreakUnqualifiedDay map(ResponseReader reader) {
                return parse(reader);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetPatientWrapperReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        /**
         * Holds the parent mapper and reads its field mapper on each call, so every object read
         * through this reader shares one GetPatientWrapperMapper.
         */
        final Data.DataMapper mapper;

        GetPatientWrapperReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            return mapper.getPatientWrapperFieldMapper.map(reader);
        }
    }

    /**
     * Same shape as GetPatientWrapperReader, one level down: it reaches streakDetailsFieldMapper
     * through the GetPatientWrapperMapper it holds.
     */
    static final class StreakDetailsReader implements ResponseReader.ObjectReader<StreakDetails> {
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        StreakDetailsReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public StreakDetails read(ResponseReader reader) {
            return mapper.streakDetailsFieldMapper.map(reader);
        }
    }

    /**
     * Reads list elements. Each item is read as an object, and the lambda hands the item's
     * ResponseReader to the shared element mapper.
     */
    static final class StreakUnqualifiedDayReader implements ResponseReader.ListReader<StreakUnqualifiedDay> {
        final StreakDetails.StreakDetailsMapper mapper;

        StreakUnqualifiedDayReader(StreakDetails.StreakDetailsMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public StreakUnqualifiedDay read(ResponseReader.ListItemReader item) {
            return item.readObject(reader -> mapper.streakUnqualifiedDayFieldMapper.map(reader));
        }
    }

    /**
     * Wraps the getPatientWrapper value for the marshaller in Data; it only passes the value to
     * the FieldMarshaller constructor.
     */
    static final class GetPatientWrapperMarshaller extends FieldMarshaller {
        GetPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
