package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.fragment.ActionFields;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This class holds the model types read for the GetDashboard operation. Each nested class pairs a
 * static fields array with a Mapper that reads the entries by index in array order. All data
 * fields are final, which is what lets each class cache its hashCode and toString.
 */
public final class GetDashboardQuery implements Query {
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "GetDashboard";
        }
    };
    public final Data2 variables;

    /**
     * This is the LocalImageAsset branch of Icon2. typename and name both go through the check,
     * and equals and hashCode dereference both.
     */
    public static final class AsLocalImageAsset {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList())
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final String name;

        public AsLocalImageAsset(String typename, String name) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof AsLocalImageAsset) {
                AsLocalImageAsset that = (AsLocalImageAsset) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.name.equals(that.name) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // Both parts are mixed with 1000003 in int arithmetic that wraps on overflow. If
                // both hash codes were 0, the result would be 1000003 * 1000003 = 1000006000009,
                // which wraps to -721379959.
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ name.hashCode();
                // The value is written before the flag, and both fields are volatile, so a thread
                // that sees the flag set also sees the value. Swapping these two writes could let
                // a reader get the default 0. Two threads may both compute the hash, which does no
                // harm because every input field is final.
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            // The string is built on the first call and reused afterwards. A race may build it
            // twice, which gives the same text because the fields are final.
            if (stringCache == null) {
                StringBuilder builder = new StringBuilder("AsLocalImageAsset1{__typename=").append(typename).append(", name=");
                stringCache = ToStringHelper.finish(name, "}", builder);
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<AsLocalImageAsset> {
            @Override
            public final AsLocalImageAsset map(ResponseReader reader) {
                ResponseField[] localFields = AsLocalImageAsset.fields;
                // Indexes 0 and 1 refer to the fields array above, so reads follow its order.
                String typename = reader.readString(localFields[0]);
                String name = reader.readString(localFields[1]);
                return new AsLocalImageAsset(typename, name);
            }
        }
    }

    /**
     * This is the RemoteImageAsset branch of Icon2. url is read through the custom-typed entry at
     * index 1, not through the call used for typename.
     */
    public static final class AsRemoteImageAsset {
        public static final ResponseField[] fields;
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final String url;

        static {
            ResponseField typenameField = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            CustomType urlType = CustomType.AWSURL;
            List list = Collections.emptyList();
            fields = new ResponseField[]{typenameField, ResponseField.forCustomType("url", "url", null, false, urlType, list)};
        }

        public AsRemoteImageAsset(String typename, String url) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(url, "url == null");
            this.url = url;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof AsRemoteImageAsset) {
                AsRemoteImageAsset that = (AsRemoteImageAsset) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.url.equals(that.url) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ url.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                StringBuilder builder = new StringBuilder("AsRemoteImageAsset1{__typename=").append(typename).append(", url=");
                stringCache = ToStringHelper.finish(url, "}", builder);
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<AsRemoteImageAsset> {
            @Override
            public final AsRemoteImageAsset map(ResponseReader reader) {
                ResponseField[] localFields = AsRemoteImageAsset.fields;
                String typename = reader.readString(localFields[0]);
                // This cast relies on fields[1] being built as ResponseField.CustomTypeField in the static block.
                // Building that entry any other way makes this line throw ClassCastException.
                String url = (String) reader.readCustomType((ResponseField.CustomTypeField) localFields[1]);
                return new AsRemoteImageAsset(typename, url);
            }
        }
    }

    /**
     * Icon with one nullable field per branch type. The Mapper fills each branch from its own
     * fields entry.
     */
    public static final class Icon2 {
        /**
         * Entries 1 and 2 each carry a one-name type list. The Mapper reads index 1 into
         * asRemoteImageAsset and index 2 into asLocalImageAsset, so this order and the Mapper must
         * change together.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("RemoteImageAsset")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("LocalImageAsset"))
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final AsRemoteImageAsset asRemoteImageAsset;
        public final AsLocalImageAsset asLocalImageAsset;

        /**
         * Only typename goes through the check. Either branch may be null, and equals and hashCode
         * handle that case.
         */
        public Icon2(String typename, AsRemoteImageAsset asRemoteImageAsset, AsLocalImageAsset asLocalImageAsset) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.asRemoteImageAsset = asRemoteImageAsset;
            this.asLocalImageAsset = asLocalImageAsset;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof Icon2) {
                Icon2 that = (Icon2) other;
                String otherTypename = that.typename;
                if (!this.typename.equals(otherTypename)) {
                    return false;
                }
                AsRemoteImageAsset otherRemote = that.asRemoteImageAsset;
                AsRemoteImageAsset thisRemote = this.asRemoteImageAsset;
                // Two null branches count as equal. A null on only one side makes the objects
                // unequal.
                if (thisRemote == null ? otherRemote != null : !thisRemote.equals(otherRemote)) {
                    return false;
                }
                AsLocalImageAsset otherLocal = that.asLocalImageAsset;
                AsLocalImageAsset thisLocal = this.asLocalImageAsset;
                if (thisLocal == null ? otherLocal != null : !thisLocal.equals(otherLocal)) {
                    return false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                int step1 = (typename.hashCode() ^ 1000003) * 1000003;
                AsRemoteImageAsset remote = this.asRemoteImageAsset;
                // A null branch contributes 0, but the multiply still runs, so the local branch
                // keeps its own position in the hash.
                int step2 = (step1 ^ (remote == null ? 0 : remote.hashCode())) * 1000003;
                AsLocalImageAsset local = this.asLocalImageAsset;
                int step3 = step2 ^ (local == null ? 0 : local.hashCode());
                hashCodeCache = step3;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = "Icon1{__typename=" + typename + ", asRemoteImageAsset=" + asRemoteImageAsset + ", asLocalImageAsset=" + asLocalImageAsset + "}";
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Icon2> {
            public final AsRemoteImageAsset.Mapper remoteImageAssetMapper = new AsRemoteImageAsset.Mapper();
            public final AsLocalImageAsset.Mapper localImageAssetMapper = new AsLocalImageAsset.Mapper();

            @Override
            public final Icon2 map(ResponseReader reader) {
                ResponseField[] localFields = Icon2.fields;
                String typename = reader.readString(localFields[0]);
                AsRemoteImageAsset remoteImageAsset = (AsRemoteImageAsset) reader.readConditional(localFields[1], new IconRemoteImageAssetReader(this));
                AsLocalImageAsset localImageAsset = (AsLocalImageAsset) reader.readConditional(localFields[2], new IconLocalImageAssetReader(this));
                return new Icon2(typename, remoteImageAsset, localImageAsset);
            }
        }
    }

    /**
     * The action of a TopRightButton. The ActionFields value is held inside the nested Fragments.
     */
    public static final class ActionWithFragments {
        /**
         * This type-name list is a separate copy of the ones in Action and IconCardAction. A name
         * added here is not added to those lists.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                        "BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction",
                        "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"))
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public ActionWithFragments(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof ActionWithFragments) {
                ActionWithFragments that = (ActionWithFragments) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.fragments.equals(that.fragments) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = "Action1{" + "__typename=" + typename + ", fragments=" + fragments + "}";
            }
            return stringCache;
        }

        public static final class Fragments {
            public volatile String stringCache;
            public volatile int hashCodeCache;
            public volatile boolean hashCodeComputed;
            public final ActionFields actionFields;

            public Fragments(ActionFields actionFields) {
                // Stored without the check the outer constructors apply. equals and hashCode
                // dereference actionFields, so it must not be null.
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object other) {
                if (other == this) {
                    return true;
                } else if (other instanceof Fragments) {
                    Fragments that = (Fragments) other;
                    return this.actionFields.equals(that.actionFields);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!hashCodeComputed) {
                    // With a single field there is no multiply step. The result is the
                    // ActionFields hash with its bits flipped by 1000003.
                    hashCodeCache = actionFields.hashCode() ^ 1000003;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override
            public final String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{actionFields=" + actionFields + "}";
                }
                return stringCache;
            }

            public static final class FragmentsFactory {
                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }

        /**
         * The Fragments value comes from index 1, read with a reader that is given this Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<ActionWithFragments> {
            public final ActionWithFragments.Fragments.FragmentsFactory fragmentsFactory =
                    new ActionWithFragments.Fragments.FragmentsFactory();

            @Override
            public final ActionWithFragments map(ResponseReader reader) {
                ResponseField[] localFields = ActionWithFragments.fields;
                String typename = reader.readString(localFields[0]);
                Fragments fragments = (Fragments) reader.readConditional(localFields[1], new ActionWithFragmentsFragmentsReader(this));
                return new ActionWithFragments(typename, fragments);
            }
        }
    }

    /**
     * Top-right button model. action, icon, typename and accessibilityText go through the check;
     * smartCoachingButtonType may be null.
     */
    public static final class TopRightButton {
        /**
         * The Mapper reads these entries by index in exactly this order. smartCoachingButtonType
         * is the only entry declared with true, and it is the only value the constructor stores
         * without the check.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
                ResponseField.forObject("icon", "icon", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
                ResponseField.forString("accessibilityText", "accessibilityText", null, false, Collections.emptyList())
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final ActionWithFragments action;
        public final Icon2 icon;
        public final String smartCoachingButtonType;
        public final String accessibilityText;

        public TopRightButton(String typename, ActionWithFragments action, Icon2 icon,
                              String smartCoachingButtonType, String accessibilityText) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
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
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof TopRightButton) {
                TopRightButton that = (TopRightButton) other;
                String otherTypename = that.typename;
                // equals compares the same five fields that hashCode mixes; a new field has to be
                // added to both.
                if (!this.typename.equals(otherTypename) || !this.action.equals(that.action) ||
                        !this.icon.equals(that.icon)) {
                    return false;
                }
                String otherSmart = that.smartCoachingButtonType;
                String thisSmart = this.smartCoachingButtonType;
                // Two null values are equal; a null against a value is not.
                if (thisSmart == null ? otherSmart != null : !thisSmart.equals(otherSmart)) {
                    return false;
                }
                if (!this.accessibilityText.equals(that.accessibilityText)) {
                    return false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // Each field is folded in as hash * 1000003 ^ fieldHash, in declaration order, so
                // reordering the steps changes every hash value.
                int step1 = (typename.hashCode() ^ 1000003) * 1000003 ^ action.hashCode();
                int step2 = step1 * 1000003 ^ icon.hashCode();
                int step3 = step2 * 1000003;
                // A null smartCoachingButtonType contributes 0, the same as any string whose hash
                // is 0. The preceding multiply still keeps accessibilityText in a separate
                // position.
                int step4 = step3 ^ (smartCoachingButtonType == null ? 0 : smartCoachingButtonType.hashCode());
                int step5 = step4 * 1000003 ^ accessibilityText.hashCode();
                hashCodeCache = step5;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                StringBuilder builder = new StringBuilder("TopRightButton{__typename=").append(typename)
                        .append(", action=").append(action)
                        .append(", icon=").append(icon)
                        .append(", smartCoachingButtonType=").append(smartCoachingButtonType)
                        .append(", accessibilityText=");
                stringCache = ToStringHelper.finish(accessibilityText, "}", builder);
            }
            return stringCache;
        }

        /**
         * The child mappers are created once per Mapper instance, and each read passes this Mapper
         * to the readers it creates.
         */
        public static final class Mapper implements ResponseFieldMapper<TopRightButton> {
            public final ActionWithFragments.Mapper actionMapper = new ActionWithFragments.Mapper();
            public final Icon2.Mapper iconMapper = new Icon2.Mapper();

            @Override
            public final TopRightButton map(ResponseReader reader) {
                ResponseField[] localFields = TopRightButton.fields;
                // The reads follow the index order of TopRightButton.fields; a changed entry order
                // must be mirrored here.
                String typename = reader.readString(localFields[0]);
                ActionWithFragments action = (ActionWithFragments) reader.readObject(localFields[1], new TopRightButtonActionReader(this));
                Icon2 icon = (Icon2) reader.readObject(localFields[2], new TopRightButtonIconReader(this));
                String smartCoachingButtonType = reader.readString(localFields[3]);
                String accessibilityText = reader.readString(localFields[4]);
                return new TopRightButton(typename, action, icon, smartCoachingButtonType, accessibilityText);
            }
        }
    }

    /**
     * The action of a BottomButton. It has the same shape as ActionWithFragments but is a distinct
     * type.
     */
    public static final class Action {
        /**
         * This type-name list is a separate copy of the ones in ActionWithFragments and
         * IconCardAction. A name added here is not added to those lists.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                        "BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction",
                        "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"))
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public Action(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof GetDashboardQuery.Action) {
                GetDashboardQuery.Action that = (GetDashboardQuery.Action) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.fragments.equals(that.fragments) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = "Action{" + "__typename=" + typename + ", fragments=" + fragments + "}";
            }
            return stringCache;
        }

        public static final class Fragments {
            public volatile String stringCache;
            public volatile int hashCodeCache;
            public volatile boolean hashCodeComputed;
            public final ActionFields actionFields;

            public Fragments(ActionFields actionFields) {
                // Stored without the check the outer constructors apply. equals and hashCode
                // dereference actionFields, so it must not be null.
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object other) {
                if (other == this) {
                    return true;
                } else if (other instanceof Fragments) {
                    Fragments that = (Fragments) other;
                    return this.actionFields.equals(that.actionFields);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!hashCodeComputed) {
                    hashCodeCache = actionFields.hashCode() ^ 1000003;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override
            public final String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{actionFields=" + actionFields + "}";
                }
                return stringCache;
            }

            public static final class FragmentsFactory {
                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }

        public static final class ActionMapper implements ResponseFieldMapper<GetDashboardQuery.Action> {
            public final GetDashboardQuery.Action.Fragments.FragmentsFactory fragmentsFactory =
                    new GetDashboardQuery.Action.Fragments.FragmentsFactory();

            @Override
            public final GetDashboardQuery.Action map(ResponseReader reader) {
                ResponseField[] localFields = GetDashboardQuery.Action.fields;
                String typename = reader.readString(localFields[0]);
                Fragments fragments = (Fragments) reader.readConditional(localFields[1], new ActionFragmentsReader(this));
                return new GetDashboardQuery.Action(typename, fragments);
            }
        }
    }

    /**
     * Bottom button model. typename, action and text go through the check; smartCoachingButtonType
     * may be null.
     */
    public static final class BottomButton {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
                ResponseField.forString("text", "text", null, false, Collections.emptyList())
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        /**
         * This is GetDashboardQuery.Action, not the ActionWithFragments used by TopRightButton.
         * Each class checks instanceof against itself, so an Action and an ActionWithFragments are
         * never equal.
         */
        public final GetDashboardQuery.Action action;
        public final String smartCoachingButtonType;
        public final String text;

        public BottomButton(String typename, GetDashboardQuery.Action action,
                            String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof BottomButton) {
                BottomButton that = (BottomButton) other;
                String otherTypename = that.typename;
                // action is compared with Action.equals, which in turn compares the nested
                // Fragments.
                if (!this.typename.equals(otherTypename) || !this.action.equals(that.action)) {
                    return false;
                }
                String otherSmart = that.smartCoachingButtonType;
                String thisSmart = this.smartCoachingButtonType;
                if (thisSmart == null ? otherSmart != null : !thisSmart.equals(otherSmart)) {
                    return false;
                }
                if (!this.text.equals(that.text)) {
                    return false;
                }
                return result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                // This uses the same fold as TopRightButton.hashCode, kept in one accumulator. It
                // covers the same four fields that equals compares, in the order typename, action,
                // smartCoachingButtonType, text.
                int hash = (this.typename.hashCode() ^ 1000003);
                hash = hash * 1000003 ^ this.action.hashCode();
                hash = hash * 1000003;
                // A null smartCoachingButtonType contributes 0 after the multiply, so text still
                // lands in its own position.
                hash ^= (this.smartCoachingButtonType == null ? 0 : this.smartCoachingButtonType.hashCode());
                hash = hash * 1000003 ^ this.text.hashCode();
                this.hashCodeCache = hash;
                hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                StringBuilder builder = new StringBuilder("BottomButton{__typename=").append(typename)
                        .append(", action=").append(action)
                        .append(", smartCoachingButtonType=").append(smartCoachingButtonType)
                        .append(", text=");
                stringCache = ToStringHelper.finish(text, "}", builder);
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<GetDashboardQuery.BottomButton> {
            public final GetDashboardQuery.Action.ActionMapper actionMapper =
                    new GetDashboardQuery.Action.ActionMapper();

            @Override
            public final GetDashboardQuery.BottomButton map(ResponseReader reader) {
                ResponseField[] localFields = GetDashboardQuery.BottomButton.fields;
                // The reads follow the index order of BottomButton.fields: typename, action,
                // smartCoachingButtonType, text.
                String typename = reader.readString(localFields[0]);
                GetDashboardQuery.Action action = (GetDashboardQuery.Action) reader.readObject(localFields[1], new BottomButtonActionReader(this));
                String smartCoachingButtonType = reader.readString(localFields[2]);
                String text = reader.readString(localFields[3]);
                return new GetDashboardQuery.BottomButton(typename, action, smartCoachingButtonType, text);
            }
        }
    }

    /**
     * Icon card action with the same shape as Action. Its Fragments type is distinct from the
     * other two.
     */
    public static final class IconCardAction {
        /**
         * This type-name list is a separate copy of the ones in ActionWithFragments and Action. A
         * name added here is not added to those lists.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                        "BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction",
                        "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"))
        };
        public volatile String stringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public IconCardAction(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other == this) {
                return true;
            } else if (other instanceof IconCardAction) {
                IconCardAction that = (IconCardAction) other;
                String otherTypename = that.typename;
                return !this.typename.equals(otherTypename) || !this.fragments.equals(that.fragments) ? false : result;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                hashCodeCache = (typename.hashCode() ^ 1000003) * 1000003 ^ fragments.hashCode();
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public final String toString() {
            if (stringCache == null) {
                stringCache = "IconCardAction{" + "__typename=" + typename + ", fragments=" + fragments + "}";
            }
            return stringCache;
        }

        public static final class Fragments {
            public volatile String stringCache;
            public volatile int hashCodeCache;
            public volatile boolean hashCodeComputed;
            public final ActionFields actionFields;

            public Fragments(ActionFields actionFields) {
                // Stored without the check the outer constructors apply. equals and hashCode
                // dereference actionFields, so it must not be null.
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object other) {
                if (other == this) {
                    return true;
                } else if (other instanceof Fragments) {
                    Fragments that = (Fragments) other;
                    return this.actionFields.equals(that.actionFields);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!hashCodeComputed) {
                    hashCodeCache = actionFields.hashCode() ^ 1000003;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override
            public final String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{actionFields=" + actionFields + "}";
                }
                return stringCache;
            }

            public static final class FragmentsFactory {
                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }

        public static final class Mapper implements ResponseFieldMapper<IconCardAction> {
            public final Fragments.FragmentsFactory fragmentsFactory = new Fragments.FragmentsFactory();

            @Override
            public final IconCardAction map(ResponseReader reader) {
                ResponseField[] localFields = IconCardAction.fields;
                String typename = reader.readString(localFields[0]);
                // Index 1 is read with a reader that is given this Mapper, which owns the
                // ActionFields mapper in fragmentsFactory.
                Fragments fragments = (Fragments) reader.readConditional(localFields[1], new IconCardActionFragmentsReader(this));
                return new IconCardAction(typename, fragments);
            }
        }
    }
}
