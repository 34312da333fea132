/*
 * Defines a GraphQL query with no variables that fetches a patient record holding eleven nullable
 * Boolean flags, a phone number and a push token, nested under getPatientWrapper. The Apollo
 * runtime sends queryDocument() and then parses the response through the mapper returned by
 * responseFieldMapper(). DataMapper reads the wrapper object through GetPatientWrapperReader.
 * GetPatientWrapperMapper reads __typename and then the patient through PatientReader and
 * PatientMapper.readPatient. Each result class keeps a static fields array whose positions its
 * mapper reads by index, holds only final data, and lazily caches its toString and hashCode in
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
import com.dorvedor.appsync.schema.type.CustomType;
import java.util.Collections;

/**
 * The Query contract is met with fixed values: a constant name, a constant document, a constant id
 * and empty variables, so instances carry no state of their own.
 */
public final class GetOutreachPreferencesQuery implements Query {
  /**
   * One shared anonymous OperationName instance, so every call to name() on any instance of this
   * query returns the same object.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "GetOutreachPreferences";
    }
  };

  @Override
  public String queryDocument() {
    // Every field selected here must have a ResponseField with the same response name in the
    // fields arrays below, because the mappers read values by those names. The __typename
    // requested at both object levels is what fills fields[0] of GetPatientWrapper and of Patient.
    return "query GetOutreachPreferences {\n  getPatientWrapper {\n    __typename\n    patient {\n      __typename\n      coachingPushEnabled\n      coachingSmsEnabled\n      coachingEmailEnabled\n      cleaningPushEnabled\n      cleaningSmsEnabled\n      cleaningEmailEnabled\n      achievementsPushEnabled\n      announcementsPushEnabled\n      streaksPushEnabled\n      equipmentReplacementPushEnabled\n      equipmentResupplyPushEnabled\n      phoneNumber\n      pushToken\n    }\n  }\n}";
  }

  @Override
  public String operationId() {
    // Returned unchanged on every call; nothing in this class computes this string or checks it
    // against queryDocument().
    return "40e1718356cd3e88e83c5238cba9179fcd92128c372e39ed8529641ec56ef0b4";
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a new DataMapper, and its field initializers build a fresh
    // GetPatientWrapperMapper and PatientMapper with it.
    return new Data.DataMapper();
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Only Data instances from this query's mapper reach this point. Any other Operation.Data
    // would throw ClassCastException.
    return (Data)data;
  }

  @Override
  public Operation.Variables variables() {
    // The query declares no arguments, so the library's shared empty variables object is returned
    // instead of a custom Variables type.
    return Operation.EMPTY_VARIABLES;
  }

  /**
   * Root of the parsed result; it holds only the optional getPatientWrapper object, which may be
   * null.
   */
  public static final class Data implements Operation.Data {
    /**
     * The fourth argument marks getPatientWrapper as optional, so a null in the response is
     * allowed and ends up as a null field in Data. Both the marshaller and DataMapper refer to
     * this entry as fields[0].
     */
    public static final ResponseField[] fields = new ResponseField[] { ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList()) };

    public final GetPatientWrapper getPatientWrapper;

    /**
     * Stays null until the first toString call. Two threads racing may each build the string, but
     * since all data fields are final both results are equal and either may be kept.
     */
    public volatile String cachedToString;

    public volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value and cannot mark "not computed".
     * hashCode writes cachedHashCode before setting this volatile flag, so a thread that reads
     * true also sees the stored hash.
     */
    public volatile boolean hashCodeComputed;

