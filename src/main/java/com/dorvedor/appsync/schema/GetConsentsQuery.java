/*
 * Sends a GraphQL query with no variables that asks for the patient wrapper's list of consents,
 * and turns the JSON reply into immutable value objects. The Apollo runtime takes queryDocument
 * and variables to build the request, then uses responseFieldMapper's GetConsentsDataMapper to
 * read the optional root object. That mapper reads the root through PatientWrapperMapper, which
 * reads each list item through ConsentMapper. Each value class pairs a static FIELDS array, which
 * the mappers read by index, with final fields and a toString and hashCode computed on first use.
 * Data.marshaller writes the same tree back out through a ResponseWriter.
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
import com.dorvedor.appsync.schema.type.ConsentStatus;
import com.dorvedor.appsync.schema.type.ConsentType;
import com.dorvedor.appsync.schema.type.CustomType;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data is both the raw and the wrapped result type because wrapData returns its argument
 * unchanged; the variables type is the empty one because the query takes no arguments.
 */
public final class GetConsentsQuery implements Query<GetConsentsQuery.Data, GetConsentsQuery.Data, Operation.Variables> {
    
    public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {return "GetConsents";

    }
  };
            
    @Override
    public String operationId() {
        // Fixed identifier string for this operation, returned as is rather than computed from
        // queryDocument at run time.
        return "15ac938080adb77d989a2332b0767ff10570c2b083539f28aa72c998938f4e46";
    }
            
    @Override
    public String queryDocument() {
        // The selection set must match the FIELDS arrays below, since the mappers read __typename,
        // consentType, consentStatus and consentUrl by those exact names; a field dropped here
        // leaves a mapper reading a field the reply does not carry.
        return "query GetConsents {\n  getPatientWrapper {\n    __typename\n    consents {\n      __typename\n      consentType\n      consentStatus\n      consentUrl\n    }\n  }\n}";
    }
            
    @Override
    public OperationName name() {return OPERATION_NAME;
}
            
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper is built on every call, and its nested mappers are created with it as
        // fields.
        return new Data.GetConsentsDataMapper();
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
              
    /** Representation of a patient */
    public static final class GetPatientWrapper {
        
        /**
         * PatientWrapperMapper reads these by position: FIELDS[0] is __typename and FIELDS[1] is
         * the consents list, and the false flag marks both as required, so reordering the entries
         * breaks mapping.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("consents", "consents", null, false, Collections.<ResponseField.Condition>emptyList())
            };
            
        public final String typename;
                    
        public final List<Consent> consents;
                  
        /**
         * Both arguments are null-checked; an empty consents list is accepted, but a null list
         * throws with the "consents == null" message instead of being replaced by an empty one.
         */
        public GetPatientWrapper(@Nonnull String typename, @Nonnull List<Consent> consents) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.consents = Utils.checkNotNull(consents, "consents == null");
        }
                        
        @Override
        public String toString() {
          // The text is built once and cached, which stays correct because both fields are final;
          // the list's own toString prints each Consent through Consent.toString.
          if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("GetPatientWrapper{");
            builder.append("__typename=").append(typename).append(", ");
            builder.append("consents=").append(consents);
            this.$toString = builder.append("}").toString();
          }
          return this.$toString;
        }
            
        @Override
        public boolean equals(Object o) {
            if (o == this) {
              return true;
            }
            if (o instanceof GetPatientWrapper) {
              GetPatientWrapper that = (GetPatientWrapper) o;
              // The consents are compared with List.equals, element by element in order, so the
              // same consents in a different order are not equal.
              return this.typename.equals(that.typename)
                && this.consents.equals(that.consents);
            }
            return false;
        }
            
        @Override
        public int hashCode() {
          // The hash is computed once: it starts at 1, and for each field in order it is
          // multiplied by 1000003 and then XORed with that field's hash, letting int overflow
          // wrap.
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= consents.hashCode();
            $hash = h;
            $hashCodeMemoized = true;
          }
          return $hash;
        }
            
        /**
         * Cache slots for toString and hashCode; volatile makes one thread's write visible to
         * others, and if two threads compute at once they store the same value because the inputs
         * are final.
         */
        public volatile String $toString;
                    
        public volatile int $hash;
                    
        public volatile boolean $hashCodeMemoized;

        public static final class PatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
          /**
           * One ConsentMapper instance is reused for every element of the list.
           */
          public final Consent.ConsentMapper consentMapper = new Consent.ConsentMapper();

          @Override
          public GetPatientWrapper map(ResponseReader reader) {
            final String typename = reader.readString(FIELDS[0]);
            // readList calls the ListReader once per element, and each element is read as a nested
            // object and handed to ConsentMapper.
            final List<Consent> consents = reader.readList(FIELDS[1], new ResponseReader.ListReader<Consent>() {
              @Override
              public Consent read(ResponseReader.ListItemReader reader) {
                return reader.readObject(new ResponseReader.ObjectReader<Consent>() {
                  @Override
                  public Consent read(ResponseReader reader) {
                    return consentMapper.map(reader);
                  }
                });
              }

            });
            // If the reply lacks __typename or consents, the null reaches the constructor and its
            // checkNotNull rejects it.
            return new GetPatientWrapper(typename, consents);
          }

        }

    }
              
    /** Information about a consent */
    public static final class Consent {
        
        /**
         * ConsentMapper reads these by index 0 to 3. consentType and consentStatus are declared as
         * plain strings and turned into enums in the mapper. consentUrl is the only optional field
         * and uses the AWSURL custom type, which is stored as a String.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("consentType", "consentType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("consentStatus", "consentStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("consentUrl", "consentUrl", null, true, CustomType.AWSURL, Collections.<ResponseField.Condition>emptyList())
            };
            
        public final String __typename;
                    
        public final ConsentType consentType;
                    
        public final ConsentStatus consentStatus;
                    
        public final String consentUrl;
                  
        /**
         * Only consentUrl may be null; the other three are checked and throw if missing.
         */
        public Consent(@Nonnull String __typename, @Nonnull ConsentType consentType, @Nonnull ConsentStatus consentStatus, @Nullable String consentUrl) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.consentType = Utils.checkNotNull(consentType, "consentType == null");
            this.consentStatus = Utils.checkNotNull(consentStatus, "consentStatus == null");
            this.consentUrl = consentUrl;
        }
                        
        @Override
        public String toString() {
          if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("Consent{");
            builder.append("__typename=").append(__typename).append(", ");
            builder.append("consentType=").append(consentType).append(", ");
            builder.append("consentStatus=").append(consentStatus).append(", ");
            builder.append("consentUrl=").append(consentUrl);
            this.$toString = builder.append("}").toString();
          }
          return this.$toString;
        }
            
        @Override
        public boolean equals(Object o) {
            if (o == this) {
              return true;
            }
            if (o instanceof Consent) {
              Consent that = (Consent) o;
              // consentUrl is compared null-aware, so two consents that both lack a URL are equal
              // when their other fields match.
              return this.__typename.equals(that.__typename)
                && this.consentType.equals(that.consentType)
                && this.consentStatus.equals(that.consentStatus)
                && ((this.consentUrl == null) ? (that.consentUrl == null) : this.consentUrl.equals(that.consentUrl));
            }
            return false;
        }
            
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= consentType.hashCode();
            h *= 1000003;
            h ^= consentStatus.hashCode();
            h *= 1000003;
            // A missing URL contributes 0, so XOR leaves the running hash unchanged at that step.
            h ^= (consentUrl == null) ? 0 : consentUrl.hashCode();
            $hash = h;
            $hashCodeMemoized = true;
          }
          return $hash;
        }
            
        public volatile String $toString;
                    
        public volatile int $hash;
                    
        public volatile boolean $hashCodeMemoized;

        public static final class ConsentMapper implements ResponseFieldMapper<Consent> {
          @Override
          public Consent map(ResponseReader reader) {
            final String __typename = reader.readString(FIELDS[0]);
            final String consentTypeStr = reader.readString(FIELDS[1]);
            // Only a non-null string is passed to safeValueOf; an absent value stays null and is
            // then rejected by the constructor's check.
            final ConsentType consentType = consentTypeStr != null ? ConsentType.safeValueOf(consentTypeStr) : null;
            final String consentStatusStr = reader.readString(FIELDS[2]);
            final ConsentStatus consentStatus = consentStatusStr != null ? ConsentStatus.safeValueOf(consentStatusStr) : null;
            // The cast is needed because readCustomType takes a CustomTypeField, and FIELDS[3] is
            // the entry built with forCustomType.
            final String consentUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
            return new Consent(__typename, consentType, consentStatus, consentUrl);
          }

        }

    }
              
    public static final class Data implements Operation.Data {
        
        /**
         * The true flag marks getPatientWrapper as optional, unlike the required fields nested
         * inside it.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.<ResponseField.Condition>emptyList())
            };
            
        public final GetPatientWrapper getPatientWrapper;
                  
        /**
         * Null is allowed here, matching the optional root field.
         */
        public Data(@Nullable GetPatientWrapper getPatientWrapper) {
            this.getPatientWrapper = getPatientWrapper;
        }

        
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
            // A null is written when the wrapper is absent; otherwise the wrapper is wrapped in
            // GetPatientWrapperMarshaller.
            writer.writeObject(FIELDS[0], getPatientWrapper != null ? new GetPatientWrapperMarshaller(getPatientWrapper) : null);
        }
      };
    }
                        
        @Override
        public String toString() {
          if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("Data{");
            builder.append("getPatientWrapper=").append(getPatientWrapper);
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
              // Two Data objects that both lack a wrapper are equal.
              return (this.getPatientWrapper == null) ? (that.getPatientWrapper == null) : this.getPatientWrapper.equals(that.getPatientWrapper);
            }
            return false;
        }
            
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            // With no wrapper the result is 1 * 1000003 XOR 0 = 1000003.
            h ^= (getPatientWrapper == null) ? 0 : getPatientWrapper.hashCode();
            $hash = h;
            $hashCodeMemoized = true;
          }
          return $hash;
        }
            
        public volatile String $toString;
                    
        public volatile int $hash;
                    
        public volatile boolean $hashCodeMemoized;

        public static final class GetConsentsDataMapper implements ResponseFieldMapper<Data> {
          public final GetPatientWrapper.PatientWrapperMapper getPatientWrapperFieldMapper = new GetPatientWrapper.PatientWrapperMapper();

          @Override
          public Data map(ResponseReader reader) {
            // getPatientWrapper may come back null because the field is optional, and Data accepts
            // that.
            final GetPatientWrapper getPatientWrapper = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetPatientWrapper>() {
              @Override
              public GetPatientWrapper read(ResponseReader reader) {
                return getPatientWrapperFieldMapper.map(reader);
              }
            });
            return new Data(getPatientWrapper);
          }

        }

    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetPatientWrapperMarshaller extends FieldMarshaller {
        /**
         * Accepts any Object and passes it to the FieldMarshaller constructor unchanged.
         */
        GetPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
