/*
 * Fetches one patient wrapper with a single GraphQL query that takes no variables, and converts
 * its JSON response to and from immutable Java objects. The wrapper holds the patient profile,
 * achievements, resupply info, devices, masks and streak details. GetPatientInfoQuery gives the
 * Apollo runtime the query text, identifier and name, and supplies Data.DataMapper as the entry
 * point for parsing. Parsing runs top down: each mapper reads values by index into its own class's
 * FIELDS table and hands nested objects and list items to child mappers it holds. marshaller()
 * walks the same tree back into a ResponseWriter, and each type caches its toString and hashCode
 * results in volatile fields after first use.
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
import com.dorvedor.appsync.schema.type.AnalyticsMode;
import com.dorvedor.appsync.schema.type.CushionType;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.DeviceFamily;
import com.dorvedor.appsync.schema.type.DeviceSeries;
import com.dorvedor.appsync.schema.type.DeviceSubtype;
import com.dorvedor.appsync.schema.type.FgComponentType;
import com.dorvedor.appsync.schema.type.Gender;
import com.dorvedor.appsync.schema.type.Journey;
import com.dorvedor.appsync.schema.type.MaskComponentType;
import com.dorvedor.appsync.schema.type.MaskManufacturer;
import com.dorvedor.appsync.schema.type.SleepTestType;
import com.dorvedor.appsync.schema.type.StartTherapyGroup;
import com.dorvedor.appsync.schema.type.StreakUnqualifiedDayType;
import static com.amazonaws.apollographql.apollo.api.internal.Utils.checkNotNull;
import java.util.Collections;
import java.util.List;


/**
 * The runtime talks to the query only through these overrides: queryDocument and operationId
 * describe the request, responseFieldMapper parses the reply, and wrapData turns the parsed Data
 * into the caller's result type. Data is used as both the data type and the wrapped type, so no
 * conversion is needed. The query takes no arguments, so plain Operation.Variables is the
 * variables type.
 */
public final class GetPatientInfoQuery implements Query<GetPatientInfoQuery.Data, GetPatientInfoQuery.Data, Operation.Variables> {

