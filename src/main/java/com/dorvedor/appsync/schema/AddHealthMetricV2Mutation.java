/*
 * Defines the AddHealthMetricV2 GraphQL mutation. It sends one HealthMetricDataInputV2 variable
 * named input and reads back a list of health metric records, each with a typename, a date, a
 * numeric value and a metric type. AddHealthMetricV2Variables holds the input, and its marshaller
 * writes it under input. responseFieldMapper returns AddHealthMetricV2DataMapper, which reads the
 * single list field through HealthMetricListReader and hands every element to the
 * HealthMetricMapper kept on the data mapper. AddHealthMetricV2Data writes the list back through
 * AddHealthMetricV2ListWriter, which shares HealthMetric.FIELDS with the mapper, and the value
 * classes cache hashCode and toString after first use.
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
import com.dorvedor.appsync.schema.type.HealthMetricDataInputV2;
import com.dorvedor.appsync.schema.type.MetricType;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class AddHealthMetricV2Mutation implements Mutation {
    /**
     * A single shared name object that name() returns for every instance.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AddHealthMetricV2";
        }
    };
    public final AddHealthMetricV2Variables variables;

    public AddHealthMetricV2Mutation(HealthMetricDataInputV2 input) {
        // Rejects a null input before the variables are built, so variables() always carries one.
        Utils.checkNotNull(input, "input == null");
        variables = new AddHealthMetricV2Variables(input);
    }

    // Identifier hash of this operation
    @Override
    public final String operationId() {
        return "a063de35a5ffac53d2f7716898e7752bf36a0638737d894343ef408f97dba999";
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    // GraphQL document of this mutation
    @Override
    public final String queryDocument() {
        return "mutation AddHealthMetricV2($input: HealthMetricDataInputV2!) {\n  addHealthMetricV2(input: $input) {\n    __typename\n    date\n    metricValue\n    metricType\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast throws ClassCastException for any Data type other than AddHealthMetricV2Data.
        return (AddHealthMetricV2Data) data;
    }

    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    // Mapper that reads the response data
    @Override
    public final ResponseFieldMapper<AddHealthMetricV2Data> responseFieldMapper() {
        return new AddHealthMetricV2Data.AddHealthMetricV2DataMapper();
    }

    public static final class AddHealthMetricV2Data implements Operation.Data {
        public static final ResponseField[] FIELDS;
        public final List<HealthMetric> addHealthMetricV2;
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            ResponseField[] responseFieldArr = new ResponseField[1];
            HashMap hashMap = new HashMap(1);
            hashMap.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // The argument map binds the input argument to the operation variable input, matching
            // queryDocument; optional false makes the list itself required.
            responseFieldArr[0] = ResponseField.forList("addHealthMetricV2", "addHealthMetricV2", Collections.unmodifiableMap(hashMap), false, Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        public AddHealthMetricV2Data(List<HealthMetric> addHealthMetricV2) {
            // Only the list is checked; a null element would fail later in the list writer.
            Utils.checkNotNull(addHealthMetricV2, "addHealthMetricV2 == null");
            this.addHealthMetricV2 = addHealthMetricV2;
        }

        // Writes this data back as a response
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField responseField = FIELDS[0];
                    List list = addHealthMetricV2;
                    // A new writer is made per marshal call; it casts each element to HealthMetric
                    // and writes its fields in FIELDS order.
                    AddHealthMetricV2ListWriter listWriter = new AddHealthMetricV2ListWriter();
                    writer.writeList(responseField, list, listWriter);
                }
            };
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AddHealthMetricV2Data) {
                AddHealthMetricV2Data addHealthMetricV2Data = (AddHealthMetricV2Data) o;
                // Delegates to List.equals, so element order counts.
                return addHealthMetricV2.equals(addHealthMetricV2Data.addHealthMetricV2);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // The hashCodeComputed flag, not a zero test, marks the cache as filled, so a hash
                // that happens to be 0 is still kept.
                hashCodeCache = addHealthMetricV2.hashCode() ^ 1000003;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = ToStringHelper.build(new StringBuilder("Data{addHealthMetricV2="), this.addHealthMetricV2, "}");
            }
            return stringCache;
        }

        public static final class AddHealthMetricV2DataMapper implements ResponseFieldMapper<AddHealthMetricV2Data> {
            /**
             * HealthMetricListReader reaches this through its back-reference, so one mapper serves
             * every list element.
             */
            public final HealthMetric.HealthMetricMapper healthMetricMapper = new HealthMetric.HealthMetricMapper();

            @Override
            public final AddHealthMetricV2Data map(ResponseReader reader) {
                // readList calls the list reader once per element of FIELDS[0], and the collected
                // list goes to the null-checked constructor.
                List list = reader.readList(AddHealthMetricV2Data.FIELDS[0], new HealthMetricListReader(this));
                return new AddHealthMetricV2Data(list);
            }
        }
    }

    public static final class AddHealthMetricV2Variables extends Operation.Variables {
        /**
         * transient excludes the map from Java serialization; it holds one entry, input, in
         * insertion order.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final HealthMetricDataInputV2 input;

        /**
         * Unlike the mutation constructor, this one has no null check; a null input surfaces only
         * when marshal calls getClass().
         */
        public AddHealthMetricV2Variables(HealthMetricDataInputV2 input) {
            this.input = input;
            valueMap.put("input", input);
        }

        // Variable values by name
        @Override
        public final Map<String, Object> valueMap() {
            // Returns a read-only view over the live map, so callers cannot change the variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        // Writes the input variable
        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    HealthMetricDataInputV2 input1 = input;
                    // getClass() throws NullPointerException if input is null, before anything is
                    // written.
                    input1.getClass();
                    writer.writeObject("input", input1.marshaller());
                }
            };
        }
    }

    public static final class HealthMetric {
        /**
         * Index order is shared by the mapper and the list writer: 0 typename, 1 date, 2
         * metricValue, 3 metricType. Index 1 must stay an ResponseField.CustomTypeField, because both sides cast it.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("date", "date", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forDouble("metricValue", "metricValue", null, false, Collections.emptyList()), ResponseField.forString("metricType", "metricType", null, false, Collections.emptyList())};
        /**
         * Filled lazily by toString and hashCode. All data fields are final, so the cached values
         * stay valid, and volatile makes them visible across threads.
         */
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final String date;
        public final double metricValue;
        public final MetricType metricType;

        /**
         * typename, date and metricType are required and checked non-null; metricValue is a
         * primitive and so can never be null.
         */
        public HealthMetric(String typename1, String date1, double metricValue2, MetricType metricType1) {
            Utils.checkNotNull(typename1, "__typename == null");
            this.typename = typename1;
            Utils.checkNotNull(date1, "date == null");
            this.date = date1;
            this.metricValue = metricValue2;
            Utils.checkNotNull(metricType1, "metricType == null");
            this.metricType = metricType1;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HealthMetric) {
                HealthMetric healthMetric = (HealthMetric) o;
                // doubleToLongBits compares bit patterns, so NaN equals NaN while 0.0 and -0.0
                // differ. Double.hashCode in hashCode is built from the same bits, which keeps the
                // two methods consistent.
                return this.typename.equals(healthMetric.typename) && this.date.equals(healthMetric.date) && Double.doubleToLongBits(this.metricValue) == Double.doubleToLongBits(healthMetric.metricValue) && this.metricType.equals(healthMetric.metricType);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // Each field hash is XORed in and the running value is multiplied by 1000003, with
                // int overflow wrapping. Unlike AddFlowGenerator, no field here can be null, so no
                // 0 fallback is needed.
                hashCodeCache = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.date.hashCode()) * 1000003 ^ Double.valueOf(metricValue).hashCode()) * 1000003 ^ this.metricType.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                StringBuilder sb = new StringBuilder();
                // The label is AddHealthMetricV2, not the class name, and metricType prints
                // through the enum's toString.
                sb.append("AddHealthMetricV2{__typename=");
                sb.append(this.typename);
                sb.append(", date=");
                sb.append(this.date);
                sb.append(", metricValue=");
                sb.append(this.metricValue);
                sb.append(", metricType=");
                sb.append(this.metricType);
                sb.append("}");
                stringCache = sb.toString();
            }
            return stringCache;
        }

        public static final class HealthMetricMapper implements ResponseFieldMapper<HealthMetric> {
            public static HealthMetric read(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = HealthMetric.FIELDS;
                String readString = responseReader.readString(responseFieldArr[0]);
                // The readCustomType result is cast to String, so a non-String value for date
                // throws ClassCastException.
                String str = (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[1]);
                double readDouble = responseReader.readDouble(responseFieldArr[2]);
                String readString2 = responseReader.readString(responseFieldArr[3]);
                // A missing metricType string becomes null, which the HealthMetric constructor
                // then rejects; any other string goes through safeValueOf.
                return new HealthMetric(readString, str, readDouble, readString2 != null ? MetricType.safeValueOf(readString2) : null);
            }

            @Override
            public final HealthMetric map(ResponseReader responseReader) {
                // Delegates to the static read, so the mapper holds no per-element state.
                return read(responseReader);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class HealthMetricListReader implements ResponseReader.ListReader<HealthMetric> {
        /**
         * A back-reference whose healthMetricMapper maps each list item.
         */
        final AddHealthMetricV2Data.AddHealthMetricV2DataMapper mapper;

        HealthMetricListReader(AddHealthMetricV2Data.AddHealthMetricV2DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public HealthMetric read(ResponseReader.ListItemReader item) {
            // Each item is read as a nested object and mapped through HealthMetricMapper.read.
            return item.readObject(reader -> mapper.healthMetricMapper.map(reader));
        }
    }
}
