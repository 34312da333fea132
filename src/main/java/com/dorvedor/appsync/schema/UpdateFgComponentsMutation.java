/*
 * Defines a GraphQL mutation that sends an UpdateFlowGeneratorInput and reads back a required list
 * of UpdateFlowGenerator entries. Each entry holds a serial number and a list of FgComponent, and
 * each component may carry an FgComponentReplacementInfo. Parsing goes down three levels:
 * DataMapper reads the top list through UpdateFlowGeneratorListReader, UpdateFlowGeneratorMapper
 * reads components through FgComponentListReader, and FgComponentMapper reads replacement info
 * through FgComponentReplacementInfoReader. Each reader holds the mapper that created it so it can
 * reach the next mapper down. Data is written back through UpdateFlowGeneratorListWriter. The
 * value classes check their required fields in their constructors and cache toString and hashCode
 * after first use.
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
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.MaskComponentType;
import com.dorvedor.appsync.schema.type.UpdateFlowGeneratorInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class UpdateFgComponentsMutation implements Operation {
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateFgComponents";
        }
    };
    /**
     * Set once in the constructor from an input already checked for null; variables() returns this
     * same object.
     */
    public final Variables variables;

    public static final class Data implements Operation.Data {
        public static final ResponseField[] FIELDS;
        public final List<UpdateFlowGenerator> updateFlowGenerator;
        public volatile String $toString;
        public volatile boolean hashCodeComputed;
        public volatile int hashCode;

        static {
            ResponseField[] fields = new ResponseField[1];
            HashMap<String, Object> arguments = new HashMap<>(1);
            // The argument map binds the field's "input" argument to the $input variable of the
            // query document.
            arguments.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // The nullable flag is false, so the list is required, and Data's constructor enforces
            // that with its own null check.
            fields[0] = ResponseField.forList("updateFlowGenerator", "updateFlowGenerator", Collections.unmodifiableMap(arguments), false,
                    Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * A null list throws NullPointerException. The list reference is stored as given, so it is
         * not copied.
         */
        public Data(List<UpdateFlowGenerator> list) {
            Utils.checkNotNull(list, "updateFlowGenerator == null");
            this.updateFlowGenerator = list;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Each list element is written by UpdateFlowGeneratorListWriter. The writer must be a
            // ResponseWriter or the cast throws ClassCastException.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Hands FIELDS[0], the stored list and a new UpdateFlowGeneratorListWriter to
                    // the response writer.
                    responseWriter.writeList(FIELDS[0], updateFlowGenerator, new UpdateFlowGeneratorListWriter());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // The string is built once. It reflects the list as it stood on the first call,
                // because the stored list is not copied.
                this.$toString = "Data{updateFlowGenerator=" + this.updateFlowGenerator + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                // updateFlowGenerator is never null after the constructor. List.equals compares
                // elements pairwise in order, so the same entries in a different order are not
                // equal.
                return this.updateFlowGenerator.equals(((Data) o).updateFlowGenerator);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Worked example: an empty list has hashCode 1, so the result is 1000003 ^ 1 =
                // 1000002. The value is cached, so later changes to the list's contents do not
                // change it.
                this.hashCode = 1 * 1000003;
                this.hashCode ^= this.updateFlowGenerator.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * The single UpdateFlowGeneratorMapper shared by every list item that
             * UpdateFlowGeneratorListReader reads.
             */
            public final UpdateFlowGenerator.UpdateFlowGeneratorMapper updateFlowGeneratorMapper = new UpdateFlowGenerator.UpdateFlowGeneratorMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readList calls UpdateFlowGeneratorListReader for each item. A null list from the
                // reader is then rejected by the Data constructor.
                return new Data(responseReader.readList(FIELDS[0], new UpdateFlowGeneratorListReader(this)));
            }
        }
    }

    public static final class FgComponent {
        /**
         * The third entry's response name "fgComponentReplacementInfo" differs from its field name
         * "replacementInfo", mirroring the alias in queryDocument. componentType is non-nullable,
         * and replacement info is optional.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("componentType", "componentType", null, false, Collections.emptyList()), ResponseField.forObject("fgComponentReplacementInfo", "replacementInfo", null, true, Collections.emptyList())};
        public final MaskComponentType componentType;
        public final FgComponentReplacementInfo fgComponentReplacementInfo;
        public final String typename;
        public volatile String $toString;
        public volatile boolean hashCodeComputed;
        public volatile int hashCode;

        public static final class FgComponentMapper implements ResponseFieldMapper<FgComponent> {
            /**
             * Shared by every FgComponentReplacementInfoReader that this mapper creates.
             */
            public final FgComponentReplacementInfo.FgComponentReplacementInfoMapper fgComponentReplacementInfoMapper = new FgComponentReplacementInfo.FgComponentReplacementInfoMapper();

            @Override
            public FgComponent map(ResponseReader reader) {
                ResponseField[] field = FIELDS;
                String typename = reader.readString(field[0]);
                String componentTypeValue = reader.readString(field[1]);
                // A null string skips safeValueOf and leaves componentType null, which the
                // constructor then rejects.
                MaskComponentType componentType = componentTypeValue != null ? MaskComponentType.safeValueOf(componentTypeValue) : null;
                // Replacement info may be absent; a null object from readObject is stored as null.
                return new FgComponent(typename, componentType, (FgComponentReplacementInfo) reader.readObject(field[2], new FgComponentReplacementInfoReader(this)));
            }
        }

        public FgComponent(String typename, MaskComponentType componentType, FgComponentReplacementInfo fgComponentReplacementInfo) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            // Unlike fgComponentReplacementInfo, componentType is required here, so a null throws
            // NullPointerException.
            Utils.checkNotNull(componentType, "componentType == null");
            this.componentType = componentType;
            this.fgComponentReplacementInfo = fgComponentReplacementInfo;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "FgComponent{__typename=" + this.typename + ", componentType=" + this.componentType + ", fgComponentReplacementInfo=" + this.fgComponentReplacementInfo + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof FgComponent)) {
                return false;
            }
            FgComponent that = (FgComponent) o;
            // Both fields are non-null after the constructor, so they are compared directly. A
            // mismatch in either returns false before replacement info is checked.
            if (!this.typename.equals(that.typename) || !this.componentType.equals(that.componentType)) {
                return false;
            }
            FgComponentReplacementInfo thiFgComponentReplacementInfo = this.fgComponentReplacementInfo;
            FgComponentReplacementInfo thatFgComponentReplacementInfo = that.fgComponentReplacementInfo;
            if (thiFgComponentReplacementInfo == null) {
                if (thatFgComponentReplacementInfo != null) {
                    result = false;
                }
            } else if (!thiFgComponentReplacementInfo.equals(thatFgComponentReplacementInfo)) {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // The two required fields are folded into the hash first. The optional replacement
                // info is XORed in last, with null counting as 0.
                int h = (((1 * 1000003) ^ this.typename.hashCode()) * 1000003) ^ this.componentType.hashCode();
                FgComponentReplacementInfo fgComponentReplacementInfo = this.fgComponentReplacementInfo;
                this.hashCode = h ^ (fgComponentReplacementInfo == null ? 0 : fgComponentReplacementInfo.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static final class FgComponentReplacementInfo {
        /**
         * dueDate is read as the AWSDATE custom scalar and kept as a String. totalDays and
         * remainingDays are both non-nullable ints.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("dueDate", "dueDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList()), ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.emptyList())};
        public final String dueDate;
        public final int remainingDays;
        public final int totalDays;
        public final String typename;
        public volatile String $toString;
        public volatile boolean hashCodeComputed;
        public volatile int hashCode;

        public static final class FgComponentReplacementInfoMapper implements ResponseFieldMapper<FgComponentReplacementInfo> {
            public static FgComponentReplacementInfo read(ResponseReader reader) {
                ResponseField[] field = FIELDS;
                // Reads typename, dueDate, totalDays and remainingDays in index order. readInt
                // returns an Integer that is unboxed into the int parameters, so a null count
                // throws NullPointerException before the constructor runs.
                return new FgComponentReplacementInfo(reader.readString(field[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) field[1]), reader.readInt(field[2]), reader.readInt(field[3]));
            }

            @Override
            public FgComponentReplacementInfo map(ResponseReader reader) {
                return read(reader);
            }
        }

        public FgComponentReplacementInfo(String typename, String dueDate, int totalDays, int remainingDays) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(dueDate, "dueDate == null");
            this.dueDate = dueDate;
            // No range check is made. remainingDays is not compared with totalDays, and negative
            // values are kept as given.
            this.totalDays = totalDays;
            this.remainingDays = remainingDays;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "FgComponentReplacementInfo{__typename=" + this.typename + ", dueDate=" + this.dueDate + ", totalDays=" + this.totalDays + ", remainingDays=" + this.remainingDays + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof FgComponentReplacementInfo)) {
                return false;
            }
            FgComponentReplacementInfo that = (FgComponentReplacementInfo) o;
            // Returns false at the first mismatch, checking typename, then dueDate, then the two
            // ints compared by value.
            return this.typename.equals(that.typename) && this.dueDate.equals(that.dueDate) && this.totalDays == that.totalDays && this.remainingDays == that.remainingDays;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same multiplier chain as the other types, except the int fields are XORed in as
                // their raw values instead of through a hashCode call.
                this.hashCode = (((((((1 * 1000003) ^ this.typename.hashCode()) * 1000003) ^ this.dueDate.hashCode()) * 1000003) ^ this.totalDays) * 1000003) ^ this.remainingDays;
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static final class UpdateFlowGenerator {
        /**
         * The list entry's response name "fgComponents" stands for the field "components",
         * matching the alias in queryDocument. All three entries are non-nullable.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("serialNumber", "serialNumber", null, false, Collections.emptyList()), ResponseField.forList("fgComponents", "components", null, false, Collections.emptyList())};
        public final List<FgComponent> fgComponents;
        public final String serialNumber;
        public final String typename;
        public volatile String $toString;
        public volatile boolean hashCodeComputed;
        public volatile int hashCode;

        public static final class UpdateFlowGeneratorMapper implements ResponseFieldMapper<UpdateFlowGenerator> {
            public final FgComponent.FgComponentMapper fgComponentMapper = new FgComponent.FgComponentMapper();

            @Override
            public UpdateFlowGenerator map(ResponseReader reader) {
                ResponseField[] field = FIELDS;
                // Reads typename, serialNumber and then the components list through
                // FgComponentListReader, in index order.
                return new UpdateFlowGenerator(reader.readString(field[0]), reader.readString(field[1]), reader.readList(field[2], new FgComponentListReader(this)));
            }
        }

        /**
         * All three values are required, and each null throws NullPointerException with its own
         * message. The list is stored as given.
         */
        public UpdateFlowGenerator(String typename, String serialNumber, List<FgComponent> list) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(serialNumber, "serialNumber == null");
            this.serialNumber = serialNumber;
            Utils.checkNotNull(list, "fgComponents == null");
            this.fgComponents = list;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UpdateFlowGenerator{__typename=" + this.typename + ", serialNumber=" + this.serialNumber + ", fgComponents=" + this.fgComponents + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UpdateFlowGenerator)) {
                return false;
            }
            UpdateFlowGenerator that = (UpdateFlowGenerator) o;
            // The component lists are compared in order, so the same components in a different
            // order make the two entries unequal.
            return this.typename.equals(that.typename) && this.serialNumber.equals(that.serialNumber) && this.fgComponents.equals(that.fgComponents);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // typename, serialNumber and the component list are chained with the 1000003
                // multiplier. The result is cached, so later edits to the list are not reflected.
                this.hashCode = (((((1 * 1000003) ^ this.typename.hashCode()) * 1000003) ^ this.serialNumber.hashCode()) * 1000003) ^ this.fgComponents.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static final class Variables extends Operation.Variables {
        // Variables sent with the mutation, keyed by their name in the query document
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
        public final UpdateFlowGeneratorInput input;

        /**
         * There is no null check here; it lives in the mutation's constructor. A Variables created
         * directly with null fails with NullPointerException at input.marshaller().
         */
        public Variables(UpdateFlowGeneratorInput updateFlowGeneratorInput) {
            this.input = updateFlowGeneratorInput;
            this.valueMap.put("input", updateFlowGeneratorInput);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // The input is written under the "input" key matching $input in the query
                    // document.
                    inputFieldWriter.writeObject("input", input.marshaller());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // This is an unmodifiable view, so callers can read the single variable but cannot
            // change the map.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public UpdateFgComponentsMutation(UpdateFlowGeneratorInput updateFlowGeneratorInput) {
        // A null input is rejected with NullPointerException before Variables is built.
        Utils.checkNotNull(updateFlowGeneratorInput, "input == null");
        this.variables = new Variables(updateFlowGeneratorInput);
    }

    @Override
    public String queryDocument() {
        // The aliases "fgComponents: components" and "fgComponentReplacementInfo: replacementInfo"
        // set the response names used by the FIELDS arrays. Renaming an alias here needs the
        // matching ResponseField response name changed too.
        return "mutation UpdateFgComponents($input: UpdateFlowGeneratorInput!) {\n  updateFlowGenerator(input: $input) {\n    __typename\n    serialNumber\n    fgComponents: components {\n      __typename\n      componentType\n      fgComponentReplacementInfo: replacementInfo {\n        __typename\n        dueDate\n        totalDays\n        remainingDays\n      }\n    }\n  }\n}";
    }

    @Override
    public String operationId() {
        return "a7a96edf1cc6cfb51c1debc72aa447425f10c23fc0cce1f1f3ce807731b863fa";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Data wrapData(Operation.Data data) {
        // This is a plain cast, so Data from another operation throws ClassCastException.
        return (Data) data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper, and with it a fresh chain of nested mappers, is returned on every
        // call.
        return new Data.DataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class UpdateFlowGeneratorListReader implements ResponseReader.ListReader<UpdateFlowGenerator> {
        /**
         * Held only to reach the DataMapper's updateFlowGeneratorMapper.
         */
        final Data.DataMapper mapper;

        UpdateFlowGeneratorListReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public UpdateFlowGenerator read(ResponseReader.ListItemReader item) {
            // Reads the list item as an object; the lambda hands the item's reader to the shared
            // UpdateFlowGeneratorMapper.
            return item.readObject(reader -> mapper.updateFlowGeneratorMapper.map(reader));
        }
    }

    static final class FgComponentReplacementInfoReader implements ResponseReader.ObjectReader<FgComponentReplacementInfo> {
        final FgComponent.FgComponentMapper mapper;

        FgComponentReplacementInfoReader(FgComponent.FgComponentMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public FgComponentReplacementInfo read(ResponseReader reader) {
            // Delegates to FgComponentReplacementInfoMapper.map, which calls its static read.
            return mapper.fgComponentReplacementInfoMapper.map(reader);
        }
    }

    static final class FgComponentListReader implements ResponseReader.ListReader<FgComponent> {
        final UpdateFlowGenerator.UpdateFlowGeneratorMapper mapper;

        FgComponentListReader(UpdateFlowGenerator.UpdateFlowGeneratorMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public FgComponent read(ResponseReader.ListItemReader item) {
            // Reads each component as an object through the FgComponentMapper shared by the
            // enclosing UpdateFlowGeneratorMapper.
            return item.readObject(reader -> mapper.fgComponentMapper.map(reader));
        }
    }
}
