/*
 * Defines a GraphQL query with no variables that reads the healthSharingEnabled flag of the
 * patient under getPatientWrapper, and turns the response into immutable value objects. The outer
 * class supplies the operation name, id, query text and an empty variable set, and
 * responseFieldMapper starts the parsing. Parsing follows the nesting of the query document.
 * DataMapper hands a HealthSharingPatientWrapperReader to the ResponseReader, which calls back
 * into GetPatientWrapperMapper, which then hands a HealthSharingPatientReader down to
 * PatientMapper. Each value class caches its toString and hashCode in volatile fields after the
 * first call.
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
import java.util.Collections;

public final class GetHealthSharingEnabledQuery implements Query {
    /**
     * Shared constant: name() returns this same instance on every call instead of building a new
     * one.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "GetHealthSharingEnabled";
        }
    };

    @Override
    public final OperationName name() {
        return operationName;
    }

    // Operation id
    @Override
    public final String operationId() {
        // Constant returned on every call; nothing in this class derives it or checks it against
        // the query text.
        return "623de2864af8c5784bb093920a6d47efafbac1bac377f031dff846d67bf977d6";
    }

    // Query document
    @Override
    public final String queryDocument() {
        // The selection set must match the ResponseField arrays below, field for field:
        // getPatientWrapper, then __typename and patient, then __typename and
        // healthSharingEnabled. The mappers read only the names declared there.
        return "query GetHealthSharingEnabled {\n  getPatientWrapper {\n    __typename\n    patient {\n      __typename\n      healthSharingEnabled\n    }\n  }\n}";
    }

    // Wraps the parsed data
    @Override
    public final Object wrapData(Operation.Data data) {
        // This is a plain cast, so passing any Operation.Data other than this class's Data throws
        // ClassCastException.
        return (Data) data;
    }

    // Response mapper
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call returns a fresh mapper, and each DataMapper builds its own nested
        // GetPatientWrapperMapper and PatientMapper chain.
        return new Data.DataMapper();
    }

    // Variables (none)
    @Override
    public final Operation.Variables variables() {
        // No arguments are sent, matching the query text, which declares no variables.
        return Operation.EMPTY_VARIABLES;
    }

    public static final class Data implements Operation.Data {
        /**
         * This is the only top-level selection. The true flag marks getPatientWrapper as optional,
         * which is why the constructor accepts null.
         */
        public static final ResponseField[] selections = {
                ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())
        };
        public final GetPatientWrapper getPatientWrapper;
        /**
         * Memo fields: $toString is filled on the first toString call, and $hashCode is valid only
         * once $hashCodeMemoized is true.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        /**
         * There is no null check here, unlike the nested classes, so Data holds a null wrapper
         * when the response has none.
         */
        public Data(GetPatientWrapper getPatientWrapper2) {
            this.getPatientWrapper = getPatientWrapper2;
        }

        // ResponseFieldMarshaller
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField responseField = selections[0];
                    GetPatientWrapper getPatientWrapper = Data.this.getPatientWrapper;
                    // A null wrapper becomes a null marshaller instead of being dereferenced, so
                    // an absent getPatientWrapper is written back as null.
                    HealthSharingPatientWrapperMarshaller wrapperMarshaller = getPatientWrapper != null ? new HealthSharingPatientWrapperMarshaller(getPatientWrapper) : null;
                    writer.writeObject(responseField, wrapperMarshaller);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // Two threads may both build the string, but the results are equal because the
                // fields it reads are final.
                this.$toString = "Data{getPatientWrapper=" + this.getPatientWrapper + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Data)) {
                return false;
            }
            Data that = (Data) object;
            GetPatientWrapper getPatientWrapper2 = this.getPatientWrapper;
            GetPatientWrapper getPatientWrapper3 = that.getPatientWrapper;
            // The comparison is null-safe: two Data objects with null wrappers are equal, and a
            // null wrapper never equals a non-null one.
            if (!(getPatientWrapper2 == null ? getPatientWrapper3 == null : getPatientWrapper2.equals(getPatientWrapper3))) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null wrapper contributes 0, so Data(null) hashes to 1000003 ^ 0 = 1000003.
                int hashCode = 1000003 ^ (this.getPatientWrapper == null ? 0 : this.getPatientWrapper.hashCode());
                // The hash is stored before the flag is set. Both fields are volatile, so a thread
                // that sees the flag as true also sees the stored hash.
                this.$hashCode = hashCode;
                this.$hashCodeMemoized = true;
                return hashCode;
            }
            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperFieldMapper = new GetPatientWrapper.GetPatientWrapperMapper();

            @Override
            public final Data map(ResponseReader reader) {
                // readObject gets a reader that calls back into this mapper's
                // getPatientWrapperFieldMapper, so the nested mapper is reused on every read
                // instead of being created per read.
                return new Data((GetPatientWrapper) reader.readObject(selections[0], new HealthSharingPatientWrapperReader(this)));
            }
        }
    }

    public static final class GetPatientWrapper {
        /**
         * Index 0 is __typename and index 1 is patient. Both are flagged false, and the
         * constructor rejects null for each.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("patient", "patient", null, false, Collections.emptyList())};
        public final Patient patient;
        public final String typename;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public GetPatientWrapper(String typename2, Patient patient2) {
            // A response without __typename fails here with this message, and patient is checked
            // the same way, so equals and hashCode dereference both fields without null guards.
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            Utils.checkNotNull(patient2, "patient == null");
            this.patient = patient2;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "GetPatientWrapper{__typename=" + this.typename + ", patient=" + this.patient + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof GetPatientWrapper)) {
                return false;
            }
            GetPatientWrapper that = (GetPatientWrapper) object;
            if (!this.typename.equals(that.typename) || !this.patient.equals(that.patient)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Multiplying by 1000003 wraps silently on int overflow. Because typename is
                // hashed first, swapping the operands would change the value.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.patient.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
            public final Patient.PatientMapper patientFieldMapper = new Patient.PatientMapper();

            @Override
            public final GetPatientWrapper map(ResponseReader reader) {
                // Java evaluates arguments left to right, so __typename is read before the nested
                // patient object.
                return new GetPatientWrapper(reader.readString(GetPatientWrapper.$responseFields[0]), (Patient) reader.readObject(GetPatientWrapper.$responseFields[1], new HealthSharingPatientReader(this)));
            }
        }
    }

    public static final class Patient {
        /**
         * healthSharingEnabled is flagged true, making it optional, which is why the field is a
         * boxed Boolean that may be null.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("healthSharingEnabled", "healthSharingEnabled", null, true, Collections.emptyList())};
        public final Boolean healthSharingEnabled;
        public final String typename;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        /**
         * Only typename is checked, so a null healthSharingEnabled stays null and remains distinct
         * from false.
         */
        public Patient(String typename2, Boolean healthSharingEnabled2) {
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            this.healthSharingEnabled = healthSharingEnabled2;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Patient{__typename=" + this.typename + ", healthSharingEnabled=" + this.healthSharingEnabled + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Patient)) {
                return false;
            }
            Patient that = (Patient) object;
            if (this.typename.equals(that.typename)) {
                Boolean bool = this.healthSharingEnabled;
                Boolean bool2 = that.healthSharingEnabled;
                // Null only equals null, so a Patient with a null flag never equals one holding
                // false.
                if (bool == null ? bool2 == null : bool.equals(bool2)) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Boolean hashes to 1231 for true and 1237 for false, and null contributes 0, so
                // all three states give different hashes for the same typename.
                int hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.healthSharingEnabled == null ? 0 : this.healthSharingEnabled.hashCode());
                this.$hashCode = hashCode;
                this.$hashCodeMemoized = true;
                return hashCode;
            }
            return this.$hashCode;
        }

        public static final class PatientMapper implements ResponseFieldMapper<Patient> {
            @Override
            public final Patient map(ResponseReader reader) {
                // readBoolean's Boolean result is passed through without unboxing, so a null from
                // the reader stays null instead of throwing.
                return new Patient(reader.readString(Patient.$responseFields[0]), reader.readBoolean(Patient.$responseFields[1]));
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class HealthSharingPatientWrapperReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        /**
         * The owning DataMapper, kept so that read() reuses its getPatientWrapperFieldMapper.
         */
        final Data.DataMapper mapper;

        HealthSharingPatientWrapperReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            // Delegates the whole read; this reader keeps no state beyond the mapper reference.
            return mapper.getPatientWrapperFieldMapper.map(reader);
        }
    }

    static final class HealthSharingPatientReader implements ResponseReader.ObjectReader<Patient> {
        /**
         * The owning GetPatientWrapperMapper, kept so that read() reuses its patientFieldMapper.
         */
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        HealthSharingPatientReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Patient read(ResponseReader reader) {
            // Called by the ResponseReader once it reaches the patient object, with the reader
            // positioned inside it.
            return mapper.patientFieldMapper.map(reader);
        }
    }

    /**
     * Passes the wrapper value to FieldMarshaller's constructor and adds nothing else.
     * Data.marshaller builds one only when the wrapper is non-null.
     */
    static final class HealthSharingPatientWrapperMarshaller extends FieldMarshaller {
        HealthSharingPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
