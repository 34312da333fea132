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
            public final GetPatientWrapper.GetPatientWrapperMapper patientWrapperFieldMapper = new GetPatientWrapper.GetPatientWrapperMapper();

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
         * This map holds the same three values as the fields, in insertion order. b() therefore
         * lists startMonth, endMonth and lastEvaluatedSleepRecordKey in that order. transient
         * keeps it out of Java serialization.
         */
        public final transient LinkedHashMap valueMap;

        public Data2(String startMonth, String endMonth, String lastEvaluatedSleepRecordKey) {
            this.valueMap = new LinkedHashMap<>();
            this.startMonth = startMonth;
            this.endMonth = endMonth;
            this.lastEvaluatedSleepRecordKey = lastEvaluatedSleepRecordKey;
            // A null argument is still stored under its key, so b() always has three entries.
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
}
