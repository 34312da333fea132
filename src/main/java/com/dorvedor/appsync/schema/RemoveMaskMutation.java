package com.dorvedor.appsync.schema;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import type.ComponentType;
import type.CushionType;
import type.CustomType;
import type.Manufacturer;
import type.RemoveMaskInput;
import type.RemoveMaskInputMarshaller;

/**
 * Mutation that removes a mask and returns its details, components and replacement info. The query
 * text, the operation name and the nested FIELDS tables must all agree.
 */
public final class RemoveMaskMutation implements M4.f_2 {
    public static final M4.h_2 OPERATION_NAME;
    public final Variables variables;

    /**
     * Response root, holding the list of removed masks.
     */
    public static final class Data implements M4.g_2.a_2 {
        public static final M4.k_2[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final List<RemoveMask> removeMask;

        public static final class DataMapper implements M4.l_2<Data> {
            public final RemoveMask.RemoveMaskMapper removeMaskMapper;

            public DataMapper() {
                this.removeMaskMapper = new RemoveMask.RemoveMaskMapper();
            }

            @Override
            public Object a(b5.c_2 responseReader) {
                // The list is read under FIELDS[0], and the list reader is given this mapper for
                // each element.
                return new Data(responseReader.h(Data.FIELDS[0], new RemoveMaskListReader(this)));
            }
        }

        static {
            HashMap map = new HashMap<>(1);
            // Binds the field's input argument to the operation variable named input. This is the
            // same key Variables stores and the $input declared in the query text.
            map.put("input", ArgumentMaps.of(2, "kind", "Variable", "variableName", "input"));
            FIELDS = new M4.k_2[]{M4.k_2.f("removeMask", "removeMask", Collections.unmodifiableMap(map), false, Collections.emptyList())};
        }

        public Data(List<RemoveMask> list) {
            H4.b_2.i(list, "removeMask == null");
            this.removeMask = list;
        }

        @Override
        public M4.m_2 a() {
            return new M4.m_2() {
                @Override
                public void a(M4.o_2 responseWriter) {
                    ((W4.b_2) responseWriter).i(Data.FIELDS[0], Data.this.removeMask, new RemoveMaskDataWriter());
                }
            };
        }

        @Override
        public String toString() {
            // Built once and cached. The string includes the list contents, so it goes stale if
            // the list changes after construction.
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
                return this.removeMask.equals(((Data) o).removeMask);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // $hashCode is written before the volatile flag is set, so a thread that sees the flag
            // also sees the hash. Example: an empty list hashes to 1, giving 1 ^ 1000003 =
            // 1000002.
            if (!this.$hashCodeMemoized) {
                this.$hashCode = this.removeMask.hashCode() ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One component of a removed mask. replacementInfo is the only field that may be null.
     */
    public static final class MaskComponent {
        public static final M4.k_2[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final ComponentType componentType;
        public final String imageUrl;
        public final String localizedName;
        public final MaskComponentReplacementInfo replacementInfo;
        public final String typename;

        public static final class MaskComponentMapper implements M4.l_2<MaskComponent> {
            public final MaskComponentReplacementInfo.ReplacementInfoMapper replacementInfoMapper;

            public MaskComponentMapper() {
                this.replacementInfoMapper = new MaskComponentReplacementInfo.ReplacementInfoMapper();
            }

            @Override
            public MaskComponent a(b5.c_2 responseReader) {
                M4.k_2[] fieldArr = MaskComponent.FIELDS;
                // Reads go by position in FIELDS: typename, componentType, imageUrl,
                // localizedName, then the nested replacementInfo.
                String j = responseReader.j(fieldArr[0]);
                String j2 = responseReader.j(fieldArr[1]);
                // A missing componentType string gives null without calling safeValueOf.
                ComponentType componentType = j2 != null ? ComponentType.safeValueOf(j2) : null;
                String j3 = responseReader.j(fieldArr[2]);
                String j4 = responseReader.j(fieldArr[3]);
                // The nested object at index 4 is read with its own reader, which is given this
                // mapper.
                return new MaskComponent(j, componentType, j3, j4, (MaskComponentReplacementInfo) responseReader.i(fieldArr[4], new MaskComponentReplacementInfoReader(this)));
            }
        }

        static {
            // The last entry maps the response name maskComponentReplacementInfo to the schema
            // field replacementInfo, matching the alias in the query text. toString also reports
            // the field under the alias.
            FIELDS = new M4.k_2[]{M4.k_2.h("__typename", "__typename", null, false, Collections.emptyList()), M4.k_2.h("componentType", "componentType", null, false, Collections.emptyList()), M4.k_2.h("imageUrl", "imageUrl", null, false, Collections.emptyList()), M4.k_2.h("localizedName", "localizedName", null, false, Collections.emptyList()), M4.k_2.g("maskComponentReplacementInfo", "replacementInfo", null, true, Collections.emptyList())};
        }

        public MaskComponent(String __typename, ComponentType componentType, String imageUrl, String localizedName, MaskComponentReplacementInfo replacementInfo) {
            H4.b_2.i(__typename, "__typename == null");
            this.typename = __typename;
            H4.b_2.i(componentType, "componentType == null");
            this.componentType = componentType;
            H4.b_2.i(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            H4.b_2.i(localizedName, "localizedName == null");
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
                // Same multiply-and-xor chain over five fields. A null replacementInfo adds 0,
                // which matches equals treating two nulls as equal.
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
                if (this.typename.equals(maskComponent.typename) && this.componentType.equals(maskComponent.componentType) && this.imageUrl.equals(maskComponent.imageUrl) && this.localizedName.equals(maskComponent.localizedName) && (this.replacementInfo != null ? this.replacementInfo.equals(maskComponent.replacementInfo) : maskComponent.replacementInfo == null)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Replacement schedule for a component. Every field is required, and dueDate is kept as a
     * string.
     */
    public static final class MaskComponentReplacementInfo {
        public static final M4.k_2[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String dueDate;
        public final int remainingDays;
        public final int totalDays;
        public final String typename;

        public static final class ReplacementInfoMapper implements M4.l_2<MaskComponentReplacementInfo> {
            public static MaskComponentReplacementInfo read(b5.c_2 responseReader) {
                M4.k_2[] fieldArr = MaskComponentReplacementInfo.FIELDS;
                // Index 1 is cast to M4.k_2.c_2 because FIELDS builds that entry with that type
                // for the AWSDATE scalar; putting another entry there would throw
                // ClassCastException. Arguments follow FIELDS order, so totalDays comes before
                // remainingDays, unlike the field declarations.
                return new MaskComponentReplacementInfo(responseReader.j(fieldArr[0]), (String) responseReader.e((M4.k_2.c_2) fieldArr[1]), responseReader.g(fieldArr[2]), responseReader.g(fieldArr[3]));
            }

            @Override
            public Object a(b5.c_2 responseReader) {
                return read(responseReader);
            }

            public ReplacementInfoMapper() {
            }
        }

        static {
            // totalDays and remainingDays are read as ints, so they can never be null. dueDate is
            // declared as CustomType.AWSDATE but held as a String.
            FIELDS = new M4.k_2[]{M4.k_2.h("__typename", "__typename", null, false, Collections.emptyList()), new M4.k_2.c_2("dueDate", "dueDate", false, CustomType.AWSDATE, Collections.emptyList()), M4.k_2.e("totalDays", "totalDays", false, Collections.emptyList()), M4.k_2.e("remainingDays", "remainingDays", false, Collections.emptyList())};
        }

        public MaskComponentReplacementInfo(String __typename, String dueDate, int totalDays, int remainingDays) {
            H4.b_2.i(__typename, "__typename == null");
            this.typename = __typename;
            H4.b_2.i(dueDate, "dueDate == null");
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
                // The int fields enter the chain directly with no hashCode call, and equals
                // compares them with ==.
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
                if (this.typename.equals(maskComponentReplacementInfo.typename) && this.dueDate.equals(maskComponentReplacementInfo.dueDate) && this.totalDays == maskComponentReplacementInfo.totalDays && this.remainingDays == maskComponentReplacementInfo.remainingDays) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A removed mask. Every field is required, including the component list, though nothing here
     * stops that list from being empty.
     */
    public static final class RemoveMask {
        public static final M4.k_2[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final CushionType cushionType;
        public final String imageUrl;
        public final String localizedName;
        public final String maskCode;
        public final List<MaskComponent> maskComponents;
        public final String maskManufacturerName;
        public final Manufacturer manufacturer;
        public final String typename;

        public static final class RemoveMaskMapper implements M4.l_2<RemoveMask> {
            public final MaskComponent.MaskComponentMapper maskComponentMapper;

            public RemoveMaskMapper() {
                this.maskComponentMapper = new MaskComponent.MaskComponentMapper();
            }

            @Override
            public RemoveMask a(b5.c_2 responseReader) {
                M4.k_2[] fieldArr = RemoveMask.FIELDS;
                // Reads go by position, in constructor order: typename, manufacturer,
                // maskManufacturerName, maskCode, localizedName, imageUrl, cushionType,
                // components.
                String j = responseReader.j(fieldArr[0]);
                String j2 = responseReader.j(fieldArr[1]);
                Manufacturer manufacturer = j2 != null ? Manufacturer.safeValueOf(j2) : null;
                String j3 = responseReader.j(fieldArr[2]);
                String j4 = responseReader.j(fieldArr[3]);
                String j5 = responseReader.j(fieldArr[4]);
                String j6 = responseReader.j(fieldArr[5]);
                String j7 = responseReader.j(fieldArr[6]);
                // A missing cushionType string gives null, the same as manufacturer above. The
                // components list is read last, under index 7.
                return new RemoveMask(j, manufacturer, j3, j4, j5, j6, j7 != null ? CushionType.safeValueOf(j7) : null, responseReader.h(fieldArr[7], new MaskComponentListReader(this)));
            }
        }

        static {
            // The last entry maps the response name maskComponents to the schema field components,
            // matching the alias in the query text.
            FIELDS = new M4.k_2[]{M4.k_2.h("__typename", "__typename", null, false, Collections.emptyList()), M4.k_2.h("manufacturer", "manufacturer", null, false, Collections.emptyList()), M4.k_2.h("maskManufacturerName", "maskManufacturerName", null, false, Collections.emptyList()), M4.k_2.h("maskCode", "maskCode", null, false, Collections.emptyList()), M4.k_2.h("localizedName", "localizedName", null, false, Collections.emptyList()), M4.k_2.h("imageUrl", "imageUrl", null, false, Collections.emptyList()), M4.k_2.h("cushionType", "cushionType", null, false, Collections.emptyList()), M4.k_2.f("maskComponents", "components", null, false, Collections.emptyList())};
        }

        public RemoveMask(String __typename, Manufacturer manufacturer, String maskManufacturerName, String maskCode, String localizedName, String imageUrl, CushionType cushionType, List<MaskComponent> list) {
            H4.b_2.i(__typename, "__typename == null");
            this.typename = __typename;
            H4.b_2.i(manufacturer, "manufacturer == null");
            this.manufacturer = manufacturer;
            H4.b_2.i(maskManufacturerName, "maskManufacturerName == null");
            this.maskManufacturerName = maskManufacturerName;
            H4.b_2.i(maskCode, "maskCode == null");
            this.maskCode = maskCode;
            H4.b_2.i(localizedName, "localizedName == null");
            this.localizedName = localizedName;
            H4.b_2.i(imageUrl, "imageUrl == null");
            this.imageUrl = imageUrl;
            H4.b_2.i(cushionType, "cushionType == null");
            this.cushionType = cushionType;
            H4.b_2.i(list, "maskComponents == null");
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
                // Chains all eight fields. The list hash depends on element order.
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
                // List equality is order-sensitive, so the same components in a different order
                // make two masks unequal.
                if (this.typename.equals(removeMask.typename) && this.manufacturer.equals(removeMask.manufacturer) && this.maskManufacturerName.equals(removeMask.maskManufacturerName) && this.maskCode.equals(removeMask.maskCode) && this.localizedName.equals(removeMask.localizedName) && this.imageUrl.equals(removeMask.imageUrl) && this.cushionType.equals(removeMask.cushionType) && this.maskComponents.equals(removeMask.maskComponents)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class Variables extends M4.g_2.b_2 {
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final RemoveMaskInput input;

        public Variables(RemoveMaskInput removeMaskInput) {
            this.input = removeMaskInput;
            // The key must stay "input" to match the variable name in the query text and the
            // argument binding in Data.FIELDS.
            this.valueMap.put("input", removeMaskInput);
        }

        @Override
        public M4.c_2 a() {
            return new M4.c_2() {
                @Override
                public void a(M4.d_2 inputFieldWriter) {
                    inputFieldWriter.c("input", new RemoveMaskInputMarshaller(Variables.this.input));
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // A read-only view of valueMap, not a separate map.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    static {
        OPERATION_NAME = new M4.h_2() {
            @Override
            public String name() {
                // Must equal the operation name declared in the query text returned by c().
                return "RemoveMask";
            }
        };
    }

    public RemoveMaskMutation(RemoveMaskInput removeMaskInput) {
        // Variables does not test its argument, so building it directly skips this step.
        H4.b_2.i(removeMaskInput, "input == null");
        this.variables = new Variables(removeMaskInput);
    }

    @Override
    public String a() {
        return "8abddb65c0c1488342885e653e001b808d166391a27120535bd996e6039c62cd";
    }

    @Override
    public String c() {
        // The aliases maskComponents and maskComponentReplacementInfo here must match the response
        // names in the FIELDS tables. Every selected field needs a matching entry.
        return "mutation RemoveMask($input: RemoveMaskInput!) {\n  removeMask(input: $input) {\n    __typename\n    manufacturer\n    maskManufacturerName\n    maskCode\n    localizedName\n    imageUrl\n    cushionType\n    maskComponents: components {\n      __typename\n      componentType\n      imageUrl\n      localizedName\n      maskComponentReplacementInfo: replacementInfo {\n        __typename\n        dueDate\n        totalDays\n        remainingDays\n      }\n    }\n  }\n}";
    }

    @Override
    public Object d(M4.g_2.a_2 data) {
        // Throws ClassCastException for any data not built by Data.DataMapper.
        return (Data) data;
    }

    @Override
    public M4.g_2.b_2 e() {
        return this.variables;
    }

    @Override
    public M4.l_2<Data> b() {
        // A new mapper, with its nested component mapper, is built on every call.
        return new Data.DataMapper();
    }

    @Override
    public M4.h_2 name() {
        return OPERATION_NAME;
    }
}
