/*
 * Defines the RemoveFgDevice GraphQL mutation: it holds one required input variable, supplies the
 * query text, and turns the response into typed objects. To read a response, responseFieldMapper()
 * creates a DataMapper, which reads the removeFgDevice list through RemoveFgDeviceListReader.
 * RemoveFgDeviceMapper builds each element from four string fields read in FIELDS order.
 * Data.marshaller() writes the list back out one item at a time with RemoveFgDeviceDataWriter. The
 * mappers index FIELDS by position, so FIELDS, the read code and the query text must change
 * together.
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
import com.dorvedor.appsync.schema.type.DeviceFamily;
import com.dorvedor.appsync.schema.type.DeviceSeries;
import com.dorvedor.appsync.schema.type.RemoveFgDeviceInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * The only instance state is the variables object, which the constructor sets and nothing changes
 * afterwards.
 */
public final class RemoveFgDeviceMutation implements Mutation {
    public static final OperationName OPERATION_NAME;
    public final Variables variables;

    public static final class Data implements Operation.Data {
        public static final ResponseField[] FIELDS;
        /**
         * Caches for toString() and hashCode(), filled on the first call and volatile so other
         * threads see the stored value. The list is stored as given, so these caches keep whatever
         * it held at that first call.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        /**
         * A separate flag is needed because zero is a valid hash value and can't mark an empty
         * cache.
         */
        public volatile boolean $hashCodeMemoized;
        public final List<RemoveFgDevice> removeFgDevice;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * A DataMapper creates one mapper here, and the list reader reuses it for every
             * element of the list.
             */
            public final RemoveFgDevice.RemoveFgDeviceMapper removeFgDeviceMapper;

            public DataMapper() {
                this.removeFgDeviceMapper = new RemoveFgDevice.RemoveFgDeviceMapper();
            }

            @Override
            public Data map(ResponseReader responseReader) {
                // FIELDS[0] names the response key removeFgDevice. RemoveFgDeviceListReader gets
                // this DataMapper so that each element goes through the shared
                // removeFgDeviceMapper.
                return new Data(responseReader.readList(Data.FIELDS[0], new RemoveFgDeviceListReader(this)));
            }
        }

        static {
            HashMap map = new HashMap<>(1);
            // The field's single argument, input, refers to the operation variable named input,
            // which matches $input in queryDocument().
            map.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // The false flag marks the list as not optional, which agrees with the null check in
            // Data's constructor.
            FIELDS = new ResponseField[]{ResponseField.forList("removeFgDevice", "removeFgDevice", Collections.unmodifiableMap(map), false, Collections.emptyList())};
        }

