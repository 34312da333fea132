/*
 * Defines a GraphQL query operation that requests, for one patient wrapper, the sleep-record items
 * between two dates, the list of achievements and the goal tracking period. It also defines the
 * immutable value classes that hold the response. A caller builds the query with a start and end
 * date, which become the Variables sent alongside queryDocument(). The response is turned into
 * objects by responseFieldMapper(): DataMapper hands nested objects to GetPatientWrapperMapper,
 * which in turn uses SleepRecordsMapper (and its ItemMapper), AchievementMapper and
 * GoalTrackingDatesMapper, each reading fields in its class's FIELDS order. Every value class
 * checks its required fields in the constructor and caches its hashCode and toString.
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
 * The response data type and the wrapped type are both Data, so wrapData can hand its argument
 * back unchanged.
 */
public final class GetGoalCalendarItemsQuery implements Query<GetGoalCalendarItemsQuery.Data, GetGoalCalendarItemsQuery.Data, GetGoalCalendarItemsQuery.Variables> {
    /**
     * One shared anonymous instance whose name() returns the operation name used in
     * queryDocument(); name() returns this same object for every query instance.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetGoalCalendarItems";
        }
    };
    /**
     * Built once by the constructor from the two date strings and returned as-is by variables().
     */
    public final com.dorvedor.appsync.schema.GetGoalCalendarItemsQuery.Variables variables;

