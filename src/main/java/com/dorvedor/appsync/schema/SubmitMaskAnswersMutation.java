/*
 * Describes the SubmitMaskAnswers GraphQL mutation for the AppSync Apollo client: a required
 * MaskQuestionsInput is sent as $input, and the submitMaskAnswers field comes back as a non-null
 * boolean. Variables holds the input and offers it to the framework in two ways: as a read-only
 * map, and through a marshaller that writes it under "input". DataMapper reads the boolean from
 * the single RESPONSE_FIELDS entry into Data, and Data.marshaller() writes it back through that
 * same entry. Data caches its hash code and string form on first use, and those caches stay valid
 * because its only value field is final.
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
import com.dorvedor.appsync.schema.type.MaskQuestionsInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class SubmitMaskAnswersMutation implements Mutation {
    /**
     * Matches the operation name declared in the query text returned by queryDocument(). The selected field is
     * spelled submitMaskAnswers, with a lower-case first letter.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SubmitMaskAnswers";
        }
    };
    public final Variables variables;

    /**
     * Rejects null here because Variables does not check its argument, so a null would otherwise
     * surface only when marshalling.
     */
    public SubmitMaskAnswersMutation(MaskQuestionsInput input) {
        Utils.checkNotNull(input, "input == null");
        variables = new Variables(input);
    }

    @Override
    public final String operationId() {
        // Returned as a constant; it is not recomputed when queryDocument() changes.
        return "37fc1f42c74a810559b2eaf00a37dd2cd90755cc4c8307e64837a8d46b2787c9";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        // The variable $input and its type MaskQuestionsInput! must agree with the "input" key
        // used in Variables and with the variableName in Data.RESPONSE_FIELDS.
        return "mutation SubmitMaskAnswers($input: MaskQuestionsInput!) {\n  submitMaskAnswers(input: $input)\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast fails with ClassCastException for Data produced by any other operation.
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
         * A primitive, since the field is declared non-optional (false) in RESPONSE_FIELDS, so a
         * missing value has no null state to land in.
         */
        public final boolean submitMaskAnswers;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // The "input" argument is bound to the $input variable
            HashMap arguments = new HashMap<>(1);
            arguments.put("input", ToStringHelper.buildMap(2, "kind", "Variable", "variableName", "input"));
            // Both names passed to forBoolean are the selected field's name, submitMaskAnswers,
            // not the operation name held in OPERATION_NAME.
            RESPONSE_FIELDS = new ResponseField[]{
                    ResponseField.forBoolean("submitMaskAnswers", "submitMaskAnswers", Collections.unmodifiableMap(arguments), false, Collections.emptyList())
            };
        }

        public Data(boolean submitMaskAnswers) {
            this.submitMaskAnswers = submitMaskAnswers;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField field = RESPONSE_FIELDS[0];
                    // Boxes the primitive for the writer; the boxed value is never null.
                    Boolean submitMaskAnswers1 = submitMaskAnswers;
                    writer.writeBoolean(field, submitMaskAnswers1);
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
                // Equality rests on the single boolean, as does hashCode(), so equal Data values
                // always hash alike.
                return this.submitMaskAnswers == other.submitMaskAnswers;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // Worked numbers: true yields 1231 ^ 1000003 = 1001100 and false yields 1237 ^
                // 1000003 = 1001110. The volatile flag is written after the cache, so a reader
                // that sees the flag also sees the value; a race merely repeats the same
                // calculation.
                hashCodeCache = Boolean.valueOf(submitMaskAnswers).hashCode() ^ 1000003;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (toStringCache == null) {
                // Built once and reused; because the field is final, a string built concurrently
                // is identical.
                toStringCache = "Data{submitMaskAnswers=" + submitMaskAnswers + "}";
            }
            return toStringCache;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            @Override
            public final Data map(ResponseReader reader) {
                // Reads the same RESPONSE_FIELDS entry that marshaller() writes, so both depend on index 0.
                boolean submitMaskAnswers = reader.readBoolean(RESPONSE_FIELDS[0]);
                return new Data(submitMaskAnswers);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Transient, so Java serialization skips it; the input field still carries the value.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final MaskQuestionsInput input;

        public Variables(MaskQuestionsInput input) {
            this.input = input;
            valueMap.put("input", input);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    MaskQuestionsInput input = Variables.this.input;
                    // Throws NullPointerException if input is null, which is possible only when
                    // Variables is constructed directly with null instead of through the
                    // mutation's constructor.
                    input.getClass();
                    writer.writeObject("input", input.marshaller());
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // A read-only view over the map filled in the constructor; callers can read the
            // variables but cannot change them.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
