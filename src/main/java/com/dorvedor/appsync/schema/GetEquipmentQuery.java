/*
 * Defines the GetEquipment GraphQL query for the Apollo AppSync client: its text, name and id,
 * plus a tree of immutable response classes that parsing builds from a ResponseReader. Parsing
 * starts at responseFieldMapper(). Its DataMapper reads the two root objects and passes each
 * nested object or list to a small reader class near the end of the file. That reader calls back
 * into the child mapper held by its parent mapper. Each response class pairs a static FIELDS table
 * with a mapper that reads entries by index, so table order, mapper reads and constructor checks
 * must change together.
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
import com.dorvedor.appsync.schema.type.CushionType;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.DeviceFamily;
import com.dorvedor.appsync.schema.type.DeviceSeries;
import com.dorvedor.appsync.schema.type.DeviceSubtype;
import com.dorvedor.appsync.schema.type.FgComponentType;
import com.dorvedor.appsync.schema.type.MaskComponentType;
import com.dorvedor.appsync.schema.type.MaskManufacturer;
import com.dorvedor.appsync.schema.type.NotificationAction;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


/**
 * Holds no instance state: every accessor returns a constant, a literal or a freshly built mapper,
 * so repeated calls on one instance give the same results and never share parsing state between
 * them.
 */
public final class GetEquipmentQuery implements Query {
    /**
     * One shared anonymous OperationName; name() further down returns this same instance, so
     * callers comparing operation names by identity or by equals both see a single object for
     * every GetEquipmentQuery.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            // This literal is the same word that follows "query" at the start of the document text
            // returned by queryDocument(); a rename should touch both so the two names keep
            // agreeing.
            return "GetEquipment";
        }
    };

    // Operation id of this query.
    @Override
    public final String operationId() {
        // Returned as a fixed literal; nothing in this class derives it from queryDocument(), so
        // editing the query text leaves this value unchanged unless it is edited by hand at the
        // same time.
        return "2b81ae71abe39453919221d1a145dc26222d7f1c9dc0a21b8e20073a851586f8";
    }

    // Mapper that reads the response into Data.
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper is built on every call, and its final fields build the whole tree of
        // child mappers at once, so two parses started from separate calls never share mapper
        // objects.
        return new Data.DataMapper();
    }

    // GraphQL document sent to the server.
    @Override
    public final String queryDocument() {
        // Aliases in this text must match the response names in the FIELDS tables: components
        // becomes fgComponents or maskComponents, replacementInfo becomes
        // fgComponentReplacementInfo or maskComponentReplacementInfo, and componentType inside two
        // fragments becomes fgComponentType or maskComponentType. Every selection set asks for
        // __typename, which each mapper reads first and each constructor requires. The three
        // inline fragments under scheduleConfig line up with the three conditional entries in
        // ScheduleConfig.FIELDS.
        return "query GetEquipment {\n" +
                "  getPatientWrapper {\n" +
                "    __typename\n" +
                "    resupplyInfo {\n" +
                "      __typename\n" +
                "      dueDate\n" +
                "      totalDays\n" +
                "      hmeInfo {\n" +
                "        __typename\n" +
                "        name\n" +
                "        phoneNumber\n" +
                "        email\n" +
                "        websiteUrl\n" +
                "        imageUrl\n" +
                "      }\n" +
                "    }\n" +
                "    fgDevices {\n" +
                "      __typename\n" +
                "      serialNumber\n" +
                "      deviceSeries\n" +
                "      deviceFamily\n" +
                "      localizedName\n" +
                "      lastSleepDataReportTime\n" +
                "      imageUrl\n" +
                "      deviceSubtype\n" +
                "      fgComponents: components {\n" +
                "        __typename\n" +
                "        componentType\n" +
                "        imageUrl\n" +
                "        localizedName\n" +
                "        fgComponentReplacementInfo: replacementInfo {\n" +
                "          __typename\n" +
                "          dueDate\n" +
                "          totalDays\n" +
                "          remainingDays\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    masks {\n" +
                "      __typename\n" +
                "      manufacturer\n" +
                "      maskManufacturerName\n" +
                "      maskCode\n" +
                "      localizedName\n" +
                "      imageUrl\n" +
                "      cushionType\n" +
                "      maskComponents: components {\n" +
                "        __typename\n" +
                "        componentType\n" +
                "        imageUrl\n" +
                "        localizedName\n" +
                "        maskComponentReplacementInfo: replacementInfo {\n" +
                "          __typename\n" +
                "          dueDate\n" +
                "          totalDays\n" +
                "          remainingDays\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    notifications {\n" +
                "      __typename\n" +
                "      id\n" +
                "      action\n" +
                "      title\n" +
                "      description\n" +
                "      positiveButtonTitle\n" +
                "      negativeButtonTitle\n" +
                "      url\n" +
                "      imageUrl\n" +
                "    }\n" +
                "  }\n" +
                "  getFeatureMetadata {\n" +
                "    __typename\n" +
                "    dawn {\n" +
                "      __typename\n" +
                "      enabled\n" +
                "      myTherapyNavigatorEnabled\n" +
                "      url\n" +
                "    }\n" +
                "    streaks {\n" +
                "      __typename\n" +
                "      enabled\n" +
                "    }\n" +
                "    deviceControl {\n" +
                "      __typename\n" +
                "      enabled\n" +
                "      version\n" +
                "    }\n" +
                "    equipmentManagement {\n" +
                "      __typename\n" +
                "      enabled\n" +
                "      scheduleConfig {\n" +
                "        __typename\n" +
                "        ... on ResupplyScheduleConfigItem {\n" +
                "          recommendedRecurrenceDays\n" +
                "          minRecurrenceDays\n" +
                "          maxRecurrenceDays\n" +
                "        }\n" +
                "        ... on FgEquipmentReplacementScheduleConfigItem {\n" +
                "          fgComponentType: componentType\n" +
                "          recommendedRecurrenceDays\n" +
                "          minRecurrenceDays\n" +
                "          maxRecurrenceDays\n" +
                "        }\n" +
                "        ... on MaskEquipmentReplacementScheduleConfigItem {\n" +
                "          maskComponentType: componentType\n" +
                "          cushionType\n" +
                "          recommendedRecurrenceDays\n" +
                "          minRecurrenceDays\n" +
                "          maxRecurrenceDays\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}";
    }

    // Wraps the parsed operation data.
    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast succeeds for objects built by DataMapper; any other Operation.Data
        // implementation passed in ends in a ClassCastException rather than being wrapped.
        return (Data) data;
    }

    // This query takes no variables.
    @Override
    public final Operation.Variables variables() {
        // The shared empty-variables constant fits the document text, which declares no
        // $variables, so the operation takes no arguments of any kind.
        return Operation.EMPTY_VARIABLES;
    }

    /**
     * Returns the shared constant rather than a new object, so name().name() always gives
     * "GetEquipment".
     */
    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * One element of getPatientWrapper.fgDevices. Its component list is read through
     * GetEquipmentFgComponentListReader, which reaches back into this class's Mapper for the
     * single FgComponent mapper used for every item.
     */
    public static final class FgDevice {
        /**
         * Index order is the read order in Mapper.map, from __typename at 0 to the aliased
         * component list at 8. The fourth argument of each factory marks a field optional;
         * deviceSeries, deviceFamily and lastSleepDataReportTime are optional here, and they are
         * exactly the arguments the constructor leaves unchecked.
         */
        public static final ResponseField[] FIELDS = new ResponseField[9];