    /**
     * One element of the achievements list; id and name are required, and earnedDate is optional.
     */
    public static final class Achievement {
        /**
         * The index of each entry is the read order the mapper relies on. The boolean argument is
         * the optional flag: only earnedDate (an AWSDate custom type) is true, which matches the
         * constructor leaving it unchecked.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("id", "id", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forCustomType("earnedDate", "earnedDate", null, true, CustomType.AWSDATE, Collections.emptyList())};
        public final String earnedDate;
        public final String id;
        // Cached results of hashCode() and toString()
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringValue;
        public final String name;
        public final String typename;

        public static final class AchievementMapper implements ResponseFieldMapper<Achievement> {
            @Override
            public Achievement map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Achievement.FIELDS;
                // Reads the four fields in FIELDS order and passes them positionally to the
                // constructor. The String cast means the adapter registered for AWSDATE must yield
                // a String, or a ClassCastException is raised here.
                return new Achievement(responseReader.readString(responseFieldArr[0]), responseReader.readString(responseFieldArr[1]), responseReader.readString(responseFieldArr[2]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[3]));
            }
        }

        /**
         * Parameters are typename, id, name and earnedDate in that order; the first three are
         * rejected when null, and earnedDate may be null.
         */
        public Achievement(String str, String str2, String str3, String str4) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(str2, "id == null");
            this.id = str2;
            Utils.checkNotNull(str3, "name == null");
            this.name = str3;
            this.earnedDate = str4;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Achievement) {
                Achievement achievement = (Achievement) obj;
                // The three required fields are compared with plain equals, because the
                // constructor guarantees they are non-null.
                if (!this.typename.equals(achievement.typename) || !this.id.equals(achievement.id) || !this.name.equals(achievement.name)) {
                    return false;
                }
                // earnedDate is compared null-aware: two nulls count as equal, while null against
                // a value counts as unequal.
                String str = this.earnedDate;
                String str2 = achievement.earnedDate;
                if (str != null) {
                    if (!str.equals(str2)) {
                        return false;
                    }
                } else if (str2 != null) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The flag is set only after hashCodeValue is written. Two threads racing here may
            // both compute the hash, but the fields are final, so both store the same value.
            if (!this.hashCodeMemoized) {
                // Each required field is folded in by XOR, then multiplied by 1000003, with int
                // multiplication wrapping on overflow. For example, a first-field hash of 5 gives
                // 5 ^ 1000003 = 1000006 before the multiply. The trailing ^ 0 leaves the value
                // unchanged.
                int hashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.name.hashCode()) * 1000003) ^ 0;
                String str = this.earnedDate;
                // earnedDate is XORed in without a further multiply, and a null date contributes
                // 0, so it is consistent with the null-aware equals.
                this.hashCodeValue = hashCode ^ (str == null ? 0 : str.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            // A null cached value marks "not built yet"; the concatenation never yields null, so
            // the string is built at most once per thread that sees null.
            if (this.toStringValue == null) {
                this.toStringValue = "Achievement{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", earnedDate=" + this.earnedDate + "}";
            }
            return this.toStringValue;
        }
    }

    /**
     * The goal period for the patient; all three fields are required AWSDate or string values.
     */
    public static final class GoalTrackingDates {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("goalPeriodStartDate", "goalPeriodStartDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forCustomType("goalPeriodEndDate", "goalPeriodEndDate", null, false, CustomType.AWSDATE, Collections.emptyList())};
        // Cached results of hashCode() and toString()
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringValue;
        public final String goalPeriodEndDate;
        public final String goalPeriodStartDate;
        public final String typename;

        public static final class GoalTrackingDatesMapper implements ResponseFieldMapper<GoalTrackingDates> {
            @Override
            public GoalTrackingDates map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = GoalTrackingDates.FIELDS;
                // All three values are read in FIELDS order. Both dates pass through the AWSDATE
                // adapter and are cast to String.
                return new GoalTrackingDates(responseReader.readString(responseFieldArr[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[1]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[2]));
            }
        }

        public GoalTrackingDates(String str, String str2, String str3) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(str2, "goalPeriodStartDate == null");
            this.goalPeriodStartDate = str2;
            Utils.checkNotNull(str3, "goalPeriodEndDate == null");
            this.goalPeriodEndDate = str3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GoalTrackingDates) {
                GoalTrackingDates goalTrackingDates = (GoalTrackingDates) obj;
                // No null handling is needed because the constructor rejects null for every field.
                if (this.typename.equals(goalTrackingDates.typename) && this.goalPeriodStartDate.equals(goalTrackingDates.goalPeriodStartDate) && this.goalPeriodEndDate.equals(goalTrackingDates.goalPeriodEndDate)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Same fold as Achievement, here over the three required fields with no null
                // cases.
                this.hashCodeValue = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.goalPeriodStartDate.hashCode()) * 1000003) ^ this.goalPeriodEndDate.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                this.toStringValue = "GoalTrackingDates{__typename=" + this.typename + ", goalPeriodStartDate=" + this.goalPeriodStartDate + ", goalPeriodEndDate=" + this.goalPeriodEndDate + "}";
            }
            return this.toStringValue;
        }
    }

    /**
     * The root object of the response; it groups sleep records, achievements and goal tracking
     * dates. Only typename and achievements are required.
     */
    public static final class GetPatientWrapper {
        public static final ResponseField[] FIELDS;
        public final List<Achievement> achievements;
        public final GoalTrackingDates goalTrackingDates;
        // Cached results of hashCode() and toString()
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringValue;
        public final SleepRecords sleepRecords;
        public final String typename;

        static {
            // sleepRecords takes its month range from the query variables
            HashMap startMonth = new HashMap<>(2);
            // Each argument value is a map whose kind is Variable, naming which query variable
            // supplies it at request time instead of a literal. The argument keys startMonth and
            // endMonth bind to the variables startDate and endDate, as in queryDocument().
            startMonth.put("kind", "Variable");
            startMonth.put("variableName", "startDate");
            HashMap endMonth = new HashMap<>(2);
            endMonth.put("kind", "Variable");
            endMonth.put("variableName", "endDate");
            HashMap arguments = new HashMap<>(2);
            arguments.put("startMonth", Collections.unmodifiableMap(startMonth));
            arguments.put("endMonth", Collections.unmodifiableMap(endMonth));
            // Only index 1 carries arguments. sleepRecords and goalTrackingDates are flagged
            // optional, while typename and achievements are required, which matches the null
            // checks in the constructor.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("sleepRecords", "sleepRecords", Collections.unmodifiableMap(arguments), true, Collections.emptyList()), ResponseField.forList("achievements", "achievements", null, false, Collections.emptyList()), ResponseField.forObject("goalTrackingDates", "goalTrackingDates", null, true, Collections.emptyList())};
        }

        public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
            /**
             * The child mappers are fields, so one instance serves every nested object this mapper
             * reads, including each element of the achievements list.
             */
            public final SleepRecords.SleepRecordsMapper sleepRecordsFieldMapper = new SleepRecords.SleepRecordsMapper();
            public final com.dorvedor.appsync.schema.GetGoalCalendarItemsQuery.Achievement.AchievementMapper achievementsFieldMapper = new com.dorvedor.appsync.schema.GetGoalCalendarItemsQuery.Achievement.AchievementMapper();
            public final GoalTrackingDates.GoalTrackingDatesMapper goalTrackingDatesFieldMapper = new GoalTrackingDates.GoalTrackingDatesMapper();

            @Override
            public GetPatientWrapper map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = GetPatientWrapper.FIELDS;
                // Reads index 0 to 3 in order. Each object field is delegated through an
                // ObjectReader to the matching child mapper, and the list field is read element by
                // element.
                return new GetPatientWrapper(responseReader.readString(responseFieldArr[0]), (SleepRecords) responseReader.readObject(responseFieldArr[1], new ResponseReader.ObjectReader<SleepRecords>() {
                    @Override
                    public SleepRecords read(ResponseReader responseReader2) {
                        return GetPatientWrapperMapper.this.sleepRecordsFieldMapper.map(responseReader2);
                    }
                }), responseReader.readList(responseFieldArr[2], new ResponseReader.ListReader<Achievement>() {
                    @Override
                    public Achievement read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Achievement>() {
                            @Override
                            public Achievement read(ResponseReader responseReader2) {
                                return GetPatientWrapperMapper.this.achievementsFieldMapper.map(responseReader2);
                            }
                        });
                    }
                }), (GoalTrackingDates) responseReader.readObject(responseFieldArr[3], new ResponseReader.ObjectReader<GoalTrackingDates>() {
                    @Override
                    public GoalTrackingDates read(ResponseReader responseReader2) {
                        return GetPatientWrapperMapper.this.goalTrackingDatesFieldMapper.map(responseReader2);
                    }
                }));
            }
        }

        /**
         * Parameters are typename, sleepRecords, achievements and goalTrackingDates. sleepRecords
         * and goalTrackingDates may be null, and an empty achievements list is accepted.
         */
        public GetPatientWrapper(String str, SleepRecords sleepRecords, List<Achievement> list, GoalTrackingDates goalTrackingDates) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.sleepRecords = sleepRecords;
            Utils.checkNotNull(list, "achievements == null");
            this.achievements = list;
            this.goalTrackingDates = goalTrackingDates;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetPatientWrapper) {
                GetPatientWrapper getPatientWrapper = (GetPatientWrapper) obj;
                if (!this.typename.equals(getPatientWrapper.typename)) {
                    return false;
                }
                SleepRecords sleepRecords = this.sleepRecords;
                SleepRecords sleepRecords2 = getPatientWrapper.sleepRecords;
                // sleepRecords is compared null-safely: equal when both are null, unequal when
                // only one is.
                if (sleepRecords != null ? !sleepRecords.equals(sleepRecords2) : sleepRecords2 != null) {
                    return false;
                }
                // List.equals compares the lists element by element in order using
                // Achievement.equals, so the same achievements in a different order are unequal.
                if (!this.achievements.equals(getPatientWrapper.achievements)) {
                    return false;
                }
                GoalTrackingDates goalTrackingDates = this.goalTrackingDates;
                GoalTrackingDates goalTrackingDates2 = getPatientWrapper.goalTrackingDates;
                if (goalTrackingDates != null) {
                    if (!goalTrackingDates.equals(goalTrackingDates2)) {
                        return false;
                    }
                } else if (goalTrackingDates2 != null) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Starts the fold with typename. Each following field is XORed in and multiplied
                // by 1000003, and a null sleepRecords or goalTrackingDates contributes 0.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                SleepRecords sleepRecords = this.sleepRecords;
                // The achievements list hash is built from each Achievement's hashCode, which is
                // itself cached.
                int hashCode2 = (((hashCode ^ (sleepRecords == null ? 0 : sleepRecords.hashCode())) * 1000003) ^ this.achievements.hashCode()) * 1000003;
                GoalTrackingDates goalTrackingDates = this.goalTrackingDates;
                this.hashCodeValue = hashCode2 ^ (goalTrackingDates != null ? goalTrackingDates.hashCode() : 0);
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                // The nested objects' own cached toString results are embedded, so building this
                // string also builds theirs.
                this.toStringValue = "GetPatientWrapper{__typename=" + this.typename + ", sleepRecords=" + this.sleepRecords + ", achievements=" + this.achievements + ", goalTrackingDates=" + this.goalTrackingDates + "}";
            }
            return this.toStringValue;
        }
    }

    /**
     * Top-level response data; it holds only the optional getPatientWrapper object.
     */
    public static final class Data implements Operation.Data {
        /**
         * The single root field is optional, so a response without a patient wrapper still maps to
         * a Data.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())};
        // Cached results of hashCode() and toString()
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringValue;
        public final GetPatientWrapper getPatientWrapper;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperFieldMapper = new GetPatientWrapper.GetPatientWrapperMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // Reads the root object and delegates its contents to the shared
                // GetPatientWrapperMapper.
                return new Data((GetPatientWrapper) responseReader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<GetPatientWrapper>() {
                    @Override
                    public GetPatientWrapper read(ResponseReader responseReader2) {
                        return DataMapper.this.getPatientWrapperFieldMapper.map(responseReader2);
                    }
                }));
            }
        }

        /**
         * No null check is made, because the root field is optional.
         */
        public Data(GetPatientWrapper getPatientWrapper) {
            this.getPatientWrapper = getPatientWrapper;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // When the wrapper is absent, null is written for the field; otherwise the
                    // wrapper is passed inside a GetPatientWrapperMarshaller.
                    responseWriter.writeObject(Data.FIELDS[0], Data.this.getPatientWrapper != null ? new GetPatientWrapperMarshaller(Data.this.getPatientWrapper) : null);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                GetPatientWrapper getPatientWrapper = this.getPatientWrapper;
                GetPatientWrapper getPatientWrapper2 = ((Data) obj).getPatientWrapper;
                // Two Data objects with no wrapper are equal; a null wrapper against a present one
                // is not.
                if (getPatientWrapper == null) {
                    if (getPatientWrapper2 == null) {
                        return true;
                    }
                } else if (getPatientWrapper.equals(getPatientWrapper2)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                GetPatientWrapper getPatientWrapper = this.getPatientWrapper;
                // With no wrapper, the hash is 1000003 ^ 0 = 1000003.
                this.hashCodeValue = 1000003 ^ (getPatientWrapper == null ? 0 : getPatientWrapper.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                this.toStringValue = "Data{getPatientWrapper=" + this.getPatientWrapper + "}";
            }
            return this.toStringValue;
        }
    }

    /**
     * One sleep-record entry: a start date and an integer usage total, both required.
     */
    public static final class Item {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forInt("totalUsage", "totalUsage", null, false, Collections.emptyList())};
        // Cached results of hashCode() and toString()
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringValue;
        public final String startDate;
        public final int totalUsage;
        public final String typename;

        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            @Override
            public Item map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Item.FIELDS;
                String typename = responseReader.readString(responseFieldArr[0]);
                String startDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[1]);
                // totalUsage is declared non-optional; if the reader returned null, intValue()
                // would throw a NullPointerException.
                int totalUsage = responseReader.readInt(responseFieldArr[2]).intValue();
                // The fields are read in FIELDS order, but the constructor takes totalUsage first,
                // so the arguments are reordered here.
                return new Item(totalUsage, typename, startDate);
            }
        }

        /**
         * Parameters are totalUsage, typename and startDate; being a primitive, totalUsage needs
         * no null check.
         */
        public Item(int i, String str, String str2) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(str2, "startDate == null");
            this.startDate = str2;
            this.totalUsage = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Item) {
                Item item = (Item) obj;
                if (!this.typename.equals(item.typename) || !this.startDate.equals(item.startDate) || this.totalUsage != item.totalUsage) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // totalUsage is XORed in directly as its own hash. For example, a value of 7 flips
                // the three lowest bits of the folded string hashes.
                this.hashCodeValue = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.startDate.hashCode()) * 1000003) ^ this.totalUsage;
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                this.toStringValue = "Item{__typename=" + this.typename + ", startDate=" + this.startDate + ", totalUsage=" + this.totalUsage + "}";
            }
            return this.toStringValue;
        }
    }

    /**
     * The sleep records for the requested month range; both the typename and the items list are
     * required.
     */
    public static final class SleepRecords {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList())};
        // Cached results of hashCode() and toString()
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringValue;
        public final List<Item> items;
        public final String typename;

        public static final class SleepRecordsMapper implements ResponseFieldMapper<SleepRecords> {
            public final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

            @Override
            public SleepRecords map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = SleepRecords.FIELDS;
                // Each element of items is read as an object through the single ItemMapper held by
                // this mapper.
                return new SleepRecords(responseReader.readString(responseFieldArr[0]), responseReader.readList(responseFieldArr[1], new ResponseReader.ListReader<Item>() {
                    @Override
                    public Item read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
                            @Override
                            public Item read(ResponseReader responseReader2) {
                                return SleepRecordsMapper.this.itemFieldMapper.map(responseReader2);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * Both arguments are rejected when null; an empty items list is accepted.
         */
        public SleepRecords(String str, List<Item> list) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(list, "items == null");
            this.items = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SleepRecords) {
                SleepRecords sleepRecords = (SleepRecords) obj;
                // Items are compared as ordered lists using Item.equals.
                if (!this.typename.equals(sleepRecords.typename) || !this.items.equals(sleepRecords.items)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Two-field version of the same fold; the list hash is built from each Item's
                // cached hash.
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.items.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                this.toStringValue = "SleepRecords{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.toStringValue;
        }
    }

    /**
     * Holds the two query variables and exposes them both as a map and through a marshaller that
     * writes them into the request.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The map is marked transient; as a LinkedHashMap it keeps the insertion order, startDate
         * then endDate.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final String endDate;
        public final String startDate;

        /**
         * str is the start date and str2 the end date. Neither is checked for null; both are
         * stored in the fields and in valueMap.
         */
        public Variables(String str, String str2) {
            this.startDate = str;
            this.endDate = str2;
            this.valueMap.put("startDate", str);
            this.valueMap.put("endDate", str2);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // The names written here must match $startDate and $endDate in queryDocument()
                    // for the server to bind them.
                    inputFieldWriter.writeString("startDate", Variables.this.startDate);
                    inputFieldWriter.writeString("endDate", Variables.this.endDate);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the map, which the constructor fills and nothing
            // afterwards changes.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * The argument order is start date then end date; swapping them would request the wrong range.
     */
    public GetGoalCalendarItemsQuery(String str, String str2) {
        this.variables = new Variables(str, str2);
    }

    @Override
    public String operationId() {
        // A fixed identifier string returned unchanged on every call.
        return "56fa1cd035a429a41b7f8f969091b4a574063ead219295fac94a0064c614f7db";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper tree is created on each call; its child mappers are created along with it
        // as fields.
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        // The selection order in each block matches the FIELDS arrays of the corresponding class.
        // Every block asks for __typename, which fills the required first field of each value
        // class.
        return "query GetGoalCalendarItems($startDate: AWSDate!, $endDate: AWSDate!) {\n  getPatientWrapper {\n    __typename\n    sleepRecords(startMonth: $startDate, endMonth: $endDate) {\n      __typename\n      items {\n        __typename\n        startDate\n        totalUsage\n      }\n    }\n    achievements {\n      __typename\n      id\n      name\n      earnedDate\n    }\n    goalTrackingDates {\n      __typename\n      goalPeriodStartDate\n      goalPeriodEndDate\n    }\n  }\n}";
    }

    @Override
    public Data wrapData(Data data) {
        // Data is already the result type, so no conversion happens.
        return data;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        // Returns the shared OPERATION_NAME instance.
        return OPERATION_NAME;
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetPatientWrapperMarshaller extends FieldMarshaller {
        /**
         * Passes the wrapper unchanged to the FieldMarshaller constructor; Data.marshaller()
         * creates it only when the wrapper is non-null.
         */
        GetPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
