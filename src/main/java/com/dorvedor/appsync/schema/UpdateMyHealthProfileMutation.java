/*
 * Defines the UpdateMyHealthProfile GraphQL mutation. The constructor wraps a required
 * UpdatePatientInput as the $input variable, queryDocument() sends the updatePatient request, and
 * responseFieldMapper() parses the reply. The root object is marked optional, so
 * UpdateMyHealthProfileData may hold null. UpdatePatientMapper reads four fields in FIELDS order
 * and converts the two enum strings only when they are present. UpdatePatientReader links the data
 * mapper to its child mapper, UpdatePatientWriter wraps the patient when data is marshalled out,
 * and the value classes cache their hashCode and toString on first use.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Operation;
import com.amazonaws.apollographql.apollo.api.Mutation;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;
import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.InputFieldWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.SleepTestType;
import com.dorvedor.appsync.schema.type.StartTherapyGroup;
import com.dorvedor.appsync.schema.type.UpdatePatientInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class UpdateMyHealthProfileMutation implements Mutation {
    /**
     * Its name must equal the name after "mutation" in queryDocument().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateMyHealthProfile";
        }
    };

    public final UpdateMyHealthProfileVariables variables;

    public UpdateMyHealthProfileMutation(UpdatePatientInput input) {
        // The variables class does not check its argument, so on this path a null input is
        // rejected here.
        Utils.checkNotNull(input, "input == null");
        this.variables = new UpdateMyHealthProfileVariables(input);
    }

    @Override
    public final String operationId() {
        // A constant identifier returned as is, not computed from the query text.
        return "a21af1449083880b54eaa50df649c7a8e0bec87b72096886643ece752557b0a9";
    }

    @Override
    public final String queryDocument() {
        // Requests __typename plus three fields that UpdatePatient.FIELDS marks optional, so a
        // reply may leave any of the three null.
        return "mutation UpdateMyHealthProfile($input: UpdatePatientInput!) {\n  updatePatient(input: $input) {\n    __typename\n    startTherapyGroup\n    userEnteredAhi\n    sleepTestType\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast assumes data was built by the mapper from responseFieldMapper(); any other implementation fails
        // with ClassCastException.
        return (UpdateMyHealthProfileData) data;
    }

    @Override
    public final ResponseFieldMapper<UpdateMyHealthProfileData> responseFieldMapper() {
        return new UpdateMyHealthProfileData.UpdateMyHealthProfileDataMapper();
    }

    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    public static final class UpdateMyHealthProfileVariables extends Operation.Variables {
        /**
         * Transient, so Java serialization skips it; it holds one entry, keyed by the query's
         * variable name.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<String, Object>();

        public final UpdatePatientInput input;

        public UpdateMyHealthProfileVariables(UpdatePatientInput input) {
            this.input = input;

            valueMap.put("input", input);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // A read-only view of the live map, not a copy.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter iw) throws IOException {
                    // Uses the same "input" key as valueMap and delegates serialization to
                    // UpdatePatientInput's marshaller.
                    iw.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static final class UpdateMyHealthProfileData implements Operation.Data {
        public final static ResponseField[] FIELDS;

        static {
            ResponseField[] responseFieldArr = new ResponseField[1];
            HashMap arguments = new HashMap(1);
            arguments.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // Marked optional (true) and bound to the $input variable, so a reply without a
            // patient still parses into data holding null.
            responseFieldArr[0] = ResponseField.forObject("updatePatient", "updatePatient", Collections.unmodifiableMap(arguments), true,
                    Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        public final UpdatePatient updatePatient;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Unlike the other constructors in this file, it accepts null, matching the optional root
         * field.
         */
        public UpdateMyHealthProfileData(UpdatePatient updatePatient) { this.updatePatient = updatePatient; }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    // When there is no patient it passes null to writeObject instead of wrapping a
                    // null value.
                    UpdatePatientWriter updatePatientWriter = updatePatient != null ? new UpdatePatientWriter(updatePatient) : null;
                    responseWriter.writeObject(FIELDS[0], updatePatientWriter);
                }
            };
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UpdateMyHealthProfileData)) {
                return false;
            }
            UpdateMyHealthProfileData updateMyHealthProfileData = (UpdateMyHealthProfileData) o;
            // Null-aware, so two data objects that both lack a patient are equal.
            return this.updatePatient == null ? updateMyHealthProfileData.updatePatient == null : this.updatePatient.equals(updateMyHealthProfileData.updatePatient);
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // A null patient contributes 0, so such data hashes to 1000003 ^ 0 = 1000003.
                this.cachedHashCode = 1000003 ^ (this.updatePatient == null ? 0 : this.updatePatient.hashCode());
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public final String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{" +
                        "updatePatient=" + updatePatient +
                        "}";
            }
            return cachedToString;
        }

        public final static class UpdateMyHealthProfileDataMapper implements ResponseFieldMapper<UpdateMyHealthProfileData> {
            public final UpdatePatient.UpdatePatientMapper updatePatientMapper = new UpdatePatient.UpdatePatientMapper();

            @Override
            public final UpdateMyHealthProfileData map(ResponseReader responseReader) {
                // Passes itself to UpdatePatientReader, which parses the nested object with this
                // mapper's updatePatientMapper.
                final UpdatePatient updatePatient = (UpdatePatient) responseReader.readObject(UpdateMyHealthProfileData.FIELDS[0], new UpdatePatientReader(this));
                return new UpdateMyHealthProfileData(updatePatient);
            }
        }
    }

    public static final class UpdatePatient {
        /**
         * Only __typename is required; the constructor checks just that one, matching the flags
         * here.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("startTherapyGroup", "startTherapyGroup", null, true, Collections.emptyList()),
                ResponseField.forDouble("userEnteredAhi", "userEnteredAhi", null, true, Collections.emptyList()),
                ResponseField.forString("sleepTestType", "sleepTestType", null, true, Collections.emptyList())
        };

        public final String typename;
        public final StartTherapyGroup startTherapyGroup;
        public final Double userEnteredAhi;
        public final SleepTestType sleepTestType;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * The three optional fields may be null; only typename is checked.
         */
        public UpdatePatient(String typename, StartTherapyGroup startTherapyGroup, Double userEnteredAhi, SleepTestType sleepTestType)  {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.startTherapyGroup = startTherapyGroup;
            this.userEnteredAhi = userEnteredAhi;
            this.sleepTestType = sleepTestType;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UpdatePatient)) {
                return false;
            }
            UpdatePatient updatePatient = (UpdatePatient) o;
            // Each optional field is compared null-aware, so two patients that both lack a value
            // still match on that field.
            return this.typename.equals(updatePatient.typename) &&
                    (this.startTherapyGroup == null ? updatePatient.startTherapyGroup == null : this.startTherapyGroup.equals(updatePatient.startTherapyGroup)) &&
                    (this.userEnteredAhi == null ? updatePatient.userEnteredAhi == null : this.userEnteredAhi.equals(updatePatient.userEnteredAhi)) &&
                    (this.sleepTestType == null ? updatePatient.sleepTestType == null : this.sleepTestType.equals(updatePatient.sleepTestType));
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Optional fields that are null contribute 0 to the chained XOR-and-multiply, with
                // int overflow wrapping.
                this.cachedHashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.startTherapyGroup == null ? 0 : this.startTherapyGroup.hashCode())) * 1000003) ^
                        (this.userEnteredAhi == null ? 0 : this.userEnteredAhi.hashCode())) * 1000003) ^
                        (this.sleepTestType == null ? 0 : this.sleepTestType.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "UpdatePatient{__typename=" + typename+ ", startTherapyGroup=" + startTherapyGroup +
                        ", userEnteredAhi=" + userEnteredAhi + ", sleepTestType=" + sleepTestType + "}";
            }
            return this.cachedToString;
        }

        public final static class UpdatePatientMapper implements ResponseFieldMapper<UpdatePatient> {
            public static UpdatePatient create(ResponseReader responseReader) {
                // FIELDS here resolves to UpdatePatient.FIELDS from the enclosing class, and the
                // reads follow its index order.
                String typename = responseReader.readString(FIELDS[0]);
                String startTherapyGroupString = responseReader.readString(FIELDS[1]);
                StartTherapyGroup startTherapyGroup = startTherapyGroupString != null ? StartTherapyGroup.safeValueOf(startTherapyGroupString) : null;
                // readDouble yields a boxed Double, so an absent userEnteredAhi stays null instead
                // of being unboxed.
                Double d = responseReader.readDouble(FIELDS[2]);
                String sleepTestTypeString = responseReader.readString(FIELDS[3]);
                // As with startTherapyGroup, safeValueOf runs only on a present string, and
                // otherwise the field stays null.
                SleepTestType sleepTestType = sleepTestTypeString != null ? SleepTestType.safeValueOf(sleepTestTypeString) : null;

                return new UpdatePatient(typename, startTherapyGroup, d, sleepTestType);
            }

            @Override
            public final UpdatePatient map(ResponseReader responseReader) {
                // Delegates to the static create(), so this mapper keeps no state between calls.
                return create(responseReader);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class UpdatePatientReader implements ResponseReader.ObjectReader<UpdatePatient> {
        /**
         * Holds the parent data mapper so the nested object is parsed by that mapper's
         * updatePatientMapper.
         */
        final UpdateMyHealthProfileData.UpdateMyHealthProfileDataMapper mapper;

        UpdatePatientReader(UpdateMyHealthProfileData.UpdateMyHealthProfileDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public UpdatePatient read(ResponseReader reader) {
            return mapper.updatePatientMapper.map(reader);
        }
    }

    /**
     * Constructed only in UpdateMyHealthProfileData's marshaller, and only with a non-null
     * patient.
     */
    static final class UpdatePatientWriter extends FieldMarshaller {
        UpdatePatientWriter(Object value) {
            super(value);
        }
    }
}
