package com.dorvedor.appsync.schema;
import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.NotificationAction;
import java.util.Collections;
import java.util.List;

/**
 * Holds the GetDashboard query and its nested response types. Each nested type keeps final fields
 * and caches toString and hashCode on first use, so a value must not be changed after it is built.
 */
public final class GetDashboardQuery implements Query {
    /**
     * One shared instance for the query; name() always returns "GetDashboard".
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "GetDashboard";
        }
    };
    public final GetDashboardQuery.Data2 variables;


    public static final class SleepRecords {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("items", "items", null, false, Collections.emptyList()),
                ResponseField.forCustomType("lastEvaluatedKey", "lastEvaluatedKey", null, true, CustomType.AWSJSON, Collections.emptyList())
        };

        public final String typename;

        public final List<Item> items;

        public final String lastEvaluatedKey;

        /**
         * Two threads may both see null and build the string twice. Every field is final, so both
         * results are equal and the last write is harmless.
         */
        public volatile String cachedToString;

        public volatile int cachedHashCode;

        /**
         * A separate flag is needed because 0 is a valid hash result. Testing cachedHashCode == 0
         * instead would recompute the hash on every call for any object whose hash happens to be
         * 0.
         */
        public volatile boolean hashCodeComputed;

        /**
         * Argument order is typename, lastEvaluatedKey, items, which differs from the FIELDS order
         * where items comes second. Callers must pass by position, not by FIELDS index.
         */
        public SleepRecords(String typename, String lastEvaluatedKey, List<Item> items) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(items, "items == null");
            // The list is stored as passed and its hash is cached on first call, so the list must
            // not change after construction.
            this.items = items;
            this.lastEvaluatedKey = lastEvaluatedKey;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder("SleepRecords{__typename=").append(this.typename).append(", items=")
                        .append(this.items).append(", lastEvaluatedKey=");
                this.cachedToString = StringBuilderHelper.appendAndBuild(this.lastEvaluatedKey, "}", sb);
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SleepRecords) {
                SleepRecords sleepRecords = (SleepRecords) obj;
                // Only lastEvaluatedKey is compared null-safely. typename and items are
                // dereferenced directly, so they rely on the constructor refusing null for them.
                return this.typename.equals(sleepRecords.typename) && this.items.equals(sleepRecords.items) && (this.lastEvaluatedKey != null ? this.lastEvaluatedKey.equals(sleepRecords.lastEvaluatedKey) : sleepRecords.lastEvaluatedKey == null);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.items.hashCode()) * 1000003;
                String str2 = this.lastEvaluatedKey;
                // cachedHashCode is written before the volatile flag. A thread that sees
                // hashCodeComputed true then also sees the finished hash, so these two lines must
                // not be swapped.
                this.cachedHashCode = hashCode ^ (str2 == null ? 0 : str2.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class SleepRecordsMapper implements ResponseFieldMapper<SleepRecords> {
            /**
             * Created once per mapper and reused for every list element, rather than once per row.
             */
            public final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

            @Override
            public final SleepRecords map(ResponseReader responseReader) {
                String typename = responseReader.readString(FIELDS[0]);
                // The FIELDS indices must stay in step with the array order above. Reordering
                // FIELDS without changing these indices reads the wrong field.
                List items = responseReader.readList(FIELDS[1], new SleepRecordItemsReader(this));
                // The cast only succeeds because FIELDS[2] is built with new ResponseField.CustomTypeField. Building
                // it with a factory that returns another type fails here with ClassCastException.
                String lastEvaluatedKey = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                // The mapper reads in FIELDS order but passes lastEvaluatedKey before items to
                // match the constructor.
                return new SleepRecords(typename, lastEvaluatedKey, items);
            }
        }
    }

    public static final class FgDevice {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("lastSleepDataReportTime", "lastSleepDataReportTime", null, true, CustomType.AWSDATETIME, Collections.emptyList())
        };

        public final String typename;

        public final String lastSleepDataReportTime;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public FgDevice(String typename, String lastSleepDataReportTime) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.lastSleepDataReportTime = lastSleepDataReportTime;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder("FgDevice{__typename=").append(this.typename)
                        .append(", lastSleepDataReportTime=");
                this.cachedToString = StringBuilderHelper.appendAndBuild(this.lastSleepDataReportTime, "}", sb);
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof FgDevice) {
                FgDevice fgDevice = (FgDevice) obj;
                return this.typename.equals(fgDevice.typename) && (this.lastSleepDataReportTime != null ? this.lastSleepDataReportTime.equals(fgDevice.lastSleepDataReportTime) : fgDevice.lastSleepDataReportTime == null);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Each field is XORed in and then multiplied by 1000003, and a null optional field
                // adds 0. For example, if typename.hashCode() were 0 and lastSleepDataReportTime
                // null, the result is 1000003 * 1000003 = 1000006000009, which wraps in int to
                // -721379959.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String str2 = this.lastSleepDataReportTime;
                this.cachedHashCode = hashCode ^ (str2 == null ? 0 : str2.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class FgDeviceMapper implements ResponseFieldMapper<FgDevice> {
            @Override
            public final FgDevice map(ResponseReader responseReader) {
                String __typename = responseReader.readString(FIELDS[0]);
                // FIELDS[1] must stay a c_2 instance for this cast to succeed. The value may be
                // null, which the constructor accepts.
                String str = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);

                return new FgDevice(__typename, str);
            }
        }
    }

    public static final class Item {
        /**
         * read() depends on this order. Indices 8 (ahi) and 10 (leakPercentile) are the only
         * fields read as Double and the only nullable ones besides none; every other score and
         * count is read as an int.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forInt("totalUsage", "totalUsage", null, false, Collections.emptyList()), ResponseField.forInt("sleepScore", "sleepScore", null, false, Collections.emptyList()), ResponseField.forInt("usageScore", "usageScore", null, false, Collections.emptyList()), ResponseField.forInt("ahiScore", "ahiScore", null, false, Collections.emptyList()), ResponseField.forInt("maskScore", "maskScore", null, false, Collections.emptyList()), ResponseField.forInt("leakScore", "leakScore", null, false, Collections.emptyList()), ResponseField.forDouble("ahi", "ahi", null, true, Collections.emptyList()), ResponseField.forInt("maskPairCount", "maskPairCount", null, false, Collections.emptyList()), ResponseField.forDouble("leakPercentile", "leakPercentile", null, true, Collections.emptyList())};

        public final String typename;

        public final String startDate;

        public final int totalUsage;

        public final int sleepScore;

        public final int usageScore;

        public final int ahiScore;

        public final int maskScore;

        public final int leakScore;

        public final Double ahi;

        public final int maskPairCount;

        public final Double leakPercentile;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public Item(String typename, String startDate, int totalUsage, int sleepScore, int usageScore, int ahiScore, int maskScore, int leakScore, Double ahi, int maskPairCount, Double leakPercentile) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(startDate, "startDate == null");
            this.startDate = startDate;
            this.totalUsage = totalUsage;
            this.sleepScore = sleepScore;
            this.usageScore = usageScore;
            this.ahiScore = ahiScore;
            this.maskScore = maskScore;
            this.leakScore = leakScore;
            this.ahi = ahi;
            this.maskPairCount = maskPairCount;
            this.leakPercentile = leakPercentile;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Item{");
                sb.append("__typename=").append(this.typename).append(", ");
                sb.append("startDate=").append(this.startDate).append(", ");
                sb.append("totalUsage=").append(this.totalUsage).append(", ");
                sb.append("sleepScore=").append(this.sleepScore).append(", ");
                sb.append("usageScore=").append(this.usageScore).append(", ");
                sb.append("ahiScore=").append(this.ahiScore).append(", ");
                sb.append("maskScore=").append(this.maskScore).append(", ");
                sb.append("leakScore=").append(this.leakScore).append(", ");
                sb.append("ahi=").append(this.ahi).append(", ");
                sb.append("maskPairCount=").append(this.maskPairCount).append(", ");
                sb.append("leakPercentile=").append(this.leakPercentile);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Item) {
                Item item = (Item) obj;
                // The order of these checks does not affect the result, but every field compared
                // here must also feed hashCode so that equal items hash equally.
                return this.typename.equals(item.typename) && this.startDate.equals(item.startDate) && this.totalUsage == item.totalUsage && this.sleepScore == item.sleepScore && this.usageScore == item.usageScore && this.ahiScore == item.ahiScore && this.maskScore == item.maskScore && this.leakScore == item.leakScore && (this.ahi != null ? this.ahi.equals(item.ahi) : item.ahi == null) && this.maskPairCount == item.maskPairCount && (this.leakPercentile != null ? this.leakPercentile.equals(item.leakPercentile) : item.leakPercentile == null);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Unlike equals, the order of fields here changes the value. Adding or moving a
                // field changes every Item hash.
                int hashCode = (((((((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.startDate.hashCode()) * 1000003) ^ this.totalUsage) * 1000003) ^ this.sleepScore) * 1000003) ^ this.usageScore) * 1000003) ^ this.ahiScore) * 1000003) ^ this.maskScore) * 1000003) ^ this.leakScore) * 1000003;
                Double d3 = this.ahi;
                int hashCode2 = (((hashCode ^ (d3 == null ? 0 : d3.hashCode())) * 1000003) ^ this.maskPairCount) * 1000003;
                Double d4 = this.leakPercentile;
                this.cachedHashCode = hashCode2 ^ (d4 != null ? d4.hashCode() : 0);
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            /**
             * Static and stateless, so a() and any other caller share one code path without
             * needing a mapper instance.
             */
            public static Item read(ResponseReader responseReader) {
                // Arguments follow the constructor order, which matches FIELDS here. ahi at index
                // 8 comes before maskPairCount at index 9.
                return new Item(responseReader.readString(FIELDS[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]), responseReader.readInt(FIELDS[2]), responseReader.readInt(FIELDS[3]), responseReader.readInt(FIELDS[4]), responseReader.readInt(FIELDS[5]), responseReader.readInt(FIELDS[6]), responseReader.readInt(FIELDS[7]), responseReader.readDouble(FIELDS[8]), responseReader.readInt(FIELDS[9]), responseReader.readDouble(FIELDS[10]));
            }

            @Override
            public final Item map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    public static final class Patient {
        /**
         * email at index 3 is a custom-typed field, so the mapper reads it through the c_2 path
         * and casts. smartCoachingEnabled is the only field allowed to be null.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("firstName", "firstName", null, false, Collections.emptyList()), ResponseField.forString("lastName", "lastName", null, false, Collections.emptyList()), ResponseField.forCustomType("email", "email", null, false, CustomType.AWSEMAIL, Collections.emptyList()), ResponseField.forBoolean("smartCoachingEnabled", "smartCoachingEnabled", null, true, Collections.emptyList())};

        public final String typename;

        public final String firstName;

        public final String lastName;

        public final String email;

        public final Boolean smartCoachingEnabled;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public Patient(String typename, String firstName, String lastName, String email, Boolean smartCoachingEnabled) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(firstName, "firstName == null");
            this.firstName = firstName;
            Utils.checkNotNull(lastName, "lastName == null");
            this.lastName = lastName;
            // equals and hashCode dereference typename, firstName, lastName and email directly, so
            // all four must be non-null; only smartCoachingEnabled is compared null-safely.
            Utils.checkNotNull(email, "email == null");
            this.email = email;
            this.smartCoachingEnabled = smartCoachingEnabled;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Patient{");
                sb.append("__typename=").append(this.typename).append(", ");
                sb.append("firstName=").append(this.firstName).append(", ");
                sb.append("lastName=").append(this.lastName).append(", ");
                sb.append("email=").append(this.email).append(", ");
                sb.append("smartCoachingEnabled=").append(this.smartCoachingEnabled);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Patient) {
                Patient patient = (Patient) obj;
                return this.typename.equals(patient.typename) && this.firstName.equals(patient.firstName) && this.lastName.equals(patient.lastName) && this.email.equals(patient.email) && (this.smartCoachingEnabled != null ? this.smartCoachingEnabled.equals(patient.smartCoachingEnabled) : patient.smartCoachingEnabled == null);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.firstName.hashCode()) * 1000003) ^ this.lastName.hashCode()) * 1000003) ^ this.email.hashCode()) * 1000003;
                Boolean bool2 = this.smartCoachingEnabled;
                this.cachedHashCode = hashCode ^ (bool2 == null ? 0 : bool2.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class PatientMapper implements ResponseFieldMapper<Patient> {
            public static Patient read(ResponseReader responseReader) {
                return new Patient(responseReader.readString(FIELDS[0]), responseReader.readString(FIELDS[1]), responseReader.readString(FIELDS[2]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]), responseReader.readBoolean(FIELDS[4]));
            }

            @Override
            public final Patient map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }


    public static final class Notification2 {
        /**
         * action is declared as a plain string field here and converted to NotificationAction by
         * the mapper. Indices 4, 7, 8 and 9 are the nullable ones.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("id", "id", null, false, Collections.emptyList()), ResponseField.forString("action", "action", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forString("positiveButtonTitle", "positiveButtonTitle", null, false, Collections.emptyList()), ResponseField.forString("negativeButtonTitle", "negativeButtonTitle", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList()), ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()), ResponseField.forObject("achievement", "achievement", null, true, Collections.emptyList())};

        public final String typename;

        public final String id;

        public final NotificationAction action;

        public final String title;

        public final String description;

        public final String positiveButtonTitle;

        public final String negativeButtonTitle;

        public final String url;

        public final String imageUrl;

        public final Achievement achievement;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public Notification2(String typename, String id, NotificationAction action, String title, String description, String positiveButtonTitle, String negativeButtonTitle, String url, String imageUrl, Achievement achievement) {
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
            this.imageUrl = imageUrl;
            this.achievement = achievement;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                // The printed name is "Notification", not the class name, so any output matching
                // on the text must use this prefix.
                sb.append("Notification{");
                sb.append("__typename=").append(this.typename).append(", ");
                sb.append("id=").append(this.id).append(", ");
                sb.append("action=").append(this.action).append(", ");
                sb.append("title=").append(this.title).append(", ");
                sb.append("description=").append(this.description).append(", ");
                sb.append("positiveButtonTitle=").append(this.positiveButtonTitle).append(", ");
                sb.append("negativeButtonTitle=").append(this.negativeButtonTitle).append(", ");
                sb.append("url=").append(this.url).append(", ");
                sb.append("imageUrl=").append(this.imageUrl).append(", ");
                sb.append("achievement=").append(this.achievement);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Notification2) {
                Notification2 notification2 = (Notification2) obj;
                return this.typename.equals(notification2.typename) && this.id.equals(notification2.id) && this.action.equals(notification2.action) && this.title.equals(notification2.title) && (this.description != null ? this.description.equals(notification2.description) : notification2.description == null) && this.positiveButtonTitle.equals(notification2.positiveButtonTitle) && this.negativeButtonTitle.equals(notification2.negativeButtonTitle) && (this.url != null ? this.url.equals(notification2.url) : notification2.url == null) && (this.imageUrl != null ? this.imageUrl.equals(notification2.imageUrl) : notification2.imageUrl == null) && (this.achievement != null ? this.achievement.equals(notification2.achievement) : notification2.achievement == null);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // The field order here must match the constructor's nullable set. Only
                // description, url, imageUrl and achievement take the null-to-0 branch.
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.action.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003;
                String str2 = this.description;
                int hashCode2 = (((((hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003) ^ this.positiveButtonTitle.hashCode()) * 1000003) ^ this.negativeButtonTitle.hashCode()) * 1000003;
                String str3 = this.url;
                int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
                String str4 = this.imageUrl;
                int hashCode4 = (hashCode3 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
                Achievement achievement = this.achievement;
                this.cachedHashCode = hashCode4 ^ (achievement != null ? achievement.hashCode() : 0);
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class NotificationMapper implements ResponseFieldMapper<Notification2> {
            /**
             * Built once per NotificationMapper and handed over through this mapper to the
             * achievement reader below.
             */
            public final Achievement.AchievementMapper achievementFieldMapper = new Achievement.AchievementMapper();

            @Override
            public final Notification2 map(ResponseReader responseReader) {
                String __typename = responseReader.readString(FIELDS[0]);
                String id = responseReader.readString(FIELDS[1]);
                String str = responseReader.readString(FIELDS[2]);
                // Conversion is attempted only for a non-null string. A null action passes on as
                // null and is refused by the constructor.
                NotificationAction action = str != null ? NotificationAction.safeValueOf(str) : null;
                String title = responseReader.readString(FIELDS[3]);
                String description = responseReader.readString(FIELDS[4]);
                String positiveButtonTitle = responseReader.readString(FIELDS[5]);
                String negativeButtonTitle = responseReader.readString(FIELDS[6]);
                String url = responseReader.readString(FIELDS[7]);
                String imageUrl = responseReader.readString(FIELDS[8]);
                // achievement is optional, so a null result here is passed through and stored as
                // null.
                Achievement achievement = (Achievement) responseReader.readObject(FIELDS[9], new NotificationAchievementReader(this));
                return new Notification2(__typename, id, action, title, description, positiveButtonTitle, negativeButtonTitle, url, imageUrl, achievement);
            }
        }
    }

}
