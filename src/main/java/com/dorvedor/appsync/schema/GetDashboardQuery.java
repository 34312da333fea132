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
import com.dorvedor.appsync.schema.type.FgComponentType;
import com.dorvedor.appsync.schema.type.MaskComponentType;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import com.dorvedor.appsync.schema.type.Feature;
import com.dorvedor.appsync.schema.type.SectionType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.fragment.ActionFields;
import com.dorvedor.appsync.schema.type.NotificationAction;

public final class GetDashboardQuery implements Query {
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            // This must equal the operation name in the query text.
            return "GetDashboard";
        }
    };
    public final Data2 variables;

    /**
     * No argument is checked here. startMonth and endMonth fill non-null variables in the query
     * text, while lastEvaluatedSleepRecordKey may be null.
     */
    public GetDashboardQuery(String startMonth, String endMonth, String lastEvaluatedSleepRecordKey) {
        this.variables = new Data2(startMonth, endMonth, lastEvaluatedSleepRecordKey);
    }

    // GraphQL query document
    @Override
    public final String queryDocument() {
        // The variables declared here must match the keys written by Data2: $startMonth and
        // $endMonth as non-null AWSDate, and $lastEvaluatedSleepRecordKey as nullable AWSJSON.
        // Aliases such as goalCardAction, requiredBody, progressIcon, fgComponentType and
        // maskComponentType become the response keys. The FIELDS arrays must therefore name the
        // alias, not the schema field.
        return "query GetDashboard($startMonth: AWSDate!, $endMonth: AWSDate!, $lastEvaluatedSleepRecordKey: AWSJSON) {\n  getPatientWrapper {\n    __typename\n    dashboard {\n      __typename\n      sectionsV4 {\n        __typename\n        sectionType\n        cards {\n          __typename\n          analyticsId\n          feature\n          sortPriority\n          smartCoachingId\n          ... on GoalCard {\n            hasSleepData\n            requiredHoursPerNight\n            numberOfNightsGoal\n            nightsAchieved\n            goalPeriodStartDate\n            goalPeriodEndDate\n            goalCardAction: action {\n              __typename\n              ...actionFields\n            }\n          }\n          ... on IconCard {\n            header\n            body\n            icon {\n              __typename\n              ... on RemoteImageAsset {\n                url\n              }\n              ... on LocalImageAsset {\n                name\n              }\n            }\n            iconCardAction: action {\n              __typename\n              ...actionFields\n            }\n            bottomButtons {\n              __typename\n              action {\n                __typename\n                ...actionFields\n              }\n              smartCoachingButtonType\n              text\n            }\n            topRightButton {\n              __typename\n              action {\n                __typename\n                ...actionFields\n              }\n              icon {\n                __typename\n                ... on RemoteImageAsset {\n                  url\n                }\n                ... on LocalImageAsset {\n                  name\n                }\n              }\n              smartCoachingButtonType\n              accessibilityText\n            }\n          }\n          ... on ImageWithContentCard {\n            header\n            subheader\n            body\n            imageAsset {\n              __typename\n              ... on RemoteImageAsset {\n                url\n              }\n              ... on LocalImageAsset {\n                name\n              }\n            }\n            primaryButton {\n              __typename\n              action {\n                __typename\n                ...actionFields\n              }\n              smartCoachingButtonType\n              text\n            }\n            secondaryButton {\n              __typename\n              action {\n                __typename\n                ...actionFields\n              }\n              smartCoachingButtonType\n              text\n            }\n          }\n          ... on GradientCard {\n            requiredBody: body\n            header\n            primaryButton {\n              __typename\n              action {\n                __typename\n                ...actionFields\n              }\n              smartCoachingButtonType\n              text\n            }\n            secondaryButton {\n              __typename\n              action {\n                __typename\n                ...actionFields\n              }\n              smartCoachingButtonType\n              text\n            }\n            topRightButton {\n              __typename\n              action {\n                __typename\n                ...actionFields\n              }\n              icon {\n                __typename\n                ... on RemoteImageAsset {\n                  url\n                }\n                ... on LocalImageAsset {\n                  name\n                }\n              }\n              smartCoachingButtonType\n              accessibilityText\n            }\n          }\n          ... on ProgressCard {\n            title\n            header\n            subheader\n            secondarySubheader\n            body\n            progressIcon: icon {\n              __typename\n              ... on RemoteImageAsset {\n                url\n              }\n            }\n            progressBar {\n              __typename\n              ... on DiscreteProgressBar {\n                defaultHexColor\n                segments {\n                  __typename\n                  hexColor\n                }\n              }\n            }\n          }\n          ... on TitleCard {\n            title\n            subheader\n            body\n            titleCardButton: button {\n              __typename\n              action {\n                __typename\n                ...actionFields\n              }\n              smartCoachingButtonType\n              text\n            }\n          }\n        }\n      }\n    }\n    sleepRecords(startMonth: $startMonth, endMonth: $endMonth, lastEvaluatedKey: $lastEvaluatedSleepRecordKey) {\n      __typename\n      items {\n        __typename\n        startDate\n        totalUsage\n        sleepScore\n        usageScore\n        ahiScore\n        maskScore\n        leakScore\n        ahi\n        maskPairCount\n        leakPercentile\n      }\n      lastEvaluatedKey\n    }\n    fgDevices {\n      __typename\n      lastSleepDataReportTime\n    }\n    patient {\n      __typename\n      firstName\n      lastName\n      email\n      smartCoachingEnabled\n    }\n    notifications {\n      __typename\n      id\n      action\n      title\n      description\n      positiveButtonTitle\n      negativeButtonTitle\n      url\n      imageUrl\n      achievement {\n        __typename\n        id\n        name\n        description\n        imageUrl\n        earnedDate\n      }\n    }\n    sleepTests {\n      __typename\n      isActive\n      minRecordingTimeInSeconds\n    }\n  }\n  getFeatureMetadata {\n    __typename\n    dawn {\n      __typename\n      enabled\n      myTherapyNavigatorEnabled\n      url\n    }\n    streaks {\n      __typename\n      enabled\n    }\n    deviceControl {\n      __typename\n      enabled\n      version\n    }\n    equipmentManagement {\n      __typename\n      enabled\n      scheduleConfig {\n        __typename\n        ... on ResupplyScheduleConfigItem {\n          recommendedRecurrenceDays\n          minRecurrenceDays\n          maxRecurrenceDays\n        }\n        ... on FgEquipmentReplacementScheduleConfigItem {\n          fgComponentType: componentType\n          recommendedRecurrenceDays\n          minRecurrenceDays\n          maxRecurrenceDays\n        }\n        ... on MaskEquipmentReplacementScheduleConfigItem {\n          maskComponentType: componentType\n          cushionType\n          recommendedRecurrenceDays\n          minRecurrenceDays\n          maxRecurrenceDays\n        }\n      }\n    }\n  }\n}\nfragment actionFields on ActionV3 {\n  __typename\n  analyticsId\n  ... on DismissAction {\n    dismissId\n    alert {\n      __typename\n      header\n      body\n    }\n  }\n  ... on LaunchScreenAction {\n    screenName\n    transition\n  }\n  ... on LaunchSplashScreenAction {\n    transition\n    feature\n  }\n  ... on WebviewAction {\n    analyticsScreenName\n    url\n    transition\n    title\n  }\n  ... on BrightcoveVideoAction {\n    analyticsScreenName\n    videoId\n    transition\n  }\n  ... on SwitchTabAction {\n    tabName\n  }\n  ... on CCIWebviewAction {\n    analyticsScreenName\n    transition\n    url\n    surveyId\n    optionalDismissId: dismissId\n  }\n  ... on LaunchNarrativeScreensAction {\n    analyticsId\n    narrativeScreensId\n  }\n}";
    }

    // Casts the parsed response data to this query's data type
    @Override
    public final Object wrapData(Operation.Data data) {
        // Only a Data instance may be passed. Any other implementation fails the cast with
        // ClassCastException.
        return (Data) data;
    }

    // Mapper for the response data
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call returns a new Data.Mapper, which creates its own nested mappers.
        return new Data.Mapper();
    }

    // Operation id
    @Override
    public final String operationId() {
        // This is a fixed literal that does not depend on the variables. Every instance returns
        // the same id.
        return "6df11c840e172f7dcda1fdc0936c3d4c88204de0658fdab27f7327519d2b0e8d";
    }

    // Query variables
    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public final OperationName name() {
        return operationName;
    }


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

            public final AsGradientCard.Mapper gradientCardAdapter = new AsGradientCard.Mapper();

            public final AsProgressCard.Mapper progressCardAdapter = new AsProgressCard.Mapper();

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
                        (conditionalType, fragmentReader) -> goalCardAdapter.map(fragmentReader));
                final AsIconCard asIconCard = (AsIconCard) reader.readConditional(FIELDS[6],
                        (conditionalType, fragmentReader) -> iconCardAdapter.map(fragmentReader));
                final AsImageWithContentCard asImageWithContentCard = (AsImageWithContentCard) reader.readConditional(FIELDS[7],
                        (conditionalType, fragmentReader) -> imageWithContentCardAdapter.map(fragmentReader));
                final AsGradientCard asGradientCard = (AsGradientCard) reader.readConditional(FIELDS[8],
                        (conditionalType, fragmentReader) -> gradientCardAdapter.map(fragmentReader));
                final AsProgressCard asProgressCard = (AsProgressCard) reader.readConditional(FIELDS[9],
                        (conditionalType, fragmentReader) -> progressCardAdapter.map(fragmentReader));
                final AsTitleCard asTitleCard = (AsTitleCard) reader.readConditional(FIELDS[10],
                        (conditionalType, fragmentReader) -> titleCardAdapter.map(fragmentReader));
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

  public static final class AsLocalImageAsset  {
    /**
     * Mapper reads fields[0] and fields[1] by position. Reordering or inserting entries here means
     * updating every index in Mapper.map.
     */
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList())
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final String name;

    public AsLocalImageAsset(final String typename, final String name) {
      // equals and hashCode dereference typename and name without a null test, so they rely on
      // these constructor checks.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(name, "name == null");
      this.name = name;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLocalImageAsset) {
        final AsLocalImageAsset that = (AsLocalImageAsset)o;
        return this.typename.equals(that.typename)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The cache is filled without a lock. Two threads may both compute the value, which is
      // harmless because every input is final and gives the same number. cachedHash is written
      // before the volatile hashCalculated flag, so a thread that sees the flag set also sees the
      // stored hash. Swapping the two writes could let a reader return the default 0.
      if (!hashCalculated) {
        // Field hashes are mixed in declaration order: h = ((1 * 1000003) ^ typename.hashCode()) *
        // 1000003 ^ name.hashCode(). Products past the int range wrap silently. The same two
        // strings in swapped fields generally give a different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      // A race can build the string twice, but both copies have the same content because the
      // fields never change.
      if (cachedString == null) {
        cachedString = "AsLocalImageAsset{"
          + "__typename=" + typename + ", "
          + "name=" + name
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsLocalImageAsset> {
      @Override
      public AsLocalImageAsset map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String name = reader.readString(fields[1]);
        return new AsLocalImageAsset(typename, name);
      }
    }
  }

  public static final class AsRemoteImageAsset  {
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("url", "url", null, false, CustomType.AWSURL, Collections.emptyList())
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final String url;

    public AsRemoteImageAsset(final String typename, final String url) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(url, "url == null");
      this.url = url;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsRemoteImageAsset) {
        final AsRemoteImageAsset that = (AsRemoteImageAsset)o;
        return this.typename.equals(that.typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsRemoteImageAsset{"
          + "__typename=" + typename + ", "
          + "url=" + url
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsRemoteImageAsset> {
      @Override
      public AsRemoteImageAsset map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // The cast throws ClassCastException if the value read for the AWSURL custom type is not a
        // String.
        final String url = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new AsRemoteImageAsset(typename, url);
      }
    }
  }

  public static final class Icon  {
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("RemoteImageAsset")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("LocalImageAsset"))
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final AsRemoteImageAsset asRemoteImageAsset;

    public final AsLocalImageAsset asLocalImageAsset;

    public Icon(final String typename, final AsRemoteImageAsset asRemoteImageAsset, final AsLocalImageAsset asLocalImageAsset) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      // Both variants are accepted as null. Nothing here requires that exactly one of them is set.
      this.asRemoteImageAsset = asRemoteImageAsset;
      this.asLocalImageAsset = asLocalImageAsset;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Icon) {
        final Icon that = (Icon)o;
        return this.typename.equals(that.typename)
         && (this.asRemoteImageAsset == null ? that.asRemoteImageAsset == null : this.asRemoteImageAsset.equals(that.asRemoteImageAsset))
         && (this.asLocalImageAsset == null ? that.asLocalImageAsset == null : this.asLocalImageAsset.equals(that.asLocalImageAsset));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // A null variant contributes 0, but the multiply step still runs, so each field keeps its
        // own position in the hash.
        h ^= (asRemoteImageAsset == null) ? 0 : this.asRemoteImageAsset.hashCode();
        h *= 1000003;
        h ^= (asLocalImageAsset == null) ? 0 : this.asLocalImageAsset.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Icon{"
          + "__typename=" + typename + ", "
          + "asRemoteImageAsset=" + asRemoteImageAsset + ", "
          + "asLocalImageAsset=" + asLocalImageAsset
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<Icon> {
      /**
       * Child mappers are created once per Mapper and reused for every object it maps.
       */
      public final AsRemoteImageAsset.Mapper remoteImageAssetMapper = new AsRemoteImageAsset.Mapper();

      public final AsLocalImageAsset.Mapper localImageAssetMapper = new AsLocalImageAsset.Mapper();

      @Override
      public Icon map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final AsRemoteImageAsset asRemoteImageAsset = reader.readConditional(fields[1],
            (conditionalType, objectReader) -> remoteImageAssetMapper.map(objectReader));
        final AsLocalImageAsset asLocalImageAsset = reader.readConditional(fields[2],
            (conditionalType, objectReader) -> localImageAssetMapper.map(objectReader));
        return new Icon(typename, asRemoteImageAsset, asLocalImageAsset);
      }
    }
  }

  public static final class AsIconCard  {
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
      ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
      ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
      ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
      ResponseField.forString("header", "header", null, false, Collections.emptyList()),
      ResponseField.forString("body", "body", null, true, Collections.emptyList()),
      ResponseField.forObject("icon", "icon", null, false, Collections.emptyList()),
      ResponseField.forObject("iconCardAction", "action", null, true, Collections.emptyList()),
      ResponseField.forList("bottomButtons", "bottomButtons", null, true, Collections.emptyList()),
      ResponseField.forObject("topRightButton", "topRightButton", null, true, Collections.emptyList())
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final String analyticsId;

    public final Feature feature;

    public final int sortPriority;

    public final String smartCoachingId;

    public final String header;

    public final String body;

    public final Icon icon;

    public final IconCardAction iconCardAction;

    public final List<BottomButton> bottomButtons;

    public final TopRightButton topRightButton;

    public AsIconCard(final String typename, final String analyticsId, final Feature feature, final int sortPriority, final String smartCoachingId, final String header, final String body, final Icon icon, final IconCardAction iconCardAction, final List<BottomButton> bottomButtons, final TopRightButton topRightButton) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(analyticsId, "analyticsId == null");
      this.analyticsId = analyticsId;
      Utils.checkNotNull(feature, "feature == null");
      this.feature = feature;
      this.sortPriority = sortPriority;
      // smartCoachingId, body, iconCardAction, bottomButtons and topRightButton may be null from
      // here on.
      this.smartCoachingId = smartCoachingId;
      Utils.checkNotNull(header, "header == null");
      this.header = header;
      this.body = body;
      Utils.checkNotNull(icon, "icon == null");
      this.icon = icon;
      this.iconCardAction = iconCardAction;
      this.bottomButtons = bottomButtons;
      this.topRightButton = topRightButton;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsIconCard) {
        final AsIconCard that = (AsIconCard)o;
        return this.typename.equals(that.typename)
         && this.analyticsId.equals(that.analyticsId)
         && this.feature.equals(that.feature)
         && this.sortPriority == that.sortPriority
         && (this.smartCoachingId == null ? that.smartCoachingId == null : this.smartCoachingId.equals(that.smartCoachingId))
         && this.header.equals(that.header)
         && (this.body == null ? that.body == null : this.body.equals(that.body))
         && this.icon.equals(that.icon)
         && (this.iconCardAction == null ? that.iconCardAction == null : this.iconCardAction.equals(that.iconCardAction))
         && (this.bottomButtons == null ? that.bottomButtons == null : this.bottomButtons.equals(that.bottomButtons))
         && (this.topRightButton == null ? that.topRightButton == null : this.topRightButton.equals(that.topRightButton));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.analyticsId.hashCode();
        h *= 1000003;
        h ^= this.feature.hashCode();
        h *= 1000003;
        // sortPriority is already an int, so it is XORed in directly rather than through a
        // hashCode call.
        h ^= this.sortPriority;
        h *= 1000003;
        h ^= (smartCoachingId == null) ? 0 : this.smartCoachingId.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : this.body.hashCode();
        h *= 1000003;
        h ^= this.icon.hashCode();
        h *= 1000003;
        h ^= (iconCardAction == null) ? 0 : this.iconCardAction.hashCode();
        h *= 1000003;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract. Null
        // and empty bottomButtons therefore give different hashes, and equals also treats them as
        // unequal.
        h ^= (bottomButtons == null) ? 0 : this.bottomButtons.hashCode();
        h *= 1000003;
        h ^= (topRightButton == null) ? 0 : this.topRightButton.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsIconCard{"
          + "__typename=" + typename + ", "
          + "analyticsId=" + analyticsId + ", "
          + "feature=" + feature + ", "
          + "sortPriority=" + sortPriority + ", "
          + "smartCoachingId=" + smartCoachingId + ", "
          + "header=" + header + ", "
          + "body=" + body + ", "
          + "icon=" + icon + ", "
          + "iconCardAction=" + iconCardAction + ", "
          + "bottomButtons=" + bottomButtons + ", "
          + "topRightButton=" + topRightButton
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsIconCard> {
      public final Icon.Mapper iconMapper = new Icon.Mapper();

      public final IconCardAction.Mapper iconCardActionMapper = new IconCardAction.Mapper();

      public final BottomButton.Mapper bottomButtonMapper = new BottomButton.Mapper();

      public final TopRightButton.Mapper topRightButtonMapper = new TopRightButton.Mapper();

      @Override
      public AsIconCard map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String analyticsId = reader.readString(fields[1]);
        final Feature feature;
        final String featureStr = reader.readString(fields[2]);
        // A null featureStr yields a null feature, which then reaches the constructor's non-null
        // check for feature.
        feature = featureStr != null ? Feature.safeValueOf(featureStr) : null;
        // sortPriority is a primitive int with no null state, which is why its entry is declared
        // non-nullable.
        final int sortPriority = reader.readInt(fields[3]);
        final String smartCoachingId = reader.readString(fields[4]);
        final String header = reader.readString(fields[5]);
        final String body = reader.readString(fields[6]);
        final Icon icon = reader.readObject(fields[7], objectReader -> iconMapper.map(objectReader));
        final IconCardAction iconCardAction = reader.readObject(fields[8],
            objectReader -> iconCardActionMapper.map(objectReader));
        // Each list item is mapped as an object through the one shared bottomButtonMapper.
        final List<BottomButton> bottomButtons = reader.readList(fields[9],
            listItemReader -> listItemReader.readObject(objectReader -> bottomButtonMapper.map(objectReader)));
        final TopRightButton topRightButton = reader.readObject(fields[10],
            objectReader -> topRightButtonMapper.map(objectReader));
        return new AsIconCard(typename, analyticsId, feature, sortPriority, smartCoachingId, header, body, icon, iconCardAction, bottomButtons, topRightButton);
      }
    }
  }

  public static final class GoalCardAction  {
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("BrightcoveVideoAction", "LaunchScreenAction", "DismissAction", "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"))
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final Fragments fragments;

    public GoalCardAction(final String typename, final Fragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GoalCardAction) {
        final GoalCardAction that = (GoalCardAction)o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "GoalCardAction{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    public static final class Fragments  {
      public volatile String cachedString;

      public volatile int cachedHash;

      public volatile boolean hashCalculated;

      public final ActionFields actionFields;

      public Fragments(final ActionFields actionFields) {
        // actionFields is not checked for null here, yet equals, hashCode and toString use it. The
        // only construction shown passes the result of actionFieldsMapper.map.
        this.actionFields = actionFields;
      }

      @Override
      public boolean equals(final Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          final Fragments that = (Fragments)o;
          return this.actionFields.equals(that.actionFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCalculated) {
          int h = 1;
          h *= 1000003;
          // As a worked number, if actionFields.hashCode() were 1, h = 1000003 ^ 1 = 1000002.
          // 1000003 is odd, so XOR with 1 clears its low bit.
          h ^= this.actionFields.hashCode();
          cachedHash = h;
          hashCalculated = true;
        }
        return cachedHash;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "actionFields=" + actionFields
            + "}";
        }
        return cachedString;
      }

      public static final class FragmentsMapper {

        /**
         * This holds the fragment mapper only. GoalCardAction.Mapper builds Fragments itself by
         * calling it.
         */
        public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();

      }
    }

    public static final class Mapper implements ResponseFieldMapper<GoalCardAction> {
      public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public GoalCardAction map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final Fragments fragments = reader.readConditional(fields[1],
            (conditionalType, objectReader) -> new Fragments(fragmentsMapper.actionFieldsMapper.map(objectReader)));
        return new GoalCardAction(typename, fragments);
      }
    }
  }

  public static final class AsGoalCard  {
    /**
     * Mapper.map reads these entries as fields[0] through fields[11] in this order. Only
     * smartCoachingId is marked nullable, matching the one reference field the constructor leaves
     * unchecked.
     */
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
      ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
      ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
      ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
      ResponseField.forBoolean("hasSleepData", "hasSleepData", null, false, Collections.emptyList()),
      ResponseField.forInt("requiredHoursPerNight", "requiredHoursPerNight", null, false, Collections.emptyList()),
      ResponseField.forInt("numberOfNightsGoal", "numberOfNightsGoal", null, false, Collections.emptyList()),
      ResponseField.forInt("nightsAchieved", "nightsAchieved", null, false, Collections.emptyList()),
      ResponseField.forCustomType("goalPeriodStartDate", "goalPeriodStartDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forCustomType("goalPeriodEndDate", "goalPeriodEndDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forObject("goalCardAction", "action", null, false, Collections.emptyList())
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final String analyticsId;

    public final Feature feature;

    public final int sortPriority;

    public final String smartCoachingId;

    public final boolean hasSleepData;

    public final int requiredHoursPerNight;

    public final int numberOfNightsGoal;

    public final int nightsAchieved;

    public final String goalPeriodStartDate;

    public final String goalPeriodEndDate;

    public final GoalCardAction goalCardAction;

    public AsGoalCard(final String typename, final String analyticsId, final Feature feature, final int sortPriority, final String smartCoachingId, final boolean hasSleepData, final int requiredHoursPerNight, final int numberOfNightsGoal, final int nightsAchieved, final String goalPeriodStartDate, final String goalPeriodEndDate, final GoalCardAction goalCardAction) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(analyticsId, "analyticsId == null");
      this.analyticsId = analyticsId;
      Utils.checkNotNull(feature, "feature == null");
      this.feature = feature;
      this.sortPriority = sortPriority;
      this.smartCoachingId = smartCoachingId;
      this.hasSleepData = hasSleepData;
      // requiredHoursPerNight, numberOfNightsGoal and nightsAchieved are copied as read with no
      // range check. Nothing here keeps nightsAchieved within numberOfNightsGoal.
      this.requiredHoursPerNight = requiredHoursPerNight;
      this.numberOfNightsGoal = numberOfNightsGoal;
      this.nightsAchieved = nightsAchieved;
      Utils.checkNotNull(goalPeriodStartDate, "goalPeriodStartDate == null");
      this.goalPeriodStartDate = goalPeriodStartDate;
      Utils.checkNotNull(goalPeriodEndDate, "goalPeriodEndDate == null");
      this.goalPeriodEndDate = goalPeriodEndDate;
      Utils.checkNotNull(goalCardAction, "goalCardAction == null");
      this.goalCardAction = goalCardAction;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGoalCard) {
        final AsGoalCard that = (AsGoalCard)o;
        return this.typename.equals(that.typename)
         && this.analyticsId.equals(that.analyticsId)
         && this.feature.equals(that.feature)
         && this.sortPriority == that.sortPriority
         && (this.smartCoachingId == null ? that.smartCoachingId == null : this.smartCoachingId.equals(that.smartCoachingId))
         && this.hasSleepData == that.hasSleepData
         && this.requiredHoursPerNight == that.requiredHoursPerNight
         && this.numberOfNightsGoal == that.numberOfNightsGoal
         && this.nightsAchieved == that.nightsAchieved
         && this.goalPeriodStartDate.equals(that.goalPeriodStartDate)
         && this.goalPeriodEndDate.equals(that.goalPeriodEndDate)
         && this.goalCardAction.equals(that.goalCardAction);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.analyticsId.hashCode();
        h *= 1000003;
        h ^= this.feature.hashCode();
        h *= 1000003;
        h ^= this.sortPriority;
        h *= 1000003;
        h ^= (smartCoachingId == null) ? 0 : this.smartCoachingId.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so hasSleepData alone changes
        // the hash when all other fields match.
        h ^= Boolean.valueOf(this.hasSleepData).hashCode();
        h *= 1000003;
        h ^= this.requiredHoursPerNight;
        h *= 1000003;
        h ^= this.numberOfNightsGoal;
        h *= 1000003;
        h ^= this.nightsAchieved;
        h *= 1000003;
        h ^= this.goalPeriodStartDate.hashCode();
        h *= 1000003;
        h ^= this.goalPeriodEndDate.hashCode();
        h *= 1000003;
        h ^= this.goalCardAction.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsGoalCard{"
          + "__typename=" + typename + ", "
          + "analyticsId=" + analyticsId + ", "
          + "feature=" + feature + ", "
          + "sortPriority=" + sortPriority + ", "
          + "smartCoachingId=" + smartCoachingId + ", "
          + "hasSleepData=" + hasSleepData + ", "
          + "requiredHoursPerNight=" + requiredHoursPerNight + ", "
          + "numberOfNightsGoal=" + numberOfNightsGoal + ", "
          + "nightsAchieved=" + nightsAchieved + ", "
          + "goalPeriodStartDate=" + goalPeriodStartDate + ", "
          + "goalPeriodEndDate=" + goalPeriodEndDate + ", "
          + "goalCardAction=" + goalCardAction
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsGoalCard> {
      public final GoalCardAction.Mapper goalCardActionMapper = new GoalCardAction.Mapper();

      @Override
      public AsGoalCard map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String analyticsId = reader.readString(fields[1]);
        final Feature feature;
        final String featureStr = reader.readString(fields[2]);
        feature = featureStr != null ? Feature.safeValueOf(featureStr) : null;
        final int sortPriority = reader.readInt(fields[3]);
        final String smartCoachingId = reader.readString(fields[4]);
        final boolean hasSleepData = reader.readBoolean(fields[5]);
        final int requiredHoursPerNight = reader.readInt(fields[6]);
        final int numberOfNightsGoal = reader.readInt(fields[7]);
        final int nightsAchieved = reader.readInt(fields[8]);
        // Dates stay as the String values read for the AWSDATE custom type, with no parsing here.
        // equals compares them as text, so two spellings of one date are unequal. The cast throws
        // ClassCastException if the value read is not a String.
        final String goalPeriodStartDate = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[9]);
        final String goalPeriodEndDate = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[10]);
        final GoalCardAction goalCardAction = reader.readObject(fields[11],
            objectReader -> goalCardActionMapper.map(objectReader));
        return new AsGoalCard(typename, analyticsId, feature, sortPriority, smartCoachingId, hasSleepData, requiredHoursPerNight, numberOfNightsGoal, nightsAchieved, goalPeriodStartDate, goalPeriodEndDate, goalCardAction);
      }
    }
  }

    /**
     * This is the LocalImageAsset branch of Icon1. typename and name both go through the check,
     * and equals and hashCode dereference both.
     */
    public static final class AsLocalImageAsset1 {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList())
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final String name;

        public AsLocalImageAsset1(String typename, String name) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof AsLocalImageAsset1) {
                AsLocalImageAsset1 that = (AsLocalImageAsset1) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.name.equals(that.name) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // Both parts are mixed with 1000003 in int arithmetic that wraps on overflow. If
                // both hash codes were 0, the result would be 1000003 * 1000003 = 1000006000009,
                // which wraps to -721379959.
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ name.hashCode();
                // The value is written before the flag, and both fields are volatile, so a thread
                // that sees the flag set also sees the value. Swapping these two writes could let
                // a reader get the default 0. Two threads may both compute the hash, which does no
                // harm because every input field is final.
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            // The string is built on the first call and reused afterwards. A race may build it
            // twice, which gives the same text because the fields are final.
            if (stringCache == null) {
                StringBuilder builder = new StringBuilder("AsLocalImageAsset1{__typename=").append(typename).append(", name=");
                stringCache = ToStringHelper.finish(name, "}", builder);
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<AsLocalImageAsset1> {
            @Override
            public final AsLocalImageAsset1 map(ResponseReader reader) {
                ResponseField[] localFields = AsLocalImageAsset1.fields;
                // Indexes 0 and 1 refer to the fields array above, so reads follow its order.
                String typename = reader.readString(localFields[0]);
                String name = reader.readString(localFields[1]);
                return new AsLocalImageAsset1(typename, name);
            }
        }
    }

    /**
     * This is the RemoteImageAsset branch of Icon1. url is read through the custom-typed entry at
     * index 1, not through the call used for typename.
     */
    public static final class AsRemoteImageAsset1 {
        public static final ResponseField[] fields;
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final String url;

        static {
            ResponseField typenameField = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            CustomType urlType = CustomType.AWSURL;
            List list = Collections.emptyList();
            fields = new ResponseField[]{typenameField, ResponseField.forCustomType("url", "url", null, false, urlType, list)};
        }

        public AsRemoteImageAsset1(String typename, String url) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(url, "url == null");
            this.url = url;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof AsRemoteImageAsset1) {
                AsRemoteImageAsset1 that = (AsRemoteImageAsset1) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.url.equals(that.url) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ url.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                StringBuilder builder = new StringBuilder("AsRemoteImageAsset1{__typename=").append(typename).append(", url=");
                stringCache = ToStringHelper.finish(url, "}", builder);
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<AsRemoteImageAsset1> {
            @Override
            public final AsRemoteImageAsset1 map(ResponseReader reader) {
                ResponseField[] localFields = AsRemoteImageAsset1.fields;
                String typename = reader.readString(localFields[0]);
                // This cast relies on fields[1] being built as ResponseField.CustomTypeField in the static block.
                // Building that entry any other way makes this line throw ClassCastException.
                String url = (String) reader.readCustomType((ResponseField.CustomTypeField) localFields[1]);
                return new AsRemoteImageAsset1(typename, url);
            }
        }
    }

    /**
     * Icon with one nullable field per branch type. The Mapper fills each branch from its own
     * fields entry.
     */
    public static final class Icon1 {
        /**
         * Entries 1 and 2 each carry a one-name type list. The Mapper reads index 1 into
         * asRemoteImageAsset and index 2 into asLocalImageAsset, so this order and the Mapper must
         * change together.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("RemoteImageAsset")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("LocalImageAsset"))
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final AsRemoteImageAsset1 asRemoteImageAsset;
        public final AsLocalImageAsset1 asLocalImageAsset;

        /**
         * Only typename goes through the check. Either branch may be null, and equals and hashCode
         * handle that case.
         */
        public Icon1(String typename, AsRemoteImageAsset1 asRemoteImageAsset, AsLocalImageAsset1 asLocalImageAsset) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.asRemoteImageAsset = asRemoteImageAsset;
            this.asLocalImageAsset = asLocalImageAsset;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof Icon1) {
                Icon1 that = (Icon1) other;
                String otherTypename = that.typename;
                if (!this.typename.equals(otherTypename)) {
                    return false;
                }
                AsRemoteImageAsset1 otherRemote = that.asRemoteImageAsset;
                AsRemoteImageAsset1 thisRemote = this.asRemoteImageAsset;
                // Two null branches count as equal. A null on only one side makes the objects
                // unequal.
                if (thisRemote == null ? otherRemote != null : !thisRemote.equals(otherRemote)) {
                    return false;
                }
                AsLocalImageAsset1 otherLocal = that.asLocalImageAsset;
                AsLocalImageAsset1 thisLocal = this.asLocalImageAsset;
                if (thisLocal == null ? otherLocal != null : !thisLocal.equals(otherLocal)) {
                    return false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                int step1 = (typename.hashCode() ^ 1000003) * 1000003;
                AsRemoteImageAsset1 remote = this.asRemoteImageAsset;
                // A null branch contributes 0, but the multiply still runs, so the local branch
                // keeps its own position in the hash.
                int step2 = (step1 ^ (remote == null ? 0 : remote.hashCode())) * 1000003;
                AsLocalImageAsset1 local = this.asLocalImageAsset;
                int step3 = step2 ^ (local == null ? 0 : local.hashCode());
                hashCodeCache = step3;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = "Icon1{__typename=" + typename + ", asRemoteImageAsset=" + asRemoteImageAsset + ", asLocalImageAsset=" + asLocalImageAsset + "}";
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Icon1> {
            public final AsRemoteImageAsset1.Mapper remoteImageAssetMapper = new AsRemoteImageAsset1.Mapper();
            public final AsLocalImageAsset1.Mapper localImageAssetMapper = new AsLocalImageAsset1.Mapper();

            @Override
            public final Icon1 map(ResponseReader reader) {
                ResponseField[] localFields = Icon1.fields;
                String typename = reader.readString(localFields[0]);
                AsRemoteImageAsset1 remoteImageAsset = (AsRemoteImageAsset1) reader.readConditional(localFields[1], new IconRemoteImageAssetReader(this));
                AsLocalImageAsset1 localImageAsset = (AsLocalImageAsset1) reader.readConditional(localFields[2], new IconLocalImageAssetReader(this));
                return new Icon1(typename, remoteImageAsset, localImageAsset);
            }
        }
    }

    /**
     * The action of a TopRightButton. The ActionFields value is held inside the nested Fragments.
     */
    public static final class Action1 {
        /**
         * This type-name list is a separate copy of the ones in Action and IconCardAction. A name
         * added here is not added to those lists.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                        "BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction",
                        "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"))
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public Action1(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof Action1) {
                Action1 that = (Action1) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.fragments.equals(that.fragments) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = "Action1{" + "__typename=" + typename + ", fragments=" + fragments + "}";
            }
            return stringCache;
        }

        public static final class Fragments {
            public volatile String stringCache;
            public volatile int hashCodeCache;
            public volatile boolean hashCodeComputed;
            public final ActionFields actionFields;

            public Fragments(ActionFields actionFields) {
                // Stored without the check the outer constructors apply. equals and hashCode
                // dereference actionFields, so it must not be null.
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object other) {
                if (other == this) {
                    return true;
                } else if (other instanceof Fragments) {
                    Fragments that = (Fragments) other;
                    return this.actionFields.equals(that.actionFields);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!hashCodeComputed) {
                    // With a single field there is no multiply step. The result is the
                    // ActionFields hash with its bits flipped by 1000003.
                    hashCodeCache = actionFields.hashCode() ^ 1000003;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override
            public final String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{actionFields=" + actionFields + "}";
                }
                return stringCache;
            }

            public static final class FragmentsFactory {
                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }

        /**
         * The Fragments value comes from index 1, read with a reader that is given this Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Action1> {
            public final Action1.Fragments.FragmentsFactory fragmentsFactory =
                    new Action1.Fragments.FragmentsFactory();

            @Override
            public final Action1 map(ResponseReader reader) {
                ResponseField[] localFields = Action1.fields;
                String typename = reader.readString(localFields[0]);
                Fragments fragments = (Fragments) reader.readConditional(localFields[1], new ActionWithFragmentsFragmentsReader(this));
                return new Action1(typename, fragments);
            }
        }
    }

    /**
     * Top-right button model. action, icon, typename and accessibilityText go through the check;
     * smartCoachingButtonType may be null.
     */
    public static final class TopRightButton {
        /**
         * The Mapper reads these entries by index in exactly this order. smartCoachingButtonType
         * is the only entry declared with true, and it is the only value the constructor stores
         * without the check.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
                ResponseField.forObject("icon", "icon", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
                ResponseField.forString("accessibilityText", "accessibilityText", null, false, Collections.emptyList())
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final Action1 action;
        public final Icon1 icon;
        public final String smartCoachingButtonType;
        public final String accessibilityText;

        public TopRightButton(String typename, Action1 action, Icon1 icon,
                              String smartCoachingButtonType, String accessibilityText) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            Utils.checkNotNull(icon, "icon == null");
            this.icon = icon;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(accessibilityText, "accessibilityText == null");
            this.accessibilityText = accessibilityText;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof TopRightButton) {
                TopRightButton that = (TopRightButton) other;
                String otherTypename = that.typename;
                // equals compares the same five fields that hashCode mixes; a new field has to be
                // added to both.
                if (!this.typename.equals(otherTypename) || !this.action.equals(that.action) ||
                        !this.icon.equals(that.icon)) {
                    return false;
                }
                String otherSmart = that.smartCoachingButtonType;
                String thisSmart = this.smartCoachingButtonType;
                // Two null values are equal; a null against a value is not.
                if (thisSmart == null ? otherSmart != null : !thisSmart.equals(otherSmart)) {
                    return false;
                }
                if (!this.accessibilityText.equals(that.accessibilityText)) {
                    return false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // Each field is folded in as hash * 1000003 ^ fieldHash, in declaration order, so
                // reordering the steps changes every hash value.
                int step1 = (typename.hashCode() ^ 1000003) * 1000003 ^ action.hashCode();
                int step2 = step1 * 1000003 ^ icon.hashCode();
                int step3 = step2 * 1000003;
                // A null smartCoachingButtonType contributes 0, the same as any string whose hash
                // is 0. The preceding multiply still keeps accessibilityText in a separate
                // position.
                int step4 = step3 ^ (smartCoachingButtonType == null ? 0 : smartCoachingButtonType.hashCode());
                int step5 = step4 * 1000003 ^ accessibilityText.hashCode();
                hashCodeCache = step5;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                StringBuilder builder = new StringBuilder("TopRightButton{__typename=").append(typename)
                        .append(", action=").append(action)
                        .append(", icon=").append(icon)
                        .append(", smartCoachingButtonType=").append(smartCoachingButtonType)
                        .append(", accessibilityText=");
                stringCache = ToStringHelper.finish(accessibilityText, "}", builder);
            }
            return stringCache;
        }

        /**
         * The child mappers are created once per Mapper instance, and each read passes this Mapper
         * to the readers it creates.
         */
        public static final class Mapper implements ResponseFieldMapper<TopRightButton> {
            public final Action1.Mapper actionMapper = new Action1.Mapper();
            public final Icon1.Mapper iconMapper = new Icon1.Mapper();

            @Override
            public final TopRightButton map(ResponseReader reader) {
                ResponseField[] localFields = TopRightButton.fields;
                // The reads follow the index order of TopRightButton.fields; a changed entry order
                // must be mirrored here.
                String typename = reader.readString(localFields[0]);
                Action1 action = (Action1) reader.readObject(localFields[1], new TopRightButtonActionReader(this));
                Icon1 icon = (Icon1) reader.readObject(localFields[2], new TopRightButtonIconReader(this));
                String smartCoachingButtonType = reader.readString(localFields[3]);
                String accessibilityText = reader.readString(localFields[4]);
                return new TopRightButton(typename, action, icon, smartCoachingButtonType, accessibilityText);
            }
        }
    }

    /**
     * The action of a BottomButton. It has the same shape as Action1 but is a distinct
     * type.
     */
    public static final class Action {
        /**
         * This type-name list is a separate copy of the ones in Action1 and
         * IconCardAction. A name added here is not added to those lists.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                        "BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction",
                        "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"))
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public Action(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof GetDashboardQuery.Action) {
                GetDashboardQuery.Action that = (GetDashboardQuery.Action) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.fragments.equals(that.fragments) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = "Action{" + "__typename=" + typename + ", fragments=" + fragments + "}";
            }
            return stringCache;
        }

        public static final class Fragments {
            public volatile String stringCache;
            public volatile int hashCodeCache;
            public volatile boolean hashCodeComputed;
            public final ActionFields actionFields;

            public Fragments(ActionFields actionFields) {
                // Stored without the check the outer constructors apply. equals and hashCode
                // dereference actionFields, so it must not be null.
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object other) {
                if (other == this) {
                    return true;
                } else if (other instanceof Fragments) {
                    Fragments that = (Fragments) other;
                    return this.actionFields.equals(that.actionFields);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!hashCodeComputed) {
                    hashCodeCache = actionFields.hashCode() ^ 1000003;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override
            public final String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{actionFields=" + actionFields + "}";
                }
                return stringCache;
            }

            public static final class FragmentsFactory {
                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }

        public static final class ActionMapper implements ResponseFieldMapper<GetDashboardQuery.Action> {
            public final GetDashboardQuery.Action.Fragments.FragmentsFactory fragmentsFactory =
                    new GetDashboardQuery.Action.Fragments.FragmentsFactory();

            @Override
            public final GetDashboardQuery.Action map(ResponseReader reader) {
                ResponseField[] localFields = GetDashboardQuery.Action.fields;
                String typename = reader.readString(localFields[0]);
                Fragments fragments = (Fragments) reader.readConditional(localFields[1], new ActionFragmentsReader(this));
                return new GetDashboardQuery.Action(typename, fragments);
            }
        }
    }

    /**
     * Bottom button model. typename, action and text go through the check; smartCoachingButtonType
     * may be null.
     */
    public static final class BottomButton {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
                ResponseField.forString("text", "text", null, false, Collections.emptyList())
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        /**
         * This is GetDashboardQuery.Action, not the Action1 used by TopRightButton.
         * Each class checks instanceof against itself, so an Action and an Action1 are
         * never equal.
         */
        public final GetDashboardQuery.Action action;
        public final String smartCoachingButtonType;
        public final String text;

        public BottomButton(String typename, GetDashboardQuery.Action action,
                            String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof BottomButton) {
                BottomButton that = (BottomButton) other;
                String otherTypename = that.typename;
                // action is compared with Action.equals, which in turn compares the nested
                // Fragments.
                if (!this.typename.equals(otherTypename) || !this.action.equals(that.action)) {
                    return false;
                }
                String otherSmart = that.smartCoachingButtonType;
                String thisSmart = this.smartCoachingButtonType;
                if (thisSmart == null ? otherSmart != null : !thisSmart.equals(otherSmart)) {
                    return false;
                }
                if (!this.text.equals(that.text)) {
                    return false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // This uses the same fold as TopRightButton.hashCode, kept in one accumulator. It
                // covers the same four fields that equals compares, in the order typename, action,
                // smartCoachingButtonType, text.
                int hash = (this.typename.hashCode() ^ 1000003);
                hash = hash * 1000003 ^ this.action.hashCode();
                hash = hash * 1000003;
                // A null smartCoachingButtonType contributes 0 after the multiply, so text still
                // lands in its own position.
                hash ^= (this.smartCoachingButtonType == null ? 0 : this.smartCoachingButtonType.hashCode());
                hash = hash * 1000003 ^ this.text.hashCode();
                this.hashCodeCache = hash;
                hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                StringBuilder builder = new StringBuilder("BottomButton{__typename=").append(typename)
                        .append(", action=").append(action)
                        .append(", smartCoachingButtonType=").append(smartCoachingButtonType)
                        .append(", text=");
                stringCache = ToStringHelper.finish(text, "}", builder);
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<GetDashboardQuery.BottomButton> {
            public final GetDashboardQuery.Action.ActionMapper actionMapper =
                    new GetDashboardQuery.Action.ActionMapper();

            @Override
            public final GetDashboardQuery.BottomButton map(ResponseReader reader) {
                ResponseField[] localFields = GetDashboardQuery.BottomButton.fields;
                // The reads follow the index order of BottomButton.fields: typename, action,
                // smartCoachingButtonType, text.
                String typename = reader.readString(localFields[0]);
                GetDashboardQuery.Action action = (GetDashboardQuery.Action) reader.readObject(localFields[1], new BottomButtonActionReader(this));
                String smartCoachingButtonType = reader.readString(localFields[2]);
                String text = reader.readString(localFields[3]);
                return new GetDashboardQuery.BottomButton(typename, action, smartCoachingButtonType, text);
            }
        }
    }

    /**
     * Icon card action with the same shape as Action. Its Fragments type is distinct from the
     * other two.
     */
    public static final class IconCardAction {
        /**
         * This type-name list is a separate copy of the ones in Action1 and Action. A
         * name added here is not added to those lists.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                        "BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction",
                        "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"))
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public IconCardAction(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof IconCardAction) {
                IconCardAction that = (IconCardAction) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.fragments.equals(that.fragments) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = "IconCardAction{" + "__typename=" + typename + ", fragments=" + fragments + "}";
            }
            return stringCache;
        }

        public static final class Fragments {
            public volatile String stringCache;
            public volatile int hashCodeCache;
            public volatile boolean hashCodeComputed;
            public final ActionFields actionFields;

            public Fragments(ActionFields actionFields) {
                // Stored without the check the outer constructors apply. equals and hashCode
                // dereference actionFields, so it must not be null.
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object other) {
                if (other == this) {
                    return true;
                } else if (other instanceof Fragments) {
                    Fragments that = (Fragments) other;
                    return this.actionFields.equals(that.actionFields);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!hashCodeComputed) {
                    hashCodeCache = actionFields.hashCode() ^ 1000003;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override
            public final String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{actionFields=" + actionFields + "}";
                }
                return stringCache;
            }

            public static final class FragmentsFactory {
                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }

        public static final class Mapper implements ResponseFieldMapper<IconCardAction> {
            public final Fragments.FragmentsFactory fragmentsFactory = new Fragments.FragmentsFactory();

            @Override
            public final IconCardAction map(ResponseReader reader) {
                ResponseField[] localFields = IconCardAction.fields;
                String typename = reader.readString(localFields[0]);
                // Index 1 is read with a reader that is given this Mapper, which owns the
                // ActionFields mapper in fragmentsFactory.
                Fragments fragments = (Fragments) reader.readConditional(localFields[1], new IconCardActionFragmentsReader(this));
                return new IconCardAction(typename, fragments);
            }
        }
    }

    public static final class SecondaryButton {
        /**
         * The flag passed as true appears only on smartCoachingButtonType. That is also the one
         * field the constructor stores without passing it through Utils.checkNotNull.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("action", "action", null, false, Collections.emptyList()), ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()), ResponseField.forString("text", "text", null, false, Collections.emptyList())};
        /**
         * These caches are written on first use. Two threads may both compute a value at the same
         * time. That is harmless because every input field is final, so both arrive at the same
         * result.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final Action3 action;
        public final String smartCoachingButtonType;
        public final String text;
        public final String typename;

        public static final class SecondaryButtonMapper implements ResponseFieldMapper<SecondaryButton> {
            public final Action3.Mapper actionFieldMapper = new Action3.Mapper();

            @Override
            public final SecondaryButton map(ResponseReader reader) {
                ResponseField[] responseFieldArr = SecondaryButton.FIELDS;
                // Arguments are read by FIELDS index and passed in the same position as the
                // constructor parameters. Reordering FIELDS or the constructor alone would hand,
                // for example, the text value to smartCoachingButtonType.
                return new SecondaryButton(reader.readString(responseFieldArr[0]), (Action3) reader.readObject(responseFieldArr[1], new SecondaryButtonActionReader(this)), reader.readString(responseFieldArr[2]), reader.readString(responseFieldArr[3]));
            }
        }

        public SecondaryButton(String typename, Action3 action, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        @Override
        public final boolean equals(Object obj) {
            String buttonType;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SecondaryButton)) {
                return false;
            }
            SecondaryButton secondaryButton = (SecondaryButton) obj;
            // Fields passed through Utils.checkNotNull in the constructor are dereferenced directly here.
            // smartCoachingButtonType is stored unchecked, so it gets a null branch: two nulls
            // compare equal, and null against a value compares unequal.
            boolean equal = this.typename.equals(secondaryButton.typename) && this.action.equals(secondaryButton.action) && ((buttonType = this.smartCoachingButtonType) == null ? secondaryButton.smartCoachingButtonType == null : buttonType.equals(secondaryButton.smartCoachingButtonType)) && this.text.equals(secondaryButton.text);
            return equal;
        }

        @Override
        public final int hashCode() {
            // computed once and cached
            if (!this.$hashCodeMemoized) {
                // The same fields as equals are combined in the same order, so equal buttons hash
                // equally. Each step multiplies by 1000003 and wraps on int overflow, so swapping
                // two fields changes the result.
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003;
                String buttonType = this.smartCoachingButtonType;
                // A null smartCoachingButtonType contributes 0 to the XOR. $hashCode is written
                // before the volatile flag is set. A thread that sees the flag as true therefore
                // also sees the stored hash. Reversing these two writes could let another thread
                // return the default 0.
                this.$hashCode = ((hashCode ^ (buttonType == null ? 0 : buttonType.hashCode())) * 1000003) ^ this.text.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("SecondaryButton{__typename=");
                builder.append(this.typename);
                builder.append(", action=");
                builder.append(this.action);
                builder.append(", smartCoachingButtonType=");
                builder.append(this.smartCoachingButtonType);
                builder.append(", text=");
                this.$toString = ToStringHelper.finish(this.text, "}", builder);
            }
            return this.$toString;
        }
    }

    public static final class Action2 {
        /**
         * The second entry is built from a list of eight action type names rather than from a
         * single field name. The mapper reads it with reader.readConditional into Fragments, not with
         * reader.readString.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"BrightcoveVideoAction", "LaunchScreenAction", "DismissAction", "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"}))};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final Fragments fragments;
        public final String typename;

        public static final class PrimaryActionMapper implements ResponseFieldMapper<Action2> {
            public final Fragments.ActionFieldsMapper actionFieldsFieldMapper = new Fragments.ActionFieldsMapper();

            @Override
            public final Action2 map(ResponseReader reader) {
                ResponseField[] responseFieldArr = Action2.FIELDS;
                // The typename is read first from index 0. Fragments come from index 1 through
                // PrimaryActionFragmentsReader.
                return new Action2(reader.readString(responseFieldArr[0]), (Fragments) reader.readConditional(responseFieldArr[1], new PrimaryActionFragmentsReader(this)));
            }
        }

        public Action2(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Action2)) {
                return false;
            }
            Action2 primaryAction = (Action2) obj;
            return this.typename.equals(primaryAction.typename) && this.fragments.equals(primaryAction.fragments);
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Worked example: a typename hash of 1 gives 1 ^ 1000003 = 1000002. Then 1000002 *
                // 1000003 = 1000005000006, which wraps in int to -722379962 before the fragments
                // hash is XORed in.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                // Built once and cached. Concurrent first calls may each build an equal string.
                this.$toString = "Action2{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * Holds the ActionFields fragment for an Action2. actionFields is stored as given.
         * equals and hashCode below call methods on it without a null branch.
         */
        public static final class Fragments {
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;
            public final ActionFields actionFields;

            /**
             * Unlike the other mappers, this one implements no interface. It only holds an
             * ActionFields.Mapper.
             */
            public static final class ActionFieldsMapper {
                public final ActionFields.Mapper actionFieldsFieldMapper = new ActionFields.Mapper();
            }

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                return this.actionFields.equals(((Fragments) obj).actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // With a single field there is no multiply step. For example, an actionFields
                    // hash of 0 yields 1000003.
                    this.$hashCode = this.actionFields.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.$toString;
            }
        }
    }

    public static final class PrimaryButton {
        /**
         * The layout matches SecondaryButton.FIELDS. Only the type read at index 1 differs: an
         * Action2 here, an Action3 there.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("action", "action", null, false, Collections.emptyList()), ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()), ResponseField.forString("text", "text", null, false, Collections.emptyList())};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final Action2 action;
        public final String smartCoachingButtonType;
        public final String text;
        public final String typename;

        public static final class PrimaryButtonMapper implements ResponseFieldMapper<PrimaryButton> {
            public final Action2.PrimaryActionMapper actionFieldMapper = new Action2.PrimaryActionMapper();

            @Override
            public final PrimaryButton map(ResponseReader reader) {
                ResponseField[] responseFieldArr = PrimaryButton.FIELDS;
                // The order is typename, action, smartCoachingButtonType, text, the same as the
                // constructor parameters. The action is read through PrimaryButtonActionReader
                // into an Action2.
                return new PrimaryButton(reader.readString(responseFieldArr[0]), (Action2) reader.readObject(responseFieldArr[1], new PrimaryButtonActionReader(this)), reader.readString(responseFieldArr[2]), reader.readString(responseFieldArr[3]));
            }
        }

        public PrimaryButton(String typename, Action2 primaryAction, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(primaryAction, "action == null");
            this.action = primaryAction;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        @Override
        public final boolean equals(Object obj) {
            String buttonType;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrimaryButton)) {
                return false;
            }
            PrimaryButton primaryButton = (PrimaryButton) obj;
            // Only smartCoachingButtonType is stored unchecked. It is the only field compared
            // through a null branch.
            boolean equal = this.typename.equals(primaryButton.typename) && this.action.equals(primaryButton.action) && ((buttonType = this.smartCoachingButtonType) == null ? primaryButton.smartCoachingButtonType == null : buttonType.equals(primaryButton.smartCoachingButtonType)) && this.text.equals(primaryButton.text);
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003;
                String buttonType = this.smartCoachingButtonType;
                // A null smartCoachingButtonType contributes 0. Keep this formula over the same
                // fields as equals.
                this.$hashCode = ((hashCode ^ (buttonType == null ? 0 : buttonType.hashCode())) * 1000003) ^ this.text.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("PrimaryButton{__typename=");
                builder.append(this.typename);
                builder.append(", action=");
                builder.append(this.action);
                builder.append(", smartCoachingButtonType=");
                builder.append(this.smartCoachingButtonType);
                builder.append(", text=");
                this.$toString = ToStringHelper.finish(this.text, "}", builder);
            }
            return this.$toString;
        }
    }

    public static final class AsLocalImageAsset2 {
        /**
         * Both entries pass false as the fourth argument. The constructor passes both values
         * through Utils.checkNotNull.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList())};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String name;
        public final String typename;

        public static final class AsLocalImageAssetMapper implements ResponseFieldMapper<AsLocalImageAsset2> {
            @Override
            public final AsLocalImageAsset2 map(ResponseReader reader) {
                ResponseField[] responseFieldArr = AsLocalImageAsset2.FIELDS;
                return new AsLocalImageAsset2(reader.readString(responseFieldArr[0]), reader.readString(responseFieldArr[1]));
            }
        }

        public AsLocalImageAsset2(String typename, String name) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsLocalImageAsset2)) {
                return false;
            }
            AsLocalImageAsset2 asLocalImageAsset2 = (AsLocalImageAsset2) obj;
            return this.typename.equals(asLocalImageAsset2.typename) && this.name.equals(asLocalImageAsset2.name);
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Both fields are passed through Utils.checkNotNull, so neither needs a null branch here.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.name.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("AsLocalImageAsset2{__typename=");
                builder.append(this.typename);
                builder.append(", name=");
                this.$toString = ToStringHelper.finish(this.name, "}", builder);
            }
            return this.$toString;
        }
    }

    /**
     * A remote image identified by a url. The url field is described in the static block below
     * rather than inline, because its entry is built with the ResponseField.CustomTypeField constructor.
     */
    public static final class AsRemoteImageAsset2 {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String typename;
        public final String url;

        public static final class AsRemoteImageAssetMapper implements ResponseFieldMapper<AsRemoteImageAsset2> {
            @Override
            public final AsRemoteImageAsset2 map(ResponseReader reader) {
                ResponseField[] responseFieldArr = AsRemoteImageAsset2.FIELDS;
                // The cast to ResponseField.CustomTypeField holds only because the static block builds index 1 with
                // that constructor. Changing how that entry is built would make this cast throw
                // ClassCastException on every read.
                return new AsRemoteImageAsset2(reader.readString(responseFieldArr[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[1]));
            }
        }

        static {
            ResponseField[] responseFieldArr = new ResponseField[2];
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            CustomType customType = CustomType.AWSURL;
            List list = Collections.emptyList();
            // the url is read as the AWSURL custom scalar
            responseFieldArr[1] = ResponseField.forCustomType("url", "url", null, false, customType, list);
            FIELDS = responseFieldArr;
        }

        public AsRemoteImageAsset2(String typename, String url) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(url, "url == null");
            this.url = url;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsRemoteImageAsset2)) {
                return false;
            }
            AsRemoteImageAsset2 asRemoteImageAsset2 = (AsRemoteImageAsset2) obj;
            // Both fields are passed through Utils.checkNotNull in the constructor, so they are compared
            // without a null branch.
            return this.typename.equals(asRemoteImageAsset2.typename) && this.url.equals(asRemoteImageAsset2.url);
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.url.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("AsRemoteImageAsset2{__typename=");
                builder.append(this.typename);
                builder.append(", url=");
                this.$toString = ToStringHelper.finish(this.url, "}", builder);
            }
            return this.$toString;
        }
    }

    /**
     * An image asset. asRemoteImageAsset and asLocalImageAsset are stored unchecked and may each
     * be null, unlike typename.
     */
    public static final class ImageAsset {
        // a remote or a local asset, chosen by the returned type
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"RemoteImageAsset"})), ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"LocalImageAsset"}))};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final AsLocalImageAsset2 asLocalImageAsset;
        public final AsRemoteImageAsset2 asRemoteImageAsset;
        public final String typename;

        public static final class ImageAssetMapper implements ResponseFieldMapper<ImageAsset> {
            public final AsRemoteImageAsset2.AsRemoteImageAssetMapper asRemoteImageAssetFieldMapper = new AsRemoteImageAsset2.AsRemoteImageAssetMapper();
            public final AsLocalImageAsset2.AsLocalImageAssetMapper asLocalImageAssetFieldMapper = new AsLocalImageAsset2.AsLocalImageAssetMapper();

            @Override
            public final ImageAsset map(ResponseReader reader) {
                ResponseField[] responseFieldArr = ImageAsset.FIELDS;
                // Index 1 is read as the remote variant and index 2 as the local one. This matches
                // the constructor's parameter order (typename, remote, local). The fields
                // themselves are declared in the opposite order.
                return new ImageAsset(reader.readString(responseFieldArr[0]), (AsRemoteImageAsset2) reader.readConditional(responseFieldArr[1], new AsRemoteImageAssetReader(this)), (AsLocalImageAsset2) reader.readConditional(responseFieldArr[2], new AsLocalImageAssetReader(this)));
            }
        }

        public ImageAsset(String typename, AsRemoteImageAsset2 asRemoteImageAsset, AsLocalImageAsset2 asLocalImageAsset) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.asRemoteImageAsset = asRemoteImageAsset;
            this.asLocalImageAsset = asLocalImageAsset;
        }

        @Override
        public final boolean equals(Object obj) {
            AsRemoteImageAsset2 remoteAsset;
            AsLocalImageAsset2 localAsset;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ImageAsset)) {
                return false;
            }
            ImageAsset imageAsset = (ImageAsset) obj;
            // Each optional variant is compared through a null branch. Two assets that both lack
            // the local variant can still be equal.
            return this.typename.equals(imageAsset.typename) && ((remoteAsset = this.asRemoteImageAsset) == null ? imageAsset.asRemoteImageAsset == null : remoteAsset.equals(imageAsset.asRemoteImageAsset)) && ((localAsset = this.asLocalImageAsset) == null ? imageAsset.asLocalImageAsset == null : localAsset.equals(imageAsset.asLocalImageAsset));
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                AsRemoteImageAsset2 remoteAsset = this.asRemoteImageAsset;
                int localHash = 0;
                // A missing remote variant contributes 0 before the multiply. A missing local
                // variant leaves localHash at 0 in the final XOR.
                int hashCode2 = (hashCode ^ (remoteAsset == null ? 0 : remoteAsset.hashCode())) * 1000003;
                AsLocalImageAsset2 localAsset = this.asLocalImageAsset;
                if (localAsset != null) {
                    localHash = localAsset.hashCode();
                }
                this.$hashCode = hashCode2 ^ localHash;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("ImageAsset{__typename=");
                builder.append(this.typename);
                builder.append(", asRemoteImageAsset=");
                builder.append(this.asRemoteImageAsset);
                builder.append(", asLocalImageAsset=");
                builder.append(this.asLocalImageAsset);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * A content card with an image. sortPriority is a primitive int, so it is always present.
     * smartCoachingId, subheader, body and secondaryButton are stored unchecked and may be null.
     */
    public static final class AsImageWithContentCard {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String analyticsId;
        public final String body;
        public final Feature feature;
        public final String header;
        public final ImageAsset imageAsset;
        public final PrimaryButton primaryButton;
        public final SecondaryButton secondaryButton;
        public final String smartCoachingId;
        public final int sortPriority;
        public final String subheader;
        public final String typename;

        public static final class AsImageWithContentCardMapper implements ResponseFieldMapper<AsImageWithContentCard> {
            public final ImageAsset.ImageAssetMapper imageAssetFieldMapper = new ImageAsset.ImageAssetMapper();
            public final PrimaryButton.PrimaryButtonMapper primaryButtonFieldMapper = new PrimaryButton.PrimaryButtonMapper();
            public final SecondaryButton.SecondaryButtonMapper secondaryButtonFieldMapper = new SecondaryButton.SecondaryButtonMapper();

            @Override
            public final AsImageWithContentCard map(ResponseReader reader) {
                ResponseField[] responseFieldArr = AsImageWithContentCard.FIELDS;
                String typename = reader.readString(responseFieldArr[0]);
                String analyticsId = reader.readString(responseFieldArr[1]);
                String featureName = reader.readString(responseFieldArr[2]);
                // Feature.safeValueOf is called only for a non-null name. A null feature name
                // passes null into the constructor, where it reaches Utils.checkNotNull with the message
                // "feature == null".
                return new AsImageWithContentCard(typename, analyticsId, featureName != null ? Feature.safeValueOf(featureName) : null, reader.readInt(responseFieldArr[3]), reader.readString(responseFieldArr[4]), reader.readString(responseFieldArr[5]), reader.readString(responseFieldArr[6]), reader.readString(responseFieldArr[7]), (ImageAsset) reader.readObject(responseFieldArr[8], new ImageAssetReader(this)), (PrimaryButton) reader.readObject(responseFieldArr[9], new PrimaryButtonReader(this)), (SecondaryButton) reader.readObject(responseFieldArr[10], new SecondaryButtonReader(this)));
            }
        }

        static {
            // There are eleven entries, and their indices are fixed by the mapper. Index 3 is
            // built with ResponseField.forInt and read with reader.readInt into the int sortPriority.
            // Indices 8 to 10 are built with ResponseField.forObject and read with reader.readObject.
            ResponseField[] responseFieldArr = new ResponseField[11];
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            responseFieldArr[1] = ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList());
            responseFieldArr[2] = ResponseField.forString("feature", "feature", null, false, Collections.emptyList());
            responseFieldArr[3] = ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList());
            responseFieldArr[4] = ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList());
            responseFieldArr[5] = ResponseField.forString("header", "header", null, false, Collections.emptyList());
            responseFieldArr[6] = ResponseField.forString("subheader", "subheader", null, true, Collections.emptyList());
            responseFieldArr[7] = ResponseField.forString("body", "body", null, true, Collections.emptyList());
            responseFieldArr[8] = ResponseField.forObject("imageAsset", "imageAsset", null, false, Collections.emptyList());
            responseFieldArr[9] = ResponseField.forObject("primaryButton", "primaryButton", null, false, Collections.emptyList());
            responseFieldArr[10] = ResponseField.forObject("secondaryButton", "secondaryButton", null, true, Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        /**
         * The parameter order here is the FIELDS order, index 0 through 10. Both must change
         * together.
         */
        public AsImageWithContentCard(String typename, String analyticsId, Feature feature, int sortPriority, String smartCoachingId, String header, String subheader, String body, ImageAsset imageAsset, PrimaryButton primaryButton, SecondaryButton secondaryButton) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(analyticsId, "analyticsId == null");
            this.analyticsId = analyticsId;
            Utils.checkNotNull(feature, "feature == null");
            this.feature = feature;
            // sortPriority is a primitive int, so there is nothing to pass through Utils.checkNotNull.
            this.sortPriority = sortPriority;
            this.smartCoachingId = smartCoachingId;
            Utils.checkNotNull(header, "header == null");
            this.header = header;
            this.subheader = subheader;
            this.body = body;
            Utils.checkNotNull(imageAsset, "imageAsset == null");
            this.imageAsset = imageAsset;
            Utils.checkNotNull(primaryButton, "primaryButton == null");
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
        }

        @Override
        public final boolean equals(Object obj) {
            String coachingId;
            String sub;
            String bodyText;
            SecondaryButton secondary;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsImageWithContentCard)) {
                return false;
            }
            AsImageWithContentCard asImageWithContentCard = (AsImageWithContentCard) obj;
            // sortPriority is compared with == because it is an int. The four fields stored
            // unchecked use null branches. All other fields are dereferenced directly.
            boolean equal = this.typename.equals(asImageWithContentCard.typename) && this.analyticsId.equals(asImageWithContentCard.analyticsId) && this.feature.equals(asImageWithContentCard.feature) && this.sortPriority == asImageWithContentCard.sortPriority && ((coachingId = this.smartCoachingId) == null ? asImageWithContentCard.smartCoachingId == null : coachingId.equals(asImageWithContentCard.smartCoachingId)) && this.header.equals(asImageWithContentCard.header) && ((sub = this.subheader) == null ? asImageWithContentCard.subheader == null : sub.equals(asImageWithContentCard.subheader)) && ((bodyText = this.body) == null ? asImageWithContentCard.body == null : bodyText.equals(asImageWithContentCard.body)) && this.imageAsset.equals(asImageWithContentCard.imageAsset) && this.primaryButton.equals(asImageWithContentCard.primaryButton) && ((secondary = this.secondaryButton) == null ? asImageWithContentCard.secondaryButton == null : secondary.equals(asImageWithContentCard.secondaryButton));
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // sortPriority is XORed in as its own value. For example, a priority of 7 flips
                // the low three bits before the next multiply by 1000003.
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.analyticsId.hashCode()) * 1000003) ^ this.feature.hashCode()) * 1000003) ^ this.sortPriority) * 1000003;
                String coachingId = this.smartCoachingId;
                int secondaryHash = 0;
                int hashCode2 = (((hashCode ^ (coachingId == null ? 0 : coachingId.hashCode())) * 1000003) ^ this.header.hashCode()) * 1000003;
                String sub = this.subheader;
                int hashCode3 = (hashCode2 ^ (sub == null ? 0 : sub.hashCode())) * 1000003;
                String bodyText = this.body;
                int hashCode4 = (((((hashCode3 ^ (bodyText == null ? 0 : bodyText.hashCode())) * 1000003) ^ this.imageAsset.hashCode()) * 1000003) ^ this.primaryButton.hashCode()) * 1000003;
                SecondaryButton secondary = this.secondaryButton;
                if (secondary != null) {
                    secondaryHash = secondary.hashCode();
                }
                // A null secondaryButton leaves secondaryHash at 0. The result covers the same
                // eleven fields as equals, in the same order.
                this.$hashCode = hashCode4 ^ secondaryHash;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("AsImageWithContentCard{__typename=");
                builder.append(this.typename);
                builder.append(", analyticsId=");
                builder.append(this.analyticsId);
                builder.append(", feature=");
                builder.append(this.feature);
                builder.append(", sortPriority=");
                builder.append(this.sortPriority);
                builder.append(", smartCoachingId=");
                builder.append(this.smartCoachingId);
                builder.append(", header=");
                builder.append(this.header);
                builder.append(", subheader=");
                builder.append(this.subheader);
                builder.append(", body=");
                builder.append(this.body);
                builder.append(", imageAsset=");
                builder.append(this.imageAsset);
                builder.append(", primaryButton=");
                builder.append(this.primaryButton);
                builder.append(", secondaryButton=");
                builder.append(this.secondaryButton);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Action model for the action fragment. The typename list in fields[1] gives the action types
     * entry 1 is declared with; keep it in line with the other Action classes if types are added.
     */
    public static final class Action3 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction",
                        "SwitchTabAction", "WebviewAction"))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * typename and fragments are dereferenced unguarded in equals, hashCode and toString, so
         * both must be non-null. The constructor checks each before storing it.
         */
        public Action3(String str, Fragments fragments) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Stateless apart from its Fragments mapper, which is handed to the reader through this
         * instance.
         */
        public static final class Mapper implements ResponseFieldMapper<Action3> {

            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public final Action3 map(ResponseReader reader) {
                // Argument order follows fields: entry 0 is __typename, entry 1 the fragments.
                return new Action3(
                        reader.readString(Action3.fields[0]),
                        (Fragments) reader.readConditional(Action3.fields[1], new Action3FragmentsReader(this))
                );
            }
        }

        /**
         * Equal only to another Action3; an Action4 or Action5 with the same contents is not
         * equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.Action3)) {
                return false;
            }
            GetDashboardQuery.Action3 other = (GetDashboardQuery.Action3) obj;

            return this.typename.equals(other.typename) &&
                    this.fragments.equals(other.fragments);
        }

        /**
         * The cache is lazy and the fields are final, so a recomputed hash is always the same. A
         * race only repeats the work.
         */
        @Override
        public final int hashCode() {
            // cachedHashCode is checked through hashCodeComputed, not against 0, so a hash that
            // really is 0 is still cached.
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            // A null cache means not yet built. The result always starts with the class name, so
            // it is never null once assigned.
            if (this.cachedToString == null) {
                this.cachedToString = "Action3{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        /**
         * Wraps the ActionFields fragment. actionFields is not checked on construction but is
         * dereferenced in equals and hashCode, so it must be non-null by the time either runs.
         */
        public static final class Fragments {

            public final ActionFields actionFields;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            /**
             * Compares only actionFields, so Fragments from different Action classes never meet:
             * each class checks its own Fragments type.
             */
            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof GetDashboardQuery.Action3.Fragments)) {
                    return false;
                }
                GetDashboardQuery.Action3.Fragments other = (GetDashboardQuery.Action3.Fragments) obj;
                return this.actionFields.equals(other.actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    // The fragment hash is XORed with the constant only, with no multiply. For
                    // example, an actionFields hash of 5 gives 5 ^ 1000003 = 1000006.
                    this.cachedHashCode = this.actionFields.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public final String toString() {
                // Includes the fragment's own toString, which is not cached here and runs once
                // when this string is first built.
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.cachedToString;
            }

            /**
             * Holds only the ActionFields mapper. It has no read method of its own here; the
             * readers built in the outer mapper use it.
             */
            public static final class Mapper {

                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }
    }

    /**
     * Same shape and rules as Action3; used as the action of SecondaryButton1.
     */
    public static final class Action5 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction",
                        "SwitchTabAction", "WebviewAction"))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Same null checks as Action3.
         */
        public Action5(String str, Fragments fragments) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static final class Mapper implements ResponseFieldMapper<Action5> {

            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public final Action5 map(ResponseReader reader) {
                return new Action5(
                        reader.readString(Action5.fields[0]),
                        (Fragments) reader.readConditional(Action5.fields[1], new Action5FragmentsReader(this))
                );
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.Action5)) {
                return false;
            }
            GetDashboardQuery.Action5 other = (GetDashboardQuery.Action5) obj;

            return this.typename.equals(other.typename) &&
                    this.fragments.equals(other.fragments);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Action5{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public static final class Fragments {

            public final ActionFields actionFields;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof GetDashboardQuery.Action5.Fragments)) {
                    return false;
                }
                GetDashboardQuery.Action5.Fragments other = (GetDashboardQuery.Action5.Fragments) obj;
                return this.actionFields.equals(other.actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    this.cachedHashCode = this.actionFields.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.cachedToString;
            }

            public static final class Mapper {

                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }
    }

    /**
     * Secondary button of a gradient card. smartCoachingButtonType may be null; typename, action
     * and text are checked in the constructor.
     */
    public static final class SecondaryButton1 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
                ResponseField.forString("text", "text", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Action5 action;

        public final String smartCoachingButtonType;

        public final String text;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * action and text must be non-null; a null typename, action or text never produces an
         * instance.
         */
        public SecondaryButton1(String typename, Action5 action, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            // Optional, so no check. equals compares it null-safely and hashCode uses 0 for null.
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        /**
         * Keeps one Action5 mapper for all reads by this instance.
         */
        public static final class Mapper implements ResponseFieldMapper<SecondaryButton1> {

            public final Action5.Mapper actionMapper = new Action5.Mapper();

            @Override
            public final SecondaryButton1 map(ResponseReader reader) {
                // Entry 1 is an object read through a reader holding this mapper. Entries 0, 2 and
                // 3 are strings in fields order.
                return new SecondaryButton1(
                        reader.readString(SecondaryButton1.fields[0]),
                        (Action5) reader.readObject(SecondaryButton1.fields[1], new SecondaryButton1ActionReader(this)),
                        reader.readString(SecondaryButton1.fields[2]),
                        reader.readString(SecondaryButton1.fields[3])
                );
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.SecondaryButton1)) {
                return false;
            }
            SecondaryButton1 other = (SecondaryButton1) obj;
            // Copied to locals so the null test and the comparison read the same reference.
            String str = this.smartCoachingButtonType;
            String btn = other.smartCoachingButtonType;

            return this.typename.equals(other.typename)
                    && this.action.equals(other.action)
                    && (str == null ? btn == null : str.equals(btn))
                    && this.text.equals(other.text);
        }

        /**
         * Caching relies on every field being final; changing any field to mutable would make the
         * cached hash go stale.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Partial hash through action, already multiplied, ready for
                // smartCoachingButtonType to be XORed in next.
                int hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003);
                String str = this.smartCoachingButtonType;
                this.cachedHashCode = ((((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.text.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                // Built with a StringBuilder because of the four fields. The order matches the
                // fields array.
                StringBuilder builder = new StringBuilder("SecondaryButton1{__typename=").append(this.typename)
                        .append(", action=").append(this.action)
                        .append(", smartCoachingButtonType=").append(this.smartCoachingButtonType)
                        .append(", text=");
                // The builder already ends with ", text="; the text value and closing brace are
                // appended last.
                this.cachedToString = ToStringHelper.appendAndBuild(this.text, "}", builder);
            }
            return this.cachedToString;
        }
    }

    /**
     * Same shape and rules as Action3; used as the action of PrimaryButton1.
     */
    public static final class Action4 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction",
                        "SwitchTabAction", "WebviewAction"))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public Action4(String str, Fragments fragments) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static final class Mapper implements ResponseFieldMapper<Action4> {

            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public final Action4 map(ResponseReader reader) {
                return new Action4(
                        reader.readString(Action4.fields[0]),
                        (Fragments) reader.readConditional(Action4.fields[1], new Action4FragmentsReader(this))
                );
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.Action4)) {
                return false;
            }
            GetDashboardQuery.Action4 other = (GetDashboardQuery.Action4) obj;

            return this.typename.equals(other.typename) &&
                    this.fragments.equals(other.fragments);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Action4{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public static final class Fragments {

            public final ActionFields actionFields;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof GetDashboardQuery.Action4.Fragments)) {
                    return false;
                }
                GetDashboardQuery.Action4.Fragments other = (GetDashboardQuery.Action4.Fragments) obj;
                return this.actionFields.equals(other.actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    this.cachedHashCode = this.actionFields.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.cachedToString;
            }

            public static final class Mapper {

                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }
    }

    /**
     * Primary button of a gradient card. It has the same rules as SecondaryButton1 but holds an
     * Action4, so the two classes never compare equal even with identical contents.
     */
    public static final class PrimaryButton1 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
                ResponseField.forString("text", "text", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Action4 action;

        public final String smartCoachingButtonType;

        public final String text;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public PrimaryButton1(String typename, Action4 action, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        /**
         * Keeps one Action4 mapper for all reads by this instance.
         */
        public static final class Mapper implements ResponseFieldMapper<PrimaryButton1> {

            public final Action4.Mapper actionMapper = new Action4.Mapper();

            @Override
            public final PrimaryButton1 map(ResponseReader reader) {
                return new PrimaryButton1(
                        reader.readString(PrimaryButton1.fields[0]),
                        (Action4) reader.readObject(PrimaryButton1.fields[1], new PrimaryButton1ActionReader(this)),
                        reader.readString(PrimaryButton1.fields[2]),
                        reader.readString(PrimaryButton1.fields[3])
                );
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.PrimaryButton1)) {
                return false;
            }
            PrimaryButton1 other = (PrimaryButton1) obj;
            String str = this.smartCoachingButtonType;
            String btn = other.smartCoachingButtonType;

            return this.typename.equals(other.typename)
                    && this.action.equals(other.action)
                    && (str == null ? btn == null : str.equals(btn))
                    && this.text.equals(other.text);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003);
                String str = this.smartCoachingButtonType;
                this.cachedHashCode = ((((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.text.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = new StringBuilder("PrimaryButton1{__typename=").append(this.typename)
                        .append(", action=").append(this.action)
                        .append(", smartCoachingButtonType=").append(this.smartCoachingButtonType)
                        .append(", text=");
                this.cachedToString = ToStringHelper.appendAndBuild(this.text, "}", builder);
            }
            return this.cachedToString;
        }
    }

    /**
     * One gradient card in the response. smartCoachingId, secondaryButton and topRightButton may
     * be null. Every other reference field is checked in the constructor and dereferenced without
     * a guard in equals and hashCode.
     */
    public static final class AsGradientCard {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
                ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
                ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
                ResponseField.forString("requiredBody", "body", null, false, Collections.emptyList()),
                ResponseField.forString("header", "header", null, false, Collections.emptyList()),
                ResponseField.forObject("primaryButton", "primaryButton", null, false, Collections.emptyList()),
                ResponseField.forObject("secondaryButton", "secondaryButton", null, true, Collections.emptyList()),
                ResponseField.forObject("topRightButton", "topRightButton", null, true, Collections.emptyList())
        };

        public final String typename;

        public final String analyticsId;

        public final Feature feature;

        public final int sortPriority;

        public final String smartCoachingId;

        public final String requiredBody;

        public final String header;

        public final PrimaryButton1 primaryButton;

        public final SecondaryButton1 secondaryButton;

        public final TopRightButton1 topRightButton;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Parameter order must match both the mapper call and the fields array. Swapping two
         * String parameters would compile but store values in the wrong fields.
         */
        public AsGradientCard(String typename, String analyticsId, Feature feature, int sortPriority,
                              String smartCoachingId, String requiredBody, String header,
                              PrimaryButton1 primaryButton, SecondaryButton1 secondaryButton,
                              TopRightButton1 topRightButton) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(analyticsId, "analyticsId == null");
            this.analyticsId = analyticsId;
            Utils.checkNotNull(feature, "feature == null");
            this.feature = feature;
            // Stored as is. Any int, including negative values, is accepted.
            this.sortPriority = sortPriority;
            // Optional like secondaryButton and topRightButton: stored without a check.
            this.smartCoachingId = smartCoachingId;
            Utils.checkNotNull(requiredBody, "requiredBody == null");
            this.requiredBody = requiredBody;
            Utils.checkNotNull(header, "header == null");
            this.header = header;
            Utils.checkNotNull(primaryButton, "primaryButton == null");
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
            this.topRightButton = topRightButton;
        }

        /**
         * Creates one mapper per button type and passes itself to the button readers.
         */
        public static final class Mapper implements ResponseFieldMapper<AsGradientCard> {

            public final PrimaryButton1.Mapper primaryButtonMapper = new PrimaryButton1.Mapper();

            public final SecondaryButton1.Mapper secondaryButtonMapper = new SecondaryButton1.Mapper();

            public final TopRightButton1.Mapper topRightButtonMapper = new TopRightButton1.Mapper();

            @Override
            public final AsGradientCard map(ResponseReader reader) {
                // Indices 0 to 9 below are fixed positions in AsGradientCard.fields; inserting an
                // entry shifts every later read.
                ResponseField[] responseFields = AsGradientCard.fields;
                String typename = reader.readString(responseFields[0]);
                String analyticsId = reader.readString(responseFields[1]);
                String featureName = reader.readString(responseFields[2]);
                // A missing feature name is passed on as null, not given to safeValueOf, so the
                // constructor's check carries the "feature == null" message instead of a failure
                // inside the enum lookup.
                Feature feature = featureName != null ? Feature.safeValueOf(featureName) : null;
                // sortPriority is a primitive int, so it is stored and compared as a number, never
                // as null. It is XORed straight into the hash.
                int sortPriority = reader.readInt(responseFields[3]);
                String smartCoachingId = reader.readString(responseFields[4]);
                // Entry 5 carries "requiredBody" and "body" as its two names, unlike every other
                // entry where both names match. The value is stored in requiredBody.
                String requiredBody = reader.readString(responseFields[5]);
                String header = reader.readString(responseFields[6]);
                // Entries 7 to 9 are read with a reader built around this mapper. Each reader gets
                // the mapper instance, so its button mappers are created once per card mapper, not
                // once per read.
                PrimaryButton1 primaryButton = (PrimaryButton1) reader.readObject(responseFields[7], new AsGradientCardPrimaryButtonReader(this));
                // May yield null because the secondary button is optional; the constructor accepts
                // that.
                SecondaryButton1 secondaryButton = (SecondaryButton1) reader.readObject(responseFields[8], new AsGradientCardSecondaryButtonReader(this));
                TopRightButton1 topRightButton = (TopRightButton1) reader.readObject(responseFields[9], new AsGradientCardTopRightButtonReader(this));
                // Argument order must match the constructor: header comes after requiredBody, even
                // though the fields array lists them in that order only by chance of position.
                return new AsGradientCard(typename, analyticsId, feature, sortPriority, smartCoachingId,
                        requiredBody, header, primaryButton, secondaryButton, topRightButton);
            }
        }

        /**
         * Classes are final and checked with instanceof, so equals stays symmetric across types.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.AsGradientCard)) {
                return false;
            }
            AsGradientCard other = (AsGradientCard) obj;
            // The nullable fields are copied to locals so each null test and comparison use the
            // same reference.
            String id = this.smartCoachingId;
            String otherId = other.smartCoachingId;
            SecondaryButton1 secondary = this.secondaryButton;
            SecondaryButton1 otherSecondary = other.secondaryButton;
            TopRightButton1 topRight = this.topRightButton;
            TopRightButton1 otherTopRight = other.topRightButton;

            // Compares fields in the same order hashCode mixes them. A field added to one must be
            // added to the other, or equal cards could hash differently.
            return this.typename.equals(other.typename)
                    && this.analyticsId.equals(other.analyticsId)
                    && this.feature.equals(other.feature)
                    && this.sortPriority == other.sortPriority
                    && (id == null ? otherId == null : id.equals(otherId))
                    && this.requiredBody.equals(other.requiredBody)
                    && this.header.equals(other.header)
                    && this.primaryButton.equals(other.primaryButton)
                    && (secondary == null ? otherSecondary == null : secondary.equals(otherSecondary))
                    && (topRight == null ? otherTopRight == null : topRight.equals(otherTopRight));
        }

        /**
         * Same caching as the other types: computed once, flag written last.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Each step is (previous ^ next field hash) * 1000003, wrapping on int overflow. A
                // null optional field contributes 0 at its step.
                int hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.analyticsId.hashCode()) * 1000003
                        ^ this.feature.hashCode()) * 1000003 ^ this.sortPriority) * 1000003;
                String id = this.smartCoachingId;
                // Continues the chain through primaryButton. Its hash, and those of the nested
                // buttons and actions, are cached on those objects, so repeated card hashing does
                // not walk the whole tree again.
                hashCode = ((((hashCode ^ (id == null ? 0 : id.hashCode())) * 1000003 ^ this.requiredBody.hashCode()) * 1000003
                        ^ this.header.hashCode()) * 1000003 ^ this.primaryButton.hashCode()) * 1000003;
                SecondaryButton1 secondary = this.secondaryButton;
                // A null secondary button contributes 0. It is multiplied here so topRightButton
                // can be XORed in last.
                hashCode = (hashCode ^ (secondary == null ? 0 : secondary.hashCode())) * 1000003;
                TopRightButton1 topRight = this.topRightButton;
                // topRightButton is the last step, so it is XORed in without a trailing multiply.
                // The SecondaryButton1 and PrimaryButton1 hashes end the same way with text.
                this.cachedHashCode = hashCode ^ (topRight != null ? topRight.hashCode() : 0);
                // The flag is written after the value. Both are volatile, so a thread that sees
                // true also sees the stored hash. Swapping these two lines would let another
                // thread return a stale 0.
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Concurrent first calls may each build the string; both produce the same text, so
         * whichever write lands is kept.
         */
        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsGradientCard{__typename=" + this.typename + ", analyticsId=" + this.analyticsId
                        + ", feature=" + this.feature + ", sortPriority=" + this.sortPriority
                        + ", smartCoachingId=" + this.smartCoachingId + ", requiredBody=" + this.requiredBody
                        + ", header=" + this.header + ", primaryButton=" + this.primaryButton
                        + ", secondaryButton=" + this.secondaryButton + ", topRightButton=" + this.topRightButton + "}";
            }
            return this.cachedToString;
        }
    }

  /**
   * A progress card. Every field is final, which is what lets hashCode and toString cache their
   * results.
   */
  public static final class AsProgressCard {
    public static final ResponseField[] responseFields;
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final String analyticsId;
    public final Feature feature;
    public final int sortPriority;
    public final String smartCoachingId;
    public final String title;
    public final String header;
    public final String subheader;
    public final String secondarySubheader;
    public final String body;
    public final ProgressIcon progressIcon;
    public final ProgressBar progressBar;

    static {
      // The index order here is a contract with Mapper.map, which reads fields[0] through fields[11]
      // by position. Inserting or reordering an entry shifts every later read. The fourth argument
      // is true for exactly the fields the constructor does not pass through Utils.checkNotNull:
      // smartCoachingId, subheader, secondarySubheader, body and progressIcon.
      ResponseField[] fields = new ResponseField[12];
      fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
      fields[1] = ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList());
      fields[2] = ResponseField.forString("feature", "feature", null, false, Collections.emptyList());
      fields[3] = ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList());
      ResponseField smartCoachingIdField = ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList());
      ResponseField titleField = ResponseField.forString("title", "title", null, false, Collections.emptyList());
      ResponseField headerField = ResponseField.forString("header", "header", null, false, Collections.emptyList());
      ResponseField subheaderField = ResponseField.forString("subheader", "subheader", null, true, Collections.emptyList());
      ResponseField secondarySubheaderField = ResponseField.forString("secondarySubheader", "secondarySubheader", null, true, Collections.emptyList());
      ResponseField bodyField = ResponseField.forString("body", "body", null, true, Collections.emptyList());
      // This is the only entry whose two names differ ("progressIcon" and "icon"). Check which one
      // the reader uses before making them match.
      ResponseField progressIconField = ResponseField.forObject("progressIcon", "icon", null, true, Collections.emptyList());
      ResponseField progressBarField = ResponseField.forObject("progressBar", "progressBar", null, false, Collections.emptyList());
      fields[4] = smartCoachingIdField;
      fields[5] = titleField;
      fields[6] = headerField;
      fields[7] = subheaderField;
      fields[8] = secondarySubheaderField;
      fields[9] = bodyField;
      fields[10] = progressIconField;
      fields[11] = progressBarField;
      responseFields = fields;
    }

    public AsProgressCard(String __typename, String analyticsId, Feature feature, int sortPriority,
        String smartCoachingId, String title, String header, String subheader, String secondarySubheader,
        String body, ProgressIcon progressIcon, ProgressBar progressBar) {
      // Utils.checkNotNull runs on exactly the fields that equals and hashCode dereference without a null
      // guard.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(analyticsId, "analyticsId == null");
      this.analyticsId = analyticsId;
      Utils.checkNotNull(feature, "feature == null");
      this.feature = feature;
      this.sortPriority = sortPriority;
      this.smartCoachingId = smartCoachingId;
      Utils.checkNotNull(title, "title == null");
      this.title = title;
      Utils.checkNotNull(header, "header == null");
      this.header = header;
      this.subheader = subheader;
      this.secondarySubheader = secondarySubheader;
      this.body = body;
      this.progressIcon = progressIcon;
      Utils.checkNotNull(progressBar, "progressBar == null");
      this.progressBar = progressBar;
    }

    @Override
    public final boolean equals(Object other) {
      // same is never reassigned, so every path that returns it returns true.
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof AsProgressCard) {
        AsProgressCard that = (AsProgressCard) other;
        String otherTypename = that.__typename;
        // Fields checked with Utils.checkNotNull in the constructor are compared with equals directly.
        // Fields left unchecked get the null-safe ternary. A new field must use the form that
        // matches how the constructor treats it.
        if (__typename.equals(otherTypename) && analyticsId.equals(that.analyticsId) && feature.equals(that.feature)
            && sortPriority == that.sortPriority) {
          String otherSmartCoachingId = that.smartCoachingId;
          String ownSmartCoachingId = smartCoachingId;
          if ((ownSmartCoachingId == null ? otherSmartCoachingId == null : ownSmartCoachingId.equals(otherSmartCoachingId))
              && title.equals(that.title) && header.equals(that.header)) {
            String otherSubheader = that.subheader;
            String ownSubheader = subheader;
            if (ownSubheader == null ? otherSubheader == null : ownSubheader.equals(otherSubheader)) {
              String otherSecondarySubheader = that.secondarySubheader;
              String ownSecondarySubheader = secondarySubheader;
              if (ownSecondarySubheader == null ? otherSecondarySubheader == null
                  : ownSecondarySubheader.equals(otherSecondarySubheader)) {
                String otherBody = that.body;
                String ownBody = body;
                if (ownBody == null ? otherBody == null : ownBody.equals(otherBody)) {
                  ProgressIcon otherProgressIcon = that.progressIcon;
                  ProgressIcon ownProgressIcon = progressIcon;
                  if ((ownProgressIcon == null ? otherProgressIcon == null : ownProgressIcon.equals(otherProgressIcon))
                      && progressBar.equals(that.progressBar)) {
                    return same;
                  }
                }
              }
            }
          }
        }
        return false;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Computed once and cached
      if (!hashCodeMemoized) {
        // Worked numbers: 0xf4243 is 1000003, the same value used as the multiplier. Each step
        // multiplies by 1000003 and XORs in the next field. Int overflow wraps silently, and the
        // result still only has to be stable. Fields are mixed in the same order equals compares
        // them. A field added to equals belongs here too, and only fields equals compares may
        // appear here.
        int hash = ((((__typename.hashCode() ^ 0xf4243) * 1000003 ^ analyticsId.hashCode()) * 1000003
            ^ feature.hashCode()) * 1000003 ^ sortPriority) * 1000003;
        String ownSmartCoachingId = smartCoachingId;
        // A null optional field contributes 0. A null and a value whose hash is 0 therefore
        // collide, but equals still tells them apart.
        int hash2 = (((hash ^ (ownSmartCoachingId == null ? 0 : ownSmartCoachingId.hashCode())) * 1000003
            ^ title.hashCode()) * 1000003 ^ header.hashCode()) * 1000003;
        String ownSubheader = subheader;
        int hash3 = (hash2 ^ (ownSubheader == null ? 0 : ownSubheader.hashCode())) * 1000003;
        String ownSecondarySubheader = secondarySubheader;
        int hash4 = (hash3 ^ (ownSecondarySubheader == null ? 0 : ownSecondarySubheader.hashCode())) * 1000003;
        String ownBody = body;
        int hash5 = (hash4 ^ (ownBody == null ? 0 : ownBody.hashCode())) * 1000003;
        ProgressIcon ownProgressIcon = progressIcon;
        // The last field is XORed in without a trailing multiply, the same pattern as in the other
        // types.
        cachedHashCode = (hash5 ^ (ownProgressIcon != null ? ownProgressIcon.hashCode() : 0)) * 1000003
            ^ progressBar.hashCode();
        // cachedHashCode is written before the volatile flag is set. A thread that sees
        // hashCodeMemoized as true therefore also sees the finished hash. Setting the flag first
        // would let another thread return 0. If two threads race past the check, both compute the
        // same value, so the second write changes nothing.
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      // All fields are final, so a string built once stays accurate. Concurrent first calls may
      // each build it, and the results are identical.
      if (cachedToString == null) {
        cachedToString = "AsProgressCard{__typename=" + __typename + ", analyticsId=" + analyticsId + ", feature="
            + feature + ", sortPriority=" + sortPriority + ", smartCoachingId=" + smartCoachingId + ", title="
            + title + ", header=" + header + ", subheader=" + subheader + ", secondarySubheader="
            + secondarySubheader + ", body=" + body + ", progressIcon=" + progressIcon + ", progressBar="
            + progressBar + "}";
      }
      return cachedToString;
    }

    /**
     * Builds one AsProgressCard from the reader in responseFields order. The nested object readers
     * are given this mapper instance.
     */
    public static final class Mapper implements ResponseFieldMapper<AsProgressCard> {
      public final ProgressIcon.ProgressIconMapper progressIconFieldMapper = new ProgressIcon.ProgressIconMapper();
      public final ProgressBar.ProgressBarMapper progressBarFieldMapper = new ProgressBar.ProgressBarMapper();

      @Override
      public final AsProgressCard map(ResponseReader reader) {
        ResponseField[] fields = AsProgressCard.responseFields;
        String __typename = reader.readString(fields[0]);
        String analyticsId = reader.readString(fields[1]);
        String featureName = reader.readString(fields[2]);
        // The name is converted with Feature.safeValueOf rather than Enum.valueOf. An absent name
        // stays null and reaches the constructor's Utils.checkNotNull call on feature.
        Feature feature = featureName != null ? Feature.safeValueOf(featureName) : null;
        // sortPriority is a primitive int with no null state, which is why equals compares it with
        // == and hashCode XORs it in directly.
        int sortPriority = reader.readInt(fields[3]);
        String smartCoachingId = reader.readString(fields[4]);
        String title = reader.readString(fields[5]);
        String header = reader.readString(fields[6]);
        String subheader = reader.readString(fields[7]);
        String secondarySubheader = reader.readString(fields[8]);
        String body = reader.readString(fields[9]);
        ProgressIcon progressIcon = (ProgressIcon) reader.readObject(fields[10], new DashboardProgressIconReader(this));
        ProgressBar progressBar = (ProgressBar) reader.readObject(fields[11], new DashboardProgressBarReader(this));
        return new AsProgressCard(__typename, analyticsId, feature, sortPriority, smartCoachingId, title, header,
            subheader, secondarySubheader, body, progressIcon, progressBar);
      }
    }
  }

  public static final class AsLocalImageAsset3 {
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList())};
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final String name;

    public AsLocalImageAsset3(String __typename, String name) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(name, "name == null");
      this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof AsLocalImageAsset3) {
        AsLocalImageAsset3 that = (AsLocalImageAsset3) other;
        String otherTypename = that.__typename;
        return !__typename.equals(otherTypename) || !name.equals(that.name) ? false : same;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        cachedHashCode = (__typename.hashCode() ^ 0xf4243) * 1000003 ^ name.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("AsLocalImageAsset3{__typename=").append(__typename).append(", name=");
        cachedToString = ToStringHelper.appendAndBuild(name, "}", builder);
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsLocalImageAsset3> {
      @Override
      public final AsLocalImageAsset3 map(ResponseReader reader) {
        ResponseField[] fields = AsLocalImageAsset3.responseFields;
        String __typename = reader.readString(fields[0]);
        String name = reader.readString(fields[1]);
        return new AsLocalImageAsset3(__typename, name);
      }
    }
  }

  public static final class AsRemoteImageAsset3 {
    public static final ResponseField[] responseFields;
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final String url;

    static {
      ResponseField typenameField = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
      CustomType urlType = CustomType.AWSURL;
      List conditions = Collections.emptyList();
      // The url entry is a ResponseField.CustomTypeField carrying CustomType.AWSURL, not a plain
      // ResponseField entry, so the mapper has to read it through reader.readCustomType.
      responseFields = new ResponseField[]{typenameField, ResponseField.forCustomType("url", "url", null, false, urlType, conditions)};
    }

    public AsRemoteImageAsset3(String __typename, String url) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(url, "url == null");
      this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof AsRemoteImageAsset3) {
        AsRemoteImageAsset3 that = (AsRemoteImageAsset3) other;
        String otherTypename = that.__typename;
        return !__typename.equals(otherTypename) || !url.equals(that.url) ? false : same;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        cachedHashCode = (__typename.hashCode() ^ 0xf4243) * 1000003 ^ url.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("AsRemoteImageAsset3{__typename=").append(__typename).append(", url=");
        cachedToString = ToStringHelper.appendAndBuild(url, "}", builder);
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsRemoteImageAsset3> {
      @Override
      public final AsRemoteImageAsset3 map(ResponseReader reader) {
        ResponseField[] fields = AsRemoteImageAsset3.responseFields;
        String __typename = reader.readString(fields[0]);
        // fields[1] must stay an ResponseField.CustomTypeField, or this cast throws ClassCastException. The value
        // comes back untyped and is cast to String.
        String url = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new AsRemoteImageAsset3(__typename, url);
      }
    }
  }

  public static final class Icon2 {
    /**
     * Entries 1 and 2 each carry a typename list, RemoteImageAsset and LocalImageAsset. The mapper
     * reads them with reader.readConditional, and the constructor accepts null for either result.
     */
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"RemoteImageAsset"})),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"LocalImageAsset"}))};
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final AsRemoteImageAsset3 asRemoteImageAsset;
    public final AsLocalImageAsset3 asLocalImageAsset;

    public Icon2(String __typename, AsRemoteImageAsset3 asRemoteImageAsset, AsLocalImageAsset3 asLocalImageAsset) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.asRemoteImageAsset = asRemoteImageAsset;
      this.asLocalImageAsset = asLocalImageAsset;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof Icon2) {
        Icon2 that = (Icon2) other;
        String otherTypename = that.__typename;
        if (__typename.equals(otherTypename)) {
          AsRemoteImageAsset3 otherRemote = that.asRemoteImageAsset;
          AsRemoteImageAsset3 ownRemote = asRemoteImageAsset;
          if (ownRemote == null ? otherRemote == null : ownRemote.equals(otherRemote)) {
            AsLocalImageAsset3 otherLocal = that.asLocalImageAsset;
            AsLocalImageAsset3 ownLocal = asLocalImageAsset;
            if (ownLocal == null ? otherLocal == null : ownLocal.equals(otherLocal)) {
              return same;
            }
          }
        }
        return false;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        int hash = (__typename.hashCode() ^ 0xf4243) * 1000003;
        AsRemoteImageAsset3 ownRemote = asRemoteImageAsset;
        // A null variant contributes 0, the same as in equals, where both sides null count as
        // equal.
        int hash2 = (hash ^ (ownRemote == null ? 0 : ownRemote.hashCode())) * 1000003;
        AsLocalImageAsset3 ownLocal = asLocalImageAsset;
        cachedHashCode = hash2 ^ (ownLocal != null ? ownLocal.hashCode() : 0);
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Icon2{__typename=" + __typename + ", asRemoteImageAsset=" + asRemoteImageAsset
            + ", asLocalImageAsset=" + asLocalImageAsset + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<Icon2> {
      public final AsRemoteImageAsset3.Mapper asRemoteImageAssetFieldMapper = new AsRemoteImageAsset3.Mapper();
      public final AsLocalImageAsset3.Mapper asLocalImageAssetFieldMapper = new AsLocalImageAsset3.Mapper();

      @Override
      public final Icon2 map(ResponseReader reader) {
        ResponseField[] fields = Icon2.responseFields;
        String __typename = reader.readString(fields[0]);
        AsRemoteImageAsset3 asRemoteImageAsset =
            (AsRemoteImageAsset3) reader.readConditional(fields[1], new DashboardRemoteImageAssetReader(this));
        AsLocalImageAsset3 asLocalImageAsset =
            (AsLocalImageAsset3) reader.readConditional(fields[2], new DashboardLocalImageAssetReader(this));
        return new Icon2(__typename, asRemoteImageAsset, asLocalImageAsset);
      }
    }
  }

  public static final class Action6 {
    /**
     * Entry 1 carries the list of eight action typenames. The mapper reads it with reader.readConditional into
     * Fragments, which the constructor requires to be non-null.
     */
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
            "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction", "SwitchTabAction",
            "WebviewAction"}))};
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final Fragments fragments;

    public Action6(String __typename, Fragments fragments) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof Action6) {
        Action6 that = (Action6) other;
        String otherTypename = that.__typename;
        return !__typename.equals(otherTypename) || !fragments.equals(that.fragments) ? false : same;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        cachedHashCode = (__typename.hashCode() ^ 0xf4243) * 1000003 ^ fragments.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Action6{__typename=" + __typename + ", fragments=" + fragments + "}";
      }
      return cachedToString;
    }

    public static final class Fragments {
      public volatile String cachedToString;
      public volatile int cachedHashCode;
      public volatile boolean hashCodeMemoized;
      public final ActionFields actionFields;

      public Fragments(ActionFields actionFields) {
        this.actionFields = actionFields;
      }

      @Override
      public final boolean equals(Object other) {
        if (other == this) {
          return true;
        }
        if (other instanceof Fragments) {
          Fragments that = (Fragments) other;
          return actionFields.equals(that.actionFields);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeMemoized) {
          // With a single field, the hash is actionFields' hash XOR 0xf4243 and no multiply
          // follows.
          cachedHashCode = actionFields.hashCode() ^ 0xf4243;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{actionFields=" + actionFields + "}";
        }
        return cachedToString;
      }

      public static final class ActionFieldsFactory {
        public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
      }
    }

    public static final class Action5Mapper implements ResponseFieldMapper<Action6> {
      public final Fragments.ActionFieldsFactory fragmentsFieldMapper = new Fragments.ActionFieldsFactory();

      @Override
      public final Action6 map(ResponseReader reader) {
        ResponseField[] fields = Action6.responseFields;
        String __typename = reader.readString(fields[0]);
        Fragments fragments =
            (Fragments) reader.readConditional(fields[1], new DashboardActionFragmentsReader(this));
        return new Action6(__typename, fragments);
      }
    }
  }

  public static final class TopRightButton1 {
    /**
     * Mapper.map reads these entries by position 0 to 4. Only smartCoachingButtonType has the fourth
     * argument true, and it is the only field the constructor leaves unchecked.
     */
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
        ResponseField.forObject("icon", "icon", null, false, Collections.emptyList()),
        ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
        ResponseField.forString("accessibilityText", "accessibilityText", null, false, Collections.emptyList())};
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final Action6 action;
    public final Icon2 icon;
    public final String smartCoachingButtonType;
    public final String accessibilityText;

    /**
     * action, icon and accessibilityText go through Utils.checkNotNull because equals and hashCode call
     * methods on them directly.
     */
    public TopRightButton1(String __typename, Action6 action, Icon2 icon, String smartCoachingButtonType,
        String accessibilityText) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(action, "action == null");
      this.action = action;
      Utils.checkNotNull(icon, "icon == null");
      this.icon = icon;
      this.smartCoachingButtonType = smartCoachingButtonType;
      Utils.checkNotNull(accessibilityText, "accessibilityText == null");
      this.accessibilityText = accessibilityText;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof TopRightButton1) {
        TopRightButton1 that = (TopRightButton1) other;
        String otherTypename = that.__typename;
        if (__typename.equals(otherTypename) && action.equals(that.action) && icon.equals(that.icon)) {
          String otherButtonType = that.smartCoachingButtonType;
          String ownButtonType = smartCoachingButtonType;
          if ((ownButtonType == null ? otherButtonType == null : ownButtonType.equals(otherButtonType))
              && accessibilityText.equals(that.accessibilityText)) {
            return same;
          }
        }
        return false;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        int hash = (((__typename.hashCode() ^ 0xf4243) * 1000003 ^ action.hashCode()) * 1000003 ^ icon.hashCode())
            * 1000003;
        // smartCoachingButtonType is the one optional field here, so it is the only one given the
        // null-to-0 step.
        String ownButtonType = smartCoachingButtonType;
        cachedHashCode = (hash ^ (ownButtonType == null ? 0 : ownButtonType.hashCode())) * 1000003
            ^ accessibilityText.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("TopRightButton1{__typename=").append(__typename).append(", action=")
            .append(action).append(", icon=").append(icon).append(", smartCoachingButtonType=")
            .append(smartCoachingButtonType).append(", accessibilityText=");
        cachedToString = ToStringHelper.appendAndBuild(accessibilityText, "}", builder);
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<TopRightButton1> {
      public final Action6.Action5Mapper action5FieldMapper = new Action6.Action5Mapper();
      public final Icon2.Mapper iconFieldMapper = new Icon2.Mapper();

      @Override
      public final TopRightButton1 map(ResponseReader reader) {
        ResponseField[] fields = TopRightButton1.responseFields;
        String __typename = reader.readString(fields[0]);
        // action and icon are nested objects, so they are read with reader.readObject and a per-field
        // reader built around this mapper.
        Action6 action = (Action6) reader.readObject(fields[1], new DashboardButtonActionReader(this));
        Icon2 icon = (Icon2) reader.readObject(fields[2], new DashboardButtonIconReader(this));
        String smartCoachingButtonType = reader.readString(fields[3]);
        String accessibilityText = reader.readString(fields[4]);
        return new TopRightButton1(__typename, action, icon, smartCoachingButtonType, accessibilityText);
      }
    }
  }

    /**
     * Holds the action attached to a title card button, as a type name plus its fragment data.
     */
    public static final class Action7 {
        /**
         * The mapper reads this array by position: index 0 gives the type name and index 1 gives
         * the fragments. Reordering the entries changes what each index returns.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"BrightcoveVideoAction", "LaunchScreenAction", "DismissAction", "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"}))
        };
        /**
         * These are lazy caches. The fields they are built from are final, so a cached string or
         * hash never goes stale. If two threads race, both compute the same value, so a duplicate
         * write does no harm.
         */
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;
        public final Fragments fragments;

        /**
         * The object is fully set before it is shared, so the caches below can rely on these
         * fields never changing.
         */
        public Action7(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            // Built on first call and reused after that. A null cache means "not built yet", which
            // is safe because the concatenation never yields null.
            if (this.$toString == null) {
                this.$toString = "Action7{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Action7)) {
                return false;
            }
            Action7 other = (Action7) obj;
            // Both fields are compared with equals, the same two fields that hashCode mixes, so
            // equal objects hash alike.
            if (!this.__typename.equals(other.__typename) || !this.fragments.equals(other.fragments)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A separate flag is used because a computed hash can legitimately be 0, so 0 cannot
            // mean "not computed". The hash is written before the flag. Both are volatile, so a
            // thread that sees the flag set also sees the hash. Swapping these two writes would
            // let a reader return a stale 0.
            if (!this.hashCodeMemoized) {
                // Fields are folded in a fixed order: XOR with 1000003, multiply by 1000003, then
                // XOR in the next field. Multiplication wraps on int overflow, which is expected
                // and deterministic.
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        /**
         * Builds an Action7 by reading FIELDS[0] and FIELDS[1], in the same order the constructor
         * takes them.
         */
        public static final class ActionMapper implements ResponseFieldMapper<Action7> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public final Action7 map(ResponseReader responseReader) {
                ResponseField[] fields = Action7.FIELDS;
                return new Action7(responseReader.readString(fields[0]), (Fragments) responseReader.readConditional(fields[1], new Action7FragmentsReader(this)));
            }
        }

        /**
         * Wraps the ActionFields fragment. Equality and hash depend only on that one value.
         */
        public static final class Fragments {
            public volatile String $toString;
            public volatile int hashCode;
            public volatile boolean hashCodeMemoized;
            public final ActionFields actionFields;

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                return this.actionFields.equals(((Fragments) obj).actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    // With a single field, the hash is just that field's hash XOR 1000003, with no
                    // multiply step.
                    this.hashCode = this.actionFields.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            public static final class FragmentsMapper {
                public final ActionFields.Mapper actionFieldsFieldMapper = new ActionFields.Mapper();
            }
        }
    }

    /**
     * The button on a title card. Only smartCoachingButtonType may be null. The constructor leaves
     * it unchecked, and equals and hashCode handle its null case.
     */
    public static final class TitleCardButton {
        /**
         * Only the smartCoachingButtonType entry is marked true. That matches the one constructor
         * argument left unchecked. Keep the flags and the constructor in step when adding fields.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
            ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
            ResponseField.forString("text", "text", null, false, Collections.emptyList())
        };
        public final Action7 action;
        public final String smartCoachingButtonType;
        public final String text;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        /**
         * Arguments come in the same order as FIELDS. The mapper passes fields[0] to fields[3]
         * positionally.
         */
        public TitleCardButton(String typename, Action7 action, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("TitleCardButton{__typename=");
                sb.append(this.__typename);
                sb.append(", action=");
                sb.append(this.action);
                sb.append(", smartCoachingButtonType=");
                sb.append(this.smartCoachingButtonType);
                sb.append(", text=");
                sb.append(this.text);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TitleCardButton)) {
                return false;
            }
            TitleCardButton titleCardButton = (TitleCardButton) obj;
            if (!this.__typename.equals(titleCardButton.__typename) || !this.action.equals(titleCardButton.action)) {
                return false;
            }
            // The nullable field needs a null-aware comparison. Two nulls are equal, and null
            // never equals a non-null value.
            String buttonType = this.smartCoachingButtonType;
            if (buttonType == null) {
                if (titleCardButton.smartCoachingButtonType != null) {
                    return false;
                }
            } else if (!buttonType.equals(titleCardButton.smartCoachingButtonType)) {
                return false;
            }
            if (!this.text.equals(titleCardButton.text)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // A null smartCoachingButtonType contributes 0, so null and any string hashing to
                // 0 land on the same hash. Equals still tells them apart.
                int result = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003) ^ (this.smartCoachingButtonType == null ? 0 : this.smartCoachingButtonType.hashCode())) * 1000003;
                this.hashCode = result ^ this.text.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class TitleCardButtonMapper implements ResponseFieldMapper<TitleCardButton> {
            public final Action7.ActionMapper actionFieldMapper = new Action7.ActionMapper();

            @Override
            public final TitleCardButton map(ResponseReader responseReader) {
                ResponseField[] fields = TitleCardButton.FIELDS;
                // The four reads line up with the four constructor parameters. A new field must be
                // added to both FIELDS and this call at the same index.
                return new TitleCardButton(responseReader.readString(fields[0]), (Action7) responseReader.readObject(fields[1], new TitleCardButtonActionReader(this)), responseReader.readString(fields[2]), responseReader.readString(fields[3]));
            }
        }
    }

    /**
     * A title card. Required fields are type name, analyticsId, feature, title and button.
     * smartCoachingId, subheader and body may be null. sortPriority is a primitive and always has
     * a value.
     */
    public static final class AsTitleCard {
        /**
         * Entries marked true are exactly the three nullable strings. The last entry is built from
         * the name "button" but is read into titleCardButton, and the mapper reaches it only
         * through index 8.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
            ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
            ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
            ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
            ResponseField.forString("title", "title", null, false, Collections.emptyList()),
            ResponseField.forString("subheader", "subheader", null, true, Collections.emptyList()),
            ResponseField.forString("body", "body", null, true, Collections.emptyList()),
            ResponseField.forObject("titleCardButton", "button", null, false, Collections.emptyList())
        };
        public final String body;
        public final String analyticsId;
        public final Feature feature;
        public final TitleCardButton titleCardButton;
        public final int sortPriority;
        public final String smartCoachingId;
        public final String title;
        public final String subheader;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        /**
         * The parameter order follows FIELDS order, not the order the fields are declared in the
         * class.
         */
        public AsTitleCard(String typename, String analyticsId, Feature feature, int sortPriority, String smartCoachingId, String title, String subheader, String body, TitleCardButton titleCardButton) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(analyticsId, "analyticsId == null");
            this.analyticsId = analyticsId;
            Utils.checkNotNull(feature, "feature == null");
            this.feature = feature;
            this.sortPriority = sortPriority;
            this.smartCoachingId = smartCoachingId;
            Utils.checkNotNull(title, "title == null");
            this.title = title;
            this.subheader = subheader;
            this.body = body;
            Utils.checkNotNull(titleCardButton, "titleCardButton == null");
            this.titleCardButton = titleCardButton;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsTitleCard{__typename=");
                sb.append(this.__typename);
                sb.append(", analyticsId=");
                sb.append(this.analyticsId);
                sb.append(", feature=");
                sb.append(this.feature);
                sb.append(", sortPriority=");
                sb.append(this.sortPriority);
                sb.append(", smartCoachingId=");
                sb.append(this.smartCoachingId);
                sb.append(", title=");
                sb.append(this.title);
                sb.append(", subheader=");
                sb.append(this.subheader);
                sb.append(", body=");
                sb.append(this.body);
                sb.append(", titleCardButton=");
                sb.append(this.titleCardButton);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsTitleCard)) {
                return false;
            }
            AsTitleCard asTitleCard = (AsTitleCard) obj;
            if (!this.__typename.equals(asTitleCard.__typename) || !this.analyticsId.equals(asTitleCard.analyticsId)) {
                return false;
            }
            if (!this.feature.equals(asTitleCard.feature)) {
                return false;
            }
            // As a primitive int, sortPriority is compared with != and has no null case.
            if (this.sortPriority != asTitleCard.sortPriority) {
                return false;
            }
            String coachingId = this.smartCoachingId;
            if (coachingId == null) {
                if (asTitleCard.smartCoachingId != null) {
                    return false;
                }
            } else if (!coachingId.equals(asTitleCard.smartCoachingId)) {
                return false;
            }
            if (!this.title.equals(asTitleCard.title)) {
                return false;
            }
            String subheaderText = this.subheader;
            if (subheaderText == null) {
                if (asTitleCard.subheader != null) {
                    return false;
                }
            } else if (!subheaderText.equals(asTitleCard.subheader)) {
                return false;
            }
            String bodyText = this.body;
            if (bodyText == null) {
                if (asTitleCard.body != null) {
                    return false;
                }
            } else if (!bodyText.equals(asTitleCard.body)) {
                return false;
            }
            if (!this.titleCardButton.equals(asTitleCard.titleCardButton)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // The int sortPriority is XORed in directly, with no hashCode call. A priority of
                // 0 therefore adds nothing before the next multiply.
                int result = (((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.analyticsId.hashCode()) * 1000003) ^ this.feature.hashCode()) * 1000003) ^ this.sortPriority) * 1000003;
                String coachingId = this.smartCoachingId;
                int bodyHash = 0;
                // A null smartCoachingId contributes 0. The same rule applies to subheader and
                // body below.
                int withTitle = (((result ^ (coachingId == null ? 0 : coachingId.hashCode())) * 1000003) ^ this.title.hashCode()) * 1000003;
                String subheaderText = this.subheader;
                int withSubheader = (withTitle ^ (subheaderText == null ? 0 : subheaderText.hashCode())) * 1000003;
                String bodyText = this.body;
                if (bodyText != null) {
                    bodyHash = bodyText.hashCode();
                }
                // Nine values are folded in FIELDS order, and titleCardButton comes last. Moving a
                // term changes every hash value but keeps equals and hashCode consistent, as long
                // as both still use the same fields.
                this.hashCode = ((withSubheader ^ bodyHash) * 1000003) ^ this.titleCardButton.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class AsTitleCardMapper implements ResponseFieldMapper<AsTitleCard> {
            public final TitleCardButton.TitleCardButtonMapper titleCardButtonFieldMapper = new TitleCardButton.TitleCardButtonMapper();

            @Override
            public final AsTitleCard map(ResponseReader responseReader) {
                ResponseField[] fields = AsTitleCard.FIELDS;
                // Reads run in FIELDS index order, from 0 to 8.
                String typename = responseReader.readString(fields[0]);
                String analyticsId = responseReader.readString(fields[1]);
                String featureValue = responseReader.readString(fields[2]);
                // A missing feature string gives null here instead of passing null into
                // safeValueOf. That null then reaches the constructor alongside the other required
                // fields.
                Feature feature = featureValue != null ? Feature.safeValueOf(featureValue) : null;
                // Read as a primitive int, so there is no null branch for this field.
                int sortPriority = responseReader.readInt(fields[3]);
                String smartCoachingId = responseReader.readString(fields[4]);
                String title = responseReader.readString(fields[5]);
                String subheader = responseReader.readString(fields[6]);
                String body = responseReader.readString(fields[7]);
                // The nested button is read through a reader that is handed this mapper.
                TitleCardButton titleCardButton = (TitleCardButton) responseReader.readObject(fields[8], new AsTitleCardButtonReader(this));
                return new AsTitleCard(typename, analyticsId, feature, sortPriority, smartCoachingId, title, subheader, body, titleCardButton);
            }
        }
    }

    /**
     * One segment of a discrete progress bar. hexColor may be null.
     */
    public static final class Segment {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("hexColor", "hexColor", null, true, Collections.emptyList())
        };
        public final String hexColor;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public Segment(String typename, String hexColor) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            this.hexColor = hexColor;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Segment{__typename=");
                sb.append(this.__typename);
                sb.append(", hexColor=");
                sb.append(this.hexColor);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Segment)) {
                return false;
            }
            Segment segment = (Segment) obj;
            if (this.__typename.equals(segment.__typename)) {
                String color = this.hexColor;
                // A null hexColor equals only another null hexColor.
                if (color == null ? segment.hexColor == null : color.equals(segment.hexColor)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Example with a type name of "A" (hash 65): 65 ^ 1000003 = 999938. Then 999938 *
                // 1000003 wraps to -786380154. With a null hexColor, that is the final hash.
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String color = this.hexColor;
                this.hashCode = result ^ (color == null ? 0 : color.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class SegmentMapper implements ResponseFieldMapper<Segment> {
            @Override
            public final Segment map(ResponseReader responseReader) {
                ResponseField[] fields = Segment.FIELDS;
                return new Segment(responseReader.readString(fields[0]), responseReader.readString(fields[1]));
            }
        }
    }

    /**
     * A progress bar made of segments. defaultHexColor may be null, but the segment list is
     * required.
     */
    public static final class AsDiscreteProgressBar {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("defaultHexColor", "defaultHexColor", null, true, Collections.emptyList()),
            ResponseField.forList("segments", "segments", null, false, Collections.emptyList())
        };
        public final String defaultHexColor;
        /**
         * List equality and the list hash both depend on order. The same segments in a different
         * order give an unequal bar.
         */
        public final List<Segment> segments;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public AsDiscreteProgressBar(String typename, String defaultHexColor, List<Segment> segments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            this.defaultHexColor = defaultHexColor;
            Utils.checkNotNull(segments, "segments == null");
            this.segments = segments;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsDiscreteProgressBar{__typename=");
                sb.append(this.__typename);
                sb.append(", defaultHexColor=");
                sb.append(this.defaultHexColor);
                sb.append(", segments=");
                sb.append(this.segments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsDiscreteProgressBar)) {
                return false;
            }
            AsDiscreteProgressBar asDiscreteProgressBar = (AsDiscreteProgressBar) obj;
            if (this.__typename.equals(asDiscreteProgressBar.__typename)) {
                String color = this.defaultHexColor;
                if (color == null) {
                    if (asDiscreteProgressBar.defaultHexColor != null) {
                        return false;
                    }
                } else if (!color.equals(asDiscreteProgressBar.defaultHexColor)) {
                    return false;
                }
                // Element-wise list equality, which uses Segment.equals on each pair.
                if (this.segments.equals(asDiscreteProgressBar.segments)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String color = this.defaultHexColor;
                // The list's own hashCode is mixed in, so every segment's hash feeds into the
                // bar's hash.
                this.hashCode = ((result ^ (color == null ? 0 : color.hashCode())) * 1000003) ^ this.segments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class AsDiscreteProgressBarMapper implements ResponseFieldMapper<AsDiscreteProgressBar> {
            public final Segment.SegmentMapper segmentFieldMapper = new Segment.SegmentMapper();

            @Override
            public final AsDiscreteProgressBar map(ResponseReader responseReader) {
                ResponseField[] fields = AsDiscreteProgressBar.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String defaultHexColor = responseReader.readString(fields[1]);
                // The list reader is handed this mapper. The raw list result is passed straight to
                // the constructor.
                List segments = responseReader.readList(fields[2], new SegmentListReader(this));
                return new AsDiscreteProgressBar(typename, defaultHexColor, segments);
            }
        }
    }

    /**
     * A wrapper for a progress bar. asDiscreteProgressBar is left nullable, and equals and
     * hashCode treat null as its own value.
     */
    public static final class ProgressBar {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"DiscreteProgressBar"}))
        };
        public final AsDiscreteProgressBar asDiscreteProgressBar;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public ProgressBar(String typename, AsDiscreteProgressBar asDiscreteProgressBar) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            // Not checked, unlike the type name. Null is an accepted value here.
            this.asDiscreteProgressBar = asDiscreteProgressBar;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("ProgressBar{__typename=");
                sb.append(this.__typename);
                sb.append(", asDiscreteProgressBar=");
                sb.append(this.asDiscreteProgressBar);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProgressBar)) {
                return false;
            }
            ProgressBar progressBar = (ProgressBar) obj;
            if (!this.__typename.equals(progressBar.__typename)) {
                return false;
            }
            AsDiscreteProgressBar discreteBar = this.asDiscreteProgressBar;
            if (discreteBar == null) {
                if (progressBar.asDiscreteProgressBar != null) {
                    return false;
                }
            } else if (!discreteBar.equals(progressBar.asDiscreteProgressBar)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                AsDiscreteProgressBar discreteBar = this.asDiscreteProgressBar;
                // A null asDiscreteProgressBar contributes 0 to the hash.
                this.hashCode = result ^ (discreteBar == null ? 0 : discreteBar.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class ProgressBarMapper implements ResponseFieldMapper<ProgressBar> {
            public final AsDiscreteProgressBar.AsDiscreteProgressBarMapper asDiscreteProgressBarFieldMapper = new AsDiscreteProgressBar.AsDiscreteProgressBarMapper();

            @Override
            public final ProgressBar map(ResponseReader responseReader) {
                ResponseField[] fields = ProgressBar.FIELDS;
                return new ProgressBar(responseReader.readString(fields[0]), (AsDiscreteProgressBar) responseReader.readConditional(fields[1], new DiscreteProgressBarReader(this)));
            }
        }
    }

    /**
     * An image asset given by url. Both fields are required.
     */
    public static final class AsRemoteImageAsset4 {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("url", "url", null, false, CustomType.AWSURL, Collections.emptyList())
        };
        public final String url;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public AsRemoteImageAsset4(String typename, String url) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(url, "url == null");
            this.url = url;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsRemoteImageAsset4{__typename=");
                sb.append(this.__typename);
                sb.append(", url=");
                sb.append(this.url);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsRemoteImageAsset4)) {
                return false;
            }
            AsRemoteImageAsset4 asRemoteImageAsset = (AsRemoteImageAsset4) obj;
            if (!this.__typename.equals(asRemoteImageAsset.__typename) || !this.url.equals(asRemoteImageAsset.url)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.url.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class AsRemoteImageAssetMapper implements ResponseFieldMapper<AsRemoteImageAsset4> {
            @Override
            public final AsRemoteImageAsset4 map(ResponseReader responseReader) {
                ResponseField[] fields = AsRemoteImageAsset4.FIELDS;
                // The url value is cast to String. Any other runtime type for that entry would
                // fail here with a ClassCastException.
                return new AsRemoteImageAsset4(responseReader.readString(fields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]));
            }
        }
    }

    /**
     * A wrapper for a progress icon. asRemoteImageAsset may be null.
     */
    public static final class ProgressIcon {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"RemoteImageAsset"}))
        };
        public final AsRemoteImageAsset4 asRemoteImageAsset;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public ProgressIcon(String typename, AsRemoteImageAsset4 asRemoteImageAsset) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            // Null is stored as-is, and equals and hashCode below allow for it.
            this.asRemoteImageAsset = asRemoteImageAsset;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("ProgressIcon{__typename=");
                sb.append(this.__typename);
                sb.append(", asRemoteImageAsset=");
                sb.append(this.asRemoteImageAsset);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProgressIcon)) {
                return false;
            }
            ProgressIcon progressIcon = (ProgressIcon) obj;
            if (!this.__typename.equals(progressIcon.__typename)) {
                return false;
            }
            AsRemoteImageAsset4 imageAsset = this.asRemoteImageAsset;
            if (imageAsset == null) {
                if (progressIcon.asRemoteImageAsset != null) {
                    return false;
                }
            } else if (!imageAsset.equals(progressIcon.asRemoteImageAsset)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                AsRemoteImageAsset4 imageAsset = this.asRemoteImageAsset;
                // A null image asset contributes 0, so the hash is then based only on the type
                // name.
                this.hashCode = result ^ (imageAsset == null ? 0 : imageAsset.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class ProgressIconMapper implements ResponseFieldMapper<ProgressIcon> {
            public final AsRemoteImageAsset4.AsRemoteImageAssetMapper asRemoteImageAssetFieldMapper = new AsRemoteImageAsset4.AsRemoteImageAssetMapper();

            @Override
            public final ProgressIcon map(ResponseReader responseReader) {
                ResponseField[] fields = ProgressIcon.FIELDS;
                return new ProgressIcon(responseReader.readString(fields[0]), (AsRemoteImageAsset4) responseReader.readConditional(fields[1], new RemoteImageAssetReader(this)));
            }
        }
    }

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
                this.cachedToString = ToStringHelper.appendAndBuild(this.lastEvaluatedKey, "}", sb);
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
                this.cachedToString = ToStringHelper.appendAndBuild(this.lastSleepDataReportTime, "}", sb);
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
                // FIELDS[1] must stay a ResponseField.CustomTypeField instance for this cast to
                // succeed. The value may be null, which the constructor accepts.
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
             * Static and stateless, so map() and any other caller share one code path without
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
         * email at index 3 is a custom-typed field, so the mapper reads it through the
         * ResponseField.CustomTypeField path and casts. smartCoachingEnabled is the only field
         * allowed to be null.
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

   public static final class Achievement {
      /**
       * The boolean flag in each entry is true exactly for the fields the constructor stores
       * without Utils.checkNotNull: description, imageUrl and earnedDate. The mapper reads by fixed index
       * into this array, so reordering entries changes which value reaches which parameter.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forString("id", "id", null, false, Collections.emptyList()),
         ResponseField.forString("name", "name", null, false, Collections.emptyList()),
         ResponseField.forString("description", "description", null, true, Collections.emptyList()),
         ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()),
         ResponseField.forCustomType("earnedDate", "earnedDate", null, true, CustomType.AWSDATE, Collections.emptyList())
      };
      public final String description;
      public final String earnedDate;
      /**
       * hashCode, hashCodeMemoized and toStringCache are filled lazily. The caches stay valid only
       * because every other field is final and never changes after construction.
       */
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String id;
      public final String imageUrl;
      public final String name;
      public final String typename;
      public volatile String toStringCache;

      /**
       * Only typename, id and name are passed to Utils.checkNotNull. description, imageUrl and earnedDate
       * are stored as given and may be null; equals, hashCode and toString all treat them as
       * null-tolerant.
       */
      public Achievement(
              String typename, String id, String name, String description, String imageUrl, String earnedDate
      ) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         Utils.checkNotNull(id, "id == null");
         this.id = id;
         Utils.checkNotNull(name, "name == null");
         this.name = name;
         this.description = description;
         this.imageUrl = imageUrl;
         this.earnedDate = earnedDate;
      }

      /**
       * Compares exactly the fields hashCode combines. A field added to one method must be added
       * to the other, or equal objects could hash differently.
       */
      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else if (other instanceof GetDashboardQuery.Achievement) {
            GetDashboardQuery.Achievement that = (GetDashboardQuery.Achievement)other;
            if (this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name)) {
               if (this.description == null ? that.description == null : this.description.equals(that.description)) {
                  if (this.imageUrl == null ? that.imageUrl == null : this.imageUrl.equals(that.imageUrl)) {
                     return this.earnedDate == null ? that.earnedDate == null : this.earnedDate.equals(that.earnedDate);
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // Each field is folded in as (h ^ fieldHash) * 1000003, so the result depends on field
            // order. The products overflow int on purpose: 1000003 * 1000003 is 1000006000009,
            // which wraps to -721379959. The result is still deterministic.
            int h = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.name.hashCode()) * 1000003;
            int fieldHash;
            if (this.description == null) {
               fieldHash = 0;
            } else {
               fieldHash = this.description.hashCode();
            }

            h = (h ^ fieldHash) * 1000003;
            if (this.imageUrl == null) {
               fieldHash = 0;
            } else {
               fieldHash = this.imageUrl.hashCode();
            }

            h = (h ^ fieldHash) * 1000003;
            int earnedDateHash;
            if (this.earnedDate == null) {
               earnedDateHash = 0;
            } else {
               earnedDateHash = this.earnedDate.hashCode();
            }

            this.hashCode = earnedDateHash ^ h;
            // The flag is set only after hashCode holds the result, and both fields are volatile.
            // A thread that sees the flag as true therefore also sees the finished value. Setting
            // the flag first would let another thread return 0. Two threads may both compute the
            // hash, but every input field is final, so both store the same number.
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         // A null cache means the string has not been built yet. Concurrent callers may each build
         // it, but they produce the same text, so whichever write lands last holds the same value.
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("Achievement{__typename=").append(this.typename).append(", id=").append(this.id).append(", name=").append(this.name).append(", description=").append(this.description).append(", imageUrl=").append(this.imageUrl).append(", earnedDate=");
            this.toStringCache = ToStringHelper.appendLast(this.earnedDate, "}", builder);
         }

         return this.toStringCache;
      }

      /**
       * read is static and keeps no state; map only delegates to it, so callers may use either.
       */
      public static final class AchievementMapper implements ResponseFieldMapper<GetDashboardQuery.Achievement> {
         public static GetDashboardQuery.Achievement read(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.Achievement.FIELDS;
            // fields[5] is cast to ResponseField.CustomTypeField because FIELDS builds that entry with new
            // ResponseField.CustomTypeField. Moving entries in FIELDS without updating these indexes breaks the cast
            // or hands values to the wrong parameter. earnedDate is kept as the String the cast
            // yields and is not parsed into a date.
            return new GetDashboardQuery.Achievement(reader.readString(fields[0]), reader.readString(fields[1]), reader.readString(fields[2]), reader.readString(fields[3]), reader.readString(fields[4]), (String)reader.readCustomType((ResponseField.CustomTypeField)fields[5]));
         }

         @Override
         public final GetDashboardQuery.Achievement map(ResponseReader reader) {
            return read(reader);
         }
      }
   }

   public static final class FeatureMetadata {
      /**
       * Every entry is flagged false, and the constructor passes all four nested objects to
       * Utils.checkNotNull. The mapper reads them in this index order.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forObject("dawn", "dawn", null, false, Collections.emptyList()),
         ResponseField.forObject("streaks", "streaks", null, false, Collections.emptyList()),
         ResponseField.forObject("deviceControl", "deviceControl", null, false, Collections.emptyList()),
         ResponseField.forObject("equipmentManagement", "equipmentManagement", null, false, Collections.emptyList())
      };
      public final GetDashboardQuery.DeviceControl deviceControl;
      public final GetDashboardQuery.Dawn dawn;
      public final GetDashboardQuery.EquipmentManagement equipmentManagement;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final GetDashboardQuery.Streaks streaks;
      public final String typename;
      public volatile String toStringCache;

      public FeatureMetadata(String typename, GetDashboardQuery.Dawn dawn, GetDashboardQuery.Streaks streaks, GetDashboardQuery.DeviceControl deviceControl, GetDashboardQuery.EquipmentManagement equipmentManagement) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         Utils.checkNotNull(dawn, "dawn == null");
         this.dawn = dawn;
         Utils.checkNotNull(streaks, "streaks == null");
         this.streaks = streaks;
         Utils.checkNotNull(deviceControl, "deviceControl == null");
         this.deviceControl = deviceControl;
         Utils.checkNotNull(equipmentManagement, "equipmentManagement == null");
         this.equipmentManagement = equipmentManagement;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof FeatureMetadata) {
               FeatureMetadata that = (FeatureMetadata)other;
               if (this.typename.equals(that.typename) && this.dawn.equals(that.dawn) && this.streaks.equals(that.streaks) && this.deviceControl.equals(that.deviceControl) && this.equipmentManagement.equals(that.equipmentManagement)) {
                  return true;
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // Each nested object contributes through its own memoized hashCode, so computing this
            // hash also fills the nested caches.
            this.hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.dawn.hashCode()) * 1000003 ^ this.streaks.hashCode()) * 1000003 ^ this.deviceControl.hashCode()) * 1000003 ^ this.equipmentManagement.hashCode();
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            this.toStringCache = "GetFeatureMetadata{__typename=" + this.typename + ", dawn=" + this.dawn + ", streaks=" + this.streaks + ", deviceControl=" + this.deviceControl + ", equipmentManagement=" + this.equipmentManagement + "}";
         }

         return this.toStringCache;
      }

      /**
       * The four nested mappers are created once per FeatureMetadataMapper and kept for its
       * lifetime.
       */
      public static final class FeatureMetadataMapper implements ResponseFieldMapper<FeatureMetadata> {
         public final Dawn.DawnMapper dawnFieldMapper = new Dawn.DawnMapper();
         public final DeviceControl.DeviceControlMapper deviceControlFieldMapper = new DeviceControl.DeviceControlMapper();
         public final EquipmentManagement.EquipmentManagementMapper equipmentManagementFieldMapper = new EquipmentManagement.EquipmentManagementMapper();
         public final Streaks.StreaksMapper streaksFieldMapper = new Streaks.StreaksMapper();

         @Override
         public final GetDashboardQuery.FeatureMetadata map(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.FeatureMetadata.FIELDS;
            // A new reader object is created for each nested field on every call, and each one is
            // given this mapper.
            return new GetDashboardQuery.FeatureMetadata(
               reader.readString(fields[0]),
               (GetDashboardQuery.Dawn)reader.readObject(fields[1], new DawnReader(this)),
               (GetDashboardQuery.Streaks)reader.readObject(fields[2], new StreaksReader(this)),
               (GetDashboardQuery.DeviceControl)reader.readObject(fields[3], new DeviceControlReader(this)),
               (GetDashboardQuery.EquipmentManagement)reader.readObject(fields[4], new EquipmentManagementReader(this))
            );
         }
      }
   }

   public static final class SleepTest {
      /**
       * minRecordingTimeInSeconds is the only entry flagged true. It is held as an Integer so it
       * can be null, while isActive is a primitive and needs no check.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("isActive", "isActive", null, false, Collections.emptyList()),
         ResponseField.forInt("minRecordingTimeInSeconds", "minRecordingTimeInSeconds", null, true, Collections.emptyList())
      };
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final boolean isActive;
      public final Integer minRecordingTimeInSeconds;
      public final String typename;
      public volatile String toStringCache;

      public SleepTest(String typename, boolean isActive, Integer minRecordingTimeInSeconds) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.isActive = isActive;
         this.minRecordingTimeInSeconds = minRecordingTimeInSeconds;
      }

      @Override
      public final boolean equals(Object other) {
         // result is never reassigned. The method returns true only when typename, isActive and
         // minRecordingTimeInSeconds all match, and a null count equals only another null.
         boolean result = true;
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.SleepTest) {
               GetDashboardQuery.SleepTest that = (GetDashboardQuery.SleepTest)other;
               if (this.typename.equals(that.typename) && this.isActive == that.isActive) {
                  Integer ownValue = this.minRecordingTimeInSeconds;
                  // The parameter other is reused here to hold that.minRecordingTimeInSeconds.
                  // From this point on it no longer refers to the compared object.
                  other = that.minRecordingTimeInSeconds;
                  if (ownValue == null) {
                     if (other == null) {
                        return result;
                     }
                  } else if (ownValue.equals(other)) {
                     return result;
                  }
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            int typenameHash = this.typename.hashCode();
            // isActive is boxed only to use Boolean.hashCode, which is 1231 for true and 1237 for
            // false.
            int activeHash = Boolean.valueOf(this.isActive).hashCode();
            int minRecordingHash;
            if (this.minRecordingTimeInSeconds == null) {
               minRecordingHash = 0;
            } else {
               minRecordingHash = this.minRecordingTimeInSeconds.hashCode();
            }

            this.hashCode = ((typenameHash ^ 1000003) * 1000003 ^ activeHash) * 1000003 ^ minRecordingHash;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            this.toStringCache = "SleepTest{__typename=" + this.typename + ", isActive=" + this.isActive + ", minRecordingTimeInSeconds=" + this.minRecordingTimeInSeconds + "}";
         }

         return this.toStringCache;
      }

      public static final class SleepTestMapper implements ResponseFieldMapper<GetDashboardQuery.SleepTest> {
         public static GetDashboardQuery.SleepTest read(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.SleepTest.FIELDS;
            return new GetDashboardQuery.SleepTest(reader.readString(fields[0]), reader.readBoolean(fields[1]), reader.readInt(fields[2]));
         }

         @Override
         public final GetDashboardQuery.SleepTest map(ResponseReader reader) {
            return read(reader);
         }
      }
   }

   public static final class ScheduleConfig {
      /**
       * Entries 1 to 3 each name one concrete type, and each is read by its own reader. The
       * constructor accepts null for all three variants, so any of them may be absent; only
       * typename goes to Utils.checkNotNull.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ResupplyScheduleConfigItem")),
         ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("FgEquipmentReplacementScheduleConfigItem")),
         ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("MaskEquipmentReplacementScheduleConfigItem"))
      };
      public final AsFgEquipmentReplacementScheduleConfigItem asFgEquipmentReplacementScheduleConfigItem;
      public final AsMaskEquipmentReplacementScheduleConfigItem asMaskEquipmentReplacementScheduleConfigItem;
      public final AsResupplyScheduleConfigItem asResupplyScheduleConfigItem;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public volatile String toStringCache;

      public ScheduleConfig(
              String typename, AsResupplyScheduleConfigItem asResupplyScheduleConfigItem, AsFgEquipmentReplacementScheduleConfigItem asFgEquipmentReplacementScheduleConfigItem, AsMaskEquipmentReplacementScheduleConfigItem asMaskEquipmentReplacementScheduleConfigItem
      ) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.asResupplyScheduleConfigItem = asResupplyScheduleConfigItem;
         this.asFgEquipmentReplacementScheduleConfigItem = asFgEquipmentReplacementScheduleConfigItem;
         this.asMaskEquipmentReplacementScheduleConfigItem = asMaskEquipmentReplacementScheduleConfigItem;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.ScheduleConfig) {
               GetDashboardQuery.ScheduleConfig that = (GetDashboardQuery.ScheduleConfig)other;
               if (this.typename.equals(that.typename) && (this.asResupplyScheduleConfigItem == null ? that.asResupplyScheduleConfigItem == null : this.asResupplyScheduleConfigItem.equals(that.asResupplyScheduleConfigItem)) && (this.asFgEquipmentReplacementScheduleConfigItem == null ? that.asFgEquipmentReplacementScheduleConfigItem == null : this.asFgEquipmentReplacementScheduleConfigItem.equals(that.asFgEquipmentReplacementScheduleConfigItem))) {
                  AsMaskEquipmentReplacementScheduleConfigItem ownMask = this.asMaskEquipmentReplacementScheduleConfigItem;
                  // As in SleepTest, other now holds
                  // that.asMaskEquipmentReplacementScheduleConfigItem rather than the compared
                  // object.
                  other = that.asMaskEquipmentReplacementScheduleConfigItem;
                  if (ownMask == null) {
                     return other == null;
                  }

                  return ownMask.equals(other);
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            int typenameHash = this.typename.hashCode();
            int maskHash = 0;
            int resupplyHash;
            if (this.asResupplyScheduleConfigItem == null) {
               resupplyHash = 0;
            } else {
               resupplyHash = this.asResupplyScheduleConfigItem.hashCode();
            }

            int fgHash;
            if (this.asFgEquipmentReplacementScheduleConfigItem == null) {
               fgHash = 0;
            } else {
               fgHash = this.asFgEquipmentReplacementScheduleConfigItem.hashCode();
            }

            if (this.asMaskEquipmentReplacementScheduleConfigItem != null) {
               maskHash = this.asMaskEquipmentReplacementScheduleConfigItem.hashCode();
            }

            // A null variant contributes 0, so a ScheduleConfig whose three variants are all null
            // is hashed from typename alone through the same formula.
            this.hashCode = (((typenameHash ^ 1000003) * 1000003 ^ resupplyHash) * 1000003 ^ fgHash) * 1000003 ^ maskHash;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            this.toStringCache = "ScheduleConfig{__typename=" + this.typename + ", asResupplyScheduleConfigItem=" + this.asResupplyScheduleConfigItem + ", asFgEquipmentReplacementScheduleConfigItem=" + this.asFgEquipmentReplacementScheduleConfigItem + ", asMaskEquipmentReplacementScheduleConfigItem=" + this.asMaskEquipmentReplacementScheduleConfigItem + "}";
         }

         return this.toStringCache;
      }

      /**
       * The three variant mappers are created once per ScheduleConfigMapper and kept for its
       * lifetime.
       */
      public static final class ScheduleConfigMapper implements ResponseFieldMapper<GetDashboardQuery.ScheduleConfig> {
         public final AsFgEquipmentReplacementScheduleConfigItem.AsFgEquipmentReplacementScheduleConfigItemMapper asFgEquipmentReplacementScheduleConfigItemFieldMapper = new AsFgEquipmentReplacementScheduleConfigItem.AsFgEquipmentReplacementScheduleConfigItemMapper();
         public final AsMaskEquipmentReplacementScheduleConfigItem.AsMaskEquipmentReplacementScheduleConfigItemMapper asMaskEquipmentReplacementScheduleConfigItemFieldMapper = new AsMaskEquipmentReplacementScheduleConfigItem.AsMaskEquipmentReplacementScheduleConfigItemMapper();
         public final AsResupplyScheduleConfigItem.AsResupplyScheduleConfigItemMapper asResupplyScheduleConfigItemFieldMapper = new AsResupplyScheduleConfigItem.AsResupplyScheduleConfigItemMapper();

         @Override
         public final GetDashboardQuery.ScheduleConfig map(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.ScheduleConfig.FIELDS;
            return new GetDashboardQuery.ScheduleConfig(
               reader.readString(fields[0]),
               (GetDashboardQuery.AsResupplyScheduleConfigItem)reader.readConditional(fields[1], new ResupplyScheduleConfigItemReader(this)),
               (GetDashboardQuery.AsFgEquipmentReplacementScheduleConfigItem)reader.readConditional(fields[2], new FgEquipmentScheduleConfigItemReader(this)),
               (GetDashboardQuery.AsMaskEquipmentReplacementScheduleConfigItem)reader.readConditional(fields[3], new MaskEquipmentScheduleConfigItemReader(this))
            );
         }
      }
   }

   public static final class EquipmentManagement {
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList()),
         ResponseField.forList("scheduleConfig", "scheduleConfig", null, false, Collections.emptyList())
      };
      public volatile String toStringCache;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public final boolean enabled;
      public final List<GetDashboardQuery.ScheduleConfig> scheduleConfig;

      /**
       * The List reference is kept as given and its element type is not checked here, so it rests
       * on the mapper. Changing the list after construction would alter equals and leave a
       * memoized hash stale.
       */
      public EquipmentManagement(String typename, List scheduleConfig, boolean enabled) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.enabled = enabled;
         Utils.checkNotNull(scheduleConfig, "scheduleConfig == null");
         this.scheduleConfig = scheduleConfig;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.EquipmentManagement) {
               GetDashboardQuery.EquipmentManagement that = (GetDashboardQuery.EquipmentManagement)other;
               // List.equals compares elements in order, so the same configs in a different order
               // are unequal. List.hashCode is order-dependent in the same way.
               return this.typename.equals(that.typename) && this.enabled == that.enabled && this.scheduleConfig.equals(that.scheduleConfig);
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode()) * 1000003 ^ this.scheduleConfig.hashCode();
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("EquipmentManagement{__typename=").append(this.typename).append(", enabled=").append(this.enabled).append(", scheduleConfig=");
            this.toStringCache = ToStringHelper.build(builder, this.scheduleConfig, "}");
         }

         return this.toStringCache;
      }

      public static final class EquipmentManagementMapper implements ResponseFieldMapper<GetDashboardQuery.EquipmentManagement> {
         /**
          * One ScheduleConfigMapper is created per EquipmentManagementMapper and kept for its
          * lifetime.
          */
         public final GetDashboardQuery.ScheduleConfig.ScheduleConfigMapper scheduleConfigFieldMapper = new GetDashboardQuery.ScheduleConfig.ScheduleConfigMapper();

         @Override
         public final GetDashboardQuery.EquipmentManagement map(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.EquipmentManagement.FIELDS;
            String typename = reader.readString(fields[0]);
            boolean enabled = reader.readBoolean(fields[1]);
            List scheduleConfig = reader.readList(fields[2], new ScheduleConfigListReader(this));
            // The constructor takes scheduleConfig before enabled, unlike the FIELDS order used
            // for reading.
            return new GetDashboardQuery.EquipmentManagement(typename, scheduleConfig, enabled);
         }
      }
   }

   public static final class DeviceControl {
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList()),
         ResponseField.forInt("version", "version", null, false, Collections.emptyList())
      };
      public volatile String toStringCache;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public final boolean enabled;
      public final int version;

      public DeviceControl(int version, boolean enabled, String typename) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.enabled = enabled;
         this.version = version;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.DeviceControl) {
               GetDashboardQuery.DeviceControl that = (GetDashboardQuery.DeviceControl)other;
               return this.typename.equals(that.typename) && this.enabled == that.enabled && this.version == that.version;
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // version is XORed in as its plain int value, with no trailing multiply after it.
            this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode()) * 1000003 ^ this.version;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("DeviceControl{__typename=").append(this.typename).append(", enabled=").append(this.enabled).append(", version=");
            this.toStringCache = ToStringHelper.appendLast(builder, this.version, "}");
         }

         return this.toStringCache;
      }

      public static final class DeviceControlMapper implements ResponseFieldMapper<GetDashboardQuery.DeviceControl> {
         public static GetDashboardQuery.DeviceControl read(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.DeviceControl.FIELDS;
            String typename = reader.readString(fields[0]);
            boolean enabled = reader.readBoolean(fields[1]);
            int version = reader.readInt(fields[2]);
            // The arguments run opposite to the read order: the constructor takes version first
            // and typename last.
            return new GetDashboardQuery.DeviceControl(version, enabled, typename);
         }

         @Override
         public final GetDashboardQuery.DeviceControl map(ResponseReader reader) {
            return read(reader);
         }
      }
   }

   public static final class Streaks {
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList())
      };
      public volatile String toStringCache;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public final boolean enabled;

      public Streaks(String typename, boolean enabled) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.enabled = enabled;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.Streaks) {
               GetDashboardQuery.Streaks that = (GetDashboardQuery.Streaks)other;
               return this.typename.equals(that.typename) && this.enabled == that.enabled;
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // With the same typename, the two Streaks states differ only in the final XOR: 1231
            // for enabled and 1237 for disabled.
            this.hashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode();
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("Streaks{__typename=").append(this.typename).append(", enabled=");
            this.toStringCache = ToStringHelper.appendLast(builder, this.enabled, "}");
         }

         return this.toStringCache;
      }

      public static final class StreaksMapper implements ResponseFieldMapper<GetDashboardQuery.Streaks> {
         @Override
         public final GetDashboardQuery.Streaks map(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.Streaks.FIELDS;
            String typename = reader.readString(fields[0]);
            boolean enabled = reader.readBoolean(fields[1]);
            return new GetDashboardQuery.Streaks(typename, enabled);
         }
      }
   }

   public static final class Dawn {
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList()),
         ResponseField.forBoolean("myTherapyNavigatorEnabled", "myTherapyNavigatorEnabled", null, false, Collections.emptyList()),
         ResponseField.forString("url", "url", null, true, Collections.emptyList())
      };
      public volatile String toStringCache;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public final boolean enabled;
      public final boolean myTherapyNavigatorEnabled;
      public final String url;

      public Dawn(String typename, boolean enabled, String url, boolean myTherapyNavigatorEnabled) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.enabled = enabled;
         this.myTherapyNavigatorEnabled = myTherapyNavigatorEnabled;
         this.url = url;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.Dawn) {
               GetDashboardQuery.Dawn that = (GetDashboardQuery.Dawn)other;
               if (this.typename.equals(that.typename) && this.enabled == that.enabled && this.myTherapyNavigatorEnabled == that.myTherapyNavigatorEnabled) {
                  return this.url == null ? that.url == null : this.url.equals(that.url);
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // h already carries the trailing * 1000003, so url's hash (0 when null) is XORed in
            // without another multiply. This matches how the last field is handled in every other
            // hash here.
            int h = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode()) * 1000003 ^ Boolean.valueOf(this.myTherapyNavigatorEnabled).hashCode()) * 1000003;
            int urlHash;
            if (this.url == null) {
               urlHash = 0;
            } else {
               urlHash = this.url.hashCode();
            }

            this.hashCode = h ^ urlHash;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("Dawn{__typename=").append(this.typename).append(", enabled=").append(this.enabled).append(", myTherapyNavigatorEnabled=").append(this.myTherapyNavigatorEnabled).append(", url=");
            this.toStringCache = ToStringHelper.appendLast(this.url, "}", builder);
         }

         return this.toStringCache;
      }

      public static final class DawnMapper implements ResponseFieldMapper<GetDashboardQuery.Dawn> {
         public static GetDashboardQuery.Dawn read(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.Dawn.FIELDS;
            String typename = reader.readString(fields[0]);
            boolean enabled = reader.readBoolean(fields[1]);
            boolean myTherapyNavigatorEnabled = reader.readBoolean(fields[2]);
            String url = reader.readString(fields[3]);
            // The constructor takes url before myTherapyNavigatorEnabled, unlike the FIELDS read
            // order. Both flags are boolean, so swapping these two arguments would still compile
            // and silently exchange the flags.
            return new GetDashboardQuery.Dawn(typename, enabled, url, myTherapyNavigatorEnabled);
         }

         @Override
         public final GetDashboardQuery.Dawn map(ResponseReader reader) {
            return read(reader);
         }
      }
   }

    /**
     * This is the selection for the MaskEquipmentReplacementScheduleConfigItem type condition in
     * scheduleConfig. Unlike the Fg variant, it also carries a cushionType that may be null.
     */
    public static final class AsMaskEquipmentReplacementScheduleConfigItem {
        /**
         * The mapper reads fields[0] to fields[5] by index, so FIELDS order is the read order.
         * Inserting or reordering an entry shifts every later read. The first name is the response
         * key and the second is the schema field. That is why "maskComponentType" is read from the
         * field aliased from componentType in the query text. cushionType is the only entry with a
         * true flag. It is also the only field the constructor leaves unchecked and that equals
         * and hashCode treat as possibly null.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("maskComponentType", "componentType", null, false, Collections.emptyList()), ResponseField.forString("cushionType", "cushionType", null, true, Collections.emptyList()), ResponseField.forInt("recommendedRecurrenceDays", "recommendedRecurrenceDays", null, false, Collections.emptyList()), ResponseField.forInt("minRecurrenceDays", "minRecurrenceDays", null, false, Collections.emptyList()), ResponseField.forInt("maxRecurrenceDays", "maxRecurrenceDays", null, false, Collections.emptyList())};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final CushionType cushionType;
        public final int maxRecurrenceDays;
        public final MaskComponentType maskComponentType;
        public final int minRecurrenceDays;
        public final int recommendedRecurrenceDays;
        public final String typename;

        public AsMaskEquipmentReplacementScheduleConfigItem(String typename, MaskComponentType maskComponentType, CushionType cushionType, int recommendedRecurrenceDays, int minRecurrenceDays, int maxRecurrenceDays) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(maskComponentType, "maskComponentType == null");
            this.maskComponentType = maskComponentType;
            this.cushionType = cushionType;
            this.recommendedRecurrenceDays = recommendedRecurrenceDays;
            this.minRecurrenceDays = minRecurrenceDays;
            this.maxRecurrenceDays = maxRecurrenceDays;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof AsMaskEquipmentReplacementScheduleConfigItem) {
                AsMaskEquipmentReplacementScheduleConfigItem other = (AsMaskEquipmentReplacementScheduleConfigItem) obj;
                // equals compares the same six fields that hashCode mixes. A field added to one
                // must be added to the other, or equal items could hash differently. typename and
                // maskComponentType are dereferenced without a null test.
                if (this.typename.equals(other.typename) && this.maskComponentType.equals(other.maskComponentType)) {
                    CushionType otherCushionType = other.cushionType;
                    CushionType ownCushionType = this.cushionType;
                    // cushionType is the one field compared null-safely. Two items with null
                    // cushionType and otherwise equal fields are equal.
                    if ((ownCushionType == null ? otherCushionType == null : ownCushionType.equals(otherCushionType)) && this.recommendedRecurrenceDays == other.recommendedRecurrenceDays && this.minRecurrenceDays == other.minRecurrenceDays && this.maxRecurrenceDays == other.maxRecurrenceDays) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash is computed at most once per race. Two threads may both see the flag as
            // false and both compute, but they store the same value because every input field is
            // final. $hashCode is written before $hashCodeMemoized, and both are volatile. A
            // thread that reads the flag as true therefore also sees the stored hash. Swapping the
            // two writes would let a reader return 0.
            if (!this.$hashCodeMemoized) {
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.maskComponentType.hashCode()) * 1000003;
                CushionType ownCushionType = this.cushionType;
                // A null cushionType mixes in as 0, keeping hashCode consistent with the null-safe
                // comparison in equals.
                this.$hashCode = ((((((hashCode ^ (ownCushionType == null ? 0 : ownCushionType.hashCode())) * 1000003) ^ this.recommendedRecurrenceDays) * 1000003) ^ this.minRecurrenceDays) * 1000003) ^ this.maxRecurrenceDays;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            // The text is built once and cached. Every field is final, so the cached text cannot
            // go stale. Two threads may both build it, producing equal strings.
            if (this.$toString == null) {
                StringBuilder m = new StringBuilder("AsMaskEquipmentReplacementScheduleConfigItem{__typename=");
                m.append(this.typename);
                m.append(", maskComponentType=");
                m.append(this.maskComponentType);
                m.append(", cushionType=");
                m.append(this.cushionType);
                m.append(", recommendedRecurrenceDays=");
                m.append(this.recommendedRecurrenceDays);
                m.append(", minRecurrenceDays=");
                m.append(this.minRecurrenceDays);
                m.append(", maxRecurrenceDays=");
                this.$toString = ToStringHelper.build(m, this.maxRecurrenceDays, "}");
            }
            return this.$toString;
        }

        /**
         * Reads one item from the reader. The static read can also be called without a mapper
         * instance.
         */
        public static final class AsMaskEquipmentReplacementScheduleConfigItemMapper implements ResponseFieldMapper<AsMaskEquipmentReplacementScheduleConfigItem> {
            public static AsMaskEquipmentReplacementScheduleConfigItem read(ResponseReader reader) {
                ResponseField[] fields = AsMaskEquipmentReplacementScheduleConfigItem.FIELDS;
                String typename = reader.readString(fields[0]);
                String maskComponentTypeName = reader.readString(fields[1]);
                // A missing name gives null here instead of calling safeValueOf. That null then
                // goes to the same constructor check as __typename, not to any default constant.
                MaskComponentType maskComponentType = maskComponentTypeName != null ? MaskComponentType.safeValueOf(maskComponentTypeName) : null;
                String cushionTypeName = reader.readString(fields[2]);
                CushionType cushionType = cushionTypeName != null ? CushionType.safeValueOf(cushionTypeName) : null;
                int recommendedRecurrenceDays = reader.readInt(fields[3]);
                int minRecurrenceDays = reader.readInt(fields[4]);
                int maxRecurrenceDays = reader.readInt(fields[5]);
                return new AsMaskEquipmentReplacementScheduleConfigItem(typename, maskComponentType, cushionType, recommendedRecurrenceDays, minRecurrenceDays, maxRecurrenceDays);
            }

            @Override
            public final AsMaskEquipmentReplacementScheduleConfigItem map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * This is the selection for the FgEquipmentReplacementScheduleConfigItem type condition. Its
     * componentType is read through the fgComponentType alias.
     */
    public static final class AsFgEquipmentReplacementScheduleConfigItem {
        /**
         * This array is read by index, so its order must stay typename, fgComponentType, then the
         * three day counts.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("fgComponentType", "componentType", null, false, Collections.emptyList()), ResponseField.forInt("recommendedRecurrenceDays", "recommendedRecurrenceDays", null, false, Collections.emptyList()), ResponseField.forInt("minRecurrenceDays", "minRecurrenceDays", null, false, Collections.emptyList()), ResponseField.forInt("maxRecurrenceDays", "maxRecurrenceDays", null, false, Collections.emptyList())};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final FgComponentType fgComponentType;
        public final int maxRecurrenceDays;
        public final int minRecurrenceDays;
        public final int recommendedRecurrenceDays;
        public final String typename;

        public AsFgEquipmentReplacementScheduleConfigItem(String typename, FgComponentType fgComponentType, int recommendedRecurrenceDays, int minRecurrenceDays, int maxRecurrenceDays) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fgComponentType, "fgComponentType == null");
            this.fgComponentType = fgComponentType;
            this.recommendedRecurrenceDays = recommendedRecurrenceDays;
            this.minRecurrenceDays = minRecurrenceDays;
            this.maxRecurrenceDays = maxRecurrenceDays;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof AsFgEquipmentReplacementScheduleConfigItem) {
                AsFgEquipmentReplacementScheduleConfigItem other = (AsFgEquipmentReplacementScheduleConfigItem) obj;
                // This compares the same five fields that hashCode mixes, in the same order. Keep
                // the two in step.
                if (!this.typename.equals(other.typename) || !this.fgComponentType.equals(other.fgComponentType) || this.recommendedRecurrenceDays != other.recommendedRecurrenceDays || this.minRecurrenceDays != other.minRecurrenceDays || this.maxRecurrenceDays != other.maxRecurrenceDays) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The memoization follows the same write order as the mask variant: the hash first,
            // then the flag.
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fgComponentType.hashCode()) * 1000003) ^ this.recommendedRecurrenceDays) * 1000003) ^ this.minRecurrenceDays) * 1000003) ^ this.maxRecurrenceDays;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder m = new StringBuilder("AsFgEquipmentReplacementScheduleConfigItem{__typename=");
                m.append(this.typename);
                m.append(", fgComponentType=");
                m.append(this.fgComponentType);
                m.append(", recommendedRecurrenceDays=");
                m.append(this.recommendedRecurrenceDays);
                m.append(", minRecurrenceDays=");
                m.append(this.minRecurrenceDays);
                m.append(", maxRecurrenceDays=");
                this.$toString = ToStringHelper.build(m, this.maxRecurrenceDays, "}");
            }
            return this.$toString;
        }

        public static final class AsFgEquipmentReplacementScheduleConfigItemMapper implements ResponseFieldMapper<AsFgEquipmentReplacementScheduleConfigItem> {
            public static AsFgEquipmentReplacementScheduleConfigItem read(ResponseReader reader) {
                ResponseField[] fields = AsFgEquipmentReplacementScheduleConfigItem.FIELDS;
                String typename = reader.readString(fields[0]);
                String fgComponentTypeName = reader.readString(fields[1]);
                // Java evaluates arguments left to right. The inlined reads therefore still run in
                // FIELDS order, 0 to 4.
                return new AsFgEquipmentReplacementScheduleConfigItem(typename, fgComponentTypeName != null ? FgComponentType.safeValueOf(fgComponentTypeName) : null, reader.readInt(fields[2]), reader.readInt(fields[3]), reader.readInt(fields[4]));
            }

            @Override
            public final AsFgEquipmentReplacementScheduleConfigItem map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * This is the selection for the ResupplyScheduleConfigItem type condition. It has no component
     * type, only the three day counts.
     */
    public static final class AsResupplyScheduleConfigItem {
        /**
         * This array is read by index, so its order must stay typename, then recommended, min and
         * max days.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("recommendedRecurrenceDays", "recommendedRecurrenceDays", null, false, Collections.emptyList()), ResponseField.forInt("minRecurrenceDays", "minRecurrenceDays", null, false, Collections.emptyList()), ResponseField.forInt("maxRecurrenceDays", "maxRecurrenceDays", null, false, Collections.emptyList())};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final int maxRecurrenceDays;
        public final int minRecurrenceDays;
        public final int recommendedRecurrenceDays;
        public final String typename;

        public AsResupplyScheduleConfigItem(String typename, int recommendedRecurrenceDays, int minRecurrenceDays, int maxRecurrenceDays) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.recommendedRecurrenceDays = recommendedRecurrenceDays;
            this.minRecurrenceDays = minRecurrenceDays;
            this.maxRecurrenceDays = maxRecurrenceDays;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof AsResupplyScheduleConfigItem) {
                AsResupplyScheduleConfigItem other = (AsResupplyScheduleConfigItem) obj;
                // This compares the same four fields that hashCode mixes. Keep the two in step.
                if (!this.typename.equals(other.typename) || this.recommendedRecurrenceDays != other.recommendedRecurrenceDays || this.minRecurrenceDays != other.minRecurrenceDays || this.maxRecurrenceDays != other.maxRecurrenceDays) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Write the hash before setting the flag, as in the other items.
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.recommendedRecurrenceDays) * 1000003) ^ this.minRecurrenceDays) * 1000003) ^ this.maxRecurrenceDays;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder m = new StringBuilder("AsResupplyScheduleConfigItem{__typename=");
                m.append(this.typename);
                m.append(", recommendedRecurrenceDays=");
                m.append(this.recommendedRecurrenceDays);
                m.append(", minRecurrenceDays=");
                m.append(this.minRecurrenceDays);
                m.append(", maxRecurrenceDays=");
                this.$toString = ToStringHelper.build(m, this.maxRecurrenceDays, "}");
            }
            return this.$toString;
        }

        public static final class AsResupplyScheduleConfigItemMapper implements ResponseFieldMapper<AsResupplyScheduleConfigItem> {
            public static AsResupplyScheduleConfigItem read(ResponseReader reader) {
                ResponseField[] fields = AsResupplyScheduleConfigItem.FIELDS;
                // Left-to-right argument evaluation keeps the reads in FIELDS order, 0 to 3.
                return new AsResupplyScheduleConfigItem(reader.readString(fields[0]), reader.readInt(fields[1]), reader.readInt(fields[2]), reader.readInt(fields[3]));
            }

            @Override
            public final AsResupplyScheduleConfigItem map(ResponseReader reader) {
                return read(reader);
            }
        }
    }

    /**
     * This is the root of the response. getPatientWrapper may be null, but getFeatureMetadata may
     * not.
     */
    public static final class Data implements Operation.Data {
        /**
         * Only getPatientWrapper has a true flag. The constructor checks only getFeatureMetadata.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList()), ResponseField.forObject("getFeatureMetadata", "getFeatureMetadata", null, false, Collections.emptyList())};
        public final FeatureMetadata getFeatureMetadata;
        public final GetPatientWrapper getPatientWrapper;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final FeatureMetadata.FeatureMetadataMapper featureMetadataFieldMapper;
            public final GetPatientWrapper.Mapper patientWrapperFieldMapper = new GetPatientWrapper.Mapper();

            public Mapper() {
                this.featureMetadataFieldMapper = new FeatureMetadata.FeatureMetadataMapper();
            }

            // Reads the response data
            @Override
            public final Data map(ResponseReader reader) {
                ResponseField[] fields = Data.FIELDS;
                // getPatientWrapper is read before getFeatureMetadata, matching FIELDS order.
                return new Data((GetPatientWrapper) reader.readObject(fields[0], new GetPatientWrapperReader(this)), (FeatureMetadata) reader.readObject(fields[1], new FeatureMetadataReader(this)));
            }
        }

        /**
         * getPatientWrapper may be null. This matches the true flag on its FIELDS entry and the
         * null handling in equals, hashCode and the writer. Only getFeatureMetadata goes through
         * the check.
         */
        public Data(GetPatientWrapper getPatientWrapper, FeatureMetadata getFeatureMetadata) {
            this.getPatientWrapper = getPatientWrapper;
            Utils.checkNotNull(getFeatureMetadata, "getFeatureMetadata == null");
            this.getFeatureMetadata = getFeatureMetadata;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                GetPatientWrapper patientWrapper = this.getPatientWrapper;
                // The wrapper is compared null-safely. getFeatureMetadata is compared directly,
                // relying on the constructor's check.
                if (patientWrapper != null ? patientWrapper.equals(data.getPatientWrapper) : data.getPatientWrapper == null) {
                    if (this.getFeatureMetadata.equals(data.getFeatureMetadata)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Write the hash before setting the flag, so a reader that sees the flag also sees the
            // value.
            if (!this.$hashCodeMemoized) {
                GetPatientWrapper patientWrapper = this.getPatientWrapper;
                // A null wrapper contributes 0. That gives (0 ^ 1000003) * 1000003 =
                // 1000006000009, which wraps in int to -721379959, and that result is then XORed
                // with the metadata hash. Overflow here is expected and harmless.
                this.$hashCode = (((patientWrapper == null ? 0 : patientWrapper.hashCode()) ^ 1000003) * 1000003) ^ this.getFeatureMetadata.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder m = new StringBuilder("Data{getPatientWrapper=");
                m.append(this.getPatientWrapper);
                m.append(", getFeatureMetadata=");
                m.append(this.getFeatureMetadata);
                m.append("}");
                this.$toString = m.toString();
            }
            return this.$toString;
        }

        // Writes the response data
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField[] fields = Data.FIELDS;
                    GetPatientWrapper getPatientWrapper = Data.this.getPatientWrapper;
                    // A null wrapper is passed as a null writer rather than skipped. fields[0] is
                    // therefore written on every call, and output follows FIELDS order.
                    GetPatientWrapperWriter getPatientWrapperWriter = getPatientWrapper != null ? new GetPatientWrapperWriter(getPatientWrapper) : null;
                    ResponseWriter responseWriter = (ResponseWriter) writer;
                    responseWriter.writeObject(fields[0], getPatientWrapperWriter);
                    FeatureMetadata featureMetadata = Data.this.getFeatureMetadata;
                    // This is written second, following FIELDS order. It is not null-tested
                    // because the constructor passed it through its check.
                    responseWriter.writeObject(fields[1], new FeatureMetadataWriter(featureMetadata));
                }
            };
        }
    }

    /**
     * These are the query variables. Each one is held both as a field and in valueMap, and both
     * are set once in the constructor.
     */
    public static final class Data2 extends Operation.Variables {
        public final String endMonth;
        public final String lastEvaluatedSleepRecordKey;
        public final String startMonth;
        /**
         * This map holds the same three values as the fields, in insertion order. valueMap() therefore
         * lists startMonth, endMonth and lastEvaluatedSleepRecordKey in that order. transient
         * keeps it out of Java serialization.
         */
        public final transient LinkedHashMap valueMap;

        public Data2(String startMonth, String endMonth, String lastEvaluatedSleepRecordKey) {
            this.valueMap = new LinkedHashMap<>();
            this.startMonth = startMonth;
            this.endMonth = endMonth;
            this.lastEvaluatedSleepRecordKey = lastEvaluatedSleepRecordKey;
            // A null argument is still stored under its key, so valueMap() always has three entries.
            this.valueMap.put("startMonth", startMonth);
            this.valueMap.put("endMonth", endMonth);
            this.valueMap.put("lastEvaluatedSleepRecordKey", lastEvaluatedSleepRecordKey);
        }

        // Writes the variables
        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    Data2 data2 = Data2.this;
                    // These names must match the $ variables in the query text. The order is the
                    // same as in valueMap.
                    writer.writeString("startMonth", data2.startMonth);
                    writer.writeString("endMonth", data2.endMonth);
                    writer.writeString("lastEvaluatedSleepRecordKey", data2.lastEvaluatedSleepRecordKey);
                }
            };
        }

        // Variables by name
        @Override
        public final Map<String, Object> valueMap() {
            // This is a read-only view over valueMap, not a copy. Calling put or remove on the
            // result throws UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class IconRemoteImageAssetReader implements ResponseReader.ConditionalTypeReader<AsRemoteImageAsset1> {
        final Icon1.Mapper mapper;

        IconRemoteImageAssetReader(Icon1.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsRemoteImageAsset1 read(String conditionalType, ResponseReader reader) {
            return mapper.remoteImageAssetMapper.map(reader);
        }
    }

    static final class IconLocalImageAssetReader implements ResponseReader.ConditionalTypeReader<AsLocalImageAsset1> {
        final Icon1.Mapper mapper;

        IconLocalImageAssetReader(Icon1.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsLocalImageAsset1 read(String conditionalType, ResponseReader reader) {
            return mapper.localImageAssetMapper.map(reader);
        }
    }

    static final class ActionWithFragmentsFragmentsReader implements ResponseReader.ConditionalTypeReader<Action1.Fragments> {
        final Action1.Mapper mapper;

        ActionWithFragmentsFragmentsReader(Action1.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action1.Fragments read(String conditionalType, ResponseReader reader) {
            return new Action1.Fragments(mapper.fragmentsFactory.actionFieldsMapper.map(reader));
        }
    }

    static final class TopRightButtonActionReader implements ResponseReader.ObjectReader<Action1> {
        final TopRightButton.Mapper mapper;

        TopRightButtonActionReader(TopRightButton.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action1 read(ResponseReader reader) {
            return mapper.actionMapper.map(reader);
        }
    }

    static final class TopRightButtonIconReader implements ResponseReader.ObjectReader<Icon1> {
        final TopRightButton.Mapper mapper;

        TopRightButtonIconReader(TopRightButton.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Icon1 read(ResponseReader reader) {
            return mapper.iconMapper.map(reader);
        }
    }

    static final class ActionFragmentsReader implements ResponseReader.ConditionalTypeReader<Action.Fragments> {
        final Action.ActionMapper mapper;

        ActionFragmentsReader(Action.ActionMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action.Fragments read(String conditionalType, ResponseReader reader) {
            return new Action.Fragments(mapper.fragmentsFactory.actionFieldsMapper.map(reader));
        }
    }

    static final class BottomButtonActionReader implements ResponseReader.ObjectReader<Action> {
        final BottomButton.Mapper mapper;

        BottomButtonActionReader(BottomButton.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action read(ResponseReader reader) {
            return mapper.actionMapper.map(reader);
        }
    }

    static final class IconCardActionFragmentsReader implements ResponseReader.ConditionalTypeReader<IconCardAction.Fragments> {
        final IconCardAction.Mapper mapper;

        IconCardActionFragmentsReader(IconCardAction.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public IconCardAction.Fragments read(String conditionalType, ResponseReader reader) {
            return new IconCardAction.Fragments(mapper.fragmentsFactory.actionFieldsMapper.map(reader));
        }
    }

    static final class SecondaryButtonActionReader implements ResponseReader.ObjectReader<Action3> {
        final SecondaryButton.SecondaryButtonMapper mapper;

        SecondaryButtonActionReader(SecondaryButton.SecondaryButtonMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action3 read(ResponseReader reader) {
            return mapper.actionFieldMapper.map(reader);
        }
    }

    static final class PrimaryActionFragmentsReader implements ResponseReader.ConditionalTypeReader<Action2.Fragments> {
        final Action2.PrimaryActionMapper mapper;

        PrimaryActionFragmentsReader(Action2.PrimaryActionMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action2.Fragments read(String conditionalType, ResponseReader reader) {
            return new Action2.Fragments(mapper.actionFieldsFieldMapper.actionFieldsFieldMapper.map(reader));
        }
    }

    static final class PrimaryButtonActionReader implements ResponseReader.ObjectReader<Action2> {
        final PrimaryButton.PrimaryButtonMapper mapper;

        PrimaryButtonActionReader(PrimaryButton.PrimaryButtonMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action2 read(ResponseReader reader) {
            return mapper.actionFieldMapper.map(reader);
        }
    }

    static final class AsRemoteImageAssetReader implements ResponseReader.ConditionalTypeReader<AsRemoteImageAsset2> {
        final ImageAsset.ImageAssetMapper mapper;

        AsRemoteImageAssetReader(ImageAsset.ImageAssetMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsRemoteImageAsset2 read(String conditionalType, ResponseReader reader) {
            return mapper.asRemoteImageAssetFieldMapper.map(reader);
        }
    }

    static final class AsLocalImageAssetReader implements ResponseReader.ConditionalTypeReader<AsLocalImageAsset2> {
        final ImageAsset.ImageAssetMapper mapper;

        AsLocalImageAssetReader(ImageAsset.ImageAssetMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsLocalImageAsset2 read(String conditionalType, ResponseReader reader) {
            return mapper.asLocalImageAssetFieldMapper.map(reader);
        }
    }

    static final class ImageAssetReader implements ResponseReader.ObjectReader<ImageAsset> {
        final AsImageWithContentCard.AsImageWithContentCardMapper mapper;

        ImageAssetReader(AsImageWithContentCard.AsImageWithContentCardMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ImageAsset read(ResponseReader reader) {
            return mapper.imageAssetFieldMapper.map(reader);
        }
    }

    static final class PrimaryButtonReader implements ResponseReader.ObjectReader<PrimaryButton> {
        final AsImageWithContentCard.AsImageWithContentCardMapper mapper;

        PrimaryButtonReader(AsImageWithContentCard.AsImageWithContentCardMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public PrimaryButton read(ResponseReader reader) {
            return mapper.primaryButtonFieldMapper.map(reader);
        }
    }

    static final class SecondaryButtonReader implements ResponseReader.ObjectReader<SecondaryButton> {
        final AsImageWithContentCard.AsImageWithContentCardMapper mapper;

        SecondaryButtonReader(AsImageWithContentCard.AsImageWithContentCardMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public SecondaryButton read(ResponseReader reader) {
            return mapper.secondaryButtonFieldMapper.map(reader);
        }
    }

    static final class Action3FragmentsReader implements ResponseReader.ConditionalTypeReader<Action3.Fragments> {
        final Action3.Mapper mapper;

        Action3FragmentsReader(Action3.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action3.Fragments read(String conditionalType, ResponseReader reader) {
            return new Action3.Fragments(mapper.fragmentsMapper.actionFieldsMapper.map(reader));
        }
    }

    static final class Action5FragmentsReader implements ResponseReader.ConditionalTypeReader<Action5.Fragments> {
        final Action5.Mapper mapper;

        Action5FragmentsReader(Action5.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action5.Fragments read(String conditionalType, ResponseReader reader) {
            return new Action5.Fragments(mapper.fragmentsMapper.actionFieldsMapper.map(reader));
        }
    }

    static final class SecondaryButton1ActionReader implements ResponseReader.ObjectReader<Action5> {
        final SecondaryButton1.Mapper mapper;

        SecondaryButton1ActionReader(SecondaryButton1.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action5 read(ResponseReader reader) {
            return mapper.actionMapper.map(reader);
        }
    }

    static final class Action4FragmentsReader implements ResponseReader.ConditionalTypeReader<Action4.Fragments> {
        final Action4.Mapper mapper;

        Action4FragmentsReader(Action4.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action4.Fragments read(String conditionalType, ResponseReader reader) {
            return new Action4.Fragments(mapper.fragmentsMapper.actionFieldsMapper.map(reader));
        }
    }

    static final class PrimaryButton1ActionReader implements ResponseReader.ObjectReader<Action4> {
        final PrimaryButton1.Mapper mapper;

        PrimaryButton1ActionReader(PrimaryButton1.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action4 read(ResponseReader reader) {
            return mapper.actionMapper.map(reader);
        }
    }

    static final class AsGradientCardPrimaryButtonReader implements ResponseReader.ObjectReader<PrimaryButton1> {
        final AsGradientCard.Mapper mapper;

        AsGradientCardPrimaryButtonReader(AsGradientCard.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public PrimaryButton1 read(ResponseReader reader) {
            return mapper.primaryButtonMapper.map(reader);
        }
    }

    static final class AsGradientCardSecondaryButtonReader implements ResponseReader.ObjectReader<SecondaryButton1> {
        final AsGradientCard.Mapper mapper;

        AsGradientCardSecondaryButtonReader(AsGradientCard.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public SecondaryButton1 read(ResponseReader reader) {
            return mapper.secondaryButtonMapper.map(reader);
        }
    }

    static final class AsGradientCardTopRightButtonReader implements ResponseReader.ObjectReader<TopRightButton1> {
        final AsGradientCard.Mapper mapper;

        AsGradientCardTopRightButtonReader(AsGradientCard.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public TopRightButton1 read(ResponseReader reader) {
            return mapper.topRightButtonMapper.map(reader);
        }
    }

    static final class DashboardProgressIconReader implements ResponseReader.ObjectReader<ProgressIcon> {
        final AsProgressCard.Mapper mapper;

        DashboardProgressIconReader(AsProgressCard.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ProgressIcon read(ResponseReader reader) {
            return mapper.progressIconFieldMapper.map(reader);
        }
    }

    static final class DashboardProgressBarReader implements ResponseReader.ObjectReader<ProgressBar> {
        final AsProgressCard.Mapper mapper;

        DashboardProgressBarReader(AsProgressCard.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ProgressBar read(ResponseReader reader) {
            return mapper.progressBarFieldMapper.map(reader);
        }
    }

    static final class DashboardRemoteImageAssetReader implements ResponseReader.ConditionalTypeReader<AsRemoteImageAsset3> {
        final Icon2.Mapper mapper;

        DashboardRemoteImageAssetReader(Icon2.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsRemoteImageAsset3 read(String conditionalType, ResponseReader reader) {
            return mapper.asRemoteImageAssetFieldMapper.map(reader);
        }
    }

    static final class DashboardLocalImageAssetReader implements ResponseReader.ConditionalTypeReader<AsLocalImageAsset3> {
        final Icon2.Mapper mapper;

        DashboardLocalImageAssetReader(Icon2.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsLocalImageAsset3 read(String conditionalType, ResponseReader reader) {
            return mapper.asLocalImageAssetFieldMapper.map(reader);
        }
    }

    static final class DashboardActionFragmentsReader implements ResponseReader.ConditionalTypeReader<Action6.Fragments> {
        final Action6.Action5Mapper mapper;

        DashboardActionFragmentsReader(Action6.Action5Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action6.Fragments read(String conditionalType, ResponseReader reader) {
            return new Action6.Fragments(mapper.fragmentsFieldMapper.actionFieldsMapper.map(reader));
        }
    }

    static final class DashboardButtonActionReader implements ResponseReader.ObjectReader<Action6> {
        final TopRightButton1.Mapper mapper;

        DashboardButtonActionReader(TopRightButton1.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action6 read(ResponseReader reader) {
            return mapper.action5FieldMapper.map(reader);
        }
    }

    static final class DashboardButtonIconReader implements ResponseReader.ObjectReader<Icon2> {
        final TopRightButton1.Mapper mapper;

        DashboardButtonIconReader(TopRightButton1.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Icon2 read(ResponseReader reader) {
            return mapper.iconFieldMapper.map(reader);
        }
    }

    static final class Action7FragmentsReader implements ResponseReader.ConditionalTypeReader<Action7.Fragments> {
        final Action7.ActionMapper mapper;

        Action7FragmentsReader(Action7.ActionMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action7.Fragments read(String conditionalType, ResponseReader reader) {
            return new Action7.Fragments(mapper.fragmentsFieldMapper.actionFieldsFieldMapper.map(reader));
        }
    }

    static final class TitleCardButtonActionReader implements ResponseReader.ObjectReader<Action7> {
        final TitleCardButton.TitleCardButtonMapper mapper;

        TitleCardButtonActionReader(TitleCardButton.TitleCardButtonMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Action7 read(ResponseReader reader) {
            return mapper.actionFieldMapper.map(reader);
        }
    }

    static final class AsTitleCardButtonReader implements ResponseReader.ObjectReader<TitleCardButton> {
        final AsTitleCard.AsTitleCardMapper mapper;

        AsTitleCardButtonReader(AsTitleCard.AsTitleCardMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public TitleCardButton read(ResponseReader reader) {
            return mapper.titleCardButtonFieldMapper.map(reader);
        }
    }

    static final class SegmentListReader implements ResponseReader.ListReader<Segment> {
        final AsDiscreteProgressBar.AsDiscreteProgressBarMapper mapper;

        SegmentListReader(AsDiscreteProgressBar.AsDiscreteProgressBarMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Segment read(ResponseReader.ListItemReader item) {
            return item.readObject(reader -> mapper.segmentFieldMapper.map(reader));
        }
    }

    static final class DiscreteProgressBarReader implements ResponseReader.ConditionalTypeReader<AsDiscreteProgressBar> {
        final ProgressBar.ProgressBarMapper mapper;

        DiscreteProgressBarReader(ProgressBar.ProgressBarMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsDiscreteProgressBar read(String conditionalType, ResponseReader reader) {
            return mapper.asDiscreteProgressBarFieldMapper.map(reader);
        }
    }

    static final class RemoteImageAssetReader implements ResponseReader.ConditionalTypeReader<AsRemoteImageAsset4> {
        final ProgressIcon.ProgressIconMapper mapper;

        RemoteImageAssetReader(ProgressIcon.ProgressIconMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsRemoteImageAsset4 read(String conditionalType, ResponseReader reader) {
            return mapper.asRemoteImageAssetFieldMapper.map(reader);
        }
    }

    static final class SleepRecordItemsReader implements ResponseReader.ListReader<Item> {
        final SleepRecords.SleepRecordsMapper mapper;

        SleepRecordItemsReader(SleepRecords.SleepRecordsMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Item read(ResponseReader.ListItemReader item) {
            return item.readObject(reader -> mapper.itemFieldMapper.map(reader));
        }
    }

    static final class NotificationAchievementReader implements ResponseReader.ObjectReader<Achievement> {
        final Notification2.NotificationMapper mapper;

        NotificationAchievementReader(Notification2.NotificationMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Achievement read(ResponseReader reader) {
            return mapper.achievementFieldMapper.map(reader);
        }
    }

    static final class DawnReader implements ResponseReader.ObjectReader<Dawn> {
        final FeatureMetadata.FeatureMetadataMapper mapper;

        DawnReader(FeatureMetadata.FeatureMetadataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Dawn read(ResponseReader reader) {
            return mapper.dawnFieldMapper.map(reader);
        }
    }

    static final class StreaksReader implements ResponseReader.ObjectReader<Streaks> {
        final FeatureMetadata.FeatureMetadataMapper mapper;

        StreaksReader(FeatureMetadata.FeatureMetadataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Streaks read(ResponseReader reader) {
            return mapper.streaksFieldMapper.map(reader);
        }
    }

    static final class DeviceControlReader implements ResponseReader.ObjectReader<DeviceControl> {
        final FeatureMetadata.FeatureMetadataMapper mapper;

        DeviceControlReader(FeatureMetadata.FeatureMetadataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public DeviceControl read(ResponseReader reader) {
            return mapper.deviceControlFieldMapper.map(reader);
        }
    }

    static final class EquipmentManagementReader implements ResponseReader.ObjectReader<EquipmentManagement> {
        final FeatureMetadata.FeatureMetadataMapper mapper;

        EquipmentManagementReader(FeatureMetadata.FeatureMetadataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public EquipmentManagement read(ResponseReader reader) {
            return mapper.equipmentManagementFieldMapper.map(reader);
        }
    }

    static final class ResupplyScheduleConfigItemReader implements ResponseReader.ConditionalTypeReader<AsResupplyScheduleConfigItem> {
        final ScheduleConfig.ScheduleConfigMapper mapper;

        ResupplyScheduleConfigItemReader(ScheduleConfig.ScheduleConfigMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsResupplyScheduleConfigItem read(String conditionalType, ResponseReader reader) {
            return mapper.asResupplyScheduleConfigItemFieldMapper.map(reader);
        }
    }

    static final class FgEquipmentScheduleConfigItemReader implements ResponseReader.ConditionalTypeReader<AsFgEquipmentReplacementScheduleConfigItem> {
        final ScheduleConfig.ScheduleConfigMapper mapper;

        FgEquipmentScheduleConfigItemReader(ScheduleConfig.ScheduleConfigMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsFgEquipmentReplacementScheduleConfigItem read(String conditionalType, ResponseReader reader) {
            return mapper.asFgEquipmentReplacementScheduleConfigItemFieldMapper.map(reader);
        }
    }

    static final class MaskEquipmentScheduleConfigItemReader implements ResponseReader.ConditionalTypeReader<AsMaskEquipmentReplacementScheduleConfigItem> {
        final ScheduleConfig.ScheduleConfigMapper mapper;

        MaskEquipmentScheduleConfigItemReader(ScheduleConfig.ScheduleConfigMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsMaskEquipmentReplacementScheduleConfigItem read(String conditionalType, ResponseReader reader) {
            return mapper.asMaskEquipmentReplacementScheduleConfigItemFieldMapper.map(reader);
        }
    }

    static final class ScheduleConfigListReader implements ResponseReader.ListReader<ScheduleConfig> {
        final EquipmentManagement.EquipmentManagementMapper mapper;

        ScheduleConfigListReader(EquipmentManagement.EquipmentManagementMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ScheduleConfig read(ResponseReader.ListItemReader item) {
            return item.readObject(reader -> mapper.scheduleConfigFieldMapper.map(reader));
        }
    }

    static final class GetPatientWrapperReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        final Data.Mapper mapper;

        GetPatientWrapperReader(Data.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            return mapper.patientWrapperFieldMapper.map(reader);
        }
    }

    static final class FeatureMetadataReader implements ResponseReader.ObjectReader<FeatureMetadata> {
        final Data.Mapper mapper;

        FeatureMetadataReader(Data.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public FeatureMetadata read(ResponseReader reader) {
            return mapper.featureMetadataFieldMapper.map(reader);
        }
    }

    static final class GetPatientWrapperWriter extends FieldMarshaller {
        GetPatientWrapperWriter(Object value) {
            super(value);
        }
    }

    static final class FeatureMetadataWriter extends FieldMarshaller {
        FeatureMetadataWriter(Object value) {
            super(value);
        }
    }
}
