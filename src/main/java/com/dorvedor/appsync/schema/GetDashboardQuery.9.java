package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.Feature;
import com.dorvedor.appsync.schema.fragment.ActionFields;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Response model types for this query. Each type pairs a static fields array with a Mapper that
 * reads those entries by index. Each instance is immutable apart from its lazily filled toString
 * and hashCode caches.
 */
public final class GetDashboardQuery implements Query {

  public static final class LocalImageAsset  {
    /**
     * Mapper reads fields[0] and fields[1] by position. Reordering or inserting entries here means
     * updating every index in Mapper.map.
     */
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList())
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final String name;

    public LocalImageAsset(final String typename, final String name) {
      // equals and hashCode dereference typename and name without a null test, so they rely on
      // these constructor checks.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(name, "name == null");
      this.name = name;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LocalImageAsset) {
        final LocalImageAsset that = (LocalImageAsset)o;
        return this.typename.equals(that.typename)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The cache is filled without a lock. Two threads may both compute the value, which is
      // harmless because every input is final and gives the same number. cachedHash is written
      // before the volatile hashCalculated flag, so a thread that sees the flag set also sees the
      // stored hash. Swapping the two writes could let a reader return the default 0.
      if (!hashCalculated) {
        // Field hashes are mixed in declaration order: h = ((1 * 1000003) ^ typename.hashCode()) *
        // 1000003 ^ name.hashCode(). Products past the int range wrap silently. The same two
        // strings in swapped fields generally give a different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      // A race can build the string twice, but both copies have the same content because the
      // fields never change.
      if (cachedString == null) {
        cachedString = "AsLocalImageAsset{"
          + "__typename=" + typename + ", "
          + "name=" + name
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<LocalImageAsset> {
      @Override
      public LocalImageAsset map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String name = reader.readString(fields[1]);
        return new LocalImageAsset(typename, name);
      }
    }
  }

  public static final class RemoteImageAsset  {
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("url", "url", null, false, CustomType.AWSURL, Collections.emptyList())
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final String url;

    public RemoteImageAsset(final String typename, final String url) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(url, "url == null");
      this.url = url;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RemoteImageAsset) {
        final RemoteImageAsset that = (RemoteImageAsset)o;
        return this.typename.equals(that.typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsRemoteImageAsset{"
          + "__typename=" + typename + ", "
          + "url=" + url
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<RemoteImageAsset> {
      @Override
      public RemoteImageAsset map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // The cast throws ClassCastException if the value read for the AWSURL custom type is not a
        // String.
        final String url = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new RemoteImageAsset(typename, url);
      }
    }
  }

  public static final class Icon  {
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("RemoteImageAsset")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("LocalImageAsset"))
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final RemoteImageAsset asRemoteImageAsset;

    public final LocalImageAsset asLocalImageAsset;

    public Icon(final String typename, final RemoteImageAsset asRemoteImageAsset, final LocalImageAsset asLocalImageAsset) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      // Both variants are accepted as null. Nothing here requires that exactly one of them is set.
      this.asRemoteImageAsset = asRemoteImageAsset;
      this.asLocalImageAsset = asLocalImageAsset;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Icon) {
        final Icon that = (Icon)o;
        return this.typename.equals(that.typename)
         && (this.asRemoteImageAsset == null ? that.asRemoteImageAsset == null : this.asRemoteImageAsset.equals(that.asRemoteImageAsset))
         && (this.asLocalImageAsset == null ? that.asLocalImageAsset == null : this.asLocalImageAsset.equals(that.asLocalImageAsset));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // A null variant contributes 0, but the multiply step still runs, so each field keeps its
        // own position in the hash.
        h ^= (asRemoteImageAsset == null) ? 0 : this.asRemoteImageAsset.hashCode();
        h *= 1000003;
        h ^= (asLocalImageAsset == null) ? 0 : this.asLocalImageAsset.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Icon{"
          + "__typename=" + typename + ", "
          + "asRemoteImageAsset=" + asRemoteImageAsset + ", "
          + "asLocalImageAsset=" + asLocalImageAsset
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<Icon> {
      /**
       * Child mappers are created once per Mapper and reused for every object it maps.
       */
      public final RemoteImageAsset.Mapper remoteImageAssetMapper = new RemoteImageAsset.Mapper();

      public final LocalImageAsset.Mapper localImageAssetMapper = new LocalImageAsset.Mapper();

      @Override
      public Icon map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final RemoteImageAsset asRemoteImageAsset = reader.readConditional(fields[1],
            objectReader -> remoteImageAssetMapper.map(objectReader));
        final LocalImageAsset asLocalImageAsset = reader.readConditional(fields[2],
            objectReader -> localImageAssetMapper.map(objectReader));
        return new Icon(typename, asRemoteImageAsset, asLocalImageAsset);
      }
    }
  }

  public static final class AsIconCard  {
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
      ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
      ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
      ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
      ResponseField.forString("header", "header", null, false, Collections.emptyList()),
      ResponseField.forString("body", "body", null, true, Collections.emptyList()),
      ResponseField.forObject("icon", "icon", null, false, Collections.emptyList()),
      ResponseField.forObject("iconCardAction", "action", null, true, Collections.emptyList()),
      ResponseField.forList("bottomButtons", "bottomButtons", null, true, Collections.emptyList()),
      ResponseField.forObject("topRightButton", "topRightButton", null, true, Collections.emptyList())
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final String analyticsId;

    public final Feature feature;

    public final int sortPriority;

    public final String smartCoachingId;

    public final String header;

    public final String body;

    public final Icon icon;

    public final IconCardAction iconCardAction;

    public final List<BottomButton> bottomButtons;

    public final TopRightButton topRightButton;

    public AsIconCard(final String typename, final String analyticsId, final Feature feature, final int sortPriority, final String smartCoachingId, final String header, final String body, final Icon icon, final IconCardAction iconCardAction, final List<BottomButton> bottomButtons, final TopRightButton topRightButton) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(analyticsId, "analyticsId == null");
      this.analyticsId = analyticsId;
      Utils.checkNotNull(feature, "feature == null");
      this.feature = feature;
      this.sortPriority = sortPriority;
      // smartCoachingId, body, iconCardAction, bottomButtons and topRightButton may be null from
      // here on.
      this.smartCoachingId = smartCoachingId;
      Utils.checkNotNull(header, "header == null");
      this.header = header;
      this.body = body;
      Utils.checkNotNull(icon, "icon == null");
      this.icon = icon;
      this.iconCardAction = iconCardAction;
      this.bottomButtons = bottomButtons;
      this.topRightButton = topRightButton;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsIconCard) {
        final AsIconCard that = (AsIconCard)o;
        return this.typename.equals(that.typename)
         && this.analyticsId.equals(that.analyticsId)
         && this.feature.equals(that.feature)
         && this.sortPriority == that.sortPriority
         && (this.smartCoachingId == null ? that.smartCoachingId == null : this.smartCoachingId.equals(that.smartCoachingId))
         && this.header.equals(that.header)
         && (this.body == null ? that.body == null : this.body.equals(that.body))
         && this.icon.equals(that.icon)
         && (this.iconCardAction == null ? that.iconCardAction == null : this.iconCardAction.equals(that.iconCardAction))
         && (this.bottomButtons == null ? that.bottomButtons == null : this.bottomButtons.equals(that.bottomButtons))
         && (this.topRightButton == null ? that.topRightButton == null : this.topRightButton.equals(that.topRightButton));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.analyticsId.hashCode();
        h *= 1000003;
        h ^= this.feature.hashCode();
        h *= 1000003;
        // sortPriority is already an int, so it is XORed in directly rather than through a
        // hashCode call.
        h ^= this.sortPriority;
        h *= 1000003;
        h ^= (smartCoachingId == null) ? 0 : this.smartCoachingId.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : this.body.hashCode();
        h *= 1000003;
        h ^= this.icon.hashCode();
        h *= 1000003;
        h ^= (iconCardAction == null) ? 0 : this.iconCardAction.hashCode();
        h *= 1000003;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract. Null
        // and empty bottomButtons therefore give different hashes, and equals also treats them as
        // unequal.
        h ^= (bottomButtons == null) ? 0 : this.bottomButtons.hashCode();
        h *= 1000003;
        h ^= (topRightButton == null) ? 0 : this.topRightButton.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsIconCard{"
          + "__typename=" + typename + ", "
          + "analyticsId=" + analyticsId + ", "
          + "feature=" + feature + ", "
          + "sortPriority=" + sortPriority + ", "
          + "smartCoachingId=" + smartCoachingId + ", "
          + "header=" + header + ", "
          + "body=" + body + ", "
          + "icon=" + icon + ", "
          + "iconCardAction=" + iconCardAction + ", "
          + "bottomButtons=" + bottomButtons + ", "
          + "topRightButton=" + topRightButton
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsIconCard> {
      public final Icon.Mapper iconMapper = new Icon.Mapper();

      public final IconCardAction.Mapper iconCardActionMapper = new IconCardAction.Mapper();

      public final BottomButton.Mapper bottomButtonMapper = new BottomButton.Mapper();

      public final TopRightButton.Mapper topRightButtonMapper = new TopRightButton.Mapper();

      @Override
      public AsIconCard map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String analyticsId = reader.readString(fields[1]);
        final Feature feature;
        final String featureStr = reader.readString(fields[2]);
        // A null featureStr yields a null feature, which then reaches the constructor's non-null
        // check for feature.
        feature = featureStr != null ? Feature.safeValueOf(featureStr) : null;
        // sortPriority is a primitive int with no null state, which is why its entry is declared
        // non-nullable.
        final int sortPriority = reader.readInt(fields[3]);
        final String smartCoachingId = reader.readString(fields[4]);
        final String header = reader.readString(fields[5]);
        final String body = reader.readString(fields[6]);
        final Icon icon = reader.readObject(fields[7], objectReader -> iconMapper.map(objectReader));
        final IconCardAction iconCardAction = reader.readObject(fields[8],
            objectReader -> iconCardActionMapper.map(objectReader));
        // Each list item is mapped as an object through the one shared bottomButtonMapper.
        final List<BottomButton> bottomButtons = reader.readList(fields[9],
            listItemReader -> listItemReader.readObject(objectReader -> bottomButtonMapper.map(objectReader)));
        final TopRightButton topRightButton = reader.readObject(fields[10],
            objectReader -> topRightButtonMapper.map(objectReader));
        return new AsIconCard(typename, analyticsId, feature, sortPriority, smartCoachingId, header, body, icon, iconCardAction, bottomButtons, topRightButton);
      }
    }
  }

  public static final class GoalCardAction  {
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("BrightcoveVideoAction", "LaunchScreenAction", "DismissAction", "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"))
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final Fragments fragments;

    public GoalCardAction(final String typename, final Fragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GoalCardAction) {
        final GoalCardAction that = (GoalCardAction)o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "GoalCardAction{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    public static final class Fragments  {
      public volatile String cachedString;

      public volatile int cachedHash;

      public volatile boolean hashCalculated;

      public final ActionFields actionFields;

      public Fragments(final ActionFields actionFields) {
        // actionFields is not checked for null here, yet equals, hashCode and toString use it. The
        // only construction shown passes the result of actionFieldsMapper.map.
        this.actionFields = actionFields;
      }

      @Override
      public boolean equals(final Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          final Fragments that = (Fragments)o;
          return this.actionFields.equals(that.actionFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCalculated) {
          int h = 1;
          h *= 1000003;
          // As a worked number, if actionFields.hashCode() were 1, h = 1000003 ^ 1 = 1000002.
          // 1000003 is odd, so XOR with 1 clears its low bit.
          h ^= this.actionFields.hashCode();
          cachedHash = h;
          hashCalculated = true;
        }
        return cachedHash;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "actionFields=" + actionFields
            + "}";
        }
        return cachedString;
      }

      public static final class FragmentsMapper {

        /**
         * This holds the fragment mapper only. GoalCardAction.Mapper builds Fragments itself by
         * calling it.
         */
        public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();

      }
    }

