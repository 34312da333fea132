/*
 * Sends one fixed GraphQL query with no variables and turns its JSON response into a tree of
 * immutable value classes: a patient with achievements and devices, plus an achievements feature
 * flag. The client gets a Data.DataMapper from responseFieldMapper(). Its map reads Data.FIELDS in
 * order and passes object and list readers to the ResponseReader. Those readers call back into
 * child Mapper instances held as fields of the parent mapper. Each value class has a static FIELDS
 * array whose order must match the reads in its mapper and its constructor parameters, and each
 * caches its hashCode and toString in volatile fields on first use.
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
import com.dorvedor.appsync.schema.type.DeviceSeries;
import java.util.Collections;
import java.util.List;


/**
 * Has no instance state: the query text, operation id, name and empty variables are constants, so
 * every instance returns the same values and any instance can be reused for repeated requests.
 */
public final class GetUserProfileQuery implements Query {
    /**
     * A single shared name object; name() returns this same instance every time.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public final String name() {
            // Same name as the operation declared in the query text returned by queryDocument().
            return "GetUserProfile";
        }
    };

    @Override
    public final String operationId() {
        // Returned as a fixed literal with no link in this class to queryDocument(), so editing
        // the query text leaves this value unchanged.
        return "a522bd55498b59b8a14402ade2296a12aa39e1f0777cacd9abb2de2a203ea330";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Builds a new DataMapper on each call. That mapper builds its own child mappers, so each
        // call yields a separate mapper tree and no mapper state is shared between calls.
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        // Each selection set here matches one FIELDS array below, in the same order. For example,
        // the patient block's ten names are Patient.FIELDS[0] to [9], which Patient.Mapper.read
        // reads by index. Every object level asks for __typename, which is why each value class
        // stores a typename.
        return "query GetUserProfile {\n  getPatientWrapper {\n    __typename\n    patient {\n      __typename\n      firstName\n      lastName\n      email\n      furiganaGivenName\n      furiganaFamilyName\n      aboutMeProgress\n      myEquipmentProgress\n      myHealthProgress\n      overallProgress\n    }\n    achievements {\n      __typename\n      id\n      name\n      description\n      imageUrl\n      earnedDate\n    }\n    fgDevices {\n      __typename\n      deviceSeries\n    }\n  }\n  getFeatureMetadata {\n    __typename\n    achievements {\n      __typename\n      enabled\n    }\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // Only a Data instance may be passed in; any other implementation of Operation.Data throws
        // ClassCastException.
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        // With no variables, the request varies only by the fixed query, so the same call returns
        // the current user's data each time.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final OperationName name() {
        return operationName;
    }

    public static final class Data implements Operation.Data {
        /**
         * Index 0 is getPatientWrapper, marked nullable, and index 1 is getFeatureMetadata, marked
         * required. DataMapper.map and marshal both address the two fields by these indexes.
         */
        public static final ResponseField[] FIELDS;
        /**
         * Null until toString first runs; after that it holds the built string and is returned as
         * is.
         */
        public volatile String $toString;
        public volatile int hashCode;
        /**
         * Set only after hashCode has been stored. Both are volatile, so a thread that sees true
         * also sees the stored value. If two threads race, each computes from the same final
         * fields and writes the same result.
         */
        public volatile boolean hashCodeMemoized;
        public final GetFeatureMetadata getFeatureMetadata;
        public final GetPatientWrapper getPatientWrapper;

