/*
 * Defines a GraphQL mutation that sends one UpdatePatientInput and reads back a single
 * UpdatePatient carrying three optional flags and an analyticsMode value. The outer class supplies
 * the query text, the operation name and the variables. responseFieldMapper gives the response
 * reader a fresh DataMapper, which reads Data.FIELDS and then, through UpdatePatientReader, the
 * five UpdatePatient.FIELDS, turning the analyticsMode string into an AnalyticsMode. Data and
 * UpdatePatient hold only final fields and cache their toString and hashCode results after the
 * first call. Writing a Data back goes through its marshaller, which wraps the nested object in an
 * UpdatePatientMarshaller.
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
import com.dorvedor.appsync.schema.type.AnalyticsMode;
import com.dorvedor.appsync.schema.type.UpdatePatientInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class UpdateAdditionalPatientInfoMutation implements Operation {
    /**
     * One shared name object; name() returns this same instance for every mutation built from this
     * class.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateAdditionalPatientInfo";
        }
    };
    /**
     * Set once in the constructor from an input already checked for null; variables() returns this
     * same object.
     */
    public final Variables variables;

    public static final class Data implements Operation.Data {
        /**
         * Assigned in the static block below. Index 0 is its only entry, and both DataMapper.map
         * and the marshaller look up that index.
         */
        public static final ResponseField[] FIELDS;
        public final UpdatePatient updatePatient;
        /**
         * These three fields cache toString and hashCode. They are volatile so a value written by
         * one thread is seen by others. Two threads racing on the first call may both compute it,
         * and they get the same result because every field they read is final.
         */
        public volatile String $toString;
        public volatile boolean hashCodeComputed;
        public volatile int hashCode;

        static {
            ResponseField[] fields = new ResponseField[1];
            // The argument map binds the field's "input" argument to the operation variable named
            // "input", matching "updatePatient(input: $input)" in queryDocument.
            HashMap<String, Object> arguments = new HashMap<>(1);
            arguments.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // The response name and the field name are both "updatePatient". The true flag marks
            // the field optional, so a null object in the response is accepted and Data stores
            // null.
            fields[0] = ResponseField.forObject("updatePatient", "updatePatient", Collections.unmodifiableMap(arguments), true,
                    Collections.emptyList());
            FIELDS = fields;
        }

        public Data(UpdatePatient updatePatient) {
            this.updatePatient = updatePatient;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Only a ResponseWriter is accepted; any other ResponseWriter fails the
                    // cast with ClassCastException. A null updatePatient is written as null rather
                    // than skipped.
                    ResponseField field = FIELDS[0];
                    responseWriter.writeObject(field, updatePatient != null ? new UpdatePatientMarshaller(updatePatient) : null);
                }
            };
        }

        public String toString() {
            // The string is built on the first call only; later calls return the cached copy,
            // which stays valid because updatePatient is final.
            if ($toString == null) {
                $toString = "Data{updatePatient=" + this.updatePatient + "}";
            }
            return $toString;
        }

        /**
         * Two Data are equal when both updatePatient values are null or when updatePatient.equals
         * says they match. The null check on this side keeps equals from being called on null.
         */
        public boolean equals(Object o) {
            boolean equals = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                UpdatePatient thiUpdatePatient = this.updatePatient;
                UpdatePatient thatUpdatePatient = that.updatePatient;
                if (thiUpdatePatient == null) {
                    if (thatUpdatePatient != null) {
                        equals = false;
                    }
                } else {
                    equals = thiUpdatePatient.equals(thatUpdatePatient);
                }
                return equals;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // The multiplier-and-XOR pattern starts from 1000003. For example, a null
                // updatePatient gives 1000003 ^ 0 = 1000003.
                int h = 1 * 1000003;
                UpdatePatient updatePatient = this.updatePatient;
                this.hashCode = h ^ (updatePatient == null ? 0 : updatePatient.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Each DataMapper owns one UpdatePatientMapper, which UpdatePatientReader reaches
             * through this field rather than creating its own.
             */
            public final UpdatePatient.UpdatePatientMapper updatePatientMapper = new UpdatePatient.UpdatePatientMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readObject hands the nested object to UpdatePatientReader. If the response holds
                // null there, Data gets a null updatePatient.
                return new Data((UpdatePatient) responseReader.readObject(FIELDS[0], new UpdatePatientReader(this)));
            }
        }
    }

    public static final class UpdatePatient {
        /**
         * The mapper reads these entries by index 0 to 4, so reordering the array means changing
         * read to match. __typename is the only entry marked non-nullable.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("shareDetailsWithProviderOptIn", "shareDetailsWithProviderOptIn", null, true, Collections.emptyList()), ResponseField.forBoolean("marketingOptIn", "marketingOptIn", null, true, Collections.emptyList()), ResponseField.forString("analyticsMode", "analyticsMode", null, true, Collections.emptyList()), ResponseField.forBoolean("processHealthDataOptIn", "processHealthDataOptIn", null, true, Collections.emptyList())};
        /**
         * These fields are declared in a different order from FIELDS and from the constructor.
         * Only the constructor's parameter order matters to read.
         */
        public final AnalyticsMode analyticsMode;
        public final Boolean marketingOptIn;
        public final Boolean processHealthDataOptIn;
        public final Boolean shareDetailsWithProviderOptIn;
        public final String typename;
        public volatile String $toString;
        public volatile boolean hashCodeComputed;
        public volatile int hashCode;

        public static final class UpdatePatientMapper implements ResponseFieldMapper<UpdatePatient> {
            /**
             * This method is static and uses no mapper state; map simply forwards to it.
             */
            public static UpdatePatient read(ResponseReader reader) {
                ResponseField[] field = FIELDS;
                String typename = reader.readString(field[0]);
                Boolean shareDetailsWithProviderOptIn = reader.readBoolean(field[1]);
                Boolean marketingOptIn = reader.readBoolean(field[2]);
                String analyticsModeValue = reader.readString(field[3]);
                // A null string skips safeValueOf and leaves analyticsMode null.
                AnalyticsMode analyticsMode = analyticsModeValue != null ? AnalyticsMode.safeValueOf(analyticsModeValue) : null;
                // processHealthDataOptIn is read inline as the last constructor argument, so the
                // reads still follow index order 0 to 4.
                return new UpdatePatient(typename, shareDetailsWithProviderOptIn, marketingOptIn, analyticsMode, reader.readBoolean(field[4]));
            }

            @Override
            public UpdatePatient map(ResponseReader reader) {
                return read(reader);
            }
        }

        public UpdatePatient(String typename, Boolean shareDetailsWithProviderOptIn, Boolean marketingOptIn, AnalyticsMode analyticsMode, Boolean processHealthDataOptIn) {
            // Only __typename is enforced, and Utils.checkNotNull throws NullPointerException with
            // this message. The three Boolean flags and analyticsMode may each be null.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.shareDetailsWithProviderOptIn = shareDetailsWithProviderOptIn;
            this.marketingOptIn = marketingOptIn;
            this.analyticsMode = analyticsMode;
            this.processHealthDataOptIn = processHealthDataOptIn;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UpdatePatient{__typename=" + this.typename + ", shareDetailsWithProviderOptIn=" + this.shareDetailsWithProviderOptIn + ", marketingOptIn=" + this.marketingOptIn + ", analyticsMode=" + this.analyticsMode + ", processHealthDataOptIn=" + this.processHealthDataOptIn + "}";
            }
            return this.$toString;
        }

        /**
         * The fields are compared in a chain of nested ifs in the order typename, the three flags,
         * then analyticsMode. Null equals null. Any mismatch drops out to the final return false.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                return true;
            }
            if (o instanceof UpdatePatient) {
                UpdatePatient other = (UpdatePatient) o;
                // The constructor guarantees typename is not null, so it is compared without a
                // null guard.
                if (this.typename.equals(other.typename)) {
                    Boolean bool = this.shareDetailsWithProviderOptIn;
                    Boolean otherBool = other.shareDetailsWithProviderOptIn;
                    if (bool == null ? otherBool == null : bool.equals(otherBool)) {
                        Boolean bool2 = this.marketingOptIn;
                        Boolean otherBool2 = other.marketingOptIn;
                        if (bool2 == null ? otherBool2 == null : bool2.equals(otherBool2)) {
                            AnalyticsMode analyticsMode = this.analyticsMode;
                            AnalyticsMode otherAnalyticsMode = other.analyticsMode;
                            if (analyticsMode == null ? otherAnalyticsMode == null : analyticsMode.equals(otherAnalyticsMode)) {
                                Boolean bool3 = this.processHealthDataOptIn;
                                Boolean otherBool3 = other.processHealthDataOptIn;
                                if (bool3 == null) {
                                    if (otherBool3 != null) {
                                        result = false;
                                    }
                                } else if (!bool3.equals(otherBool3)) {
                                    result = false;
                                }
                                return result;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Each step multiplies the running value by 1000003 and XORs the next field's
                // hash, with null counting as 0. The last term, processHealthDataOptIn, is XORed
                // into h4 without another multiply.
                int h = 1 * 1000003;
                int result = h ^ this.typename.hashCode();
                Boolean bool = this.shareDetailsWithProviderOptIn;
                int h2 = (result * 1000003) ^ (bool == null ? 0 : bool.hashCode());
                Boolean bool2 = this.marketingOptIn;
                int h3 = (h2 * 1000003) ^ (bool2 == null ? 0 : bool2.hashCode());
                AnalyticsMode analyticsMode = this.analyticsMode;
                int h4 = (h3 * 1000003) ^ (analyticsMode == null ? 0 : analyticsMode.hashCode());
                Boolean bool3 = this.processHealthDataOptIn;
                this.hashCode = h4 ^ (bool3 == null ? 0 : bool3.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static final class Variables extends Operation.Variables {
        // Variables sent with the mutation, keyed by their name in the query document
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
        public final UpdatePatientInput input;

        /**
         * There is no null check here; it lives in the mutation's constructor. A Variables created
         * directly with null fails with NullPointerException when marshal calls
         * input.marshaller().
         */
        public Variables(UpdatePatientInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // The input is written under the same "input" key that the query document
                    // declares as $input.
                    inputFieldWriter.writeObject("input", input.marshaller());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // This is an unmodifiable view over the same map, so callers can read the variables
            // but cannot add or remove entries.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public UpdateAdditionalPatientInfoMutation(UpdatePatientInput updatePatientInput) {
        // A null input is rejected with NullPointerException before any Variables object is
        // created.
        Utils.checkNotNull(updatePatientInput, "input == null");
        this.variables = new Variables(updatePatientInput);
    }

    @Override
    public String queryDocument() {
        // The selection set names the same five fields, in the same order, as
        // UpdatePatient.FIELDS. A field added here also needs its own ResponseField, a field and a
        // read step.
        return "mutation UpdateAdditionalPatientInfo($input: UpdatePatientInput!) {\n  updatePatient(input: $input) {\n    __typename\n    shareDetailsWithProviderOptIn\n    marketingOptIn\n    analyticsMode\n    processHealthDataOptIn\n  }\n}";
    }

    @Override
    public String operationId() {
        return "0959dfefdfc89639c8bf82751782d9eb0134b0f30b15cb17e3de177d63dac7da";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Data wrapData(Operation.Data data) {
        // This is a plain cast, so a Data object from a different operation throws
        // ClassCastException.
        return (Data) data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper, with its own UpdatePatientMapper, is returned on every call, so no
        // mapper state is shared between responses.
        return new Data.DataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class UpdatePatientReader implements ResponseReader.ObjectReader<UpdatePatient> {
        /**
         * Held only so read can reach the DataMapper's updatePatientMapper.
         */
        final Data.DataMapper mapper;

        UpdatePatientReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public UpdatePatient read(ResponseReader reader) {
            // Delegates to UpdatePatientMapper.map, which in turn calls the static read.
            return mapper.updatePatientMapper.map(reader);
        }
    }

    /**
     * Only passes the value to the FieldMarshaller constructor. Data's marshaller creates one for
     * each non-null updatePatient.
     */
    static final class UpdatePatientMarshaller extends FieldMarshaller {
        UpdatePatientMarshaller(Object value) {
            super(value);
        }
    }
}