    public static final class Mapper implements ResponseFieldMapper<GoalCardAction> {
      public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public GoalCardAction map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final Fragments fragments = reader.readConditional(fields[1],
            objectReader -> new Fragments(fragmentsMapper.actionFieldsMapper.map(objectReader)));
        return new GoalCardAction(typename, fragments);
      }
    }
  }

  public static final class AsGoalCard  {
    /**
     * Mapper.map reads these entries as fields[0] through fields[11] in this order. Only
     * smartCoachingId is marked nullable, matching the one reference field the constructor leaves
     * unchecked.
     */
    public static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
      ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
      ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
      ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
      ResponseField.forBoolean("hasSleepData", "hasSleepData", null, false, Collections.emptyList()),
      ResponseField.forInt("requiredHoursPerNight", "requiredHoursPerNight", null, false, Collections.emptyList()),
      ResponseField.forInt("numberOfNightsGoal", "numberOfNightsGoal", null, false, Collections.emptyList()),
      ResponseField.forInt("nightsAchieved", "nightsAchieved", null, false, Collections.emptyList()),
      ResponseField.forCustomType("goalPeriodStartDate", "goalPeriodStartDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forCustomType("goalPeriodEndDate", "goalPeriodEndDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forObject("goalCardAction", "action", null, false, Collections.emptyList())
    };

    public volatile String cachedString;

    public volatile int cachedHash;

    public volatile boolean hashCalculated;

    public final String typename;

    public final String analyticsId;

    public final Feature feature;

    public final int sortPriority;

    public final String smartCoachingId;

    public final boolean hasSleepData;

    public final int requiredHoursPerNight;

    public final int numberOfNightsGoal;

    public final int nightsAchieved;

    public final String goalPeriodStartDate;

    public final String goalPeriodEndDate;

    public final GoalCardAction goalCardAction;

    public AsGoalCard(final String typename, final String analyticsId, final Feature feature, final int sortPriority, final String smartCoachingId, final boolean hasSleepData, final int requiredHoursPerNight, final int numberOfNightsGoal, final int nightsAchieved, final String goalPeriodStartDate, final String goalPeriodEndDate, final GoalCardAction goalCardAction) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(analyticsId, "analyticsId == null");
      this.analyticsId = analyticsId;
      Utils.checkNotNull(feature, "feature == null");
      this.feature = feature;
      this.sortPriority = sortPriority;
      this.smartCoachingId = smartCoachingId;
      this.hasSleepData = hasSleepData;
      // requiredHoursPerNight, numberOfNightsGoal and nightsAchieved are copied as read with no
      // range check. Nothing here keeps nightsAchieved within numberOfNightsGoal.
      this.requiredHoursPerNight = requiredHoursPerNight;
      this.numberOfNightsGoal = numberOfNightsGoal;
      this.nightsAchieved = nightsAchieved;
      Utils.checkNotNull(goalPeriodStartDate, "goalPeriodStartDate == null");
      this.goalPeriodStartDate = goalPeriodStartDate;
      Utils.checkNotNull(goalPeriodEndDate, "goalPeriodEndDate == null");
      this.goalPeriodEndDate = goalPeriodEndDate;
      Utils.checkNotNull(goalCardAction, "goalCardAction == null");
      this.goalCardAction = goalCardAction;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGoalCard) {
        final AsGoalCard that = (AsGoalCard)o;
        return this.typename.equals(that.typename)
         && this.analyticsId.equals(that.analyticsId)
         && this.feature.equals(that.feature)
         && this.sortPriority == that.sortPriority
         && (this.smartCoachingId == null ? that.smartCoachingId == null : this.smartCoachingId.equals(that.smartCoachingId))
         && this.hasSleepData == that.hasSleepData
         && this.requiredHoursPerNight == that.requiredHoursPerNight
         && this.numberOfNightsGoal == that.numberOfNightsGoal
         && this.nightsAchieved == that.nightsAchieved
         && this.goalPeriodStartDate.equals(that.goalPeriodStartDate)
         && this.goalPeriodEndDate.equals(that.goalPeriodEndDate)
         && this.goalCardAction.equals(that.goalCardAction);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.analyticsId.hashCode();
        h *= 1000003;
        h ^= this.feature.hashCode();
        h *= 1000003;
        h ^= this.sortPriority;
        h *= 1000003;
        h ^= (smartCoachingId == null) ? 0 : this.smartCoachingId.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so hasSleepData alone changes
        // the hash when all other fields match.
        h ^= Boolean.valueOf(this.hasSleepData).hashCode();
        h *= 1000003;
        h ^= this.requiredHoursPerNight;
        h *= 1000003;
        h ^= this.numberOfNightsGoal;
        h *= 1000003;
        h ^= this.nightsAchieved;
        h *= 1000003;
        h ^= this.goalPeriodStartDate.hashCode();
        h *= 1000003;
        h ^= this.goalPeriodEndDate.hashCode();
        h *= 1000003;
        h ^= this.goalCardAction.hashCode();
        cachedHash = h;
        hashCalculated = true;
      }
      return cachedHash;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsGoalCard{"
          + "__typename=" + typename + ", "
          + "analyticsId=" + analyticsId + ", "
          + "feature=" + feature + ", "
          + "sortPriority=" + sortPriority + ", "
          + "smartCoachingId=" + smartCoachingId + ", "
          + "hasSleepData=" + hasSleepData + ", "
          + "requiredHoursPerNight=" + requiredHoursPerNight + ", "
          + "numberOfNightsGoal=" + numberOfNightsGoal + ", "
          + "nightsAchieved=" + nightsAchieved + ", "
          + "goalPeriodStartDate=" + goalPeriodStartDate + ", "
          + "goalPeriodEndDate=" + goalPeriodEndDate + ", "
          + "goalCardAction=" + goalCardAction
          + "}";
      }
      return cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsGoalCard> {
      public final GoalCardAction.Mapper goalCardActionMapper = new GoalCardAction.Mapper();

      @Override
      public AsGoalCard map(final ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String analyticsId = reader.readString(fields[1]);
        final Feature feature;
        final String featureStr = reader.readString(fields[2]);
        feature = featureStr != null ? Feature.safeValueOf(featureStr) : null;
        final int sortPriority = reader.readInt(fields[3]);
        final String smartCoachingId = reader.readString(fields[4]);
        final boolean hasSleepData = reader.readBoolean(fields[5]);
        final int requiredHoursPerNight = reader.readInt(fields[6]);
        final int numberOfNightsGoal = reader.readInt(fields[7]);
        final int nightsAchieved = reader.readInt(fields[8]);
        // Dates stay as the String values read for the AWSDATE custom type, with no parsing here.
        // equals compares them as text, so two spellings of one date are unequal. The cast throws
        // ClassCastException if the value read is not a String.
        final String goalPeriodStartDate = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[9]);
        final String goalPeriodEndDate = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[10]);
        final GoalCardAction goalCardAction = reader.readObject(fields[11],
            objectReader -> goalCardActionMapper.map(objectReader));
        return new AsGoalCard(typename, analyticsId, feature, sortPriority, smartCoachingId, hasSleepData, requiredHoursPerNight, numberOfNightsGoal, nightsAchieved, goalPeriodStartDate, goalPeriodEndDate, goalCardAction);
      }
    }
  }
}
