/*
 * Defines the RemoveMask GraphQL mutation: one required input variable, its query text, and a
 * typed model of the response. The response is a list of masks; each mask holds a list of
 * components, and each component may carry replacement info. Reading starts at Data.DataMapper,
 * which reads removeMask through RemoveMaskListReader. RemoveMaskMapper reads seven strings, then
 * the components list through MaskComponentListReader, and MaskComponentMapper reads four strings,
 * then the nested object through MaskComponentReplacementInfoReader. Each mapper holds the next
 * level's mapper, so one chain of instances serves a whole response, and because positions in each
 * FIELDS array drive the reads, FIELDS, mapper code and queryDocument() must change together.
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
import com.dorvedor.appsync.schema.type.CushionType;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.MaskComponentType;
import com.dorvedor.appsync.schema.type.MaskManufacturer;
import com.dorvedor.appsync.schema.type.RemoveMaskInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class RemoveMaskMutation implements Mutation {
    public static final OperationName OPERATION_NAME;
    /**
     * Set once by the constructor and returned by variables(); it is the only instance state.
     */
    public final Variables variables;

    public static final class Data implements Operation.Data {
        public static final ResponseField[] FIELDS;
        /**
         * Lazy caches for toString() and hashCode(), volatile so a value stored by one thread is
         * seen by others. The list is kept by reference, so the caches reflect its contents at the
         * first call.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        /**
         * A separate flag is needed because zero is a valid hash value and can't mark an empty
         * cache.
         */
        public volatile boolean $hashCodeMemoized;
        public final List<RemoveMask> removeMask;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * The top of the mapper chain. It creates RemoveMaskMapper once, and that mapper in
             * turn creates MaskComponentMapper.
             */
            public final RemoveMask.RemoveMaskMapper removeMaskMapper;

            public DataMapper() {
                this.removeMaskMapper = new RemoveMask.RemoveMaskMapper();
            }

            @Override
            public Data map(ResponseReader responseReader) {
                // RemoveMaskListReader gets this DataMapper, so every mask in the list is mapped
                // by the same removeMaskMapper.
                return new Data(responseReader.readList(Data.FIELDS[0], new RemoveMaskListReader(this)));
            }
        }

        static {
            HashMap map = new HashMap<>(1);
            // Binds the field's input argument to the operation variable named input, which
            // matches $input in queryDocument().
            map.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            // Declared non-optional (false), consistent with Data's constructor rejecting a null
            // list.
            FIELDS = new ResponseField[]{ResponseField.forList("removeMask", "removeMask", Collections.unmodifiableMap(map), false, Collections.emptyList())};
        }

        public Data(List<RemoveMask> list) {
            // A null list throws. An empty list is accepted and means no masks came back.
            Utils.checkNotNull(list, "removeMask == null");
            this.removeMask = list;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes under the same FIELDS[0] descriptor that DataMapper reads.
                    // RemoveMaskDataWriter casts each element to RemoveMask, so the list must
                    // contain only that type.
                    responseWriter.writeList(Data.FIELDS[0], Data.this.removeMask, new RemoveMaskDataWriter());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{removeMask=" + this.removeMask + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                // Compares the lists element by element, which reaches RemoveMask.equals and from
                // there the nested component equality.
                return this.removeMask.equals(((Data) o).removeMask);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // An empty list hashes to 1 under the List contract, so the stored value is 1 ^
                // 1000003 = 1000002.
                this.$hashCode = this.removeMask.hashCode() ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class MaskComponent {
        /**
         * Index 4 uses the alias maskComponentReplacementInfo as its response name; the mapper
         * reads that position as a nested object, not a string.
         */
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        /**
         * The constructor requires all fields except replacementInfo.
         */
        public final MaskComponentType componentType;
        public final String imageUrl;
        public final String localizedName;
        /**
         * May be null, the only optional field of a component.
         */
        public final MaskComponentReplacementInfo replacementInfo;
        public final String typename;

        public static final class MaskComponentMapper implements ResponseFieldMapper<MaskComponent> {
            /**
             * Created once per MaskComponentMapper, so all components in a response share one
             * replacement-info mapper.
             */
            public final MaskComponentReplacementInfo.ReplacementInfoMapper replacementInfoMapper;

            public MaskComponentMapper() {
                this.replacementInfoMapper = new MaskComponentReplacementInfo.ReplacementInfoMapper();
            }

            @Override
            public MaskComponent map(ResponseReader responseReader) {
                // Positions: 0 __typename, 1 componentType, 2 imageUrl, 3 localizedName, 4
                // replacementInfo. Arguments are passed in constructor order, which differs from
                // the field declaration order.
                ResponseField[] fieldArr = MaskComponent.FIELDS;
                String j = responseReader.readString(fieldArr[0]);
                String j2 = responseReader.readString(fieldArr[1]);
                // A null string stays null here, then fails the constructor's check because
                // componentType is required.
                MaskComponentType componentType = j2 != null ? MaskComponentType.safeValueOf(j2) : null;
                String j3 = responseReader.readString(fieldArr[2]);
                String j4 = responseReader.readString(fieldArr[3]);
                // readObject gives a nested reader to MaskComponentReplacementInfoReader, which
                // calls this mapper's replacementInfoMapper. The result is cast and passed on,
                // including null.
                return new MaskComponent(j, componentType, j3, j4, (MaskComponentReplacementInfo) responseReader.readObject(fieldArr[4], new MaskComponentReplacementInfoReader(this)));
            }
        }

        static {
            // The fourth argument is true only for replacementInfo, so it alone is optional. Its
            // response name is the alias used in the query, while replacementInfo is the schema
            // field name.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("componentType", "componentType", null, false, Collections.emptyList()), ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()), ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList()), ResponseField.forObject("maskComponentReplacementInfo", "replacementInfo", null, true, Collections.emptyList())};
        }

        /**
         * The four required values throw on null in the order they are checked. replacementInfo is
         * stored without a check.
         */
        public MaskComponent(String __typename, MaskComponentType componentType, String imageUrl, String localizedName, MaskComponentReplacementInfo replacementInfo) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            Utils.checkNotNull(componentType, "componentType == null");
            this.componentType = componentType;
            Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            Utils.checkNotNull(localizedName, "localizedName == null");
            this.localizedName = localizedName;
            this.replacementInfo = replacementInfo;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "MaskComponent{__typename=" + this.typename + ", componentType=" + this.componentType + ", imageUrl=" + this.imageUrl + ", localizedName=" + this.localizedName + ", maskComponentReplacementInfo=" + this.replacementInfo + "}";
            }
            return this.$toString;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the four required fields by repeated multiply-by-1000003 and XOR. A null
                // replacementInfo then adds 0 by XOR, so the result is simply iHashCode.
                int iHashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.componentType.hashCode()) * 1000003) ^ this.imageUrl.hashCode()) * 1000003) ^ this.localizedName.hashCode()) * 1000003;
                MaskComponentReplacementInfo maskComponentReplacementInfo = this.replacementInfo;
                this.$hashCode = iHashCode ^ (maskComponentReplacementInfo == null ? 0 : maskComponentReplacementInfo.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MaskComponent) {
                MaskComponent maskComponent = (MaskComponent) o;
                // The four required fields are compared directly. replacementInfo matches only if
                // both are null or its equals() holds.
                if (this.typename.equals(maskComponent.typename) && this.componentType.equals(maskComponent.componentType) && this.imageUrl.equals(maskComponent.imageUrl) && this.localizedName.equals(maskComponent.localizedName) && (this.replacementInfo != null ? this.replacementInfo.equals(maskComponent.replacementInfo) : maskComponent.replacementInfo == null)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class MaskComponentReplacementInfo {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        /**
         * Holds the AWSDATE value as a String, as produced by readCustomType in the mapper.
         */
        public final String dueDate;
        /**
         * totalDays and remainingDays are primitive ints, so they can't be null and need no check.
         */
        public final int remainingDays;
        public final int totalDays;
        public final String typename;

        public static final class ReplacementInfoMapper implements ResponseFieldMapper<MaskComponentReplacementInfo> {
            public static MaskComponentReplacementInfo read(ResponseReader responseReader) {
                ResponseField[] fieldArr = MaskComponentReplacementInfo.FIELDS;
                // Index 1 is cast to ResponseField.CustomTypeField because FIELDS builds that entry with that type
                // for the AWSDATE scalar; putting another entry there would throw
                // ClassCastException. Arguments follow FIELDS order, so totalDays comes before
                // remainingDays, unlike the field declarations.
                return new MaskComponentReplacementInfo(responseReader.readString(fieldArr[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fieldArr[1]), responseReader.readInt(fieldArr[2]), responseReader.readInt(fieldArr[3]));
            }

            @Override
            public MaskComponentReplacementInfo map(ResponseReader responseReader) {
                return read(responseReader);
            }

            public ReplacementInfoMapper() {
            }
        }

        static {
            // dueDate is the only custom-type entry. Since its value is cast to String after
            // reading, readCustomType must return a String for AWSDATE or the cast throws.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("dueDate", "dueDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList()), ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.emptyList())};
        }

        /**
         * Only __typename and dueDate are checked for null; the int arguments are stored as they
         * are.
         */
        public MaskComponentReplacementInfo(String __typename, String dueDate, int totalDays, int remainingDays) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            Utils.checkNotNull(dueDate, "dueDate == null");
            this.dueDate = dueDate;
            this.totalDays = totalDays;
            this.remainingDays = remainingDays;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("MaskComponentReplacementInfo{__typename=");
                sb.append(this.typename);
                sb.append(", dueDate=");
                sb.append(this.dueDate);
                sb.append(", totalDays=");
                sb.append(this.totalDays);
                sb.append(", remainingDays=");
                sb.append(this.remainingDays);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The two ints enter the fold as their own values, not through a hash call. For
                // example, the last step XORs remainingDays directly, so a value of 12 changes
                // only the low bits of the product.
                this.$hashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.dueDate.hashCode()) * 1000003) ^ this.totalDays) * 1000003) ^ this.remainingDays;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MaskComponentReplacementInfo) {
                MaskComponentReplacementInfo maskComponentReplacementInfo = (MaskComponentReplacementInfo) o;
                // The ints are compared with ==, and the strings with equals().
                if (this.typename.equals(maskComponentReplacementInfo.typename) && this.dueDate.equals(maskComponentReplacementInfo.dueDate) && this.totalDays == maskComponentReplacementInfo.totalDays && this.remainingDays == maskComponentReplacementInfo.remainingDays) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class RemoveMask {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final CushionType cushionType;
        public final String imageUrl;
        public final String localizedName;
        public final String maskCode;
        /**
         * Filled from the response key maskComponents, the alias the query gives to components.
         */
        public final List<MaskComponent> maskComponents;
        public final String maskManufacturerName;
        public final MaskManufacturer manufacturer;
        public final String typename;

        public static final class RemoveMaskMapper implements ResponseFieldMapper<RemoveMask> {
            /**
             * Shared by every component of this mask and by every mask the same RemoveMaskMapper
             * reads.
             */
            public final MaskComponent.MaskComponentMapper maskComponentMapper;

            public RemoveMaskMapper() {
                this.maskComponentMapper = new MaskComponent.MaskComponentMapper();
            }

            @Override
            public RemoveMask map(ResponseReader responseReader) {
                // Positions: 0 __typename, 1 manufacturer, 2 maskManufacturerName, 3 maskCode, 4
                // localizedName, 5 imageUrl, 6 cushionType, 7 maskComponents. The order matches
                // the constructor's parameters one for one.
                ResponseField[] fieldArr = RemoveMask.FIELDS;
                String j = responseReader.readString(fieldArr[0]);
                String j2 = responseReader.readString(fieldArr[1]);
                // A null string stays null and is then rejected by the constructor, because
                // manufacturer is required.
                MaskManufacturer manufacturer = j2 != null ? MaskManufacturer.safeValueOf(j2) : null;
                String j3 = responseReader.readString(fieldArr[2]);
                String j4 = responseReader.readString(fieldArr[3]);
                String j5 = responseReader.readString(fieldArr[4]);
                String j6 = responseReader.readString(fieldArr[5]);
                String j7 = responseReader.readString(fieldArr[6]);
                // cushionType is converted like manufacturer. The components list is read last
                // through MaskComponentListReader, which reuses this mapper's maskComponentMapper.
                return new RemoveMask(j, manufacturer, j3, j4, j5, j6, j7 != null ? CushionType.safeValueOf(j7) : null, responseReader.readList(fieldArr[7], new MaskComponentListReader(this)));
            }
        }

        static {
            // Every entry carries false, so all eight fields are required. Index 7 reads the alias
            // maskComponents for the schema field components.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("manufacturer", "manufacturer", null, false, Collections.emptyList()), ResponseField.forString("maskManufacturerName", "maskManufacturerName", null, false, Collections.emptyList()), ResponseField.forString("maskCode", "maskCode", null, false, Collections.emptyList()), ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList()), ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()), ResponseField.forString("cushionType", "cushionType", null, false, Collections.emptyList()), ResponseField.forList("maskComponents", "components", null, false, Collections.emptyList())};
        }

        /**
         * All eight arguments are null-checked in order, and the first null one throws. An empty
         * components list is allowed.
         */
        public RemoveMask(String __typename, MaskManufacturer manufacturer, String maskManufacturerName, String maskCode, String localizedName, String imageUrl, CushionType cushionType, List<MaskComponent> list) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            Utils.checkNotNull(manufacturer, "manufacturer == null");
            this.manufacturer = manufacturer;
            Utils.checkNotNull(maskManufacturerName, "maskManufacturerName == null");
            this.maskManufacturerName = maskManufacturerName;
            Utils.checkNotNull(maskCode, "maskCode == null");
            this.maskCode = maskCode;
            Utils.checkNotNull(localizedName, "localizedName == null");
            this.localizedName = localizedName;
            Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            Utils.checkNotNull(cushionType, "cushionType == null");
            this.cushionType = cushionType;
            Utils.checkNotNull(list, "maskComponents == null");
            this.maskComponents = list;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RemoveMask{__typename=" + this.typename + ", manufacturer=" + this.manufacturer + ", maskManufacturerName=" + this.maskManufacturerName + ", maskCode=" + this.maskCode + ", localizedName=" + this.localizedName + ", imageUrl=" + this.imageUrl + ", cushionType=" + this.cushionType + ", maskComponents=" + this.maskComponents + "}";
            }
            return this.$toString;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Eight fields folded in constructor order with the same multiply-and-XOR step.
                // None are null, so no zero substitution is needed. The list hash covers each
                // component in turn.
                this.$hashCode = ((((((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.maskManufacturerName.hashCode()) * 1000003) ^ this.maskCode.hashCode()) * 1000003) ^ this.localizedName.hashCode()) * 1000003) ^ this.imageUrl.hashCode()) * 1000003) ^ this.cushionType.hashCode()) * 1000003) ^ this.maskComponents.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RemoveMask) {
                RemoveMask removeMask = (RemoveMask) o;
                // Compares all eight fields. The list comparison checks components in order
                // through MaskComponent.equals.
                if (this.typename.equals(removeMask.typename) && this.manufacturer.equals(removeMask.manufacturer) && this.maskManufacturerName.equals(removeMask.maskManufacturerName) && this.maskCode.equals(removeMask.maskCode) && this.localizedName.equals(removeMask.localizedName) && this.imageUrl.equals(removeMask.imageUrl) && this.cushionType.equals(removeMask.cushionType) && this.maskComponents.equals(removeMask.maskComponents)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * transient, and valueMap() exposes a read-only view of this map itself rather than a new
         * one.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        /**
         * The mutation's constructor rejects null before it builds this object.
         */
        public final RemoveMaskInput input;

        public Variables(RemoveMaskInput removeMaskInput) {
            this.input = removeMaskInput;
            // The key has to match the $input variable name in queryDocument().
            this.valueMap.put("input", removeMaskInput);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // The input's own marshaller writes its nested fields under the key input.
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
        // A single shared instance; name() returns the same object for every mutation.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                // Must equal the operation name declared in the query text returned by queryDocument().
                return "RemoveMask";
            }
        };
    }

    public RemoveMaskMutation(RemoveMaskInput removeMaskInput) {
        Utils.checkNotNull(removeMaskInput, "input == null");
        this.variables = new Variables(removeMaskInput);
    }

    @Override
    public String operationId() {
        // A fixed constant returned unchanged. It does not follow edits to queryDocument().
        return "8abddb65c0c1488342885e653e001b808d166391a27120535bd996e6039c62cd";
    }

    @Override
    public String queryDocument() {
        // The aliases maskComponents: components and maskComponentReplacementInfo: replacementInfo
        // make the response use the alias names. That is why those FIELDS entries take the alias
        // as their response name.
        return "mutation RemoveMask($input: RemoveMaskInput!) {\n  removeMask(input: $input) {\n    __typename\n    manufacturer\n    maskManufacturerName\n    maskCode\n    localizedName\n    imageUrl\n    cushionType\n    maskComponents: components {\n      __typename\n      componentType\n      imageUrl\n      localizedName\n      maskComponentReplacementInfo: replacementInfo {\n        __typename\n        dueDate\n        totalDays\n        remainingDays\n      }\n    }\n  }\n}";
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Only a type check and no conversion. Passing another Data type throws
        // ClassCastException.
        return (Data) data;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call builds a fresh mapper chain, so separate responses share no mapper instances.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class RemoveMaskListReader implements ResponseReader.ListReader<RemoveMask> {
        final Data.DataMapper mapper;

        RemoveMaskListReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public RemoveMask read(ResponseReader.ListItemReader item) {
            // Each mask is read as a nested object by the DataMapper's shared removeMaskMapper.
            return item.readObject(reader -> mapper.removeMaskMapper.map(reader));
        }
    }

    static final class MaskComponentReplacementInfoReader implements ResponseReader.ObjectReader<MaskComponentReplacementInfo> {
        final MaskComponent.MaskComponentMapper mapper;

        MaskComponentReplacementInfoReader(MaskComponent.MaskComponentMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public MaskComponentReplacementInfo read(ResponseReader reader) {
            // A single nested object, not a list, so the reader goes straight to the mapper
            // without readObject.
            return mapper.replacementInfoMapper.map(reader);
        }
    }

    static final class MaskComponentListReader implements ResponseReader.ListReader<MaskComponent> {
        final RemoveMask.RemoveMaskMapper mapper;

        MaskComponentListReader(RemoveMask.RemoveMaskMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public MaskComponent read(ResponseReader.ListItemReader item) {
            // Each list element is a nested object, and its reader goes to the maskComponentMapper
            // held by the owning RemoveMaskMapper.
            return item.readObject(reader -> mapper.maskComponentMapper.map(reader));
        }
    }
}
