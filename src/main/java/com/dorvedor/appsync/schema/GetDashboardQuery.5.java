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
 * Response model types for the dashboard query. Each nested type pairs a static responseFields
 * table with a Mapper that reads that table by index.
 */
public final class GetDashboardQuery implements Query {

  /**
   * A progress card. Every field is final, which is what lets hashCode and toString cache their
   * results.
   */
  public static final class AsProgressCard {
    public static final ResponseField[] responseFields;
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final String analyticsId;
    public final Feature feature;
    public final int sortPriority;
    public final String smartCoachingId;
    public final String title;
    public final String header;
    public final String subheader;
    public final String secondarySubheader;
    public final String body;
    public final ProgressIcon progressIcon;
    public final ProgressBar progressBar;

    static {
      // The index order here is a contract with Mapper.a, which reads fields[0] through fields[11]
      // by position. Inserting or reordering an entry shifts every later read. The fourth argument
      // is true for exactly the fields the constructor does not pass through Utils.checkNotNull:
      // smartCoachingId, subheader, secondarySubheader, body and progressIcon.
      ResponseField[] fields = new ResponseField[12];
      fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
      fields[1] = ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList());
      fields[2] = ResponseField.forString("feature", "feature", null, false, Collections.emptyList());
      fields[3] = ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList());
      ResponseField smartCoachingIdField = ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList());
      ResponseField titleField = ResponseField.forString("title", "title", null, false, Collections.emptyList());
      ResponseField headerField = ResponseField.forString("header", "header", null, false, Collections.emptyList());
      ResponseField subheaderField = ResponseField.forString("subheader", "subheader", null, true, Collections.emptyList());
      ResponseField secondarySubheaderField = ResponseField.forString("secondarySubheader", "secondarySubheader", null, true, Collections.emptyList());
      ResponseField bodyField = ResponseField.forString("body", "body", null, true, Collections.emptyList());
      // This is the only entry whose two names differ ("progressIcon" and "icon"). Check which one
      // the reader uses before making them match.
      ResponseField progressIconField = ResponseField.forObject("progressIcon", "icon", null, true, Collections.emptyList());
      ResponseField progressBarField = ResponseField.forObject("progressBar", "progressBar", null, false, Collections.emptyList());
      fields[4] = smartCoachingIdField;
      fields[5] = titleField;
      fields[6] = headerField;
      fields[7] = subheaderField;
      fields[8] = secondarySubheaderField;
      fields[9] = bodyField;
      fields[10] = progressIconField;
      fields[11] = progressBarField;
      responseFields = fields;
    }

    public AsProgressCard(String __typename, String analyticsId, Feature feature, int sortPriority,
        String smartCoachingId, String title, String header, String subheader, String secondarySubheader,
        String body, ProgressIcon progressIcon, ProgressBar progressBar) {
      // Utils.checkNotNull runs on exactly the fields that equals and hashCode dereference without a null
      // guard.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(analyticsId, "analyticsId == null");
      this.analyticsId = analyticsId;
      Utils.checkNotNull(feature, "feature == null");
      this.feature = feature;
      this.sortPriority = sortPriority;
      this.smartCoachingId = smartCoachingId;
      Utils.checkNotNull(title, "title == null");
      this.title = title;
      Utils.checkNotNull(header, "header == null");
      this.header = header;
      this.subheader = subheader;
      this.secondarySubheader = secondarySubheader;
      this.body = body;
      this.progressIcon = progressIcon;
      Utils.checkNotNull(progressBar, "progressBar == null");
      this.progressBar = progressBar;
    }

    @Override
    public final boolean equals(Object other) {
      // same is never reassigned, so every path that returns it returns true.
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof AsProgressCard) {
        AsProgressCard that = (AsProgressCard) other;
        String otherTypename = that.__typename;
        // Fields checked with Utils.checkNotNull in the constructor are compared with equals directly.
        // Fields left unchecked get the null-safe ternary. A new field must use the form that
        // matches how the constructor treats it.
        if (__typename.equals(otherTypename) && analyticsId.equals(that.analyticsId) && feature.equals(that.feature)
            && sortPriority == that.sortPriority) {
          String otherSmartCoachingId = that.smartCoachingId;
          String ownSmartCoachingId = smartCoachingId;
          if ((ownSmartCoachingId == null ? otherSmartCoachingId == null : ownSmartCoachingId.equals(otherSmartCoachingId))
              && title.equals(that.title) && header.equals(that.header)) {
            String otherSubheader = that.subheader;
            String ownSubheader = subheader;
            if (ownSubheader == null ? otherSubheader == null : ownSubheader.equals(otherSubheader)) {
              String otherSecondarySubheader = that.secondarySubheader;
              String ownSecondarySubheader = secondarySubheader;
              if (ownSecondarySubheader == null ? otherSecondarySubheader == null
                  : ownSecondarySubheader.equals(otherSecondarySubheader)) {
                String otherBody = that.body;
                String ownBody = body;
                if (ownBody == null ? otherBody == null : ownBody.equals(otherBody)) {
                  ProgressIcon otherProgressIcon = that.progressIcon;
                  ProgressIcon ownProgressIcon = progressIcon;
                  if ((ownProgressIcon == null ? otherProgressIcon == null : ownProgressIcon.equals(otherProgressIcon))
                      && progressBar.equals(that.progressBar)) {
                    return same;
                  }
                }
              }
            }
          }
        }
        return false;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Computed once and cached
      if (!hashCodeMemoized) {
        // Worked numbers: 0xf4243 is 1000003, the same value used as the multiplier. Each step
        // multiplies by 1000003 and XORs in the next field. Int overflow wraps silently, and the
        // result still only has to be stable. Fields are mixed in the same order equals compares
        // them. A field added to equals belongs here too, and only fields equals compares may
        // appear here.
        int hash = ((((__typename.hashCode() ^ 0xf4243) * 1000003 ^ analyticsId.hashCode()) * 1000003
            ^ feature.hashCode()) * 1000003 ^ sortPriority) * 1000003;
        String ownSmartCoachingId = smartCoachingId;
        // A null optional field contributes 0. A null and a value whose hash is 0 therefore
        // collide, but equals still tells them apart.
        int hash2 = (((hash ^ (ownSmartCoachingId == null ? 0 : ownSmartCoachingId.hashCode())) * 1000003
            ^ title.hashCode()) * 1000003 ^ header.hashCode()) * 1000003;
        String ownSubheader = subheader;
        int hash3 = (hash2 ^ (ownSubheader == null ? 0 : ownSubheader.hashCode())) * 1000003;
        String ownSecondarySubheader = secondarySubheader;
        int hash4 = (hash3 ^ (ownSecondarySubheader == null ? 0 : ownSecondarySubheader.hashCode())) * 1000003;
        String ownBody = body;
        int hash5 = (hash4 ^ (ownBody == null ? 0 : ownBody.hashCode())) * 1000003;
        ProgressIcon ownProgressIcon = progressIcon;
        // The last field is XORed in without a trailing multiply, the same pattern as in the other
        // types.
        cachedHashCode = (hash5 ^ (ownProgressIcon != null ? ownProgressIcon.hashCode() : 0)) * 1000003
            ^ progressBar.hashCode();
        // cachedHashCode is written before the volatile flag is set. A thread that sees
        // hashCodeMemoized as true therefore also sees the finished hash. Setting the flag first
        // would let another thread return 0. If two threads race past the check, both compute the
        // same value, so the second write changes nothing.
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      // All fields are final, so a string built once stays accurate. Concurrent first calls may
      // each build it, and the results are identical.
      if (cachedToString == null) {
        cachedToString = "AsProgressCard{__typename=" + __typename + ", analyticsId=" + analyticsId + ", feature="
            + feature + ", sortPriority=" + sortPriority + ", smartCoachingId=" + smartCoachingId + ", title="
            + title + ", header=" + header + ", subheader=" + subheader + ", secondarySubheader="
            + secondarySubheader + ", body=" + body + ", progressIcon=" + progressIcon + ", progressBar="
            + progressBar + "}";
      }
      return cachedToString;
    }

    /**
     * Builds one AsProgressCard from the reader in responseFields order. The nested object readers
     * are given this mapper instance.
     */
    public static final class Mapper implements ResponseFieldMapper<AsProgressCard> {
      public final ProgressIcon.Mapper progressIconFieldMapper = new ProgressIcon.Mapper();
      public final ProgressBar.Mapper progressBarFieldMapper = new ProgressBar.Mapper();

      @Override
      public final AsProgressCard map(ResponseReader reader) {
        ResponseField[] fields = AsProgressCard.responseFields;
        String __typename = reader.readString(fields[0]);
        String analyticsId = reader.readString(fields[1]);
        String featureName = reader.readString(fields[2]);
        // The name is converted with Feature.safeValueOf rather than Enum.valueOf. An absent name
        // stays null and reaches the constructor's Utils.checkNotNull call on feature.
        Feature feature = featureName != null ? Feature.safeValueOf(featureName) : null;
        // sortPriority is a primitive int with no null state, which is why equals compares it with
        // == and hashCode XORs it in directly.
        int sortPriority = reader.readInt(fields[3]);
        String smartCoachingId = reader.readString(fields[4]);
        String title = reader.readString(fields[5]);
        String header = reader.readString(fields[6]);
        String subheader = reader.readString(fields[7]);
        String secondarySubheader = reader.readString(fields[8]);
        String body = reader.readString(fields[9]);
        ProgressIcon progressIcon = (ProgressIcon) reader.readObject(fields[10], new DashboardProgressIconReader(this));
        ProgressBar progressBar = (ProgressBar) reader.readObject(fields[11], new DashboardProgressBarReader(this));
        return new AsProgressCard(__typename, analyticsId, feature, sortPriority, smartCoachingId, title, header,
            subheader, secondarySubheader, body, progressIcon, progressBar);
      }
    }
  }

  public static final class AsLocalImageAsset3 {
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList())};
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final String name;

    public AsLocalImageAsset3(String __typename, String name) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(name, "name == null");
      this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof AsLocalImageAsset3) {
        AsLocalImageAsset3 that = (AsLocalImageAsset3) other;
        String otherTypename = that.__typename;
        return !__typename.equals(otherTypename) || !name.equals(that.name) ? false : same;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        cachedHashCode = (__typename.hashCode() ^ 0xf4243) * 1000003 ^ name.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("AsLocalImageAsset3{__typename=").append(__typename).append(", name=");
        cachedToString = com.dorvedor.appsync.schema.StringBuilderUtils.appendAndBuild(name, "}", builder);
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsLocalImageAsset3> {
      @Override
      public final AsLocalImageAsset3 map(ResponseReader reader) {
        ResponseField[] fields = AsLocalImageAsset3.responseFields;
        String __typename = reader.readString(fields[0]);
        String name = reader.readString(fields[1]);
        return new AsLocalImageAsset3(__typename, name);
      }
    }
  }

  public static final class AsRemoteImageAsset3 {
    public static final ResponseField[] responseFields;
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final String url;

    static {
      ResponseField typenameField = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
      CustomType urlType = CustomType.AWSURL;
      List conditions = Collections.emptyList();
      // The url entry is an ResponseField.CustomTypeField carrying CustomType.AWSURL, not an h entry, so the mapper
      // has to read it through reader.e.
      responseFields = new ResponseField[]{typenameField, ResponseField.forCustomType("url", "url", null, false, urlType, conditions)};
    }

    public AsRemoteImageAsset3(String __typename, String url) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(url, "url == null");
      this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof AsRemoteImageAsset3) {
        AsRemoteImageAsset3 that = (AsRemoteImageAsset3) other;
        String otherTypename = that.__typename;
        return !__typename.equals(otherTypename) || !url.equals(that.url) ? false : same;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        cachedHashCode = (__typename.hashCode() ^ 0xf4243) * 1000003 ^ url.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("AsRemoteImageAsset3{__typename=").append(__typename).append(", url=");
        cachedToString = com.dorvedor.appsync.schema.StringBuilderUtils.appendAndBuild(url, "}", builder);
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsRemoteImageAsset3> {
      @Override
      public final AsRemoteImageAsset3 map(ResponseReader reader) {
        ResponseField[] fields = AsRemoteImageAsset3.responseFields;
        String __typename = reader.readString(fields[0]);
        // fields[1] must stay an ResponseField.CustomTypeField, or this cast throws ClassCastException. The value
        // comes back untyped and is cast to String.
        String url = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new AsRemoteImageAsset3(__typename, url);
      }
    }
  }

  public static final class Icon2 {
    /**
     * Entries 1 and 2 each carry a typename list, RemoteImageAsset and LocalImageAsset. The mapper
     * reads them with reader.d, and the constructor accepts null for either result.
     */
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"RemoteImageAsset"})),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"LocalImageAsset"}))};
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final AsRemoteImageAsset3 asRemoteImageAsset;
    public final AsLocalImageAsset3 asLocalImageAsset;

    public Icon2(String __typename, AsRemoteImageAsset3 asRemoteImageAsset, AsLocalImageAsset3 asLocalImageAsset) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.asRemoteImageAsset = asRemoteImageAsset;
      this.asLocalImageAsset = asLocalImageAsset;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof Icon2) {
        Icon2 that = (Icon2) other;
        String otherTypename = that.__typename;
        if (__typename.equals(otherTypename)) {
          AsRemoteImageAsset3 otherRemote = that.asRemoteImageAsset;
          AsRemoteImageAsset3 ownRemote = asRemoteImageAsset;
          if (ownRemote == null ? otherRemote == null : ownRemote.equals(otherRemote)) {
            AsLocalImageAsset3 otherLocal = that.asLocalImageAsset;
            AsLocalImageAsset3 ownLocal = asLocalImageAsset;
            if (ownLocal == null ? otherLocal == null : ownLocal.equals(otherLocal)) {
              return same;
            }
          }
        }
        return false;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        int hash = (__typename.hashCode() ^ 0xf4243) * 1000003;
        AsRemoteImageAsset3 ownRemote = asRemoteImageAsset;
        // A null variant contributes 0, the same as in equals, where both sides null count as
        // equal.
        int hash2 = (hash ^ (ownRemote == null ? 0 : ownRemote.hashCode())) * 1000003;
        AsLocalImageAsset3 ownLocal = asLocalImageAsset;
        cachedHashCode = hash2 ^ (ownLocal != null ? ownLocal.hashCode() : 0);
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Icon2{__typename=" + __typename + ", asRemoteImageAsset=" + asRemoteImageAsset
            + ", asLocalImageAsset=" + asLocalImageAsset + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<Icon2> {
      public final AsRemoteImageAsset3.Mapper asRemoteImageAssetFieldMapper = new AsRemoteImageAsset3.Mapper();
      public final AsLocalImageAsset3.Mapper asLocalImageAssetFieldMapper = new AsLocalImageAsset3.Mapper();

      @Override
      public final Icon2 map(ResponseReader reader) {
        ResponseField[] fields = Icon2.responseFields;
        String __typename = reader.readString(fields[0]);
        AsRemoteImageAsset3 asRemoteImageAsset =
            (AsRemoteImageAsset3) reader.readConditional(fields[1], new DashboardRemoteImageAssetReader(this));
        AsLocalImageAsset3 asLocalImageAsset =
            (AsLocalImageAsset3) reader.readConditional(fields[2], new DashboardLocalImageAssetReader(this));
        return new Icon2(__typename, asRemoteImageAsset, asLocalImageAsset);
      }
    }
  }

  public static final class Action5 {
    /**
     * Entry 1 carries the list of eight action typenames. The mapper reads it with reader.d into
     * Fragments, which the constructor requires to be non-null.
     */
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
            "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction", "SwitchTabAction",
            "WebviewAction"}))};
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final Fragments fragments;

    public Action5(String __typename, Fragments fragments) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof Action5) {
        Action5 that = (Action5) other;
        String otherTypename = that.__typename;
        return !__typename.equals(otherTypename) || !fragments.equals(that.fragments) ? false : same;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        cachedHashCode = (__typename.hashCode() ^ 0xf4243) * 1000003 ^ fragments.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        cachedToString = "Action6{__typename=" + __typename + ", fragments=" + fragments + "}";
      }
      return cachedToString;
    }

    public static final class Fragments {
      public volatile String cachedToString;
      public volatile int cachedHashCode;
      public volatile boolean hashCodeMemoized;
      public final ActionFields actionFields;

      public Fragments(ActionFields actionFields) {
        this.actionFields = actionFields;
      }

      @Override
      public final boolean equals(Object other) {
        if (other == this) {
          return true;
        }
        if (other instanceof Fragments) {
          Fragments that = (Fragments) other;
          return actionFields.equals(that.actionFields);
        }
        return false;
      }

      @Override
      public final int hashCode() {
        if (!hashCodeMemoized) {
          // With a single field, the hash is actionFields' hash XOR 0xf4243 and no multiply
          // follows.
          cachedHashCode = actionFields.hashCode() ^ 0xf4243;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      @Override
      public final String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{actionFields=" + actionFields + "}";
        }
        return cachedToString;
      }

      public static final class ActionFieldsFactory {
        public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
      }
    }

    public static final class Action5Mapper implements ResponseFieldMapper<Action5> {
      public final Fragments.ActionFieldsFactory fragmentsFieldMapper = new Fragments.ActionFieldsFactory();

      @Override
      public final Action5 map(ResponseReader reader) {
        ResponseField[] fields = Action5.responseFields;
        String __typename = reader.readString(fields[0]);
        Fragments fragments =
            (Fragments) reader.readConditional(fields[1], new com.dorvedor.appsync.schema.DashboardActionFragmentsReader(this));
        return new Action5(__typename, fragments);
      }
    }
  }

  public static final class TopRightButton {
    /**
     * Mapper.a reads these entries by position 0 to 4. Only smartCoachingButtonType has the fourth
     * argument true, and it is the only field the constructor leaves unchecked.
     */
    public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
        ResponseField.forObject("icon", "icon", null, false, Collections.emptyList()),
        ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
        ResponseField.forString("accessibilityText", "accessibilityText", null, false, Collections.emptyList())};
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeMemoized;
    public final String __typename;
    public final Action5 action;
    public final Icon2 icon;
    public final String smartCoachingButtonType;
    public final String accessibilityText;

    /**
     * action, icon and accessibilityText go through Utils.checkNotNull because equals and hashCode call
     * methods on them directly.
     */
    public TopRightButton(String __typename, Action5 action, Icon2 icon, String smartCoachingButtonType,
        String accessibilityText) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(action, "action == null");
      this.action = action;
      Utils.checkNotNull(icon, "icon == null");
      this.icon = icon;
      this.smartCoachingButtonType = smartCoachingButtonType;
      Utils.checkNotNull(accessibilityText, "accessibilityText == null");
      this.accessibilityText = accessibilityText;
    }

    @Override
    public final boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
        return true;
      }
      if (other instanceof TopRightButton) {
        TopRightButton that = (TopRightButton) other;
        String otherTypename = that.__typename;
        if (__typename.equals(otherTypename) && action.equals(that.action) && icon.equals(that.icon)) {
          String otherButtonType = that.smartCoachingButtonType;
          String ownButtonType = smartCoachingButtonType;
          if ((ownButtonType == null ? otherButtonType == null : ownButtonType.equals(otherButtonType))
              && accessibilityText.equals(that.accessibilityText)) {
            return same;
          }
        }
        return false;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeMemoized) {
        int hash = (((__typename.hashCode() ^ 0xf4243) * 1000003 ^ action.hashCode()) * 1000003 ^ icon.hashCode())
            * 1000003;
        // smartCoachingButtonType is the one optional field here, so it is the only one given the
        // null-to-0 step.
        String ownButtonType = smartCoachingButtonType;
        cachedHashCode = (hash ^ (ownButtonType == null ? 0 : ownButtonType.hashCode())) * 1000003
            ^ accessibilityText.hashCode();
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public final String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("TopRightButton1{__typename=").append(__typename).append(", action=")
            .append(action).append(", icon=").append(icon).append(", smartCoachingButtonType=")
            .append(smartCoachingButtonType).append(", accessibilityText=");
        cachedToString = com.dorvedor.appsync.schema.StringBuilderUtils.appendAndBuild(accessibilityText, "}", builder);
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<TopRightButton> {
      public final Action5.Action5Mapper action5FieldMapper = new Action5.Action5Mapper();
      public final Icon2.Mapper iconFieldMapper = new Icon2.Mapper();

      @Override
      public final TopRightButton map(ResponseReader reader) {
        ResponseField[] fields = TopRightButton.responseFields;
        String __typename = reader.readString(fields[0]);
        // action and icon are nested objects, so they are read with reader.i and a per-field
        // reader built around this mapper.
        Action5 action = (Action5) reader.readObject(fields[1], new DashboardButtonActionReader(this));
        Icon2 icon = (Icon2) reader.readObject(fields[2], new DashboardButtonIconReader(this));
        String smartCoachingButtonType = reader.readString(fields[3]);
        String accessibilityText = reader.readString(fields[4]);
        return new TopRightButton(__typename, action, icon, smartCoachingButtonType, accessibilityText);
      }
    }
  }
}
