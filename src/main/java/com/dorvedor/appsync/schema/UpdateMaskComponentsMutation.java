/*
 * Describes one GraphQL mutation for an Apollo-style client. The constructor stores the required
 * UpdateMaskInput as the only variable, queryDocument() and operationId() supply the request, and
 * responseFieldMapper() turns the reply back into typed objects. Parsing runs top down: the data
 * mapper reads the updateMask list, then UpdateMaskMapper handles each element and
 * MaskComponentMapper each of its components. MaskComponentReplacementInfoMapper handles each
 * optional replacement block, and the small reader classes at the end link each level to the child
 * mapper its parent holds. Each response class keeps a FIELDS table whose order its mapper
 * follows, rejects missing required values in its constructor, and caches hashCode and toString
 * after the first call.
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
import com.dorvedor.appsync.schema.type.MaskComponentType;
import com.dorvedor.appsync.schema.type.MaskManufacturer;
import com.dorvedor.appsync.schema.type.UpdateMaskInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * The only instance state is the variables object, built once in the constructor and returned both
 * through this public field and through variables().
 */
public final class UpdateMaskComponentsMutation implements Mutation {
    public final UpdateMaskComponentsVariables variables;

    public UpdateMaskComponentsMutation(UpdateMaskInput input) {
        // UpdateMaskComponentsVariables does not check its argument itself, so on this path this
        // is the point where a null input is rejected.
        Utils.checkNotNull(input, "input == null");
        this.variables = new UpdateMaskComponentsVariables(input);
    }

    @Override
    public final String operationId() {
        // A constant identifier for this operation, returned as is; it is not computed from the
        // text that queryDocument() returns.
        return "866c7dffd3f6abf3b71e8684f42df04a31042be80150be9f8b04788b4c9b641e";
    }

    @Override
    public final String queryDocument() {
        // The aliases maskComponents and maskComponentReplacementInfo in this text are the
        // response names that the FIELDS tables below use. Renaming an alias here without changing
        // the matching ResponseField would make the mapper look up a key the reply no longer
        // contains.
        return "mutation UpdateMaskComponents($input: UpdateMaskInput!) {\n  updateMask(input: $input) {\n    __typename\n    manufacturer\n    maskManufacturerName\n    maskCode\n    maskComponents: components {\n      __typename\n      componentType\n      maskComponentReplacementInfo: replacementInfo {\n        __typename\n        dueDate\n        totalDays\n        remainingDays\n      }\n    }\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast assumes data was built by the mapper from responseFieldMapper(); any other implementation fails
        // with ClassCastException.
        return (UpdateMaskComponentsData) data;
    }

    @Override
    public final ResponseFieldMapper<UpdateMaskComponentsData> responseFieldMapper() {
        // Returns a new mapper on each call. Through its field initializers, each mapper builds
        // its own chain of child mappers: UpdateMaskMapper, MaskComponentMapper and
        // MaskComponentReplacementInfoMapper.
        return new UpdateMaskComponentsData.UpdateMaskComponentsDataMapper();
    }

    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public final OperationName name() {
        // Its name must match the operation name in the query text returned by queryDocument().
        return OPERATION_NAME;
    }

    /**
     * Root of the parsed reply, holding the list returned under updateMask.
     */
    public static final class UpdateMaskComponentsData implements Operation.Data {
        public static final ResponseField[] FIELDS;

