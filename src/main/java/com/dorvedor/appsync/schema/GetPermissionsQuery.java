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
import com.dorvedor.appsync.schema.type.AnalyticsMode;
import java.util.Collections;

public final class GetPermissionsQuery implements Query {
  /**
   * The GraphQL text for this operation selects getPatientWrapper, its patient, and seven patient
   * fields, plus __typename at each object level. The selections arrays in Data, GetPatientWrapper
   * and Patient must list the same fields in the order the mappers read them by index.
   */
  private static final String OPERATION_DEFINITION =
      "query GetPermissions {\n"
          + "  getPatientWrapper {\n"
          + "    __typename\n"
          + "    patient {\n"
          + "      __typename\n"
          + "      analyticsMode\n"
          + "      analyticsId\n"
          + "      marketingOptIn\n"
          + "      shareDetailsWithProviderOptIn\n"
          + "      healthSharingEnabled\n"
          + "      healthSharingLastPromptedVersion\n"
          + "      smartCoachingEnabled\n"
          + "    }\n"
          + "  }\n"
          + "}";

  /**
   * A single static anonymous OperationName whose name() returns the operation name written in
   * OPERATION_DEFINITION. Every instance of the query returns it from name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPermissions";
    }
  };

  /**
   * An opaque constant returned as-is by operationId(); nothing in this class computes or checks
   * it.
   */
  private static final String OPERATION_ID = "4aa497fcc80d4a3682db3fd1655b46f6774c6f4a81479397115d8b5fda94fbcc";

  /**
   * The query has no variables, so instances hold no state and every instance returns the same
   * document, id, name and variables.
   */
  public GetPermissionsQuery() {
  }

  // Operation id.
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  // Query document.
  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  // Wraps the parsed response data.
  @Override
  public Object wrapData(Operation.Data data) {
    // The cast is only checked at runtime, so an Operation.Data that is not this query's Data
    // throws ClassCastException here.
    return (Data) data;
  }

  // Variables (this query has none).
  @Override
  public Operation.Variables variables() {
    // This query takes no arguments, so the shared variables value from Operation is returned.
    return Operation.EMPTY_VARIABLES;
  }

  // Response mapper.
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new DataMapper is built on each call. It creates its own GetPatientWrapperMapper, which
    // creates its own PatientMapper, so no mapper state is shared between parses.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Root of the parsed response, holding the one top-level field. Its selection is optional, so
   * getPatientWrapper may be null.
   */
  public static final class Data implements Operation.Data {
    /**
     * Filled lazily by toString(). All data fields are final, so once set the cached string always
     * matches the object.
     */
    public volatile String toStringCache;

    public volatile int hashCodeCache;

    /**
     * A separate flag is needed because 0 is a valid hash result, so hashCodeCache alone cannot
     * mean "not yet computed".
     */
    public volatile boolean hashCodeComputed;

    /**
     * Index 0 is read by DataMapper.map and written by the marshaller. The true argument marks the
     * field as optional.
     */
    public static final ResponseField[] selections = new ResponseField[] {
            ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())
    };

    public final GetPatientWrapper getPatientWrapper;

    /**
     * There is no null check, so a null wrapper is accepted, in line with the optional selection.
     */
    public Data(GetPatientWrapper getPatientWrapper) {
      this.getPatientWrapper = getPatientWrapper;
    }

