package com.dorvedor.appsync.schema;

import java.util.Collections;

/**
 * Query that fetches the mask feature flag showMaskMagneticEducationalMaterials. The nested
 * classes mirror the document, Data → GetFeatureMetadata → Mask.
 */
public final class GetMaskFeatureMetadataQuery implements M4.i_2 {
    public static final M4.h_2 operationName = new M4.h_2() {
        @Override
        public String name() {
            return "GetMaskFeatureMetadata";
        }
    };

    @Override
    public final M4.h_2 name() {
        return operationName;
    }

    // Operation id
    @Override
    public final String a() {
        return "3512c6c679ac46b78a13d6f3b180e3efbf1911a189eaf0eaa85e67a8341992ba";
    }

    // Query document
    @Override
    public final String c() {
        return "query GetMaskFeatureMetadata {\n  getFeatureMetadata {\n    __typename\n    mask {\n      __typename\n      showMaskMagneticEducationalMaterials\n    }\n  }\n}";
    }

    // Wraps the parsed data
    @Override
    public final Object d(M4.g_2.a_2 data) {
        return (Data) data;
    }

    // Response mapper
    @Override
    public final M4.l_2<Data> b() {
        return new Data.DataMapper();
    }

    // Variables (none)
    @Override
    public final M4.g_2.b_2 e() {
        return M4.g_2.a;
    }

    public static final class Data implements M4.g_2.a_2 {
        /**
         * Unlike the health-sharing query, this root field is flagged false and the constructor
         * checks it, so getFeatureMetadata is treated as required.
         */
        public static final M4.k_2[] selections = {
                M4.k_2.g("getFeatureMetadata", "getFeatureMetadata", null, false, Collections.emptyList())
        };
        public final GetFeatureMetadata getFeatureMetadata;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public Data(GetFeatureMetadata getFeatureMetadata2) {
            H4.b_2.i(getFeatureMetadata2, "getFeatureMetadata == null");
            this.getFeatureMetadata = getFeatureMetadata2;
        }

        // Marshaller
        @Override
        public final M4.m_2 a() {
            // There is no null branch before wrapping, unlike the health-sharing marshaller,
            // because getFeatureMetadata is the required root field.
            return new M4.m_2() {
                @Override
                public final void a(M4.o_2 writer) {
                    ((W4.b_2) writer).k(selections[0], new MaskFeatureMetadataMarshaller(getFeatureMetadata));
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{getFeatureMetadata=" + this.getFeatureMetadata + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Data)) {
                return false;
            }
            // getFeatureMetadata is dereferenced directly, with no null test as in the
            // health-sharing Data.
            return this.getFeatureMetadata.equals(((Data) object).getFeatureMetadata);
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The value is written before the volatile flag, so a reader that sees the flag
                // set also sees the stored hash.
                this.$hashCode = 1000003 ^ this.getFeatureMetadata.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class DataMapper implements M4.l_2<Data> {
            public final GetFeatureMetadata.GetFeatureMetadataMapper getFeatureMetadataFieldMapper = new GetFeatureMetadata.GetFeatureMetadataMapper();

            @Override
            public final Object a(b5.c_2 reader) {
                return new Data((GetFeatureMetadata) reader.i(selections[0], new MaskFeatureMetadataReader(this)));
            }
        }
    }

    public static final class GetFeatureMetadata {
        public static final M4.k_2[] $responseFields = {M4.k_2.h("__typename", "__typename", null, false, Collections.emptyList()), M4.k_2.g("mask", "mask", null, false, Collections.emptyList())};
        public final Mask mask;
        public final String typename;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public GetFeatureMetadata(String typename2, Mask mask2) {
            H4.b_2.i(typename2, "__typename == null");
            this.typename = typename2;
            H4.b_2.i(mask2, "mask == null");
            this.mask = mask2;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "GetFeatureMetadata{__typename=" + this.typename + ", mask=" + this.mask + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof GetFeatureMetadata)) {
                return false;
            }
            GetFeatureMetadata that = (GetFeatureMetadata) object;
            if (!this.typename.equals(that.typename) || !this.mask.equals(that.mask)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Fields are folded as ((h1 ^ 1000003) * 1000003) ^ h2, with int overflow
                // wrapping.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.mask.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class GetFeatureMetadataMapper implements M4.l_2<GetFeatureMetadata> {
            public final Mask.MaskMapper maskFieldMapper = new Mask.MaskMapper();

            @Override
            public final GetFeatureMetadata a(b5.c_2 reader) {
                // Fields are read in $responseFields order: index 0 is __typename, index 1 is
                // mask.
                return new GetFeatureMetadata(reader.j(GetFeatureMetadata.$responseFields[0]), (Mask) reader.i(GetFeatureMetadata.$responseFields[1], new MaskFeatureMaskReader(this)));
            }
        }
    }

    public static final class Mask {
        /**
         * showMaskMagneticEducationalMaterials is flagged false and stored as a primitive boolean,
         * so it has no null state, unlike healthSharingEnabled.
         */
        public static final M4.k_2[] $responseFields = {M4.k_2.h("__typename", "__typename", null, false, Collections.emptyList()), M4.k_2.a("showMaskMagneticEducationalMaterials", "showMaskMagneticEducationalMaterials", null, false, Collections.emptyList())};
        public final boolean showMaskMagneticEducationalMaterials;
        public final String typename;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public Mask(String typename2, boolean showMaskMagneticEducationalMaterials2) {
            H4.b_2.i(typename2, "__typename == null");
            this.typename = typename2;
            this.showMaskMagneticEducationalMaterials = showMaskMagneticEducationalMaterials2;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Mask{__typename=" + this.typename + ", showMaskMagneticEducationalMaterials=" + this.showMaskMagneticEducationalMaterials + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Mask)) {
                return false;
            }
            Mask that = (Mask) object;
            // The primitive boolean is compared with != and needs no null handling.
            if (!this.typename.equals(that.typename) || this.showMaskMagneticEducationalMaterials != that.showMaskMagneticEducationalMaterials) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Boxing the flag gives Boolean.hashCode: 1231 for true and 1237 for false.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.showMaskMagneticEducationalMaterials).hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class MaskMapper implements M4.l_2<Mask> {
            @Override
            public final Object a(b5.c_2 reader) {
                // The index 1 - 1 + 1 evaluates to 1, the showMaskMagneticEducationalMaterials
                // field. The flag is read here before __typename, the reverse of declaration
                // order.
                boolean showMaskMagneticEducationalMaterials = reader.c(Mask.$responseFields[1 - 1 + 1]);
                return new Mask(reader.j(Mask.$responseFields[0]), showMaskMagneticEducationalMaterials);
            }
        }
    }
}