        static {
            // In each factory call the first string is the response key looked up in the result
            // and the second is the schema field name; they differ only where the query text uses
            // an alias.
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forString("serialNumber", "serialNumber", null, false, Collections.emptyList());
            // deviceSeries is declared as a plain string entry; the conversion to the DeviceSeries
            // enum happens in Mapper.map after the string is read, not in this descriptor.
            FIELDS[2] = ResponseField.forString("deviceSeries", "deviceSeries", null, true, Collections.emptyList());
            FIELDS[3] = ResponseField.forString("deviceFamily", "deviceFamily", null, true, Collections.emptyList());
            FIELDS[4] = ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList());
            // A custom scalar entry: the reader resolves the value through whatever adapter is
            // registered for CustomType.AWSDATETIME, and the mapper then casts it to String, so
            // that adapter has to produce a String.
            FIELDS[5] = ResponseField.forCustomType("lastSleepDataReportTime", "lastSleepDataReportTime", null, true, CustomType.AWSDATETIME, Collections.emptyList());
            FIELDS[6] = ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList());
            FIELDS[7] = ResponseField.forString("deviceSubtype", "deviceSubtype", null, false, Collections.emptyList());
            // The response key fgComponents differs from the schema name components, matching the
            // alias written in the document text; the reader looks values up by the first
            // argument, so the two spellings must stay in step.
            FIELDS[8] = ResponseField.forList("fgComponents", "components", null, false, Collections.emptyList());
        }

        /**
         * All data fields are final and assigned once in the constructor, which is what lets the
         * cached hash and string below stay valid for the whole life of the object.
         */
        public final DeviceFamily deviceFamily;
        public final DeviceSeries deviceSeries;
        public final DeviceSubtype deviceSubtype;
        public final List<FgComponent> fgComponents;
        public final String imageUrl;
        public final String lastSleepDataReportTime;
        public final String localizedName;
        public final String serialNumber;
        public final String typename;
        /**
         * hashCode and hashCodeHasBeenComputed form a lazy cache. Both are volatile and the value
         * is stored before the flag, so a thread that sees the flag set also sees the stored hash.
         */
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        /**
         * Stays null until the first toString() call; later calls return this same String without
         * rebuilding it.
         */
        public volatile String toStringResult;

        /**
         * Parameter order follows FIELDS order, which is also the order Mapper.map passes values.
         * Utils.checkNotNull throws a NullPointerException with the given message, so a response
         * lacking serialNumber, localizedName, imageUrl, deviceSubtype or the component list fails
         * here rather than yielding a partly filled object.
         */
        public FgDevice(String typename, String serialNumber, DeviceSeries deviceSeries, DeviceFamily deviceFamily, String localizedName, String lastSleepDataReportTime, String imageUrl, DeviceSubtype deviceSubtype, List<FgComponent> fgComponents) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(serialNumber, "serialNumber == null");
            this.serialNumber = serialNumber;
            this.deviceSeries = deviceSeries;
            this.deviceFamily = deviceFamily;
            Utils.checkNotNull(localizedName, "localizedName == null");
            this.localizedName = localizedName;
            this.lastSleepDataReportTime = lastSleepDataReportTime;
            Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            // The mapper passes null for deviceSubtype when the raw string is absent, so that case
            // ends here with the message "deviceSubtype == null".
            Utils.checkNotNull(deviceSubtype, "deviceSubtype == null");
            this.deviceSubtype = deviceSubtype;
            Utils.checkNotNull(fgComponents, "fgComponents == null");
            this.fgComponents = fgComponents;
        }

        @Override
        public final String toString() {
            // Two threads calling at once can both build the string; the results are equal and
            // whichever write lands last is kept, so the null check only saves repeated work.
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                // Labels use the GraphQL key __typename instead of the Java field name typename,
                // so logged output reads like the response keys.
                sb.append("FgDevice{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("serialNumber=");
                sb.append(this.serialNumber);
                sb.append(", ");
                sb.append("deviceSeries=");
                sb.append(this.deviceSeries);
                sb.append(", ");
                sb.append("deviceFamily=");
                sb.append(this.deviceFamily);
                sb.append(", ");
                sb.append("localizedName=");
                sb.append(this.localizedName);
                sb.append(", ");
                sb.append("lastSleepDataReportTime=");
                sb.append(this.lastSleepDataReportTime);
                sb.append(", ");
                sb.append("imageUrl=");
                sb.append(this.imageUrl);
                sb.append(", ");
                sb.append("deviceSubtype=");
                sb.append(this.deviceSubtype);
                sb.append(", ");
                sb.append("fgComponents=");
                sb.append(this.fgComponents);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            // equal starts false and only turns true when every field matches; the identity and
            // type checks above it return early.
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without reaching any
            // field comparison.
            if (!(obj instanceof FgDevice)) {
                return false;
            }
            FgDevice fgDevice = (FgDevice) obj;
            // Required fields are compared directly because the constructor has already rejected
            // null for them. The optional deviceSeries, deviceFamily and lastSleepDataReportTime
            // use a null-aware test where two nulls count as equal. fgComponents uses List.equals,
            // which compares element by element in order, so the same components in another order
            // are unequal.
            if (this.typename.equals(fgDevice.typename) && this.serialNumber.equals(fgDevice.serialNumber)
                    && (this.deviceSeries == null ? fgDevice.deviceSeries == null : this.deviceSeries.equals(fgDevice.deviceSeries))
                    && (this.deviceFamily == null ? fgDevice.deviceFamily == null : this.deviceFamily.equals(fgDevice.deviceFamily))
                    && this.localizedName.equals(fgDevice.localizedName)
                    && (this.lastSleepDataReportTime == null ? fgDevice.lastSleepDataReportTime == null : this.lastSleepDataReportTime.equals(fgDevice.lastSleepDataReportTime))
                    && this.imageUrl.equals(fgDevice.imageUrl) && this.deviceSubtype.equals(fgDevice.deviceSubtype)
                    && this.fgComponents.equals(fgDevice.fgComponents)) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            // Fields are folded in FIELDS order: h starts at 1, then for each field it is
            // multiplied by 1000003 and XORed with that field's hash. After the first field h is
            // 1000003 XOR typename.hashCode(); each later step multiplies the running value first,
            // so swapping two fields changes the result.
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.serialNumber.hashCode();
                h *= 1000003;
                // An absent deviceSeries XORs in 0, leaving h equal to the product from the
                // multiplication just before it.
                h ^= this.deviceSeries == null ? 0 : this.deviceSeries.hashCode();
                h *= 1000003;
                h ^= this.deviceFamily == null ? 0 : this.deviceFamily.hashCode();
                h *= 1000003;
                h ^= this.localizedName.hashCode();
                h *= 1000003;
                h ^= this.lastSleepDataReportTime == null ? 0 : this.lastSleepDataReportTime.hashCode();
                h *= 1000003;
                h ^= this.imageUrl.hashCode();
                h *= 1000003;
                h ^= this.deviceSubtype.hashCode();
                h *= 1000003;
                h ^= this.fgComponents.hashCode();
                // The hash is stored before the flag is raised; with the two writes reversed,
                // another thread could see the flag set while hashCode still held its default 0.
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        /**
         * Reads one FgDevice per call; the single FgComponent mapper held below is reused for
         * every component of every device this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<FgDevice> {
            /**
             * Reached by GetEquipmentFgComponentListReader through its mapper field; it is created
             * once with this Mapper and holds only its own child mapper, so reusing it across
             * items carries nothing from one item to the next.
             */
            public final FgComponent.Mapper fgComponentFieldMapper = new FgComponent.Mapper();

            @Override
            public final FgDevice map(ResponseReader responseReader) {
                // Reads go from index 0 to 8 against the same FIELDS array the class declares, so
                // moving an entry in FIELDS changes which value each read below receives.
                ResponseField[] fields = FgDevice.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String serialNumber = responseReader.readString(fields[1]);
                String deviceSeriesValue = responseReader.readString(fields[2]);
                // safeValueOf runs only for a non-null string; an absent optional value stays null
                // without any conversion attempt.
                DeviceSeries deviceSeries = deviceSeriesValue != null ? DeviceSeries.safeValueOf(deviceSeriesValue) : null;
                String deviceFamilyValue = responseReader.readString(fields[3]);
                DeviceFamily deviceFamily = deviceFamilyValue != null ? DeviceFamily.safeValueOf(deviceFamilyValue) : null;
                String localizedName = responseReader.readString(fields[4]);
                // The cast to ResponseField.CustomTypeField holds because FIELDS[5] was built with
                // forCustomType; turning that entry into a forString call would make this cast
                // fail at runtime.
                String lastSleepDataReportTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[5]);
                String imageUrl = responseReader.readString(fields[6]);
                String deviceSubtypeValue = responseReader.readString(fields[7]);
                // For the required deviceSubtype a null string still becomes null here, and the
                // constructor is the place that rejects it.
                DeviceSubtype deviceSubtype = deviceSubtypeValue != null ? DeviceSubtype.safeValueOf(deviceSubtypeValue) : null;
                // readList calls the list reader once per element. The returned raw List is passed
                // to a constructor parameter typed List<FgComponent>, an unchecked conversion
                // whose element type is set by GetEquipmentFgComponentListReader.
                List fgComponents = responseReader.readList(fields[8], new GetEquipmentFgComponentListReader(this));
                // Arguments follow the constructor's parameter order, not the FIELDS order; for
                // FgDevice the two orders happen to be the same.
                return new FgDevice(typename, serialNumber, deviceSeries, deviceFamily, localizedName, lastSleepDataReportTime, imageUrl, deviceSubtype, fgComponents);
            }
        }
    }

    /**
     * Flags under getFeatureMetadata.dawn: two required booleans and an optional url string.
     */
    public static final class Dawn {
        public static final ResponseField[] FIELDS = new ResponseField[4];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forBoolean("myTherapyNavigatorEnabled", "myTherapyNavigatorEnabled", null, false, Collections.emptyList());
            // url is the only optional entry, and it is the only field the constructor leaves
            // unchecked and that equals and hashCode treat null-aware.
            FIELDS[3] = ResponseField.forString("url", "url", null, true, Collections.emptyList());
        }

        public final boolean enabled;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public final boolean myTherapyNavigatorEnabled;
        public final String typename;
        public final String url;
        public volatile String toStringResult;

        /**
         * Parameter order is typename, enabled, url, myTherapyNavigatorEnabled, which differs from
         * FIELDS order; callers, Mapper.read included, must pass url third and the second flag
         * last.
         */
        public Dawn(String typename, boolean enabled2, String url2, boolean myTherapyNavigatorEnabled2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            // Both flags are primitive booleans, so no null check applies; a missing flag cannot
            // reach this constructor as null.
            this.enabled = enabled2;
            this.myTherapyNavigatorEnabled = myTherapyNavigatorEnabled2;
            this.url = url2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Dawn{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("enabled=");
                sb.append(this.enabled);
                sb.append(", ");
                sb.append("myTherapyNavigatorEnabled=");
                sb.append(this.myTherapyNavigatorEnabled);
                sb.append(", ");
                sb.append("url=");
                sb.append(this.url);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Dawn)) {
                return false;
            }
            Dawn dawn = (Dawn) obj;
            // Booleans compare with ==, strings with equals; only url allows null on both sides to
            // count as a match.
            if (this.typename.equals(dawn.typename) && this.enabled == dawn.enabled && this.myTherapyNavigatorEnabled == dawn.myTherapyNavigatorEnabled && (this.url == null ? dawn.url == null : this.url.equals(dawn.url))) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Boolean.valueOf(true).hashCode() is 1231 and false gives 1237, so with enabled
                // true this step XORs 1231 into the product from the line before.
                h ^= Boolean.valueOf(this.enabled).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.myTherapyNavigatorEnabled).hashCode();
                h *= 1000003;
                h ^= this.url == null ? 0 : this.url.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Dawn> {
            /**
             * Stateless and static, so map() simply delegates here. It reads the four entries in
             * FIELDS order and then passes them in constructor order, which puts url ahead of
             * myTherapyNavigatorEnabled.
             */
            public static Dawn read(ResponseReader responseReader) {
                ResponseField[] fields = Dawn.FIELDS;
                String typename = responseReader.readString(fields[0]);
                // The result goes into a primitive boolean, matching the non-optional marking of
                // "enabled" in FIELDS.
                boolean enabled = responseReader.readBoolean(fields[1]);
                boolean myTherapyNavigatorEnabled = responseReader.readBoolean(fields[2]);
                String url = responseReader.readString(fields[3]);
                return new Dawn(typename, enabled, url, myTherapyNavigatorEnabled);
            }

            @Override
            public final Dawn map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * Wraps the equipment-management flag together with a required list of ScheduleConfig items,
     * each of which carries one of three fragment shapes.
     */
    public static final class EquipmentManagement {
        public static final ResponseField[] FIELDS = new ResponseField[3];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList());
            // A non-optional list entry; each item is read through
            // GetEquipmentScheduleConfigListReader into a ScheduleConfig.
            FIELDS[2] = ResponseField.forList("scheduleConfig", "scheduleConfig", null, false, Collections.emptyList());
        }

        public final boolean enabled;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public final List<ScheduleConfig> scheduleConfig;
        public final String typename;
        public volatile String toStringResult;

        /**
         * Parameter order is typename, scheduleConfig, enabled, unlike the FIELDS order;
         * Mapper.map passes the list second and the flag last.
         */
        public EquipmentManagement(String typename, List<ScheduleConfig> scheduleConfig2, boolean enabled2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.enabled = enabled2;
            Utils.checkNotNull(scheduleConfig2, "scheduleConfig == null");
            this.scheduleConfig = scheduleConfig2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("EquipmentManagement{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("enabled=");
                sb.append(this.enabled);
                sb.append(", ");
                sb.append("scheduleConfig=");
                sb.append(this.scheduleConfig);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EquipmentManagement)) {
                return false;
            }
            EquipmentManagement equipmentManagement = (EquipmentManagement) obj;
            // List equality is element by element and order-sensitive, so two configs holding the
            // same items in a different order compare unequal.
            if (this.typename.equals(equipmentManagement.typename) && this.enabled == equipmentManagement.enabled && this.scheduleConfig.equals(equipmentManagement.scheduleConfig)) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.enabled).hashCode();
                h *= 1000003;
                h ^= this.scheduleConfig.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<EquipmentManagement> {
            /**
             * One ScheduleConfig.Mapper shared by every item of the list; it holds only three
             * final child mappers, so nothing from one item's read carries into the next.
             */
            public final ScheduleConfig.Mapper scheduleConfigFieldMapper = new ScheduleConfig.Mapper();

            @Override
            public final EquipmentManagement map(ResponseReader responseReader) {
                ResponseField[] fields = EquipmentManagement.FIELDS;
                String typename = responseReader.readString(fields[0]);
                boolean enabled = responseReader.readBoolean(fields[1]);
                // Each list element is read through item.readObject and then
                // scheduleConfigFieldMapper.map, producing one ScheduleConfig per element in
                // response order.
                List scheduleConfig = responseReader.readList(fields[2], new GetEquipmentScheduleConfigListReader(this));
                return new EquipmentManagement(typename, scheduleConfig, enabled);
            }
        }
    }

    /**
     * A polymorphic list item: __typename names the concrete type the server sent, the matching
     * as... field holds that type's data, and the other two as... fields stay null.
     */
    public static final class ScheduleConfig {
        public static final ResponseField[] FIELDS = new ResponseField[4];

        // Inline fragments, one per concrete schedule config type.
        static {
            // Index 0 reads the __typename string itself. Indices 1 to 3 are inline-fragment
            // entries whose response key is also __typename, because the reader picks each
            // fragment by comparing that value against the type list given here.
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // Each fragment entry lists one type name, which has to equal the type condition
            // written after "... on" in queryDocument() for that fragment ever to be read.
            FIELDS[1] = ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"ResupplyScheduleConfigItem"}));
            FIELDS[2] = ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"FgEquipmentReplacementScheduleConfigItem"}));
            FIELDS[3] = ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"MaskEquipmentReplacementScheduleConfigItem"}));
        }

        /**
         * Each fragment lists a different single type name, so at most one of these three can be
         * non-null for an item; a __typename matching none of them leaves all three null.
         */
        public final AsFgEquipmentReplacementScheduleConfigItem asFgEquipmentReplacementScheduleConfigItem;
        public final AsMaskEquipmentReplacementScheduleConfigItem asMaskEquipmentReplacementScheduleConfigItem;
        public final AsResupplyScheduleConfigItem asResupplyScheduleConfigItem;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * Only typename is checked; the fragment objects are stored as given, so any mix of nulls
         * is accepted.
         */
        public ScheduleConfig(String typename, AsResupplyScheduleConfigItem asResupplyScheduleConfigItem2, AsFgEquipmentReplacementScheduleConfigItem asFgEquipmentReplacementScheduleConfigItem2, AsMaskEquipmentReplacementScheduleConfigItem asMaskEquipmentReplacementScheduleConfigItem2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.asResupplyScheduleConfigItem = asResupplyScheduleConfigItem2;
            this.asFgEquipmentReplacementScheduleConfigItem = asFgEquipmentReplacementScheduleConfigItem2;
            this.asMaskEquipmentReplacementScheduleConfigItem = asMaskEquipmentReplacementScheduleConfigItem2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("ScheduleConfig{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("asResupplyScheduleConfigItem=");
                sb.append(this.asResupplyScheduleConfigItem);
                sb.append(", ");
                sb.append("asFgEquipmentReplacementScheduleConfigItem=");
                sb.append(this.asFgEquipmentReplacementScheduleConfigItem);
                sb.append(", ");
                sb.append("asMaskEquipmentReplacementScheduleConfigItem=");
                sb.append(this.asMaskEquipmentReplacementScheduleConfigItem);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScheduleConfig)) {
                return false;
            }
            ScheduleConfig scheduleConfig = (ScheduleConfig) obj;
            // Each fragment field is compared null-aware, so two items of the same type compare
            // their one populated fragment and treat the two empty ones as equal.
            if (this.typename.equals(scheduleConfig.typename) && (this.asResupplyScheduleConfigItem == null ? scheduleConfig.asResupplyScheduleConfigItem == null : this.asResupplyScheduleConfigItem.equals(scheduleConfig.asResupplyScheduleConfigItem)) && (this.asFgEquipmentReplacementScheduleConfigItem == null ? scheduleConfig.asFgEquipmentReplacementScheduleConfigItem == null : this.asFgEquipmentReplacementScheduleConfigItem.equals(scheduleConfig.asFgEquipmentReplacementScheduleConfigItem)) && (this.asMaskEquipmentReplacementScheduleConfigItem == null ? scheduleConfig.asMaskEquipmentReplacementScheduleConfigItem == null : this.asMaskEquipmentReplacementScheduleConfigItem.equals(scheduleConfig.asMaskEquipmentReplacementScheduleConfigItem))) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // A null fragment contributes 0, so for a resupply item the last two steps only
                // multiply h by 1000003 and XOR in nothing.
                h ^= this.asResupplyScheduleConfigItem == null ? 0 : this.asResupplyScheduleConfigItem.hashCode();
                h *= 1000003;
                h ^= this.asFgEquipmentReplacementScheduleConfigItem == null ? 0 : this.asFgEquipmentReplacementScheduleConfigItem.hashCode();
                h *= 1000003;
                h ^= this.asMaskEquipmentReplacementScheduleConfigItem == null ? 0 : this.asMaskEquipmentReplacementScheduleConfigItem.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        /**
         * Holds one mapper per fragment type; the conditional readers created in map() reach these
         * through their mapper reference.
         */
        public static final class Mapper implements ResponseFieldMapper<ScheduleConfig> {
            public final AsResupplyScheduleConfigItem.Mapper resupplyScheduleConfigItemFieldMapper = new AsResupplyScheduleConfigItem.Mapper();
            public final AsFgEquipmentReplacementScheduleConfigItem.Mapper fgScheduleConfigItemFieldMapper = new AsFgEquipmentReplacementScheduleConfigItem.Mapper();
            public final AsMaskEquipmentReplacementScheduleConfigItem.Mapper maskScheduleConfigItemFieldMapper = new AsMaskEquipmentReplacementScheduleConfigItem.Mapper();

            @Override
            public final ScheduleConfig map(ResponseReader responseReader) {
                ResponseField[] fields = ScheduleConfig.FIELDS;
                String typename = responseReader.readString(fields[0]);
                // readConditional looks at the item's __typename and calls the conditional reader
                // only when it equals "ResupplyScheduleConfigItem"; otherwise it returns null,
                // which passes through the cast unchanged.
                AsResupplyScheduleConfigItem resupplyItem = (AsResupplyScheduleConfigItem) responseReader.readConditional(fields[1], new GetEquipmentResupplyConfigReader(this));
                // Same test against "FgEquipmentReplacementScheduleConfigItem"; for any other item
                // type the result is null.
                AsFgEquipmentReplacementScheduleConfigItem fgItem = (AsFgEquipmentReplacementScheduleConfigItem) responseReader.readConditional(fields[2], new GetEquipmentFgConfigReader(this));
                // Same test against "MaskEquipmentReplacementScheduleConfigItem"; for any other
                // item type the result is null.
                AsMaskEquipmentReplacementScheduleConfigItem maskItem = (AsMaskEquipmentReplacementScheduleConfigItem) responseReader.readConditional(fields[3], new GetEquipmentMaskConfigReader(this));
                // The three results are passed in resupply, fg, mask order, matching the
                // constructor's parameters after typename.
                return new ScheduleConfig(typename, resupplyItem, fgItem, maskItem);
            }
        }
    }

    /**
     * Root of the parsed response: getPatientWrapper may be null while getFeatureMetadata is
     * required, so a parse with no patient wrapper still yields a Data holding the feature
     * metadata.
     */
    public static final class Data implements Operation.Data {
        /**
         * Built inline instead of in a static block; entry 0 is optional and entry 1 required,
         * which matches the constructor checking only the second argument.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList()), ResponseField.forObject("getFeatureMetadata", "getFeatureMetadata", null, false, Collections.emptyList())};
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public final GetPatientWrapper getPatientWrapper;
        public final GetFeatureMetadata getFeatureMetadata;
        public volatile String toStringResult;

        /**
         * Only getFeatureMetadata is checked; a null patient wrapper is stored as it is.
         */
        public Data(GetPatientWrapper getPatientWrapper2, GetFeatureMetadata getFeatureMetadata2) {
            this.getPatientWrapper = getPatientWrapper2;
            Utils.checkNotNull(getFeatureMetadata2, "getFeatureMetadata == null");
            this.getFeatureMetadata = getFeatureMetadata2;
        }

        // Writes both root objects back through the response writer.
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    Data data = Data.this;
                    // A marshaller is created only for a non-null patient wrapper; otherwise
                    // writeObject receives null for FIELDS[0], the optional root entry.
                    GetEquipmentPatientWrapperMarshaller patientWrapperMarshaller = data.getPatientWrapper != null ? new GetEquipmentPatientWrapperMarshaller(data.getPatientWrapper) : null;
                    ResponseWriter responseWriter = (ResponseWriter) writer;
                    responseWriter.writeObject(Data.FIELDS[0], patientWrapperMarshaller);
                    // getFeatureMetadata is non-null after construction, so its marshaller is
                    // always created here.
                    responseWriter.writeObject(Data.FIELDS[1], new GetEquipmentFeatureMetadataMarshaller(data.getFeatureMetadata));
                }
            };
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{");
                sb.append("getPatientWrapper=");
                sb.append(this.getPatientWrapper);
                sb.append(", ");
                sb.append("getFeatureMetadata=");
                sb.append(this.getFeatureMetadata);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            // The patient wrapper is compared null-aware, while feature metadata is compared
            // directly because the constructor rejected null for it.
            if ((this.getPatientWrapper == null ? data.getPatientWrapper == null : this.getPatientWrapper.equals(data.getPatientWrapper)) && this.getFeatureMetadata.equals(data.getFeatureMetadata)) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                // A missing patient wrapper contributes 0, so h is then 1000003 times 1000003,
                // which is 1000006000009 and wraps in int arithmetic to -721379959, before the
                // feature-metadata hash is folded in.
                h ^= this.getPatientWrapper == null ? 0 : this.getPatientWrapper.hashCode();
                h *= 1000003;
                h ^= this.getFeatureMetadata.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        /**
         * Built fresh by responseFieldMapper(); its two field mappers in turn build the rest of
         * the mapper tree through their own final fields.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final GetPatientWrapper.Mapper getPatientWrapperFieldMapper = new GetPatientWrapper.Mapper();
            public final GetFeatureMetadata.Mapper getFeatureMetadataFieldMapper = new GetFeatureMetadata.Mapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                ResponseField[] fields = Data.FIELDS;
                // readObject hands the nested object to GetEquipmentPatientWrapperReader, which
                // forwards to getPatientWrapperFieldMapper; a null value in the response yields
                // null here, which the Data constructor accepts.
                GetPatientWrapper getPatientWrapper = (GetPatientWrapper) responseReader.readObject(fields[0], new GetEquipmentPatientWrapperReader(this));
                // A null getFeatureMetadata in the response reaches the Data constructor and fails
                // there with "getFeatureMetadata == null".
                GetFeatureMetadata getFeatureMetadata = (GetFeatureMetadata) responseReader.readObject(fields[1], new GetEquipmentFeatureMetadataReader(this));
                return new Data(getPatientWrapper, getFeatureMetadata);
            }
        }
    }

    /**
     * Patient-level container: resupplyInfo is the only optional part, while the three lists are
     * required, though nothing here stops them from being empty.
     */
    public static final class GetPatientWrapper {
        public static final ResponseField[] FIELDS = new ResponseField[5];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // resupplyInfo is an optional object entry; fgDevices, masks and notifications are
            // non-optional list entries read by their own list readers.
            FIELDS[1] = ResponseField.forObject("resupplyInfo", "resupplyInfo", null, true, Collections.emptyList());
            FIELDS[2] = ResponseField.forList("fgDevices", "fgDevices", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forList("masks", "masks", null, false, Collections.emptyList());
            FIELDS[4] = ResponseField.forList("notifications", "notifications", null, false, Collections.emptyList());
        }

        public final List<FgDevice> fgDevices;
        public final List<Mask> masks;
        public final List<Notification2> notifications;
        public final ResupplyInfo resupplyInfo;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * Lists are stored by reference, so the cached hash and string stay accurate only while
         * nothing modifies the lists the reader returned.
         */
        public GetPatientWrapper(String typename, ResupplyInfo resupplyInfo2, List<FgDevice> fgDevices2, List<Mask> masks2, List<Notification2> notifications2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.resupplyInfo = resupplyInfo2;
            Utils.checkNotNull(fgDevices2, "fgDevices == null");
            this.fgDevices = fgDevices2;
            Utils.checkNotNull(masks2, "masks == null");
            this.masks = masks2;
            Utils.checkNotNull(notifications2, "notifications == null");
            this.notifications = notifications2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("GetPatientWrapper{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("resupplyInfo=");
                sb.append(this.resupplyInfo);
                sb.append(", ");
                sb.append("fgDevices=");
                sb.append(this.fgDevices);
                sb.append(", ");
                sb.append("masks=");
                sb.append(this.masks);
                sb.append(", ");
                sb.append("notifications=");
                sb.append(this.notifications);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetPatientWrapper)) {
                return false;
            }
            GetPatientWrapper getPatientWrapper = (GetPatientWrapper) obj;
            // resupplyInfo is the only null-aware comparison; each list is compared element by
            // element in order.
            if (this.typename.equals(getPatientWrapper.typename) && (this.resupplyInfo == null ? getPatientWrapper.resupplyInfo == null : this.resupplyInfo.equals(getPatientWrapper.resupplyInfo)) && this.fgDevices.equals(getPatientWrapper.fgDevices) && this.masks.equals(getPatientWrapper.masks) && this.notifications.equals(getPatientWrapper.notifications)) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.resupplyInfo == null ? 0 : this.resupplyInfo.hashCode();
                h *= 1000003;
                h ^= this.fgDevices.hashCode();
                h *= 1000003;
                h ^= this.masks.hashCode();
                h *= 1000003;
                h ^= this.notifications.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetPatientWrapper> {
            /**
             * Four child mappers, each used by exactly one reader class created in map(), and
             * reused for every element of its list.
             */
            public final ResupplyInfo.Mapper resupplyInfoFieldMapper = new ResupplyInfo.Mapper();
            public final FgDevice.Mapper fgDeviceFieldMapper = new FgDevice.Mapper();
            public final Mask.Mapper maskFieldMapper = new Mask.Mapper();
            public final Notification2.Mapper notificationFieldMapper = new Notification2.Mapper();

            @Override
            public final GetPatientWrapper map(ResponseReader responseReader) {
                ResponseField[] fields = GetPatientWrapper.FIELDS;
                String typename = responseReader.readString(fields[0]);
                // For a null resupplyInfo in the response the result is null, which the
                // constructor allows.
                ResupplyInfo resupplyInfo = (ResupplyInfo) responseReader.readObject(fields[1], new GetEquipmentResupplyInfoReader(this));
                // Each device goes through GetEquipmentFgDeviceListReader and then
                // fgDeviceFieldMapper; a null list reaches the constructor and fails its check.
                List fgDevices = responseReader.readList(fields[2], new GetEquipmentFgDeviceListReader(this));
                // Masks are read the same way through GetEquipmentMaskListReader and
                // maskFieldMapper.
                List masks = responseReader.readList(fields[3], new GetEquipmentMaskListReader(this));
                // Notifications go through GetEquipmentNotificationListReader into Notification2
                // objects.
                List notifications = responseReader.readList(fields[4], new GetEquipmentNotificationListReader(this));
                // Argument order typename, resupplyInfo, fgDevices, masks, notifications matches
                // both FIELDS and the constructor.
                return new GetPatientWrapper(typename, resupplyInfo, fgDevices, masks, notifications);
            }
        }
    }

    /**
     * One element of getPatientWrapper.masks; every field is required, with manufacturer and
     * cushionType converted to enums by the mapper.
     */
    public static final class Mask {
        public static final ResponseField[] FIELDS = new ResponseField[8];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // manufacturer is read as a plain string and turned into MaskManufacturer in
            // Mapper.map.
            FIELDS[1] = ResponseField.forString("manufacturer", "manufacturer", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forString("maskManufacturerName", "maskManufacturerName", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forString("maskCode", "maskCode", null, false, Collections.emptyList());
            FIELDS[4] = ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList());
            FIELDS[5] = ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList());
            // cushionType is required on a Mask, whereas the same field is optional in
            // AsMaskEquipmentReplacementScheduleConfigItem.
            FIELDS[6] = ResponseField.forString("cushionType", "cushionType", null, false, Collections.emptyList());
            // The response key maskComponents matches the alias in the document text for the
            // schema field components.
            FIELDS[7] = ResponseField.forList("maskComponents", "components", null, false, Collections.emptyList());
        }

        public final CushionType cushionType;
        public final String imageUrl;
        public final String localizedName;
        public final MaskManufacturer manufacturer;
        public final List<MaskComponent> maskComponents;
        public final String maskManufacturerName;
        public final String maskCode;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * Every argument is checked, including manufacturer and cushionType, which the mapper
         * passes as null when their raw strings are absent.
         */
        public Mask(String typename, MaskManufacturer manufacturer, String maskManufacturerName, String maskCode, String localizedName, String imageUrl, CushionType cushionType, List<MaskComponent> maskComponents) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(manufacturer, "manufacturer == null");
            this.manufacturer = manufacturer;
            Utils.checkNotNull(maskManufacturerName, "maskManufacturerName == null");
            this.maskManufacturerName = maskManufacturerName;
            Utils.checkNotNull(maskCode, "maskCode == null");
            this.maskCode = maskCode;
            Utils.checkNotNull(localizedName, "localizedName == null");
            this.localizedName = localizedName;
            Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            Utils.checkNotNull(cushionType, "cushionType == null");
            this.cushionType = cushionType;
            Utils.checkNotNull(maskComponents, "maskComponents == null");
            this.maskComponents = maskComponents;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Mask{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("manufacturer=");
                sb.append(this.manufacturer);
                sb.append(", ");
                sb.append("maskManufacturerName=");
                sb.append(this.maskManufacturerName);
                sb.append(", ");
                sb.append("maskCode=");
                sb.append(this.maskCode);
                sb.append(", ");
                sb.append("localizedName=");
                sb.append(this.localizedName);
                sb.append(", ");
                sb.append("imageUrl=");
                sb.append(this.imageUrl);
                sb.append(", ");
                sb.append("cushionType=");
                sb.append(this.cushionType);
                sb.append(", ");
                sb.append("maskComponents=");
                sb.append(this.maskComponents);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Mask)) {
                return false;
            }
            Mask mask = (Mask) obj;
            // All eight fields are required, so every comparison calls equals directly with no
            // null handling.
            if (this.typename.equals(mask.typename) && this.manufacturer.equals(mask.manufacturer) && this.maskManufacturerName.equals(mask.maskManufacturerName) && this.maskCode.equals(mask.maskCode) && this.localizedName.equals(mask.localizedName) && this.imageUrl.equals(mask.imageUrl) && this.cushionType.equals(mask.cushionType) && this.maskComponents.equals(mask.maskComponents)) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.manufacturer.hashCode();
                h *= 1000003;
                h ^= this.maskManufacturerName.hashCode();
                h *= 1000003;
                h ^= this.maskCode.hashCode();
                h *= 1000003;
                h ^= this.localizedName.hashCode();
                h *= 1000003;
                h ^= this.imageUrl.hashCode();
                h *= 1000003;
                h ^= this.cushionType.hashCode();
                h *= 1000003;
                // maskComponents contributes List.hashCode, which depends on element order, in
                // step with the order-sensitive equals.
                h ^= this.maskComponents.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Mask> {
            public final MaskComponent.Mapper maskComponentFieldMapper = new MaskComponent.Mapper();

            @Override
            public final Mask map(ResponseReader responseReader) {
                ResponseField[] fields = Mask.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String manufacturerValue = responseReader.readString(fields[1]);
                // A null string skips safeValueOf and becomes null, which the constructor then
                // rejects as "manufacturer == null".
                MaskManufacturer manufacturer = manufacturerValue != null ? MaskManufacturer.safeValueOf(manufacturerValue) : null;
                String maskManufacturerName = responseReader.readString(fields[2]);
                String maskCode = responseReader.readString(fields[3]);
                String localizedName = responseReader.readString(fields[4]);
                String imageUrl = responseReader.readString(fields[5]);
                String cushionTypeValue = responseReader.readString(fields[6]);
                // Same pattern for cushionType: conversion only for a non-null string, with the
                // constructor rejecting a null result.
                CushionType cushionType = cushionTypeValue != null ? CushionType.safeValueOf(cushionTypeValue) : null;
                // Each component goes through GetEquipmentMaskComponentListReader and then the
                // shared maskComponentFieldMapper.
                List maskComponents = responseReader.readList(fields[7], new GetEquipmentMaskComponentListReader(this));
                return new Mask(typename, manufacturer, maskManufacturerName, maskCode, localizedName, imageUrl, cushionType, maskComponents);
            }
        }
    }

    /**
     * Read from getPatientWrapper.notifications; the class name ends in 2 but toString prints
     * "Notification{", so log output shows the shorter name.
     */
    public static final class Notification2 {
        public static final ResponseField[] FIELDS = new ResponseField[9];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forString("id", "id", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forString("action", "action", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forString("title", "title", null, false, Collections.emptyList());
            // description, url and imageUrl are the optional entries, and they are the three
            // arguments the constructor leaves unchecked.
            FIELDS[4] = ResponseField.forString("description", "description", null, true, Collections.emptyList());
            FIELDS[5] = ResponseField.forString("positiveButtonTitle", "positiveButtonTitle", null, false, Collections.emptyList());
            FIELDS[6] = ResponseField.forString("negativeButtonTitle", "negativeButtonTitle", null, false, Collections.emptyList());
            FIELDS[7] = ResponseField.forString("url", "url", null, true, Collections.emptyList());
            FIELDS[8] = ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList());
        }

        public final NotificationAction action;
        public final String description;
        public final String id;
        public final String imageUrl;
        public final String negativeButtonTitle;
        public final String positiveButtonTitle;
        public final String title;
        public final String typename;
        public final String url;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * action is a required NotificationAction; the mapper converts the raw string and the
         * constructor rejects a null result.
         */
        public Notification2(String typename, String id, NotificationAction action, String title, String description, String positiveButtonTitle, String negativeButtonTitle, String url, String imageUrl) {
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
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                // The printed prefix is "Notification", not the Java class name, so searches
                // through log output should use that word.
                sb.append("Notification{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("id=");
                sb.append(this.id);
                sb.append(", ");
                sb.append("action=");
                sb.append(this.action);
                sb.append(", ");
                sb.append("title=");
                sb.append(this.title);
                sb.append(", ");
                sb.append("description=");
                sb.append(this.description);
                sb.append(", ");
                sb.append("positiveButtonTitle=");
                sb.append(this.positiveButtonTitle);
                sb.append(", ");
                sb.append("negativeButtonTitle=");
                sb.append(this.negativeButtonTitle);
                sb.append(", ");
                sb.append("url=");
                sb.append(this.url);
                sb.append(", ");
                sb.append("imageUrl=");
                sb.append(this.imageUrl);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Notification2)) {
                return false;
            }
            Notification2 notification = (Notification2) obj;
            // The three optional strings use null-aware comparison; the six required ones compare
            // with equals directly.
            if (this.typename.equals(notification.typename) && this.id.equals(notification.id) && this.action.equals(notification.action) && this.title.equals(notification.title) && (this.description == null ? notification.description == null : this.description.equals(notification.description)) && this.positiveButtonTitle.equals(notification.positiveButtonTitle) && this.negativeButtonTitle.equals(notification.negativeButtonTitle) && (this.url == null ? notification.url == null : this.url.equals(notification.url)) && (this.imageUrl == null ? notification.imageUrl == null : this.imageUrl.equals(notification.imageUrl))) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.action.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                // A missing description XORs in 0, so a notification without one hashes only
                // through the multiplications around it.
                h ^= this.description == null ? 0 : this.description.hashCode();
                h *= 1000003;
                h ^= this.positiveButtonTitle.hashCode();
                h *= 1000003;
                h ^= this.negativeButtonTitle.hashCode();
                h *= 1000003;
                h ^= this.url == null ? 0 : this.url.hashCode();
                h *= 1000003;
                h ^= this.imageUrl == null ? 0 : this.imageUrl.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Notification2> {
            /**
             * Static and stateless; reads the nine entries in FIELDS order and passes them in the
             * same order to the constructor.
             */
            public static Notification2 read(ResponseReader responseReader) {
                ResponseField[] fields = Notification2.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String id = responseReader.readString(fields[1]);
                String actionValue = responseReader.readString(fields[2]);
                // Conversion runs only for a non-null action string; a null one becomes a null
                // action and fails in the constructor.
                NotificationAction action = actionValue != null ? NotificationAction.safeValueOf(actionValue) : null;
                String title = responseReader.readString(fields[3]);
                String description = responseReader.readString(fields[4]);
                String positiveButtonTitle = responseReader.readString(fields[5]);
                String negativeButtonTitle = responseReader.readString(fields[6]);
                String url = responseReader.readString(fields[7]);
                String imageUrl = responseReader.readString(fields[8]);
                return new Notification2(typename, id, action, title, description, positiveButtonTitle, negativeButtonTitle, url, imageUrl);
            }

            @Override
            public final Notification2 map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * One element of a mask's component list, with an optional replacement-info object read under
     * its aliased key.
     */
    public static final class MaskComponent {
        public static final ResponseField[] FIELDS = new ResponseField[5];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forString("componentType", "componentType", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList());
            // The response key maskComponentReplacementInfo is the alias of the schema field
            // replacementInfo in the document text.
            FIELDS[4] = ResponseField.forObject("maskComponentReplacementInfo", "replacementInfo", null, true, Collections.emptyList());
        }

        public final MaskComponentType componentType;
        public final String imageUrl;
        public final String localizedName;
        public final MaskComponentReplacementInfo maskComponentReplacementInfo;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * componentType, imageUrl and localizedName are required; the replacement info may be
         * null.
         */
        public MaskComponent(String typename, MaskComponentType componentType, String imageUrl, String localizedName, MaskComponentReplacementInfo maskComponentReplacementInfo) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(componentType, "componentType == null");
            this.componentType = componentType;
            Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            Utils.checkNotNull(localizedName, "localizedName == null");
            this.localizedName = localizedName;
            this.maskComponentReplacementInfo = maskComponentReplacementInfo;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("MaskComponent{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("componentType=");
                sb.append(this.componentType);
                sb.append(", ");
                sb.append("imageUrl=");
                sb.append(this.imageUrl);
                sb.append(", ");
                sb.append("localizedName=");
                sb.append(this.localizedName);
                sb.append(", ");
                sb.append("maskComponentReplacementInfo=");
                sb.append(this.maskComponentReplacementInfo);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MaskComponent)) {
                return false;
            }
            MaskComponent maskComponent = (MaskComponent) obj;
            // Replacement info is the only null-aware comparison; the other four fields are
            // required and compared directly.
            if (this.typename.equals(maskComponent.typename) && this.componentType.equals(maskComponent.componentType) && this.imageUrl.equals(maskComponent.imageUrl) && this.localizedName.equals(maskComponent.localizedName) && (this.maskComponentReplacementInfo == null ? maskComponent.maskComponentReplacementInfo == null : this.maskComponentReplacementInfo.equals(maskComponent.maskComponentReplacementInfo))) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.componentType.hashCode();
                h *= 1000003;
                h ^= this.imageUrl.hashCode();
                h *= 1000003;
                h ^= this.localizedName.hashCode();
                h *= 1000003;
                // A missing replacement info contributes 0 to the final XOR.
                h ^= this.maskComponentReplacementInfo == null ? 0 : this.maskComponentReplacementInfo.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<MaskComponent> {
            /**
             * One shared replacement-info mapper, reached through
             * GetEquipmentMaskReplacementInfoReader for each component that has one.
             */
            public final MaskComponentReplacementInfo.Mapper maskComponentReplacementInfoFieldMapper = new MaskComponentReplacementInfo.Mapper();

            @Override
            public final MaskComponent map(ResponseReader responseReader) {
                ResponseField[] fields = MaskComponent.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String componentTypeValue = responseReader.readString(fields[1]);
                // MaskComponentType conversion only for a non-null string; a null result is then
                // rejected by the constructor.
                MaskComponentType componentType = componentTypeValue != null ? MaskComponentType.safeValueOf(componentTypeValue) : null;
                String imageUrl = responseReader.readString(fields[2]);
                String localizedName = responseReader.readString(fields[3]);
                // For a null replacementInfo in the response readObject yields null, which the
                // constructor stores without complaint.
                MaskComponentReplacementInfo replacementInfo = (MaskComponentReplacementInfo) responseReader.readObject(fields[4], new GetEquipmentMaskReplacementInfoReader(this));
                return new MaskComponent(typename, componentType, imageUrl, localizedName, replacementInfo);
            }
        }
    }

    /**
     * Same shape as MaskComponent but typed with FgComponentType and FgComponentReplacementInfo;
     * one element of a device's component list.
     */
    public static final class FgComponent {
        public static final ResponseField[] FIELDS = new ResponseField[5];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forString("componentType", "componentType", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList());
            // Response key fgComponentReplacementInfo matches the alias in the fgDevices part of
            // the document text.
            FIELDS[4] = ResponseField.forObject("fgComponentReplacementInfo", "replacementInfo", null, true, Collections.emptyList());
        }

        public final FgComponentType componentType;
        public final String imageUrl;
        public final String localizedName;
        /**
         * The Java field is named replacementInfo, while toString labels it with the response key
         * fgComponentReplacementInfo.
         */
        public final FgComponentReplacementInfo replacementInfo;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * Same checks as MaskComponent: only the replacement info may be null.
         */
        public FgComponent(String typename, FgComponentType componentType, String imageUrl, String localizedName, FgComponentReplacementInfo replacementInfo2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(componentType, "componentType == null");
            this.componentType = componentType;
            Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            Utils.checkNotNull(localizedName, "localizedName == null");
            this.localizedName = localizedName;
            this.replacementInfo = replacementInfo2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("FgComponent{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("componentType=");
                sb.append(this.componentType);
                sb.append(", ");
                sb.append("imageUrl=");
                sb.append(this.imageUrl);
                sb.append(", ");
                sb.append("localizedName=");
                sb.append(this.localizedName);
                sb.append(", ");
                sb.append("fgComponentReplacementInfo=");
                sb.append(this.replacementInfo);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FgComponent)) {
                return false;
            }
            FgComponent fgComponent = (FgComponent) obj;
            // Replacement info compared null-aware; the rest compared directly.
            if (this.typename.equals(fgComponent.typename) && this.componentType.equals(fgComponent.componentType) && this.imageUrl.equals(fgComponent.imageUrl) && this.localizedName.equals(fgComponent.localizedName) && (this.replacementInfo == null ? fgComponent.replacementInfo == null : this.replacementInfo.equals(fgComponent.replacementInfo))) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.componentType.hashCode();
                h *= 1000003;
                h ^= this.imageUrl.hashCode();
                h *= 1000003;
                h ^= this.localizedName.hashCode();
                h *= 1000003;
                h ^= this.replacementInfo == null ? 0 : this.replacementInfo.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<FgComponent> {
            /**
             * One shared mapper reached through GetEquipmentFgReplacementInfoReader for each
             * component's replacement info.
             */
            public final FgComponentReplacementInfo.Mapper fgComponentReplacementInfoFieldMapper = new FgComponentReplacementInfo.Mapper();

            @Override
            public final FgComponent map(ResponseReader responseReader) {
                ResponseField[] fields = FgComponent.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String componentTypeValue = responseReader.readString(fields[1]);
                // FgComponentType conversion only for a non-null string, with the constructor
                // rejecting a null result.
                FgComponentType componentType = componentTypeValue != null ? FgComponentType.safeValueOf(componentTypeValue) : null;
                String imageUrl = responseReader.readString(fields[2]);
                String localizedName = responseReader.readString(fields[3]);
                // A null replacementInfo in the response becomes null here and is accepted.
                FgComponentReplacementInfo replacementInfo = (FgComponentReplacementInfo) responseReader.readObject(fields[4], new GetEquipmentFgReplacementInfoReader(this));
                return new FgComponent(typename, componentType, imageUrl, localizedName, replacementInfo);
            }
        }
    }

    /**
     * Contact details nested in resupplyInfo; only typename and name are required, and three of
     * the optional values are custom scalars.
     */
    public static final class HmeInfo {
        public static final ResponseField[] FIELDS = new ResponseField[6];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forString("name", "name", null, false, Collections.emptyList());
            // phoneNumber, email and websiteUrl each use a different CustomType constant, and the
            // mapper casts each adapted value to String, so every registered adapter for these has
            // to produce a String.
            FIELDS[2] = ResponseField.forCustomType("phoneNumber", "phoneNumber", null, true, CustomType.AWSPHONE, Collections.emptyList());
            FIELDS[3] = ResponseField.forCustomType("email", "email", null, true, CustomType.AWSEMAIL, Collections.emptyList());
            FIELDS[4] = ResponseField.forCustomType("websiteUrl", "websiteUrl", null, true, CustomType.AWSURL, Collections.emptyList());
            FIELDS[5] = ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList());
        }

        public final String email;
        public final String imageUrl;
        public final String name;
        public final String phoneNumber;
        public final String typename;
        public final String websiteUrl;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * name is the only checked field besides typename; the other four are stored even when
         * null.
         */
        public HmeInfo(String typename, String name, String phoneNumber, String email, String websiteUrl, String imageUrl) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
            this.phoneNumber = phoneNumber;
            this.email = email;
            this.websiteUrl = websiteUrl;
            this.imageUrl = imageUrl;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("HmeInfo{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("name=");
                sb.append(this.name);
                sb.append(", ");
                sb.append("phoneNumber=");
                sb.append(this.phoneNumber);
                sb.append(", ");
                sb.append("email=");
                sb.append(this.email);
                sb.append(", ");
                sb.append("websiteUrl=");
                sb.append(this.websiteUrl);
                sb.append(", ");
                sb.append("imageUrl=");
                sb.append(this.imageUrl);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HmeInfo)) {
                return false;
            }
            HmeInfo hmeInfo = (HmeInfo) obj;
            // Four optional strings compared null-aware, so two HmeInfo objects both lacking an
            // email can still be equal.
            if (this.typename.equals(hmeInfo.typename) && this.name.equals(hmeInfo.name) && (this.phoneNumber == null ? hmeInfo.phoneNumber == null : this.phoneNumber.equals(hmeInfo.phoneNumber)) && (this.email == null ? hmeInfo.email == null : this.email.equals(hmeInfo.email)) && (this.websiteUrl == null ? hmeInfo.websiteUrl == null : this.websiteUrl.equals(hmeInfo.websiteUrl)) && (this.imageUrl == null ? hmeInfo.imageUrl == null : this.imageUrl.equals(hmeInfo.imageUrl))) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.phoneNumber == null ? 0 : this.phoneNumber.hashCode();
                h *= 1000003;
                h ^= this.email == null ? 0 : this.email.hashCode();
                h *= 1000003;
                h ^= this.websiteUrl == null ? 0 : this.websiteUrl.hashCode();
                h *= 1000003;
                h ^= this.imageUrl == null ? 0 : this.imageUrl.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HmeInfo> {
            /**
             * Static and stateless; reads the custom scalars with readCustomType and the two plain
             * strings with readString.
             */
            public static HmeInfo read(ResponseReader responseReader) {
                ResponseField[] fields = HmeInfo.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String name = responseReader.readString(fields[1]);
                // The cast to CustomTypeField relies on FIELDS[2] having been built with
                // forCustomType.
                String phoneNumber = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[2]);
                String email = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
                String websiteUrl = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[4]);
                String imageUrl = responseReader.readString(fields[5]);
                return new HmeInfo(typename, name, phoneNumber, email, websiteUrl, imageUrl);
            }

            @Override
            public final HmeInfo map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * Data for a ResupplyScheduleConfigItem fragment: three required day counts stored as
     * primitive ints.
     */
    public static final class AsResupplyScheduleConfigItem {
        public static final ResponseField[] FIELDS = new ResponseField[4];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // All three counts are forInt entries marked non-optional, matching the primitive int
            // fields they are read into.
            FIELDS[1] = ResponseField.forInt("recommendedRecurrenceDays", "recommendedRecurrenceDays", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forInt("minRecurrenceDays", "minRecurrenceDays", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forInt("maxRecurrenceDays", "maxRecurrenceDays", null, false, Collections.emptyList());
        }

        public final int maxRecurrenceDays;
        public final int minRecurrenceDays;
        public final int recommendedRecurrenceDays;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * Only typename is checked; int values have no null state and are stored as read.
         */
        public AsResupplyScheduleConfigItem(String typename, int recommendedRecurrenceDays2, int minRecurrenceDays2, int maxRecurrenceDays2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.recommendedRecurrenceDays = recommendedRecurrenceDays2;
            this.minRecurrenceDays = minRecurrenceDays2;
            this.maxRecurrenceDays = maxRecurrenceDays2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsResupplyScheduleConfigItem{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("recommendedRecurrenceDays=");
                sb.append(this.recommendedRecurrenceDays);
                sb.append(", ");
                sb.append("minRecurrenceDays=");
                sb.append(this.minRecurrenceDays);
                sb.append(", ");
                sb.append("maxRecurrenceDays=");
                sb.append(this.maxRecurrenceDays);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsResupplyScheduleConfigItem)) {
                return false;
            }
            AsResupplyScheduleConfigItem asResupplyScheduleConfigItem = (AsResupplyScheduleConfigItem) obj;
            // Ints compare with ==; only typename uses equals.
            if (this.typename.equals(asResupplyScheduleConfigItem.typename) && this.recommendedRecurrenceDays == asResupplyScheduleConfigItem.recommendedRecurrenceDays && this.minRecurrenceDays == asResupplyScheduleConfigItem.minRecurrenceDays && this.maxRecurrenceDays == asResupplyScheduleConfigItem.maxRecurrenceDays) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // An int field is XORed in as its own value, the same as Integer.hashCode, so a
                // count of 90 flips the bits of binary 1011010 in the running product.
                h ^= this.recommendedRecurrenceDays;
                h *= 1000003;
                h ^= this.minRecurrenceDays;
                h *= 1000003;
                h ^= this.maxRecurrenceDays;
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsResupplyScheduleConfigItem> {
            /**
             * Static and stateless; the three ints are read in FIELDS order and passed in the same
             * order.
             */
            public static AsResupplyScheduleConfigItem read(ResponseReader responseReader) {
                ResponseField[] fields = AsResupplyScheduleConfigItem.FIELDS;
                String typename = responseReader.readString(fields[0]);
                int recommendedRecurrenceDays = responseReader.readInt(fields[1]);
                int minRecurrenceDays = responseReader.readInt(fields[2]);
                int maxRecurrenceDays = responseReader.readInt(fields[3]);
                return new AsResupplyScheduleConfigItem(typename, recommendedRecurrenceDays, minRecurrenceDays, maxRecurrenceDays);
            }

            @Override
            public final AsResupplyScheduleConfigItem map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * Data for the FgEquipmentReplacementScheduleConfigItem fragment: one FgComponentType plus
     * three day counts.
     */
    public static final class AsFgEquipmentReplacementScheduleConfigItem {
        public static final ResponseField[] FIELDS = new ResponseField[5];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // The response key fgComponentType is the alias written in this fragment; the mask
            // fragment uses maskComponentType, so the two fragments' componentType values sit
            // under separate keys.
            FIELDS[1] = ResponseField.forString("fgComponentType", "componentType", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forInt("recommendedRecurrenceDays", "recommendedRecurrenceDays", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forInt("minRecurrenceDays", "minRecurrenceDays", null, false, Collections.emptyList());
            FIELDS[4] = ResponseField.forInt("maxRecurrenceDays", "maxRecurrenceDays", null, false, Collections.emptyList());
        }

        public final FgComponentType componentType;
        public final int maxRecurrenceDays;
        public final int minRecurrenceDays;
        public final int recommendedRecurrenceDays;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * The check message uses the alias fgComponentType rather than the Java field name
         * componentType.
         */
        public AsFgEquipmentReplacementScheduleConfigItem(String typename, FgComponentType componentType2, int recommendedRecurrenceDays2, int minRecurrenceDays2, int maxRecurrenceDays2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(componentType2, "fgComponentType == null");
            this.componentType = componentType2;
            this.recommendedRecurrenceDays = recommendedRecurrenceDays2;
            this.minRecurrenceDays = minRecurrenceDays2;
            this.maxRecurrenceDays = maxRecurrenceDays2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsFgEquipmentReplacementScheduleConfigItem{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("fgComponentType=");
                sb.append(this.componentType);
                sb.append(", ");
                sb.append("recommendedRecurrenceDays=");
                sb.append(this.recommendedRecurrenceDays);
                sb.append(", ");
                sb.append("minRecurrenceDays=");
                sb.append(this.minRecurrenceDays);
                sb.append(", ");
                sb.append("maxRecurrenceDays=");
                sb.append(this.maxRecurrenceDays);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsFgEquipmentReplacementScheduleConfigItem)) {
                return false;
            }
            AsFgEquipmentReplacementScheduleConfigItem asFgEquipmentReplacementScheduleConfigItem = (AsFgEquipmentReplacementScheduleConfigItem) obj;
            // componentType is required and compared with equals; the day counts compare with ==.
            if (this.typename.equals(asFgEquipmentReplacementScheduleConfigItem.typename) && this.componentType.equals(asFgEquipmentReplacementScheduleConfigItem.componentType) && this.recommendedRecurrenceDays == asFgEquipmentReplacementScheduleConfigItem.recommendedRecurrenceDays && this.minRecurrenceDays == asFgEquipmentReplacementScheduleConfigItem.minRecurrenceDays && this.maxRecurrenceDays == asFgEquipmentReplacementScheduleConfigItem.maxRecurrenceDays) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.componentType.hashCode();
                h *= 1000003;
                h ^= this.recommendedRecurrenceDays;
                h *= 1000003;
                h ^= this.minRecurrenceDays;
                h *= 1000003;
                h ^= this.maxRecurrenceDays;
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsFgEquipmentReplacementScheduleConfigItem> {
            public static AsFgEquipmentReplacementScheduleConfigItem read(ResponseReader responseReader) {
                ResponseField[] fields = AsFgEquipmentReplacementScheduleConfigItem.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String componentTypeValue = responseReader.readString(fields[1]);
                // A null componentType string leads to a null enum and then to "fgComponentType ==
                // null" in the constructor.
                FgComponentType componentType = componentTypeValue != null ? FgComponentType.safeValueOf(componentTypeValue) : null;
                int recommendedRecurrenceDays = responseReader.readInt(fields[2]);
                int minRecurrenceDays = responseReader.readInt(fields[3]);
                int maxRecurrenceDays = responseReader.readInt(fields[4]);
                return new AsFgEquipmentReplacementScheduleConfigItem(typename, componentType, recommendedRecurrenceDays, minRecurrenceDays, maxRecurrenceDays);
            }

            @Override
            public final AsFgEquipmentReplacementScheduleConfigItem map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * Data for the MaskEquipmentReplacementScheduleConfigItem fragment: a required
     * MaskComponentType, an optional CushionType and three day counts.
     */
    public static final class AsMaskEquipmentReplacementScheduleConfigItem {
        public static final ResponseField[] FIELDS = new ResponseField[6];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forString("maskComponentType", "componentType", null, false, Collections.emptyList());
            // cushionType is optional in this fragment, unlike on a Mask, and is the one field
            // here that may be null.
            FIELDS[2] = ResponseField.forString("cushionType", "cushionType", null, true, Collections.emptyList());
            FIELDS[3] = ResponseField.forInt("recommendedRecurrenceDays", "recommendedRecurrenceDays", null, false, Collections.emptyList());
            FIELDS[4] = ResponseField.forInt("minRecurrenceDays", "minRecurrenceDays", null, false, Collections.emptyList());
            FIELDS[5] = ResponseField.forInt("maxRecurrenceDays", "maxRecurrenceDays", null, false, Collections.emptyList());
        }

        public final MaskComponentType componentType;
        public final CushionType cushionType;
        public final int maxRecurrenceDays;
        public final int minRecurrenceDays;
        public final int recommendedRecurrenceDays;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * componentType is checked; cushionType is stored even when null.
         */
        public AsMaskEquipmentReplacementScheduleConfigItem(String typename, MaskComponentType componentType2, CushionType cushionType2, int recommendedRecurrenceDays2, int minRecurrenceDays2, int maxRecurrenceDays2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(componentType2, "maskComponentType == null");
            this.componentType = componentType2;
            this.cushionType = cushionType2;
            this.recommendedRecurrenceDays = recommendedRecurrenceDays2;
            this.minRecurrenceDays = minRecurrenceDays2;
            this.maxRecurrenceDays = maxRecurrenceDays2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsMaskEquipmentReplacementScheduleConfigItem{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("maskComponentType=");
                sb.append(this.componentType);
                sb.append(", ");
                sb.append("cushionType=");
                sb.append(this.cushionType);
                sb.append(", ");
                sb.append("recommendedRecurrenceDays=");
                sb.append(this.recommendedRecurrenceDays);
                sb.append(", ");
                sb.append("minRecurrenceDays=");
                sb.append(this.minRecurrenceDays);
                sb.append(", ");
                sb.append("maxRecurrenceDays=");
                sb.append(this.maxRecurrenceDays);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsMaskEquipmentReplacementScheduleConfigItem)) {
                return false;
            }
            AsMaskEquipmentReplacementScheduleConfigItem asMaskEquipmentReplacementScheduleConfigItem = (AsMaskEquipmentReplacementScheduleConfigItem) obj;
            // cushionType compared null-aware, componentType directly, and the counts with ==.
            if (this.typename.equals(asMaskEquipmentReplacementScheduleConfigItem.typename) && this.componentType.equals(asMaskEquipmentReplacementScheduleConfigItem.componentType) && (this.cushionType == null ? asMaskEquipmentReplacementScheduleConfigItem.cushionType == null : this.cushionType.equals(asMaskEquipmentReplacementScheduleConfigItem.cushionType)) && this.recommendedRecurrenceDays == asMaskEquipmentReplacementScheduleConfigItem.recommendedRecurrenceDays && this.minRecurrenceDays == asMaskEquipmentReplacementScheduleConfigItem.minRecurrenceDays && this.maxRecurrenceDays == asMaskEquipmentReplacementScheduleConfigItem.maxRecurrenceDays) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.componentType.hashCode();
                h *= 1000003;
                // A missing cushionType contributes 0 before the three counts are folded in.
                h ^= this.cushionType == null ? 0 : this.cushionType.hashCode();
                h *= 1000003;
                h ^= this.recommendedRecurrenceDays;
                h *= 1000003;
                h ^= this.minRecurrenceDays;
                h *= 1000003;
                h ^= this.maxRecurrenceDays;
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsMaskEquipmentReplacementScheduleConfigItem> {
            public static AsMaskEquipmentReplacementScheduleConfigItem read(ResponseReader responseReader) {
                ResponseField[] fields = AsMaskEquipmentReplacementScheduleConfigItem.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String componentTypeValue = responseReader.readString(fields[1]);
                // Conversion only for a non-null string; a null result fails the constructor with
                // "maskComponentType == null".
                MaskComponentType componentType = componentTypeValue != null ? MaskComponentType.safeValueOf(componentTypeValue) : null;
                String cushionTypeValue = responseReader.readString(fields[2]);
                // cushionType stays null when absent, which this fragment's constructor accepts.
                CushionType cushionType = cushionTypeValue != null ? CushionType.safeValueOf(cushionTypeValue) : null;
                int recommendedRecurrenceDays = responseReader.readInt(fields[3]);
                int minRecurrenceDays = responseReader.readInt(fields[4]);
                int maxRecurrenceDays = responseReader.readInt(fields[5]);
                return new AsMaskEquipmentReplacementScheduleConfigItem(typename, componentType, cushionType, recommendedRecurrenceDays, minRecurrenceDays, maxRecurrenceDays);
            }

            @Override
            public final AsMaskEquipmentReplacementScheduleConfigItem map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * Replacement schedule for a mask component: a required dueDate custom scalar kept as a String
     * plus two required day counts.
     */
    public static final class MaskComponentReplacementInfo {
        public static final ResponseField[] FIELDS = new ResponseField[4];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // dueDate uses CustomType.AWSDATE and is non-optional here, whereas ResupplyInfo's
            // dueDate with the same type is optional.
            FIELDS[1] = ResponseField.forCustomType("dueDate", "dueDate", null, false, CustomType.AWSDATE, Collections.emptyList());
            FIELDS[2] = ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.emptyList());
        }

        public final String dueDate;
        public final int remainingDays;
        public final int totalDays;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * dueDate is checked; totalDays and remainingDays are primitive ints and need no check.
         */
        public MaskComponentReplacementInfo(String typename, String dueDate2, int totalDays2, int remainingDays2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(dueDate2, "dueDate == null");
            this.dueDate = dueDate2;
            this.totalDays = totalDays2;
            this.remainingDays = remainingDays2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("MaskComponentReplacementInfo{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("dueDate=");
                sb.append(this.dueDate);
                sb.append(", ");
                sb.append("totalDays=");
                sb.append(this.totalDays);
                sb.append(", ");
                sb.append("remainingDays=");
                sb.append(this.remainingDays);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MaskComponentReplacementInfo)) {
                return false;
            }
            MaskComponentReplacementInfo maskComponentReplacementInfo = (MaskComponentReplacementInfo) obj;
            // All four fields are required, so dueDate compares with equals directly and the
            // counts with ==.
            if (this.typename.equals(maskComponentReplacementInfo.typename) && this.dueDate.equals(maskComponentReplacementInfo.dueDate) && this.totalDays == maskComponentReplacementInfo.totalDays && this.remainingDays == maskComponentReplacementInfo.remainingDays) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.dueDate.hashCode();
                h *= 1000003;
                h ^= this.totalDays;
                h *= 1000003;
                h ^= this.remainingDays;
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<MaskComponentReplacementInfo> {
            public static MaskComponentReplacementInfo read(ResponseReader responseReader) {
                ResponseField[] fields = MaskComponentReplacementInfo.FIELDS;
                String typename = responseReader.readString(fields[0]);
                // The AWSDATE adapter result is cast to String; a non-String adapter result would
                // fail this cast.
                String dueDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                int totalDays = responseReader.readInt(fields[2]);
                int remainingDays = responseReader.readInt(fields[3]);
                return new MaskComponentReplacementInfo(typename, dueDate, totalDays, remainingDays);
            }

            @Override
            public final MaskComponentReplacementInfo map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * Same layout as MaskComponentReplacementInfo but a separate type, read only under
     * fgComponents items.
     */
    public static final class FgComponentReplacementInfo {
        public static final ResponseField[] FIELDS = new ResponseField[4];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forCustomType("dueDate", "dueDate", null, false, CustomType.AWSDATE, Collections.emptyList());
            FIELDS[2] = ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.emptyList());
        }

        public final String dueDate;
        public final int remainingDays;
        public final int totalDays;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * Same rules as the mask variant: typename and dueDate required, counts stored as read.
         */
        public FgComponentReplacementInfo(String typename, String dueDate2, int totalDays2, int remainingDays2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(dueDate2, "dueDate == null");
            this.dueDate = dueDate2;
            this.totalDays = totalDays2;
            this.remainingDays = remainingDays2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("FgComponentReplacementInfo{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("dueDate=");
                sb.append(this.dueDate);
                sb.append(", ");
                sb.append("totalDays=");
                sb.append(this.totalDays);
                sb.append(", ");
                sb.append("remainingDays=");
                sb.append(this.remainingDays);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FgComponentReplacementInfo)) {
                return false;
            }
            FgComponentReplacementInfo fgComponentReplacementInfo = (FgComponentReplacementInfo) obj;
            // Required fields only, so no null-aware comparisons.
            if (this.typename.equals(fgComponentReplacementInfo.typename) && this.dueDate.equals(fgComponentReplacementInfo.dueDate) && this.totalDays == fgComponentReplacementInfo.totalDays && this.remainingDays == fgComponentReplacementInfo.remainingDays) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.dueDate.hashCode();
                h *= 1000003;
                h ^= this.totalDays;
                h *= 1000003;
                h ^= this.remainingDays;
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<FgComponentReplacementInfo> {
            public static FgComponentReplacementInfo read(ResponseReader responseReader) {
                ResponseField[] fields = FgComponentReplacementInfo.FIELDS;
                String typename = responseReader.readString(fields[0]);
                // The cast to String assumes the AWSDATE adapter yields a String.
                String dueDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                int totalDays = responseReader.readInt(fields[2]);
                int remainingDays = responseReader.readInt(fields[3]);
                return new FgComponentReplacementInfo(typename, dueDate, totalDays, remainingDays);
            }

            @Override
            public final FgComponentReplacementInfo map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * Flag plus an int version under getFeatureMetadata.deviceControl; all three fields are
     * required.
     */
    public static final class DeviceControl {
        public static final ResponseField[] FIELDS = new ResponseField[3];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forInt("version", "version", null, false, Collections.emptyList());
        }

        public final boolean enabled;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public final int version;
        public final String typename;
        public volatile String toStringResult;

        /**
         * Parameter order is version, enabled, typename, the reverse of FIELDS order; Mapper.read
         * passes them in this reversed order.
         */
        public DeviceControl(int version2, boolean enabled2, String typename) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.enabled = enabled2;
            this.version = version2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("DeviceControl{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("enabled=");
                sb.append(this.enabled);
                sb.append(", ");
                sb.append("version=");
                sb.append(this.version);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DeviceControl)) {
                return false;
            }
            DeviceControl deviceControl = (DeviceControl) obj;
            // Only typename uses equals; enabled and version compare with ==.
            if (this.typename.equals(deviceControl.typename) && this.enabled == deviceControl.enabled && this.version == deviceControl.version) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.enabled).hashCode();
                h *= 1000003;
                // version is XORed in as its own value, so version 2 flips bit 1 of the running
                // product.
                h ^= this.version;
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<DeviceControl> {
            public static DeviceControl read(ResponseReader responseReader) {
                ResponseField[] fields = DeviceControl.FIELDS;
                String typename = responseReader.readString(fields[0]);
                boolean enabled = responseReader.readBoolean(fields[1]);
                int version = responseReader.readInt(fields[2]);
                // Arguments are passed version first and typename last to match the constructor,
                // not the order they were read in.
                return new DeviceControl(version, enabled, typename);
            }

            @Override
            public final DeviceControl map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    /**
     * Smallest response class. Its hash is 1000003 XOR typename.hashCode(), multiplied by 1000003,
     * then XORed with 1231 when enabled is true or 1237 when false.
     */
    public static final class Streaks {
        public static final ResponseField[] FIELDS = new ResponseField[2];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            FIELDS[1] = ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList());
        }

        public final boolean enabled;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public final String typename;
        public volatile String toStringResult;

        public Streaks(String typename, boolean enabled2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.enabled = enabled2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Streaks{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("enabled=");
                sb.append(this.enabled);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Streaks)) {
                return false;
            }
            Streaks streaks = (Streaks) obj;
            if (this.typename.equals(streaks.typename) && this.enabled == streaks.enabled) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.enabled).hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        /**
         * Unlike most mappers here, map() reads directly instead of delegating to a static read
         * method; the result is the same stateless read.
         */
        public static final class Mapper implements ResponseFieldMapper<Streaks> {
            @Override
            public final Streaks map(ResponseReader responseReader) {
                ResponseField[] fields = Streaks.FIELDS;
                String typename = responseReader.readString(fields[0]);
                boolean enabled = responseReader.readBoolean(fields[1]);
                return new Streaks(typename, enabled);
            }
        }
    }

    /**
     * Feature flags returned alongside the patient wrapper; all four sub-objects are required, so
     * a null one stops the whole Data from being built.
     */
    public static final class GetFeatureMetadata {
        public static final ResponseField[] FIELDS = new ResponseField[5];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // Four object entries marked non-optional, each read by its own reader class into its
            // own mapper.
            FIELDS[1] = ResponseField.forObject("dawn", "dawn", null, false, Collections.emptyList());
            FIELDS[2] = ResponseField.forObject("streaks", "streaks", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forObject("deviceControl", "deviceControl", null, false, Collections.emptyList());
            FIELDS[4] = ResponseField.forObject("equipmentManagement", "equipmentManagement", null, false, Collections.emptyList());
        }

        public final Dawn dawn;
        public final DeviceControl deviceControl;
        public final EquipmentManagement equipmentManagement;
        public final Streaks streaks;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * Every sub-object is checked, so a response missing any one of them fails here.
         */
        public GetFeatureMetadata(String typename, Dawn dawn2, Streaks streaks2, DeviceControl deviceControl2, EquipmentManagement equipmentManagement2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(dawn2, "dawn == null");
            this.dawn = dawn2;
            Utils.checkNotNull(streaks2, "streaks == null");
            this.streaks = streaks2;
            Utils.checkNotNull(deviceControl2, "deviceControl == null");
            this.deviceControl = deviceControl2;
            Utils.checkNotNull(equipmentManagement2, "equipmentManagement == null");
            this.equipmentManagement = equipmentManagement2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("GetFeatureMetadata{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("dawn=");
                sb.append(this.dawn);
                sb.append(", ");
                sb.append("streaks=");
                sb.append(this.streaks);
                sb.append(", ");
                sb.append("deviceControl=");
                sb.append(this.deviceControl);
                sb.append(", ");
                sb.append("equipmentManagement=");
                sb.append(this.equipmentManagement);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetFeatureMetadata)) {
                return false;
            }
            GetFeatureMetadata getFeatureMetadata = (GetFeatureMetadata) obj;
            // All fields are required, so every comparison calls equals directly.
            if (this.typename.equals(getFeatureMetadata.typename) && this.dawn.equals(getFeatureMetadata.dawn) && this.streaks.equals(getFeatureMetadata.streaks) && this.deviceControl.equals(getFeatureMetadata.deviceControl) && this.equipmentManagement.equals(getFeatureMetadata.equipmentManagement)) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.dawn.hashCode();
                h *= 1000003;
                h ^= this.streaks.hashCode();
                h *= 1000003;
                h ^= this.deviceControl.hashCode();
                h *= 1000003;
                h ^= this.equipmentManagement.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetFeatureMetadata> {
            /**
             * Four child mappers built once per GetFeatureMetadata.Mapper and reached by the four
             * reader classes created in map().
             */
            public final Dawn.Mapper dawnFieldMapper = new Dawn.Mapper();
            public final Streaks.Mapper streaksFieldMapper = new Streaks.Mapper();
            public final DeviceControl.Mapper deviceControlFieldMapper = new DeviceControl.Mapper();
            public final EquipmentManagement.Mapper equipmentManagementFieldMapper = new EquipmentManagement.Mapper();

            @Override
            public final GetFeatureMetadata map(ResponseReader responseReader) {
                ResponseField[] fields = GetFeatureMetadata.FIELDS;
                String typename = responseReader.readString(fields[0]);
                // Each readObject call hands the nested object to a reader that forwards to one of
                // the field mappers above.
                Dawn dawn = (Dawn) responseReader.readObject(fields[1], new GetEquipmentDawnReader(this));
                Streaks streaks = (Streaks) responseReader.readObject(fields[2], new GetEquipmentStreaksReader(this));
                DeviceControl deviceControl = (DeviceControl) responseReader.readObject(fields[3], new GetEquipmentDeviceControlReader(this));
                // equipmentManagement goes through its own Mapper, which reads the schedule-config
                // list in turn.
                EquipmentManagement equipmentManagement = (EquipmentManagement) responseReader.readObject(fields[4], new GetEquipmentEquipmentManagementReader(this));
                return new GetFeatureMetadata(typename, dawn, streaks, deviceControl, equipmentManagement);
            }
        }
    }

    /**
     * Resupply schedule under the patient wrapper: an optional dueDate, a required totalDays and
     * an optional HmeInfo.
     */
    public static final class ResupplyInfo {
        public static final ResponseField[] FIELDS = new ResponseField[4];

        static {
            FIELDS[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // dueDate is optional here, unlike the replacement-info classes where the same custom
            // type is required.
            FIELDS[1] = ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.AWSDATE, Collections.emptyList());
            FIELDS[2] = ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList());
            FIELDS[3] = ResponseField.forObject("hmeInfo", "hmeInfo", null, true, Collections.emptyList());
        }

        public final String dueDate;
        public final HmeInfo hmeInfo;
        public final int totalDays;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeHasBeenComputed;
        public volatile String toStringResult;

        /**
         * Only typename is checked; a null dueDate or hmeInfo is stored as it is.
         */
        public ResupplyInfo(String typename, String dueDate2, int totalDays2, HmeInfo hmeInfo2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.dueDate = dueDate2;
            this.totalDays = totalDays2;
            this.hmeInfo = hmeInfo2;
        }

        @Override
        public final String toString() {
            if (this.toStringResult == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("ResupplyInfo{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("dueDate=");
                sb.append(this.dueDate);
                sb.append(", ");
                sb.append("totalDays=");
                sb.append(this.totalDays);
                sb.append(", ");
                sb.append("hmeInfo=");
                sb.append(this.hmeInfo);
                sb.append("}");
                this.toStringResult = sb.toString();
            }
            return this.toStringResult;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ResupplyInfo)) {
                return false;
            }
            ResupplyInfo resupplyInfo = (ResupplyInfo) obj;
            // dueDate and hmeInfo compared null-aware; totalDays with ==.
            if (this.typename.equals(resupplyInfo.typename) && (this.dueDate == null ? resupplyInfo.dueDate == null : this.dueDate.equals(resupplyInfo.dueDate)) && this.totalDays == resupplyInfo.totalDays && (this.hmeInfo == null ? resupplyInfo.hmeInfo == null : this.hmeInfo.equals(resupplyInfo.hmeInfo))) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeHasBeenComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.dueDate == null ? 0 : this.dueDate.hashCode();
                h *= 1000003;
                // totalDays is XORed in as its own int value.
                h ^= this.totalDays;
                h *= 1000003;
                h ^= this.hmeInfo == null ? 0 : this.hmeInfo.hashCode();
                this.hashCode = h;
                this.hashCodeHasBeenComputed = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ResupplyInfo> {
            /**
             * One HmeInfo mapper reached through GetEquipmentHmeInfoReader.
             */
            public final HmeInfo.Mapper hmeInfoFieldMapper = new HmeInfo.Mapper();

            @Override
            public final ResupplyInfo map(ResponseReader responseReader) {
                ResponseField[] fields = ResupplyInfo.FIELDS;
                String typename = responseReader.readString(fields[0]);
                // The optional dueDate comes back as null when absent, and the cast passes null
                // through.
                String dueDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                int totalDays = responseReader.readInt(fields[2]);
                // A null hmeInfo in the response becomes null here, which the constructor accepts.
                HmeInfo hmeInfo = (HmeInfo) responseReader.readObject(fields[3], new GetEquipmentHmeInfoReader(this));
                return new ResupplyInfo(typename, dueDate, totalDays, hmeInfo);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetEquipmentFgComponentListReader implements ResponseReader.ListReader<FgComponent> {
        /**
         * Each reader holds the parent mapper rather than the child mapper itself and reads the
         * child through it at call time.
         */
        final FgDevice.Mapper mapper;

        GetEquipmentFgComponentListReader(FgDevice.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public FgComponent read(ResponseReader.ListItemReader item) {
            // Called once per list element; the lambda acts as an ObjectReader that maps that
            // element's fields with the shared FgComponent mapper.
            return item.readObject(reader -> mapper.fgComponentFieldMapper.map(reader));
        }
    }

    static final class GetEquipmentScheduleConfigListReader implements ResponseReader.ListReader<ScheduleConfig> {
        final EquipmentManagement.Mapper mapper;

        GetEquipmentScheduleConfigListReader(EquipmentManagement.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ScheduleConfig read(ResponseReader.ListItemReader item) {
            // Each schedule-config element is read as an object and mapped by the one
            // ScheduleConfig.Mapper held by the parent.
            return item.readObject(reader -> mapper.scheduleConfigFieldMapper.map(reader));
        }
    }

    static final class GetEquipmentPatientWrapperReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        final Data.DataMapper mapper;

        GetEquipmentPatientWrapperReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            // Forwards the root patient-wrapper object to the DataMapper's child mapper.
            return mapper.getPatientWrapperFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentFeatureMetadataReader implements ResponseReader.ObjectReader<GetFeatureMetadata> {
        final Data.DataMapper mapper;

        GetEquipmentFeatureMetadataReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetFeatureMetadata read(ResponseReader reader) {
            // Forwards the root feature-metadata object to the DataMapper's child mapper.
            return mapper.getFeatureMetadataFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentResupplyInfoReader implements ResponseReader.ObjectReader<ResupplyInfo> {
        final GetPatientWrapper.Mapper mapper;

        GetEquipmentResupplyInfoReader(GetPatientWrapper.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ResupplyInfo read(ResponseReader reader) {
            // Forwards the optional resupplyInfo object; this method only runs when readObject has
            // a value to read.
            return mapper.resupplyInfoFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentFgDeviceListReader implements ResponseReader.ListReader<FgDevice> {
        final GetPatientWrapper.Mapper mapper;

        GetEquipmentFgDeviceListReader(GetPatientWrapper.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public FgDevice read(ResponseReader.ListItemReader item) {
            // One FgDevice per list element, using the parent's shared device mapper.
            return item.readObject(reader -> mapper.fgDeviceFieldMapper.map(reader));
        }
    }

    static final class GetEquipmentMaskListReader implements ResponseReader.ListReader<Mask> {
        final GetPatientWrapper.Mapper mapper;

        GetEquipmentMaskListReader(GetPatientWrapper.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Mask read(ResponseReader.ListItemReader item) {
            // One Mask per list element, using the parent's shared mask mapper.
            return item.readObject(reader -> mapper.maskFieldMapper.map(reader));
        }
    }

    static final class GetEquipmentMaskComponentListReader implements ResponseReader.ListReader<MaskComponent> {
        final Mask.Mapper mapper;

        GetEquipmentMaskComponentListReader(Mask.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public MaskComponent read(ResponseReader.ListItemReader item) {
            // One MaskComponent per list element, using the shared component mapper held by
            // Mask.Mapper.
            return item.readObject(reader -> mapper.maskComponentFieldMapper.map(reader));
        }
    }

    static final class GetEquipmentMaskReplacementInfoReader implements ResponseReader.ObjectReader<MaskComponentReplacementInfo> {
        final MaskComponent.Mapper mapper;

        GetEquipmentMaskReplacementInfoReader(MaskComponent.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public MaskComponentReplacementInfo read(ResponseReader reader) {
            // Forwards a mask component's replacement info to its mapper.
            return mapper.maskComponentReplacementInfoFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentFgReplacementInfoReader implements ResponseReader.ObjectReader<FgComponentReplacementInfo> {
        final FgComponent.Mapper mapper;

        GetEquipmentFgReplacementInfoReader(FgComponent.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public FgComponentReplacementInfo read(ResponseReader reader) {
            // Forwards an fg component's replacement info to its mapper.
            return mapper.fgComponentReplacementInfoFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentDawnReader implements ResponseReader.ObjectReader<Dawn> {
        final GetFeatureMetadata.Mapper mapper;

        GetEquipmentDawnReader(GetFeatureMetadata.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Dawn read(ResponseReader reader) {
            // The four feature-metadata readers below all hold the same GetFeatureMetadata.Mapper
            // and differ only in which field mapper they call.
            return mapper.dawnFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentStreaksReader implements ResponseReader.ObjectReader<Streaks> {
        final GetFeatureMetadata.Mapper mapper;

        GetEquipmentStreaksReader(GetFeatureMetadata.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Streaks read(ResponseReader reader) {
            return mapper.streaksFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentDeviceControlReader implements ResponseReader.ObjectReader<DeviceControl> {
        final GetFeatureMetadata.Mapper mapper;

        GetEquipmentDeviceControlReader(GetFeatureMetadata.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public DeviceControl read(ResponseReader reader) {
            return mapper.deviceControlFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentEquipmentManagementReader implements ResponseReader.ObjectReader<EquipmentManagement> {
        final GetFeatureMetadata.Mapper mapper;

        GetEquipmentEquipmentManagementReader(GetFeatureMetadata.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public EquipmentManagement read(ResponseReader reader) {
            // Forwards to the equipment-management mapper, which starts the schedule-config list
            // read.
            return mapper.equipmentManagementFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentHmeInfoReader implements ResponseReader.ObjectReader<HmeInfo> {
        final ResupplyInfo.Mapper mapper;

        GetEquipmentHmeInfoReader(ResupplyInfo.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public HmeInfo read(ResponseReader reader) {
            // Forwards the nested hmeInfo object to the ResupplyInfo mapper's child mapper.
            return mapper.hmeInfoFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentPatientWrapperMarshaller extends FieldMarshaller {
        /**
         * Used by Data.marshaller() for the patient-wrapper root; it passes the value straight to
         * the FieldMarshaller constructor and adds nothing else.
         */
        GetEquipmentPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }

    static final class GetEquipmentFeatureMetadataMarshaller extends FieldMarshaller {
        /**
         * Used by Data.marshaller() for the feature-metadata root, again passing the value
         * unchanged to FieldMarshaller.
         */
        GetEquipmentFeatureMetadataMarshaller(Object value) {
            super(value);
        }
    }
    static final class GetEquipmentNotificationListReader implements ResponseReader.ListReader<Notification2> {
        final GetPatientWrapper.Mapper mapper;

        GetEquipmentNotificationListReader(GetPatientWrapper.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Notification2 read(ResponseReader.ListItemReader item) {
            // One Notification2 per list element, using the parent's shared notification mapper.
            return item.readObject(reader -> mapper.notificationFieldMapper.map(reader));
        }
    }

    static final class GetEquipmentResupplyConfigReader implements ResponseReader.ConditionalTypeReader<AsResupplyScheduleConfigItem> {
        final ScheduleConfig.Mapper mapper;

        GetEquipmentResupplyConfigReader(ScheduleConfig.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsResupplyScheduleConfigItem read(String conditionalType, ResponseReader reader) {
            // conditionalType is ignored because readConditional only calls this reader after
            // __typename has matched "ResupplyScheduleConfigItem".
            return mapper.resupplyScheduleConfigItemFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentFgConfigReader implements ResponseReader.ConditionalTypeReader<AsFgEquipmentReplacementScheduleConfigItem> {
        final ScheduleConfig.Mapper mapper;

        GetEquipmentFgConfigReader(ScheduleConfig.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsFgEquipmentReplacementScheduleConfigItem read(String conditionalType, ResponseReader reader) {
            // conditionalType is ignored; this reader only runs for items whose __typename matched
            // the fg fragment's type name.
            return mapper.fgScheduleConfigItemFieldMapper.map(reader);
        }
    }

    static final class GetEquipmentMaskConfigReader implements ResponseReader.ConditionalTypeReader<AsMaskEquipmentReplacementScheduleConfigItem> {
        final ScheduleConfig.Mapper mapper;

        GetEquipmentMaskConfigReader(ScheduleConfig.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AsMaskEquipmentReplacementScheduleConfigItem read(String conditionalType, ResponseReader reader) {
            // conditionalType is ignored; this reader only runs for items whose __typename matched
            // the mask fragment's type name.
            return mapper.maskScheduleConfigItemFieldMapper.map(reader);
        }
    }
}