        static {
            FIELDS = new ResponseField[]{ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList()), ResponseField.forObject("getFeatureMetadata", "getFeatureMetadata", null, false, Collections.emptyList())};
        }

        /**
         * getPatientWrapper may be null, matching the nullable flag on FIELDS[0].
         * getFeatureMetadata is checked because FIELDS[1] is required.
         */
        public Data(GetPatientWrapper getPatientWrapper, GetFeatureMetadata getFeatureMetadata) {
            this.getPatientWrapper = getPatientWrapper;
            Utils.checkNotNull(getFeatureMetadata, "getFeatureMetadata == null");
            this.getFeatureMetadata = getFeatureMetadata;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFieldArr = Data.FIELDS;
                    ResponseField responseField = responseFieldArr[0];
                    Data data = Data.this;
                    GetPatientWrapper getPatientWrapper = data.getPatientWrapper;
                    // When the wrapper is absent, null is passed instead of a marshaller, so the
                    // nullable field is written without building a GetPatientWrapperMarshaller
                    // around a null value.
                    responseWriter.writeObject(responseField, getPatientWrapper != null ? new GetPatientWrapperMarshaller(getPatientWrapper) : null);
                    // No null test here, because the constructor rejects a null
                    // getFeatureMetadata.
                    responseWriter.writeObject(responseFieldArr[1], new GetFeatureMetadataMarshaller(data.getFeatureMetadata));
                }
            };
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                GetPatientWrapper getPatientWrapper = this.getPatientWrapper;
                // A null wrapper equals only another null wrapper. This line checks that both
                // sides agree on null-ness, and the next line calls equals only when both are
                // non-null. For example, null against non-null returns false before any equals
                // call.
                if ((getPatientWrapper == null) == (data.getPatientWrapper == null)) {
                    if (getPatientWrapper != null && !getPatientWrapper.equals(data.getPatientWrapper)) {
                        return false;
                    }
                    // getFeatureMetadata is dereferenced here and in hashCode without a null test,
                    // so Data depends on it being non-null. Of the two fields, only it goes
                    // through Utils.checkNotNull in the constructor.
                    if (!this.getFeatureMetadata.equals(data.getFeatureMetadata)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }

        // Computed once and cached; the object is immutable.
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                GetPatientWrapper getPatientWrapper = this.getPatientWrapper;
                // A null wrapper counts as 0, so the left part becomes 1000003 * 1000003. That is
                // 1000006000009, which wraps in int arithmetic to -721379959 before being XORed
                // with the metadata hash.
                this.hashCode = (((getPatientWrapper == null ? 0 : getPatientWrapper.hashCode()) ^ 1000003) * 1000003) ^ this.getFeatureMetadata.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public final String toString() {
            // Building runs once; the nested toString calls on both children happen only on the
            // first call.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("Data{getPatientWrapper=");
                sb.append(this.getPatientWrapper);
                sb.append(", getFeatureMetadata=");
                sb.append(this.getFeatureMetadata);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Both child mappers are created once per DataMapper. The object readers made in map
             * hold this DataMapper and reach them through these fields.
             */
            public final GetPatientWrapper.Mapper getPatientWrapperFieldMapper = new GetPatientWrapper.Mapper();
            public final GetFeatureMetadata.Mapper getFeatureMetadataFieldMapper = new GetFeatureMetadata.Mapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Data.FIELDS;
                // Reads FIELDS[0] and then FIELDS[1]; each readObject calls the given ObjectReader
                // for the nested object. If the response has no getFeatureMetadata object, the
                // second value is null and the Data constructor's checkNotNull rejects it.
                return new Data((GetPatientWrapper) responseReader.readObject(responseFieldArr[0], new GetPatientWrapperObjectReader(this)), (GetFeatureMetadata) responseReader.readObject(responseFieldArr[1], new GetFeatureMetadataObjectReader(this)));
            }
        }
    }

    /**
     * The feature-metadata object: its __typename plus the achievements flag object, both
     * required.
     */
    public static final class GetFeatureMetadata {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final Achievements achievements;
        public final String typename;

        public static final class Mapper implements ResponseFieldMapper<GetFeatureMetadata> {
            /**
             * Created once per Mapper and reached by AchievementsObjectReader through this field,
             * so one Achievements.Mapper serves every read made by this parent.
             */
            public final Achievements.Mapper achievementsFieldMapper = new Achievements.Mapper();

            @Override
            public final GetFeatureMetadata map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = GetFeatureMetadata.FIELDS;
                // Reads in FIELDS order, __typename then the nested achievements object, matching
                // the constructor parameters (typename, achievements).
                return new GetFeatureMetadata(responseReader.readString(responseFieldArr[0]), (Achievements) responseReader.readObject(responseFieldArr[1], new AchievementsObjectReader(this)));
            }
        }

        static {
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("achievements", "achievements", null, false, Collections.emptyList())};
        }

        public GetFeatureMetadata(String typename, Achievements achievements) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(achievements, "achievements == null");
            this.achievements = achievements;
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetFeatureMetadata) {
                GetFeatureMetadata getFeatureMetadata = (GetFeatureMetadata) obj;
                // Both fields pass checkNotNull in the constructor, so plain equals calls are used
                // with no null handling.
                if (this.typename.equals(getFeatureMetadata.typename) && this.achievements.equals(getFeatureMetadata.achievements)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // The same multiply-and-XOR step as the other classes: ((typename hash ^ 1000003)
                // * 1000003) ^ achievements hash, with int overflow allowed to wrap.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.achievements.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("GetFeatureMetadata{__typename=");
                sb.append(this.typename);
                sb.append(", achievements=");
                sb.append(this.achievements);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Holds one boolean flag and its __typename, read from getFeatureMetadata.achievements.
     */
    public static final class Achievements {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        /**
         * A primitive, so it has no absent state; this matches the required flag on FIELDS[1].
         */
        public final boolean enabled;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String typename;

        public static final class Mapper implements ResponseFieldMapper<Achievements> {
            @Override
            public final Achievements map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Achievements.FIELDS;
                // Reads __typename then enabled, in FIELDS order, and passes them in constructor
                // parameter order.
                return new Achievements(responseReader.readString(responseFieldArr[0]), responseReader.readBoolean(responseFieldArr[1]));
            }
        }

        static {
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList())};
        }

        public Achievements(String typename, boolean enabled) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.enabled = enabled;
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Achievements) {
                Achievements achievements = (Achievements) obj;
                if (this.typename.equals(achievements.typename) && this.enabled == achievements.enabled) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Boolean.hashCode is 1231 for true and 1237 for false. With typename hash h,
                // enabled=true gives ((h ^ 1000003) * 1000003) ^ 1231, so the two flag values
                // always hash differently for the same typename.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.enabled).hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("Achievements{__typename=");
                sb.append(this.typename);
                sb.append(", enabled=");
                this.$toString = ToStringHelper.build(sb, this.enabled, "}");
            }
            return this.$toString;
        }
    }

    /**
     * The patient wrapper: __typename, a required Patient, and two required lists, achievements
     * and devices.
     */
    public static final class GetPatientWrapper {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final List<Achievement> achievements;
        public final List<FgDevice> fgDevices;
        public final Patient patient;
        public final String typename;

        public static final class Mapper implements ResponseFieldMapper<GetPatientWrapper> {
            /**
             * The three child mappers are built once per wrapper Mapper and shared by the
             * PatientObjectReader and the two list readers created in map.
             */
            public final Patient.Mapper patientFieldMapper = new Patient.Mapper();
            public final Achievement.Mapper achievementFieldMapper = new Achievement.Mapper();
            public final FgDevice.Mapper fgDeviceFieldMapper = new FgDevice.Mapper();

            @Override
            public final GetPatientWrapper map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = GetPatientWrapper.FIELDS;
                // Reads the four FIELDS entries in order: a string, one nested object through
                // PatientObjectReader, and two lists whose readers are called once per element.
                // The results go to the constructor in the same order.
                return new GetPatientWrapper(responseReader.readString(responseFieldArr[0]), (Patient) responseReader.readObject(responseFieldArr[1], new PatientObjectReader(this)), responseReader.readList(responseFieldArr[2], new AchievementListReader(this)), responseReader.readList(responseFieldArr[3], new FgDeviceListReader(this)));
            }
        }

        static {
            // Both lists carry false and go through Utils.checkNotNull in the constructor. equals and
            // hashCode dereference them without null tests.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("patient", "patient", null, false, Collections.emptyList()), ResponseField.forList("achievements", "achievements", null, false, Collections.emptyList()), ResponseField.forList("fgDevices", "fgDevices", null, false, Collections.emptyList())};
        }

        public GetPatientWrapper(String typename, Patient patient, List<Achievement> achievements, List<FgDevice> fgDevices) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(patient, "patient == null");
            this.patient = patient;
            Utils.checkNotNull(achievements, "achievements == null");
            this.achievements = achievements;
            Utils.checkNotNull(fgDevices, "fgDevices == null");
            this.fgDevices = fgDevices;
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetPatientWrapper) {
                GetPatientWrapper getPatientWrapper = (GetPatientWrapper) obj;
                // List.equals compares elements pairwise in order, so the same achievements or
                // devices in a different order make two wrappers unequal.
                if (this.typename.equals(getPatientWrapper.typename) && this.patient.equals(getPatientWrapper.patient) && this.achievements.equals(getPatientWrapper.achievements) && this.fgDevices.equals(getPatientWrapper.fgDevices)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Folds the four fields left to right; each step multiplies the running value by
                // 1000003 and XORs in the next field's hash. The list hashes come from
                // List.hashCode, so they depend on element order.
                this.hashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.patient.hashCode()) * 1000003) ^ this.achievements.hashCode()) * 1000003) ^ this.fgDevices.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("GetPatientWrapper{__typename=");
                sb.append(this.typename);
                sb.append(", patient=");
                sb.append(this.patient);
                sb.append(", achievements=");
                sb.append(this.achievements);
                sb.append(", fgDevices=");
                this.$toString = ToStringHelper.build(sb, this.fgDevices, "}");
            }
            return this.$toString;
        }
    }

    /**
     * The patient's names, email and four optional progress integers.
     */
    public static final class Patient {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public final Integer aboutMeProgress;
        public final String email;
        public final String firstName;
        public final String furiganaFamilyName;
        public final String furiganaGivenName;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String lastName;
        public final Integer myEquipmentProgress;
        public final Integer myHealthProgress;
        public final Integer overallProgress;
        public final String typename;

        public static final class Mapper implements ResponseFieldMapper<Patient> {
            /**
             * Static because Patient has no nested objects to read, so it needs no child mappers.
             * map simply delegates here.
             */
            public static Patient read(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Patient.FIELDS;
                // Values are read by index in FIELDS order and passed in constructor parameter
                // order, which is the same order. Index 3 is cast to ResponseField.CustomTypeField, which only works
                // while FIELDS[3] is built with new ResponseField.CustomTypeField; moving that entry throws
                // ClassCastException here.
                return new Patient(responseReader.readString(responseFieldArr[0]), responseReader.readString(responseFieldArr[1]), responseReader.readString(responseFieldArr[2]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[3]), responseReader.readString(responseFieldArr[4]), responseReader.readString(responseFieldArr[5]), responseReader.readInt(responseFieldArr[6]), responseReader.readInt(responseFieldArr[7]), responseReader.readInt(responseFieldArr[8]), responseReader.readInt(responseFieldArr[9]));
            }

            @Override
            public final Patient map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        static {
            // The order of this array fixes the indexes that read() uses. The boolean flag is true
            // for exactly the fields the constructor stores without Utils.checkNotNull: the two furigana
            // names and the four progress values.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("firstName", "firstName", null, false, Collections.emptyList()), ResponseField.forString("lastName", "lastName", null, false, Collections.emptyList()), ResponseField.forCustomType("email", "email", null, false, CustomType.AWSEMAIL, Collections.emptyList()), ResponseField.forString("furiganaGivenName", "furiganaGivenName", null, true, Collections.emptyList()), ResponseField.forString("furiganaFamilyName", "furiganaFamilyName", null, true, Collections.emptyList()), ResponseField.forInt("aboutMeProgress", "aboutMeProgress", null, true, Collections.emptyList()), ResponseField.forInt("myEquipmentProgress", "myEquipmentProgress", null, true, Collections.emptyList()), ResponseField.forInt("myHealthProgress", "myHealthProgress", null, true, Collections.emptyList()), ResponseField.forInt("overallProgress", "overallProgress", null, true, Collections.emptyList())};
        }

        /**
         * typename, firstName, lastName and email are required and checked. The other six are
         * stored as given and may be null.
         */
        public Patient(String typename, String firstName, String lastName, String email, String furiganaGivenName, String furiganaFamilyName, Integer aboutMeProgress, Integer myEquipmentProgress, Integer myHealthProgress, Integer overallProgress) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(firstName, "firstName == null");
            this.firstName = firstName;
            Utils.checkNotNull(lastName, "lastName == null");
            this.lastName = lastName;
            Utils.checkNotNull(email, "email == null");
            this.email = email;
            this.furiganaGivenName = furiganaGivenName;
            this.furiganaFamilyName = furiganaFamilyName;
            this.aboutMeProgress = aboutMeProgress;
            this.myEquipmentProgress = myEquipmentProgress;
            this.myHealthProgress = myHealthProgress;
            this.overallProgress = overallProgress;
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Patient) {
                Patient patient = (Patient) obj;
                // The four required fields are compared with plain equals first. The six optional
                // fields are only compared if these all match.
                if (this.typename.equals(patient.typename) && this.firstName.equals(patient.firstName) && this.lastName.equals(patient.lastName) && this.email.equals(patient.email)) {
                    String furigana = this.furiganaGivenName;
                    // The single variable holds furiganaGivenName first and is then reassigned to
                    // furiganaFamilyName inside the same condition. For each name, null-ness must
                    // agree and non-null values must be equal.
                    if ((furigana == null) == (patient.furiganaGivenName == null) && ((furigana == null || furigana.equals(patient.furiganaGivenName)) && (((furigana = this.furiganaFamilyName) == null) == (patient.furiganaFamilyName == null) && (furigana == null || furigana.equals(patient.furiganaFamilyName))))) {
                        Integer progress = this.aboutMeProgress;
                        // progress is reassigned through aboutMeProgress, myEquipmentProgress,
                        // myHealthProgress and finally overallProgress. For the last one only
                        // null-ness is checked here, so progress still holds overallProgress when
                        // the next line compares values.
                        if ((progress == null) == (patient.aboutMeProgress == null) && ((progress == null || progress.equals(patient.aboutMeProgress)) && (((progress = this.myEquipmentProgress) == null) == (patient.myEquipmentProgress == null) && ((progress == null || progress.equals(patient.myEquipmentProgress)) && (((progress = this.myHealthProgress) == null) == (patient.myHealthProgress == null) && ((progress == null || progress.equals(patient.myHealthProgress)) && ((progress = this.overallProgress) == null) == (patient.overallProgress == null))))))) {
                            if (progress != null && !progress.equals(patient.overallProgress)) {
                                return false;
                            }
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // The four required fields are folded first, in FIELDS order, with the usual
                // multiply-by-1000003-then-XOR step.
                int base = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.firstName.hashCode()) * 1000003) ^ this.lastName.hashCode()) * 1000003) ^ this.email.hashCode();
                String givenName = this.furiganaGivenName;
                // A null optional field contributes 0. When all six optional fields are null, base
                // is simply multiplied by 1000003 six times (with wrapping), with nothing XORed
                // in.
                int withGivenName = (base * 1000003) ^ (givenName == null ? 0 : givenName.hashCode());
                String familyName = this.furiganaFamilyName;
                int withFamilyName = (withGivenName * 1000003) ^ (familyName == null ? 0 : familyName.hashCode());
                Integer aboutMe = this.aboutMeProgress;
                int withAboutMe = (withFamilyName * 1000003) ^ (aboutMe == null ? 0 : aboutMe.hashCode());
                Integer equipment = this.myEquipmentProgress;
                int withEquipment = (withAboutMe * 1000003) ^ (equipment == null ? 0 : equipment.hashCode());
                Integer health = this.myHealthProgress;
                int withHealth = (withEquipment * 1000003) ^ (health == null ? 0 : health.hashCode());
                Integer overall = this.overallProgress;
                this.hashCode = (withHealth * 1000003) ^ (overall != null ? overall.hashCode() : 0);
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("Patient{__typename=");
                sb.append(this.typename);
                sb.append(", firstName=");
                sb.append(this.firstName);
                sb.append(", lastName=");
                sb.append(this.lastName);
                sb.append(", email=");
                sb.append(this.email);
                sb.append(", furiganaGivenName=");
                sb.append(this.furiganaGivenName);
                sb.append(", furiganaFamilyName=");
                sb.append(this.furiganaFamilyName);
                sb.append(", aboutMeProgress=");
                sb.append(this.aboutMeProgress);
                sb.append(", myEquipmentProgress=");
                sb.append(this.myEquipmentProgress);
                sb.append(", myHealthProgress=");
                sb.append(this.myHealthProgress);
                sb.append(", overallProgress=");
                sb.append(this.overallProgress);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One earned or listed achievement: id, name and three optional fields.
     */
    public static final class Achievement {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public final String description;
        public final String earnedDate;
        public final String id;
        public final String imageUrl;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String name;
        public final String typename;

        public static final class Mapper implements ResponseFieldMapper<Achievement> {
            /**
             * Static like Patient's, because an Achievement has no nested objects. map delegates
             * here, and AchievementListReader reaches it through map.
             */
            public static Achievement read(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Achievement.FIELDS;
                // Index 5 is cast to ResponseField.CustomTypeField, so earnedDate must stay at FIELDS[5] and stay
                // built with new ResponseField.CustomTypeField. The other indexes line up with the constructor
                // parameters in order.
                return new Achievement(responseReader.readString(responseFieldArr[0]), responseReader.readString(responseFieldArr[1]), responseReader.readString(responseFieldArr[2]), responseReader.readString(responseFieldArr[3]), responseReader.readString(responseFieldArr[4]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[5]));
            }

            @Override
            public final Achievement map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        static {
            // The nullable flags are true exactly for description, imageUrl and earnedDate, which
            // are the three fields the constructor stores without checkNotNull.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("id", "id", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()), ResponseField.forCustomType("earnedDate", "earnedDate", null, true, CustomType.AWSDATE, Collections.emptyList())};
        }

        /**
         * typename, id and name are checked and required. description, imageUrl and earnedDate may
         * be null.
         */
        public Achievement(String typename, String id, String name, String description, String imageUrl, String earnedDate) {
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

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Achievement) {
                Achievement achievement = (Achievement) obj;
                if (this.typename.equals(achievement.typename) && this.id.equals(achievement.id) && this.name.equals(achievement.name)) {
                    String description = this.description;
                    String otherDescription = achievement.description;
                    boolean descriptionNull = description == null;
                    // Two nulls match; null against non-null fails the null-ness comparison; only
                    // two non-nulls reach equals. The same pattern repeats for imageUrl and
                    // earnedDate.
                    if (descriptionNull == (otherDescription == null) && (descriptionNull || description.equals(otherDescription))) {
                        String imageUrl = this.imageUrl;
                        String otherImageUrl = achievement.imageUrl;
                        boolean imageUrlNull = imageUrl == null;
                        if (imageUrlNull == (otherImageUrl == null) && (imageUrlNull || imageUrl.equals(otherImageUrl))) {
                            String earnedDate = this.earnedDate;
                            String otherEarnedDate = achievement.earnedDate;
                            boolean earnedDateNull = earnedDate == null;
                            if (earnedDateNull == (otherEarnedDate == null) && (earnedDateNull || earnedDate.equals(otherEarnedDate))) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }

        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // base already ends with the * 1000003 step, so each following line XORs a field
                // hash in before multiplying. This gives the same chain as the other classes, just
                // grouped differently, with 0 for null fields.
                int base = (((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.name.hashCode()) * 1000003;
                String description = this.description;
                int withDescription = (base ^ (description == null ? 0 : description.hashCode())) * 1000003;
                String imageUrl = this.imageUrl;
                int withImageUrl = (withDescription ^ (imageUrl == null ? 0 : imageUrl.hashCode())) * 1000003;
                String earnedDate = this.earnedDate;
                this.hashCode = withImageUrl ^ (earnedDate != null ? earnedDate.hashCode() : 0);
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("Achievement{__typename=");
                sb.append(this.typename);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", name=");
                sb.append(this.name);
                sb.append(", description=");
                sb.append(this.description);
                sb.append(", imageUrl=");
                sb.append(this.imageUrl);
                sb.append(", earnedDate=");
                this.$toString = com.dorvedor.appsync.schema.ToStringHelper.appendAndBuild(this.earnedDate, "}", sb);
            }
            return this.$toString;
        }
    }

    /**
     * A single device entry: its __typename and an optional DeviceSeries.
     */
    public static final class FgDevice {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public final DeviceSeries deviceSeries;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String typename;

        public static final class Mapper implements ResponseFieldMapper<FgDevice> {
            public static FgDevice read(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = FgDevice.FIELDS;
                String typename = responseReader.readString(responseFieldArr[0]);
                // deviceSeries arrives as a plain string, because FIELDS[1] is built with
                // forString, and is converted only after it is read.
                String rawDeviceSeries = responseReader.readString(responseFieldArr[1]);
                // An absent deviceSeries stays null and is never passed to safeValueOf. Any
                // non-null string goes through DeviceSeries.safeValueOf.
                return new FgDevice(typename, rawDeviceSeries != null ? DeviceSeries.safeValueOf(rawDeviceSeries) : null);
            }

            @Override
            public final FgDevice map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        static {
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("deviceSeries", "deviceSeries", null, true, Collections.emptyList())};
        }

        public FgDevice(String typename, DeviceSeries deviceSeries) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.deviceSeries = deviceSeries;
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof FgDevice) {
                FgDevice fgDevice = (FgDevice) obj;
                if (this.typename.equals(fgDevice.typename)) {
                    DeviceSeries deviceSeries = this.deviceSeries;
                    DeviceSeries otherDeviceSeries = fgDevice.deviceSeries;
                    // Null matches only null. A non-null series uses DeviceSeries.equals, so two
                    // devices are equal only when both typename and series agree.
                    if (deviceSeries == null) {
                        if (otherDeviceSeries == null) {
                            return true;
                        }
                    } else if (deviceSeries.equals(otherDeviceSeries)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int base = (this.typename.hashCode() ^ 1000003) * 1000003;
                DeviceSeries deviceSeries = this.deviceSeries;
                // A null series contributes 0, so a device without a series hashes to (typename
                // hash ^ 1000003) * 1000003.
                this.hashCode = base ^ (deviceSeries == null ? 0 : deviceSeries.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("FgDevice{__typename=");
                sb.append(this.typename);
                sb.append(", deviceSeries=");
                sb.append(this.deviceSeries);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetPatientWrapperObjectReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        /**
         * The parent mapper is kept so read can reach its getPatientWrapperFieldMapper. Each
         * DataMapper.map call builds a new reader, but the child mapper is reused.
         */
        final Data.DataMapper mapper;

        GetPatientWrapperObjectReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            // Hands the nested reader positioned on getPatientWrapper to the wrapper mapper, which
            // reads its four fields.
            return mapper.getPatientWrapperFieldMapper.map(reader);
        }
    }

    static final class GetFeatureMetadataObjectReader implements ResponseReader.ObjectReader<GetFeatureMetadata> {
        final Data.DataMapper mapper;

        GetFeatureMetadataObjectReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetFeatureMetadata read(ResponseReader reader) {
            // Same delegation for getFeatureMetadata, through the DataMapper's feature-metadata
            // mapper.
            return mapper.getFeatureMetadataFieldMapper.map(reader);
        }
    }

    static final class AchievementsObjectReader implements ResponseReader.ObjectReader<Achievements> {
        final GetFeatureMetadata.Mapper mapper;

        AchievementsObjectReader(GetFeatureMetadata.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Achievements read(ResponseReader reader) {
            // Reaches the achievements flag mapper held by the GetFeatureMetadata.Mapper that
            // created this reader.
            return mapper.achievementsFieldMapper.map(reader);
        }
    }

    static final class PatientObjectReader implements ResponseReader.ObjectReader<Patient> {
        final GetPatientWrapper.Mapper mapper;

        PatientObjectReader(GetPatientWrapper.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Patient read(ResponseReader reader) {
            // Reads the nested patient object through the wrapper mapper's Patient.Mapper, which
            // ends in Patient.Mapper.read.
            return mapper.patientFieldMapper.map(reader);
        }
    }

    static final class AchievementListReader implements ResponseReader.ListReader<Achievement> {
        final GetPatientWrapper.Mapper mapper;

        AchievementListReader(GetPatientWrapper.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Achievement read(ResponseReader.ListItemReader item) {
            // Called once for each list element. readObject passes that element's reader to the
            // lambda, which maps it with the shared Achievement.Mapper, so list order is kept in
            // the returned list.
            return item.readObject(reader -> mapper.achievementFieldMapper.map(reader));
        }
    }

    static final class FgDeviceListReader implements ResponseReader.ListReader<FgDevice> {
        final GetPatientWrapper.Mapper mapper;

        FgDeviceListReader(GetPatientWrapper.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public FgDevice read(ResponseReader.ListItemReader item) {
            // Called once for each device element in the same way; each element becomes an
            // FgDevice through the shared FgDevice.Mapper.
            return item.readObject(reader -> mapper.fgDeviceFieldMapper.map(reader));
        }
    }

    /**
     * Adds nothing beyond passing the wrapper value to FieldMarshaller's constructor.
     * Data.marshaller builds one only when getPatientWrapper is non-null.
     */
    static final class GetPatientWrapperMarshaller extends FieldMarshaller {
        GetPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }

    /**
     * Likewise only passes the value to FieldMarshaller. Data.marshaller always builds one,
     * because getFeatureMetadata is required.
     */
    static final class GetFeatureMetadataMarshaller extends FieldMarshaller {
        GetFeatureMetadataMarshaller(Object value) {
            super(value);
        }
    }
}
