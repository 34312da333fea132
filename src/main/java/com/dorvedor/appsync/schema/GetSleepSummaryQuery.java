/*
 * Describes one GraphQL query that takes a date and fetches a patient part and that date's sleep
 * summary, then turns the reply into immutable nested value objects. The constructor wraps the
 * date in Variables. The client gets queryDocument() and variables(), then uses the mapper from
 * responseFieldMapper() to read the reply top-down: Data, then GetPatientWrapper, then Patient and
 * SleepSummary, then SleepSession lists, then SleepSample lists. Each mapper reads values by
 * position in its type's RESPONSE_FIELDS array, so the arrays, the mappers and the query text must
 * stay in step. The small reader classes at the end link each parent mapper to its child mapper.
 * Every value type caches its hashCode and toString results in volatile fields.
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
import com.dorvedor.appsync.schema.type.SleepStage;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The only instance state is the Variables object built in the constructor. The document, id, name
 * and mappers returned by the other methods do not depend on it.
 */
public final class GetSleepSummaryQuery implements Query {

    /**
     * Shared single instance, so every query object reports the same operation name as the one
     * declared in the document from queryDocument().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetSleepSummary";
        }
    };
    /**
     * Set once in the constructor. variables() hands out this same object rather than a copy.
     */
    public final Variables variables;

    /**
     * Top-level object inside the reply. Both the patient part and the sleep summary are required,
     * so a reply missing either cannot be turned into this type.
     */
    public static final class GetPatientWrapper {
        /**
         * Position matters: GetPatientWrapperMapper reads by index, with 0 for __typename, 1 for
         * patient and 2 for sleepSummary. Reordering entries without changing map() would pair
         * values with the wrong fields.
         */
        public static final ResponseField[] RESPONSE_FIELDS;
        public final Patient patient;
        public final SleepSummary sleepSummary;
        public final String typename;
        /**
         * hashCode() and toString() fill these caches on first use. They are volatile so other
         * threads see the stored values. Two threads may compute a value at the same time, but the
         * value fields are final, so both store the same result.
         */
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringMemoized;

        /**
         * Holds one child mapper per nested object. The reader classes at the end of the file
         * reach these children through the reference to this mapper that map() passes them.
         */
        public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {

            public final SleepSummary.SleepSummaryMapper sleepSummaryMapper;
            public final Patient.PatientMapper patientMapper;

            public GetPatientWrapperMapper() {
                patientMapper = new Patient.PatientMapper();
                sleepSummaryMapper = new SleepSummary.SleepSummaryMapper();
            }

            @Override
            public final GetPatientWrapper map(ResponseReader responseReader) {
                // Reads the three fields in index order. Each readObject call gets a new reader
                // bound to this mapper, and that reader delegates to patientMapper or
                // sleepSummaryMapper. If any of the three values is null, the constructor throws.
                return new GetPatientWrapper(
                        responseReader.readString(GetPatientWrapper.RESPONSE_FIELDS[0]),
                        (Patient) responseReader.readObject(GetPatientWrapper.RESPONSE_FIELDS[1], new GetSleepSummaryPatientReader(this)),
                        (SleepSummary) responseReader.readObject(GetPatientWrapper.RESPONSE_FIELDS[2], new GetSleepSummarySleepSummaryReader(this)));
            }
        }

        static {
            // Built in a static block because the sleepSummary entry needs an argument map, which
            // cannot be written inline the way the other types' arrays are.
            ResponseField[] fields = new ResponseField[3];
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = ResponseField.forObject("patient", "patient", null, false, Collections.emptyList());
            // sleepSummary takes the query's $date variable as its "date" argument
            HashMap arguments = new HashMap<>(1);
            // The value names the variable "date" with kind "Variable", which ties it to $date in
            // queryDocument(). Renaming the variable in one place but not the other breaks the
            // link.
            arguments.put("date", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "date"));
            // The argument map is exposed only through an unmodifiable wrapper, so nobody can
            // change the shared static field through it.
            fields[2] = ResponseField.forObject("sleepSummary", "sleepSummary", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            RESPONSE_FIELDS = fields;
        }

