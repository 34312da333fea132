/*
 * Describes one GraphQL mutation that sends a patient update input and reads back the patient's
 * outreach settings. A caller builds the mutation from an UpdatePatientInput, which is wrapped in
 * Variables. The client sends queryDocument or operationId together with those variables, and
 * Variables.marshaller writes them as the single "input" entry. Responses are parsed by
 * Data.DataMapper, which hands the nested object to UpdatePatient.UpdatePatientMapper, while
 * Data.marshaller turns a result back into fields through UpdatePatientMarshaller. The static
 * responseFields arrays are shared by readers and writers, so their indices, the selection set in
 * queryDocument and the constructor parameter order must stay in step.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Operation;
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
import com.dorvedor.appsync.schema.type.UpdatePatientInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


/**
 * Holds only its variables; every other member returns a constant or a new mapper, so one instance
 * can be sent more than once.
 */
public final class UpdateOutreachPreferencesMutation implements Operation {
    /**
     * Shared by every instance through name(); the string must match the operation name written in
     * queryDocument.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "UpdateOutreachPreferences";
        }
    };
    /**
     * Set once in the constructor from an input already checked as non-null.
     */
    public final Variables variables;

    /**
     * Root of the response, holding only the updatePatient field; apart from the lazily filled
     * caches, instances do not change after construction.
     */
    public static final class Data implements Operation.Data {
        /**
         * A single descriptor built in the static block; both DataMapper and the marshaller look
         * it up at index 0.
         */
        public static final ResponseField[] responseFields;
        /**
         * May be null, because the field is declared optional (the fourth argument, true) in
         * responseFields.
         */
        public final UpdatePatient updatePatient;
        /**
         * Filled on the first toString call; if two threads race, both build the same text because
         * updatePatient is final.
         */
        public volatile String stringCache;
        /**
         * Meaningful only once hashCodeComputed is true; the value is written before the flag, and
         * volatile keeps that order visible to other threads.
         */
        public volatile int hashCodeValue;
        public volatile boolean hashCodeComputed;

