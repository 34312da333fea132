package com.dorvedor.appsync.schema;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import type.CCIDataInput;

public final class SubmitCCIDataMutation implements M4.f_2 {
    /**
     * Matches the operation name declared in the query text returned by c(), which here is also
     * the name of the selected field.
     */
    public static final M4.h_2 OPERATION_NAME = new M4.h_2() {
        @Override
        public String name() {
            return "submitCCIData";
        }
    };
    public final Variables variables;

    public SubmitCCIDataMutation(CCIDataInput input) {
        H4.b_2.i(input, "input == null");
        variables = new Variables(input);
    }

    @Override
    public final String a() {
        return "4fa6e8a2ad0d48a1886e7f8b2f1cc487b2ca716f659437dadb39c357019acb48";
    }

    @Override
    public final M4.l_2<Data> b() {
        return new Data.DataMapper();
    }

    @Override
    public final String c() {
        return "mutation submitCCIData($input: CCIDataInput!) {\n  submitCCIData(input: $input)\n}";
    }

    @Override
    public final Object d(M4.g_2.a_2 data) {
        // Throws ClassCastException for data of any other operation's Data type.
        return (Data) data;
    }

    @Override
    public final M4.h_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public final M4.g_2.b_2 e() {
        return variables;
    }

    public static final class Data implements M4.g_2.a_2 {
        public static final M4.k_2[] RESPONSE_FIELDS;
        public final boolean submitCCIData;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // The "input" argument is bound to the $input variable
            HashMap arguments = new HashMap<>(1);
            arguments.put("input", ToStringHelper.buildMap(2, "kind", "Variable", "variableName", "input"));
            RESPONSE_FIELDS = new M4.k_2[]{
                    M4.k_2.a("submitCCIData", "submitCCIData", Collections.unmodifiableMap(arguments), false, Collections.emptyList())
            };
        }

        public Data(boolean submitCCIData) {
            this.submitCCIData = submitCCIData;
        }

        @Override
        public final M4.m_2 a() {
            return new M4.m_2() {
                @Override
                public final void a(M4.o_2 writer) {
                    M4.k_2 field = RESPONSE_FIELDS[0];
                    Boolean submitCCIData1 = submitCCIData;
                    ((W4.b_2) writer).l(field, submitCCIData1);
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
                return this.submitCCIData == other.submitCCIData;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Every input to the hash is final, so threads that race here compute the same value.
            // The cache is written before the flag, so a thread that sees the flag set also sees
            // the value. true gives 1231 ^ 1000003 = 1001100, and false gives 1237 ^ 1000003 =
            // 1001110.
            if (!hashCodeComputed) {
                hashCodeCache = Boolean.valueOf(submitCCIData).hashCode() ^ 1000003;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (toStringCache == null) {
                toStringCache = "Data{submitCCIData=" + submitCCIData + "}";
            }
            return toStringCache;
        }

        public static final class DataMapper implements M4.l_2<Data> {
            @Override
            public final Object a(b5.c_2 reader) {
                // Reads the same RESPONSE_FIELDS entry that a() writes, so both depend on index 0.
                boolean submitCCIData = reader.c(RESPONSE_FIELDS[0]);
                return new Data(submitCCIData);
            }
        }
    }

    public static final class Variables extends M4.g_2.b_2 {
        /**
         * Transient, so Java serialization skips it. It holds one entry, keyed by the query's
         * $input variable name.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final CCIDataInput input;

        public Variables(CCIDataInput input) {
            this.input = input;
            valueMap.put("input", input);
        }

        @Override
        public final M4.c_2 a() {
            return new M4.c_2() {
                @Override
                public final void a(M4.d_2 writer) {
                    CCIDataInput input = Variables.this.input;
                    // Throws NullPointerException if this Variables was built directly with a null
                    // input, and nothing is written.
                    input.getClass();
                    writer.c("input", new CCIDataInput.Marshaller(input));
                }
            };
        }

        @Override
        public final Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
