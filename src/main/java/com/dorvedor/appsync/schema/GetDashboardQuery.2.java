package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.CustomType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class GetDashboardQuery implements Query {
   /**
    * A single shared instance whose name() always returns "GetDashboard".
    */
   public static final OperationName operationName = new OperationName() {
      @Override
      public String name() {
         return "GetDashboard";
      }
   };
   public final GetDashboardQuery.Data2 variables;

   public static final class Achievement {
      /**
       * The boolean flag in each entry is true exactly for the fields the constructor stores
       * without Utils.checkNotNull: description, imageUrl and earnedDate. The mapper reads by fixed index
       * into this array, so reordering entries changes which value reaches which parameter.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forString("id", "id", null, false, Collections.emptyList()),
         ResponseField.forString("name", "name", null, false, Collections.emptyList()),
         ResponseField.forString("description", "description", null, true, Collections.emptyList()),
         ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()),
         ResponseField.forCustomType("earnedDate", "earnedDate", null, true, CustomType.AWSDATE, Collections.emptyList())
      };
      public final String description;
      public final String earnedDate;
      /**
       * hashCode, hashCodeMemoized and toStringCache are filled lazily. The caches stay valid only
       * because every other field is final and never changes after construction.
       */
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String id;
      public final String imageUrl;
      public final String name;
      public final String typename;
      public volatile String toStringCache;

      /**
       * Only typename, id and name are passed to Utils.checkNotNull. description, imageUrl and earnedDate
       * are stored as given and may be null; equals, hashCode and toString all treat them as
       * null-tolerant.
       */
      public Achievement(
              String typename, String id, String name, String description, String imageUrl, String earnedDate
      ) {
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

      /**
       * Compares exactly the fields hashCode combines. A field added to one method must be added
       * to the other, or equal objects could hash differently.
       */
      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else if (other instanceof GetDashboardQuery.Achievement) {
            GetDashboardQuery.Achievement that = (GetDashboardQuery.Achievement)other;
            if (this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name)) {
               if (this.description == null ? that.description == null : this.description.equals(that.description)) {
                  if (this.imageUrl == null ? that.imageUrl == null : this.imageUrl.equals(that.imageUrl)) {
                     return this.earnedDate == null ? that.earnedDate == null : this.earnedDate.equals(that.earnedDate);
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // Each field is folded in as (h ^ fieldHash) * 1000003, so the result depends on field
            // order. The products overflow int on purpose: 1000003 * 1000003 is 1000006000009,
            // which wraps to -721379959. The result is still deterministic.
            int h = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.name.hashCode()) * 1000003;
            int fieldHash;
            if (this.description == null) {
               fieldHash = 0;
            } else {
               fieldHash = this.description.hashCode();
            }

            h = (h ^ fieldHash) * 1000003;
            if (this.imageUrl == null) {
               fieldHash = 0;
            } else {
               fieldHash = this.imageUrl.hashCode();
            }

            h = (h ^ fieldHash) * 1000003;
            int earnedDateHash;
            if (this.earnedDate == null) {
               earnedDateHash = 0;
            } else {
               earnedDateHash = this.earnedDate.hashCode();
            }

            this.hashCode = earnedDateHash ^ h;
            // The flag is set only after hashCode holds the result, and both fields are volatile.
            // A thread that sees the flag as true therefore also sees the finished value. Setting
            // the flag first would let another thread return 0. Two threads may both compute the
            // hash, but every input field is final, so both store the same number.
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         // A null cache means the string has not been built yet. Concurrent callers may each build
         // it, but they produce the same text, so whichever write lands last holds the same value.
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("Achievement{__typename=").append(this.typename).append(", id=").append(this.id).append(", name=").append(this.name).append(", description=").append(this.description).append(", imageUrl=").append(this.imageUrl).append(", earnedDate=");
            this.toStringCache = ToStringHelper.appendLast(this.earnedDate, "}", builder);
         }

         return this.toStringCache;
      }

      /**
       * read is static and keeps no state; a only delegates to it, so callers may use either.
       */
      public static final class AchievementMapper implements ResponseFieldMapper<GetDashboardQuery.Achievement> {
         public static GetDashboardQuery.Achievement read(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.Achievement.FIELDS;
            // fields[5] is cast to ResponseField.CustomTypeField because FIELDS builds that entry with new
            // ResponseField.CustomTypeField. Moving entries in FIELDS without updating these indexes breaks the cast
            // or hands values to the wrong parameter. earnedDate is kept as the String the cast
            // yields and is not parsed into a date.
            return new GetDashboardQuery.Achievement(reader.readString(fields[0]), reader.readString(fields[1]), reader.readString(fields[2]), reader.readString(fields[3]), reader.readString(fields[4]), (String)reader.readCustomType((ResponseField.CustomTypeField)fields[5]));
         }

         @Override
         public final GetDashboardQuery.Achievement map(ResponseReader reader) {
            return read(reader);
         }
      }
   }

   public static final class FeatureMetadata {
      /**
       * Every entry is flagged false, and the constructor passes all four nested objects to
       * Utils.checkNotNull. The mapper reads them in this index order.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forObject("dawn", "dawn", null, false, Collections.emptyList()),
         ResponseField.forObject("streaks", "streaks", null, false, Collections.emptyList()),
         ResponseField.forObject("deviceControl", "deviceControl", null, false, Collections.emptyList()),
         ResponseField.forObject("equipmentManagement", "equipmentManagement", null, false, Collections.emptyList())
      };
      public final GetDashboardQuery.DeviceControl deviceControl;
      public final GetDashboardQuery.Dawn dawn;
      public final GetDashboardQuery.EquipmentManagement equipmentManagement;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final GetDashboardQuery.Streaks streaks;
      public final String typename;
      public volatile String toStringCache;

      public FeatureMetadata(String typename, GetDashboardQuery.Dawn dawn, GetDashboardQuery.Streaks streaks, GetDashboardQuery.DeviceControl deviceControl, GetDashboardQuery.EquipmentManagement equipmentManagement) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         Utils.checkNotNull(dawn, "dawn == null");
         this.dawn = dawn;
         Utils.checkNotNull(streaks, "streaks == null");
         this.streaks = streaks;
         Utils.checkNotNull(deviceControl, "deviceControl == null");
         this.deviceControl = deviceControl;
         Utils.checkNotNull(equipmentManagement, "equipmentManagement == null");
         this.equipmentManagement = equipmentManagement;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof FeatureMetadata) {
               FeatureMetadata that = (FeatureMetadata)other;
               if (this.typename.equals(that.typename) && this.dawn.equals(that.dawn) && this.streaks.equals(that.streaks) && this.deviceControl.equals(that.deviceControl) && this.equipmentManagement.equals(that.equipmentManagement)) {
                  return true;
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // Each nested object contributes through its own memoized hashCode, so computing this
            // hash also fills the nested caches.
            this.hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.dawn.hashCode()) * 1000003 ^ this.streaks.hashCode()) * 1000003 ^ this.deviceControl.hashCode()) * 1000003 ^ this.equipmentManagement.hashCode();
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            this.toStringCache = "GetFeatureMetadata{__typename=" + this.typename + ", dawn=" + this.dawn + ", streaks=" + this.streaks + ", deviceControl=" + this.deviceControl + ", equipmentManagement=" + this.equipmentManagement + "}";
         }

         return this.toStringCache;
      }

      /**
       * The four nested mappers are created once per FeatureMetadataMapper and kept for its
       * lifetime.
       */
      public static final class FeatureMetadataMapper implements ResponseFieldMapper<FeatureMetadata> {
         public final Dawn.DawnMapper dawnFieldMapper = new Dawn.DawnMapper();
         public final DeviceControl.DeviceControlMapper deviceControlFieldMapper = new DeviceControl.DeviceControlMapper();
         public final EquipmentManagement.EquipmentManagementMapper equipmentManagementFieldMapper = new EquipmentManagement.EquipmentManagementMapper();
         public final Streaks.StreaksMapper streaksFieldMapper = new Streaks.StreaksMapper();

         @Override
         public final GetDashboardQuery.FeatureMetadata map(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.FeatureMetadata.FIELDS;
            // A new reader object is created for each nested field on every call, and each one is
            // given this mapper.
            return new GetDashboardQuery.FeatureMetadata(
               reader.readString(fields[0]),
               (GetDashboardQuery.Dawn)reader.readObject(fields[1], new DawnReader(this)),
               (GetDashboardQuery.Streaks)reader.readObject(fields[2], new StreaksReader(this)),
               (GetDashboardQuery.DeviceControl)reader.readObject(fields[3], new DeviceControlReader(this)),
               (GetDashboardQuery.EquipmentManagement)reader.readObject(fields[4], new EquipmentManagementReader(this))
            );
         }
      }
   }

   public static final class OnSleepTest {
      /**
       * minRecordingTimeInSeconds is the only entry flagged true. It is held as an Integer so it
       * can be null, while isActive is a primitive and needs no check.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("isActive", "isActive", null, false, Collections.emptyList()),
         ResponseField.forInt("minRecordingTimeInSeconds", "minRecordingTimeInSeconds", null, true, Collections.emptyList())
      };
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final boolean isActive;
      public final Integer minRecordingTimeInSeconds;
      public final String typename;
      public volatile String toStringCache;

      public OnSleepTest(String typename, boolean isActive, Integer minRecordingTimeInSeconds) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.isActive = isActive;
         this.minRecordingTimeInSeconds = minRecordingTimeInSeconds;
      }

      @Override
      public final boolean equals(Object other) {
         // result is never reassigned. The method returns true only when typename, isActive and
         // minRecordingTimeInSeconds all match, and a null count equals only another null.
         boolean result = true;
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.OnSleepTest) {
               GetDashboardQuery.OnSleepTest that = (GetDashboardQuery.OnSleepTest)other;
               if (this.typename.equals(that.typename) && this.isActive == that.isActive) {
                  Integer ownValue = this.minRecordingTimeInSeconds;
                  // The parameter other is reused here to hold that.minRecordingTimeInSeconds.
                  // From this point on it no longer refers to the compared object.
                  other = that.minRecordingTimeInSeconds;
                  if (ownValue == null) {
                     if (other == null) {
                        return result;
                     }
                  } else if (ownValue.equals(other)) {
                     return result;
                  }
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            int typenameHash = this.typename.hashCode();
            // isActive is boxed only to use Boolean.hashCode, which is 1231 for true and 1237 for
            // false.
            int activeHash = Boolean.valueOf(this.isActive).hashCode();
            int minRecordingHash;
            if (this.minRecordingTimeInSeconds == null) {
               minRecordingHash = 0;
            } else {
               minRecordingHash = this.minRecordingTimeInSeconds.hashCode();
            }

            this.hashCode = ((typenameHash ^ 1000003) * 1000003 ^ activeHash) * 1000003 ^ minRecordingHash;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            this.toStringCache = "SleepTest{__typename=" + this.typename + ", isActive=" + this.isActive + ", minRecordingTimeInSeconds=" + this.minRecordingTimeInSeconds + "}";
         }

         return this.toStringCache;
      }

      public static final class OnSleepTestMapper implements ResponseFieldMapper<GetDashboardQuery.OnSleepTest> {
         public static GetDashboardQuery.OnSleepTest read(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.OnSleepTest.FIELDS;
            return new GetDashboardQuery.OnSleepTest(reader.readString(fields[0]), reader.readBoolean(fields[1]), reader.readInt(fields[2]));
         }

         @Override
         public final GetDashboardQuery.OnSleepTest map(ResponseReader reader) {
            return read(reader);
         }
      }
   }

   public static final class ScheduleConfig {
      /**
       * Entries 1 to 3 each name one concrete type, and each is read by its own reader. The
       * constructor accepts null for all three variants, so any of them may be absent; only
       * typename goes to Utils.checkNotNull.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ResupplyScheduleConfigItem")),
         ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("FgEquipmentReplacementScheduleConfigItem")),
         ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("MaskEquipmentReplacementScheduleConfigItem"))
      };
      public final AsFgEquipmentReplacementScheduleConfigItem asFgEquipmentReplacementScheduleConfigItem;
      public final AsMaskEquipmentReplacementScheduleConfigItem asMaskEquipmentReplacementScheduleConfigItem;
      public final AsResupplyScheduleConfigItem asResupplyScheduleConfigItem;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public volatile String toStringCache;

      public ScheduleConfig(
              String typename, AsResupplyScheduleConfigItem asResupplyScheduleConfigItem, AsFgEquipmentReplacementScheduleConfigItem asFgEquipmentReplacementScheduleConfigItem, AsMaskEquipmentReplacementScheduleConfigItem asMaskEquipmentReplacementScheduleConfigItem
      ) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.asResupplyScheduleConfigItem = asResupplyScheduleConfigItem;
         this.asFgEquipmentReplacementScheduleConfigItem = asFgEquipmentReplacementScheduleConfigItem;
         this.asMaskEquipmentReplacementScheduleConfigItem = asMaskEquipmentReplacementScheduleConfigItem;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.ScheduleConfig) {
               GetDashboardQuery.ScheduleConfig that = (GetDashboardQuery.ScheduleConfig)other;
               if (this.typename.equals(that.typename) && (this.asResupplyScheduleConfigItem == null ? that.asResupplyScheduleConfigItem == null : this.asResupplyScheduleConfigItem.equals(that.asResupplyScheduleConfigItem)) && (this.asFgEquipmentReplacementScheduleConfigItem == null ? that.asFgEquipmentReplacementScheduleConfigItem == null : this.asFgEquipmentReplacementScheduleConfigItem.equals(that.asFgEquipmentReplacementScheduleConfigItem))) {
                  AsMaskEquipmentReplacementScheduleConfigItem ownMask = this.asMaskEquipmentReplacementScheduleConfigItem;
                  // As in OnSleepTest, other now holds
                  // that.asMaskEquipmentReplacementScheduleConfigItem rather than the compared
                  // object.
                  other = that.asMaskEquipmentReplacementScheduleConfigItem;
                  if (ownMask == null) {
                     return other == null;
                  }

                  return ownMask.equals(other);
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            int typenameHash = this.typename.hashCode();
            int maskHash = 0;
            int resupplyHash;
            if (this.asResupplyScheduleConfigItem == null) {
               resupplyHash = 0;
            } else {
               resupplyHash = this.asResupplyScheduleConfigItem.hashCode();
            }

            int fgHash;
            if (this.asFgEquipmentReplacementScheduleConfigItem == null) {
               fgHash = 0;
            } else {
               fgHash = this.asFgEquipmentReplacementScheduleConfigItem.hashCode();
            }

            if (this.asMaskEquipmentReplacementScheduleConfigItem != null) {
               maskHash = this.asMaskEquipmentReplacementScheduleConfigItem.hashCode();
            }

            // A null variant contributes 0, so a ScheduleConfig whose three variants are all null
            // is hashed from typename alone through the same formula.
            this.hashCode = (((typenameHash ^ 1000003) * 1000003 ^ resupplyHash) * 1000003 ^ fgHash) * 1000003 ^ maskHash;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            this.toStringCache = "ScheduleConfig{__typename=" + this.typename + ", asResupplyScheduleConfigItem=" + this.asResupplyScheduleConfigItem + ", asFgEquipmentReplacementScheduleConfigItem=" + this.asFgEquipmentReplacementScheduleConfigItem + ", asMaskEquipmentReplacementScheduleConfigItem=" + this.asMaskEquipmentReplacementScheduleConfigItem + "}";
         }

         return this.toStringCache;
      }

      /**
       * The three variant mappers are created once per ScheduleConfigMapper and kept for its
       * lifetime.
       */
      public static final class ScheduleConfigMapper implements ResponseFieldMapper<GetDashboardQuery.ScheduleConfig> {
         public final AsFgEquipmentReplacementScheduleConfigItem.AsFgEquipmentReplacementScheduleConfigItemMapper asFgEquipmentReplacementScheduleConfigItemFieldMapper = new AsFgEquipmentReplacementScheduleConfigItem.AsFgEquipmentReplacementScheduleConfigItemMapper();
         public final AsMaskEquipmentReplacementScheduleConfigItem.AsMaskEquipmentReplacementScheduleConfigItemMapper asMaskEquipmentReplacementScheduleConfigItemFieldMapper = new AsMaskEquipmentReplacementScheduleConfigItem.AsMaskEquipmentReplacementScheduleConfigItemMapper();
         public final AsResupplyScheduleConfigItem.AsResupplyScheduleConfigItemMapper asResupplyScheduleConfigItemFieldMapper = new AsResupplyScheduleConfigItem.AsResupplyScheduleConfigItemMapper();

         @Override
         public final GetDashboardQuery.ScheduleConfig map(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.ScheduleConfig.FIELDS;
            return new GetDashboardQuery.ScheduleConfig(
               reader.readString(fields[0]),
               (GetDashboardQuery.AsResupplyScheduleConfigItem)reader.readConditional(fields[1], new ResupplyScheduleConfigItemReader(this)),
               (GetDashboardQuery.AsFgEquipmentReplacementScheduleConfigItem)reader.readConditional(fields[2], new FgEquipmentScheduleConfigItemReader(this)),
               (GetDashboardQuery.AsMaskEquipmentReplacementScheduleConfigItem)reader.readConditional(fields[3], new MaskEquipmentScheduleConfigItemReader(this))
            );
         }
      }
   }

   public static final class EquipmentManagement {
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList()),
         ResponseField.forList("scheduleConfig", "scheduleConfig", null, false, Collections.emptyList())
      };
      public volatile String toStringCache;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public final boolean enabled;
      public final List<GetDashboardQuery.ScheduleConfig> scheduleConfig;

      /**
       * The List reference is kept as given and its element type is not checked here, so it rests
       * on the mapper. Changing the list after construction would alter equals and leave a
       * memoized hash stale.
       */
      public EquipmentManagement(String typename, List scheduleConfig, boolean enabled) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.enabled = enabled;
         Utils.checkNotNull(scheduleConfig, "scheduleConfig == null");
         this.scheduleConfig = scheduleConfig;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.EquipmentManagement) {
               GetDashboardQuery.EquipmentManagement that = (GetDashboardQuery.EquipmentManagement)other;
               // List.equals compares elements in order, so the same configs in a different order
               // are unequal. List.hashCode is order-dependent in the same way.
               return this.typename.equals(that.typename) && this.enabled == that.enabled && this.scheduleConfig.equals(that.scheduleConfig);
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode()) * 1000003 ^ this.scheduleConfig.hashCode();
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("EquipmentManagement{__typename=").append(this.typename).append(", enabled=").append(this.enabled).append(", scheduleConfig=");
            this.toStringCache = ToStringHelper.build(builder, this.scheduleConfig, "}");
         }

         return this.toStringCache;
      }

      public static final class EquipmentManagementMapper implements ResponseFieldMapper<GetDashboardQuery.EquipmentManagement> {
         /**
          * One ScheduleConfigMapper is created per EquipmentManagementMapper and kept for its
          * lifetime.
          */
         public final GetDashboardQuery.ScheduleConfig.ScheduleConfigMapper scheduleConfigFieldMapper = new GetDashboardQuery.ScheduleConfig.ScheduleConfigMapper();

         @Override
         public final GetDashboardQuery.EquipmentManagement map(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.EquipmentManagement.FIELDS;
            String typename = reader.readString(fields[0]);
            boolean enabled = reader.readBoolean(fields[1]);
            List scheduleConfig = reader.readList(fields[2], new ScheduleConfigListReader(this));
            // The constructor takes scheduleConfig before enabled, unlike the FIELDS order used
            // for reading.
            return new GetDashboardQuery.EquipmentManagement(typename, scheduleConfig, enabled);
         }
      }
   }

   public static final class DeviceControl {
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList()),
         ResponseField.forInt("version", "version", null, false, Collections.emptyList())
      };
      public volatile String toStringCache;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public final boolean enabled;
      public final int version;

      public DeviceControl(int version, boolean enabled, String typename) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.enabled = enabled;
         this.version = version;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.DeviceControl) {
               GetDashboardQuery.DeviceControl that = (GetDashboardQuery.DeviceControl)other;
               return this.typename.equals(that.typename) && this.enabled == that.enabled && this.version == that.version;
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // version is XORed in as its plain int value, with no trailing multiply after it.
            this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode()) * 1000003 ^ this.version;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("DeviceControl{__typename=").append(this.typename).append(", enabled=").append(this.enabled).append(", version=");
            this.toStringCache = ToStringHelper.appendLast(builder, this.version, "}");
         }

         return this.toStringCache;
      }

      public static final class DeviceControlMapper implements ResponseFieldMapper<GetDashboardQuery.DeviceControl> {
         public static GetDashboardQuery.DeviceControl read(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.DeviceControl.FIELDS;
            String typename = reader.readString(fields[0]);
            boolean enabled = reader.readBoolean(fields[1]);
            int version = reader.readInt(fields[2]);
            // The arguments run opposite to the read order: the constructor takes version first
            // and typename last.
            return new GetDashboardQuery.DeviceControl(version, enabled, typename);
         }

         @Override
         public final GetDashboardQuery.DeviceControl map(ResponseReader reader) {
            return read(reader);
         }
      }
   }

   public static final class Streaks {
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList())
      };
      public volatile String toStringCache;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public final boolean enabled;

      public Streaks(String typename, boolean enabled) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.enabled = enabled;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.Streaks) {
               GetDashboardQuery.Streaks that = (GetDashboardQuery.Streaks)other;
               return this.typename.equals(that.typename) && this.enabled == that.enabled;
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // With the same typename, the two Streaks states differ only in the final XOR: 1231
            // for enabled and 1237 for disabled.
            this.hashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode();
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("Streaks{__typename=").append(this.typename).append(", enabled=");
            this.toStringCache = ToStringHelper.appendLast(builder, this.enabled, "}");
         }

         return this.toStringCache;
      }

      public static final class StreaksMapper implements ResponseFieldMapper<GetDashboardQuery.Streaks> {
         @Override
         public final GetDashboardQuery.Streaks map(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.Streaks.FIELDS;
            String typename = reader.readString(fields[0]);
            boolean enabled = reader.readBoolean(fields[1]);
            return new GetDashboardQuery.Streaks(typename, enabled);
         }
      }
   }

   public static final class Dawn {
      public static final ResponseField[] FIELDS = new ResponseField[]{
         ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
         ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList()),
         ResponseField.forBoolean("myTherapyNavigatorEnabled", "myTherapyNavigatorEnabled", null, false, Collections.emptyList()),
         ResponseField.forString("url", "url", null, true, Collections.emptyList())
      };
      public volatile String toStringCache;
      public volatile int hashCode;
      public volatile boolean hashCodeMemoized;
      public final String typename;
      public final boolean enabled;
      public final boolean myTherapyNavigatorEnabled;
      public final String url;

      public Dawn(String typename, boolean enabled, String url, boolean myTherapyNavigatorEnabled) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.enabled = enabled;
         this.myTherapyNavigatorEnabled = myTherapyNavigatorEnabled;
         this.url = url;
      }

      @Override
      public final boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof GetDashboardQuery.Dawn) {
               GetDashboardQuery.Dawn that = (GetDashboardQuery.Dawn)other;
               if (this.typename.equals(that.typename) && this.enabled == that.enabled && this.myTherapyNavigatorEnabled == that.myTherapyNavigatorEnabled) {
                  return this.url == null ? that.url == null : this.url.equals(that.url);
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         if (!this.hashCodeMemoized) {
            // h already carries the trailing * 1000003, so url's hash (0 when null) is XORed in
            // without another multiply. This matches how the last field is handled in every other
            // hash here.
            int h = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode()) * 1000003 ^ Boolean.valueOf(this.myTherapyNavigatorEnabled).hashCode()) * 1000003;
            int urlHash;
            if (this.url == null) {
               urlHash = 0;
            } else {
               urlHash = this.url.hashCode();
            }

            this.hashCode = h ^ urlHash;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public final String toString() {
         if (this.toStringCache == null) {
            StringBuilder builder = new StringBuilder("Dawn{__typename=").append(this.typename).append(", enabled=").append(this.enabled).append(", myTherapyNavigatorEnabled=").append(this.myTherapyNavigatorEnabled).append(", url=");
            this.toStringCache = ToStringHelper.appendLast(this.url, "}", builder);
         }

         return this.toStringCache;
      }

      public static final class DawnMapper implements ResponseFieldMapper<GetDashboardQuery.Dawn> {
         public static GetDashboardQuery.Dawn read(ResponseReader reader) {
            ResponseField[] fields = GetDashboardQuery.Dawn.FIELDS;
            String typename = reader.readString(fields[0]);
            boolean enabled = reader.readBoolean(fields[1]);
            boolean myTherapyNavigatorEnabled = reader.readBoolean(fields[2]);
            String url = reader.readString(fields[3]);
            // The constructor takes url before myTherapyNavigatorEnabled, unlike the FIELDS read
            // order. Both flags are boolean, so swapping these two arguments would still compile
            // and silently exchange the flags.
            return new GetDashboardQuery.Dawn(typename, enabled, url, myTherapyNavigatorEnabled);
         }

         @Override
         public final GetDashboardQuery.Dawn map(ResponseReader reader) {
            return read(reader);
         }
      }
   }
}