        /**
         * All three values are required. Utils.checkNotNull throws NullPointerException with the
         * given message at the first null, so no half-filled object is ever created.
         */
        public GetPatientWrapper(String typename, Patient patient, SleepSummary sleepSummary) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(patient, "patient == null");
            this.patient = patient;
            Utils.checkNotNull(sleepSummary, "sleepSummary == null");
            this.sleepSummary = sleepSummary;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetPatientWrapper) {
                GetPatientWrapper other = (GetPatientWrapper) obj;
                // Compares the type name first, then delegates to Patient.equals and
                // SleepSummary.equals, so equality is deep over the whole reply tree.
                return this.typename.equals(other.typename) && this.patient.equals(other.patient)
                        && this.sleepSummary.equals(other.sleepSummary);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // For field hashes a, b and c this computes ((((a ^ 1000003) * 1000003) ^ b) *
                // 1000003) ^ c in overflowing 32-bit int arithmetic. Field order therefore changes
                // the result.
                this.hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.patient.hashCode()) * 1000003) ^ this.sleepSummary.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            // The null check on the cached string also serves as the memo flag. The string is
            // built once and embeds the nested objects' own toString output.
            if (this.toStringMemoized == null) {
                StringBuilder builder = new StringBuilder("GetPatientWrapper{__typename=");
                builder.append(this.typename);
                builder.append(", patient=");
                builder.append(this.patient);
                builder.append(", sleepSummary=");
                builder.append(this.sleepSummary);
                builder.append("}");
                this.toStringMemoized = builder.toString();
            }
            return this.toStringMemoized;
        }
    }

    /**
     * Root of the parsed reply. Unlike the nested types, its single field is optional, so a reply
     * with a null getPatientWrapper still yields a Data object.
     */
    public static final class Data implements Operation.Data {
        /**
         * Marked optional with true, in contrast to the required fields inside GetPatientWrapper.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())};
        public final GetPatientWrapper getPatientWrapper;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringMemoized;

        public static final class DataMapper implements ResponseFieldMapper<Data> {

            public final GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperMapper = new GetPatientWrapper.GetPatientWrapperMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // Whatever readObject returns, null included, goes to the constructor, which
                // stores it without a check.
                return new Data(
                        (GetPatientWrapper) responseReader.readObject(Data.RESPONSE_FIELDS[0], new GetSleepSummaryPatientWrapperReader(this)));
            }
        }

        public Data(GetPatientWrapper getPatientWrapper) {
            this.getPatientWrapper = getPatientWrapper;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    // Writes the single field back out. A null wrapper is written as null instead
                    // of being wrapped in a marshaller.
                    responseWriter.writeObject(Data.RESPONSE_FIELDS[0], getPatientWrapper != null ? new GetSleepSummaryPatientWrapperMarshaller(getPatientWrapper) : null);
                }
            };
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Two Data objects are equal when both wrappers are null or the wrappers are equal. A
            // null wrapper on only one side falls through to false.
            if (obj instanceof Data) {
                GetPatientWrapper wrapper = this.getPatientWrapper;
                GetPatientWrapper otherWrapper = ((Data) obj).getPatientWrapper;
                if (wrapper == null) {
                    if (otherWrapper == null) {
                        return true;
                    }
                } else if (wrapper.equals(otherWrapper)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                GetPatientWrapper wrapper = this.getPatientWrapper;
                // A null wrapper hashes as 0, so a Data built with null has hashCode 0 ^ 1000003 =
                // 1000003.
                this.hashCode = (wrapper == null ? 0 : wrapper.hashCode()) ^ 1000003;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.toStringMemoized == null) {
                StringBuilder builder = new StringBuilder("Data{getPatientWrapper=");
                builder.append(this.getPatientWrapper);
                builder.append("}");
                this.toStringMemoized = builder.toString();
            }
            return this.toStringMemoized;
        }
    }

    /**
     * Holds the type name plus two optional values, and either may be null when the reply leaves
     * them out.
     */
    public static final class Patient {
        public static final ResponseField[] RESPONSE_FIELDS;
        public final Boolean healthSharingEnabled;
        public final String healthSharingLastPromptedVersion;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringMemoized;

        public static final class PatientMapper implements ResponseFieldMapper<Patient> {
            @Override
            public final Patient map(ResponseReader responseReader) {
                // Reads the fields in index order 0 to 2. The constructor takes the version before
                // the flag, so the arguments are reordered on the way in.
                String typename = responseReader.readString(Patient.RESPONSE_FIELDS[0]);
                Boolean healthSharingEnabled = responseReader.readBoolean(Patient.RESPONSE_FIELDS[1]);
                String healthSharingLastPromptedVersion = responseReader.readString(Patient.RESPONSE_FIELDS[2]);
                return new Patient(typename, healthSharingLastPromptedVersion, healthSharingEnabled);
            }
        }

        static {
            // Index 0 (__typename) is required. Indices 1 (healthSharingEnabled) and 2
            // (healthSharingLastPromptedVersion) are optional with true, matching the constructor
            // parameters it leaves unchecked.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("healthSharingEnabled", "healthSharingEnabled", null, true, Collections.emptyList()), ResponseField.forString("healthSharingLastPromptedVersion", "healthSharingLastPromptedVersion", null, true, Collections.emptyList())};
        }

        /**
         * Only typename is checked. The two optional values are stored as given, null included.
         */
        public Patient(String typename, String healthSharingLastPromptedVersion, Boolean healthSharingEnabled) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.healthSharingEnabled = healthSharingEnabled;
            this.healthSharingLastPromptedVersion = healthSharingLastPromptedVersion;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Patient) {
                Patient other = (Patient) obj;
                if (!this.typename.equals(other.typename)) {
                    return false;
                }
                Boolean enabled = this.healthSharingEnabled;
                // Null-safe comparison: the values match when both are null or both are equal. A
                // null on only one side ends with false.
                if (enabled != null ? !enabled.equals(other.healthSharingEnabled) : other.healthSharingEnabled != null) {
                    return false;
                }
                String version = this.healthSharingLastPromptedVersion;
                String otherVersion = other.healthSharingLastPromptedVersion;
                return version == null ? otherVersion == null : version.equals(otherVersion);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Boolean enabled = this.healthSharingEnabled;
                // A null optional value contributes 0. A TRUE flag contributes
                // Boolean.TRUE.hashCode(), which is 1231, XORed in before the next multiply.
                int hashCode2 = (hashCode ^ (enabled == null ? 0 : enabled.hashCode())) * 1000003;
                String version = this.healthSharingLastPromptedVersion;
                this.hashCode = hashCode2 ^ (version != null ? version.hashCode() : 0);
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.toStringMemoized == null) {
                StringBuilder builder = new StringBuilder("Patient{__typename=");
                builder.append(this.typename);
                builder.append(", healthSharingEnabled=");
                builder.append(this.healthSharingEnabled);
                builder.append(", healthSharingLastPromptedVersion=");
                // The version value and the closing brace go to ToStringHelper.finish together
                // with the builder, and the String it returns is cached.
                this.toStringMemoized = ToStringHelper.finish(this.healthSharingLastPromptedVersion, "}", builder);
            }
            return this.toStringMemoized;
        }
    }

    /**
     * One interval inside a session. All four values are required.
     */
    public static final class SleepSample {
        public static final ResponseField[] RESPONSE_FIELDS;
        public final String endTime;
        public final SleepStage stage;
        public final String startTime;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringMemoized;

        public static final class SleepSampleMapper implements ResponseFieldMapper<SleepSample> {
            /**
             * Static, so map() and any other caller share one body. Start and end times come from
             * readCustomType and are cast to String. The stage arrives as a string and is
             * converted with SleepStage.safeValueOf. A null string skips the conversion and gives
             * a null stage, which the constructor rejects with NullPointerException.
             */
            public static SleepSample readSleepSample(ResponseReader responseReader) {
                String typename = responseReader.readString(SleepSample.RESPONSE_FIELDS[0]);
                String startTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) SleepSample.RESPONSE_FIELDS[1]);
                String endTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) SleepSample.RESPONSE_FIELDS[2]);
                String stageName = responseReader.readString(SleepSample.RESPONSE_FIELDS[3]);
                SleepStage stage = stageName != null ? SleepStage.safeValueOf(stageName) : null;
                return new SleepSample(typename, startTime, endTime, stage);
            }

            @Override
            public final SleepSample map(ResponseReader responseReader) {
                return readSleepSample(responseReader);
            }
        }

        static {
            CustomType customType = CustomType.AWSDATETIME;
            // Indices 1 and 2 must be created by forCustomType with AWSDATETIME, because
            // readSleepSample casts them to CustomTypeField. Any other field kind at those
            // positions would fail that cast with ClassCastException.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("startTime", "startTime", null, false, customType, Collections.emptyList()), ResponseField.forCustomType("endTime", "endTime", null, false, customType, Collections.emptyList()), ResponseField.forString("stage", "stage", null, false, Collections.emptyList())};
        }

        /**
         * All four values are required. Checks run in order, so a missing startTime is reported
         * before a missing endTime or stage.
         */
        public SleepSample(String typename, String startTime, String endTime, SleepStage stage) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(startTime, "startTime == null");
            this.startTime = startTime;
            Utils.checkNotNull(endTime, "endTime == null");
            this.endTime = endTime;
            Utils.checkNotNull(stage, "stage == null");
            this.stage = stage;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SleepSample) {
                SleepSample other = (SleepSample) obj;
                return this.typename.equals(other.typename) && this.startTime.equals(other.startTime)
                        && this.endTime.equals(other.endTime) && this.stage.equals(other.stage);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Same chain as the other types, applied to four hashes. The stage contributes its
                // enum hashCode, which is an identity hash, so this value can differ between runs
                // of the program.
                this.hashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.startTime.hashCode()) * 1000003) ^ this.endTime.hashCode()) * 1000003) ^ this.stage.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.toStringMemoized == null) {
                StringBuilder builder = new StringBuilder("SleepSample{__typename=");
                builder.append(this.typename);
                builder.append(", startTime=");
                builder.append(this.startTime);
                builder.append(", endTime=");
                builder.append(this.endTime);
                builder.append(", stage=");
                builder.append(this.stage);
                builder.append("}");
                this.toStringMemoized = builder.toString();
            }
            return this.toStringMemoized;
        }
    }

    /**
     * One session with its times, two whole-second counts and its samples. The sample list is
     * required, but nothing checks its size.
     */
    public static final class SleepSession {
        public static final ResponseField[] RESPONSE_FIELDS;
        public final String endTime;
        public final int durationSeconds;
        public final int timeAsleepSeconds;
        public final List<SleepSample> sleepSamples;
        public final String startTime;
        public final String typename;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringMemoized;

        public static final class SleepSessionMapper implements ResponseFieldMapper<SleepSession> {

            public final SleepSample.SleepSampleMapper sleepSampleMapper;

            public SleepSessionMapper() {
                this.sleepSampleMapper = new SleepSample.SleepSampleMapper();
            }

            @Override
            public final SleepSession map(ResponseReader responseReader) {
                // Indices 3 and 4 are timeAsleepSeconds and durationSeconds, in the constructor's
                // order. Each Integer from readInt is unboxed with intValue(), so a null there
                // throws NullPointerException before the constructor runs. The samples are read by
                // a list reader bound to this mapper.
                return new SleepSession(
                        responseReader.readString(SleepSession.RESPONSE_FIELDS[0]),
                        (String) responseReader.readCustomType((ResponseField.CustomTypeField) SleepSession.RESPONSE_FIELDS[1]),
                        (String) responseReader.readCustomType((ResponseField.CustomTypeField) SleepSession.RESPONSE_FIELDS[2]),
                        responseReader.readInt(SleepSession.RESPONSE_FIELDS[3]).intValue(),
                        responseReader.readInt(SleepSession.RESPONSE_FIELDS[4]).intValue(),
                        responseReader.readList(SleepSession.RESPONSE_FIELDS[5], new GetSleepSummarySleepSampleListReader(this)));
            }
        }

        static {
            CustomType customType = CustomType.AWSDATETIME;
            // Array order fixes the indices map() uses: 0 __typename, 1 startTime, 2 endTime, 3
            // timeAsleepSeconds, 4 durationSeconds, 5 sleepSamples.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("startTime", "startTime", null, false, customType, Collections.emptyList()), ResponseField.forCustomType("endTime", "endTime", null, false, customType, Collections.emptyList()), ResponseField.forInt("timeAsleepSeconds", "timeAsleepSeconds", null, false, Collections.emptyList()), ResponseField.forInt("durationSeconds", "durationSeconds", null, false, Collections.emptyList()), ResponseField.forList("sleepSamples", "sleepSamples", null, false, Collections.emptyList())};
        }

        /**
         * The two counts are primitives, so they need no null check. Nothing checks that either
         * count is non-negative or that timeAsleepSeconds is at most durationSeconds.
         */
        public SleepSession(String typename, String startTime, String endTime, int timeAsleepSeconds, int durationSeconds, List<SleepSample> sleepSamples) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(startTime, "startTime == null");
            this.startTime = startTime;
            Utils.checkNotNull(endTime, "endTime == null");
            this.endTime = endTime;
            this.timeAsleepSeconds = timeAsleepSeconds;
            this.durationSeconds = durationSeconds;
            Utils.checkNotNull(sleepSamples, "sleepSamples == null");
            this.sleepSamples = sleepSamples;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SleepSession) {
                SleepSession other = (SleepSession) obj;
                // The int comparisons run after the strings and before the list, whose equals
                // compares each SleepSample pair through SleepSample.equals.
                return this.typename.equals(other.typename) && this.startTime.equals(other.startTime)
                        && this.endTime.equals(other.endTime) && this.timeAsleepSeconds == other.timeAsleepSeconds
                        && this.durationSeconds == other.durationSeconds && this.sleepSamples.equals(other.sleepSamples);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // The ints are XORed in directly. A timeAsleepSeconds of 0, for example, leaves
                // the running value unchanged before the next multiply.
                this.hashCode = ((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.startTime.hashCode()) * 1000003) ^ this.endTime.hashCode()) * 1000003) ^ this.timeAsleepSeconds) * 1000003) ^ this.durationSeconds) * 1000003) ^ this.sleepSamples.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.toStringMemoized == null) {
                StringBuilder builder = new StringBuilder("SleepSession{__typename=");
                builder.append(this.typename);
                builder.append(", startTime=");
                builder.append(this.startTime);
                builder.append(", endTime=");
                builder.append(this.endTime);
                builder.append(", timeAsleepSeconds=");
                builder.append(this.timeAsleepSeconds);
                builder.append(", durationSeconds=");
                builder.append(this.durationSeconds);
                builder.append(", sleepSamples=");
                // The sample list and the closing brace go to ToStringHelper.build with the
                // builder, and its returned String is cached.
                this.toStringMemoized = ToStringHelper.build(builder, this.sleepSamples, "}");
            }
            return this.toStringMemoized;
        }
    }

    /**
     * Totals and sessions for the requested date. Every field except the type name is optional,
     * the session list included, so callers must handle a null sleepSessions.
     */
    public static final class SleepSummary {
        public static final ResponseField[] RESPONSE_FIELDS;
        public final List<SleepSession> sleepSessions;
        public final String typename;
        public final Double totalUsageHours;
        public final Integer totalTimeAsleepMinutes;
        public final Integer totalTimeInBedMinutes;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public volatile String toStringMemoized;

        public static final class SleepSummaryMapper implements ResponseFieldMapper<SleepSummary> {

            public final SleepSession.SleepSessionMapper sleepSessionMapper;

            public SleepSummaryMapper() {
                this.sleepSessionMapper = new SleepSession.SleepSessionMapper();
            }

            @Override
            public final SleepSummary map(ResponseReader responseReader) {
                // Indices 1 to 4 are asleep minutes, in-bed minutes, usage hours and sessions.
                // Unlike in SleepSessionMapper, these Integer and Double values are not unboxed,
                // so nulls pass through to the constructor.
                return new SleepSummary(
                        responseReader.readString(SleepSummary.RESPONSE_FIELDS[0]),
                        responseReader.readInt(SleepSummary.RESPONSE_FIELDS[1]),
                        responseReader.readInt(SleepSummary.RESPONSE_FIELDS[2]),
                        responseReader.readDouble(SleepSummary.RESPONSE_FIELDS[3]),
                        responseReader.readList(SleepSummary.RESPONSE_FIELDS[4], new GetSleepSummarySleepSessionListReader(this)));
            }
        }

        static {
            // Every entry after __typename is optional with true, matching the constructor
            // parameters it leaves unchecked.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("totalTimeAsleepMinutes", "totalTimeAsleepMinutes", null, true, Collections.emptyList()), ResponseField.forInt("totalTimeInBedMinutes", "totalTimeInBedMinutes", null, true, Collections.emptyList()), ResponseField.forDouble("totalUsageHours", "totalUsageHours", null, true, Collections.emptyList()), ResponseField.forList("sleepSessions", "sleepSessions", null, true, Collections.emptyList())};
        }

        public SleepSummary(String typename, Integer totalTimeAsleepMinutes, Integer totalTimeInBedMinutes, Double totalUsageHours, List<SleepSession> sleepSessions) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.totalTimeAsleepMinutes = totalTimeAsleepMinutes;
            this.totalTimeInBedMinutes = totalTimeInBedMinutes;
            this.totalUsageHours = totalUsageHours;
            this.sleepSessions = sleepSessions;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SleepSummary) {
                SleepSummary other = (SleepSummary) obj;
                if (!this.typename.equals(other.typename)) {
                    return false;
                }
                Integer asleepMinutes = this.totalTimeAsleepMinutes;
                if (asleepMinutes != null ? !asleepMinutes.equals(other.totalTimeAsleepMinutes) : other.totalTimeAsleepMinutes != null) {
                    return false;
                }
                Integer inBedMinutes = this.totalTimeInBedMinutes;
                if (inBedMinutes != null ? !inBedMinutes.equals(other.totalTimeInBedMinutes) : other.totalTimeInBedMinutes != null) {
                    return false;
                }
                Double usageHours = this.totalUsageHours;
                if (usageHours != null ? !usageHours.equals(other.totalUsageHours) : other.totalUsageHours != null) {
                    return false;
                }
                List<SleepSession> list = this.sleepSessions;
                List<SleepSession> otherList = other.sleepSessions;
                // The session list gets the same null-safe comparison as the scalars. Two non-null
                // lists compare their SleepSession elements with equals.
                if (list == null) {
                    if (otherList == null) {
                        return true;
                    }
                } else if (list.equals(otherList)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Each null optional field contributes 0. A summary holding only a type name with
                // hash h therefore hashes as (h ^ 1000003) multiplied by 1000003 four times in int
                // arithmetic.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Integer asleepMinutes = this.totalTimeAsleepMinutes;
                int hashCode2 = (hashCode ^ (asleepMinutes == null ? 0 : asleepMinutes.hashCode())) * 1000003;
                Integer inBedMinutes = this.totalTimeInBedMinutes;
                int hashCode3 = (hashCode2 ^ (inBedMinutes == null ? 0 : inBedMinutes.hashCode())) * 1000003;
                Double usageHours = this.totalUsageHours;
                int hashCode4 = (hashCode3 ^ (usageHours == null ? 0 : usageHours.hashCode())) * 1000003;
                List<SleepSession> list = this.sleepSessions;
                this.hashCode = hashCode4 ^ (list != null ? list.hashCode() : 0);
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        @Override
        public final String toString() {
            if (this.toStringMemoized == null) {
                StringBuilder builder = new StringBuilder("SleepSummary{__typename=");
                builder.append(this.typename);
                builder.append(", totalTimeAsleepMinutes=");
                builder.append(this.totalTimeAsleepMinutes);
                builder.append(", totalTimeInBedMinutes=");
                builder.append(this.totalTimeInBedMinutes);
                builder.append(", totalUsageHours=");
                builder.append(this.totalUsageHours);
                builder.append(", sleepSessions=");
                this.toStringMemoized = ToStringHelper.build(builder, this.sleepSessions, "}");
            }
            return this.toStringMemoized;
        }
    }

    /**
     * Holds the one query variable both as a field and as an entry in an insertion-ordered map.
     * The map is filled only in the constructor.
     */
    public static final class Variables extends Operation.Variables {
        public final String date;
        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists variables in the order they
         * were put. With one entry, that is just date.
         */
        public final transient LinkedHashMap valueMap;

        public Variables(String date) {
            this.valueMap = new LinkedHashMap();
            this.date = date;
            this.valueMap.put("date", date);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view rather than a copy, so callers cannot change the variables
            // through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Writes the date as a plain string under the same name as the $date variable
                    // in queryDocument().
                    inputFieldWriter.writeString("date", date);
                }
            };
        }
    }

    /**
     * Only null is rejected here. The date text itself is not parsed or validated before it is
     * handed on.
     */
    public GetSleepSummaryQuery(String date) {
        Utils.checkNotNull(date, "date == null");
        this.variables = new Variables(date);
    }

    @Override
    public final String queryDocument() {
        // The selection set must match the RESPONSE_FIELDS arrays above, because every field
        // listed here is read by index by some mapper. __typename is requested at each level
        // because each value type's constructor requires it.
        return "query GetSleepSummary($date: AWSDate!) {\n  getPatientWrapper {\n    __typename\n    patient {\n      __typename\n      healthSharingEnabled\n      healthSharingLastPromptedVersion\n    }\n    sleepSummary(date: $date) {\n      __typename\n      totalTimeAsleepMinutes\n      totalTimeInBedMinutes\n      totalUsageHours\n      sleepSessions {\n        __typename\n        startTime\n        endTime\n        timeAsleepSeconds\n        durationSeconds\n        sleepSamples {\n          __typename\n          startTime\n          endTime\n          stage\n        }\n      }\n    }\n  }\n}";
    }

    @Override
    public final String operationId() {
        // Fixed for the class. It does not depend on the date, so every instance returns the same
        // value.
        return "bc04b1b6f0ac979b01e9dfeb198494b4457738ee4b773f4bb0b0af47e3a5f50e";
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Builds a new mapper tree on each call. DataMapper creates GetPatientWrapperMapper, which
        // creates PatientMapper and SleepSummaryMapper, which in turn creates SleepSessionMapper
        // and then SleepSampleMapper.
        return new Data.DataMapper();
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // Returns the data unchanged, typed as Data. Any other Operation.Data type throws
        // ClassCastException.
        return (Data) data;
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetSleepSummaryPatientReader implements ResponseReader.ObjectReader<Patient> {
        /**
         * Reference to the parent mapper. read() uses its existing patientMapper instead of
         * building a new one.
         */
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        GetSleepSummaryPatientReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Patient read(ResponseReader reader) {
            return mapper.patientMapper.map(reader);
        }
    }

    static final class GetSleepSummarySleepSummaryReader implements ResponseReader.ObjectReader<SleepSummary> {
        /**
         * Same pattern as the patient reader, delegating to the parent's sleepSummaryMapper.
         */
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        GetSleepSummarySleepSummaryReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public SleepSummary read(ResponseReader reader) {
            return mapper.sleepSummaryMapper.map(reader);
        }
    }

    static final class GetSleepSummaryPatientWrapperReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        /**
         * Links Data.DataMapper to its GetPatientWrapperMapper, one level down the tree.
         */
        final Data.DataMapper mapper;

        GetSleepSummaryPatientWrapperReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            return mapper.getPatientWrapperMapper.map(reader);
        }
    }

    static final class GetSleepSummarySleepSampleListReader implements ResponseReader.ListReader<SleepSample> {
        final SleepSession.SleepSessionMapper mapper;

        GetSleepSummarySleepSampleListReader(SleepSession.SleepSessionMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public SleepSample read(ResponseReader.ListItemReader item) {
            // Each list element is read as an object through the session mapper's
            // sleepSampleMapper, which ends in SleepSampleMapper.readSleepSample.
            return item.readObject(reader -> mapper.sleepSampleMapper.map(reader));
        }
    }

    static final class GetSleepSummarySleepSessionListReader implements ResponseReader.ListReader<SleepSession> {
        final SleepSummary.SleepSummaryMapper mapper;

        GetSleepSummarySleepSessionListReader(SleepSummary.SleepSummaryMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public SleepSession read(ResponseReader.ListItemReader item) {
            // Each list element is read as an object through the summary mapper's
            // sleepSessionMapper, so one SleepSession is built per element.
            return item.readObject(reader -> mapper.sleepSessionMapper.map(reader));
        }
    }

    /**
     * Wraps the GetPatientWrapper that Data's marshaller writes. It adds nothing beyond passing
     * the value to the FieldMarshaller constructor.
     */
    static final class GetSleepSummaryPatientWrapperMarshaller extends FieldMarshaller {
        GetSleepSummaryPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