        static {
            // Sized for one entry because the field takes only the input argument.
            HashMap<String, Object> arguments = new HashMap<>(1);
            // Records the argument as a reference to the operation variable named input rather
            // than a literal, so its value comes from Variables.
            arguments.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // Alias and field name are both updatePatient; the arguments map is wrapped as
            // unmodifiable so the shared static descriptor cannot be altered through it.
            ResponseField updatePatientField = ResponseField.forObject("updatePatient", "updatePatient", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            responseFields = new ResponseField[]{updatePatientField};
        }

        /**
         * Accepts null, matching the optional field.
         */
        public Data(UpdatePatient updatePatient) {
            this.updatePatient = updatePatient;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            // A new marshaller on each call, reading this instance's field only when marshal runs.
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    ResponseField responseField = Data.responseFields[0];
                    // Stays null when there is no updatePatient, so writeObject gets a null
                    // marshaller for a null field instead of a wrapper around null.
                    UpdatePatientMarshaller updatePatientMarshaller = null;
                    if (Data.this.updatePatient != null) {
                        updatePatientMarshaller = new UpdatePatientMarshaller(Data.this.updatePatient);
                    }
                    responseWriter.writeObject(responseField, updatePatientMarshaller);
                }
            };
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                UpdatePatient updatePatient = this.updatePatient;
                UpdatePatient updatePatient2 = data.updatePatient;
                // Null-safe comparison: two Data objects whose updatePatient is null are equal,
                // while null against non-null is unequal.
                if (updatePatient != null ? updatePatient.equals(updatePatient2) : updatePatient2 == null) {
                    return true;
                }
                return false;
            }
            // Covers null and any other Operation.Data type.
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                UpdatePatient updatePatient = this.updatePatient;
                // Example: with a null updatePatient the hash is 1000003 ^ 0 = 1000003; otherwise
                // the child's cached hash is XORed into the same constant.
                this.hashCodeValue = 1000003 ^ (updatePatient == null ? 0 : updatePatient.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public final String toString() {
            // Built once; the text embeds UpdatePatient.toString, which caches its own result.
            if (this.stringCache == null) {
                this.stringCache = "Data{updatePatient=" + this.updatePatient + "}";
            }
            return this.stringCache;
        }

        /**
         * Its only state is the child mapper; responseFieldMapper() creates a fresh DataMapper for
         * each call.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final UpdatePatient.UpdatePatientMapper updatePatientFieldMapper = new UpdatePatient.UpdatePatientMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // readObject looks up the shared descriptor at index 0 and calls the ObjectReader
                // for the nested object; the cast narrows the generic result.
                return new Data((UpdatePatient) responseReader.readObject(Data.responseFields[0], new ResponseReader.ObjectReader<UpdatePatient>() {
                    @Override
                    public final UpdatePatient read(ResponseReader responseReader2) {
                        // Nested parsing stays in UpdatePatientMapper rather than being repeated
                        // here.
                        return DataMapper.this.updatePatientFieldMapper.map(responseReader2);
                    }
                }));
            }
        }
    }

    /**
     * The selection on the updatePatient object: __typename, eleven Boolean flags, a phone number
     * and a push token. Each flag is a nullable Boolean, so a missing or null value stays distinct
     * from false.
     */
    public static final class UpdatePatient {
        /**
         * Fourteen descriptors in the same order as the constructor parameters and the reads in
         * readUpdatePatient.
         */
        public static final ResponseField[] responseFields;
        /**
         * The only required field; the constructor rejects null.
         */
        public final String typename;
        /**
         * Null means the response carried no value, which differs from Boolean.FALSE.
         */
        public final Boolean coachingPushEnabled;
        public final Boolean coachingSmsEnabled;
        public final Boolean coachingEmailEnabled;
        public final Boolean cleaningPushEnabled;
        public final Boolean cleaningSmsEnabled;
        public final Boolean cleaningEmailEnabled;
        public final Boolean achievementsPushEnabled;
        public final Boolean streaksPushEnabled;
        public final Boolean announcementsPushEnabled;
        public final Boolean equipmentReplacementPushEnabled;
        public final Boolean equipmentResupplyPushEnabled;
        /**
         * Decoded through the custom-type handling for AWSPHONE and stored as a String.
         */
        public final String phoneNumber;
        public final String pushToken;
        public volatile String stringCache;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeComputed;

        static {
            // The index positions form a contract with readUpdatePatient, which reads by index;
            // inserting a field here means shifting every later index there as well.
            ResponseField[] responseFieldArr = new ResponseField[14];
            // The optional flag is false here, unlike every other entry, which matches the null
            // check on typename.
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            responseFieldArr[1] = ResponseField.forBoolean("coachingPushEnabled", "coachingPushEnabled", null, true, Collections.emptyList());
            responseFieldArr[2] = ResponseField.forBoolean("coachingSmsEnabled", "coachingSmsEnabled", null, true, Collections.emptyList());
            responseFieldArr[3] = ResponseField.forBoolean("coachingEmailEnabled", "coachingEmailEnabled", null, true, Collections.emptyList());
            responseFieldArr[4] = ResponseField.forBoolean("cleaningPushEnabled", "cleaningPushEnabled", null, true, Collections.emptyList());
            responseFieldArr[5] = ResponseField.forBoolean("cleaningSmsEnabled", "cleaningSmsEnabled", null, true, Collections.emptyList());
            responseFieldArr[6] = ResponseField.forBoolean("cleaningEmailEnabled", "cleaningEmailEnabled", null, true, Collections.emptyList());
            responseFieldArr[7] = ResponseField.forBoolean("achievementsPushEnabled", "achievementsPushEnabled", null, true, Collections.emptyList());
            responseFieldArr[8] = ResponseField.forBoolean("streaksPushEnabled", "streaksPushEnabled", null, true, Collections.emptyList());
            responseFieldArr[9] = ResponseField.forBoolean("announcementsPushEnabled", "announcementsPushEnabled", null, true, Collections.emptyList());
            responseFieldArr[10] = ResponseField.forBoolean("equipmentReplacementPushEnabled", "equipmentReplacementPushEnabled", null, true, Collections.emptyList());
            responseFieldArr[11] = ResponseField.forBoolean("equipmentResupplyPushEnabled", "equipmentResupplyPushEnabled", null, true, Collections.emptyList());
            // A custom-type descriptor, so the reader decodes this field through the handling for
            // CustomType.AWSPHONE; readUpdatePatient casts index 12 back to CustomTypeField, so it
            // must keep this type.
            ResponseField.CustomTypeField customTypeField = ResponseField.forCustomType("phoneNumber", "phoneNumber", null, true, CustomType.AWSPHONE, Collections.emptyList());
            responseFieldArr[12] = customTypeField;
            // The push token is a plain optional string with no custom type.
            responseFieldArr[13] = ResponseField.forString("pushToken", "pushToken", null, true, Collections.emptyList());
            responseFields = responseFieldArr;
        }

        /**
         * Parameter order mirrors the responseFields indices 0 to 13.
         */
        public UpdatePatient(String typename, Boolean coachingPushEnabled, Boolean coachingSmsEnabled, Boolean coachingEmailEnabled, Boolean cleaningPushEnabled, Boolean cleaningSmsEnabled, Boolean cleaningEmailEnabled, Boolean achievementsPushEnabled, Boolean streaksPushEnabled, Boolean announcementsPushEnabled, Boolean equipmentReplacementPushEnabled, Boolean equipmentResupplyPushEnabled, String phoneNumber, String pushToken) {
            // Throws before any field is set when typename is null; equals and hashCode call
            // typename methods directly and rely on this.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.coachingPushEnabled = coachingPushEnabled;
            this.coachingSmsEnabled = coachingSmsEnabled;
            this.coachingEmailEnabled = coachingEmailEnabled;
            this.cleaningPushEnabled = cleaningPushEnabled;
            this.cleaningSmsEnabled = cleaningSmsEnabled;
            this.cleaningEmailEnabled = cleaningEmailEnabled;
            this.achievementsPushEnabled = achievementsPushEnabled;
            this.streaksPushEnabled = streaksPushEnabled;
            this.announcementsPushEnabled = announcementsPushEnabled;
            this.equipmentReplacementPushEnabled = equipmentReplacementPushEnabled;
            this.equipmentResupplyPushEnabled = equipmentResupplyPushEnabled;
            this.phoneNumber = phoneNumber;
            this.pushToken = pushToken;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof UpdatePatient) {
                UpdatePatient updatePatient = (UpdatePatient) obj;
                // typename is compared directly because it is never null, while the other thirteen
                // fields are compared null-safely; && stops at the first mismatch.
                return this.typename.equals(updatePatient.typename)
                        && (this.coachingPushEnabled != null ? this.coachingPushEnabled.equals(updatePatient.coachingPushEnabled) : updatePatient.coachingPushEnabled == null)
                        && (this.coachingSmsEnabled != null ? this.coachingSmsEnabled.equals(updatePatient.coachingSmsEnabled) : updatePatient.coachingSmsEnabled == null)
                        && (this.coachingEmailEnabled != null ? this.coachingEmailEnabled.equals(updatePatient.coachingEmailEnabled) : updatePatient.coachingEmailEnabled == null)
                        && (this.cleaningPushEnabled != null ? this.cleaningPushEnabled.equals(updatePatient.cleaningPushEnabled) : updatePatient.cleaningPushEnabled == null)
                        && (this.cleaningSmsEnabled != null ? this.cleaningSmsEnabled.equals(updatePatient.cleaningSmsEnabled) : updatePatient.cleaningSmsEnabled == null)
                        && (this.cleaningEmailEnabled != null ? this.cleaningEmailEnabled.equals(updatePatient.cleaningEmailEnabled) : updatePatient.cleaningEmailEnabled == null)
                        && (this.achievementsPushEnabled != null ? this.achievementsPushEnabled.equals(updatePatient.achievementsPushEnabled) : updatePatient.achievementsPushEnabled == null)
                        && (this.streaksPushEnabled != null ? this.streaksPushEnabled.equals(updatePatient.streaksPushEnabled) : updatePatient.streaksPushEnabled == null)
                        && (this.announcementsPushEnabled != null ? this.announcementsPushEnabled.equals(updatePatient.announcementsPushEnabled) : updatePatient.announcementsPushEnabled == null)
                        && (this.equipmentReplacementPushEnabled != null ? this.equipmentReplacementPushEnabled.equals(updatePatient.equipmentReplacementPushEnabled) : updatePatient.equipmentReplacementPushEnabled == null)
                        && (this.equipmentResupplyPushEnabled != null ? this.equipmentResupplyPushEnabled.equals(updatePatient.equipmentResupplyPushEnabled) : updatePatient.equipmentResupplyPushEnabled == null)
                        && (this.phoneNumber != null ? this.phoneNumber.equals(updatePatient.phoneNumber) : updatePatient.phoneNumber == null)
                        && (this.pushToken != null ? this.pushToken.equals(updatePatient.pushToken) : updatePatient.pushToken == null);
            }
            // Covers null and objects of any other type.
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Each step XORs the next field's hash (0 for null) into h and multiplies by
                // 1000003, wrapping on int overflow. Example: Boolean.TRUE hashes to 1231 and
                // Boolean.FALSE to 1237, so flipping one flag changes h at that step and through
                // every multiplication after it.
                int h = (this.typename.hashCode() ^ 1000003) * 1000003;
                h = (h ^ (this.coachingPushEnabled == null ? 0 : this.coachingPushEnabled.hashCode())) * 1000003;
                h = (h ^ (this.coachingSmsEnabled == null ? 0 : this.coachingSmsEnabled.hashCode())) * 1000003;
                h = (h ^ (this.coachingEmailEnabled == null ? 0 : this.coachingEmailEnabled.hashCode())) * 1000003;
                h = (h ^ (this.cleaningPushEnabled == null ? 0 : this.cleaningPushEnabled.hashCode())) * 1000003;
                h = (h ^ (this.cleaningSmsEnabled == null ? 0 : this.cleaningSmsEnabled.hashCode())) * 1000003;
                h = (h ^ (this.cleaningEmailEnabled == null ? 0 : this.cleaningEmailEnabled.hashCode())) * 1000003;
                h = (h ^ (this.achievementsPushEnabled == null ? 0 : this.achievementsPushEnabled.hashCode())) * 1000003;
                h = (h ^ (this.streaksPushEnabled == null ? 0 : this.streaksPushEnabled.hashCode())) * 1000003;
                h = (h ^ (this.announcementsPushEnabled == null ? 0 : this.announcementsPushEnabled.hashCode())) * 1000003;
                h = (h ^ (this.equipmentReplacementPushEnabled == null ? 0 : this.equipmentReplacementPushEnabled.hashCode())) * 1000003;
                h = (h ^ (this.equipmentResupplyPushEnabled == null ? 0 : this.equipmentResupplyPushEnabled.hashCode())) * 1000003;
                h = (h ^ (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 1000003;
                // The last field is XORed in without a trailing multiply, then the flag is set
                // only after the value is stored.
                this.hashCodeValue = h ^ (this.pushToken != null ? this.pushToken.hashCode() : 0);
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public final String toString() {
            // Built once; string concatenation prints null for absent fields.
            if (this.stringCache == null) {
                this.stringCache = "UpdatePatient{__typename=" + this.typename + ", coachingPushEnabled=" + this.coachingPushEnabled + ", coachingSmsEnabled=" + this.coachingSmsEnabled + ", coachingEmailEnabled=" + this.coachingEmailEnabled + ", cleaningPushEnabled=" + this.cleaningPushEnabled + ", cleaningSmsEnabled=" + this.cleaningSmsEnabled + ", cleaningEmailEnabled=" + this.cleaningEmailEnabled + ", achievementsPushEnabled=" + this.achievementsPushEnabled + ", streaksPushEnabled=" + this.streaksPushEnabled + ", announcementsPushEnabled=" + this.announcementsPushEnabled + ", equipmentReplacementPushEnabled=" + this.equipmentReplacementPushEnabled + ", equipmentResupplyPushEnabled=" + this.equipmentResupplyPushEnabled + ", phoneNumber=" + this.phoneNumber + ", pushToken=" + this.pushToken + "}";
            }
            return this.stringCache;
        }

        public static final class UpdatePatientMapper implements ResponseFieldMapper<UpdatePatient> {
            /**
             * Reads the fourteen fields in index order and passes them by position. Because eleven
             * parameters share the Boolean type, an index that drifts from its parameter position
             * would put a value into the wrong flag without any error. The cast assumes the
             * AWSPHONE field decodes to a String.
             */
            public static UpdatePatient readUpdatePatient(ResponseReader responseReader) {
                return new UpdatePatient(responseReader.readString(UpdatePatient.responseFields[0]), responseReader.readBoolean(UpdatePatient.responseFields[1]), responseReader.readBoolean(UpdatePatient.responseFields[2]), responseReader.readBoolean(UpdatePatient.responseFields[3]), responseReader.readBoolean(UpdatePatient.responseFields[4]), responseReader.readBoolean(UpdatePatient.responseFields[5]), responseReader.readBoolean(UpdatePatient.responseFields[6]), responseReader.readBoolean(UpdatePatient.responseFields[7]), responseReader.readBoolean(UpdatePatient.responseFields[8]), responseReader.readBoolean(UpdatePatient.responseFields[9]), responseReader.readBoolean(UpdatePatient.responseFields[10]), responseReader.readBoolean(UpdatePatient.responseFields[11]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) UpdatePatient.responseFields[12]), responseReader.readString(UpdatePatient.responseFields[13]));
            }

            /**
             * The instance entry point required by ResponseFieldMapper; it only forwards to the
             * static reader.
             */
            @Override
            public final UpdatePatient map(ResponseReader responseReader) {
                return readUpdatePatient(responseReader);
            }
        }
    }

    /**
     * Rejects a null input immediately, because the Variables constructor performs no check of its
     * own.
     */
    public UpdateOutreachPreferencesMutation(UpdatePatientInput updatePatientInput) {
        Utils.checkNotNull(updatePatientInput, "input == null");
        this.variables = new Variables(updatePatientInput);
    }

    @Override
    public final String operationId() {
        // An opaque identifier for this operation's document; keep it in step with queryDocument.
        return "1eabe528b12c2a30dc9418f223b8c592cda6aa3a64b6f724323482f83d8dc06e";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper for each call, so no state carries over between responses.
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        // Requests exactly the fields declared in UpdatePatient.responseFields; the variable is
        // declared non-null (UpdatePatientInput!), which matches the constructor check.
        return "mutation UpdateOutreachPreferences($input: UpdatePatientInput!) {\n  updatePatient(input: $input) {\n    __typename\n    coachingPushEnabled\n    coachingSmsEnabled\n    coachingEmailEnabled\n    cleaningPushEnabled\n    cleaningSmsEnabled\n    cleaningEmailEnabled\n    achievementsPushEnabled\n    streaksPushEnabled\n    announcementsPushEnabled\n    equipmentReplacementPushEnabled\n    equipmentResupplyPushEnabled\n    phoneNumber\n    pushToken\n  }\n}";
    }

    /**
     * Returns the same object, typed as this operation's Data.
     */
    @Override
    public final Object wrapData(Operation.Data data) {
        // Any Operation.Data that is not this operation's Data fails this cast.
        return (Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        // The instance built in the constructor, not a copy.
        return this.variables;
    }

    @Override
    public final OperationName name() {
        return operationName;
    }

    /**
     * Exposes the single input both as a name-to-value map and through a marshaller that writes
     * it.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * transient leaves the map out of Java serialization; insertion order is kept, and the map
         * only ever holds the "input" entry.
         */
        public final transient LinkedHashMap<String, Object> variables = new LinkedHashMap<>();
        /**
         * Kept as a typed field so the marshaller can call the input's own marshaller without a
         * cast from the map.
         */
        public final UpdatePatientInput input;

        public Variables(UpdatePatientInput updatePatientInput) {
            this.input = updatePatientInput;
            // Filled in the constructor so valueMap sees the input as soon as the instance exists.
            this.variables.put("input", updatePatientInput);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // A read-only view of the live map rather than a copy.
            return Collections.unmodifiableMap(this.variables);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Writes the input as a nested object by delegating to UpdatePatientInput's
                    // marshaller; a null input would throw NullPointerException here, which the
                    // mutation constructor prevents.
                    inputFieldWriter.writeObject("input", Variables.this.input.marshaller());
                }
            };
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class UpdatePatientMarshaller extends FieldMarshaller {
        /**
         * Wraps the UpdatePatient passed from Data.marshaller, which creates this wrapper only
         * when that value is non-null.
         */
        UpdatePatientMarshaller(Object value) {
            super(value);
        }
    }
}