    /**
     * Sent to the server through queryDocument(). __typename is requested at every object level,
     * which is why each nested FIELDS table starts with a required __typename string entry. The
     * aliases fgComponents, fgComponentReplacementInfo, maskComponents and
     * maskComponentReplacementInfo rename the server's components and replacementInfo fields, so
     * each response key matches the responseName given in the matching forList or forObject entry.
     * If an alias is changed here but not in FIELDS, the reader looks for a key the response does
     * not contain.
     */
    public static final String OPERATION_DEFINITION =
            "query GetPatientInfo {\n" +
            "  getPatientWrapper {\n" +
            "    __typename\n" +
            "    patient {\n" +
            "      __typename\n" +
            "      countryId\n" +
            "      firstName\n" +
            "      lastName\n" +
            "      heightInCm\n" +
            "      weightInKg\n" +
            "      furiganaGivenName\n" +
            "      furiganaFamilyName\n" +
            "      dateOfBirth\n" +
            "      gender\n" +
            "      phoneNumber\n" +
            "      email\n" +
            "      timezoneId\n" +
            "      analyticsMode\n" +
            "      analyticsId\n" +
            "      marketingOptIn\n" +
            "      shareDetailsWithProviderOptIn\n" +
            "      processHealthDataOptIn\n" +
            "      healthSharingEnabled\n" +
            "      healthSharingLastPromptedVersion\n" +
            "      firstTherapySessionDate\n" +
            "      smartCoachingEnabled\n" +
            "      startTherapyGroup\n" +
            "      userEnteredAhi\n" +
            "      sleepTestType\n" +
            "      aboutMeProgress\n" +
            "      myEquipmentProgress\n" +
            "      myHealthProgress\n" +
            "      overallProgress\n" +
            "      coachingEmailEnabled\n" +
            "      coachingSmsEnabled\n" +
            "      coachingPushEnabled\n" +
            "      cleaningEmailEnabled\n" +
            "      cleaningSmsEnabled\n" +
            "      cleaningPushEnabled\n" +
            "      achievementsPushEnabled\n" +
            "      announcementsPushEnabled\n" +
            "      streaksPushEnabled\n" +
            "      equipmentReplacementPushEnabled\n" +
            "      equipmentResupplyPushEnabled\n" +
            "      pushToken\n" +
            "      journeys\n" +
            "    }\n" +
            "    achievements {\n" +
            "      __typename\n" +
            "      id\n" +
            "      name\n" +
            "      description\n" +
            "      imageUrl\n" +
            "      earnedDate\n" +
            "    }\n" +
            "    resupplyInfo {\n" +
            "      __typename\n" +
            "      dueDate\n" +
            "      totalDays\n" +
            "      hmeInfo {\n" +
            "        __typename\n" +
            "        name\n" +
            "        phoneNumber\n" +
            "        email\n" +
            "        websiteUrl\n" +
            "        imageUrl\n" +
            "      }\n" +
            "    }\n" +
            "    fgDevices {\n" +
            "      __typename\n" +
            "      serialNumber\n" +
            "      deviceSeries\n" +
            "      deviceFamily\n" +
            "      localizedName\n" +
            "      lastSleepDataReportTime\n" +
            "      imageUrl\n" +
            "      deviceSubtype\n" +
            "      fgComponents: components {\n" +
            "        __typename\n" +
            "        componentType\n" +
            "        imageUrl\n" +
            "        localizedName\n" +
            "        fgComponentReplacementInfo: replacementInfo {\n" +
            "          __typename\n" +
            "          dueDate\n" +
            "          totalDays\n" +
            "          remainingDays\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "    masks {\n" +
            "      __typename\n" +
            "      manufacturer\n" +
            "      maskManufacturerName\n" +
            "      maskCode\n" +
            "      localizedName\n" +
            "      imageUrl\n" +
            "      cushionType\n" +
            "      maskComponents: components {\n" +
            "        __typename\n" +
            "        componentType\n" +
            "        imageUrl\n" +
            "        localizedName\n" +
            "        maskComponentReplacementInfo: replacementInfo {\n" +
            "          __typename\n" +
            "          dueDate\n" +
            "          totalDays\n" +
            "          remainingDays\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "    streakDetails {\n" +
            "      __typename\n" +
            "      currentStreakLength\n" +
            "      currentStreakStartDate\n" +
            "      currentStreakEndDate\n" +
            "      longestStreakLength\n" +
            "      freezeDaysRemaining\n" +
            "      freezeDaysMax\n" +
            "      streakUnqualifiedDays {\n" +
            "        __typename\n" +
            "        date\n" +
            "        type\n" +
            "      }\n" +
            "      lastWeekQualifyingDays\n" +
            "      thisWeekQualifyingDays\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Returned unchanged by operationId(). It is a fixed literal, not computed from
     * OPERATION_DEFINITION, so editing the query text does not change this value; the two have to
     * be kept in step by hand.
     */
    public static final String OPERATION_ID =
            "69c539a0cb2443ab30bfee215faaf981775247d8b937e518d0b6e969ae280b90";

    /**
     * One shared anonymous instance is returned by name() on every call. The string it reports
     * matches the name that follows the query keyword in OPERATION_DEFINITION.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "GetPatientInfo";
        }
    };

    /**
     * Takes no arguments because the operation declares no variables. Everything the instance
     * exposes is static or built on demand, so separate instances behave the same.
     */
    public GetPatientInfoQuery() {
    }

    /**
     * Returns the static identifier without any per-instance work, so repeated calls give the same
     * string.
     */
    @Override
    public final String operationId() {
        return OPERATION_ID;
    }

    /**
     * Returns the whole query text, including every nested selection and alias that the FIELDS
     * tables below expect to find in the response.
     */
    @Override
    public final String queryDocument() {
        return OPERATION_DEFINITION;
    }

    /**
     * The shared empty-variables object fits because OPERATION_DEFINITION declares no variables.
     * Adding a variable to the query would mean replacing this with a Variables subclass that
     * carries and serializes the new value.
     */
    @Override
    public final Operation.Variables variables() {
        return Operation.EMPTY_VARIABLES;
    }

    /**
     * A fresh DataMapper is built on each call, and it builds its own chain of child mappers. The
     * mappers keep no state between map calls beyond those child references, so one tree could
     * parse several responses in turn.
     */
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * Hands back the shared OPERATION_NAME instance rather than building a new one.
     */
    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns its argument as is, because Data is declared as both the response data type and the
     * wrapped type in the Query signature.
     */
    @Override
    public final Data wrapData(Data data) {
        return data;
    }

    /**
     * Root of the parsed response. Its only field is getPatientWrapper, and FIELDS marks that
     * field optional, so a response whose top-level value is null still yields a Data object
     * rather than an error.
     */
    public static final class Data implements Operation.Data {

        /**
         * One entry, so index 0 is the only index used by both marshaller() and DataMapper.map.
         * The fourth argument to forObject is the optional flag, and true here is what lets the
         * wrapper be absent.
         */
        public static final ResponseField[] FIELDS = {
                // Can be null
                ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true,
                                        Collections.<ResponseField.Condition>emptyList())
        };

        // Can be null
        public final GetPatientWrapper getPatientWrapper;

        /**
         * No checkNotNull here, unlike every nested type's required fields, because the wrapper is
         * optional and null is a valid stored value.
         */
        public Data(GetPatientWrapper getPatientWrapper) {
            this.getPatientWrapper = getPatientWrapper;
        }

        /**
         * Builds a new marshaller on each call. It captures this Data object, so it writes the
         * object's current field values whenever marshal is invoked.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When the wrapper is null a null marshaller is passed, which records the key
                    // with no object. The null test comes first so that
                    // getPatientWrapper.marshaller() is never called on a missing wrapper;
                    // otherwise a NullPointerException would be thrown. When present, the inner
                    // marshaller just delegates to the wrapper's own.
                    writer.writeObject(FIELDS[0], getPatientWrapper != null ? new ResponseFieldMarshaller() {
                        @Override
                        public void marshal(ResponseWriter writer) {
                            getPatientWrapper.marshaller().marshal(writer);
                        }
                    } : null);
                }
            };
        }

        /**
         * Stays null until the first toString call. It is volatile so that a string built and
         * stored by one thread can be seen by others without a lock.
         */
        public volatile String cachedToString;

        @Override
        public String toString() {
            // Check-then-set without a lock. Two threads may each build the string at once; the
            // later assignment replaces the earlier one, and the wrapper's toString is called
            // again only in that race.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "getPatientWrapper=" + getPatientWrapper
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Holds the memoized hash. hashCodeMemoized, not a zero value, marks it as valid, so a
         * hash that really computes to 0 is still cached rather than recomputed each time.
         */
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        @Override
        public int hashCode() {
            // The hash starts at 1 and, for each field, is multiplied by 1000003 and then XORed
            // with that field's hash. For a null wrapper: 1 times 1000003 gives 1000003, XOR 0
            // leaves 1000003, which is cached and returned.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (getPatientWrapper == null) ? 0 : getPatientWrapper.hashCode();
                // The value is stored before the flag is set. With both fields volatile, a thread
                // that reads hashCodeMemoized as true is guaranteed to see this value. Swapping
                // the two writes would let another thread return the default 0.
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public boolean equals(Object o) {
            // Identity shortcut that skips the field comparison when both references are the same
            // object.
            if (o == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) falls through and returns false
            // without any explicit null check.
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison: two Data objects with no wrapper are equal, while a null
                // and a non-null wrapper are not.
                return (this.getPatientWrapper == null) ? (that.getPatientWrapper == null)
                        : this.getPatientWrapper.equals(that.getPatientWrapper);
            }
            return false;
        }

        /**
         * Holds one GetPatientWrapperMapper, created with the DataMapper, which is reused on every
         * map call.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final GetPatientWrapper.GetPatientWrapperMapper patientWrapperMapper =
                    new GetPatientWrapper.GetPatientWrapperMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The anonymous ObjectReader adapts the nested ResponseReader to
                // patientWrapperMapper. Whatever readObject returns for this optional field
                // becomes getPatientWrapper directly, and Data accepts null.
                final GetPatientWrapper getPatientWrapper = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetPatientWrapper>() {
                    @Override
                    public GetPatientWrapper read(ResponseReader reader) {
                        return patientWrapperMapper.map(reader);
                    }
                });

                // Builds the root object from the single value read. No validation is needed here
                // because the only field is optional.
                return new Data(getPatientWrapper);
            }
        }
    }

    /**
     * Gathers everything the query returns under getPatientWrapper. The patient and the three
     * lists (achievements, fgDevices, masks) are required; resupplyInfo and streakDetails may be
     * null. Lists may be empty but not null.
     */
    public static final class GetPatientWrapper {

        /**
         * Seven entries at indices 0 to 6, each used by literal index in both marshaller() and
         * GetPatientWrapperMapper.map. Inserting an entry shifts every later index and must be
         * matched in both places. The true or false in each entry is the optional flag, and it
         * matches which constructor arguments are checked.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("patient", "patient", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("achievements", "achievements", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("resupplyInfo", "resupplyInfo", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("fgDevices", "fgDevices", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("masks", "masks", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("streakDetails", "streakDetails", null, true,
                                        Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final Patient patient;
        // Cannot be null
        public final List<Achievement> achievements;
        // Can be null
        public final ResupplyInfo resupplyInfo;
        // Cannot be null
        public final List<FgDevice> fgDevices;
        // Cannot be null
        public final List<Mask> masks;
        // Can be null
        public final StreakDetails streakDetails;

        /**
         * Required arguments pass through checkNotNull, which returns its argument or throws a
         * NullPointerException carrying the given message. resupplyInfo and streakDetails are
         * stored without a check. An empty list passes, since only null is rejected.
         */
        public GetPatientWrapper(String typename, Patient patient, List<Achievement> achievements,
                                 ResupplyInfo resupplyInfo, List<FgDevice> fgDevices,
                                 List<Mask> masks, StreakDetails streakDetails) {
            // Checks run in parameter order, so when several required values are missing the
            // exception names the first one, here __typename.
            this.typename = checkNotNull(typename, "__typename == null");
            this.patient = checkNotNull(patient, "patient == null");
            this.achievements = checkNotNull(achievements, "achievements == null");
            this.resupplyInfo = resupplyInfo;
            this.fgDevices = checkNotNull(fgDevices, "fgDevices == null");
            this.masks = checkNotNull(masks, "masks == null");
            this.streakDetails = streakDetails;
        }

        /**
         * Writes all seven fields in FIELDS order. Nested objects and list elements are written
         * through their own marshallers, so a full write walks the whole tree down to the
         * replacement-info and streak-day leaves.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // patient is written without a null test because the constructor guarantees it
                    // is non-null.
                    writer.writeObject(FIELDS[1], patient.marshaller());
                    // A ListWriter is handed each element as Object. It casts the element back to
                    // Achievement and writes that element's marshaller, so nested fields are
                    // written item by item in list order.
                    writer.writeList(FIELDS[2], achievements, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast relies on achievements holding only Achievement elements.
                            // Any other element type would throw ClassCastException here at write
                            // time, not when the object was built.
                            listItemWriter.writeObject(((Achievement) item).marshaller());
                        }
                    });
                    // Optional object: a null marshaller writes the key with no value. This
                    // mirrors the optional flag on FIELDS[3].
                    writer.writeObject(FIELDS[3], resupplyInfo != null ? resupplyInfo.marshaller() : null);
                    // Same per-item pattern as achievements: each device is cast and written
                    // through FgDevice.marshaller(), which in turn writes its component list.
                    writer.writeList(FIELDS[4], fgDevices, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((FgDevice) item).marshaller());
                        }
                    });
                    // Each mask is cast and written through Mask.marshaller(), which in turn
                    // writes its component list.
                    writer.writeList(FIELDS[5], masks, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((Mask) item).marshaller());
                        }
                    });
                    // Optional, like resupplyInfo: a null marshaller is passed when streakDetails
                    // is absent.
                    writer.writeObject(FIELDS[6], streakDetails != null ? streakDetails.marshaller() : null);
                }
            };
        }

        /**
         * Built once and cached. Nested objects add their own cached toString output and lists use
         * their list toString, so the first call on the wrapper can trigger toString across the
         * whole tree.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "GetPatientWrapper{"
                        + "__typename=" + typename
                        + ", patient=" + patient
                        + ", achievements=" + achievements
                        + ", resupplyInfo=" + resupplyInfo
                        + ", fgDevices=" + fgDevices
                        + ", masks=" + masks
                        + ", streakDetails=" + streakDetails
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Required fields are compared with equals directly, since the constructor guarantees they
         * are non-null; the two optional fields use a null-safe test. The chain stops at the first
         * mismatch, in FIELDS order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetPatientWrapper) {
                GetPatientWrapper that = (GetPatientWrapper) o;
                // List fields use List.equals, which compares elements pairwise in order. The same
                // devices in a different order therefore make two wrappers unequal.
                return (this.typename.equals(that.typename))
                        && (this.patient.equals(that.patient))
                        && (this.achievements.equals(that.achievements))
                        && ((this.resupplyInfo == null) ? (that.resupplyInfo == null)
                                : this.resupplyInfo.equals(that.resupplyInfo))
                        && (this.fgDevices.equals(that.fgDevices))
                        && (this.masks.equals(that.masks))
                        && ((this.streakDetails == null) ? (that.streakDetails == null)
                                : this.streakDetails.equals(that.streakDetails));
            }
            return false;
        }

        /**
         * Seven rounds of multiply-by-1000003 then XOR, one per field in FIELDS order. Null
         * optional fields add 0. The products wrap around on int overflow, which just drops the
         * high bits and never throws.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= patient.hashCode();
                h *= 1000003;
                h ^= achievements.hashCode();
                h *= 1000003;
                h ^= (resupplyInfo == null) ? 0 : resupplyInfo.hashCode();
                h *= 1000003;
                h ^= fgDevices.hashCode();
                h *= 1000003;
                h ^= masks.hashCode();
                h *= 1000003;
                h ^= (streakDetails == null) ? 0 : streakDetails.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Same role as in Data: cached toString output, cached hash, and the flag that marks the
         * hash as computed. They are declared after the methods, which Java allows.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds one child mapper per nested type. Each is created once with this mapper and reused
         * for every list element and every map call, for example for each FgDevice in a response.
         */
        public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
            public final Patient.PatientMapper patientMapper = new Patient.PatientMapper();
            public final Achievement.AchievementMapper achievementMapper = new Achievement.AchievementMapper();
            public final ResupplyInfo.ResupplyInfoMapper resupplyInfoMapper = new ResupplyInfo.ResupplyInfoMapper();
            public final FgDevice.FgDeviceMapper fgDeviceMapper = new FgDevice.FgDeviceMapper();
            public final Mask.MaskMapper maskMapper = new Mask.MaskMapper();
            public final StreakDetails.StreakDetailsMapper streakDetailsMapper = new StreakDetails.StreakDetailsMapper();

            @Override
            public GetPatientWrapper map(ResponseReader reader) {
                // Values are read in the same index order as FIELDS, so each local variable lines
                // up with its constructor argument.
                final String typename = reader.readString(FIELDS[0]);
                // A required object still goes through readObject with an ObjectReader that
                // delegates to patientMapper. If the response lacks the patient, the constructor's
                // checkNotNull rejects the null.
                final Patient patient = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Patient>() {
                    @Override
                    public Patient read(ResponseReader reader) {
                        return patientMapper.map(reader);
                    }
                });
                // Lists need two adapter layers: the ListReader gets a per-item reader, and the
                // inner ObjectReader turns that item into a ResponseReader for achievementMapper.
                // The resulting list keeps response order.
                final List<Achievement> achievements = reader.readList(FIELDS[2], new ResponseReader.ListReader<Achievement>() {
                    @Override
                    public Achievement read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Achievement>() {
                            @Override
                            public Achievement read(ResponseReader reader) {
                                return achievementMapper.map(reader);
                            }
                        });
                    }
                });
                // Optional object read; a null result is kept and stored as is by the constructor.
                final ResupplyInfo resupplyInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<ResupplyInfo>() {
                    @Override
                    public ResupplyInfo read(ResponseReader reader) {
                        return resupplyInfoMapper.map(reader);
                    }
                });
                // Same two-layer list read as achievements, delegating each device to
                // fgDeviceMapper, which reads that device's own component list.
                final List<FgDevice> fgDevices = reader.readList(FIELDS[4], new ResponseReader.ListReader<FgDevice>() {
                    @Override
                    public FgDevice read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<FgDevice>() {
                            @Override
                            public FgDevice read(ResponseReader reader) {
                                return fgDeviceMapper.map(reader);
                            }
                        });
                    }
                });
                // Each mask item is handed to maskMapper, which reads that mask's component list.
                final List<Mask> masks = reader.readList(FIELDS[5], new ResponseReader.ListReader<Mask>() {
                    @Override
                    public Mask read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Mask>() {
                            @Override
                            public Mask read(ResponseReader reader) {
                                return maskMapper.map(reader);
                            }
                        });
                    }
                });
                // Optional object read; streakDetailsMapper builds the nested unqualified-day list
                // when the value is present.
                final StreakDetails streakDetails = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<StreakDetails>() {
                    @Override
                    public StreakDetails read(ResponseReader reader) {
                        return streakDetailsMapper.map(reader);
                    }
                });

                // All required checks happen here, not during reading. A response missing patient
                // or any list therefore fails in the constructor with a message naming the field.
                return new GetPatientWrapper(typename, patient, achievements, resupplyInfo,
                                             fgDevices, masks, streakDetails);
            }
        }
    }

    /**
     * Patient profile with 42 values. Enum-typed values are held as enums, converted from raw
     * strings on read and written back through rawValue(). Custom scalars (dates, phone, email)
     * are held as plain strings, and nullable numbers and flags use boxed types so absence can be
     * shown as null.
     */
    public static final class Patient {

        /**
         * 42 entries at indices 0 to 41, each used by literal index in both marshaller() and
         * PatientMapper.map. Adding one in the middle shifts every later index in both methods.
         * forCustomType entries carry a CustomType scalar: AWSDATE for dateOfBirth and
         * firstTherapySessionDate, AWSPHONE for phoneNumber, and AWSEMAIL for email.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("countryId", "countryId", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("firstName", "firstName", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("lastName", "lastName", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("heightInCm", "heightInCm", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("weightInKg", "weightInKg", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("furiganaGivenName", "furiganaGivenName", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("furiganaFamilyName", "furiganaFamilyName", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, false,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("gender", "gender", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("phoneNumber", "phoneNumber", null, true,
                                            CustomType.AWSPHONE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("email", "email", null, false,
                                            CustomType.AWSEMAIL, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("timezoneId", "timezoneId", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("analyticsMode", "analyticsMode", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("analyticsId", "analyticsId", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("marketingOptIn", "marketingOptIn", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("shareDetailsWithProviderOptIn", "shareDetailsWithProviderOptIn", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("processHealthDataOptIn", "processHealthDataOptIn", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("healthSharingEnabled", "healthSharingEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("healthSharingLastPromptedVersion", "healthSharingLastPromptedVersion", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("firstTherapySessionDate", "firstTherapySessionDate", null, true,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("smartCoachingEnabled", "smartCoachingEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("startTherapyGroup", "startTherapyGroup", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("userEnteredAhi", "userEnteredAhi", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("sleepTestType", "sleepTestType", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("aboutMeProgress", "aboutMeProgress", null, true,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myEquipmentProgress", "myEquipmentProgress", null, true,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myHealthProgress", "myHealthProgress", null, true,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("overallProgress", "overallProgress", null, true,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("coachingEmailEnabled", "coachingEmailEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("coachingSmsEnabled", "coachingSmsEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("coachingPushEnabled", "coachingPushEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("cleaningEmailEnabled", "cleaningEmailEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("cleaningSmsEnabled", "cleaningSmsEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("cleaningPushEnabled", "cleaningPushEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("achievementsPushEnabled", "achievementsPushEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("announcementsPushEnabled", "announcementsPushEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("streaksPushEnabled", "streaksPushEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("equipmentReplacementPushEnabled", "equipmentReplacementPushEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("equipmentResupplyPushEnabled", "equipmentResupplyPushEnabled", null, true,
                                         Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("pushToken", "pushToken", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("journeys", "journeys", null, false,
                                      Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final String countryId;
        // Cannot be null
        public final String firstName;
        // Cannot be null
        public final String lastName;
        // Can be null
        public final Double heightInCm;
        // Can be null
        public final Double weightInKg;
        // Can be null
        public final String furiganaGivenName;
        // Can be null
        public final String furiganaFamilyName;
        // Cannot be null
        public final String dateOfBirth;
        // Cannot be null
        public final Gender gender;
        // Can be null
        public final String phoneNumber;
        // Cannot be null
        public final String email;
        // Can be null
        public final String timezoneId;
        // Can be null
        public final AnalyticsMode analyticsMode;
        // Can be null
        public final String analyticsId;
        // Can be null
        public final Boolean marketingOptIn;
        // Can be null
        public final Boolean shareDetailsWithProviderOptIn;
        // Can be null
        public final Boolean processHealthDataOptIn;
        // Can be null
        public final Boolean healthSharingEnabled;
        // Can be null
        public final String healthSharingLastPromptedVersion;
        // Can be null
        public final String firstTherapySessionDate;
        // Can be null
        public final Boolean smartCoachingEnabled;
        // Can be null
        public final StartTherapyGroup startTherapyGroup;
        // Can be null
        public final Double userEnteredAhi;
        // Can be null
        public final SleepTestType sleepTestType;
        // Can be null
        public final Integer aboutMeProgress;
        // Can be null
        public final Integer myEquipmentProgress;
        // Can be null
        public final Integer myHealthProgress;
        // Can be null
        public final Integer overallProgress;
        // Can be null
        public final Boolean coachingEmailEnabled;
        // Can be null
        public final Boolean coachingSmsEnabled;
        // Can be null
        public final Boolean coachingPushEnabled;
        // Can be null
        public final Boolean cleaningEmailEnabled;
        // Can be null
        public final Boolean cleaningSmsEnabled;
        // Can be null
        public final Boolean cleaningPushEnabled;
        // Can be null
        public final Boolean achievementsPushEnabled;
        // Can be null
        public final Boolean announcementsPushEnabled;
        // Can be null
        public final Boolean streaksPushEnabled;
        // Can be null
        public final Boolean equipmentReplacementPushEnabled;
        // Can be null
        public final Boolean equipmentResupplyPushEnabled;
        // Can be null
        public final String pushToken;
        // Cannot be null
        public final List<Journey> journeys;

        /**
         * Eight arguments are required and checked: typename, countryId, firstName, lastName,
         * dateOfBirth, gender, email and journeys. The other 34 are stored without checks, and
         * null means the response had no value.
         */
        public Patient(String typename, String countryId, String firstName, String lastName,
                       Double heightInCm, Double weightInKg, String furiganaGivenName,
                       String furiganaFamilyName, String dateOfBirth, Gender gender, String phoneNumber,
                       String email, String timezoneId, AnalyticsMode analyticsMode,
                       String analyticsId, Boolean marketingOptIn, Boolean shareDetailsWithProviderOptIn,
                       Boolean processHealthDataOptIn, Boolean healthSharingEnabled,
                       String healthSharingLastPromptedVersion, String firstTherapySessionDate,
                       Boolean smartCoachingEnabled, StartTherapyGroup startTherapyGroup,
                       Double userEnteredAhi, SleepTestType sleepTestType, Integer aboutMeProgress,
                       Integer myEquipmentProgress, Integer myHealthProgress, Integer overallProgress,
                       Boolean coachingEmailEnabled, Boolean coachingSmsEnabled, Boolean coachingPushEnabled,
                       Boolean cleaningEmailEnabled, Boolean cleaningSmsEnabled, Boolean cleaningPushEnabled,
                       Boolean achievementsPushEnabled, Boolean announcementsPushEnabled, Boolean streaksPushEnabled,
                       Boolean equipmentReplacementPushEnabled, Boolean equipmentResupplyPushEnabled, String pushToken,
                       List<Journey> journeys) {
            // The four leading required strings are checked first, so a response missing several
            // of them reports __typename or countryId before later ones.
            this.typename = checkNotNull(typename, "__typename == null");
            this.countryId = checkNotNull(countryId, "countryId == null");
            this.firstName = checkNotNull(firstName, "firstName == null");
            this.lastName = checkNotNull(lastName, "lastName == null");
            this.heightInCm = heightInCm;
            this.weightInKg = weightInKg;
            this.furiganaGivenName = furiganaGivenName;
            this.furiganaFamilyName = furiganaFamilyName;
            // dateOfBirth is required even though it arrives through the custom-type reader, so a
            // missing AWSDATE value fails here.
            this.dateOfBirth = checkNotNull(dateOfBirth, "dateOfBirth == null");
            // gender reaches here already converted by the mapper. A null raw string in the
            // response becomes a null enum and is rejected with the message gender == null.
            this.gender = checkNotNull(gender, "gender == null");
            this.phoneNumber = phoneNumber;
            this.email = checkNotNull(email, "email == null");
            this.timezoneId = timezoneId;
            this.analyticsMode = analyticsMode;
            this.analyticsId = analyticsId;
            this.marketingOptIn = marketingOptIn;
            this.shareDetailsWithProviderOptIn = shareDetailsWithProviderOptIn;
            this.processHealthDataOptIn = processHealthDataOptIn;
            this.healthSharingEnabled = healthSharingEnabled;
            this.healthSharingLastPromptedVersion = healthSharingLastPromptedVersion;
            this.firstTherapySessionDate = firstTherapySessionDate;
            this.smartCoachingEnabled = smartCoachingEnabled;
            this.startTherapyGroup = startTherapyGroup;
            this.userEnteredAhi = userEnteredAhi;
            this.sleepTestType = sleepTestType;
            this.aboutMeProgress = aboutMeProgress;
            this.myEquipmentProgress = myEquipmentProgress;
            this.myHealthProgress = myHealthProgress;
            this.overallProgress = overallProgress;
            this.coachingEmailEnabled = coachingEmailEnabled;
            this.coachingSmsEnabled = coachingSmsEnabled;
            this.coachingPushEnabled = coachingPushEnabled;
            this.cleaningEmailEnabled = cleaningEmailEnabled;
            this.cleaningSmsEnabled = cleaningSmsEnabled;
            this.cleaningPushEnabled = cleaningPushEnabled;
            this.achievementsPushEnabled = achievementsPushEnabled;
            this.announcementsPushEnabled = announcementsPushEnabled;
            this.streaksPushEnabled = streaksPushEnabled;
            this.equipmentReplacementPushEnabled = equipmentReplacementPushEnabled;
            this.equipmentResupplyPushEnabled = equipmentResupplyPushEnabled;
            this.pushToken = pushToken;
            // Checked last. An empty journeys list is accepted; only a missing list fails.
            this.journeys = checkNotNull(journeys, "journeys == null");
        }

        /**
         * Writes all 42 values in index order. Enums are turned back into their raw strings, and
         * the boxed numbers and flags are written as is, so null values go out as nulls.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], countryId);
                    writer.writeString(FIELDS[2], firstName);
                    writer.writeString(FIELDS[3], lastName);
                    writer.writeDouble(FIELDS[4], heightInCm);
                    writer.writeDouble(FIELDS[5], weightInKg);
                    writer.writeString(FIELDS[6], furiganaGivenName);
                    writer.writeString(FIELDS[7], furiganaFamilyName);
                    // The cast to CustomTypeField is needed because FIELDS is typed as plain
                    // ResponseField. It succeeds because the entry at index 8 was built with
                    // forCustomType. Replacing that entry with another kind would make this cast
                    // throw ClassCastException.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[8], dateOfBirth);
                    // No null test before rawValue() because the constructor requires gender. The
                    // optional enums below are guarded with a ternary instead.
                    writer.writeString(FIELDS[9], gender.rawValue());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[10], phoneNumber);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[11], email);
                    writer.writeString(FIELDS[12], timezoneId);
                    // Optional enum: writes null when analyticsMode is absent, otherwise its raw
                    // string. The same pattern is used for startTherapyGroup and sleepTestType.
                    writer.writeString(FIELDS[13], analyticsMode != null ? analyticsMode.rawValue() : null);
                    writer.writeString(FIELDS[14], analyticsId);
                    writer.writeBoolean(FIELDS[15], marketingOptIn);
                    writer.writeBoolean(FIELDS[16], shareDetailsWithProviderOptIn);
                    writer.writeBoolean(FIELDS[17], processHealthDataOptIn);
                    writer.writeBoolean(FIELDS[18], healthSharingEnabled);
                    writer.writeString(FIELDS[19], healthSharingLastPromptedVersion);
                    // firstTherapySessionDate is optional but still goes through writeCustom with
                    // its AWSDATE entry, passing the string or null.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[20], firstTherapySessionDate);
                    writer.writeBoolean(FIELDS[21], smartCoachingEnabled);
                    writer.writeString(FIELDS[22], startTherapyGroup != null ? startTherapyGroup.rawValue() : null);
                    writer.writeDouble(FIELDS[23], userEnteredAhi);
                    writer.writeString(FIELDS[24], sleepTestType != null ? sleepTestType.rawValue() : null);
                    writer.writeInt(FIELDS[25], aboutMeProgress);
                    writer.writeInt(FIELDS[26], myEquipmentProgress);
                    writer.writeInt(FIELDS[27], myHealthProgress);
                    writer.writeInt(FIELDS[28], overallProgress);
                    writer.writeBoolean(FIELDS[29], coachingEmailEnabled);
                    writer.writeBoolean(FIELDS[30], coachingSmsEnabled);
                    writer.writeBoolean(FIELDS[31], coachingPushEnabled);
                    writer.writeBoolean(FIELDS[32], cleaningEmailEnabled);
                    writer.writeBoolean(FIELDS[33], cleaningSmsEnabled);
                    writer.writeBoolean(FIELDS[34], cleaningPushEnabled);
                    writer.writeBoolean(FIELDS[35], achievementsPushEnabled);
                    writer.writeBoolean(FIELDS[36], announcementsPushEnabled);
                    writer.writeBoolean(FIELDS[37], streaksPushEnabled);
                    writer.writeBoolean(FIELDS[38], equipmentReplacementPushEnabled);
                    writer.writeBoolean(FIELDS[39], equipmentResupplyPushEnabled);
                    writer.writeString(FIELDS[40], pushToken);
                    // Each Journey is written as its raw string through
                    // listItemWriter.writeString, so the written list holds plain strings in the
                    // stored order.
                    writer.writeList(FIELDS[41], journeys, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeString(((Journey) item).rawValue());
                        }
                    });
                }
            };
        }

        /**
         * Built once on first call and cached for the object's lifetime. It includes personal
         * values such as first and last name, email, phone number and pushToken exactly as stored.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Patient{"
                        + "__typename=" + typename
                        + ", countryId=" + countryId
                        + ", firstName=" + firstName
                        + ", lastName=" + lastName
                        + ", heightInCm=" + heightInCm
                        + ", weightInKg=" + weightInKg
                        + ", furiganaGivenName=" + furiganaGivenName
                        + ", furiganaFamilyName=" + furiganaFamilyName
                        + ", dateOfBirth=" + dateOfBirth
                        + ", gender=" + gender
                        + ", phoneNumber=" + phoneNumber
                        + ", email=" + email
                        + ", timezoneId=" + timezoneId
                        + ", analyticsMode=" + analyticsMode
                        + ", analyticsId=" + analyticsId
                        + ", marketingOptIn=" + marketingOptIn
                        + ", shareDetailsWithProviderOptIn=" + shareDetailsWithProviderOptIn
                        + ", processHealthDataOptIn=" + processHealthDataOptIn
                        + ", healthSharingEnabled=" + healthSharingEnabled
                        + ", healthSharingLastPromptedVersion=" + healthSharingLastPromptedVersion
                        + ", firstTherapySessionDate=" + firstTherapySessionDate
                        + ", smartCoachingEnabled=" + smartCoachingEnabled
                        + ", startTherapyGroup=" + startTherapyGroup
                        + ", userEnteredAhi=" + userEnteredAhi
                        + ", sleepTestType=" + sleepTestType
                        + ", aboutMeProgress=" + aboutMeProgress
                        + ", myEquipmentProgress=" + myEquipmentProgress
                        + ", myHealthProgress=" + myHealthProgress
                        + ", overallProgress=" + overallProgress
                        + ", coachingEmailEnabled=" + coachingEmailEnabled
                        + ", coachingSmsEnabled=" + coachingSmsEnabled
                        + ", coachingPushEnabled=" + coachingPushEnabled
                        + ", cleaningEmailEnabled=" + cleaningEmailEnabled
                        + ", cleaningSmsEnabled=" + cleaningSmsEnabled
                        + ", cleaningPushEnabled=" + cleaningPushEnabled
                        + ", achievementsPushEnabled=" + achievementsPushEnabled
                        + ", announcementsPushEnabled=" + announcementsPushEnabled
                        + ", streaksPushEnabled=" + streaksPushEnabled
                        + ", equipmentReplacementPushEnabled=" + equipmentReplacementPushEnabled
                        + ", equipmentResupplyPushEnabled=" + equipmentResupplyPushEnabled
                        + ", pushToken=" + pushToken
                        + ", journeys=" + journeys
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Compares all 42 values in index order, stopping at the first difference. Required values
         * use direct equals; optional ones treat two nulls as equal and null versus a value as
         * unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Patient) {
                Patient that = (Patient) o;
                return this.typename.equals(that.typename)
                        && this.countryId.equals(that.countryId)
                        && this.firstName.equals(that.firstName)
                        && this.lastName.equals(that.lastName)
                        && ((this.heightInCm == null) ? (that.heightInCm == null) : this.heightInCm.equals(that.heightInCm))
                        && ((this.weightInKg == null) ? (that.weightInKg == null) : this.weightInKg.equals(that.weightInKg))
                        && ((this.furiganaGivenName == null) ? (that.furiganaGivenName == null) : this.furiganaGivenName.equals(that.furiganaGivenName))
                        && ((this.furiganaFamilyName == null) ? (that.furiganaFamilyName == null) : this.furiganaFamilyName.equals(that.furiganaFamilyName))
                        && this.dateOfBirth.equals(that.dateOfBirth)
                        && this.gender.equals(that.gender)
                        && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
                        && this.email.equals(that.email)
                        && ((this.timezoneId == null) ? (that.timezoneId == null) : this.timezoneId.equals(that.timezoneId))
                        && ((this.analyticsMode == null) ? (that.analyticsMode == null) : this.analyticsMode.equals(that.analyticsMode))
                        && ((this.analyticsId == null) ? (that.analyticsId == null) : this.analyticsId.equals(that.analyticsId))
                        && ((this.marketingOptIn == null) ? (that.marketingOptIn == null) : this.marketingOptIn.equals(that.marketingOptIn))
                        && ((this.shareDetailsWithProviderOptIn == null) ? (that.shareDetailsWithProviderOptIn == null) : this.shareDetailsWithProviderOptIn.equals(that.shareDetailsWithProviderOptIn))
                        && ((this.processHealthDataOptIn == null) ? (that.processHealthDataOptIn == null) : this.processHealthDataOptIn.equals(that.processHealthDataOptIn))
                        && ((this.healthSharingEnabled == null) ? (that.healthSharingEnabled == null) : this.healthSharingEnabled.equals(that.healthSharingEnabled))
                        && ((this.healthSharingLastPromptedVersion == null) ? (that.healthSharingLastPromptedVersion == null) : this.healthSharingLastPromptedVersion.equals(that.healthSharingLastPromptedVersion))
                        && ((this.firstTherapySessionDate == null) ? (that.firstTherapySessionDate == null) : this.firstTherapySessionDate.equals(that.firstTherapySessionDate))
                        && ((this.smartCoachingEnabled == null) ? (that.smartCoachingEnabled == null) : this.smartCoachingEnabled.equals(that.smartCoachingEnabled))
                        && ((this.startTherapyGroup == null) ? (that.startTherapyGroup == null) : this.startTherapyGroup.equals(that.startTherapyGroup))
                        && ((this.userEnteredAhi == null) ? (that.userEnteredAhi == null) : this.userEnteredAhi.equals(that.userEnteredAhi))
                        && ((this.sleepTestType == null) ? (that.sleepTestType == null) : this.sleepTestType.equals(that.sleepTestType))
                        && ((this.aboutMeProgress == null) ? (that.aboutMeProgress == null) : this.aboutMeProgress.equals(that.aboutMeProgress))
                        && ((this.myEquipmentProgress == null) ? (that.myEquipmentProgress == null) : this.myEquipmentProgress.equals(that.myEquipmentProgress))
                        && ((this.myHealthProgress == null) ? (that.myHealthProgress == null) : this.myHealthProgress.equals(that.myHealthProgress))
                        && ((this.overallProgress == null) ? (that.overallProgress == null) : this.overallProgress.equals(that.overallProgress))
                        && ((this.coachingEmailEnabled == null) ? (that.coachingEmailEnabled == null) : this.coachingEmailEnabled.equals(that.coachingEmailEnabled))
                        && ((this.coachingSmsEnabled == null) ? (that.coachingSmsEnabled == null) : this.coachingSmsEnabled.equals(that.coachingSmsEnabled))
                        && ((this.coachingPushEnabled == null) ? (that.coachingPushEnabled == null) : this.coachingPushEnabled.equals(that.coachingPushEnabled))
                        && ((this.cleaningEmailEnabled == null) ? (that.cleaningEmailEnabled == null) : this.cleaningEmailEnabled.equals(that.cleaningEmailEnabled))
                        && ((this.cleaningSmsEnabled == null) ? (that.cleaningSmsEnabled == null) : this.cleaningSmsEnabled.equals(that.cleaningSmsEnabled))
                        && ((this.cleaningPushEnabled == null) ? (that.cleaningPushEnabled == null) : this.cleaningPushEnabled.equals(that.cleaningPushEnabled))
                        && ((this.achievementsPushEnabled == null) ? (that.achievementsPushEnabled == null) : this.achievementsPushEnabled.equals(that.achievementsPushEnabled))
                        && ((this.announcementsPushEnabled == null) ? (that.announcementsPushEnabled == null) : this.announcementsPushEnabled.equals(that.announcementsPushEnabled))
                        && ((this.streaksPushEnabled == null) ? (that.streaksPushEnabled == null) : this.streaksPushEnabled.equals(that.streaksPushEnabled))
                        && ((this.equipmentReplacementPushEnabled == null) ? (that.equipmentReplacementPushEnabled == null) : this.equipmentReplacementPushEnabled.equals(that.equipmentReplacementPushEnabled))
                        && ((this.equipmentResupplyPushEnabled == null) ? (that.equipmentResupplyPushEnabled == null) : this.equipmentResupplyPushEnabled.equals(that.equipmentResupplyPushEnabled))
                        && ((this.pushToken == null) ? (that.pushToken == null) : this.pushToken.equals(that.pushToken))
                        && (this.journeys.equals(that.journeys));
            }
            return false;
        }

        /**
         * 42 multiply-and-XOR rounds in index order. A null field adds 0, the same as a value
         * whose hash is 0. For example, Integer 0 has hash 0, so a null and a zero aboutMeProgress
         * give the same hash, while equals still tells them apart.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= countryId.hashCode();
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
                h *= 1000003;
                h ^= (analyticsMode == null) ? 0 : analyticsMode.hashCode();
                h *= 1000003;
                h ^= (analyticsId == null) ? 0 : analyticsId.hashCode();
                h *= 1000003;
                // Boolean hashes are fixed values, 1231 for true and 1237 for false, so each
                // opt-in flag adds one of three values: those two, or 0 for null.
                h ^= (marketingOptIn == null) ? 0 : marketingOptIn.hashCode();
                h *= 1000003;
                h ^= (shareDetailsWithProviderOptIn == null) ? 0 : shareDetailsWithProviderOptIn.hashCode();
                h *= 1000003;
                h ^= (processHealthDataOptIn == null) ? 0 : processHealthDataOptIn.hashCode();
                h *= 1000003;
                h ^= (healthSharingEnabled == null) ? 0 : healthSharingEnabled.hashCode();
                h *= 1000003;
                h ^= (healthSharingLastPromptedVersion == null) ? 0 : healthSharingLastPromptedVersion.hashCode();
                h *= 1000003;
                h ^= (firstTherapySessionDate == null) ? 0 : firstTherapySessionDate.hashCode();
                h *= 1000003;
                h ^= (smartCoachingEnabled == null) ? 0 : smartCoachingEnabled.hashCode();
                h *= 1000003;
                h ^= (startTherapyGroup == null) ? 0 : startTherapyGroup.hashCode();
                h *= 1000003;
                h ^= (userEnteredAhi == null) ? 0 : userEnteredAhi.hashCode();
                h *= 1000003;
                h ^= (sleepTestType == null) ? 0 : sleepTestType.hashCode();
                h *= 1000003;
                h ^= (aboutMeProgress == null) ? 0 : aboutMeProgress.hashCode();
                h *= 1000003;
                h ^= (myEquipmentProgress == null) ? 0 : myEquipmentProgress.hashCode();
                h *= 1000003;
                h ^= (myHealthProgress == null) ? 0 : myHealthProgress.hashCode();
                h *= 1000003;
                h ^= (overallProgress == null) ? 0 : overallProgress.hashCode();
                h *= 1000003;
                h ^= (coachingEmailEnabled == null) ? 0 : coachingEmailEnabled.hashCode();
                h *= 1000003;
                h ^= (coachingSmsEnabled == null) ? 0 : coachingSmsEnabled.hashCode();
                h *= 1000003;
                h ^= (coachingPushEnabled == null) ? 0 : coachingPushEnabled.hashCode();
                h *= 1000003;
                h ^= (cleaningEmailEnabled == null) ? 0 : cleaningEmailEnabled.hashCode();
                h *= 1000003;
                h ^= (cleaningSmsEnabled == null) ? 0 : cleaningSmsEnabled.hashCode();
                h *= 1000003;
                h ^= (cleaningPushEnabled == null) ? 0 : cleaningPushEnabled.hashCode();
                h *= 1000003;
                h ^= (achievementsPushEnabled == null) ? 0 : achievementsPushEnabled.hashCode();
                h *= 1000003;
                h ^= (announcementsPushEnabled == null) ? 0 : announcementsPushEnabled.hashCode();
                h *= 1000003;
                h ^= (streaksPushEnabled == null) ? 0 : streaksPushEnabled.hashCode();
                h *= 1000003;
                h ^= (equipmentReplacementPushEnabled == null) ? 0 : equipmentReplacementPushEnabled.hashCode();
                h *= 1000003;
                h ^= (equipmentResupplyPushEnabled == null) ? 0 : equipmentResupplyPushEnabled.hashCode();
                h *= 1000003;
                h ^= (pushToken == null) ? 0 : pushToken.hashCode();
                h *= 1000003;
                h ^= journeys.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Per-object caches for toString and hashCode, written lazily. The volatile flag is set
         * only after cachedHashCode holds the computed value.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Needs no child mapper fields because Patient has no nested objects; its only list,
         * journeys, holds scalar strings.
         */
        public static final class PatientMapper implements ResponseFieldMapper<Patient> {
            @Override
            public Patient map(ResponseReader reader) {
                // Reads proceed in index order and fill locals that are passed positionally to the
                // constructor at the end.
                final String typename = reader.readString(FIELDS[0]);
                final String countryId = reader.readString(FIELDS[1]);
                final String firstName = reader.readString(FIELDS[2]);
                final String lastName = reader.readString(FIELDS[3]);
                final Double heightInCm = reader.readDouble(FIELDS[4]);
                final Double weightInKg = reader.readDouble(FIELDS[5]);
                final String furiganaGivenName = reader.readString(FIELDS[6]);
                final String furiganaFamilyName = reader.readString(FIELDS[7]);
                // The custom-type read is typed by its assignment to String, which matches how
                // dateOfBirth is stored and written back.
                final String dateOfBirth = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[8]);
                final String gender = reader.readString(FIELDS[9]);
                // Enums are read as raw strings and converted only when present, so a missing
                // optional value stays null instead of reaching safeValueOf. For a required enum
                // such as gender, the null is then rejected by the constructor.
                final Gender optGender = gender != null ? Gender.safeValueOf(gender) : null;
                final String phoneNumber = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[10]);
                final String email = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[11]);
                final String timezoneId = reader.readString(FIELDS[12]);
                final String analyticsMode = reader.readString(FIELDS[13]);
                // analyticsMode is optional, so a null conversion result is stored without
                // complaint.
                final AnalyticsMode optAnalyticsMode = analyticsMode != null ? AnalyticsMode.safeValueOf(analyticsMode) : null;
                final String analyticsId = reader.readString(FIELDS[14]);
                final Boolean marketingOptIn = reader.readBoolean(FIELDS[15]);
                final Boolean shareDetailsWithProviderOptIn = reader.readBoolean(FIELDS[16]);
                final Boolean processHealthDataOptIn = reader.readBoolean(FIELDS[17]);
                final Boolean healthSharingEnabled = reader.readBoolean(FIELDS[18]);
                final String healthSharingLastPromptedVersion = reader.readString(FIELDS[19]);
                final String firstTherapySessionDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[20]);
                final Boolean smartCoachingEnabled = reader.readBoolean(FIELDS[21]);
                final String startTherapyGroup = reader.readString(FIELDS[22]);
                // Same guarded conversion for startTherapyGroup; a missing value leaves
                // optStartTherapyGroup null.
                final StartTherapyGroup optStartTherapyGroup = startTherapyGroup != null ? StartTherapyGroup.safeValueOf(startTherapyGroup) : null;
                final Double userEnteredAhi = reader.readDouble(FIELDS[23]);
                final String sleepTestType = reader.readString(FIELDS[24]);
                // Same guarded conversion for sleepTestType before it reaches the constructor.
                final SleepTestType optSleepTestType = sleepTestType != null ? SleepTestType.safeValueOf(sleepTestType) : null;
                final Integer aboutMeProgress = reader.readInt(FIELDS[25]);
                final Integer myEquipmentProgress = reader.readInt(FIELDS[26]);
                final Integer myHealthProgress = reader.readInt(FIELDS[27]);
                final Integer overallProgress = reader.readInt(FIELDS[28]);
                final Boolean coachingEmailEnabled = reader.readBoolean(FIELDS[29]);
                final Boolean coachingSmsEnabled = reader.readBoolean(FIELDS[30]);
                final Boolean coachingPushEnabled = reader.readBoolean(FIELDS[31]);
                final Boolean cleaningEmailEnabled = reader.readBoolean(FIELDS[32]);
                final Boolean cleaningSmsEnabled = reader.readBoolean(FIELDS[33]);
                final Boolean cleaningPushEnabled = reader.readBoolean(FIELDS[34]);
                final Boolean achievementsPushEnabled = reader.readBoolean(FIELDS[35]);
                final Boolean announcementsPushEnabled = reader.readBoolean(FIELDS[36]);
                final Boolean streaksPushEnabled = reader.readBoolean(FIELDS[37]);
                final Boolean equipmentReplacementPushEnabled = reader.readBoolean(FIELDS[38]);
                final Boolean equipmentResupplyPushEnabled = reader.readBoolean(FIELDS[39]);
                final String pushToken = reader.readString(FIELDS[40]);
                // Each journeys item is read as a plain string and converted with
                // Journey.safeValueOf. The resulting list keeps the response's item order.
                final List<Journey> journeys = reader.readList(FIELDS[41], new ResponseReader.ListReader<Journey>() {
                    @Override
                    public Journey read(ResponseReader.ListItemReader listItemReader) {
                        String item = listItemReader.readString();
                        return Journey.safeValueOf(item);
                    }
                });

                // The 42 arguments are matched by position only. Many neighbors share a type, such
                // as the run of Boolean flags, so swapping two still compiles but silently mixes
                // up the values; any reordering must follow the constructor's parameter list
                // exactly.
                return new Patient(typename, countryId, firstName, lastName, heightInCm,
                                   weightInKg, furiganaGivenName, furiganaFamilyName, dateOfBirth,
                                   optGender, phoneNumber, email, timezoneId, optAnalyticsMode,
                                   analyticsId, marketingOptIn, shareDetailsWithProviderOptIn,
                                   processHealthDataOptIn, healthSharingEnabled, healthSharingLastPromptedVersion,
                                   firstTherapySessionDate, smartCoachingEnabled, optStartTherapyGroup,
                                   userEnteredAhi, optSleepTestType, aboutMeProgress, myEquipmentProgress,
                                   myHealthProgress, overallProgress, coachingEmailEnabled, coachingSmsEnabled,
                                   coachingPushEnabled, cleaningEmailEnabled, cleaningSmsEnabled, cleaningPushEnabled,
                                   achievementsPushEnabled, announcementsPushEnabled, streaksPushEnabled,
                                   equipmentReplacementPushEnabled, equipmentResupplyPushEnabled, pushToken, journeys);
            }
        }
    }

    /**
     * One earned achievement entry. id and name are required; description, imageUrl and earnedDate
     * may be null.
     */
    public static final class Achievement {

        /**
         * Six entries at indices 0 to 5, used by literal index in marshaller() and
         * AchievementMapper.map. earnedDate is the only custom scalar, of type AWSDATE.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("id", "id", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("earnedDate", "earnedDate", null, true,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final String id;
        // Cannot be null
        public final String name;
        // Can be null
        public final String description;
        // Can be null
        public final String imageUrl;
        // Can be null
        public final String earnedDate;

        /**
         * Checks the three required strings in order and stores the three optional values without
         * checks.
         */
        public Achievement(String typename, String id, String name, String description,
                           String imageUrl, String earnedDate) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.id = checkNotNull(id, "id == null");
            this.name = checkNotNull(name, "name == null");
            this.description = description;
            this.imageUrl = imageUrl;
            this.earnedDate = earnedDate;
        }

        /**
         * Writes the six values in index order. earnedDate goes through writeCustom with a cast
         * that depends on FIELDS[5] having been built by forCustomType.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], id);
                    writer.writeString(FIELDS[2], name);
                    writer.writeString(FIELDS[3], description);
                    writer.writeString(FIELDS[4], imageUrl);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], earnedDate);
                }
            };
        }

        /**
         * Caches the first rendering; later calls return the same string object.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Achievement{"
                        + "__typename=" + typename
                        + ", id=" + id
                        + ", name=" + name
                        + ", description=" + description
                        + ", imageUrl=" + imageUrl
                        + ", earnedDate=" + earnedDate
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Required fields use direct equals, since they are non-null by construction; the three
         * optional strings use null-safe tests.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Achievement) {
                // The fully qualified name refers to this same nested Achievement class.
                GetPatientInfoQuery.Achievement that = (GetPatientInfoQuery.Achievement) o;
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.name.equals(that.name)
                        && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                        && ((this.imageUrl == null) ? (that.imageUrl == null) : this.imageUrl.equals(that.imageUrl))
                        && ((this.earnedDate == null) ? (that.earnedDate == null) : this.earnedDate.equals(that.earnedDate));
            }
            return false;
        }

        /**
         * Six multiply-and-XOR rounds. A null optional string adds 0, so a null description and an
         * empty-string description add the same at that step, because the empty string's hash is
         * 0.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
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
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Same lazily filled cache fields as the other types, one set per Achievement object.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds no child mappers because every Achievement value is a scalar.
         */
        public static final class AchievementMapper implements ResponseFieldMapper<GetPatientInfoQuery.Achievement> {
            @Override
            public GetPatientInfoQuery.Achievement map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readString(FIELDS[1]);
                final String name = reader.readString(FIELDS[2]);
                final String description = reader.readString(FIELDS[3]);
                final String imageUrl = reader.readString(FIELDS[4]);
                // earnedDate is read through the custom-type path to match its AWSDATE entry, then
                // kept as a string.
                final String earnedDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);

                // The constructor rejects a missing id, name or __typename in the response.
                return new GetPatientInfoQuery.Achievement(typename, id, name, description, imageUrl, earnedDate);
            }
        }
    }

    /**
     * Resupply summary: dueDate may be null, totalDays is a primitive int and always present once
     * built, and hmeInfo is an optional nested object.
     */
    public static final class ResupplyInfo {

        /**
         * Four entries at indices 0 to 3. totalDays is marked non-optional, which matches its
         * primitive int storage; hmeInfo is an optional object handled by HmeInfo.HmeInfoMapper.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("dueDate", "dueDate", null, true,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalDays", "totalDays", null, false,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("hmeInfo", "hmeInfo", null, true,
                                        Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Can be null
        public final String dueDate;
        // Cannot be null
        public final int totalDays;
        // Can be null
        public final HmeInfo hmeInfo;

        /**
         * totalDays needs no check because an int cannot be null; only typename is validated.
         */
        public ResupplyInfo(String typename, String dueDate, int totalDays, HmeInfo hmeInfo) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.dueDate = dueDate;
            this.totalDays = totalDays;
            this.hmeInfo = hmeInfo;
        }

        /**
         * Writes four values in index order, delegating hmeInfo to its own marshaller when
         * present.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], dueDate);
                    // totalDays is autoboxed to Integer for writeInt, so a stored 90 is written as
                    // the boxed value 90.
                    writer.writeInt(FIELDS[2], totalDays);
                    // A null marshaller stands for a missing hmeInfo, matching the optional flag
                    // on FIELDS[3].
                    writer.writeObject(FIELDS[3], hmeInfo != null ? hmeInfo.marshaller() : null);
                }
            };
        }

        /**
         * Caches the first rendering, including the nested HmeInfo's own cached string.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "ResupplyInfo{"
                        + "__typename=" + typename
                        + ", dueDate=" + dueDate
                        + ", totalDays=" + totalDays
                        + ", hmeInfo=" + hmeInfo
                        + "}";
            }
            return cachedToString;
        }

        /**
         * totalDays is compared with == as a primitive; dueDate and hmeInfo are compared
         * null-safely.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ResupplyInfo) {
                ResupplyInfo that = (ResupplyInfo) o;
                return this.typename.equals(that.typename)
                        && ((this.dueDate == null) ? (that.dueDate == null) : this.dueDate.equals(that.dueDate))
                        && (this.totalDays == that.totalDays)
                        && ((this.hmeInfo == null) ? (that.hmeInfo == null) : this.hmeInfo.equals(that.hmeInfo));
            }
            return false;
        }

        /**
         * Four rounds in index order. An int is XORed in as its own value, so totalDays 90 adds
         * exactly 90 after the preceding multiply.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (dueDate == null) ? 0 : dueDate.hashCode();
                h *= 1000003;
                h ^= totalDays;
                h *= 1000003;
                h ^= (hmeInfo == null) ? 0 : hmeInfo.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for toString and hashCode on this ResupplyInfo object.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds one HmeInfoMapper, created with this mapper, for the nested provider object.
         */
        public static final class ResupplyInfoMapper implements ResponseFieldMapper<ResupplyInfo> {
            public final HmeInfo.HmeInfoMapper hmeInfoMapper = new HmeInfo.HmeInfoMapper();

            @Override
            public ResupplyInfo map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String dueDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // readInt returns an Integer, and assigning it to int unboxes it. A null totalDays
                // in the response therefore throws a NullPointerException here, before the
                // constructor runs.
                final int totalDays = reader.readInt(FIELDS[2]);
                // Optional nested read; the result, null or not, goes straight to the constructor.
                final HmeInfo hmeInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<HmeInfo>() {
                    @Override
                    public HmeInfo read(ResponseReader reader) {
                        return hmeInfoMapper.map(reader);
                    }
                });

                // Only typename is checked by the constructor; the other three values pass through
                // as read.
                return new ResupplyInfo(typename, dueDate, totalDays, hmeInfo);
            }
        }
    }

    /**
     * Provider contact details nested under resupply info. name is required; phone, email, website
     * and image are optional.
     */
    public static final class HmeInfo {

        /**
         * Six entries at indices 0 to 5. phoneNumber, email and websiteUrl are custom scalars of
         * type AWSPHONE, AWSEMAIL and AWSURL, while imageUrl is a plain string.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("phoneNumber", "phoneNumber", null, true,
                                            CustomType.AWSPHONE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("email", "email", null, true,
                                            CustomType.AWSEMAIL, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("websiteUrl", "websiteUrl", null, true,
                                            CustomType.AWSURL, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, true,
                                        Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final String name;
        // Can be null
        public final String phoneNumber;
        // Can be null
        public final String email;
        // Can be null
        public final String websiteUrl;
        // Can be null
        public final String imageUrl;

        /**
         * Checks typename and name in that order; the four contact values are stored unchecked.
         */
        public HmeInfo(String typename, String name, String phoneNumber, String email,
                       String websiteUrl, String imageUrl) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.name = checkNotNull(name, "name == null");
            this.phoneNumber = phoneNumber;
            this.email = email;
            this.websiteUrl = websiteUrl;
            this.imageUrl = imageUrl;
        }

        /**
         * Writes six values in index order. The three custom-type fields use writeCustom with
         * casts that depend on their forCustomType entries.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], name);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], phoneNumber);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], email);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], websiteUrl);
                    writer.writeString(FIELDS[5], imageUrl);
                }
            };
        }

        /**
         * Caches the first rendering, which includes the contact values exactly as stored.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "HmeInfo{"
                        + "__typename=" + typename
                        + ", name=" + name
                        + ", phoneNumber=" + phoneNumber
                        + ", email=" + email
                        + ", websiteUrl=" + websiteUrl
                        + ", imageUrl=" + imageUrl
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Required strings use direct equals; each contact value is compared null-safely, so two
         * providers with no email are equal on that field.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HmeInfo) {
                HmeInfo that = (HmeInfo) o;
                return this.typename.equals(that.typename)
                        && this.name.equals(that.name)
                        && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
                        && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
                        && ((this.websiteUrl == null) ? (that.websiteUrl == null) : this.websiteUrl.equals(that.websiteUrl))
                        && ((this.imageUrl == null) ? (that.imageUrl == null) : this.imageUrl.equals(that.imageUrl));
            }
            return false;
        }

        /**
         * Six multiply-and-XOR rounds. Each null contact value adds 0 at its step.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                h *= 1000003;
                h ^= (websiteUrl == null) ? 0 : websiteUrl.hashCode();
                h *= 1000003;
                h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this HmeInfo object's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * No child mappers: every HmeInfo value is a scalar.
         */
        public static final class HmeInfoMapper implements ResponseFieldMapper<HmeInfo> {
            @Override
            public HmeInfo map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String name = reader.readString(FIELDS[1]);
                // The three custom scalars are read through readCustomType with casts matching
                // their FIELDS entries, then kept as strings.
                final String phoneNumber = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final String email = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String websiteUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                final String imageUrl = reader.readString(FIELDS[5]);

                // A missing __typename or name in the response fails in the constructor.
                return new HmeInfo(typename, name, phoneNumber, email, websiteUrl, imageUrl);
            }
        }
    }

    /**
     * A device in fgDevices. deviceSeries and deviceFamily are optional enums. deviceSubtype is a
     * required DeviceSubtype. fgComponents is required and may be empty.
     */
    public static final class FgDevice {

        /**
         * Nine entries at indices 0 to 8. The last one uses responseName fgComponents and
         * fieldName components, matching the alias in OPERATION_DEFINITION, so the reader looks
         * for the key fgComponents in the response. lastSleepDataReportTime is the AWSDATETIME
         * custom scalar.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serialNumber", "serialNumber", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("deviceSeries", "deviceSeries", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("deviceFamily", "deviceFamily", null, true,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("localizedName", "localizedName", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("lastSleepDataReportTime", "lastSleepDataReportTime", null, true,
                                            CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("deviceSubtype", "deviceSubtype", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("fgComponents", "components", null, false,
                                      Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final String serialNumber;
        // Can be null
        public final DeviceSeries deviceSeries;
        // Can be null
        public final DeviceFamily deviceFamily;
        // Cannot be null
        public final String localizedName;
        // Can be null
        public final String lastSleepDataReportTime;
        // Cannot be null
        public final String imageUrl;
        // Cannot be null
        public final DeviceSubtype deviceSubtype;
        // Cannot be null
        public final List<FgComponent> fgComponents;

        /**
         * Six values are checked: typename, serialNumber, localizedName, imageUrl, deviceSubtype
         * and fgComponents. lastSleepDataReportTime is stored unchecked, alongside the two
         * optional enums.
         */
        public FgDevice(String typename, String serialNumber, DeviceSeries deviceSeries, DeviceFamily deviceFamily,
                        String localizedName, String lastSleepDataReportTime, String imageUrl,
                        DeviceSubtype deviceSubtype, List<FgComponent> fgComponents) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.serialNumber = checkNotNull(serialNumber, "serialNumber == null");
            this.deviceSeries = deviceSeries;
            this.deviceFamily = deviceFamily;
            this.localizedName = checkNotNull(localizedName, "localizedName == null");
            this.lastSleepDataReportTime = lastSleepDataReportTime;
            this.imageUrl = checkNotNull(imageUrl, "imageUrl == null");
            this.deviceSubtype = checkNotNull(deviceSubtype, "deviceSubtype == null");
            this.fgComponents = checkNotNull(fgComponents, "fgComponents == null");
        }

        /**
         * Writes nine values in index order, converting the enums back to raw strings and
         * delegating each component to its marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], serialNumber);
                    // The optional enums write null when absent, otherwise their raw strings.
                    writer.writeString(FIELDS[2], deviceSeries != null ? deviceSeries.rawValue() : null);
                    writer.writeString(FIELDS[3], deviceFamily != null ? deviceFamily.rawValue() : null);
                    writer.writeString(FIELDS[4], localizedName);
                    // The cast depends on FIELDS[5] having been built by forCustomType with
                    // AWSDATETIME; a null value is passed through.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], lastSleepDataReportTime);
                    writer.writeString(FIELDS[6], imageUrl);
                    // No null test before rawValue() because the constructor requires
                    // deviceSubtype.
                    writer.writeString(FIELDS[7], deviceSubtype.rawValue());
                    // Each list element is cast to FgComponent and written through its marshaller,
                    // which in turn writes any replacement info.
                    writer.writeList(FIELDS[8], fgComponents, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((FgComponent) item).marshaller());
                        }
                    });
                }
            };
        }

        /**
         * Caches the first rendering, including the component list's string made from each
         * component's cached toString.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "FgDevice{"
                        + "__typename=" + typename
                        + ", serialNumber=" + serialNumber
                        + ", deviceSeries=" + deviceSeries
                        + ", deviceFamily=" + deviceFamily
                        + ", localizedName=" + localizedName
                        + ", lastSleepDataReportTime=" + lastSleepDataReportTime
                        + ", imageUrl=" + imageUrl
                        + ", deviceSubtype=" + deviceSubtype
                        + ", fgComponents=" + fgComponents
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Required values use direct equals and the three nullable ones null-safe tests.
         * fgComponents is compared pairwise in order by List.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FgDevice) {
                FgDevice that = (FgDevice) o;
                return this.typename.equals(that.typename)
                        && this.serialNumber.equals(that.serialNumber)
                        && ((this.deviceSeries == null) ? (that.deviceSeries == null) : this.deviceSeries.equals(that.deviceSeries))
                        && ((this.deviceFamily == null) ? (that.deviceFamily == null) : this.deviceFamily.equals(that.deviceFamily))
                        && this.localizedName.equals(that.localizedName)
                        && ((this.lastSleepDataReportTime == null) ? (that.lastSleepDataReportTime == null) : this.lastSleepDataReportTime.equals(that.lastSleepDataReportTime))
                        && this.imageUrl.equals(that.imageUrl)
                        && this.deviceSubtype.equals(that.deviceSubtype)
                        && this.fgComponents.equals(that.fgComponents);
            }
            return false;
        }

        /**
         * Nine rounds in index order. The component list's hash comes from List.hashCode over each
         * element's memoized hash, so it depends on element order.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= serialNumber.hashCode();
                h *= 1000003;
                h ^= (deviceSeries == null) ? 0 : deviceSeries.hashCode();
                h *= 1000003;
                h ^= (deviceFamily == null) ? 0 : deviceFamily.hashCode();
                h *= 1000003;
                h ^= localizedName.hashCode();
                h *= 1000003;
                h ^= (lastSleepDataReportTime == null) ? 0 : lastSleepDataReportTime.hashCode();
                h *= 1000003;
                h ^= imageUrl.hashCode();
                h *= 1000003;
                h ^= deviceSubtype.hashCode();
                h *= 1000003;
                h ^= fgComponents.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this device's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds one FgComponentMapper. Because GetPatientWrapperMapper holds a single
         * FgDeviceMapper, the same component mapper parses the components of every device in a
         * response.
         */
        public static final class FgDeviceMapper implements ResponseFieldMapper<FgDevice> {
            public final FgComponent.FgComponentMapper componentMapper = new FgComponent.FgComponentMapper();

            @Override
            public FgDevice map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String serialNumber = reader.readString(FIELDS[1]);
                final String deviceSeries = reader.readString(FIELDS[2]);
                // Optional enums are converted only when a raw string is present, so a missing
                // deviceSeries or deviceFamily stays null.
                final DeviceSeries optDeviceSeries = deviceSeries != null ? DeviceSeries.safeValueOf(deviceSeries) : null;
                final String deviceFamily = reader.readString(FIELDS[3]);
                final DeviceFamily optDeviceFamily = deviceFamily != null ? DeviceFamily.safeValueOf(deviceFamily) : null;
                final String localizedName = reader.readString(FIELDS[4]);
                final String lastSleepDataReportTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
                final String imageUrl = reader.readString(FIELDS[6]);
                final String deviceSubtype = reader.readString(FIELDS[7]);
                // deviceSubtype gets the same guarded conversion even though it is required, so a
                // missing value becomes null here and is rejected by checkNotNull in the
                // constructor.
                final DeviceSubtype optDeviceSubtype = deviceSubtype != null ? DeviceSubtype.safeValueOf(deviceSubtype) : null;
                // Two-layer list read: each component item is turned into a ResponseReader and
                // handed to componentMapper. Response order is kept.
                final List<FgComponent> fgComponents = reader.readList(FIELDS[8], new ResponseReader.ListReader<FgComponent>() {
                    @Override
                    public FgComponent read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<FgComponent>() {
                            @Override
                            public FgComponent read(ResponseReader reader) {
                                return componentMapper.map(reader);
                            }
                        });
                    }
                });

                // Arguments are passed positionally; the converted enums, not their raw strings,
                // go in the deviceSeries, deviceFamily and deviceSubtype slots.
                return new FgDevice(typename, serialNumber, optDeviceSeries, optDeviceFamily,
                                    localizedName, lastSleepDataReportTime, imageUrl, optDeviceSubtype,
                                    fgComponents);
            }
        }
    }

    /**
     * One part of an FgDevice. componentType, imageUrl and localizedName are required; replacement
     * timing is an optional nested object.
     */
    public static final class FgComponent {

        /**
         * Five entries. The last one uses responseName fgComponentReplacementInfo with fieldName
         * replacementInfo, matching the alias in OPERATION_DEFINITION that keeps device and mask
         * replacement info under distinct keys.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("componentType", "componentType", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("localizedName", "localizedName", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("fgComponentReplacementInfo", "replacementInfo", null, true,
                                        Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final FgComponentType componentType;
        // Cannot be null
        public final String imageUrl;
        // Cannot be null
        public final String localizedName;
        // Can be null
        public final FgComponentReplacementInfo fgComponentReplacementInfo;

        /**
         * Checks four required values in order; fgComponentReplacementInfo may be null.
         */
        public FgComponent(String typename, FgComponentType componentType, String imageUrl,
                           String localizedName, FgComponentReplacementInfo fgComponentReplacementInfo) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.componentType = checkNotNull(componentType, "componentType == null");
            this.imageUrl = checkNotNull(imageUrl, "imageUrl == null");
            this.localizedName = checkNotNull(localizedName, "localizedName == null");
            this.fgComponentReplacementInfo = fgComponentReplacementInfo;
        }

        /**
         * Writes five values in index order, turning componentType back into its raw string.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // No null test before rawValue() because the constructor requires
                    // componentType.
                    writer.writeString(FIELDS[1], componentType.rawValue());
                    writer.writeString(FIELDS[2], imageUrl);
                    writer.writeString(FIELDS[3], localizedName);
                    // A null marshaller stands for missing replacement info, matching the optional
                    // flag on FIELDS[4].
                    writer.writeObject(FIELDS[4], fgComponentReplacementInfo != null 
                                       ? fgComponentReplacementInfo.marshaller() : null);
                }
            };
        }

        /**
         * Caches the first rendering, including the nested replacement info's cached string.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "FgComponent{"
                        + "__typename=" + typename
                        + ", componentType=" + componentType
                        + ", imageUrl=" + imageUrl
                        + ", localizedName=" + localizedName
                        + ", fgComponentReplacementInfo=" + fgComponentReplacementInfo
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Required fields use direct equals; replacement info is compared null-safely.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FgComponent) {
                FgComponent that = (FgComponent) o;
                return this.typename.equals(that.typename)
                        && this.componentType.equals(that.componentType)
                        && this.imageUrl.equals(that.imageUrl)
                        && this.localizedName.equals(that.localizedName)
                        && ((this.fgComponentReplacementInfo == null) 
                                ? (that.fgComponentReplacementInfo == null) 
                                : this.fgComponentReplacementInfo.equals(that.fgComponentReplacementInfo));
            }
            return false;
        }

        /**
         * Five rounds in index order; absent replacement info adds 0.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= componentType.hashCode();
                h *= 1000003;
                h ^= imageUrl.hashCode();
                h *= 1000003;
                h ^= localizedName.hashCode();
                h *= 1000003;
                h ^= (fgComponentReplacementInfo == null) ? 0 : fgComponentReplacementInfo.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this component's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds one FgComponentReplacementInfoMapper, reused for every component this mapper
         * parses.
         */
        public static final class FgComponentMapper implements ResponseFieldMapper<FgComponent> {
            public final FgComponentReplacementInfo.FgComponentReplacementInfoMapper replacementInfoMapper = 
                    new FgComponentReplacementInfo.FgComponentReplacementInfoMapper();

            @Override
            public FgComponent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String componentType = reader.readString(FIELDS[1]);
                // componentType is required, but a missing raw string still becomes null here and
                // is then rejected by the constructor with componentType == null.
                final FgComponentType optComponentType = componentType != null ? FgComponentType
                        .safeValueOf(componentType) : null;
                final String imageUrl = reader.readString(FIELDS[2]);
                final String localizedName = reader.readString(FIELDS[3]);
                // Optional nested read under the aliased key; the result goes to the constructor
                // as is.
                final FgComponentReplacementInfo fgComponentReplacementInfo =
                        reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<FgComponentReplacementInfo>() {
                            @Override
                            public FgComponentReplacementInfo read(ResponseReader reader) {
                                return replacementInfoMapper.map(reader);
                            }
                        });

                // The converted enum, not the raw string, fills the componentType argument.
                return new FgComponent(typename, optComponentType, imageUrl, localizedName,
                                       fgComponentReplacementInfo);
            }
        }
    }

    /**
     * Replacement timing for a device component. All four values are required: dueDate as an
     * AWSDATE string, and totalDays and remainingDays as primitive ints.
     */
    public static final class FgComponentReplacementInfo {

        /**
         * Four entries, none optional. dueDate here is required, unlike ResupplyInfo.dueDate, so a
         * missing value fails construction instead of being stored as null.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("dueDate", "dueDate", null, false,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalDays", "totalDays", null, false,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("remainingDays", "remainingDays", null, false,
                                     Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final String dueDate;
        // Cannot be null
        public final int totalDays;
        // Cannot be null
        public final int remainingDays;

        /**
         * Only typename and dueDate need checks; the two ints cannot be null.
         */
        public FgComponentReplacementInfo(String typename, String dueDate,
                                          int totalDays, int remainingDays) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.dueDate = checkNotNull(dueDate, "dueDate == null");
            this.totalDays = totalDays;
            this.remainingDays = remainingDays;
        }

        /**
         * Writes four values in index order, boxing the two ints for writeInt.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], dueDate);
                    writer.writeInt(FIELDS[2], totalDays);
                    writer.writeInt(FIELDS[3], remainingDays);
                }
            };
        }

        /**
         * Caches the first rendering of the four values.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "FgComponentReplacementInfo{"
                        + "__typename=" + typename
                        + ", dueDate=" + dueDate
                        + ", totalDays=" + totalDays
                        + ", remainingDays=" + remainingDays
                        + "}";
            }
            return cachedToString;
        }

        /**
         * The two ints are compared with ==, and the strings with equals since both are non-null
         * by construction.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FgComponentReplacementInfo) {
                FgComponentReplacementInfo that = (FgComponentReplacementInfo) o;
                return this.typename.equals(that.typename)
                        && this.dueDate.equals(that.dueDate)
                        && this.totalDays == that.totalDays
                        && this.remainingDays == that.remainingDays;
            }
            return false;
        }

        /**
         * Four rounds in index order. The ints are XORed in as their own values, so remainingDays
         * 30 adds 30 at the last step.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= dueDate.hashCode();
                h *= 1000003;
                h ^= totalDays;
                h *= 1000003;
                h ^= remainingDays;
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this object's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds no child mappers: all four values are scalars.
         */
        public static final class FgComponentReplacementInfoMapper
                implements ResponseFieldMapper<FgComponentReplacementInfo> {
            @Override
            public FgComponentReplacementInfo map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String dueDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // Both ints come from unboxing readInt results, so a null totalDays or
                // remainingDays in the response throws a NullPointerException at that point.
                final int totalDays = reader.readInt(FIELDS[2]);
                final int remainingDays = reader.readInt(FIELDS[3]);

                // The constructor then rejects a missing __typename or dueDate.
                return new FgComponentReplacementInfo(typename, dueDate, totalDays, remainingDays);
            }
        }
    }

    /**
     * One mask entry. All eight values are required: two are enums (manufacturer and cushionType)
     * and maskComponents is a list that may be empty.
     */
    public static final class Mask {

        /**
         * Eight entries, none optional. The last one uses responseName maskComponents with
         * fieldName components, matching the alias in OPERATION_DEFINITION so mask components are
         * read from their own key.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("manufacturer", "manufacturer", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("maskManufacturerName", "maskManufacturerName", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("maskCode", "maskCode", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("localizedName", "localizedName", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("cushionType", "cushionType", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("maskComponents", "components", null, false,
                                      Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final MaskManufacturer manufacturer;
        // Cannot be null
        public final String maskManufacturerName;
        // Cannot be null
        public final String maskCode;
        // Cannot be null
        public final String localizedName;
        // Cannot be null
        public final String imageUrl;
        // Cannot be null
        public final CushionType cushionType;
        // Cannot be null
        public final List<MaskComponent> maskComponents;

        /**
         * Checks all eight arguments in parameter order; the first missing one is named in the
         * exception.
         */
        public Mask(String typename, MaskManufacturer manufacturer, String maskManufacturerName,
                    String maskCode, String localizedName, String imageUrl, CushionType cushionType,
                    List<MaskComponent> maskComponents) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.manufacturer = checkNotNull(manufacturer, "manufacturer == null");
            this.maskManufacturerName = checkNotNull(maskManufacturerName, "maskManufacturerName == null");
            this.maskCode = checkNotNull(maskCode, "maskCode == null");
            this.localizedName = checkNotNull(localizedName, "localizedName == null");
            this.imageUrl = checkNotNull(imageUrl, "imageUrl == null");
            this.cushionType = checkNotNull(cushionType, "cushionType == null");
            this.maskComponents = checkNotNull(maskComponents, "maskComponents == null");
        }

        /**
         * Writes eight values in index order, turning the two enums back into raw strings and
         * writing each component through its marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // No null test before rawValue() because the constructor requires
                    // manufacturer; the same holds for cushionType below.
                    writer.writeString(FIELDS[1], manufacturer.rawValue());
                    writer.writeString(FIELDS[2], maskManufacturerName);
                    writer.writeString(FIELDS[3], maskCode);
                    writer.writeString(FIELDS[4], localizedName);
                    writer.writeString(FIELDS[5], imageUrl);
                    writer.writeString(FIELDS[6], cushionType.rawValue());
                    // Each list element is cast to MaskComponent, so the list must hold only that
                    // type to avoid a ClassCastException at write time.
                    writer.writeList(FIELDS[7], maskComponents, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((MaskComponent) item).marshaller());
                        }
                    });
                }
            };
        }

        /**
         * Caches the first rendering, including each component's cached string.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Mask{"
                        + "__typename=" + typename
                        + ", manufacturer=" + manufacturer
                        + ", maskManufacturerName=" + maskManufacturerName
                        + ", maskCode=" + maskCode
                        + ", localizedName=" + localizedName
                        + ", imageUrl=" + imageUrl
                        + ", cushionType=" + cushionType
                        + ", maskComponents=" + maskComponents
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Every field is compared with direct equals, since none can be null after construction.
         * maskComponents is compared pairwise in order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Mask) {
                Mask that = (Mask) o;
                return this.typename.equals(that.typename)
                        && this.manufacturer.equals(that.manufacturer)
                        && this.maskManufacturerName.equals(that.maskManufacturerName)
                        && this.maskCode.equals(that.maskCode)
                        && this.localizedName.equals(that.localizedName)
                        && this.imageUrl.equals(that.imageUrl)
                        && this.cushionType.equals(that.cushionType)
                        && this.maskComponents.equals(that.maskComponents);
            }
            return false;
        }

        /**
         * Eight rounds in index order. No field can be null, so there are no zero substitutions
         * here.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= manufacturer.hashCode();
                h *= 1000003;
                h ^= maskManufacturerName.hashCode();
                h *= 1000003;
                h ^= maskCode.hashCode();
                h *= 1000003;
                h ^= localizedName.hashCode();
                h *= 1000003;
                h ^= imageUrl.hashCode();
                h *= 1000003;
                h ^= cushionType.hashCode();
                h *= 1000003;
                h ^= maskComponents.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this mask's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds one MaskComponentMapper. Because GetPatientWrapperMapper holds a single
         * MaskMapper, this component mapper parses the components of every mask in a response.
         */
        public static final class MaskMapper implements ResponseFieldMapper<Mask> {
            public final MaskComponent.MaskComponentMapper componentMapper = 
                    new MaskComponent.MaskComponentMapper();

            @Override
            public Mask map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String manufacturer = reader.readString(FIELDS[1]);
                // A missing manufacturer string becomes null here and is then rejected by the
                // constructor, since the field is required.
                final MaskManufacturer optManufacturer = manufacturer != null
                        ? MaskManufacturer.safeValueOf(manufacturer) : null;
                final String maskManufacturerName = reader.readString(FIELDS[2]);
                final String maskCode = reader.readString(FIELDS[3]);
                final String localizedName = reader.readString(FIELDS[4]);
                final String imageUrl = reader.readString(FIELDS[5]);
                final String cushionType = reader.readString(FIELDS[6]);
                // Same guarded conversion for cushionType; a null result is rejected by the
                // constructor's check.
                final CushionType optCushionType = cushionType != null
                        ? CushionType.safeValueOf(cushionType) : null;
                // Two-layer list read under the aliased key, handing each item to componentMapper
                // and keeping response order.
                final List<MaskComponent> maskComponents =
                        reader.readList(FIELDS[7], new ResponseReader.ListReader<MaskComponent>() {
                            @Override
                            public MaskComponent read(ResponseReader.ListItemReader reader) {
                                return reader.readObject(new ResponseReader.ObjectReader<MaskComponent>() {
                                    @Override
                                    public MaskComponent read(ResponseReader reader) {
                                        return componentMapper.map(reader);
                                    }
                                });
                            }
                        });

                // The converted enums fill the manufacturer and cushionType slots in constructor
                // order.
                return new Mask(typename, optManufacturer, maskManufacturerName, maskCode,
                                localizedName, imageUrl, optCushionType, maskComponents);
            }
        }
    }

    /**
     * Same layout as FgComponent but typed with MaskComponentType and its own replacement-info
     * class, so device and mask component lists keep distinct Java types.
     */
    public static final class MaskComponent {

        /**
         * Five entries. The last one uses responseName maskComponentReplacementInfo with fieldName
         * replacementInfo, matching the query alias for the mask branch.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("componentType", "componentType", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("localizedName", "localizedName", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("maskComponentReplacementInfo", "replacementInfo", null, true,
                                        Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final MaskComponentType componentType;
        // Cannot be null
        public final String imageUrl;
        // Cannot be null
        public final String localizedName;
        // Can be null
        public final MaskComponentReplacementInfo maskComponentReplacementInfo;

        /**
         * Checks four required values in order; maskComponentReplacementInfo may be null.
         */
        public MaskComponent(String typename, MaskComponentType componentType, String imageUrl,
                             String localizedName, MaskComponentReplacementInfo maskComponentReplacementInfo) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.componentType = checkNotNull(componentType, "componentType == null");
            this.imageUrl = checkNotNull(imageUrl, "imageUrl == null");
            this.localizedName = checkNotNull(localizedName, "localizedName == null");
            this.maskComponentReplacementInfo = maskComponentReplacementInfo;
        }

        /**
         * Writes five values in index order, turning componentType back into its raw string.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // No null test before rawValue() because the constructor requires
                    // componentType.
                    writer.writeString(FIELDS[1], componentType.rawValue());
                    writer.writeString(FIELDS[2], imageUrl);
                    writer.writeString(FIELDS[3], localizedName);
                    // A null marshaller stands for missing replacement info, matching the optional
                    // flag on FIELDS[4].
                    writer.writeObject(FIELDS[4], maskComponentReplacementInfo != null 
                                       ? maskComponentReplacementInfo.marshaller() : null);
                }
            };
        }

        /**
         * Caches the first rendering, including the nested replacement info's cached string.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "MaskComponent{"
                        + "__typename=" + typename
                        + ", componentType=" + componentType
                        + ", imageUrl=" + imageUrl
                        + ", localizedName=" + localizedName
                        + ", maskComponentReplacementInfo=" + maskComponentReplacementInfo
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Required fields use direct equals; replacement info is compared null-safely.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MaskComponent) {
                MaskComponent that = (MaskComponent) o;
                return this.typename.equals(that.typename)
                        && this.componentType.equals(that.componentType)
                        && this.imageUrl.equals(that.imageUrl)
                        && this.localizedName.equals(that.localizedName)
                        && ((this.maskComponentReplacementInfo == null) 
                                ? (that.maskComponentReplacementInfo == null) 
                                : this.maskComponentReplacementInfo.equals(that.maskComponentReplacementInfo));
            }
            return false;
        }

        /**
         * Five rounds in index order; absent replacement info adds 0.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= componentType.hashCode();
                h *= 1000003;
                h ^= imageUrl.hashCode();
                h *= 1000003;
                h ^= localizedName.hashCode();
                h *= 1000003;
                h ^= (maskComponentReplacementInfo == null) ? 0 : maskComponentReplacementInfo.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this component's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds one MaskComponentReplacementInfoMapper, reused for every component this mapper
         * parses.
         */
        public static final class MaskComponentMapper implements ResponseFieldMapper<MaskComponent> {
            public final MaskComponentReplacementInfo.MaskComponentReplacementInfoMapper replacementInfoMapper = 
                    new MaskComponentReplacementInfo.MaskComponentReplacementInfoMapper();

            @Override
            public MaskComponent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String componentType = reader.readString(FIELDS[1]);
                // A missing componentType string becomes null here and is rejected by the
                // constructor's check.
                final MaskComponentType optComponentType = componentType != null
                        ? MaskComponentType.safeValueOf(componentType) : null;
                final String imageUrl = reader.readString(FIELDS[2]);
                final String localizedName = reader.readString(FIELDS[3]);
                // Optional nested read under the aliased key; the result goes to the constructor
                // unchanged.
                final MaskComponentReplacementInfo maskComponentReplacementInfo =
                        reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<MaskComponentReplacementInfo>() {
                            @Override
                            public MaskComponentReplacementInfo read(ResponseReader reader) {
                                return replacementInfoMapper.map(reader);
                            }
                        });

                // The converted enum fills the componentType argument.
                return new MaskComponent(typename, optComponentType, imageUrl, localizedName,
                                         maskComponentReplacementInfo);
            }
        }
    }

    /**
     * Replacement timing for a mask component, with the same four required values as
     * FgComponentReplacementInfo held in a separate type.
     */
    public static final class MaskComponentReplacementInfo {

        /**
         * Four entries, none optional. dueDate is an AWSDATE custom scalar and must be present.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("dueDate", "dueDate", null, false,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalDays", "totalDays", null, false,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("remainingDays", "remainingDays", null, false,
                                     Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final String dueDate;
        // Cannot be null
        public final int totalDays;
        // Cannot be null
        public final int remainingDays;

        /**
         * Only typename and dueDate are checked; the ints cannot be null.
         */
        public MaskComponentReplacementInfo(String typename, String dueDate,
                                            int totalDays, int remainingDays) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.dueDate = checkNotNull(dueDate, "dueDate == null");
            this.totalDays = totalDays;
            this.remainingDays = remainingDays;
        }

        /**
         * Writes four values in index order, boxing the ints for writeInt.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], dueDate);
                    writer.writeInt(FIELDS[2], totalDays);
                    writer.writeInt(FIELDS[3], remainingDays);
                }
            };
        }

        /**
         * Caches the first rendering of the four values.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "MaskComponentReplacementInfo{"
                        + "__typename=" + typename
                        + ", dueDate=" + dueDate
                        + ", totalDays=" + totalDays
                        + ", remainingDays=" + remainingDays
                        + "}";
            }
            return cachedToString;
        }

        /**
         * The ints are compared with == and the strings with equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MaskComponentReplacementInfo) {
                MaskComponentReplacementInfo that = (MaskComponentReplacementInfo) o;
                return this.typename.equals(that.typename)
                        && this.dueDate.equals(that.dueDate)
                        && this.totalDays == that.totalDays
                        && this.remainingDays == that.remainingDays;
            }
            return false;
        }

        /**
         * Four rounds in index order, with each int XORed in as its own value.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= dueDate.hashCode();
                h *= 1000003;
                h ^= totalDays;
                h *= 1000003;
                h ^= remainingDays;
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this object's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds no child mappers: all values are scalars.
         */
        public static final class MaskComponentReplacementInfoMapper
                implements ResponseFieldMapper<MaskComponentReplacementInfo> {
            @Override
            public MaskComponentReplacementInfo map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String dueDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // Unboxing the readInt results means a null totalDays or remainingDays throws a
                // NullPointerException at this step.
                final int totalDays = reader.readInt(FIELDS[2]);
                final int remainingDays = reader.readInt(FIELDS[3]);

                // A missing __typename or dueDate then fails in the constructor.
                return new MaskComponentReplacementInfo(typename, dueDate, totalDays, remainingDays);
            }
        }
    }

    /**
     * Streak summary with ten required values: seven primitive ints, two AWSDATE strings for the
     * current streak's start and end, and a list of unqualified days that may be empty.
     */
    public static final class StreakDetails {

        /**
         * Ten entries at indices 0 to 9, none optional. The list sits at index 7, between the int
         * counters, so marshaller() and the mapper both handle it in the middle of the int reads
         * and writes.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("currentStreakLength", "currentStreakLength", null, false,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("currentStreakStartDate", "currentStreakStartDate", null, false,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("currentStreakEndDate", "currentStreakEndDate", null, false,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("longestStreakLength", "longestStreakLength", null, false,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("freezeDaysRemaining", "freezeDaysRemaining", null, false,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("freezeDaysMax", "freezeDaysMax", null, false,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("streakUnqualifiedDays", "streakUnqualifiedDays", null, false,
                                      Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("lastWeekQualifyingDays", "lastWeekQualifyingDays", null, false,
                                     Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("thisWeekQualifyingDays", "thisWeekQualifyingDays", null, false,
                                     Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final int currentStreakLength;
        // Cannot be null
        public final String currentStreakStartDate;
        // Cannot be null
        public final String currentStreakEndDate;
        // Cannot be null
        public final int longestStreakLength;
        // Cannot be null
        public final int freezeDaysRemaining;
        // Cannot be null
        public final int freezeDaysMax;
        // Cannot be null
        public final List<StreakUnqualifiedDay> streakUnqualifiedDays;
        // Cannot be null
        public final int lastWeekQualifyingDays;
        // Cannot be null
        public final int thisWeekQualifyingDays;

        /**
         * Four values need checks: typename, the two date strings and the list. The seven ints
         * cannot be null.
         */
        public StreakDetails(String typename, int currentStreakLength, String currentStreakStartDate,
                             String currentStreakEndDate, int longestStreakLength, int freezeDaysRemaining,
                             int freezeDaysMax, List<StreakUnqualifiedDay> streakUnqualifiedDays,
                             int lastWeekQualifyingDays, int thisWeekQualifyingDays) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.currentStreakLength = currentStreakLength;
            this.currentStreakStartDate = checkNotNull(currentStreakStartDate, "currentStreakStartDate == null");
            this.currentStreakEndDate = checkNotNull(currentStreakEndDate, "currentStreakEndDate == null");
            this.longestStreakLength = longestStreakLength;
            this.freezeDaysRemaining = freezeDaysRemaining;
            this.freezeDaysMax = freezeDaysMax;
            this.streakUnqualifiedDays = checkNotNull(streakUnqualifiedDays, "streakUnqualifiedDays == null");
            this.lastWeekQualifyingDays = lastWeekQualifyingDays;
            this.thisWeekQualifyingDays = thisWeekQualifyingDays;
        }

        /**
         * Writes ten values in index order: the two dates through writeCustom, the ints boxed for
         * writeInt, and each unqualified day through its marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], currentStreakLength);
                    // The casts depend on FIELDS[2] and FIELDS[3] having been built by
                    // forCustomType with AWSDATE.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], currentStreakStartDate);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], currentStreakEndDate);
                    writer.writeInt(FIELDS[4], longestStreakLength);
                    writer.writeInt(FIELDS[5], freezeDaysRemaining);
                    writer.writeInt(FIELDS[6], freezeDaysMax);
                    // Each element is cast to StreakUnqualifiedDay and written in stored order.
                    writer.writeList(FIELDS[7], streakUnqualifiedDays, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((StreakUnqualifiedDay) item).marshaller());
                        }
                    });
                    // The two weekly counts come after the list, matching their FIELDS indices 8
                    // and 9.
                    writer.writeInt(FIELDS[8], lastWeekQualifyingDays);
                    writer.writeInt(FIELDS[9], thisWeekQualifyingDays);
                }
            };
        }

        /**
         * Caches the first rendering, including the unqualified-day list built from each day's
         * cached string.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "StreakDetails{"
                        + "__typename=" + typename
                        + ", currentStreakLength=" + currentStreakLength
                        + ", currentStreakStartDate=" + currentStreakStartDate
                        + ", currentStreakEndDate=" + currentStreakEndDate
                        + ", longestStreakLength=" + longestStreakLength
                        + ", freezeDaysRemaining=" + freezeDaysRemaining
                        + ", freezeDaysMax=" + freezeDaysMax
                        + ", streakUnqualifiedDays=" + streakUnqualifiedDays
                        + ", lastWeekQualifyingDays=" + lastWeekQualifyingDays
                        + ", thisWeekQualifyingDays=" + thisWeekQualifyingDays
                        + "}";
            }
            return cachedToString;
        }

        /**
         * The seven ints are compared with ==; the strings and the list with equals, the list
         * pairwise in order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StreakDetails) {
                StreakDetails that = (StreakDetails) o;
                return this.typename.equals(that.typename)
                        && (this.currentStreakLength == that.currentStreakLength)
                        && this.currentStreakStartDate.equals(that.currentStreakStartDate)
                        && this.currentStreakEndDate.equals(that.currentStreakEndDate)
                        && (this.longestStreakLength == that.longestStreakLength)
                        && (this.freezeDaysRemaining == that.freezeDaysRemaining)
                        && (this.freezeDaysMax == that.freezeDaysMax)
                        && this.streakUnqualifiedDays.equals(that.streakUnqualifiedDays)
                        && (this.lastWeekQualifyingDays == that.lastWeekQualifyingDays)
                        && (this.thisWeekQualifyingDays == that.thisWeekQualifyingDays);
            }
            return false;
        }

        /**
         * Ten rounds in index order. Each int is XORed in as its own value, so freezeDaysRemaining
         * 2 adds 2 at its step.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= currentStreakLength;
                h *= 1000003;
                h ^= currentStreakStartDate.hashCode();
                h *= 1000003;
                h ^= currentStreakEndDate.hashCode();
                h *= 1000003;
                h ^= longestStreakLength;
                h *= 1000003;
                h ^= freezeDaysRemaining;
                h *= 1000003;
                h ^= freezeDaysMax;
                h *= 1000003;
                h ^= streakUnqualifiedDays.hashCode();
                h *= 1000003;
                h ^= lastWeekQualifyingDays;
                h *= 1000003;
                h ^= thisWeekQualifyingDays;
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this object's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds one StreakUnqualifiedDayMapper, reused for every item of the unqualified-day list.
         */
        public static final class StreakDetailsMapper implements ResponseFieldMapper<StreakDetails> {
            public final StreakUnqualifiedDay.StreakUnqualifiedDayMapper streakUnqualifiedDayMapper = 
                    new StreakUnqualifiedDay.StreakUnqualifiedDayMapper();

            @Override
            public StreakDetails map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // Unboxing the readInt result means a null currentStreakLength throws a
                // NullPointerException here; the same applies to every int read in this method.
                final int currentStreakLength = reader.readInt(FIELDS[1]);
                // Both dates are read through the custom-type path and kept as strings; a missing
                // one is rejected by the constructor.
                final String currentStreakStartDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final String currentStreakEndDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final int longestStreakLength = reader.readInt(FIELDS[4]);
                final int freezeDaysRemaining = reader.readInt(FIELDS[5]);
                final int freezeDaysMax = reader.readInt(FIELDS[6]);
                // Two-layer list read, handing each day item to streakUnqualifiedDayMapper and
                // keeping response order.
                final List<StreakUnqualifiedDay> streakUnqualifiedDays =
                        reader.readList(FIELDS[7], new ResponseReader.ListReader<StreakUnqualifiedDay>() {
                            @Override
                            public StreakUnqualifiedDay read(ResponseReader.ListItemReader reader) {
                                return reader.readObject(new ResponseReader.ObjectReader<StreakUnqualifiedDay>() {
                                    @Override
                                    public StreakUnqualifiedDay read(ResponseReader reader) {
                                        return streakUnqualifiedDayMapper.map(reader);
                                    }
                                });
                            }
                        });
                // Read after the list so each read follows the index order of FIELDS.
                final int lastWeekQualifyingDays = reader.readInt(FIELDS[8]);
                final int thisWeekQualifyingDays = reader.readInt(FIELDS[9]);

                // The ten arguments are positional, and most are ints, so a swap between counters
                // still compiles; the order must follow the constructor's parameter list.
                return new StreakDetails(typename, currentStreakLength, currentStreakStartDate, 
                                         currentStreakEndDate, longestStreakLength,
                                         freezeDaysRemaining, freezeDaysMax, streakUnqualifiedDays,
                                         lastWeekQualifyingDays, thisWeekQualifyingDays);
            }
        }
    }

    /**
     * One day that broke or did not count toward a streak, with a required AWSDATE date and a
     * required type enum.
     */
    public static final class StreakUnqualifiedDay {

        /**
         * Three entries, none optional; date is an AWSDATE custom scalar.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("date", "date", null, false,
                                            CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, false,
                                        Collections.<ResponseField.Condition>emptyList())
        };

        // Cannot be null
        public final String typename;
        // Cannot be null
        public final String date;
        // Cannot be null
        public final StreakUnqualifiedDayType type;

        /**
         * Checks all three arguments in order, so a day missing its type is rejected with type ==
         * null.
         */
        public StreakUnqualifiedDay(String typename, String date, StreakUnqualifiedDayType type) {
            this.typename = checkNotNull(typename, "__typename == null");
            this.date = checkNotNull(date, "date == null");
            this.type = checkNotNull(type, "type == null");
        }

        /**
         * Writes the three values in index order, turning type back into its raw string.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], date);
                    // No null test before rawValue() because the constructor requires type.
                    writer.writeString(FIELDS[2], type.rawValue());
                }
            };
        }

        /**
         * Caches the first rendering of the three values.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "StreakUnqualifiedDay{"
                        + "__typename=" + typename
                        + ", date=" + date
                        + ", type=" + type
                        + "}";
            }
            return cachedToString;
        }

        /**
         * All three fields use direct equals, since none can be null after construction.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StreakUnqualifiedDay) {
                StreakUnqualifiedDay that = (StreakUnqualifiedDay) o;
                return this.typename.equals(that.typename)
                        && this.date.equals(that.date)
                        && this.type.equals(that.type);
            }
            return false;
        }

        /**
         * Three rounds. Starting from 1: 1 times 1000003 gives 1000003, which is XORed with the
         * typename hash before date and type are mixed in the same way.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= date.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Lazily filled caches for this day's string and hash.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeMemoized;

        /**
         * Holds no child mappers: all three values are scalars.
         */
        public static final class StreakUnqualifiedDayMapper implements ResponseFieldMapper<StreakUnqualifiedDay> {
            @Override
            public StreakUnqualifiedDay map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String date = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String type = reader.readString(FIELDS[2]);
                // A missing type string becomes null here instead of reaching safeValueOf, and the
                // constructor then rejects it as required.
                final StreakUnqualifiedDayType optType = type != null 
                        ? StreakUnqualifiedDayType.safeValueOf(type) : null;

                // Passes the converted enum, not the raw string, as the type argument.
                return new StreakUnqualifiedDay(typename, date, optType);
            }
        }
    }
}
