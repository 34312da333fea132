/*
 * Defines a GraphQL mutation that sends an UpdatePatientInput and reads back a patient's
 * analytics, consent and sharing settings. The caller builds it with a non-null input, which
 * Variables stores under the key input and later marshals. queryDocument supplies the request
 * text, which selects the same eight fields that UpdatePatient.$responseFields declares. On a
 * response, responseFieldMapper returns a DataMapper, which reads the single updatePatient object
 * through UpdatePermissionsPatientReader and then UpdatePatientMapper.read, in field-array order.
 * Data and UpdatePatient are immutable holders that cache their toString and hashCode results
 * lazily in volatile fields.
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
import com.dorvedor.appsync.schema.type.AnalyticsMode;
import com.dorvedor.appsync.schema.type.UpdatePatientInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class UpdatePermissionsMutation implements Mutation {
  /**
   * A single shared instance serves every mutation object. Its name must match the name after the
   * mutation keyword in queryDocument, so the two have to change together.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "UpdatePermissions";
    }
  };

  public final Variables variables;

  public UpdatePermissionsMutation(UpdatePatientInput input) {
    // Rejects a null input here because Variables.marshaller later calls input.marshaller()
    // without a check of its own.
    Utils.checkNotNull(input, "input == null");
    variables = new Variables(input);
  }

  @Override
  public String operationId() {
    return "14af8f7c6f4628b6cd040e806797a244882f25bc70a02db173859de14c02de21";
  }

  @Override
  public String queryDocument() {
    // Adding or removing a field here needs matching changes to UpdatePatient.$responseFields, its
    // constructor and UpdatePatientMapper.read, which read by those descriptors and indexes.
    return "mutation UpdatePermissions($input: UpdatePatientInput!) {\n"
        + "  updatePatient(input: $input) {\n"
        + "    __typename\n"
        + "    analyticsMode\n"
        + "    analyticsId\n"
        + "    marketingOptIn\n"
        + "    shareDetailsWithProviderOptIn\n"
        + "    healthSharingEnabled\n"
        + "    healthSharingLastPromptedVersion\n"
        + "    smartCoachingEnabled\n"
        + "  }\n"
        + "}";
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper holds no state beyond its own
    // UpdatePatientMapper.
    return new Data.DataMapper();
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Unchecked cast, so passing the Data of a different operation throws ClassCastException.
    return (Data) data;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  public static final class Variables extends Operation.Variables {
    public final UpdatePatientInput input;

    /**
     * Insertion-ordered map keyed by the variable name that queryDocument declares as $input.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(UpdatePatientInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view rather than a copy, so callers cannot add variables but do see
      // this map's contents.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the same key input and leaves its inner fields to the
          // UpdatePatientInput marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static final class Data implements Operation.Data {
    /**
     * Holds one descriptor for the top-level updatePatient field. Because it is optional, a null
     * object is allowed and Data may hold null.
     */
    public static final ResponseField[] $responseFields;

    static {
      // updatePatient(input: $input)
      HashMap<String, Object> arguments = new HashMap<>(1);
      // Ties the field's input argument to the operation variable named input, which is the same
      // key that Variables puts in valueMap.
      arguments.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
      $responseFields = new ResponseField[] {
        ResponseField.forObject("updatePatient", "updatePatient", Collections.unmodifiableMap(arguments), true,
            Collections.emptyList())
      };
    }

    public final UpdatePatient updatePatient;

    /**
     * These caches are filled lazily and are volatile so that other threads see written values. A
     * race only recomputes the same result, because every field they derive from is final.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(UpdatePatient updatePatient) {
      this.updatePatient = updatePatient;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null updatePatient is written as null instead of being wrapped in a marshaller.
          writer.writeObject($responseFields[0],
              updatePatient != null ? new UpdatePermissionsPatientMarshaller(updatePatient) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updatePatient=" + updatePatient
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both hold null or when their UpdatePatient values are
        // equal.
        return (this.updatePatient == null) ? (that.updatePatient == null) : this.updatePatient.equals(that.updatePatient);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag is set, so a thread that sees the flag as
      // true also sees the stored hash. For example, a null updatePatient gives h = 1 * 1000003 ^
      // 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updatePatient == null) ? 0 : updatePatient.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reached through the mapper reference that
       * UpdatePermissionsPatientReader holds.
       */
      public final UpdatePatient.UpdatePatientMapper updatePatientFieldMapper = new UpdatePatient.UpdatePatientMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested updatePatient object to UpdatePermissionsPatientReader,
        // which delegates to updatePatientFieldMapper.
        final UpdatePatient updatePatient =
            (UpdatePatient) reader.readObject($responseFields[0], new UpdatePermissionsPatientReader(this));
        return new Data(updatePatient);
      }
    }
  }

  public static final class UpdatePatient {
    /**
     * Order matters because read() indexes this array from 0 to 7 in the same order as
     * queryDocument. Only __typename is non-optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("analyticsMode", "analyticsMode", null, true, Collections.emptyList()),
      ResponseField.forString("analyticsId", "analyticsId", null, true, Collections.emptyList()),
      ResponseField.forBoolean("marketingOptIn", "marketingOptIn", null, true, Collections.emptyList()),
      ResponseField.forBoolean("shareDetailsWithProviderOptIn", "shareDetailsWithProviderOptIn", null, true, Collections.emptyList()),
      ResponseField.forBoolean("healthSharingEnabled", "healthSharingEnabled", null, true, Collections.emptyList()),
      ResponseField.forString("healthSharingLastPromptedVersion", "healthSharingLastPromptedVersion", null, true, Collections.emptyList()),
      ResponseField.forBoolean("smartCoachingEnabled", "smartCoachingEnabled", null, true, Collections.emptyList())
    };

    public final String __typename;

    /**
     * Held as the enum, although its descriptor reads a string; UpdatePatientMapper.read converts
     * it.
     */
    public final AnalyticsMode analyticsMode;

    public final String analyticsId;

    public final Boolean marketingOptIn;

    public final Boolean shareDetailsWithProviderOptIn;

    public final Boolean healthSharingEnabled;

    public final String healthSharingLastPromptedVersion;

    public final Boolean smartCoachingEnabled;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public UpdatePatient(String __typename, AnalyticsMode analyticsMode,
        String analyticsId, Boolean marketingOptIn, Boolean shareDetailsWithProviderOptIn,
        Boolean healthSharingEnabled, String healthSharingLastPromptedVersion, Boolean smartCoachingEnabled) {
      // __typename is the only required field. equals and hashCode use it without null checks and
      // rely on this check.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.analyticsMode = analyticsMode;
      this.analyticsId = analyticsId;
      this.marketingOptIn = marketingOptIn;
      this.shareDetailsWithProviderOptIn = shareDetailsWithProviderOptIn;
      this.healthSharingEnabled = healthSharingEnabled;
      this.healthSharingLastPromptedVersion = healthSharingLastPromptedVersion;
      this.smartCoachingEnabled = smartCoachingEnabled;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatePatient{"
          + "__typename=" + __typename + ", "
          + "analyticsMode=" + analyticsMode + ", "
          + "analyticsId=" + analyticsId + ", "
          + "marketingOptIn=" + marketingOptIn + ", "
          + "shareDetailsWithProviderOptIn=" + shareDetailsWithProviderOptIn + ", "
          + "healthSharingEnabled=" + healthSharingEnabled + ", "
          + "healthSharingLastPromptedVersion=" + healthSharingLastPromptedVersion + ", "
          + "smartCoachingEnabled=" + smartCoachingEnabled
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatePatient) {
        UpdatePatient that = (UpdatePatient) o;
        // Compares every field, treating two nulls as equal for each optional one.
        return this.__typename.equals(that.__typename)
         && (this.analyticsMode == null ? that.analyticsMode == null : this.analyticsMode.equals(that.analyticsMode))
         && (this.analyticsId == null ? that.analyticsId == null : this.analyticsId.equals(that.analyticsId))
         && (this.marketingOptIn == null ? that.marketingOptIn == null : this.marketingOptIn.equals(that.marketingOptIn))
         && (this.shareDetailsWithProviderOptIn == null ? that.shareDetailsWithProviderOptIn == null : this.shareDetailsWithProviderOptIn.equals(that.shareDetailsWithProviderOptIn))
         && (this.healthSharingEnabled == null ? that.healthSharingEnabled == null : this.healthSharingEnabled.equals(that.healthSharingEnabled))
         && (this.healthSharingLastPromptedVersion == null ? that.healthSharingLastPromptedVersion == null : this.healthSharingLastPromptedVersion.equals(that.healthSharingLastPromptedVersion))
         && (this.smartCoachingEnabled == null ? that.smartCoachingEnabled == null : this.smartCoachingEnabled.equals(that.smartCoachingEnabled));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as Data.hashCode, with one round per field in
      // declaration order. A null optional field xors in 0 before the next multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (analyticsMode == null) ? 0 : analyticsMode.hashCode();
        h *= 1000003;
        h ^= (analyticsId == null) ? 0 : analyticsId.hashCode();
        h *= 1000003;
        h ^= (marketingOptIn == null) ? 0 : marketingOptIn.hashCode();
        h *= 1000003;
        h ^= (shareDetailsWithProviderOptIn == null) ? 0 : shareDetailsWithProviderOptIn.hashCode();
        h *= 1000003;
        h ^= (healthSharingEnabled == null) ? 0 : healthSharingEnabled.hashCode();
        h *= 1000003;
        h ^= (healthSharingLastPromptedVersion == null) ? 0 : healthSharingLastPromptedVersion.hashCode();
        h *= 1000003;
        h ^= (smartCoachingEnabled == null) ? 0 : smartCoachingEnabled.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdatePatientMapper implements ResponseFieldMapper<UpdatePatient> {
      public static UpdatePatient read(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String analyticsModeRawValue = reader.readString($responseFields[1]);
        // A null raw value stays null, and safeValueOf is called only when a string is present.
        final AnalyticsMode analyticsMode = analyticsModeRawValue != null ? AnalyticsMode.safeValueOf(analyticsModeRawValue) : null;
        final String analyticsId = reader.readString($responseFields[2]);
        final Boolean marketingOptIn = reader.readBoolean($responseFields[3]);
        final Boolean shareDetailsWithProviderOptIn = reader.readBoolean($responseFields[4]);
        final Boolean healthSharingEnabled = reader.readBoolean($responseFields[5]);
        final String healthSharingLastPromptedVersion = reader.readString($responseFields[6]);
        final Boolean smartCoachingEnabled = reader.readBoolean($responseFields[7]);
        // Arguments follow the constructor's parameter order. Swapping same-typed neighbours, such
        // as the runs of Booleans, would compile without error.
        return new UpdatePatient(__typename, analyticsMode, analyticsId, marketingOptIn, shareDetailsWithProviderOptIn, healthSharingEnabled, healthSharingLastPromptedVersion, smartCoachingEnabled);
      }

      @Override
      public UpdatePatient map(ResponseReader reader) {
        return read(reader);
      }
    }
  }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class UpdatePermissionsPatientReader implements ResponseReader.ObjectReader<UpdatePatient> {
        /**
         * Kept so that read can reach the DataMapper's shared UpdatePatientMapper.
         */
        final Data.DataMapper mapper;

        UpdatePermissionsPatientReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public UpdatePatient read(ResponseReader reader) {
            return mapper.updatePatientFieldMapper.map(reader);
        }
    }

    static final class UpdatePermissionsPatientMarshaller extends FieldMarshaller {
        UpdatePermissionsPatientMarshaller(Object value) {
            super(value);
        }
    }
}
