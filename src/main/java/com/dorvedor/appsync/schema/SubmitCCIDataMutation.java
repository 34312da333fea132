/*
 * Describes one GraphQL mutation for the AWS AppSync Apollo client: a CCIDataInput goes out as the
 * $input variable, and a single required boolean comes back. The constructor rejects a null input
 * and wraps it in Variables, which exposes it under the key "input" through both valueMap() and
 * marshaller(). responseFieldMapper() supplies DataMapper, which reads the boolean into Data
 * through the one RESPONSE_FIELDS entry. Data.marshaller() writes the boolean back through that
 * same entry. Data fills its hash code and string form lazily, which is sound because its value
 * field is final.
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
import com.dorvedor.appsync.schema.type.CCIDataInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class SubmitCCIDataMutation implements Mutation {
    /**
     * Matches the operation name declared in the query text returned by queryDocument(), which here is also
     * the name of the selected field.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "submitCCIData";
        }
    };
    public final Variables variables;

    /**
     * Checks input before building Variables, because Variables itself accepts null and would only
     * fail later, when its marshaller calls getClass().
     */
    public SubmitCCIDataMutation(CCIDataInput input) {
        Utils.checkNotNull(input, "input == null");
        variables = new Variables(input);
    }

    @Override
    public final String operationId() {
        // Returns a fixed identifier string; nothing here derives it from queryDocument(), so
        // editing the query text leaves it unchanged.
        return "4fa6e8a2ad0d48a1886e7f8b2f1cc487b2ca716f659437dadb39c357019acb48";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        // The name $input must match the "input" key that Variables stores and writes, and the
        // variableName in Data.RESPONSE_FIELDS; the "!" makes the variable required, in line with
        // the constructor's null check.
        return "mutation submitCCIData($input: CCIDataInput!) {\n  submitCCIData(input: $input)\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast throws ClassCastException if given a Data from another operation, so only
        // values built by this mutation's DataMapper belong here.
        return (Data) data;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    public static final class Data implements Operation.Data {
        public static final ResponseField[] RESPONSE_FIELDS;
        /**
         * A primitive, because forBoolean below is given false, which makes the field
         * non-optional; a response without it cannot be represented as null here.
         */
        public final boolean submitCCIData;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // The "input" argument is bound to the $input variable
            HashMap arguments = new HashMap<>(1);
            arguments.put("input", ToStringHelper.buildMap(2, "kind", "Variable", "variableName", "input"));
            // Holds exactly one entry; marshaller() and DataMapper both address it as index 0.
            RESPONSE_FIELDS = new ResponseField[]{
                    ResponseField.forBoolean("submitCCIData", "submitCCIData", Collections.unmodifiableMap(arguments), false, Collections.emptyList())
            };
        }

        public Data(boolean submitCCIData) {
            this.submitCCIData = submitCCIData;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField field = RESPONSE_FIELDS[0];
                    // Boxes the primitive into a Boolean before it is written; the boxed value is
                    // never null here.
                    Boolean submitCCIData1 = submitCCIData;
                    writer.writeBoolean(field, submitCCIData1);
                }
            };
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data other = (Data) obj;
                // Only the boolean decides equality, which matches hashCode(), since that also
                // depends on the boolean alone.
                return this.submitCCIData == other.submitCCIData;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // Worked numbers: true gives 1231 ^ 1000003 = 1001100, and false gives 1237 ^
                // 1000003 = 1001110. The cache is stored before the volatile flag is set, so a
                // thread that sees the flag as true also sees the stored value; a race only
                // repeats the same calculation.
                hashCodeCache = Boolean.valueOf(submitCCIData).hashCode() ^ 1000003;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (toStringCache == null) {
                // The field is final, so the string never changes once built; concurrent callers
                // may each build it, but they get equal results.
                toStringCache = "Data{submitCCIData=" + submitCCIData + "}";
            }
            return toStringCache;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            @Override
            public final Data map(ResponseReader reader) {
                // Reads the same RESPONSE_FIELDS entry that marshaller() writes, so both depend on index 0.
                boolean submitCCIData = reader.readBoolean(RESPONSE_FIELDS[0]);
                return new Data(submitCCIData);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Transient, so Java serialization leaves it out; the input field still holds the same
         * value.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final CCIDataInput input;

        public Variables(CCIDataInput input) {
            this.input = input;
            valueMap.put("input", input);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    CCIDataInput input = Variables.this.input;
                    // Throws NullPointerException when input is null, which can only happen if
                    // Variables was built directly rather than through the mutation's constructor.
                    input.getClass();
                    writer.writeObject("input", input.marshaller());
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view of the map filled in the constructor, so callers cannot add
            // or replace variables.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
