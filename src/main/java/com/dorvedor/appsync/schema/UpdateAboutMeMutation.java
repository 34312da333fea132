/*
 * Describes the UpdateAboutMe GraphQL mutation for the AppSync Apollo client: an
 * UpdatePatientInput is sent as $input, and an optional updatePatient object with twelve selected
 * fields is read back. Variables carries the input to the framework under the key "input". On the
 * response side, DataMapper reads updatePatient with a PatientObjectReader, which delegates
 * through the mapper's PatientMapper to readPatient. readPatient takes each value from
 * Patient.RESPONSE_FIELDS by index and builds a Patient with final fields, whose constructor
 * rejects missing required values. Data.marshaller() writes the Patient back through a
 * PatientMarshaller, or writes null, and both Data and Patient cache their hash codes and string
 * forms lazily.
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
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.Gender;
import com.dorvedor.appsync.schema.type.UpdatePatientInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class UpdateAboutMeMutation implements Mutation {
    /**
     * Matches the operation name in queryDocument(); the selected field is updatePatient, which is
     * the name Data.RESPONSE_FIELDS uses.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateAboutMe";
        }
    };
    public final Variables variables;

    /**
     * Rejects null up front, because Variables does not check it and would only fail when
     * marshalling.
     */
    public UpdateAboutMeMutation(UpdatePatientInput input) {
        Utils.checkNotNull(input, "input == null");
        variables = new Variables(input);
    }

    @Override
    public final String operationId() {
        // A fixed string; nothing here derives it from queryDocument(), so changing the query text
        // leaves it as it is.
        return "7a40e1bc805182355cd2f1a66256cd140bb718186f1853740831d6cd50d51c4c";
    }

    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public final String queryDocument() {
        // The field order in this selection is the same order as Patient.RESPONSE_FIELDS, and
        // $input must match the "input" key in Variables and the variableName in
        // Data.RESPONSE_FIELDS.
        return "mutation UpdateAboutMe($input: UpdatePatientInput!) {\n  updatePatient(input: $input) {\n    __typename\n    firstName\n    lastName\n    heightInCm\n    weightInKg\n    furiganaGivenName\n    furiganaFamilyName\n    dateOfBirth\n    gender\n    phoneNumber\n    email\n    timezoneId\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast throws ClassCastException for Data produced by a different operation.
        return (Data) data;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final Operation.Variables variables() {
        return variables;
    }

    public static final class Data implements Operation.Data {
        public static final ResponseField[] RESPONSE_FIELDS;
        /**
         * Null when the response carries no updatePatient object, since the field is declared
         * optional in RESPONSE_FIELDS.
         */
        public final Patient patient;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // The "input" argument is bound to the $input variable
            HashMap arguments = new HashMap<>(1);
            arguments.put("input", ToStringHelper.buildMap(2, "kind", "Variable", "variableName", "input"));
            // The true argument marks updatePatient as optional, which is why Data accepts a null
            // Patient while each Patient's own required fields are still enforced.
            RESPONSE_FIELDS = new ResponseField[]{
                    ResponseField.forObject("updatePatient", "updatePatient", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
            };
        }

        public Data(Patient patient) {
            this.patient = patient;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField field = RESPONSE_FIELDS[0];
                    Patient patient1 = patient;
                    // A null Patient is written as null rather than wrapped, so a Data with no
                    // Patient can still be marshalled.
                    writer.writeObject(field, patient1 != null ? new PatientMarshaller(patient1) : null);
                }
            };
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data other = (Data) obj;
                Patient p1 = this.patient;
                Patient p2 = other.patient;
                // Null-aware comparison: two Data objects that both lack a Patient are equal.
                return p1 == null ? p2 == null : p1.equals(p2);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                Patient patient = this.patient;
                // Worked number: with no Patient the result is 0 ^ 1000003 = 1000003. The cache is
                // stored before the volatile flag, so a thread that sees the flag also sees the
                // value.
                hashCodeCache = (patient == null ? 0 : patient.hashCode()) ^ 1000003;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (toStringCache == null) {
                // Relies on Patient.toString(), and prints "null" when there is no Patient; the
                // string is cached because the field is final.
                toStringCache = "Data{updatePatient=" + patient + "}";
            }
            return toStringCache;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Stateless, because map() only calls the static readPatient, so one instance per
             * DataMapper serves every read made through PatientObjectReader.
             */
            public final Patient.PatientMapper patientFieldMapper = new Patient.PatientMapper();

            @Override
            public final Data map(ResponseReader reader) {
                // readObject returns the Patient built by PatientObjectReader; the cast assumes
                // that reader is the one supplying the value.
                Patient patient = (Patient) reader.readObject(RESPONSE_FIELDS[0], new PatientObjectReader(this));
                return new Data(patient);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Transient, so Java serialization skips it; the input field keeps the value.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();
        public final UpdatePatientInput input;

        public Variables(UpdatePatientInput input) {
            this.input = input;
            valueMap.put("input", input);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    UpdatePatientInput input = Variables.this.input;
                    // Throws NullPointerException if input is null, which is reachable only by
                    // constructing Variables directly with null.
                    input.getClass();
                    writer.writeObject("input", input.marshaller());
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Exposes a read-only view of the map filled in the constructor.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Holds one updatePatient result; the constructor enforces non-null for the six required
     * values, so equals and hashCode can call methods on those fields without null checks.
     */
    public static final class Patient {
        /**
         * readPatient reads these entries by index, so reordering them breaks it. It casts entries
         * 7, 9 and 10 to ResponseField.CustomTypeField, so those must stay custom-type entries. In every entry the
         * boolean is false exactly for the values that the constructor requires to be non-null.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("firstName", "firstName", null, false, Collections.emptyList()),
                ResponseField.forString("lastName", "lastName", null, false, Collections.emptyList()),
                ResponseField.forDouble("heightInCm", "heightInCm", null, true, Collections.emptyList()),
                ResponseField.forDouble("weightInKg", "weightInKg", null, true, Collections.emptyList()),
                ResponseField.forString("furiganaGivenName", "furiganaGivenName", null, true, Collections.emptyList()),
                ResponseField.forString("furiganaFamilyName", "furiganaFamilyName", null, true, Collections.emptyList()),
                ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, false, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forString("gender", "gender", null, false, Collections.emptyList()),
                ResponseField.forCustomType("phoneNumber", "phoneNumber", null, true, CustomType.AWSPHONE, Collections.emptyList()),
                ResponseField.forCustomType("email", "email", null, false, CustomType.AWSEMAIL, Collections.emptyList()),
                ResponseField.forString("timezoneId", "timezoneId", null, true, Collections.emptyList())
        };
        /**
         * Holds the __typename value, which the query selects first and the constructor requires.
         */
        public final String typename;
        public final String firstName;
        public final String lastName;
        /**
         * Boxed so that a missing height stays null instead of becoming 0.0; weightInKg works the
         * same way.
         */
        public final Double heightInCm;
        public final Double weightInKg;
        public final String furiganaGivenName;
        public final String furiganaFamilyName;
        /**
         * Read as a String through the AWSDATE custom type and required by the constructor.
         */
        public final String dateOfBirth;
        /**
         * Converted from the response string in readPatient; the constructor rejects a null.
         */
        public final Gender gender;
        /**
         * Read through the AWSPHONE custom type; it may be null, unlike email, which is read
         * through AWSEMAIL and is required.
         */
        public final String phoneNumber;
        public final String email;
        public final String timezoneId;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        /**
         * Parameters follow the order of RESPONSE_FIELDS; a null for typename, firstName,
         * lastName, dateOfBirth, gender or email is rejected through Utils.checkNotNull before the
         * object is complete.
         */
        public Patient(String typename, String firstName, String lastName, Double heightInCm, Double weightInKg,
                      String furiganaGivenName, String furiganaFamilyName, String dateOfBirth, Gender gender,
                      String phoneNumber, String email, String timezoneId) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(firstName, "firstName == null");
            this.firstName = firstName;
            Utils.checkNotNull(lastName, "lastName == null");
            this.lastName = lastName;
            this.heightInCm = heightInCm;
            this.weightInKg = weightInKg;
            this.furiganaGivenName = furiganaGivenName;
            this.furiganaFamilyName = furiganaFamilyName;
            Utils.checkNotNull(dateOfBirth, "dateOfBirth == null");
            this.dateOfBirth = dateOfBirth;
            Utils.checkNotNull(gender, "gender == null");
            this.gender = gender;
            this.phoneNumber = phoneNumber;
            Utils.checkNotNull(email, "email == null");
            this.email = email;
            this.timezoneId = timezoneId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Patient) {
                Patient other = (Patient) obj;
                // Required fields are compared directly, and optional ones with null-aware checks,
                // so two Patients that both lack a phoneNumber still compare equal.
                return this.typename.equals(other.typename) &&
                        this.firstName.equals(other.firstName) &&
                        this.lastName.equals(other.lastName) &&
                        (this.heightInCm == null ? other.heightInCm == null : this.heightInCm.equals(other.heightInCm)) &&
                        (this.weightInKg == null ? other.weightInKg == null : this.weightInKg.equals(other.weightInKg)) &&
                        (this.furiganaGivenName == null ? other.furiganaGivenName == null : this.furiganaGivenName.equals(other.furiganaGivenName)) &&
                        (this.furiganaFamilyName == null ? other.furiganaFamilyName == null : this.furiganaFamilyName.equals(other.furiganaFamilyName)) &&
                        this.dateOfBirth.equals(other.dateOfBirth) &&
                        this.gender.equals(other.gender) &&
                        (this.phoneNumber == null ? other.phoneNumber == null : this.phoneNumber.equals(other.phoneNumber)) &&
                        this.email.equals(other.email) &&
                        (this.timezoneId == null ? other.timezoneId == null : this.timezoneId.equals(other.timezoneId));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // Each step multiplies the running value by 1000003 and then XORs in the next
                // field's hash (multiplication binds tighter than XOR); overflow wraps silently in
                // int arithmetic, and null optional fields contribute 0. The order matches
                // equals(), so equal Patients hash alike.
                int h = 1000003 ^ typename.hashCode();
                h = h * 1000003 ^ firstName.hashCode();
                h = h * 1000003 ^ lastName.hashCode();
                h = h * 1000003 ^ (heightInCm == null ? 0 : heightInCm.hashCode());
                h = h * 1000003 ^ (weightInKg == null ? 0 : weightInKg.hashCode());
                h = h * 1000003 ^ (furiganaGivenName == null ? 0 : furiganaGivenName.hashCode());
                h = h * 1000003 ^ (furiganaFamilyName == null ? 0 : furiganaFamilyName.hashCode());
                h = h * 1000003 ^ dateOfBirth.hashCode();
                h = h * 1000003 ^ gender.hashCode();
                h = h * 1000003 ^ (phoneNumber == null ? 0 : phoneNumber.hashCode());
                h = h * 1000003 ^ email.hashCode();
                h = h * 1000003 ^ (timezoneId == null ? 0 : timezoneId.hashCode());
                hashCodeCache = h;
                // Set after hashCodeCache is stored, so a thread that sees the volatile flag as
                // true reads the finished value.
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (toStringCache == null) {
                // Labelled "UpdatePatient", after the response field rather than the class name;
                // it is cached because every value field is final.
                toStringCache = "UpdatePatient{__typename=" + typename +
                        ", firstName=" + firstName +
                        ", lastName=" + lastName +
                        ", heightInCm=" + heightInCm +
                        ", weightInKg=" + weightInKg +
                        ", furiganaGivenName=" + furiganaGivenName +
                        ", furiganaFamilyName=" + furiganaFamilyName +
                        ", dateOfBirth=" + dateOfBirth +
                        ", gender=" + gender +
                        ", phoneNumber=" + phoneNumber +
                        ", email=" + email +
                        ", timezoneId=" + timezoneId + "}";
            }
            return toStringCache;
        }

        public static final class PatientMapper implements ResponseFieldMapper<Patient> {
            public PatientMapper() {
            }

            /**
             * Reads each value in RESPONSE_FIELDS order and passes it to the constructor, so a
             * missing required value ends in the constructor's null check rather than a partial
             * Patient.
             */
            public static Patient readPatient(ResponseReader reader) {
                ResponseField[] fields = RESPONSE_FIELDS;
                String typename = reader.readString(fields[0]);
                String firstName = reader.readString(fields[1]);
                String lastName = reader.readString(fields[2]);
                Double heightInCm = reader.readDouble(fields[3]);
                Double weightInKg = reader.readDouble(fields[4]);
                String furiganaGivenName = reader.readString(fields[5]);
                String furiganaFamilyName = reader.readString(fields[6]);
                // The casts on entries 7, 9 and 10 throw ClassCastException if those
                // RESPONSE_FIELDS entries stop being ResponseField.CustomTypeField.
                String dateOfBirth = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[7]);
                String genderStr = reader.readString(fields[8]);
                // An absent gender stays null and the constructor then rejects it; a present
                // string is converted by Gender.safeValueOf.
                Gender gender = genderStr != null ? Gender.safeValueOf(genderStr) : null;
                // readCustomType returns an Object, and the String cast holds only if the
                // custom-type value arrives as a String; the same applies to dateOfBirth and
                // email.
                String phoneNumber = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[9]);
                String email = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[10]);
                String timezoneId = reader.readString(fields[11]);
                return new Patient(typename, firstName, lastName, heightInCm, weightInKg,
                        furiganaGivenName, furiganaFamilyName, dateOfBirth, gender,
                        phoneNumber, email, timezoneId);
            }

            @Override
            public final Patient map(ResponseReader reader) {
                // Delegates to the static reader, so mapping through an instance and calling
                // readPatient directly give the same result.
                return readPatient(reader);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class PatientObjectReader implements ResponseReader.ObjectReader<Patient> {
        /**
         * Holds the DataMapper so that read() reuses its single PatientMapper instead of creating
         * one per object.
         */
        final Data.DataMapper mapper;

        PatientObjectReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Patient read(ResponseReader reader) {
            // Ends in PatientMapper.readPatient, which reads the fields of the nested
            // updatePatient object.
            return mapper.patientFieldMapper.map(reader);
        }
    }

    /**
     * Data.marshaller() creates one for each non-null Patient and passes it to writeObject; this
     * class itself only forwards the value to FieldMarshaller's constructor.
     */
    static final class PatientMarshaller extends FieldMarshaller {
        PatientMarshaller(Object value) {
            super(value);
        }
    }
}
