/*
 * Defines the AddSleepMetricSamples GraphQL mutation. The constructor checks a
 * HealthMetricSampleInput and wraps it in AddSleepMetricSamplesVariables, whose marshaller writes
 * it as the object "input" for $input in queryDocument(). The document asks for
 * addHealthMetricSamples and selects sleep-sample fields through a fragment on SleepMetricSample.
 * responseFieldMapper() supplies the mapper that builds AddSleepMetricSamplesData, whose
 * marshaller writes its list back out through AddHealthMetricSampleWriter. The value types cache
 * toString() and hashCode() in volatile fields.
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
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.HealthMetricSampleInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class AddSleepMetricSamplesMutation implements Mutation {
    /**
     * One shared name object, returned by name() for every instance.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "AddSleepMetricSamples";
        }
    };
    /**
     * Built once in the constructor and returned unchanged by variables().
     */
    public final AddSleepMetricSamplesVariables variables;

    public static final class AddHealthMetricSample {
        /**
         * Entry order mirrors the fragment's selection in queryDocument(): __typename, then the
         * SleepMetricSample fields, with startTime and endTime declared as AWSDATETIME custom
         * types and all six non-optional.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forCustomType("endTime", "endTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forString("sampleId", "sampleId", null, false, Collections.emptyList()), ResponseField.forString("stage", "stage", null, false, Collections.emptyList()), ResponseField.forBoolean("shouldCountAsInBed", "shouldCountAsInBed", null, false, Collections.emptyList())};
        /**
         * Caches for toString() and hashCode(); the hash flag is written after the value, so a
         * thread seeing it true also reads the value.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeCalculated;

        // This type holds no field values, so every value is printed as null or false.
        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("AddHealthMetricSample{__typename=").append((String) null).append(", startTime=").append((String) null).append(", endTime=").append((String) null).append(", sampleId=").append((String) null).append(", stage=").append((Object) null).append(", shouldCountAsInBed=").append(false).append("}").toString();
            }
            return this.cachedToString;
        }

        // Holding no field values, any two samples compare equal.
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof AddHealthMetricSample) {
                return true;
            }
            return false;
        }

        // Holding no field values, every sample gets the same hash code.
        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                this.cachedHashCode = 1;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Top-level response data, holding the list returned under addHealthMetricSamples.
     */
    public static final class AddSleepMetricSamplesData implements Operation.Data {
        /**
         * One slot, filled by the static block at class initialization before any marshaller reads
         * it.
         */
        public static final ResponseField[] FIELDS = new ResponseField[1];
        /**
         * Raw ArrayList; marshalling casts each element to AddHealthMetricSample, so an element of
         * any other type fails with ClassCastException when written.
         */
        public final ArrayList addHealthMetricSamples;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeCalculated;

        public static final class AddSleepMetricSamplesDataMapper implements ResponseFieldMapper<AddSleepMetricSamplesData> {
            @Override
            public final AddSleepMetricSamplesData map(ResponseReader responseReader) {
                return new AddSleepMetricSamplesData(new ArrayList<>());
            }
        }

        static {
            HashMap hashMap = new HashMap<>(1);
            // Marks the field's input argument as a reference to the operation variable input,
            // matching $input in queryDocument().
            hashMap.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            FIELDS[0] = ResponseField.forList("addHealthMetricSamples", "addHealthMetricSamples", Collections.unmodifiableMap(hashMap), false, Collections.emptyList());
        }

        /**
         * Stores the given list itself, with no copy.
         */
        public AddSleepMetricSamplesData(ArrayList arrayList) {
            this.addHealthMetricSamples = arrayList;
        }

        // Writes the response data.
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    // A new AddHealthMetricSampleWriter per marshal call receives each element of
                    // the list in turn.
                    responseWriter.writeList(AddSleepMetricSamplesData.FIELDS[0], AddSleepMetricSamplesData.this.addHealthMetricSamples, new AddHealthMetricSampleWriter());
                }
            };
        }

        @Override
        public final String toString() {
            // Cached on first call; an empty list gives "Data{addHealthMetricSamples=[]}".
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder stringBuilder = sb;
                stringBuilder.append("Data{addHealthMetricSamples=");
                StringBuilder sb2 = stringBuilder;
                sb2.append(this.addHealthMetricSamples);
                StringBuilder sb3 = sb2;
                sb3.append("}");
                this.cachedToString = sb3.toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = false;
            if (obj == this) {
                z = true;
            } else if (obj instanceof AddSleepMetricSamplesData) {
                // Delegates to ArrayList.equals; since every AddHealthMetricSample equals every
                // other, two lists of samples compare equal whenever their lengths match.
                if (this.addHealthMetricSamples.equals(((AddSleepMetricSamplesData) obj).addHealthMetricSamples)) {
                    z = true;
                }
            }
            return z;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Example: an empty list hashes to 1, giving 1 ^ 1000003 = 1000002; a one-sample
                // list hashes to 31 * 1 + 1 = 32, giving 32 ^ 1000003 = 1000035.
                this.cachedHashCode = this.addHealthMetricSamples.hashCode() ^ 1000003;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }
    }

    public static final class AddSleepMetricSamplesVariables extends Operation.Variables {
        /**
         * Backs valueMap(), which hands callers a read-only view of the input entry.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
        public final HealthMetricSampleInput input;

        @Override
        public final Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * No null check here; AddSleepMetricSamplesMutation's constructor rejects a null input
         * before calling this.
         */
        public AddSleepMetricSamplesVariables(HealthMetricSampleInput healthMetricSampleInput) {
            this.input = healthMetricSampleInput;
            this.valueMap.put("input", healthMetricSampleInput);
        }

        // Writes the operation variables.
        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    HealthMetricSampleInput healthMetricSampleInput = AddSleepMetricSamplesVariables.this.input;
                    // The input supplies its own marshaller, so it is written as a nested object
                    // named input.
                    inputFieldWriter.writeObject("input", healthMetricSampleInput.marshaller());
                }
            };
        }
    }

    public AddSleepMetricSamplesMutation(HealthMetricSampleInput healthMetricSampleInput) {
        // Rejects a null input before the variables are built.
        Utils.checkNotNull(healthMetricSampleInput, "input == null");
        this.variables = new AddSleepMetricSamplesVariables(healthMetricSampleInput);
    }

    // Operation id.
    @Override
    public final String operationId() {
        // A constant, the same for every instance whatever the input.
        return "1dc317747e7e4abf179bf1157327561f7543eaa6be97a636bf6edc3bf9fae41a";
    }

    // Query document.
    @Override
    public final String queryDocument() {
        // The inline fragment "... on SleepMetricSample" selects the sample fields only for
        // results of that type, while __typename is requested for every element.
        return "mutation AddSleepMetricSamples($input: HealthMetricSampleInput!) {\n  addHealthMetricSamples(input: $input) {\n    __typename\n    ... on SleepMetricSample {\n      startTime\n      endTime\n      sampleId\n      stage\n      shouldCountAsInBed\n    }\n  }\n}";
    }

    // Operation variables.
    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    // Response mapper.
    @Override
    public final ResponseFieldMapper<AddSleepMetricSamplesData> responseFieldMapper() {
        // Returns a fresh mapper on each call.
        return new AddSleepMetricSamplesData.AddSleepMetricSamplesDataMapper();
    }

    // Wraps the response data.
    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast throws ClassCastException for any Data other than AddSleepMetricSamplesData.
        return (AddSleepMetricSamplesData) data;
    }

    @Override
    public final OperationName name() {
        return operationName;
    }
}
