package com.dorvedor.appsync.schema;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import type.MaskQuestionsInput;

public final class SubmitMaskAnswersMutation implements M4.f_2 {
    /**
     * Matches the operation name declared in the query text returned by c(). The selected field is
     * spelled submitMaskAnswers, with a lower-case first letter.
     */
    public static final M4.h_2 OPERATION_NAME = new M4.h_2() {
        @Override
        public String name() {
            return "SubmitMaskAnswers";
        }
    };
    public final Variables variables;

    public SubmitMaskAnswersMutation(MaskQuestionsInput input) {
        H4.b_2.i(input, "input == null");
        variables = new Variables(input);
    }

    @Override
    public final String a() {
        return "37fc1f42c74a810559b2eaf00a37dd2cd90755cc4c8307e64837a8d46b2787c9";
    }

    @Override
    public final M4.l_2<Data> b() {
        return new Data.DataMapper();
    }

    @Override
    public final String c() {
        return "mutation SubmitMaskAnswers($input: MaskQuestionsInput!) {\n  submitMaskAnswers(input: $input)\n}";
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
        public final boolean submitMaskAnswers;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // The "input" argument is bound to the $input variable
            HashMap arguments = new HashMap<>(1);
            arguments.put("input", ToStringHelper.buildMap(2, "kind", "Variable", "variableName", "input"));
            RESPONSE_FIELDS = new M4.k_2[]{
                    M4.k_2.a("submitMaskAnswers", "submitMaskAnswers", Collections.unmodifiableMap(arguments), false, Collections.emptyList())
            };
        }

        public Data(boolean submitMaskAnswers) {
            this.submitMaskAnswers = submitMaskAnswers;
        }

        @Override
        public final M4.m_2 a() {
            return new M4.m_2() {
                @Override
                public final void a(M4.o_2 writer) {
                    M4.k_2 field = RESPONSE_FIELDS[0];
                    Boolean submitMaskAnswers1 = submitMaskAnswers;
                    ((W4.b_2) writer).l(field, submitMaskAnswers1);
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
                return this.submitMaskAnswers == other.submitMaskAnswers;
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
                hashCodeCache = Boolean.valueOf(submitMaskAnswers).hashCode() ^ 1000003;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (toStringCache == null) {
                toStringCache = "Data{submitMaskAnswers=" + submitMaskAnswers + "}";
            }
            return toStringCache;
        }

        public static final class DataMapper implements M4.l_2<Data> {
            @Override
            public final Object a(b5.c_2 reader) {
                // Reads the same RESPONSE_FIELDS entry that a() writes, so both depend on index 0.
                boolean submitMaskAnswers = reader.c(RESPONSE_FIELDS[0]);
                return new Data(submitMaskAnswers);
            }
        }
    }

    public static final class Variables extends M4.g_2.b_2 {
        /**
         * Transient, so Java serialization skips it. It holds one entry, keyed by the query's
         * $input variable name.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final MaskQuestionsInput input;

        public Variables(MaskQuestionsInput input) {
            this.input = input;
            valueMap.put("input", input);
        }

        @Override
        public final M4.c_2 a() {
            return new M4.c_2() {
                @Override
                public final void a(M4.d_2 writer) {
                    MaskQuestionsInput input = Variables.this.input;
                    // Throws NullPointerException if this Variables was built directly with a null
                    // input, and nothing is written.
                    input.getClass();
                    writer.c("input", new MaskQuestionsInput.Marshaller(input));
                }
            };
        }

        @Override
        public final Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
