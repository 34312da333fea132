package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.Feature;
import com.dorvedor.appsync.schema.type.SectionType;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;


// Holds the card, sections, dashboard and patient wrapper data types of the dashboard query,
// each with its response fields and mapper. The other nested types are declared in the other
// parts of this class.
public final class GetDashboardQuery implements Query {

    /**
     * The name reported for this operation, "GetDashboard".
     */
    public static final OperationName operationName = new OperationName() {
        @Override public String name() {
            return "GetDashboard";
        }
    };

    public final Data2 variables;

    public static final class Card {
        /**
         * The mapper reads these entries by position (0 to 10), so adding, removing or reordering
         * entries shifts every read that follows. Entries 5 to 10 hold the type names "GoalCard"
         * to "TitleCard", one per card variant, and each is read into the matching As* field.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
                ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
                ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GoalCard")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("IconCard")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ImageWithContentCard")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GradientCard")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ProgressCard")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("TitleCard"))
        };

        public final String typename;
        public final String analyticsId;
        public final Feature feature;
        public final int sortPriority;
        public final String smartCoachingId;
        public final AsGoalCard asGoalCard;
        public final AsIconCard asIconCard;
        public final AsImageWithContentCard asImageWithContentCard;
        public final AsGradientCard asGradientCard;
        public final AsProgressCard asProgressCard;
        public final AsTitleCard asTitleCard;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public Card(String typename, String analyticsId,
                    Feature feature, int sortPriority,
                    String smartCoachingId, AsGoalCard asGoalCard,
                    AsIconCard asIconCard, AsImageWithContentCard asImageWithContentCard,
                    AsGradientCard asGradientCard, AsProgressCard asProgressCard,
                    AsTitleCard asTitleCard) {
            // Only typename, analyticsId and feature are passed with a "== null" message, and
            // equals and hashCode call methods on these three directly, so a null in any of them
            // would throw there. The other fields may be null.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(analyticsId, "analyticsId == null");
            this.analyticsId = analyticsId;
            Utils.checkNotNull(feature, "feature == null");
            this.feature = feature;
            this.sortPriority = sortPriority;
            this.smartCoachingId = smartCoachingId;
            this.asGoalCard = asGoalCard;
            this.asIconCard = asIconCard;
            this.asImageWithContentCard = asImageWithContentCard;
            this.asGradientCard = asGradientCard;
            this.asProgressCard = asProgressCard;
            this.asTitleCard = asTitleCard;
        }

        @Override
        public String toString() {
            // The text is built once and cached. Two threads may both build it, but every field is
            // final, so both get the same string. The cache holds only if the lists and nested
            // objects inside do not change after the first call.
            if ($toString == null) {
                $toString = "Card{"
                        + "__typename=" + typename + ", "
                        + "analyticsId=" + analyticsId + ", "
                        + "feature=" + feature + ", "
                        + "sortPriority=" + sortPriority + ", "
                        + "smartCoachingId=" + smartCoachingId + ", "
                        + "asGoalCard=" + asGoalCard + ", "
                        + "asIconCard=" + asIconCard + ", "
                        + "asImageWithContentCard=" + asImageWithContentCard + ", "
                        + "asGradientCard=" + asGradientCard + ", "
                        + "asProgressCard=" + asProgressCard + ", "
                        + "asTitleCard=" + asTitleCard
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Card) {
                Card that = (Card) o;
                return this.typename.equals(that.typename)
                        && this.analyticsId.equals(that.analyticsId)
                        && this.feature.equals(that.feature)
                        && this.sortPriority == that.sortPriority
                        && ((this.smartCoachingId == null) ? (that.smartCoachingId == null) : this.smartCoachingId.equals(that.smartCoachingId))
                        && ((this.asGoalCard == null) ? (that.asGoalCard == null) : this.asGoalCard.equals(that.asGoalCard))
                        && ((this.asIconCard == null) ? (that.asIconCard == null) : this.asIconCard.equals(that.asIconCard))
                        && ((this.asImageWithContentCard == null) ? (that.asImageWithContentCard == null) : this.asImageWithContentCard.equals(that.asImageWithContentCard))
                        && ((this.asGradientCard == null) ? (that.asGradientCard == null) : this.asGradientCard.equals(that.asGradientCard))
                        && ((this.asProgressCard == null) ? (that.asProgressCard == null) : this.asProgressCard.equals(that.asProgressCard))
                        && ((this.asTitleCard == null) ? (that.asTitleCard == null) : this.asTitleCard.equals(that.asTitleCard));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Both volatile fields are written with $hashCode first and the flag last. A thread
            // that sees the flag set therefore also sees the stored hash, not the default 0.
            // Swapping the two writes breaks this.
            if (!$hashCodeMemoized) {
                int h$ = 1;
                // The hash starts at 1 and, for each field, multiplies by 1000003 and then XORs in
                // that field's hash. The first step gives 1 * 1000003 = 1000003. Later
                // multiplications overflow int and wrap, which is expected and harmless here.
                h$ *= 1000003;
                h$ ^= this.typename.hashCode();
                h$ *= 1000003;
                h$ ^= this.analyticsId.hashCode();
                h$ *= 1000003;
                h$ ^= this.feature.hashCode();
                h$ *= 1000003;
                // sortPriority is an int, so its value is XORed in directly as its own hash.
                h$ ^= this.sortPriority;
                h$ *= 1000003;
                // A null optional field contributes 0. This matches equals, where two nulls
                // compare equal.
                h$ ^= (smartCoachingId == null) ? 0 : smartCoachingId.hashCode();
                h$ *= 1000003;
                h$ ^= (asGoalCard == null) ? 0 : asGoalCard.hashCode();
                h$ *= 1000003;
                h$ ^= (asIconCard == null) ? 0 : asIconCard.hashCode();
                h$ *= 1000003;
                h$ ^= (asImageWithContentCard == null) ? 0 : asImageWithContentCard.hashCode();
                h$ *= 1000003;
                h$ ^= (asGradientCard == null) ? 0 : asGradientCard.hashCode();
                h$ *= 1000003;
                h$ ^= (asProgressCard == null) ? 0 : asProgressCard.hashCode();
                h$ *= 1000003;
                h$ ^= (asTitleCard == null) ? 0 : asTitleCard.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Card> {
            public final AsGoalCard.Mapper goalCardAdapter = new AsGoalCard.Mapper();

            public final AsIconCard.Mapper iconCardAdapter = new AsIconCard.Mapper();

            public final AsImageWithContentCard.AsImageWithContentCardMapper imageWithContentCardAdapter = new AsImageWithContentCard.AsImageWithContentCardMapper();

            public final AsGradientCard.AsGradientCardMapper gradientCardAdapter = new AsGradientCard.AsGradientCardMapper();

            public final AsProgressCard.AsProgressCardMapper progressCardAdapter = new AsProgressCard.AsProgressCardMapper();

            public final AsTitleCard.AsTitleCardMapper titleCardAdapter = new AsTitleCard.AsTitleCardMapper();

            @Override
            public final Card map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String analyticsId = reader.readString(FIELDS[1]);
                final String featureRawValue = reader.readString(FIELDS[2]);
                final Feature feature;
                // A missing raw feature is kept as null and not converted. It then reaches the
                // constructor's check on feature instead of being replaced by a value here.
                feature = featureRawValue != null ? Feature.safeValueOf(featureRawValue) : null;
                final int sortPriority = reader.readInt(FIELDS[3]);
                final String smartCoachingId = reader.readString(FIELDS[4]);
                final AsGoalCard asGoalCard = (AsGoalCard) reader.readConditional(FIELDS[5],
                        fragmentReader -> goalCardAdapter.map(fragmentReader));
                final AsIconCard asIconCard = (AsIconCard) reader.readConditional(FIELDS[6],
                        fragmentReader -> iconCardAdapter.map(fragmentReader));
                final AsImageWithContentCard asImageWithContentCard = (AsImageWithContentCard) reader.readConditional(FIELDS[7],
                        fragmentReader -> imageWithContentCardAdapter.map(fragmentReader));
                final AsGradientCard asGradientCard = (AsGradientCard) reader.readConditional(FIELDS[8],
                        fragmentReader -> gradientCardAdapter.map(fragmentReader));
                final AsProgressCard asProgressCard = (AsProgressCard) reader.readConditional(FIELDS[9],
                        fragmentReader -> progressCardAdapter.map(fragmentReader));
                final AsTitleCard asTitleCard = (AsTitleCard) reader.readConditional(FIELDS[10],
                        fragmentReader -> titleCardAdapter.map(fragmentReader));
                return new Card(typename, analyticsId, feature, sortPriority, smartCoachingId, asGoalCard, asIconCard, asImageWithContentCard, asGradientCard, asProgressCard, asTitleCard);
            }
        }
    }

    public static final class SectionsV4 {
        /**
         * Three entries, read by position as 0 = __typename, 1 = sectionType, 2 = cards. The order
         * must stay in step with the mapper.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("sectionType", "sectionType", null, false, Collections.emptyList()),
                ResponseField.forList("cards", "cards", null, false, Collections.emptyList())
        };

        public final String typename;
        public final SectionType sectionType;
        public final List<Card> cards;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        /**
         * typename, sectionType and cards all go through the null check. An empty cards list
         * passes. The list is stored as given, so changing it later leaves any cached hash and
         * text out of date.
         */
        public SectionsV4(String typename, SectionType sectionType,
                          List<Card> cards) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(sectionType, "sectionType == null");
            this.sectionType = sectionType;
            Utils.checkNotNull(cards, "cards == null");
            this.cards = cards;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "SectionsV4{"
                        + "__typename=" + typename + ", "
                        + "sectionType=" + sectionType + ", "
                        + "cards=" + cards
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SectionsV4) {
                SectionsV4 that = (SectionsV4) o;
                return this.typename.equals(that.typename)
                        && this.sectionType.equals(that.sectionType)
                        && this.cards.equals(that.cards);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.typename.hashCode();
                h$ *= 1000003;
                h$ ^= this.sectionType.hashCode();
                h$ *= 1000003;
                h$ ^= this.cards.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SectionsV4> {
            public final Card.Mapper cardFieldMapper = new Card.Mapper();

            @Override
            public final SectionsV4 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String sectionTypeRawValue = reader.readString(FIELDS[1]);
                final SectionType sectionType;
                // As with feature in Card, a missing sectionType becomes null here and is caught
                // by the constructor's check.
                sectionType = sectionTypeRawValue != null ? SectionType.safeValueOf(sectionTypeRawValue) : null;
                // Each list item is read by the single Card.Mapper held in cardFieldMapper, so
                // every card in the section goes through the same mapper instance.
                final List<Card> cards = reader.readList(FIELDS[2],
                        listItemReader -> listItemReader.readObject(cardReader -> cardFieldMapper.map(cardReader)));
                return new SectionsV4(typename, sectionType, cards);
            }
        }
    }

    public static final class Dashboard {
        /**
         * Read by position: 0 = __typename, 1 = sectionsV4.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("sectionsV4", "sectionsV4", null, false, Collections.emptyList())
        };

        public final String typename;
        public final List<SectionsV4> sectionsV4;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        /**
         * sectionsV4 must be non-null but may be empty. The list reference is kept as given, with
         * the same effect on caching as in SectionsV4.
         */
        public Dashboard(String typename, List<SectionsV4> sectionsV4) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(sectionsV4, "sectionsV4 == null");
            this.sectionsV4 = sectionsV4;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Dashboard{"
                        + "__typename=" + typename + ", "
                        + "sectionsV4=" + sectionsV4
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Dashboard) {
                Dashboard that = (Dashboard) o;
                return this.typename.equals(that.typename)
                        && this.sectionsV4.equals(that.sectionsV4);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.typename.hashCode();
                h$ *= 1000003;
                h$ ^= this.sectionsV4.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Dashboard> {
            public final SectionsV4.Mapper sectionsV4FieldMapper = new SectionsV4.Mapper();

            @Override
            public final Dashboard map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // Each section in the list is read with the one SectionsV4.Mapper held in
                // sectionsV4FieldMapper.
                final List<SectionsV4> sectionsV4 = reader.readList(FIELDS[1],
                        listItemReader -> listItemReader.readObject(sectionReader -> sectionsV4FieldMapper.map(sectionReader)));
                return new Dashboard(typename, sectionsV4);
            }
        }
    }

    public static final class GetPatientWrapper {
        public static final ResponseField[] FIELDS;

        static {
            // The entries are filled into a local array, and FIELDS is assigned only at the end,
            // once all seven are in place.
            ResponseField[] fields = new ResponseField[7];
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = ResponseField.forObject("dashboard", "dashboard", null, false, Collections.emptyList());
            // sleepRecords is the only field here that takes arguments. Each argument is a map of
            // kind "Variable" plus a variableName that binds it to a query variable.
            HashMap<String, Object> sleepRecordsArguments = new HashMap<>(3);
            sleepRecordsArguments.put("startMonth", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "startMonth"));
            HashMap<String, Object> lastEvaluatedKeyArgument = new HashMap<>(2);
            lastEvaluatedKeyArgument.put("kind", "Variable");
            // The argument is named lastEvaluatedKey, but the variable it binds to is
            // lastEvaluatedSleepRecordKey. Renaming either side changes which value is sent.
            lastEvaluatedKeyArgument.put("variableName", "lastEvaluatedSleepRecordKey");
            sleepRecordsArguments.put("lastEvaluatedKey", Collections.unmodifiableMap(lastEvaluatedKeyArgument));
            HashMap<String, Object> endMonthArgument = new HashMap<>(2);
            endMonthArgument.put("kind", "Variable");
            endMonthArgument.put("variableName", "endMonth");
            sleepRecordsArguments.put("endMonth", Collections.unmodifiableMap(endMonthArgument));
            // sleepRecords is the only field in this array built with true as the fourth argument.
            // It is also the one field the constructor leaves unchecked for null.
            fields[2] = ResponseField.forObject("sleepRecords", "sleepRecords", Collections.unmodifiableMap(sleepRecordsArguments), true,
                    Collections.emptyList());
            fields[3] = ResponseField.forList("fgDevices", "fgDevices", null, false, Collections.emptyList());
            fields[4] = ResponseField.forObject("patient", "patient", null, false, Collections.emptyList());
            fields[5] = ResponseField.forList("notifications", "notifications", null, false, Collections.emptyList());
            fields[6] = ResponseField.forList("sleepTests", "sleepTests", null, false, Collections.emptyList());
            FIELDS = fields;
        }

        public final String typename;
        public final Dashboard dashboard;
        public final SleepRecords sleepRecords;
        public final List<FgDevice> fgDevices;
        public final Patient patient;
        public final List<Notification2> notifications;
        public final List<SleepTest> sleepTests;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        /**
         * Every field except sleepRecords must be non-null. The three lists may be empty and are
         * stored as given.
         */
        public GetPatientWrapper(String typename, Dashboard dashboard,
                                 SleepRecords sleepRecords, List<FgDevice> fgDevices,
                                 Patient patient, List<Notification2> notifications,
                                 List<SleepTest> sleepTests) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(dashboard, "dashboard == null");
            this.dashboard = dashboard;
            this.sleepRecords = sleepRecords;
            Utils.checkNotNull(fgDevices, "fgDevices == null");
            this.fgDevices = fgDevices;
            Utils.checkNotNull(patient, "patient == null");
            this.patient = patient;
            Utils.checkNotNull(notifications, "notifications == null");
            this.notifications = notifications;
            Utils.checkNotNull(sleepTests, "sleepTests == null");
            this.sleepTests = sleepTests;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GetPatientWrapper{"
                        + "__typename=" + typename + ", "
                        + "dashboard=" + dashboard + ", "
                        + "sleepRecords=" + sleepRecords + ", "
                        + "fgDevices=" + fgDevices + ", "
                        + "patient=" + patient + ", "
                        + "notifications=" + notifications + ", "
                        + "sleepTests=" + sleepTests
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetPatientWrapper) {
                GetPatientWrapper that = (GetPatientWrapper) o;
                // sleepRecords is compared null-safely, since it is the one field that may be
                // null. The others are dereferenced directly, which relies on the constructor's
                // checks.
                return this.typename.equals(that.typename)
                        && this.dashboard.equals(that.dashboard)
                        && ((this.sleepRecords == null) ? (that.sleepRecords == null) : this.sleepRecords.equals(that.sleepRecords))
                        && this.fgDevices.equals(that.fgDevices)
                        && this.patient.equals(that.patient)
                        && this.notifications.equals(that.notifications)
                        && this.sleepTests.equals(that.sleepTests);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.typename.hashCode();
                h$ *= 1000003;
                h$ ^= this.dashboard.hashCode();
                h$ *= 1000003;
                h$ ^= (sleepRecords == null) ? 0 : sleepRecords.hashCode();
                h$ *= 1000003;
                h$ ^= this.fgDevices.hashCode();
                h$ *= 1000003;
                h$ ^= this.patient.hashCode();
                h$ *= 1000003;
                h$ ^= this.notifications.hashCode();
                h$ *= 1000003;
                h$ ^= this.sleepTests.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetPatientWrapper> {
            public final Dashboard.Mapper dashboardFieldMapper = new Dashboard.Mapper();

            public final SleepRecords.SleepRecordsMapper sleepRecordsFieldMapper = new SleepRecords.SleepRecordsMapper();

            public final FgDevice.FgDeviceMapper fgDeviceFieldMapper = new FgDevice.FgDeviceMapper();

            public final Patient.PatientMapper patientFieldMapper = new Patient.PatientMapper();

            public final Notification2.NotificationMapper notificationFieldMapper = new Notification2.NotificationMapper();

            public final SleepTest.SleepTestMapper sleepTestFieldMapper = new SleepTest.SleepTestMapper();

            @Override
            public final GetPatientWrapper map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Dashboard dashboard = (Dashboard) reader.readObject(FIELDS[1],
                        objectReader -> dashboardFieldMapper.map(objectReader));
                // This result may be null. The constructor stores it without a check, and equals
                // and hashCode handle the null case.
                final SleepRecords sleepRecords = (SleepRecords) reader.readObject(FIELDS[2],
                        objectReader -> sleepRecordsFieldMapper.map(objectReader));
                final List<FgDevice> fgDevices = reader.readList(FIELDS[3],
                        listItemReader -> listItemReader.readObject(objectReader -> fgDeviceFieldMapper.map(objectReader)));
                final Patient patient = (Patient) reader.readObject(FIELDS[4],
                        objectReader -> patientFieldMapper.map(objectReader));
                final List<Notification2> notifications = reader.readList(FIELDS[5],
                        listItemReader -> listItemReader.readObject(objectReader -> notificationFieldMapper.map(objectReader)));
                final List<SleepTest> sleepTests = reader.readList(FIELDS[6],
                        listItemReader -> listItemReader.readObject(objectReader -> sleepTestFieldMapper.map(objectReader)));
                return new GetPatientWrapper(typename, dashboard, sleepRecords, fgDevices, patient, notifications, sleepTests);
            }
        }
    }

}
