/*
 * Sends a GraphQL query with no variables for feature metadata, whose only nested data is a
 * sleepRecord holding a boolean scoreEnabled flag, and maps the JSON reply into immutable values.
 * GetFeatureMetadataDataMapper reads the root object through GetFeatureMetadataMapper, which reads
 * sleepRecord through SleepRecordMapper. Every field in this query is marked required, so each
 * constructor rejects a missing object or __typename. The value classes compute toString and
 * hashCode on first use and cache them. Data.marshaller writes the root object back through a
 * ResponseWriter.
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
import javax.annotation.Nonnull;

/**
 * Data is both the raw and the wrapped result type because wrapData returns its input as is; the
 * query takes no variables.
 */
public final class GetFeatureMetadataQuery implements Query<GetFeatureMetadataQuery.Data, GetFeatureMetadataQuery.Data, Operation.Variables> {
    
    public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {return "GetFeatureMetadata";

    }
  };
            
    @Override
    public String operationId() {
        // Fixed identifier string for this operation, returned unchanged rather than computed from
        // the document.
        return "f84018c8e0be7b270fea848accd48790ad666478048aea9ea66a22fb975b2cb8";
    }
            
    @Override
    public String queryDocument() {
        // The names requested here (getFeatureMetadata, sleepRecord, scoreEnabled and each
        // __typename) are the ones the FIELDS arrays read back, so the two must change together.
        return "query GetFeatureMetadata {\n  getFeatureMetadata {\n    __typename\n    sleepRecord {\n      __typename\n      scoreEnabled\n    }\n  }\n}";
    }
            
    @Override
    public OperationName name() {return OPERATION_NAME;
}
            
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper chain is built on each call.
        return new Data.GetFeatureMetadataDataMapper();
    }
            
    @Override
    public Data wrapData(Data data) {
        return data;
    }
            
    /**
     * The document declares no variables, so the shared empty variables object is returned.
     */
    @Override
    public Operation.Variables variables() {return Operation.EMPTY_VARIABLES;
}
              
    public static final class SleepRecord {
        
        /**
         * SleepRecordMapper reads FIELDS[0] as __typename and FIELDS[1] as the required
         * scoreEnabled boolean, by position.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("scoreEnabled", "scoreEnabled", null, false, Collections.<ResponseField.Condition>emptyList())
            };
            
        public final String typename;
                    
        public final boolean scoreEnabled;
                  
        /**
         * Only the typename is null-checked; scoreEnabled is a primitive and cannot be null.
         */
        public SleepRecord(@Nonnull String typename, boolean scoreEnabled) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.scoreEnabled = scoreEnabled;
        }
                        
        @Override
        public String toString() {
          if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("SleepRecord{");
            builder.append("__typename=").append(typename).append(", ");
            builder.append("scoreEnabled=").append(scoreEnabled);
            this.$toString = builder.append("}").toString();
          }
          return this.$toString;
        }
            
        @Override
        public boolean equals(Object o) {
            if (o == this) {
              return true;
            }
            if (o instanceof SleepRecord) {
              SleepRecord that = (SleepRecord) o;
              // The primitive flag is compared with ==, while the typename is compared by string
              // content.
              return this.typename.equals(that.typename)
                && this.scoreEnabled == that.scoreEnabled;
            }
            return false;
        }
            
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping the flag
            // changes the hash.
            h ^= Boolean.valueOf(scoreEnabled).hashCode();
            $hash = h;
            $hashCodeMemoized = true;
          }
          return $hash;
        }
            
        public volatile String $toString;
                    
        public volatile int $hash;
                    
        public volatile boolean $hashCodeMemoized;

        public static final class SleepRecordMapper implements ResponseFieldMapper<SleepRecord> {
          @Override
          public SleepRecord map(ResponseReader reader) {
            final String typename = reader.readString(FIELDS[0]);
            // readBoolean's result is unboxed into a primitive, so a null value would throw a
            // NullPointerException on this line rather than in the constructor.
            final boolean scoreEnabled = reader.readBoolean(FIELDS[1]);
            return new SleepRecord(typename, scoreEnabled);
          }

        }

    }
              
    /** Representation of feature metadata */
    public static final class GetFeatureMetadata {
        
        /**
         * GetFeatureMetadataMapper reads FIELDS[0] as __typename and FIELDS[1] as the sleepRecord
         * object, and the false flag marks both as required.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("sleepRecord", "sleepRecord", null, false, Collections.<ResponseField.Condition>emptyList())
            };
            
        public final String typename;
                    
        public final SleepRecord sleepRecord;
                  
        /**
         * Both arguments are checked, so a reply missing sleepRecord fails here with "sleepRecord
         * == null".
         */
        public GetFeatureMetadata(@Nonnull String typename, @Nonnull SleepRecord sleepRecord) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.sleepRecord = Utils.checkNotNull(sleepRecord, "sleepRecord == null");
        }
                        
        @Override
        public String toString() {
          if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("GetFeatureMetadata{");
            builder.append("__typename=").append(typename).append(", ");
            builder.append("sleepRecord=").append(sleepRecord);
            this.$toString = builder.append("}").toString();
          }
          return this.$toString;
        }
            
        @Override
        public boolean equals(Object o) {
            if (o == this) {
              return true;
            }
            if (o instanceof GetFeatureMetadata) {
              GetFeatureMetadata that = (GetFeatureMetadata) o;
              // sleepRecord is compared with SleepRecord.equals, so the typename and the flag both
              // take part.
              return this.typename.equals(that.typename)
                && this.sleepRecord.equals(that.sleepRecord);
            }
            return false;
        }
            
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= sleepRecord.hashCode();
            $hash = h;
            $hashCodeMemoized = true;
          }
          return $hash;
        }
            
        public volatile String $toString;
                    
        public volatile int $hash;
                    
        public volatile boolean $hashCodeMemoized;

        public static final class GetFeatureMetadataMapper implements ResponseFieldMapper<GetFeatureMetadata> {
          /**
           * The nested mapper is created once per GetFeatureMetadataMapper and reused on each map
           * call.
           */
          public final SleepRecord.SleepRecordMapper sleepRecordMapper = new SleepRecord.SleepRecordMapper();

          @Override
          public GetFeatureMetadata map(ResponseReader reader) {
            final String typename = reader.readString(FIELDS[0]);
            // readObject gives the ObjectReader a reader scoped to the nested sleepRecord object,
            // which is passed on to SleepRecordMapper.
            final SleepRecord sleepRecord = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<SleepRecord>() {
              @Override
              public SleepRecord read(ResponseReader reader) {
                return sleepRecordMapper.map(reader);
              }
            });
            return new GetFeatureMetadata(typename, sleepRecord);
          }

        }

    }
              
    public static final class Data implements Operation.Data {
        
        /**
         * Unlike the root field of GetConsentsQuery, this root field is marked required by the
         * false flag.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("getFeatureMetadata", "getFeatureMetadata", null, false, Collections.<ResponseField.Condition>emptyList())
            };
            
        public final GetFeatureMetadata getFeatureMetadata;
                  
        /**
         * A null root is rejected here, so every Data holds a non-null getFeatureMetadata.
         */
        public Data(@Nonnull GetFeatureMetadata getFeatureMetadata) {
            this.getFeatureMetadata = Utils.checkNotNull(getFeatureMetadata, "getFeatureMetadata == null");
        }

        
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
            // No null branch is needed because the constructor guarantees getFeatureMetadata is
            // non-null.
            writer.writeObject(FIELDS[0], new GetFeatureMetadataMarshaller(getFeatureMetadata));
        }
      };
    }
                        
        @Override
        public String toString() {
          if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("Data{");
            builder.append("getFeatureMetadata=").append(getFeatureMetadata);
            this.$toString = builder.append("}").toString();
          }
          return this.$toString;
        }
            
        @Override
        public boolean equals(Object o) {
            if (o == this) {
              return true;
            }
            if (o instanceof Data) {
              Data that = (Data) o;
              // No null case is needed because the constructor already rejected a null field.
              return this.getFeatureMetadata.equals(that.getFeatureMetadata);
            }
            return false;
        }
            
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            // The result is 1000003 XOR the nested object's hash, since h is first 1 * 1000003.
            h ^= getFeatureMetadata.hashCode();
            $hash = h;
            $hashCodeMemoized = true;
          }
          return $hash;
        }
            
        public volatile String $toString;
                    
        public volatile int $hash;
                    
        public volatile boolean $hashCodeMemoized;

        public static final class GetFeatureMetadataDataMapper implements ResponseFieldMapper<Data> {
          public final GetFeatureMetadata.GetFeatureMetadataMapper getFeatureMetadataFieldMapper = new GetFeatureMetadata.GetFeatureMetadataMapper();

          @Override
          public Data map(ResponseReader reader) {
            // The nested object is read through the field's ObjectReader, and a missing object
            // reaches the Data constructor as null and is rejected there.
            final GetFeatureMetadata getFeatureMetadata = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetFeatureMetadata>() {
              @Override
              public GetFeatureMetadata read(ResponseReader reader) {
                return getFeatureMetadataFieldMapper.map(reader);
              }
            });
            return new Data(getFeatureMetadata);
          }

        }

    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetFeatureMetadataMarshaller extends FieldMarshaller {
        /**
         * Accepts any Object and passes it to the FieldMarshaller constructor unchanged.
         */
        GetFeatureMetadataMarshaller(Object value) {
            super(value);
        }
    }
}
