/*
 * Defines the AddMask GraphQL mutation. The constructor checks the AddMaskInput and wraps it in
 * AddMaskVariables, whose marshaller writes it under "input" for the document from
 * queryDocument(). On the response side, responseFieldMapper() starts a chain of mappers:
 * AddMaskDataMapper, AddMaskMapper, MaskComponentMapper and MaskComponentReplacementInfoMapper.
 * Each reads its own type's FIELDS by index and hands the next mapper to one of the list or object
 * readers declared at the end. The value types it builds check their required fields on
 * construction and lazily cache toString() and hashCode() in volatile fields, and
 * AddMaskData.marshaller() writes the list back out through AddMaskItemWriter.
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
import com.dorvedor.appsync.schema.type.AddMaskInput;
import com.dorvedor.appsync.schema.type.CushionType;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.MaskComponentType;
import com.dorvedor.appsync.schema.type.MaskManufacturer;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * Each instance carries one fixed input; operationId(), queryDocument() and name() return
 * constants shared by every instance.
 */
public final class AddMaskMutation implements Mutation {
    /**
     * One shared name object for all AddMask mutations, returned as-is by name().
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "AddMask";
        }
    };
    /**
     * Built once in the constructor from the checked input and returned unchanged by variables().
     */
    public final AddMaskVariables variables;

    /**
     * Variable map for the mutation. The single key "input" must match $input in the document from
     * queryDocument() and the variableName bound in AddMaskData.FIELDS.
     */
    public static final class AddMaskVariables extends Operation.Variables {
        /**
         * Backing map for valueMap(); callers of valueMap() only get a read-only view of it, so
         * they cannot add or remove keys through it.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
        public final AddMaskInput input;

        @Override
        public final Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * This constructor does no null check of its own; AddMaskMutation checks the input before
         * calling it.
         */
        public AddMaskVariables(AddMaskInput addMaskInput) {
            this.input = addMaskInput;
            // The input is kept both in the field and in the map, so valueMap() and marshaller() expose the same
            // value.
            this.valueMap.put("input", addMaskInput);
        }

