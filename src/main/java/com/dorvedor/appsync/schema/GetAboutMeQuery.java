/*
 * Runs a fixed GraphQL query with no variables that fetches the patient under getPatientWrapper,
 * and turns the response into immutable value objects. The Apollo runtime calls
 * responseFieldMapper. Its AboutMeDataMapper reads the top-level object through
 * PatientWrapperReader, which hands off to PatientWrapperMapper, which in turn reads the patient
 * through PatientReader2 into Patient.PatientMapper. Each level's static FIELDS array lists the
 * response fields in the order its mapper reads them, and the index used in each read call must
 * match that order. AboutMeData, PatientWrapper and Patient each cache their hash code and string
 * form after the first call, and AboutMeData's marshaller writes the top-level object back out.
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
import com.dorvedor.appsync.schema.type.Gender;
import java.util.Collections;

public final class GetAboutMeQuery implements Query {
    /**
     * Shared by all instances, and name() returns this same object, so the operation name is the
     * fixed text below and is not derived from the query document.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {

        @Override
        public String name() {
            return "GetAboutMe";
        }
    };

    @Override
    public final String operationId() {
        return "5d5c6bc06549d91bbfaa235ed945181693db720ce4f8a9e1338059b99bd4700c";
    }

    @Override
    public final ResponseFieldMapper<AboutMeData> responseFieldMapper() {
        // Each call makes a new mapper, which builds its own nested PatientWrapperMapper and,
        // through it, a PatientMapper; those instances are then reused for every object read while
        // that mapper is in use.
        return new AboutMeData.AboutMeDataMapper();
    }

    @Override
    public final String queryDocument() {
        // The selection set must stay in step with the FIELDS arrays. Each name requested here is
        // read back by the mapper at the same nesting level, so a field added here without a
        // matching FIELDS entry and read call never reaches the value objects.
        return "query GetAboutMe {\n  getPatientWrapper {\n    __typename\n    patient {\n      __typename\n      firstName\n      lastName\n      heightInCm\n      weightInKg\n      furiganaGivenName\n      furiganaFamilyName\n      dateOfBirth\n      gender\n      phoneNumber\n      email\n      timezoneId\n    }\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // Only an AboutMeData can be passed in; any other Operation.Data implementation fails the
        // cast with ClassCastException.
        return (AboutMeData) data;
    }

    @Override
    public final Operation.Variables variables() {
        // The query takes no arguments, so the shared empty variables object is returned.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    public static final class AboutMeData implements Operation.Data {
        /**
         * Marked optional by the true argument, so the mapper may yield a null patientWrapper,
         * which the rest of AboutMeData handles through null checks.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())
        };

        /**
         * Null when the response has no getPatientWrapper object; equals, hashCode, toString and
         * the marshaller each handle that case.
         */
        public final PatientWrapper patientWrapper;

        /**
         * Lazily filled caches for toString and hashCode, volatile so a value written by one
         * thread is seen by others. hashCodeComputed is kept beside cachedHashCode because a real
         * hash can be 0, so 0 cannot mean "not yet computed".
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * No null check here, because the field is optional in FIELDS.
         */
        public AboutMeData(PatientWrapper patientWrapper) {
            this.patientWrapper = patientWrapper;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    final ResponseField field = FIELDS[0];
                    final PatientWrapper patientWrapper1 = patientWrapper;
                    final PatientWrapperMarshaller marshaller;
                    // A null wrapper becomes a null marshaller, so the writer records
                    // getPatientWrapper as null instead of being handed a marshaller around a
                    // missing object.
                    if (patientWrapper1 != null) {
                        marshaller = new PatientWrapperMarshaller(patientWrapper1);
                    } else {
                        marshaller = null;
                    }
                    writer.writeObject(field, marshaller);
                }
            };
        }

        @Override
        public final boolean equals(Object obj) {
            // Identity short-circuit. After it, anything that is not an AboutMeData is unequal,
            // null included, since instanceof is false for null.
            if (obj == this) {
                return true;
            }
            if (obj instanceof AboutMeData) {
                final AboutMeData that = (AboutMeData) obj;
                // Null-safe because patientWrapper is optional; two instances that both hold null
                // are equal.
                return patientWrapper == null ? that.patientWrapper == null : this.patientWrapper.equals(that.patientWrapper);
            }
            return false;
        }

        @SuppressWarnings("FieldCanBeLocal")
        @Override
        public final int hashCode() {
            // Computed once and reused. If two threads race, both derive the same value from the
            // final field. Setting hashCodeComputed after cachedHashCode means a thread that sees
            // the flag true also sees the stored hash, since both are volatile.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Starting from 1 * 1000003 = 1000003, a null wrapper contributes 0, so the hash
                // is 1000003; otherwise the wrapper's own hash is XORed in.
                h ^= (patientWrapper == null) ? 0 : patientWrapper.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public final String toString() {
            // Built on the first call and kept. Concurrent first calls may each build the string,
            // but the text is identical.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "getPatientWrapper=" + patientWrapper
                        + "}";
            }
            return cachedToString;
        }

        public static final class AboutMeDataMapper implements ResponseFieldMapper<AboutMeData> {
            /**
             * Created once per AboutMeDataMapper and reached by PatientWrapperReader through this
             * field, so nested reads reuse a single instance.
             */
            public final PatientWrapper.PatientWrapperMapper patientWrapperMapper = new PatientWrapper.PatientWrapperMapper();

            @Override
            public final AboutMeData map(ResponseReader responseReader) {
                // readObject hands the nested object to PatientWrapperReader, which delegates back
                // to patientWrapperMapper above.
                final PatientWrapper patientWrapper = responseReader.readObject(FIELDS[0], new PatientWrapperReader(this));
                return new AboutMeData(patientWrapper);
            }
        }
    }

    public static final class PatientWrapper {
        /**
         * Both entries are required (false). Their order matters, because PatientWrapperMapper
         * reads FIELDS[0] as the type name and FIELDS[1] as the patient.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("patient", "patient", null, false, Collections.emptyList())
        };

        public final String typename;
        public final Patient patient;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Rejects a null type name or patient with the checkNotNull message. Every instance
         * therefore holds both, and equals and hashCode dereference them without checks.
         */
        public PatientWrapper(String typename, Patient patient) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(patient, "patient == null");
            this.patient = patient;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PatientWrapper) {
                final PatientWrapper that = (PatientWrapper) obj;
                return this.typename.equals(that.typename) && this.patient.equals(that.patient);
            }
            return false;
        }

        @SuppressWarnings("FieldCanBeLocal")
        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow
                // wrapping, giving ((1000003 ^ typename.hashCode()) * 1000003) ^
                // patient.hashCode(). The fold order changes the value, so it must follow the same
                // field order every time.
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= patient.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public final String toString() {
            if (cachedToString == null) {
                cachedToString = "GetPatientWrapper{"
                        + "__typename=" + typename + ", "
                        + "patient=" + patient
                        + "}";
            }
            return cachedToString;
        }

        public static final class PatientWrapperMapper implements ResponseFieldMapper<PatientWrapper> {
            public final Patient.PatientMapper patientMapper = new Patient.PatientMapper();

            @Override
            public final PatientWrapper map(ResponseReader responseReader) {
                final String typename = responseReader.readString(FIELDS[0]);
                // PatientReader2 receives this mapper so it can reach patientMapper. The type name
                // is read first, following the order of FIELDS.
                final Patient patient = responseReader.readObject(FIELDS[1], new PatientReader2(this));
                return new PatientWrapper(typename, patient);
            }
        }
    }

    public static final class Patient {
        /**
         * readPatient depends on these index positions. Entries 7, 9 and 10 are built with
         * forCustomType and are cast to ResponseField.CustomTypeField there, so reordering this
         * array without updating the reads causes a ClassCastException or reads the wrong field.
         * The false entries are exactly the fields the constructor checks for null.
         */
        public static final ResponseField[] FIELDS = {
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

        public final String typename;
        public final String firstName;
        public final String lastName;
        public final Double heightInCm;
        public final Double weightInKg;
        public final String furiganaGivenName;
        public final String furiganaFamilyName;
        /**
         * Custom-scalar values are held as Strings: AWSDATE here, and AWSPHONE and AWSEMAIL below.
         * readPatient casts the readCustomType result to String rather than converting it.
         */
        public final String dateOfBirth;
        /**
         * The only field converted from its raw string: readPatient turns the response text into a
         * Gender value.
         */
        public final Gender gender;
        public final String phoneNumber;
        public final String email;
        public final String timezoneId;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Required fields are checked before assignment, each throwing with a "name == null" style
         * message. Optional fields (height, weight, furigana names, phone number, time zone) are
         * stored as given, null included.
         */
        public Patient(String typename, String firstName, String lastName, Double heightInCm, Double weightInKg, String furiganaGivenName, String furiganaFamilyName, String dateOfBirth, Gender gender, String phoneNumber, String email, String timezoneId) {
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
                final Patient that = (Patient) obj;
                // Required fields are compared directly since the constructor forbids null. Each
                // optional field uses a null-safe comparison, where null equals only null. Height
                // and weight go through Double.equals, so 0.0 and -0.0 differ and NaN equals NaN.
                return this.typename.equals(that.typename) &&
                        this.firstName.equals(that.firstName) &&
                        this.lastName.equals(that.lastName) &&
                        (this.heightInCm == null ? that.heightInCm == null : this.heightInCm.equals(that.heightInCm)) &&
                        (this.weightInKg == null ? that.weightInKg == null : this.weightInKg.equals(that.weightInKg)) &&
                        (this.furiganaGivenName == null ? that.furiganaGivenName == null : this.furiganaGivenName.equals(that.furiganaGivenName)) &&
                        (this.furiganaFamilyName == null ? that.furiganaFamilyName == null : this.furiganaFamilyName.equals(that.furiganaFamilyName)) &&
                        this.dateOfBirth.equals(that.dateOfBirth) &&
                        this.gender.equals(that.gender) &&
                        (this.phoneNumber == null ? that.phoneNumber == null : this.phoneNumber.equals(that.phoneNumber)) &&
                        this.email.equals(that.email) &&
                        (this.timezoneId == null ? that.timezoneId == null : this.timezoneId.equals(that.timezoneId));
            }
            return false;
        }

        @SuppressWarnings("FieldCanBeLocal")
        @Override
        public final int hashCode() {
            // Same fold as PatientWrapper over all twelve fields in declaration order. Each null
            // optional field contributes 0 to its XOR step, so it still advances the multiplier
            // chain.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= firstName.hashCode();
                h *= 1000003;
                h ^= lastName.hashCode();
                h *= 1000003;
                h ^= (heightInCm == null) ? 0 : heightInCm.hashCode();
                h *= 1000003;
                h ^= (weightInKg == null) ? 0 : weightInKg.hashCode();
                h *= 1000003;
                h ^= (furiganaGivenName == null) ? 0 : furiganaGivenName.hashCode();
                h *= 1000003;
                h ^= (furiganaFamilyName == null) ? 0 : furiganaFamilyName.hashCode();
                h *= 1000003;
                h ^= dateOfBirth.hashCode();
                h *= 1000003;
                h ^= gender.hashCode();
                h *= 1000003;
                h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
                h *= 1000003;
                h ^= email.hashCode();
                h *= 1000003;
                h ^= (timezoneId == null) ? 0 : timezoneId.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public final String toString() {
            if (cachedToString == null) {
                // Every field is included, and a null optional field prints as "null" through
                // string concatenation. The text is cached like the hash.
                cachedToString = "Patient{"
                        + "__typename=" + typename + ", "
                        + "firstName=" + firstName + ", "
                        + "lastName=" + lastName + ", "
                        + "heightInCm=" + heightInCm + ", "
                        + "weightInKg=" + weightInKg + ", "
                        + "furiganaGivenName=" + furiganaGivenName + ", "
                        + "furiganaFamilyName=" + furiganaFamilyName + ", "
                        + "dateOfBirth=" + dateOfBirth + ", "
                        + "gender=" + gender + ", "
                        + "phoneNumber=" + phoneNumber + ", "
                        + "email=" + email + ", "
                        + "timezoneId=" + timezoneId
                        + "}";
            }
            return cachedToString;
        }

        public static final class PatientMapper implements ResponseFieldMapper<Patient> {
            /**
             * Reads each field by its index in FIELDS order, then builds the Patient. The
             * constructor rejects any required field that came back null.
             */
            public static Patient readPatient(ResponseReader responseReader) {
                final String typename = responseReader.readString(FIELDS[0]);
                final String firstName = responseReader.readString(FIELDS[1]);
                final String lastName = responseReader.readString(FIELDS[2]);
                final Double heightInCm = responseReader.readDouble(FIELDS[3]);
                final Double weightInKg = responseReader.readDouble(FIELDS[4]);
                final String furiganaGivenName = responseReader.readString(FIELDS[5]);
                final String furiganaFamilyName = responseReader.readString(FIELDS[6]);
                final String dateOfBirth = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[7]);
                final String genderStr = responseReader.readString(FIELDS[8]);
                // A missing gender string leaves gender null, which the Patient constructor then
                // rejects with "gender == null"; otherwise Gender.safeValueOf chooses the value.
                final Gender gender = genderStr != null ? Gender.safeValueOf(genderStr) : null;
                final String phoneNumber = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[9]);
                final String email = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[10]);
                final String timezoneId = responseReader.readString(FIELDS[11]);
                return new Patient(typename, firstName, lastName, heightInCm, weightInKg, furiganaGivenName, furiganaFamilyName, dateOfBirth, gender, phoneNumber, email, timezoneId);
            }

            @Override
            public final Patient map(ResponseReader responseReader) {
                // map only forwards to the static readPatient, so the same parsing can also run
                // without a mapper instance.
                return readPatient(responseReader);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class PatientWrapperReader implements ResponseReader.ObjectReader<PatientWrapper> {
        /**
         * Held so read can reach the mapper's single patientWrapperMapper instead of creating a
         * new mapper for each object.
         */
        final AboutMeData.AboutMeDataMapper mapper;

        PatientWrapperReader(AboutMeData.AboutMeDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public PatientWrapper read(ResponseReader reader) {
            return mapper.patientWrapperMapper.map(reader);
        }
    }

    /**
     * Plays the same role one level down: ResponseReader calls read for the patient object, and
     * read forwards to the PatientWrapperMapper's patientMapper.
     */
    static final class PatientReader2 implements ResponseReader.ObjectReader<Patient> {
        final PatientWrapper.PatientWrapperMapper mapper;

        PatientReader2(PatientWrapper.PatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Patient read(ResponseReader reader) {
            return mapper.patientMapper.map(reader);
        }
    }

    /**
     * Adds nothing beyond FieldMarshaller except a constructor. AboutMeData's marshaller creates
     * it around the non-null PatientWrapper.
     */
    static final class PatientWrapperMarshaller extends FieldMarshaller {
        PatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
