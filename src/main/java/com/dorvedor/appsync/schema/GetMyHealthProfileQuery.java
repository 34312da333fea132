/*
 * Builds the GetMyHealthProfile GraphQL query, which takes no variables. It maps the response into
 * immutable value objects three levels deep: Data, the patient wrapper and the patient. Reading
 * starts at responseFieldMapper(). The Data mapper reads getPatientWrapper through
 * PatientWrapperReader, the wrapper mapper reads patient through PatientReader, and the patient
 * mapper ends in the static readPatient. Writing goes through Data.marshaller() and
 * PatientWrapperMarshaller. Each RESPONSE_FIELDS array is read by position, so its order must
 * match the mappers and the query text.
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
import com.dorvedor.appsync.schema.type.SleepTestType;
import com.dorvedor.appsync.schema.type.StartTherapyGroup;
import java.util.Collections;


public final class GetMyHealthProfileQuery
    implements Query
{
  /**
   * Its name matches the operation named in queryDocument().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMyHealthProfile";
    }
  };

  @Override
  public final String operationId() {
    return "bdf8283edda86c978b5f37ccb697c1fdbace3b47395e2babdd2b4923f4c76e0b";
  }

  @Override
  public final String queryDocument() {
    // Selects __typename at each object level, matching index 0 in both nested RESPONSE_FIELDS
    // arrays. The patient fields appear in the order readPatient reads them.
    return "query GetMyHealthProfile {\n"
        + "  getPatientWrapper {\n"
        + "    __typename\n"
        + "    patient {\n"
        + "      __typename\n"
        + "      startTherapyGroup\n"
        + "      userEnteredAhi\n"
        + "      sleepTestType\n"
        + "    }\n"
        + "  }\n"
        + "}";
  }

  @Override
  public final ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a new mapper chain, so no mapper state is shared across responses.
    return new Data.GetMyHealthProfileDataMapper();
  }

  @Override
  public final Operation.Variables variables() {
    // The query text declares no variables, so this returns the shared Operation.EMPTY_VARIABLES rather than its
    // own Variables instance.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public final Object wrapData(Operation.Data data) {
    // The cast throws ClassCastException for another operation's Data; otherwise the value is
    // returned unchanged.
    return (Data) data;
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Root of the response. getPatientWrapper is marked nullable, so patientWrapper may be null, and
   * equals and hashCode allow for that.
   */
  public static final class Data implements Operation.Data {
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())
    };

    public final GetMyHealthProfileWrapper patientWrapper;

    public volatile String toString;

    public volatile int hashCode;

    public volatile boolean hashCodeCalculated;

    /**
     * No null check here: null means getPatientWrapper was null or absent.
     */
    public Data(GetMyHealthProfileWrapper patientWrapper) {
      this.patientWrapper = patientWrapper;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public final void marshal(ResponseWriter writer) {
          // A null wrapper is written as a null object rather than wrapped in a marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], patientWrapper != null ? new PatientWrapperMarshaller(patientWrapper) : null);
        }
      };
    }

    @Override
    public final String toString() {
      // Lazy cache: a race between threads builds equal text twice, and the string is never
      // rebuilt afterwards.
      if (toString == null) {
        toString = "Data{"
          + "getPatientWrapper=" + patientWrapper
          + "}";
      }
      return toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data with null wrappers compare equal.
        return (this.patientWrapper == null) ? (that.patientWrapper == null) : this.patientWrapper.equals(that.patientWrapper);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // The hash is stored before the volatile flag is set, so readers that see the flag see the
      // value. With a null wrapper, h = 1 * 1000003 XOR 0 = 1000003.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= (patientWrapper == null) ? 0 : patientWrapper.hashCode();
        hashCode = h;
        hashCodeCalculated = true;
      }
      return hashCode;
    }

    public static final class GetMyHealthProfileDataMapper implements ResponseFieldMapper<Data> {
      public final GetMyHealthProfileWrapper.GetMyHealthProfileWrapperMapper patientWrapperMapper = new GetMyHealthProfileWrapper.GetMyHealthProfileWrapperMapper();

      @Override
      public final Data map(ResponseReader reader) {
        // PatientWrapperReader forwards to this mapper's patientWrapperMapper, which reads the
        // wrapper's two fields.
        final GetMyHealthProfileWrapper patientWrapper = (GetMyHealthProfileWrapper) reader.readObject(RESPONSE_FIELDS[0], new PatientWrapperReader(this));
        return new Data(patientWrapper);
      }
    }
  }

  /**
   * Both fields are required: their ResponseFields are non-nullable and the constructor rejects
   * null. That lets equals and hashCode call them directly.
   */
  public static final class GetMyHealthProfileWrapper {
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("patient", "patient", null, false, Collections.emptyList())
    };

    public final String typename;

    public final GetMyHealthProfilePatient patient;

    public volatile String toString;

    public volatile int hashCode;

    public volatile boolean hashCodeCalculated;

    public GetMyHealthProfileWrapper(String typename,
        GetMyHealthProfilePatient patient) {
      // A null typename or patient throws NullPointerException, so a wrapper without a patient
      // cannot be built.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(patient, "patient == null");
      this.patient = patient;
    }

    @Override
    public final String toString() {
      if (toString == null) {
        toString = "GetPatientWrapper{"
          + "__typename=" + typename + ", "
          + "patient=" + patient
          + "}";
      }
      return toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMyHealthProfileWrapper) {
        GetMyHealthProfileWrapper that = (GetMyHealthProfileWrapper) o;
        return (this.typename.equals(that.typename))
         && (this.patient.equals(that.patient));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= patient.hashCode();
        hashCode = h;
        hashCodeCalculated = true;
      }
      return hashCode;
    }

    public static final class GetMyHealthProfileWrapperMapper implements ResponseFieldMapper<GetMyHealthProfileWrapper> {
      public final GetMyHealthProfilePatient.GetMyHealthProfilePatientMapper patientFieldMapper = new GetMyHealthProfilePatient.GetMyHealthProfilePatientMapper();

      @Override
      public final GetMyHealthProfileWrapper map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final GetMyHealthProfilePatient patient = (GetMyHealthProfilePatient) reader.readObject(RESPONSE_FIELDS[1], new PatientReader(this));
        return new GetMyHealthProfileWrapper(typename, patient);
      }
    }
  }

  /**
   * Only typename is required. The other three fields are marked nullable in RESPONSE_FIELDS, and
   * the constructor accepts them as null.
   */
  public static final class GetMyHealthProfilePatient {
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("startTherapyGroup", "startTherapyGroup", null, true, Collections.emptyList()),
      ResponseField.forDouble("userEnteredAhi", "userEnteredAhi", null, true, Collections.emptyList()),
      ResponseField.forString("sleepTestType", "sleepTestType", null, true, Collections.emptyList())
    };

    public final String typename;

    public final StartTherapyGroup startTherapyGroup;

    /**
     * Boxed Double, so a missing userEnteredAhi stays null instead of becoming 0.0.
     */
    public final Double userEnteredAhi;

    public final SleepTestType sleepTestType;

    public volatile String toString;

    public volatile int hashCode;

    public volatile boolean hashCodeCalculated;

    public GetMyHealthProfilePatient(String typename,
        StartTherapyGroup startTherapyGroup, Double userEnteredAhi,
        SleepTestType sleepTestType) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      // These three are stored unchecked, and null means the value was absent.
      this.startTherapyGroup = startTherapyGroup;
      this.userEnteredAhi = userEnteredAhi;
      this.sleepTestType = sleepTestType;
    }

    @Override
    public final String toString() {
      if (toString == null) {
        toString = "Patient{"
          + "__typename=" + typename + ", "
          + "startTherapyGroup=" + startTherapyGroup + ", "
          + "userEnteredAhi=" + userEnteredAhi + ", "
          + "sleepTestType=" + sleepTestType
          + "}";
      }
      return toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMyHealthProfilePatient) {
        GetMyHealthProfilePatient that = (GetMyHealthProfilePatient) o;
        // The nullable fields use a null-safe compare. typename is compared directly because the
        // constructor guarantees it is set.
        return (this.typename.equals(that.typename))
         && ((this.startTherapyGroup == null) ? (that.startTherapyGroup == null) : this.startTherapyGroup.equals(that.startTherapyGroup))
         && ((this.userEnteredAhi == null) ? (that.userEnteredAhi == null) : this.userEnteredAhi.equals(that.userEnteredAhi))
         && ((this.sleepTestType == null) ? (that.sleepTestType == null) : this.sleepTestType.equals(that.sleepTestType));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Each null field adds 0 through XOR. A patient with only typename set, whose hash is t,
      // therefore hashes to (1000003 ^ t) * 1000003 * 1000003 * 1000003, with int overflow
      // wrapping.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (startTherapyGroup == null) ? 0 : startTherapyGroup.hashCode();
        h *= 1000003;
        h ^= (userEnteredAhi == null) ? 0 : userEnteredAhi.hashCode();
        h *= 1000003;
        h ^= (sleepTestType == null) ? 0 : sleepTestType.hashCode();
        hashCode = h;
        hashCodeCalculated = true;
      }
      return hashCode;
    }

    public static final class GetMyHealthProfilePatientMapper implements ResponseFieldMapper<GetMyHealthProfilePatient> {
      /**
       * map() delegates here. The method is static, so it can be called without a mapper instance.
       */
      public static GetMyHealthProfilePatient readPatient(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final StartTherapyGroup startTherapyGroup;
        // Enum fields arrive as strings; a null string stays null and never reaches safeValueOf.
        String startTherapyGroupStr = reader.readString(RESPONSE_FIELDS[1]);
        startTherapyGroup = startTherapyGroupStr != null ? StartTherapyGroup.safeValueOf(startTherapyGroupStr) : null;
        // Read as a Double straight into the boxed field, so a null passes through.
        final Double userEnteredAhi = reader.readDouble(RESPONSE_FIELDS[2]);
        final SleepTestType sleepTestType;
        String sleepTestTypeStr = reader.readString(RESPONSE_FIELDS[3]);
        sleepTestType = sleepTestTypeStr != null ? SleepTestType.safeValueOf(sleepTestTypeStr) : null;
        return new GetMyHealthProfilePatient(typename, startTherapyGroup, userEnteredAhi, sleepTestType);
      }

      @Override
      public final GetMyHealthProfilePatient map(ResponseReader reader) {
        return readPatient(reader);
      }
    }
  }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class PatientWrapperReader implements ResponseReader.ObjectReader<GetMyHealthProfileWrapper> {
        /**
         * Holds the Data mapper and reaches its patientWrapperMapper on each read, the same
         * indirection PatientReader uses one level down.
         */
        final Data.GetMyHealthProfileDataMapper mapper;

        PatientWrapperReader(Data.GetMyHealthProfileDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetMyHealthProfileWrapper read(ResponseReader reader) {
            return mapper.patientWrapperMapper.map(reader);
        }
    }

    static final class PatientReader implements ResponseReader.ObjectReader<GetMyHealthProfilePatient> {
        final GetMyHealthProfileWrapper.GetMyHealthProfileWrapperMapper mapper;

        PatientReader(GetMyHealthProfileWrapper.GetMyHealthProfileWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetMyHealthProfilePatient read(ResponseReader reader) {
            return mapper.patientFieldMapper.map(reader);
        }
    }

    /**
     * Adds nothing to FieldMarshaller beyond passing the wrapper to its constructor.
     * Data.marshaller() creates it only for a non-null wrapper.
     */
    static final class PatientWrapperMarshaller extends FieldMarshaller {
        PatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
