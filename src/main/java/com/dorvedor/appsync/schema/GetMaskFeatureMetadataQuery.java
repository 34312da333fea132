/*
 * Defines a GraphQL query with no variables that reads the showMaskMagneticEducationalMaterials
 * flag under getFeatureMetadata.mask, and maps the response into immutable value objects. Parsing
 * runs top down. DataMapper passes a MaskFeatureMetadataReader to the ResponseReader, which calls
 * back into GetFeatureMetadataMapper, whose MaskFeatureMaskReader in turn reaches MaskMapper.
 * Every object and __typename field is required: each constructor rejects null for them, so equals
 * and hashCode dereference them directly. Each value class memoizes toString and hashCode in
 * volatile fields.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Operation;
import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public final class GetMaskFeatureMetadataQuery implements Query {
    /**
     * Shared constant: name() returns this same instance on every call.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "GetMaskFeatureMetadata";
        }
    };

    @Override
    public final OperationName name() {
        return operationName;
    }

    // Operation id
    @Override
    public final String operationId() {
        // Constant returned on every call; nothing here derives it or checks it against the query
        // text.
        return "3512c6c679ac46b78a13d6f3b180e3efbf1911a189eaf0eaa85e67a8341992ba";
    }

    // Query document
    @Override
    public final String queryDocument() {
        // Must match the ResponseField arrays below field for field, because the mappers read only
        // the names declared there.
        return "query GetMaskFeatureMetadata {\n  getFeatureMetadata {\n    __typename\n    mask {\n      __typename\n      showMaskMagneticEducationalMaterials\n    }\n  }\n}";
    }

    // Wraps the parsed data
    @Override
    public final Object wrapData(Operation.Data data) {
        // This is a plain cast, so any other Operation.Data implementation throws
        // ClassCastException.
        return (Data) data;
    }

    // Response mapper
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call builds a fresh mapper together with its nested GetFeatureMetadataMapper and
        // MaskMapper.
        return new Data.DataMapper();
    }

    // Variables (none)
    @Override
    public final Operation.Variables variables() {
        // No arguments are sent, because the query text declares no variables.
        return Operation.EMPTY_VARIABLES;
    }

    public static final class Data implements Operation.Data {
        /**
         * The false flag marks getFeatureMetadata as required, matching the constructor's null
         * check.
         */
        public static final ResponseField[] selections = {
                ResponseField.forObject("getFeatureMetadata", "getFeatureMetadata", null, false, Collections.emptyList())
        };
        public final GetFeatureMetadata getFeatureMetadata;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public Data(GetFeatureMetadata getFeatureMetadata2) {
            // A response without getFeatureMetadata fails here with this message instead of
            // producing a Data that holds null.
            Utils.checkNotNull(getFeatureMetadata2, "getFeatureMetadata == null");
            this.getFeatureMetadata = getFeatureMetadata2;
        }

        // ResponseFieldMarshaller
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    // No null branch is needed, because the constructor guarantees that
                    // getFeatureMetadata is set.
                    writer.writeObject(selections[0], new MaskFeatureMetadataMarshaller(getFeatureMetadata));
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
            // Relies on the constructor check; getFeatureMetadata cannot be null here, so no guard
            // is used.
            return this.getFeatureMetadata.equals(((Data) object).getFeatureMetadata);
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The hash is stored before the flag; both fields are volatile, so any thread that
                // sees the flag as true reads the stored value.
                this.$hashCode = 1000003 ^ this.getFeatureMetadata.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final GetFeatureMetadata.GetFeatureMetadataMapper getFeatureMetadataFieldMapper = new GetFeatureMetadata.GetFeatureMetadataMapper();

            @Override
            public final Data map(ResponseReader reader) {
                // The reader passed here calls back into this mapper's
                // getFeatureMetadataFieldMapper, so one nested mapper serves every read.
                return new Data((GetFeatureMetadata) reader.readObject(selections[0], new MaskFeatureMetadataReader(this)));
            }
        }
    }

    public static final class GetFeatureMetadata {
        /**
         * Index 0 is __typename and index 1 is mask, and both are required.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("mask", "mask", null, false, Collections.emptyList())};
        public final Mask mask;
        public final String typename;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public GetFeatureMetadata(String typename2, Mask mask2) {
            // Rejects a missing __typename or mask with a named message before any field is
            // assigned.
            Utils.checkNotNull(typename2, "__typename == null");
            this.typename = typename2;
            Utils.checkNotNull(mask2, "mask == null");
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
                // Multiplying by 1000003 wraps silently on int overflow, and typename is hashed
                // first, so operand order matters.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.mask.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class GetFeatureMetadataMapper implements ResponseFieldMapper<GetFeatureMetadata> {
            public final Mask.MaskMapper maskFieldMapper = new Mask.MaskMapper();

            @Override
            public final GetFeatureMetadata map(ResponseReader reader) {
                // Arguments are evaluated left to right, so __typename is read before the nested
                // mask object.
                return new GetFeatureMetadata(reader.readString(GetFeatureMetadata.$responseFields[0]), (Mask) reader.readObject(GetFeatureMetadata.$responseFields[1], new MaskFeatureMaskReader(this)));
            }
        }
    }

    public static final class Mask {
        /**
         * Both fields are flagged false, and the flag is held in a primitive boolean, so it can
         * never be null.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("showMaskMagneticEducationalMaterials", "showMaskMagneticEducationalMaterials", null, false, Collections.emptyList())};
        public final boolean showMaskMagneticEducationalMaterials;
        public final String typename;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        /**
         * Only typename needs a null check, because a primitive boolean cannot hold null.
         */
        public Mask(String typename2, boolean showMaskMagneticEducationalMaterials2) {
            Utils.checkNotNull(typename2, "__typename == null");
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
            // The flag is compared with != because it is a primitive, while typename uses equals.
            if (!this.typename.equals(that.typename) || this.showMaskMagneticEducationalMaterials != that.showMaskMagneticEducationalMaterials) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Boxing is used only to reuse Boolean.hashCode, which gives 1231 for true and
                // 1237 for false.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.showMaskMagneticEducationalMaterials).hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class MaskMapper implements ResponseFieldMapper<Mask> {
            @Override
            public final Mask map(ResponseReader reader) {
                // 1 - 1 + 1 evaluates to 1, which selects showMaskMagneticEducationalMaterials; it
                // is read before __typename, and a null from readBoolean would throw on unboxing
                // into the primitive.
                boolean showMaskMagneticEducationalMaterials = reader.readBoolean(Mask.$responseFields[1 - 1 + 1]);
                return new Mask(reader.readString(Mask.$responseFields[0]), showMaskMagneticEducationalMaterials);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class MaskFeatureMetadataReader implements ResponseReader.ObjectReader<GetFeatureMetadata> {
        /**
         * The owning DataMapper, kept so that read() reuses its getFeatureMetadataFieldMapper.
         */
        final Data.DataMapper mapper;

        MaskFeatureMetadataReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetFeatureMetadata read(ResponseReader reader) {
            // Called by the ResponseReader once it has entered the getFeatureMetadata object.
            return mapper.getFeatureMetadataFieldMapper.map(reader);
        }
    }

    static final class MaskFeatureMaskReader implements ResponseReader.ObjectReader<Mask> {
        /**
         * The owning GetFeatureMetadataMapper, kept so that read() reuses its maskFieldMapper.
         */
        final GetFeatureMetadata.GetFeatureMetadataMapper mapper;

        MaskFeatureMaskReader(GetFeatureMetadata.GetFeatureMetadataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Mask read(ResponseReader reader) {
            // Delegates the whole read; this reader adds no state beyond the mapper reference.
            return mapper.maskFieldMapper.map(reader);
        }
    }

    /**
     * Passes the feature metadata value to FieldMarshaller's constructor and adds nothing else.
     * Data.marshaller always builds one, because the value is never null.
     */
    static final class MaskFeatureMetadataMarshaller extends FieldMarshaller {
        MaskFeatureMetadataMarshaller(Object value) {
            super(value);
        }
    }
}