    public Data(GetPatientWrapper getPatientWrapper) {
      this.getPatientWrapper = getPatientWrapper;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A null getPatientWrapper is written as a plain null rather than wrapped, matching
            // the optional flag on fields[0].
            writer.writeObject(GetOutreachPreferencesQuery.Data.fields[0], (GetOutreachPreferencesQuery.Data.this.getPatientWrapper != null) ? new GetPatientWrapperWriter(GetOutreachPreferencesQuery.Data.this.getPatientWrapper) : null);
          }
        };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this
          .cachedToString = "Data{getPatientWrapper=" + this.getPatientWrapper + "}";
      } else {
        return this.cachedToString;
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Data) {
        Data that = (Data)o;
        // Null-safe comparison: two Data objects with null wrappers are equal, while a null and a
        // non-null wrapper are not.
        return ((this.getPatientWrapper == null) ? (that.getPatientWrapper == null) : this.getPatientWrapper
          .equals(that.getPatientWrapper));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null wrapper: h starts at 1, becomes 1 * 1000003 = 1000003, and XOR with 0
      // leaves 1000003, which is then cached.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= ((this.getPatientWrapper == null) ? 0 : this.getPatientWrapper.hashCode());
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final GetOutreachPreferencesQuery.GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperFieldMapper = new GetOutreachPreferencesQuery.GetPatientWrapper.GetPatientWrapperMapper();

      @Override
      public GetOutreachPreferencesQuery.Data map(ResponseReader reader) {
        // The field at fields[0] is read as a nested object, and GetPatientWrapperReader turns
        // that object's reader into a GetPatientWrapper.
        return new GetOutreachPreferencesQuery.Data(reader.readObject(GetOutreachPreferencesQuery.Data.fields[0], new GetPatientWrapperReader(this)));
      }
    }
  }

  public static final class GetPatientWrapper {
    /**
     * Both entries pass false for the optional flag; the constructor enforces this by rejecting a
     * null typename or patient.
     */
    public static final ResponseField[] fields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("patient", "patient", null, false, Collections.emptyList()) };

    public final String typename;

    public final GetOutreachPreferencesQuery.Patient patient;

    public volatile String cachedToString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    public GetPatientWrapper(String typename, GetOutreachPreferencesQuery.Patient patient) {
      // Utils.checkNotNull rejects null with the given message. As a result, equals and hashCode
      // can dereference typename and patient without null checks.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(patient, "patient == null");
      this.patient = patient;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this
          .cachedToString = "GetPatientWrapper{__typename=" + this.typename + ", patient=" + this.patient + "}";
      } else {
        return this.cachedToString;
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof GetPatientWrapper) {
        GetPatientWrapper that = (GetPatientWrapper)o;
        // Direct calls to equals are used because the constructor guarantees that both fields are
        // non-null on every instance.
        return (this.typename.equals(that.typename) && this.patient
          .equals(that.patient));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Int multiplication wraps silently on overflow, so the mixed hash may be negative; only
        // consistency with equals matters here.
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.patient.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
      public final GetOutreachPreferencesQuery.Patient.PatientMapper patientFieldMapper = new GetOutreachPreferencesQuery.Patient.PatientMapper();

      @Override
      public GetOutreachPreferencesQuery.GetPatientWrapper map(ResponseReader reader) {
        // Java evaluates arguments from left to right, so __typename (fields[0]) is read before
        // the nested patient object (fields[1]).
        return new GetOutreachPreferencesQuery.GetPatientWrapper(reader
            .readString(GetOutreachPreferencesQuery.GetPatientWrapper.fields[0]), reader.readObject(GetOutreachPreferencesQuery.GetPatientWrapper.fields[1], new PatientReader(this)));
      }
    }
  }

  public static final class Patient {
    /**
     * Assigned once in the static block below; readPatient reads it by index, so the order of
     * entries there fixes each value's position.
     */
    public static final ResponseField[] fields;

    public final String typename;

    /**
     * A boxed Boolean is used so that a null or missing response value stays null, which is
     * distinct from false in equals, hashCode and toString.
     */
    public final Boolean coachingPushEnabled;

    public final Boolean coachingSmsEnabled;

    public final Boolean coachingEmailEnabled;

    public final Boolean cleaningPushEnabled;

    public final Boolean cleaningSmsEnabled;

    public final Boolean cleaningEmailEnabled;

    public final Boolean achievementsPushEnabled;

    public final Boolean announcementsPushEnabled;

    public final Boolean streaksPushEnabled;

    public final Boolean equipmentReplacementPushEnabled;

    public final Boolean equipmentResupplyPushEnabled;

    /**
     * Filled from a custom scalar field; readPatient casts the reader's converted value to String.
     */
    public final String phoneNumber;

    public final String pushToken;

    public volatile String cachedToString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    static {
      // Index 0 is the required __typename, indices 1 to 11 are optional Booleans in constructor
      // order, 12 is the optional phone custom type and 13 is the optional push token. Adding a
      // field means adding it here, in the constructor and in readPatient at the same index.
      fields = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("coachingPushEnabled", "coachingPushEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("coachingSmsEnabled", "coachingSmsEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("coachingEmailEnabled", "coachingEmailEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("cleaningPushEnabled", "cleaningPushEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("cleaningSmsEnabled", "cleaningSmsEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("cleaningEmailEnabled", "cleaningEmailEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("achievementsPushEnabled", "achievementsPushEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("announcementsPushEnabled", "announcementsPushEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("streaksPushEnabled", "streaksPushEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("equipmentReplacementPushEnabled", "equipmentReplacementPushEnabled", null, true, Collections.emptyList()), ResponseField.forBoolean("equipmentResupplyPushEnabled", "equipmentResupplyPushEnabled", null, true, Collections.emptyList()), ResponseField.forCustomType("phoneNumber", "phoneNumber", null, true, CustomType.AWSPHONE, Collections.emptyList()), ResponseField.forString("pushToken", "pushToken", null, true, Collections.emptyList()) };
    }

    public Patient(String typename, Boolean coachingPushEnabled, Boolean coachingSmsEnabled, Boolean coachingEmailEnabled, Boolean cleaningPushEnabled, Boolean cleaningSmsEnabled, Boolean cleaningEmailEnabled, Boolean achievementsPushEnabled, Boolean announcementsPushEnabled, Boolean streaksPushEnabled, Boolean equipmentReplacementPushEnabled, Boolean equipmentResupplyPushEnabled, String phoneNumber, String pushToken) {
      // Only typename is checked, so each of the other thirteen fields may be null.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.coachingPushEnabled = coachingPushEnabled;
      this.coachingSmsEnabled = coachingSmsEnabled;
      this.coachingEmailEnabled = coachingEmailEnabled;
      this.cleaningPushEnabled = cleaningPushEnabled;
      this.cleaningSmsEnabled = cleaningSmsEnabled;
      this.cleaningEmailEnabled = cleaningEmailEnabled;
      this.achievementsPushEnabled = achievementsPushEnabled;
      this.announcementsPushEnabled = announcementsPushEnabled;
      this.streaksPushEnabled = streaksPushEnabled;
      this.equipmentReplacementPushEnabled = equipmentReplacementPushEnabled;
      this.equipmentResupplyPushEnabled = equipmentResupplyPushEnabled;
      this.phoneNumber = phoneNumber;
      this.pushToken = pushToken;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this
          .cachedToString = "Patient{__typename=" + this.typename + ", coachingPushEnabled=" + this.coachingPushEnabled + ", coachingSmsEnabled=" + this.coachingSmsEnabled + ", coachingEmailEnabled=" + this.coachingEmailEnabled + ", cleaningPushEnabled=" + this.cleaningPushEnabled + ", cleaningSmsEnabled=" + this.cleaningSmsEnabled + ", cleaningEmailEnabled=" + this.cleaningEmailEnabled + ", achievementsPushEnabled=" + this.achievementsPushEnabled + ", announcementsPushEnabled=" + this.announcementsPushEnabled + ", streaksPushEnabled=" + this.streaksPushEnabled + ", equipmentReplacementPushEnabled=" + this.equipmentReplacementPushEnabled + ", equipmentResupplyPushEnabled=" + this.equipmentResupplyPushEnabled + ", phoneNumber=" + this.phoneNumber + ", pushToken=" + this.pushToken + "}";
      } else {
        return this.cachedToString;
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Patient) {
        Patient that = (Patient)o;
        // typename is compared directly because the constructor guarantees it is not null; each of
        // the other thirteen fields uses the same null-safe pattern, so two nulls count as equal.
        return (this.typename.equals(that.typename) && ((this.coachingPushEnabled == null) ? (that.coachingPushEnabled == null) : this.coachingPushEnabled
          .equals(that.coachingPushEnabled)) && ((this.coachingSmsEnabled == null) ? (that.coachingSmsEnabled == null) : this.coachingSmsEnabled
          .equals(that.coachingSmsEnabled)) && ((this.coachingEmailEnabled == null) ? (that.coachingEmailEnabled == null) : this.coachingEmailEnabled
          .equals(that.coachingEmailEnabled)) && ((this.cleaningPushEnabled == null) ? (that.cleaningPushEnabled == null) : this.cleaningPushEnabled
          .equals(that.cleaningPushEnabled)) && ((this.cleaningSmsEnabled == null) ? (that.cleaningSmsEnabled == null) : this.cleaningSmsEnabled
          .equals(that.cleaningSmsEnabled)) && ((this.cleaningEmailEnabled == null) ? (that.cleaningEmailEnabled == null) : this.cleaningEmailEnabled
          .equals(that.cleaningEmailEnabled)) && ((this.achievementsPushEnabled == null) ? (that.achievementsPushEnabled == null) : this.achievementsPushEnabled
          .equals(that.achievementsPushEnabled)) && ((this.announcementsPushEnabled == null) ? (that.announcementsPushEnabled == null) : this.announcementsPushEnabled
          .equals(that.announcementsPushEnabled)) && ((this.streaksPushEnabled == null) ? (that.streaksPushEnabled == null) : this.streaksPushEnabled
          .equals(that.streaksPushEnabled)) && ((this.equipmentReplacementPushEnabled == null) ? (that.equipmentReplacementPushEnabled == null) : this.equipmentReplacementPushEnabled
          .equals(that.equipmentReplacementPushEnabled)) && ((this.equipmentResupplyPushEnabled == null) ? (that.equipmentResupplyPushEnabled == null) : this.equipmentResupplyPushEnabled
          .equals(that.equipmentResupplyPushEnabled)) && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber
          .equals(that.phoneNumber)) && ((this.pushToken == null) ? (that.pushToken == null) : this.pushToken
          .equals(that.pushToken)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the 14 fields in turn multiplies the running value by 1000003 and XORs in the
      // field's hash, with 0 for null. Because the multiply happens before each XOR, swapping the
      // values of two flags usually changes the result.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= ((this.coachingPushEnabled == null) ? 0 : this.coachingPushEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.coachingSmsEnabled == null) ? 0 : this.coachingSmsEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.coachingEmailEnabled == null) ? 0 : this.coachingEmailEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.cleaningPushEnabled == null) ? 0 : this.cleaningPushEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.cleaningSmsEnabled == null) ? 0 : this.cleaningSmsEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.cleaningEmailEnabled == null) ? 0 : this.cleaningEmailEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.achievementsPushEnabled == null) ? 0 : this.achievementsPushEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.announcementsPushEnabled == null) ? 0 : this.announcementsPushEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.streaksPushEnabled == null) ? 0 : this.streaksPushEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.equipmentReplacementPushEnabled == null) ? 0 : this.equipmentReplacementPushEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.equipmentResupplyPushEnabled == null) ? 0 : this.equipmentResupplyPushEnabled.hashCode());
        h *= 1000003;
        h ^= ((this.phoneNumber == null) ? 0 : this.phoneNumber.hashCode());
        h *= 1000003;
        h ^= ((this.pushToken == null) ? 0 : this.pushToken.hashCode());
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class PatientMapper implements ResponseFieldMapper<Patient> {
      public static GetOutreachPreferencesQuery.Patient readPatient(ResponseReader reader) {
        // Arguments are evaluated from left to right, so the reader consumes fields[0] through
        // fields[13] in order. fields[12] was built with forCustomType, so the cast to
        // CustomTypeField holds. The converted value must be a String, or the (String) cast throws
        // ClassCastException.
        return new GetOutreachPreferencesQuery.Patient(reader.readString(GetOutreachPreferencesQuery.Patient.fields[0]), reader
            .readBoolean(GetOutreachPreferencesQuery.Patient.fields[1]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[2]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[3]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[4]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[5]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[6]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[7]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[8]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[9]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[10]), reader.readBoolean(GetOutreachPreferencesQuery.Patient.fields[11]), (String)reader.readCustomType((ResponseField.CustomTypeField)GetOutreachPreferencesQuery.Patient.fields[12]), reader.readString(GetOutreachPreferencesQuery.Patient.fields[13]));
      }

      @Override
      public GetOutreachPreferencesQuery.Patient map(ResponseReader reader) {
        // Delegates to the static readPatient, so the same parsing can also be used without a
        // mapper instance.
        return readPatient(reader);
      }
    }
  }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetPatientWrapperReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        final Data.DataMapper mapper;

        GetPatientWrapperReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            // Builds the wrapper by running a new GetPatientWrapperMapper over the reader
            // positioned on the nested getPatientWrapper object.
            return new GetPatientWrapper.GetPatientWrapperMapper().map(reader);
        }
    }

    static final class PatientReader implements ResponseReader.ObjectReader<Patient> {
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        PatientReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Patient read(ResponseReader reader) {
            // Builds the patient by running a new PatientMapper over the reader positioned on the
            // nested patient object.
            return new Patient.PatientMapper().map(reader);
        }
    }

    /**
     * Used by Data's marshaller to wrap a non-null GetPatientWrapper before it is handed to
     * ResponseWriter.writeObject; the value is passed unchanged to the superclass constructor.
     */
    static final class GetPatientWrapperWriter extends FieldMarshaller {
        GetPatientWrapperWriter(Object value) {
            super(value);
        }
    }
}