        public Data(List<RemoveFgDevice> list) {
            // A null list throws here. An empty list is accepted and gives a Data with no devices.
            Utils.checkNotNull(list, "removeFgDevice == null");
            this.removeFgDevice = list;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Uses the same FIELDS[0] descriptor that DataMapper reads.
                    // RemoveFgDeviceDataWriter casts each element to RemoveFgDevice, so the list
                    // must hold only that type.
                    responseWriter.writeList(Data.FIELDS[0], Data.this.removeFgDevice, new RemoveFgDeviceDataWriter());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{removeFgDevice=" + this.removeFgDevice + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                // Equality depends on the list alone, so two lists with the same elements in the
                // same order give equal Data.
                return this.removeFgDevice.equals(((Data) o).removeFgDevice);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The list hash is XORed with the constant. An empty list has hash 1 under the
                // List contract, which gives 1 ^ 1000003 = 1000002.
                this.$hashCode = this.removeFgDevice.hashCode() ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class RemoveFgDevice {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        /**
         * deviceFamily and deviceSeries may be null; typename and serialNumber never are, because
         * the constructor checks them.
         */
        public final DeviceFamily deviceFamily;
        public final DeviceSeries deviceSeries;
        public final String serialNumber;
        public final String typename;

        public static final class RemoveFgDeviceMapper implements ResponseFieldMapper<RemoveFgDevice> {
            /**
             * Reads by position: index 0 is __typename, 1 is serialNumber, 2 is deviceSeries and 3
             * is deviceFamily. If FIELDS is reordered without this method, values land in the
             * wrong fields.
             */
            public static RemoveFgDevice read(ResponseReader responseReader) {
                ResponseField[] fieldArr = RemoveFgDevice.FIELDS;
                String j = responseReader.readString(fieldArr[0]);
                String j2 = responseReader.readString(fieldArr[1]);
                String j3 = responseReader.readString(fieldArr[2]);
                // A null string skips safeValueOf and stays null, which matches the optional
                // (true) flags on the two enum fields.
                DeviceSeries deviceSeries = j3 != null ? DeviceSeries.safeValueOf(j3) : null;
                String j4 = responseReader.readString(fieldArr[3]);
                // A missing __typename or serialNumber reaches the constructor as null and fails
                // its null checks there.
                return new RemoveFgDevice(j, j2, deviceSeries, j4 != null ? DeviceFamily.safeValueOf(j4) : null);
            }

            @Override
            public RemoveFgDevice map(ResponseReader responseReader) {
                return read(responseReader);
            }

            public RemoveFgDeviceMapper() {
            }
        }

        static {
            // Descriptors in read order. The two enums are declared as plain strings and converted
            // after reading, and their final true flags mark them optional.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("serialNumber", "serialNumber", null, false, Collections.emptyList()), ResponseField.forString("deviceSeries", "deviceSeries", null, true, Collections.emptyList()), ResponseField.forString("deviceFamily", "deviceFamily", null, true, Collections.emptyList())};
        }

        public RemoveFgDevice(String __typename, String serialNumber, DeviceSeries deviceSeries, DeviceFamily deviceFamily) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            Utils.checkNotNull(serialNumber, "serialNumber == null");
            this.serialNumber = serialNumber;
            this.deviceSeries = deviceSeries;
            this.deviceFamily = deviceFamily;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RemoveFgDevice{__typename=" + this.typename + ", serialNumber=" + this.serialNumber + ", deviceSeries=" + this.deviceSeries + ", deviceFamily=" + this.deviceFamily + "}";
            }
            return this.$toString;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the fields in turn: multiply by 1000003, then XOR the next field's hash. A
                // null enum contributes 0, so two objects that differ only by null enums hash the
                // same, and equals() treats nulls the same way.
                int iHashCode = (((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.serialNumber.hashCode()) * 1000003) ^ (this.deviceSeries == null ? 0 : this.deviceSeries.hashCode())) * 1000003;
                DeviceFamily deviceFamily = this.deviceFamily;
                this.$hashCode = iHashCode ^ (deviceFamily != null ? deviceFamily.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RemoveFgDevice) {
                RemoveFgDevice removeFgDevice = (RemoveFgDevice) o;
                // Required strings are compared directly. A nullable enum matches only if equals()
                // holds or both sides are null.
                if (this.typename.equals(removeFgDevice.typename) && this.serialNumber.equals(removeFgDevice.serialNumber) && ((this.deviceSeries != null ? this.deviceSeries.equals(removeFgDevice.deviceSeries) : removeFgDevice.deviceSeries == null) && (this.deviceFamily != null ? this.deviceFamily.equals(removeFgDevice.deviceFamily) : removeFgDevice.deviceFamily == null))) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Transient, so it is not part of any serialized state. valueMap() hands out a read-only view of
         * this map, not a separate map.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        /**
         * The mutation's constructor rejects null before it builds this object.
         */
        public final RemoveFgDeviceInput input;

        public Variables(RemoveFgDeviceInput removeFgDeviceInput) {
            this.input = removeFgDeviceInput;
            // The key must match the variable name $input declared in queryDocument().
            this.valueMap.put("input", removeFgDeviceInput);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // The input object's own marshaller writes its fields, nested under the key
                    // input.
                    inputFieldWriter.writeObject("input", Variables.this.input.marshaller());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    static {
        // One shared instance, so name() returns the same object for every mutation.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                // Must equal the operation name declared in the query text returned by queryDocument().
                return "RemoveFgDevice";
            }
        };
    }

    public RemoveFgDeviceMutation(RemoveFgDeviceInput removeFgDeviceInput) {
        Utils.checkNotNull(removeFgDeviceInput, "input == null");
        this.variables = new Variables(removeFgDeviceInput);
    }

    @Override
    public String operationId() {
        // A fixed constant returned as is. It is not computed from queryDocument(), so editing the
        // query text leaves it unchanged.
        return "491253e9814e672c86d0bbbd588098e7d93d06ecbd199336766658388a9fcfa1";
    }

    @Override
    public String queryDocument() {
        // Selects the four fields that RemoveFgDevice.FIELDS lists, in the same order. A new field
        // here needs a matching FIELDS entry and a read in RemoveFgDeviceMapper.
        return "mutation RemoveFgDevice($input: RemoveFgDeviceInput!) {\n  removeFgDevice(input: $input) {\n    __typename\n    serialNumber\n    deviceSeries\n    deviceFamily\n  }\n}";
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // The cast only checks the type and returns the same object. Any other Data type throws
        // ClassCastException.
        return (Data) data;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call creates a new DataMapper, so separate responses don't share mapper instances.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class RemoveFgDeviceListReader implements ResponseReader.ListReader<RemoveFgDevice> {
        final Data.DataMapper mapper;

        RemoveFgDeviceListReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public RemoveFgDevice read(ResponseReader.ListItemReader item) {
            // Each element is read as a nested object, and the lambda passes that element's own
            // reader to the shared mapper.
            return item.readObject(reader -> mapper.removeFgDeviceMapper.map(reader));
        }
    }
}