    // ResponseFieldMarshaller writing this data.
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null wrapper writes null for the field instead of a nested marshaller.
          writer.writeObject(Data.selections[0], Data.this.getPatientWrapper != null ? new GetPatientWrapperMarshaller(Data.this.getPatientWrapper) : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // The comparison is null-safe, so two Data objects that both hold null wrappers are equal.
        return ((this.getPatientWrapper == null) ? (that.getPatientWrapper == null) : this.getPatientWrapper.equals(that.getPatientWrapper));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed on the first call and cached. Concurrent first calls may both compute
      // it, but they get the same value because the inputs are final.
      if (!hashCodeComputed) {
        int h = 1;
        // Example: with a null wrapper, h = 1 × 1000003 = 1000003, and XOR with 0 leaves 1000003.
        h *= 1000003;
        h ^= (getPatientWrapper == null) ? 0 : getPatientWrapper.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "getPatientWrapper=" + getPatientWrapper
            + "}";
      }
      return toStringCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperFieldMapper = new GetPatientWrapper.GetPatientWrapperMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gets an ObjectReader that delegates back to this mapper's
        // getPatientWrapperFieldMapper, so the nested object is parsed by the mapper held in this
        // instance.
        final GetPatientWrapper getPatientWrapper = (GetPatientWrapper) reader.readObject(Data.selections[0], new GetPatientWrapperObjectReader(this));
        return new Data(getPatientWrapper);
      }
    }
  }

  /**
   * One patient's settings. __typename is the only required field; every other field may be null.
   */
  public static final class Patient {
    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    /**
     * readPatient reads indexes 0 to 7 in exactly this order. Only __typename is marked
     * non-optional (false).
     */
    public static final ResponseField[] selections = new ResponseField[] {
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
     * The value arrives as a string and is converted to AnalyticsMode in readPatient.
     */
    public final AnalyticsMode analyticsMode;

    public final String analyticsId;

    public final Boolean marketingOptIn;

    public final Boolean shareDetailsWithProviderOptIn;

    public final Boolean healthSharingEnabled;

    public final String healthSharingLastPromptedVersion;

    public final Boolean smartCoachingEnabled;

    public Patient(String __typename, AnalyticsMode analyticsMode, String analyticsId, Boolean marketingOptIn,
        Boolean shareDetailsWithProviderOptIn, Boolean healthSharingEnabled,
        String healthSharingLastPromptedVersion, Boolean smartCoachingEnabled) {
      // Only __typename is checked, so a null here fails construction. Nulls in any other argument
      // are stored as given.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Patient) {
        Patient that = (Patient) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // seven other fields use null-safe comparison, where null equals only null.
        return this.__typename.equals(that.__typename)
         && ((this.analyticsMode == null) ? (that.analyticsMode == null) : this.analyticsMode.equals(that.analyticsMode))
         && ((this.analyticsId == null) ? (that.analyticsId == null) : this.analyticsId.equals(that.analyticsId))
         && ((this.marketingOptIn == null) ? (that.marketingOptIn == null) : this.marketingOptIn.equals(that.marketingOptIn))
         && ((this.shareDetailsWithProviderOptIn == null) ? (that.shareDetailsWithProviderOptIn == null) : this.shareDetailsWithProviderOptIn.equals(that.shareDetailsWithProviderOptIn))
         && ((this.healthSharingEnabled == null) ? (that.healthSharingEnabled == null) : this.healthSharingEnabled.equals(that.healthSharingEnabled))
         && ((this.healthSharingLastPromptedVersion == null) ? (that.healthSharingLastPromptedVersion == null) : this.healthSharingLastPromptedVersion.equals(that.healthSharingLastPromptedVersion))
         && ((this.smartCoachingEnabled == null) ? (that.smartCoachingEnabled == null) : this.smartCoachingEnabled.equals(that.smartCoachingEnabled));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // This is the same scheme as Data: for each field, in declaration order, multiply by
        // 1000003 and then XOR in the field's hash, with null adding 0. Reordering the steps
        // changes the result.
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // Null fields appear as "null" through string concatenation.
        toStringCache = "Patient{"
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
      return toStringCache;
    }

    public static final class PatientMapper implements ResponseFieldMapper<Patient> {
      /**
       * It is static so it can be called without a mapper instance; map() simply delegates here.
       */
      public static Patient readPatient(ResponseReader reader) {
        final String __typename = reader.readString(Patient.selections[0]);
        final AnalyticsMode analyticsMode;
        String analyticsModeString = reader.readString(Patient.selections[1]);
        // A missing analyticsMode stays null instead of being passed to safeValueOf.
        analyticsMode = analyticsModeString != null ? AnalyticsMode.safeValueOf(analyticsModeString) : null;
        final String analyticsId = reader.readString(Patient.selections[2]);
        final Boolean marketingOptIn = reader.readBoolean(Patient.selections[3]);
        final Boolean shareDetailsWithProviderOptIn = reader.readBoolean(Patient.selections[4]);
        final Boolean healthSharingEnabled = reader.readBoolean(Patient.selections[5]);
        final String healthSharingLastPromptedVersion = reader.readString(Patient.selections[6]);
        final Boolean smartCoachingEnabled = reader.readBoolean(Patient.selections[7]);
        return new Patient(__typename, analyticsMode, analyticsId, marketingOptIn, shareDetailsWithProviderOptIn, healthSharingEnabled, healthSharingLastPromptedVersion, smartCoachingEnabled);
      }

      @Override
      public Patient map(ResponseReader reader) {
        return readPatient(reader);
      }
    }
  }

  /**
   * The object under getPatientWrapper. Its constructor requires both __typename and patient.
   */
  public static final class GetPatientWrapper {
    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    /**
     * patient is non-optional (false), which matches the null check in the constructor.
     */
    public static final ResponseField[] selections = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("patient", "patient", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final Patient patient;

    public GetPatientWrapper(String __typename, Patient patient) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      // If a response carries a null patient, GetPatientWrapperMapper.map fails here instead of
      // returning a wrapper without one.
      Utils.checkNotNull(patient, "patient == null");
      this.patient = patient;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPatientWrapper) {
        GetPatientWrapper that = (GetPatientWrapper) o;
        // No null checks are needed because the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.patient.equals(that.patient);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Patient.hashCode caches its own value, so the patient's hash is computed once per
        // Patient instance.
        h ^= patient.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "GetPatientWrapper{"
            + "__typename=" + __typename + ", "
            + "patient=" + patient
            + "}";
      }
      return toStringCache;
    }

    public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
      public final Patient.PatientMapper patientFieldMapper = new Patient.PatientMapper();

      @Override
      public GetPatientWrapper map(ResponseReader reader) {
        final String __typename = reader.readString(GetPatientWrapper.selections[0]);
        // A PatientObjectReader bound to this mapper routes patient parsing through
        // patientFieldMapper.
        final Patient patient = (Patient) reader.readObject(GetPatientWrapper.selections[1], new PatientObjectReader(this));
        return new GetPatientWrapper(__typename, patient);
      }
    }
  }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetPatientWrapperObjectReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        /**
         * The DataMapper that created this reader; read() uses that mapper's wrapper mapper.
         */
        final Data.DataMapper mapper;

        GetPatientWrapperObjectReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            // Called by ResponseReader.readObject from DataMapper.map when it reaches the
            // getPatientWrapper object.
            return mapper.getPatientWrapperFieldMapper.map(reader);
        }
    }

    static final class PatientObjectReader implements ResponseReader.ObjectReader<Patient> {
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        PatientObjectReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Patient read(ResponseReader reader) {
            // The same delegation one level down, reaching PatientMapper.map and from there
            // readPatient.
            return mapper.patientFieldMapper.map(reader);
        }
    }

    /**
     * Built by Data's marshaller only for a non-null wrapper. It adds nothing beyond passing that
     * wrapper to the FieldMarshaller constructor.
     */
    static final class GetPatientWrapperMarshaller extends FieldMarshaller {
        GetPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
