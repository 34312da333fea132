/*
 * Defines the AddFgDevice GraphQL mutation. It sends one AddFlowGeneratorInputV2 variable named
 * input and reads back a list of added flow generators, each with a typename, a serial number, and
 * an optional device series and family. The constructor stores the input in AddFgDeviceVariables,
 * whose marshaller writes it as the input object. On the response side, responseFieldMapper
 * supplies AddFgDeviceDataMapper, which reads the one list field through
 * AddFlowGeneratorListReader, and that reader passes every element to the AddFlowGeneratorMapper
 * held by the data mapper. AddFgDeviceData's marshaller reverses this through
 * AddFgDeviceListWriter, and the value classes fill their hashCode and toString caches on first
 * call.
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
import com.dorvedor.appsync.schema.type.AddFlowGeneratorInputV2;
import com.dorvedor.appsync.schema.type.DeviceFamily;
import com.dorvedor.appsync.schema.type.DeviceSeries;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class AddFgDeviceMutation implements Mutation {
    /**
     * One shared instance serves as the name of every AddFgDeviceMutation; name() returns it.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AddFgDevice";
        }
    };
    public final AddFgDeviceVariables variables;

    public AddFgDeviceMutation(AddFlowGeneratorInputV2 input) {
        // A null input is rejected here, so variables always holds a non-null input when it is
        // built through this constructor.
        Utils.checkNotNull(input, "input == null");
        variables = new AddFgDeviceVariables(input);
    }

    // Identifier hash of this operation
    @Override
    public final String operationId() {
        return "b25a1191544320b9b0b058a80422b02c61d2054a4920b8ed01d00b0e454375f0";
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    // GraphQL document of this mutation
    @Override
    public final String queryDocument() {
        return "mutation AddFgDevice($input: AddFlowGeneratorInputV2!) {\n  addFlowGeneratorV2(input: $input) {\n    __typename\n    serialNumber\n    deviceSeries\n    deviceFamily\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // Only an AddFgDeviceData is accepted; the cast throws ClassCastException for any other
        // Data type.
        return (AddFgDeviceData) data;
    }

    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    // Mapper that reads the response data
    @Override
    public final ResponseFieldMapper<AddFgDeviceData> responseFieldMapper() {
        return new AddFgDeviceData.AddFgDeviceDataMapper();
    }

    public static final class AddFlowGenerator {
        /**
         * The mapper reads these by index: 0 __typename, 1 serialNumber, 2 deviceSeries, 3
         * deviceFamily. The fourth argument marks deviceSeries and deviceFamily as optional, while
         * the first two are required and are checked non-null in the constructor.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("serialNumber", "serialNumber", null, false, Collections.emptyList()), ResponseField.forString("deviceSeries", "deviceSeries", null, true, Collections.emptyList()), ResponseField.forString("deviceFamily", "deviceFamily", null, true, Collections.emptyList())};
        public final DeviceFamily deviceFamily;
        public final DeviceSeries deviceSeries;
        /**
         * stringCache, hashCodeCache and hashCodeComputed are filled lazily by toString and
         * hashCode. volatile makes a filled cache visible across threads, and since every data
         * field is final the cached values never go stale.
         */
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final String serialNumber;

        /**
         * typename and serialNumber must be non-null; deviceSeries and deviceFamily may be null,
         * matching their optional response fields.
         */
        public AddFlowGenerator(String typename1, String serialNumber1, DeviceSeries deviceSeries1, DeviceFamily deviceFamily1) {
            Utils.checkNotNull(typename1, "__typename == null");
            typename = typename1;
            Utils.checkNotNull(serialNumber1, "serialNumber == null");
            serialNumber = serialNumber1;
            deviceSeries = deviceSeries1;
            this.deviceFamily = deviceFamily1;
        }

        @Override
        public final boolean equals(Object o) {
            // z is never reassigned, so the method returns true only when all four fields match
            // and false on any mismatch.
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (o instanceof AddFlowGenerator) {
                AddFlowGenerator addFlowGenerator = (AddFlowGenerator) o;
                String typename1 = addFlowGenerator.typename;
                if (typename.equals(typename1) && serialNumber.equals(addFlowGenerator.serialNumber)) {
                    DeviceSeries deviceSeries1 = addFlowGenerator.deviceSeries;
                    DeviceSeries deviceSeries2 = deviceSeries;
                    // This comparison handles nulls: two null series count as equal, but null
                    // against a value does not. The deviceFamily check below follows the same
                    // rule.
                    if (deviceSeries2 == null ? deviceSeries1 == null : deviceSeries2.equals(deviceSeries1)) {
                        DeviceFamily deviceFamily1 = addFlowGenerator.deviceFamily;
                        DeviceFamily deviceFamily2 = this.deviceFamily;
                        if (deviceFamily2 == null ? deviceFamily1 == null : deviceFamily2.equals(deviceFamily1)) {
                            return z;
                        }
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The boolean flag, rather than a zero check on hashCodeCache, lets a computed hash of
            // 0 stay cached.
            if (!hashCodeComputed) {
                // Each field hash is XORed in and the running value is multiplied by 1000003, with
                // int overflow wrapping. A null series or family contributes 0, consistent with
                // equals treating two nulls as equal.
                int i = ((typename.hashCode() ^ 1000003) * 1000003 ^ serialNumber.hashCode()) * 1000003;
                DeviceSeries deviceSeries1 = deviceSeries;
                int i1 = (i ^ (deviceSeries1 == null ? 0 : deviceSeries1.hashCode())) * 1000003;
                DeviceFamily deviceFamily1 = this.deviceFamily;
                hashCodeCache = i1 ^ (deviceFamily1 != null ? deviceFamily1.hashCode() : 0);
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                StringBuilder sb = new StringBuilder();
                // The label is AddFlowGeneratorV2 rather than the class name, and null optional
                // fields print as null.
                sb.append("AddFlowGeneratorV2{__typename=");
                sb.append(typename);
                sb.append(", serialNumber=");
                sb.append(serialNumber);
                sb.append(", deviceSeries=");
                sb.append(deviceSeries);
                sb.append(", deviceFamily=");
                sb.append(this.deviceFamily);
                sb.append("}");
                stringCache = sb.toString();
            }
            return stringCache;
        }

        public static final class AddFlowGeneratorMapper implements ResponseFieldMapper<AddFlowGenerator> {
            public static AddFlowGenerator read(ResponseReader reader) {
                ResponseField[] fields1 = AddFlowGenerator.FIELDS;
                // Reads follow FIELDS order; a null __typename or serialNumber from the reader
                // makes the constructor throw.
                String s = reader.readString(fields1[0]);
                String s1 = reader.readString(fields1[1]);
                String s2 = reader.readString(fields1[2]);
                // A missing series or family string stays null instead of going through
                // safeValueOf.
                DeviceSeries deviceSeries1 = s2 != null ? DeviceSeries.safeValueOf(s2) : null;
                String s3 = reader.readString(fields1[3]);
                DeviceFamily deviceFamily1 = s3 != null ? DeviceFamily.safeValueOf(s3) : null;
                return new AddFlowGenerator(s, s1, deviceSeries1, deviceFamily1);
            }

            @Override
            public final AddFlowGenerator map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }
    }

    public static final class AddFgDeviceVariables extends Operation.Variables {
        /**
         * transient excludes the map from Java serialization; it holds the single entry input, in
         * insertion order.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final AddFlowGeneratorInputV2 input;

        /**
         * Unlike the mutation constructor, this one does not check input, so a null input is only
         * caught when marshal runs.
         */
        public AddFgDeviceVariables(AddFlowGeneratorInputV2 input) {
            this.input = input;
            valueMap.put("input", input);
        }

        // Variable values by name
        @Override
        public final Map<String, Object> valueMap() {
            // Callers get a read-only view backed by the live map, so they cannot add or replace
            // variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        // Writes the input variable
        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    AddFlowGeneratorInputV2 input1 = input;
                    // getClass() throws NullPointerException for a null input before anything is
                    // written.
                    input1.getClass();
                    writer.writeObject("input", input1.marshaller());
                }
            };
        }
    }

    public static final class AddFgDeviceData implements Operation.Data {
        public static final ResponseField[] FIELDS;
        public final List<AddFlowGenerator> addFlowGeneratorV2;
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            ResponseField[] responseFieldArr = new ResponseField[1];
            HashMap hashMap = new HashMap(1);
            // Binds the field's input argument to the operation variable named input, mirroring
            // addFlowGeneratorV2(input: $input) in queryDocument.
            hashMap.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // The list field is required (optional false), which matches the constructor's
            // non-null check.
            responseFieldArr[0] = ResponseField.forList("addFlowGeneratorV2", "addFlowGeneratorV2", Collections.unmodifiableMap(hashMap), false, Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        public AddFgDeviceData(List<AddFlowGenerator> addFlowGeneratorV22) {
            // Only the list itself is checked, not its elements; a null element later fails in
            // AddFgDeviceListWriter.
            Utils.checkNotNull(addFlowGeneratorV22, "addFlowGeneratorV2 == null");
            this.addFlowGeneratorV2 = addFlowGeneratorV22;
        }

        // Writes this data back as a response
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField responseField = FIELDS[0];
                    List list = addFlowGeneratorV2;
                    // A new writer is made per marshal call, and it casts each element to
                    // AddFlowGenerator as it writes it.
                    AddFgDeviceListWriter listWriter = new AddFgDeviceListWriter();
                    writer.writeList(responseField, list, listWriter);
                }
            };
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AddFgDeviceData) {
                AddFgDeviceData addFgDeviceData = (AddFgDeviceData) o;
                // List.equals compares element by element in order, so the same generators in a
                // different order are not equal.
                return addFlowGeneratorV2.equals(addFgDeviceData.addFlowGeneratorV2);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // This uses the same caching as AddFlowGenerator.hashCode: the flag keeps a hash
                // of 0 from being recomputed.
                hashCodeCache = addFlowGeneratorV2.hashCode() ^ 1000003;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = ToStringHelper.build(new StringBuilder("Data{addFlowGeneratorV2="), this.addFlowGeneratorV2, "}");
            }
            return stringCache;
        }

        public static final class AddFgDeviceDataMapper implements ResponseFieldMapper<AddFgDeviceData> {
            /**
             * Held here so AddFlowGeneratorListReader can reach it through its back-reference to
             * this mapper.
             */
            public final AddFlowGenerator.AddFlowGeneratorMapper flowGeneratorMapper = new AddFlowGenerator.AddFlowGeneratorMapper();

            @Override
            public final AddFgDeviceData map(ResponseReader reader) {
                // readList calls the list reader once per element of FIELDS[0], and the
                // constructor then null-checks the resulting list.
                List list = reader.readList(AddFgDeviceData.FIELDS[0], new AddFlowGeneratorListReader(this));
                return new AddFgDeviceData(list);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class AddFlowGeneratorListReader implements ResponseReader.ListReader<AddFlowGenerator> {
        /**
         * A back-reference whose flowGeneratorMapper turns each list item into an
         * AddFlowGenerator.
         */
        final AddFgDeviceData.AddFgDeviceDataMapper mapper;

        AddFlowGeneratorListReader(AddFgDeviceData.AddFgDeviceDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AddFlowGenerator read(ResponseReader.ListItemReader item) {
            // Each item is read as a nested object and mapped field by field through
            // AddFlowGeneratorMapper.read.
            return item.readObject(reader -> mapper.flowGeneratorMapper.map(reader));
        }
    }
}