        // Writes the operation variables.
        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    AddMaskInput addMaskInput = AddMaskVariables.this.input;
                    // The input supplies its own marshaller, so it is written as a nested object
                    // named input rather than as a scalar.
                    inputFieldWriter.writeObject("input", addMaskInput.marshaller());
                }
            };
        }
    }

    /**
     * One mask in the addMask result list; every field is required, and the instance does not
     * change after construction apart from its lazily filled caches.
     */
    public static final class AddMask {
        /**
         * AddMaskMapper reads these by index, so entry order is the read order. Each entry pairs
         * the response name with the schema field name, and only the last differs, matching the
         * alias maskComponents: components in queryDocument(). manufacturer and cushionType are
         * declared as strings and turned into enums by the mapper.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("manufacturer", "manufacturer", null, false, Collections.emptyList()), ResponseField.forString("maskManufacturerName", "maskManufacturerName", null, false, Collections.emptyList()), ResponseField.forString("maskCode", "maskCode", null, false, Collections.emptyList()), ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList()), ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()), ResponseField.forString("cushionType", "cushionType", null, false, Collections.emptyList()), ResponseField.forList("maskComponents", "components", null, false, Collections.emptyList())};
        public final CushionType cushionType;
        /**
         * Null until toString() first runs, then holds the built text.
         */
        public volatile String cachedToString;
        /**
         * Meaningful only once hashCodeCalculated is true; hashCode() writes this before the
         * volatile flag, so a thread that sees the flag set also sees the value.
         */
        public volatile int cachedHashCode;
        public final MaskManufacturer manufacturer;
        public final String maskCode;
        public final List<MaskComponent> maskComponents;
        public final String maskManufacturerName;
        public volatile boolean hashCodeCalculated;
        public final String imageUrl;
        public final String localizedName;
        public final String typename;

        public static final class AddMaskMapper implements ResponseFieldMapper<AddMask> {
            /**
             * Shared by every component in one response list; MaskComponentListReader reaches it
             * through the AddMaskMapper it is given.
             */
            public final MaskComponent.MaskComponentMapper mapper = new MaskComponent.MaskComponentMapper();

            @Override
            public final AddMask map(ResponseReader responseReader) {
                ResponseField[] fields = AddMask.FIELDS;
                // Reads follow FIELDS index order 0 to 7; moving an entry in FIELDS without
                // changing these indices would read the wrong field.
                String typename = responseReader.readString(fields[0]);
                String manufacturerName = responseReader.readString(fields[1]);
                // A null string stays null here instead of reaching safeValueOf, and the AddMask
                // constructor then rejects it with "manufacturer == null"; cushionType below
                // follows the same path.
                MaskManufacturer manufacturer = manufacturerName != null ? MaskManufacturer.safeValueOf(manufacturerName) : null;
                String maskManufacturerName = responseReader.readString(fields[2]);
                String maskCode = responseReader.readString(fields[3]);
                String localizedName = responseReader.readString(fields[4]);
                String imageUrl = responseReader.readString(fields[5]);
                String cushionTypeName = responseReader.readString(fields[6]);
                CushionType cushionType = cushionTypeName != null ? CushionType.safeValueOf(cushionTypeName) : null;
                // readList hands each element to MaskComponentListReader, which maps it with this
                // mapper's shared MaskComponentMapper; the raw List result goes straight to the
                // constructor.
                List list = responseReader.readList(fields[7], new MaskComponentListReader(this));
                return new AddMask(typename, manufacturer, maskManufacturerName, maskCode, localizedName, imageUrl, cushionType, list);
            }
        }

        /**
         * Checks run in parameter order before each assignment, so the first null argument decides
         * the failure: with typename set but manufacturer and cushionType both null, the message
         * is "manufacturer == null". The list is stored as given, not copied.
         */
        public AddMask(String typename, MaskManufacturer manufacturer, String maskManufacturerName, String maskCode, String localizedName, String imageUrl, CushionType cushionType, List<MaskComponent> list) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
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
        public final String toString() {
            // Built on first call and cached. All inputs are final, so the text never goes stale,
            // and two racing threads would build the same string. Components print through
            // List.toString, so an empty list ends the text with "maskComponents=[]}".
            if (this.cachedToString == null) {
                StringBuilder stringBuilder = new StringBuilder("AddMask{__typename=");
                StringBuilder sb = stringBuilder;
                sb.append(this.typename);
                StringBuilder sb2 = sb;
                sb2.append(", manufacturer=");
                StringBuilder sb3 = sb2;
                sb3.append(this.manufacturer);
                StringBuilder sb4 = sb3;
                sb4.append(", maskManufacturerName=");
                StringBuilder sb5 = sb4;
                sb5.append(this.maskManufacturerName);
                StringBuilder sb6 = sb5;
                sb6.append(", maskCode=");
                StringBuilder sb7 = sb6;
                sb7.append(this.maskCode);
                StringBuilder sb8 = sb7;
                sb8.append(", localizedName=");
                StringBuilder sb9 = sb8;
                sb9.append(this.localizedName);
                StringBuilder sb10 = sb9;
                sb10.append(", imageUrl=");
                StringBuilder sb11 = sb10;
                sb11.append(this.imageUrl);
                StringBuilder sb12 = sb11;
                sb12.append(", cushionType=");
                StringBuilder sb13 = sb12;
                sb13.append(this.cushionType);
                StringBuilder sb14 = sb13;
                sb14.append(", maskComponents=");
                this.cachedToString = sb14.append(this.maskComponents).append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = false;
            if (obj == this) {
                z = true;
            } else if (obj instanceof AddMask) {
                AddMask addMask = (AddMask) obj;
                // Compares all eight data fields and ignores the cache fields; no null guards are
                // needed because the constructor rejects null for each.
                if (this.typename.equals(addMask.typename) && this.manufacturer.equals(addMask.manufacturer) && this.maskManufacturerName.equals(addMask.maskManufacturerName) && this.maskCode.equals(addMask.maskCode) && this.localizedName.equals(addMask.localizedName) && this.imageUrl.equals(addMask.imageUrl) && this.cushionType.equals(addMask.cushionType) && this.maskComponents.equals(addMask.maskComponents)) {
                    z = true;
                }
            }
            return z;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Starts from typename.hashCode() ^ 1000003, then for each later field multiplies
                // by 1000003 and XORs in that field's hash, in the order equals() compares them;
                // int overflow just wraps. With two fields h1 and h2 the step gives ((h1 ^
                // 1000003) * 1000003) ^ h2.
                this.cachedHashCode = ((((((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.maskManufacturerName.hashCode()) * 1000003) ^ this.maskCode.hashCode()) * 1000003) ^ this.localizedName.hashCode()) * 1000003) ^ this.imageUrl.hashCode()) * 1000003) ^ this.cushionType.hashCode()) * 1000003) ^ this.maskComponents.hashCode();
                // Set after the value is stored; a race can only make two threads compute and
                // store the same number.
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * One component of a mask, read from the aliased components list.
     */
    public static final class MaskComponent {
        /**
         * Only maskComponentReplacementInfo is declared optional (the true argument), and its
         * response name is the alias for replacementInfo used in queryDocument().
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("componentType", "componentType", null, false, Collections.emptyList()), ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()), ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList()), ResponseField.forObject("maskComponentReplacementInfo", "replacementInfo", null, true, Collections.emptyList())};
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public final MaskComponentType componentType;
        public volatile boolean hashCodeCalculated;
        public final String imageUrl;
        public final String localizedName;
        public final MaskComponentReplacementInfo replacementInfo;
        public final String typename;

        public static final class MaskComponentMapper implements ResponseFieldMapper<MaskComponent> {
            /**
             * Used by MaskComponentReplacementInfoReader, which this mapper passes to readObject.
             */
            public final MaskComponentReplacementInfo.MaskComponentReplacementInfoMapper mapper = new MaskComponentReplacementInfo.MaskComponentReplacementInfoMapper();

            @Override
            public final MaskComponent map(ResponseReader responseReader) {
                ResponseField[] fields = MaskComponent.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String componentTypeName = responseReader.readString(fields[1]);
                // Same null-to-null conversion as the AddMask enums; a null componentType is then
                // rejected by the constructor.
                MaskComponentType componentType = componentTypeName != null ? MaskComponentType.safeValueOf(componentTypeName) : null;
                String imageUrl = responseReader.readString(fields[2]);
                String localizedName = responseReader.readString(fields[3]);
                // The result may be null; this is the one field the constructor accepts as null.
                MaskComponentReplacementInfo replacementInfo = (MaskComponentReplacementInfo) responseReader.readObject(fields[4], new MaskComponentReplacementInfoReader(this));
                return new MaskComponent(typename, componentType, imageUrl, localizedName, replacementInfo);
            }
        }

        /**
         * Four fields are checked in parameter order; maskComponentReplacementInfo is stored
         * without a check and may be null.
         */
        public MaskComponent(String typename, MaskComponentType componentType, String imageUrl, String localizedName, MaskComponentReplacementInfo maskComponentReplacementInfo) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(componentType, "componentType == null");
            this.componentType = componentType;
            Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            Utils.checkNotNull(localizedName, "localizedName == null");
            this.localizedName = localizedName;
            this.replacementInfo = maskComponentReplacementInfo;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder stringBuilder = new StringBuilder("MaskComponent{__typename=");
                StringBuilder sb = stringBuilder;
                sb.append(this.typename);
                StringBuilder sb2 = sb;
                sb2.append(", componentType=");
                StringBuilder sb3 = sb2;
                sb3.append(this.componentType);
                StringBuilder sb4 = sb3;
                sb4.append(", imageUrl=");
                StringBuilder sb5 = sb4;
                sb5.append(this.imageUrl);
                StringBuilder sb6 = sb5;
                sb6.append(", localizedName=");
                StringBuilder sb7 = sb6;
                sb7.append(this.localizedName);
                StringBuilder sb8 = sb7;
                sb8.append(", maskComponentReplacementInfo=");
                this.cachedToString = sb8.append(this.replacementInfo).append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = false;
            if (obj == this) {
                z = true;
            } else if (obj instanceof MaskComponent) {
                MaskComponent maskComponent = (MaskComponent) obj;
                if (this.typename.equals(maskComponent.typename) && this.componentType.equals(maskComponent.componentType) && this.imageUrl.equals(maskComponent.imageUrl) && this.localizedName.equals(maskComponent.localizedName)) {
                    // A null replacementInfo matches only another null; otherwise the comparison
                    // is delegated to MaskComponentReplacementInfo.equals.
                    if (this.replacementInfo == null) {
                        if (maskComponent.replacementInfo == null) {
                            z = true;
                        }
                    } else if (this.replacementInfo.equals(maskComponent.replacementInfo)) {
                        z = true;
                    }
                }
            }
            return z;
        }

        @Override
        public final int hashCode() {
            boolean z = true;
            int i = 0;
            if (!this.hashCodeCalculated) {
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.componentType.hashCode()) * 1000003) ^ this.imageUrl.hashCode()) * 1000003) ^ this.localizedName.hashCode()) * 1000003;
                // A null replacementInfo contributes 0, and x ^ 0 is x, so such a component hashes
                // to the four-field product alone.
                if (this.replacementInfo != null) {
                    i = this.replacementInfo.hashCode();
                }
                this.cachedHashCode = hashCode ^ i;
                this.hashCodeCalculated = z;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Replacement schedule of a component; dueDate is kept as a String cast from the AWSDATE
     * custom-type value, and the two counts are plain ints.
     */
    public static final class MaskComponentReplacementInfo {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("dueDate", "dueDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList()), ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.emptyList())};
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeCalculated;
        public final String dueDate;
        public final int remainingDays;
        public final int totalDays;
        public final String typename;

        public static final class MaskComponentReplacementInfoMapper implements ResponseFieldMapper<MaskComponentReplacementInfo> {
            /**
             * Stateless and static, so map() simply delegates here. The cast of fields[1] to
             * CustomTypeField holds because FIELDS[1] is built with forCustomType.
             */
            public static MaskComponentReplacementInfo read(ResponseReader responseReader) {
                ResponseField[] fields = MaskComponentReplacementInfo.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String dueDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                // Both counts are non-optional in FIELDS and are unboxed into int parameters.
                int totalDays = responseReader.readInt(fields[2]);
                int remainingDays = responseReader.readInt(fields[3]);
                return new MaskComponentReplacementInfo(typename, dueDate, totalDays, remainingDays);
            }

            @Override
            public final MaskComponentReplacementInfo map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * No range check: any int values, including negative ones or remainingDays above
         * totalDays, are stored as given.
         */
        public MaskComponentReplacementInfo(String typename, String dueDate, int i, int i2) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(dueDate, "dueDate == null");
            this.dueDate = dueDate;
            this.totalDays = i;
            this.remainingDays = i2;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder stringBuilder = new StringBuilder("MaskComponentReplacementInfo{__typename=");
                StringBuilder sb = stringBuilder;
                sb.append(this.typename);
                StringBuilder sb2 = sb;
                sb2.append(", dueDate=");
                StringBuilder sb3 = sb2;
                sb3.append(this.dueDate);
                StringBuilder sb4 = sb3;
                sb4.append(", totalDays=");
                StringBuilder sb5 = sb4;
                sb5.append(this.totalDays);
                StringBuilder sb6 = sb5;
                sb6.append(", remainingDays=");
                // Example: totalDays 90 and remainingDays 30 end the text with "totalDays=90,
                // remainingDays=30}".
                this.cachedToString = sb6.append(this.remainingDays).append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = false;
            if (obj == this) {
                z = true;
            } else if (obj instanceof MaskComponentReplacementInfo) {
                MaskComponentReplacementInfo maskComponentReplacementInfo = (MaskComponentReplacementInfo) obj;
                // The int counts compare with ==, the strings with equals().
                if (this.typename.equals(maskComponentReplacementInfo.typename) && this.dueDate.equals(maskComponentReplacementInfo.dueDate) && this.totalDays == maskComponentReplacementInfo.totalDays && this.remainingDays == maskComponentReplacementInfo.remainingDays) {
                    z = true;
                }
            }
            return z;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Same multiply-and-XOR chain as AddMask, with the ints XORed in directly.
                // remainingDays is XORed last, so 30 (binary 11110) and 31 (11111) give hashes
                // differing only in the lowest bit.
                this.cachedHashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.dueDate.hashCode()) * 1000003) ^ this.totalDays) * 1000003) ^ this.remainingDays;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Top-level response data: the list returned under addMask.
     */
    public static final class AddMaskData implements Operation.Data {
        /**
         * Created with one null slot that the static block below fills at class initialization,
         * before any mapper or marshaller can read it.
         */
        public static final ResponseField[] FIELDS = new ResponseField[1];
        public final List<AddMask> addMask;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeCalculated;

        public static final class AddMaskDataMapper implements ResponseFieldMapper<AddMaskData> {
            /**
             * Root of the mapper chain; AddMaskListReader calls it once per list element.
             */
            public final AddMask.AddMaskMapper mapper = new AddMask.AddMaskMapper();

            @Override
            public final AddMaskData map(ResponseReader responseReader) {
                List list = responseReader.readList(AddMaskData.FIELDS[0], new AddMaskListReader(this));
                return new AddMaskData(list);
            }
        }

        static {
            HashMap hashMap = new HashMap<>(1);
            // Marks addMask's input argument as a reference to the operation variable input rather
            // than a literal value.
            hashMap.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
            FIELDS[0] = ResponseField.forList("addMask", "addMask", Collections.unmodifiableMap(hashMap), false, Collections.emptyList());
        }

        /**
         * The list must be non-null; an empty list is accepted.
         */
        public AddMaskData(List<AddMask> list) {
            Utils.checkNotNull(list, "addMask == null");
            this.addMask = list;
        }

        // Writes the response data.
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    // A new AddMaskItemWriter is created per marshal call and receives each list
                    // element in turn, casting it to AddMask.
                    responseWriter.writeList(AddMaskData.FIELDS[0], AddMaskData.this.addMask, new AddMaskItemWriter());
                }
            };
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                // For an empty list the cached text is "Data{addMask=[]}".
                this.cachedToString = new StringBuilder("Data{addMask=").append(this.addMask).append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = false;
            if (obj == this) {
                z = true;
            } else if (obj instanceof AddMaskData) {
                // Equality rests on List.equals, which compares elements in order using
                // AddMask.equals.
                if (this.addMask.equals(((AddMaskData) obj).addMask)) {
                    z = true;
                }
            }
            return z;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeCalculated) {
                // Example: an empty list has hash 1, and 1 ^ 1000003 = 1000002.
                this.cachedHashCode = this.addMask.hashCode() ^ 1000003;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }
    }

    public AddMaskMutation(AddMaskInput addMaskInput) {
        // The null check happens here, before the variables are built.
        Utils.checkNotNull(addMaskInput, "input == null");
        this.variables = new AddMaskVariables(addMaskInput);
    }

    // Operation id.
    @Override
    public final String operationId() {
        // A constant, the same for every instance whatever the input.
        return "ebc169d307186d261d9646dae78a0cd3d66b4ca0e14a056e280139a43844155c";
    }

    // Query document.
    @Override
    public final String queryDocument() {
        // The aliases maskComponents: components and maskComponentReplacementInfo: replacementInfo
        // set the response names used in FIELDS; any selection added or removed here needs a
        // matching FIELDS entry and mapper read.
        return "mutation AddMask($input: AddMaskInput!) {\n  addMask(input: $input) {\n    __typename\n    manufacturer\n    maskManufacturerName\n    maskCode\n    localizedName\n    imageUrl\n    cushionType\n    maskComponents: components {\n      __typename\n      componentType\n      imageUrl\n      localizedName\n      maskComponentReplacementInfo: replacementInfo {\n        __typename\n        dueDate\n        totalDays\n        remainingDays\n      }\n    }\n  }\n}";
    }

    // Operation variables.
    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    // Response mapper.
    @Override
    public final ResponseFieldMapper<AddMaskData> responseFieldMapper() {
        // A fresh mapper chain per call; the mappers hold nothing but their nested mappers.
        return new AddMaskData.AddMaskDataMapper();
    }

    // Wraps the response data.
    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast throws ClassCastException for any Data other than AddMaskData.
        return (AddMaskData) data;
    }

    @Override
    public final OperationName name() {
        return operationName;
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class MaskComponentListReader implements ResponseReader.ListReader<MaskComponent> {
        final AddMask.AddMaskMapper mapper;

        MaskComponentListReader(AddMask.AddMaskMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public MaskComponent read(ResponseReader.ListItemReader item) {
            return item.readObject(reader -> mapper.mapper.map(reader));
        }
    }

    /**
     * Object reader for replacementInfo; it calls the MaskComponentReplacementInfoMapper owned by
     * the given MaskComponentMapper.
     */
    static final class MaskComponentReplacementInfoReader implements ResponseReader.ObjectReader<MaskComponentReplacementInfo> {
        final MaskComponent.MaskComponentMapper mapper;

        MaskComponentReplacementInfoReader(MaskComponent.MaskComponentMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public MaskComponentReplacementInfo read(ResponseReader reader) {
            return mapper.mapper.map(reader);
        }
    }

    /**
     * Top-level list reader used by AddMaskDataMapper; each element becomes one AddMask through
     * the shared AddMaskMapper.
     */
    static final class AddMaskListReader implements ResponseReader.ListReader<AddMask> {
        final AddMaskData.AddMaskDataMapper mapper;

        AddMaskListReader(AddMaskData.AddMaskDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public AddMask read(ResponseReader.ListItemReader item) {
            return item.readObject(reader -> mapper.mapper.map(reader));
        }
    }
}
