/*
 * Runs a fixed GraphQL query with no variables that fetches the patient's list of achievements
 * under getPatientWrapper, and maps the response into immutable value objects.
 * AchievementsDataMapper reads the optional top-level object through AchievementsWrapperReader
 * into PatientAchievementsMapper. That mapper reads the list with readList and an
 * AchievementListReader, which maps each list item as an object with AchievementMapper. Each
 * class's FIELDS array gives its fields in the order its mapper reads them by index. The value
 * classes cache their hash code and string form after first use, and the data's marshaller writes
 * the top-level object back through AchievementsWrapperMarshaller.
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
import java.util.List;

public final class GetAchievementsQuery implements Query {
    /**
     * Returned unchanged by name(); the text is fixed rather than taken from the query document.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetAchievements";
        }
    };

    @Override
    public final String operationId() {
        return "74f05a02412582f2c8bf0070fe3dea49efc791525ac3049c2fc05b2aa013140a";
    }

    @Override
    public final ResponseFieldMapper<AchievementsData> responseFieldMapper() {
        // Each call makes a fresh mapper that carries its own PatientAchievementsMapper and, below
        // that, one AchievementMapper reused for every list item.
        return new AchievementsData.AchievementsDataMapper();
    }

    @Override
    public final String queryDocument() {
        // The fields requested here must match the FIELDS arrays and read calls at each level. The
        // achievements selection is read once per list element.
        return "query GetAchievements {\n  getPatientWrapper {\n    __typename\n    achievements {\n      __typename\n      id\n      name\n      description\n      imageUrl\n      earnedDate\n    }\n  }\n}";
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // Only an AchievementsData passes this cast; any other Operation.Data fails with
        // ClassCastException.
        return (AchievementsData) data;
    }

    @Override
    public final Operation.Variables variables() {
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    public static final class AchievementsData implements Operation.Data {
        /**
         * Optional, so patientWrapper may be null, and AchievementsData handles that with null
         * checks throughout.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())
        };

        public final PatientAchievements patientWrapper;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Accepts null without a check, matching the optional top-level field.
         */
        public AchievementsData(PatientAchievements patientWrapper) {
            this.patientWrapper = patientWrapper;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    final ResponseField field = FIELDS[0];
                    final PatientAchievements patientWrapper1 = patientWrapper;
                    final AchievementsWrapperMarshaller marshaller;
                    // A null wrapper is passed on as a null marshaller, so the writer stores null
                    // for getPatientWrapper.
                    if (patientWrapper1 != null) {
                        marshaller = new AchievementsWrapperMarshaller(patientWrapper1);
                    } else {
                        marshaller = null;
                    }
                    writer.writeObject(field, marshaller);
                }
            };
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof AchievementsData) {
                final AchievementsData that = (AchievementsData) obj;
                // Null-safe: two instances that both lack the wrapper compare equal.
                return patientWrapper == null ? that.patientWrapper == null : this.patientWrapper.equals(that.patientWrapper);
            }
            return false;
        }

        @SuppressWarnings("FieldCanBeLocal")
        @Override
        public final int hashCode() {
            // Same caching scheme as the other value classes. With a null wrapper the result is (1
            // * 1000003) ^ 0 = 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (patientWrapper == null) ? 0 : patientWrapper.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public final String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "getPatientWrapper=" + patientWrapper
                        + "}";
            }
            return cachedToString;
        }

        public static final class AchievementsDataMapper implements ResponseFieldMapper<AchievementsData> {
            /**
             * One instance per data mapper; AchievementsWrapperReader reaches it through this
             * field instead of creating its own.
             */
            public final PatientAchievements.PatientAchievementsMapper patientWrapperMapper = new PatientAchievements.PatientAchievementsMapper();

            @Override
            public final AchievementsData map(ResponseReader responseReader) {
                // readObject passes the nested object to AchievementsWrapperReader, which calls
                // back into patientWrapperMapper.
                final PatientAchievements patientWrapper = responseReader.readObject(FIELDS[0], new AchievementsWrapperReader(this));
                return new AchievementsData(patientWrapper);
            }
        }
    }

    public static final class PatientAchievements {
        /**
         * Entry 1 is a list field. Both entries are required, and PatientAchievementsMapper reads
         * them as index 0 and index 1 in this order.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("achievements", "achievements", null, false, Collections.emptyList())
        };

        public final String typename;
        public final List<Achievement> achievements;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Only null is rejected; an empty list is accepted and stored as is.
         */
        public PatientAchievements(String typename, List<Achievement> achievements) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(achievements, "achievements == null");
            this.achievements = achievements;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PatientAchievements) {
                final PatientAchievements that = (PatientAchievements) obj;
                // List.equals compares element by element in order using Achievement.equals, so
                // the same achievements in a different order are unequal.
                return this.typename.equals(that.typename) && this.achievements.equals(that.achievements);
            }
            return false;
        }

        @SuppressWarnings("FieldCanBeLocal")
        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // List.hashCode combines each Achievement's hash in sequence, so the order of the
                // list changes the result.
                h ^= achievements.hashCode();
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
                        + "achievements=" + achievements
                        + "}";
            }
            return cachedToString;
        }

        public static final class PatientAchievementsMapper implements ResponseFieldMapper<PatientAchievements> {
            public final Achievement.AchievementMapper achievementMapper = new Achievement.AchievementMapper();

            @Override
            public final PatientAchievements map(ResponseReader responseReader) {
                final String typename = responseReader.readString(FIELDS[0]);
                // readList calls the AchievementListReader once per element and collects the
                // results into the list passed to the constructor.
                final List<Achievement> achievements = responseReader.readList(FIELDS[1], new AchievementListReader(this));
                return new PatientAchievements(typename, achievements);
            }
        }
    }

    public static final class Achievement {
        /**
         * Only the first three entries are required; description, imageUrl and earnedDate may be
         * null. Entry 5 is built with forCustomType, which is what lets readAchievement cast it to
         * ResponseField.CustomTypeField.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("id", "id", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()),
                ResponseField.forCustomType("earnedDate", "earnedDate", null, true, CustomType.AWSDATE, Collections.emptyList())
        };

        public final String typename;
        public final String id;
        public final String name;
        public final String description;
        public final String imageUrl;
        public final String earnedDate;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Throws on a null type name, id or name. The three optional fields are stored as given,
         * null included.
         */
        public Achievement(String typename, String id, String name, String description, String imageUrl, String earnedDate) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
            this.description = description;
            this.imageUrl = imageUrl;
            this.earnedDate = earnedDate;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Achievement) {
                final Achievement that = (Achievement) obj;
                // Required fields are compared directly. Optional fields use null-safe checks
                // where null matches only null.
                return this.typename.equals(that.typename) &&
                        this.id.equals(that.id) &&
                        this.name.equals(that.name) &&
                        (this.description == null ? that.description == null : this.description.equals(that.description)) &&
                        (this.imageUrl == null ? that.imageUrl == null : this.imageUrl.equals(that.imageUrl)) &&
                        (this.earnedDate == null ? that.earnedDate == null : this.earnedDate.equals(that.earnedDate));
            }
            return false;
        }

        @SuppressWarnings("FieldCanBeLocal")
        @Override
        public final int hashCode() {
            // Folds six fields as h = (h * 1000003) ^ fieldHash in declaration order, with a null
            // optional field contributing 0. The hash is computed once, and the flag is set after
            // the value, as in the other classes.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= (description == null) ? 0 : description.hashCode();
                h *= 1000003;
                h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
                h *= 1000003;
                h ^= (earnedDate == null) ? 0 : earnedDate.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public final String toString() {
            if (cachedToString == null) {
                cachedToString = "Achievement{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "description=" + description + ", "
                        + "imageUrl=" + imageUrl + ", "
                        + "earnedDate=" + earnedDate
                        + "}";
            }
            return cachedToString;
        }

        public static final class AchievementMapper implements ResponseFieldMapper<Achievement> {
            /**
             * Reads each field by its index in FIELDS order. earnedDate is the AWSDATE custom
             * scalar, kept as the String cast from readCustomType, and may be null since it is
             * optional.
             */
            public static Achievement readAchievement(ResponseReader responseReader) {
                final String typename = responseReader.readString(FIELDS[0]);
                final String id = responseReader.readString(FIELDS[1]);
                final String name = responseReader.readString(FIELDS[2]);
                final String description = responseReader.readString(FIELDS[3]);
                final String imageUrl = responseReader.readString(FIELDS[4]);
                final String earnedDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
                return new Achievement(typename, id, name, description, imageUrl, earnedDate);
            }

            @Override
            public final Achievement map(ResponseReader responseReader) {
                return readAchievement(responseReader);
            }
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class AchievementListReader implements ResponseReader.ListReader<Achievement> {
        /**
         * Kept so every element read goes through the one achievementMapper owned by the enclosing
         * PatientAchievementsMapper.
         */
        final PatientAchievements.PatientAchievementsMapper mapper;

        AchievementListReader(PatientAchievements.PatientAchievementsMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Achievement read(ResponseReader.ListItemReader item) {
            // Each list item is read as an object, with the lambda serving as the ObjectReader
            // that maps it through achievementMapper.
            return item.readObject(reader -> mapper.achievementMapper.map(reader));
        }
    }

    /**
     * Adds only a constructor to FieldMarshaller. AchievementsData's marshaller creates it around
     * a non-null PatientAchievements.
     */
    static final class AchievementsWrapperMarshaller extends FieldMarshaller {
        AchievementsWrapperMarshaller(Object value) {
            super(value);
        }
    }

    static final class AchievementsWrapperReader implements ResponseReader.ObjectReader<PatientAchievements> {
        /**
         * Connects the top-level readObject call to the data mapper's patientWrapperMapper, so no
         * extra mapper is built per read.
         */
        final AchievementsData.AchievementsDataMapper mapper;

        AchievementsWrapperReader(AchievementsData.AchievementsDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public PatientAchievements read(ResponseReader reader) {
            return mapper.patientWrapperMapper.map(reader);
        }
    }
}