        static {
            ResponseField[] responseFieldArr = new ResponseField[1];
            HashMap unmodifiableMap1 = new HashMap(1);
            // The single argument, input, is bound to the query's $input variable rather than to a
            // literal value.
            unmodifiableMap1.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // Marked not optional (false), matching the constructor's null check. The argument map
            // is wrapped unmodifiable so this shared static table cannot be altered.
            responseFieldArr[0] = ResponseField.forList("updateMask", "updateMask", Collections.unmodifiableMap(unmodifiableMap1), false, Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        public final List<UpdateMask> updateMask;
        /**
         * cachedHashCode is written before hashCodeComputed and both are volatile, so a thread
         * that sees the flag set also sees the stored hash. Two threads racing here just compute
         * the same value twice.
         */
        public volatile boolean hashCodeComputed;
        public volatile int cachedHashCode;
        public volatile String cachedToString;

        public UpdateMaskComponentsData(List<UpdateMask> list) {
            Utils.checkNotNull(list, "updateMask == null");
            this.updateMask = list;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    // Writes under the same FIELDS[0] that the mapper reads, handing each list
                    // element to UpdateMaskListWriter.
                    responseWriter.writeList(FIELDS[0], updateMask, new UpdateMaskListWriter());
                }
            };
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{updateMask=" + this.updateMask + "}";
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UpdateMaskComponentsData)) {
                return false;
            }
            // Equality rests only on the list, and List.equals compares the elements in order
            // using UpdateMask.equals.
            return this.updateMask.equals(((UpdateMaskComponentsData) obj).updateMask);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: for an empty list, List.hashCode() is 1, so the cached value is 1000003
                // ^ 1 = 1000002.
                this.cachedHashCode = 1000003 ^ this.updateMask.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class UpdateMaskComponentsDataMapper
                implements ResponseFieldMapper<UpdateMaskComponentsData> {
            /**
             * Created once per data mapper and shared by UpdateMaskReader for every element of the
             * list.
             */
            public final UpdateMask.UpdateMaskMapper updateMaskMapper = new UpdateMask.UpdateMaskMapper();

            public UpdateMaskComponentsDataMapper() {
            }

            @Override
            public final UpdateMaskComponentsData map(ResponseReader responseReader) {
                // Passes itself to UpdateMaskReader so each element is parsed with this mapper's
                // updateMaskMapper. A null list from the reader is then rejected by the data
                // constructor.
                List list = responseReader.readList(UpdateMaskComponentsData.FIELDS[0],
                        new UpdateMaskReader(this));
                return new UpdateMaskComponentsData(list);
            }
        }
    }

    public static final class UpdateMaskComponentsVariables extends Operation.Variables {
        /**
         * Transient, so Java serialization skips it; the LinkedHashMap keeps insertion order, here
         * of a single entry.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
        public final UpdateMaskInput input;

        public UpdateMaskComponentsVariables(UpdateMaskInput input) {
            this.input = input;
            // The key must equal the variable name $input declared in queryDocument().
            this.valueMap.put("input", input);
        }

        @Override
        public final Map<String, Object> valueMap() {
            // A read-only view of the live map, not a copy.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    // Writes under the same key as valueMap and leaves field-by-field
                    // serialization to the input's own marshaller.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static final class MaskComponent {
        /**
         * __typename and componentType are marked required (false) and replacementInfo optional
         * (true), so the constructor accepts null only for maskComponentReplacementInfo.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("componentType", "componentType", null, false, Collections.emptyList()),
                ResponseField.forObject("maskComponentReplacementInfo", "replacementInfo", null,
                        true, Collections.emptyList())
        };
        public final String typename;
        public final MaskComponentType componentType;
        public final MaskComponentReplacementInfo maskComponentReplacementInfo;
        public volatile boolean hashCodeComputed;
        public volatile int cachedHashCode;
        public volatile String cachedToString;

        public MaskComponent(String str, MaskComponentType componentType, MaskComponentReplacementInfo maskComponentReplacementInfo) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(componentType, "componentType == null");
            this.componentType = componentType;
            this.maskComponentReplacementInfo = maskComponentReplacementInfo;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "MaskComponent{__typename=" + this.typename + ", componentType=" + this.componentType + ", maskComponentReplacementInfo=" + this.maskComponentReplacementInfo + "}";
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MaskComponent)) {
                return false;
            }
            MaskComponent maskComponent = (MaskComponent) obj;
            // The two required fields are compared first. Replacement info is then compared
            // null-aware, so two components that both lack it can still be equal.
            if (this.typename.equals(maskComponent.typename) && this.componentType.equals(maskComponent.componentType)) {
                MaskComponentReplacementInfo maskComponentReplacementInfo = this.maskComponentReplacementInfo;
                MaskComponentReplacementInfo maskComponentReplacementInfo2 = maskComponent.maskComponentReplacementInfo;
                if (maskComponentReplacementInfo != null ? maskComponentReplacementInfo.equals(maskComponentReplacementInfo2) : maskComponentReplacementInfo2 == null) {
                    return z;
                }
            }
            z = false;
            return z;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Each field is XORed in and the running value multiplied by 1000003, with int
                // overflow simply wrapping; a missing replacementInfo contributes 0.
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.componentType.hashCode()) * 1000003;
                MaskComponentReplacementInfo maskComponentReplacementInfo = this.maskComponentReplacementInfo;
                this.cachedHashCode = hashCode ^ (maskComponentReplacementInfo == null ? 0 : maskComponentReplacementInfo.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class MaskComponentMapper implements ResponseFieldMapper<MaskComponent> {
            public final MaskComponentReplacementInfo.MaskComponentReplacementInfoMapper replacementInfoMapper = new MaskComponentReplacementInfo.MaskComponentReplacementInfoMapper();

            @Override
            public final MaskComponent map(ResponseReader responseReader) {
                String j = responseReader.readString(MaskComponent.FIELDS[0]);
                String j2 = responseReader.readString(MaskComponent.FIELDS[1]);
                // safeValueOf runs only on a present string; a null componentType is left for the
                // constructor to reject.
                MaskComponentType componentType = j2 != null ? MaskComponentType.safeValueOf(j2) : null;
                // FIELDS[2] is the alias maskComponentReplacementInfo, and the reader routes the
                // nested object to this mapper's replacementInfoMapper.
                MaskComponentReplacementInfo replacementInfo = (MaskComponentReplacementInfo) responseReader.readObject(MaskComponent.FIELDS[2], new MaskComponentReplacementInfoReader(this));
                return new MaskComponent(j, componentType, replacementInfo);
            }
        }
    }

    public static final class MaskComponentReplacementInfo {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("dueDate", "dueDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList()),
                ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.emptyList())
        };
        public final String typename;
        public final String dueDate;
        /**
         * These are primitive ints, so the readInt results are unboxed in create(), and a null
         * totalDays or remainingDays would throw NullPointerException there.
         */
        public final int totalDays;
        public final int remainingDays;
        public volatile boolean hashCodeComputed;
        public volatile int cachedHashCode;
        public volatile String cachedToString;

        public MaskComponentReplacementInfo(String str, String str2, int i, int i2) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(str2, "dueDate == null");
            this.dueDate = str2;
            this.totalDays = i;
            this.remainingDays = i2;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "MaskComponentReplacementInfo{__typename=" + this.typename + ", dueDate=" + this.dueDate + ", totalDays=" + this.totalDays + ", remainingDays=" + this.remainingDays + "}";
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MaskComponentReplacementInfo)) {
                return false;
            }
            MaskComponentReplacementInfo maskComponentReplacementInfo = (MaskComponentReplacementInfo) obj;
            // All four fields take part, the ints compared with ==, so any difference in day
            // counts makes two infos unequal.
            return this.typename.equals(maskComponentReplacementInfo.typename) && this.dueDate.equals(maskComponentReplacementInfo.dueDate) && this.totalDays == maskComponentReplacementInfo.totalDays && this.remainingDays == maskComponentReplacementInfo.remainingDays;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Same chained XOR-and-multiply scheme as the other classes, with the two ints
                // XORed in directly as their own hash.
                this.cachedHashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.dueDate.hashCode()) * 1000003) ^ this.totalDays) * 1000003) ^ this.remainingDays;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class MaskComponentReplacementInfoMapper implements ResponseFieldMapper<MaskComponentReplacementInfo> {
            /**
             * Static and stateless, so map() only delegates and no mapper instance is needed to call
             * it.
             */
            public static MaskComponentReplacementInfo create(ResponseReader responseReader) {
                ResponseField[] fields = MaskComponentReplacementInfo.FIELDS;
                String typename = responseReader.readString(fields[0]);
                // dueDate is declared as the AWSDATE custom type, and its value is cast to String.
                // Whatever handles AWSDATE in the reader must therefore yield a String, or this
                // line throws ClassCastException.
                String dueDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                int totalDays = responseReader.readInt(fields[2]);
                int remainingDays = responseReader.readInt(fields[3]);
                return new MaskComponentReplacementInfo(typename, dueDate, totalDays, remainingDays);
            }

            @Override
            public final MaskComponentReplacementInfo map(ResponseReader responseReader) {
                return create(responseReader);
            }
        }
    }

    public static final class UpdateMask {
        /**
         * The index order must match the reads in UpdateMaskMapper.read(). FIELDS[4] is the list
         * aliased from components.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("manufacturer", "manufacturer", null, false, Collections.emptyList()),
                ResponseField.forString("maskManufacturerName", "maskManufacturerName", null, false, Collections.emptyList()),
                ResponseField.forString("maskCode", "maskCode", null, false, Collections.emptyList()),
                ResponseField.forList("maskComponents", "components", null, false, Collections.emptyList())
        };
        public final String typename;
        /**
         * Stored as an enum, converted from the reply's string by the mapper.
         */
        public final MaskManufacturer manufacturer;
        public final String maskManufacturerName;
        public final String maskCode;
        public final List<MaskComponent> maskComponents;
        public volatile boolean hashCodeComputed;
        public volatile int cachedHashCode;
        public volatile String cachedToString;

        public UpdateMask(String str, MaskManufacturer manufacturer, String str2, String str3, List<MaskComponent> list) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(manufacturer, "manufacturer == null");
            this.manufacturer = manufacturer;
            Utils.checkNotNull(str2, "maskManufacturerName == null");
            this.maskManufacturerName = str2;
            Utils.checkNotNull(str3, "maskCode == null");
            this.maskCode = str3;
            // The component list is required, but it may be empty.
            Utils.checkNotNull(list, "maskComponents == null");
            this.maskComponents = list;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "UpdateMask{__typename=" + this.typename + ", manufacturer=" + this.manufacturer + ", maskManufacturerName=" + this.maskManufacturerName + ", maskCode=" + this.maskCode + ", maskComponents=" + this.maskComponents + "}";
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UpdateMask)) {
                return false;
            }
            UpdateMask updateMask = (UpdateMask) obj;
            // All five fields are required and non-null, so they are compared without null guards;
            // maskComponents is compared element by element in order.
            if (this.typename.equals(updateMask.typename) && this.manufacturer.equals(updateMask.manufacturer) && this.maskManufacturerName.equals(updateMask.maskManufacturerName) && this.maskCode.equals(updateMask.maskCode) && this.maskComponents.equals(updateMask.maskComponents)) {
                return z;
            }
            z = false;
            return z;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.maskManufacturerName.hashCode()) * 1000003) ^ this.maskCode.hashCode()) * 1000003) ^ this.maskComponents.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class UpdateMaskMapper implements ResponseFieldMapper<UpdateMask> {
            /**
             * One component mapper per UpdateMaskMapper, reused for every component of every mask
             * that this mapper parses.
             */
            public final MaskComponent.MaskComponentMapper maskComponentMapper = new MaskComponent.MaskComponentMapper();

            @Override
            public final UpdateMask map(ResponseReader responseReader) {
                String j = responseReader.readString(UpdateMask.FIELDS[0]);
                String j2 = responseReader.readString(UpdateMask.FIELDS[1]);
                // The same conversion as for componentType: safeValueOf runs only on a non-null
                // string, and a null manufacturer is rejected by the constructor.
                MaskManufacturer manufacturer = j2 != null ? MaskManufacturer.safeValueOf(j2) : null;
                String j3 = responseReader.readString(UpdateMask.FIELDS[2]);
                String j4 = responseReader.readString(UpdateMask.FIELDS[3]);
                // Passes itself to MaskComponentReader so every component is parsed by this
                // mapper's single maskComponentMapper.
                List list = responseReader.readList(UpdateMask.FIELDS[4], new MaskComponentReader(this));
                return new UpdateMask(j, manufacturer, j3, j4, list);
            }
        }
    }

    /**
     * Must equal the operation name in the query text from queryDocument().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateMaskComponents";
        }
    };

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class UpdateMaskReader implements ResponseReader.ListReader<UpdateMask> {
        /**
         * Holds the parent mapper rather than a fresh child mapper, so all list elements share the
         * parent's updateMaskMapper.
         */
        final UpdateMaskComponentsData.UpdateMaskComponentsDataMapper mapper;

        UpdateMaskReader(UpdateMaskComponentsData.UpdateMaskComponentsDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public UpdateMask read(ResponseReader.ListItemReader item) {
            // Each list item is an object; the lambda hands that object's fields to the shared
            // mapper.
            return item.readObject(reader -> mapper.updateMaskMapper.map(reader));
        }
    }

    static final class MaskComponentReplacementInfoReader implements ResponseReader.ObjectReader<MaskComponentReplacementInfo> {
        final MaskComponent.MaskComponentMapper mapper;

        MaskComponentReplacementInfoReader(MaskComponent.MaskComponentMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public MaskComponentReplacementInfo read(ResponseReader reader) {
            // Delegates to the parent's mapper instance, whose map() ends in the static create(),
            // so that instance carries no state.
            return mapper.replacementInfoMapper.map(reader);
        }
    }

    static final class MaskComponentReader implements ResponseReader.ListReader<MaskComponent> {
        final UpdateMask.UpdateMaskMapper mapper;

        MaskComponentReader(UpdateMask.UpdateMaskMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public MaskComponent read(ResponseReader.ListItemReader item) {
            // Reads each components item as an object using the parent's shared
            // maskComponentMapper.
            return item.readObject(reader -> mapper.maskComponentMapper.map(reader));
        }
    }
}
