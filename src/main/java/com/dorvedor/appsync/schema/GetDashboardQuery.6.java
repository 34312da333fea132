package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.Feature;
import com.dorvedor.appsync.schema.fragment.ActionFields;
import java.util.Arrays;
import java.util.Collections;


/**
 * Holds the response models for a dashboard query. Each nested type caches its hash and string
 * after the first call. Its mapper reads entries from the static fields array by position, so
 * entry order and mapper indices must change together.
 */
public final class GetDashboardQuery implements Query {

    /**
     * Action model for the action fragment. The typename list in fields[1] gives the action types
     * entry 1 is declared with; keep it in line with the other Action classes if types are added.
     */
    public static final class Action3 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction",
                        "SwitchTabAction", "WebviewAction"))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * typename and fragments are dereferenced unguarded in equals, hashCode and toString, so
         * both must be non-null. The constructor checks each before storing it.
         */
        public Action3(String str, Fragments fragments) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Stateless apart from its Fragments mapper, which is handed to the reader through this
         * instance.
         */
        public static final class Mapper implements ResponseFieldMapper<Action3> {

            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public final Action3 map(ResponseReader reader) {
                // Argument order follows fields: entry 0 is __typename, entry 1 the fragments.
                return new Action3(
                        reader.readString(Action3.fields[0]),
                        (Fragments) reader.readConditional(Action3.fields[1], new Action3FragmentsReader(this))
                );
            }
        }

        /**
         * Equal only to another Action3; an Action4 or Action5 with the same contents is not
         * equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.Action3)) {
                return false;
            }
            GetDashboardQuery.Action3 other = (GetDashboardQuery.Action3) obj;

            return this.typename.equals(other.typename) &&
                    this.fragments.equals(other.fragments);
        }

        /**
         * The cache is lazy and the fields are final, so a recomputed hash is always the same. A
         * race only repeats the work.
         */
        @Override
        public final int hashCode() {
            // cachedHashCode is checked through hashCodeComputed, not against 0, so a hash that
            // really is 0 is still cached.
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            // A null cache means not yet built. The result always starts with the class name, so
            // it is never null once assigned.
            if (this.cachedToString == null) {
                this.cachedToString = "Action3{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        /**
         * Wraps the ActionFields fragment. actionFields is not checked on construction but is
         * dereferenced in equals and hashCode, so it must be non-null by the time either runs.
         */
        public static final class Fragments {

            public final ActionFields actionFields;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            /**
             * Compares only actionFields, so Fragments from different Action classes never meet:
             * each class checks its own Fragments type.
             */
            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof GetDashboardQuery.Action3.Fragments)) {
                    return false;
                }
                GetDashboardQuery.Action3.Fragments other = (GetDashboardQuery.Action3.Fragments) obj;
                return this.actionFields.equals(other.actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    // The fragment hash is XORed with the constant only, with no multiply. For
                    // example, an actionFields hash of 5 gives 5 ^ 1000003 = 1000006.
                    this.cachedHashCode = this.actionFields.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public final String toString() {
                // Includes the fragment's own toString, which is not cached here and runs once
                // when this string is first built.
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.cachedToString;
            }

            /**
             * Holds only the ActionFields mapper. It has no read method of its own here; the
             * readers built in the outer mapper use it.
             */
            public static final class Mapper {

                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }
    }

    /**
     * Same shape and rules as Action3; used as the action of SecondaryButton1.
     */
    public static final class Action5 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction",
                        "SwitchTabAction", "WebviewAction"))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Same null checks as Action3.
         */
        public Action5(String str, Fragments fragments) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static final class Mapper implements ResponseFieldMapper<Action5> {

            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public final Action5 map(ResponseReader reader) {
                return new Action5(
                        reader.readString(Action5.fields[0]),
                        (Fragments) reader.readConditional(Action5.fields[1], new Action5FragmentsReader(this))
                );
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.Action5)) {
                return false;
            }
            GetDashboardQuery.Action5 other = (GetDashboardQuery.Action5) obj;

            return this.typename.equals(other.typename) &&
                    this.fragments.equals(other.fragments);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Action5{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public static final class Fragments {

            public final ActionFields actionFields;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof GetDashboardQuery.Action5.Fragments)) {
                    return false;
                }
                GetDashboardQuery.Action5.Fragments other = (GetDashboardQuery.Action5.Fragments) obj;
                return this.actionFields.equals(other.actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    this.cachedHashCode = this.actionFields.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.cachedToString;
            }

            public static final class Mapper {

                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }
    }

    /**
     * Secondary button of a gradient card. smartCoachingButtonType may be null; typename, action
     * and text are checked in the constructor.
     */
    public static final class SecondaryButton1 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
                ResponseField.forString("text", "text", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Action5 action;

        public final String smartCoachingButtonType;

        public final String text;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * action and text must be non-null; a null typename, action or text never produces an
         * instance.
         */
        public SecondaryButton1(String typename, Action5 action, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            // Optional, so no check. equals compares it null-safely and hashCode uses 0 for null.
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        /**
         * Keeps one Action5 mapper for all reads by this instance.
         */
        public static final class Mapper implements ResponseFieldMapper<SecondaryButton1> {

            public final Action5.Mapper actionMapper = new Action5.Mapper();

            @Override
            public final SecondaryButton1 map(ResponseReader reader) {
                // Entry 1 is an object read through a reader holding this mapper. Entries 0, 2 and
                // 3 are strings in fields order.
                return new SecondaryButton1(
                        reader.readString(SecondaryButton1.fields[0]),
                        (Action5) reader.readObject(SecondaryButton1.fields[1], new SecondaryButton1ActionReader(this)),
                        reader.readString(SecondaryButton1.fields[2]),
                        reader.readString(SecondaryButton1.fields[3])
                );
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.SecondaryButton1)) {
                return false;
            }
            SecondaryButton1 other = (SecondaryButton1) obj;
            // Copied to locals so the null test and the comparison read the same reference.
            String str = this.smartCoachingButtonType;
            String btn = other.smartCoachingButtonType;

            return this.typename.equals(other.typename)
                    && this.action.equals(other.action)
                    && (str == null ? btn == null : str.equals(btn))
                    && this.text.equals(other.text);
        }

        /**
         * Caching relies on every field being final; changing any field to mutable would make the
         * cached hash go stale.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Partial hash through action, already multiplied, ready for
                // smartCoachingButtonType to be XORed in next.
                int hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003);
                String str = this.smartCoachingButtonType;
                this.cachedHashCode = ((((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.text.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                // Built with a StringBuilder because of the four fields. The order matches the
                // fields array.
                StringBuilder builder = new StringBuilder("SecondaryButton1{__typename=").append(this.typename)
                        .append(", action=").append(this.action)
                        .append(", smartCoachingButtonType=").append(this.smartCoachingButtonType)
                        .append(", text=");
                // The builder already ends with ", text="; the text value and closing brace are
                // appended last.
                this.cachedToString = StringConcat.append(this.text, "}", builder);
            }
            return this.cachedToString;
        }
    }

    /**
     * Same shape and rules as Action3; used as the action of PrimaryButton1.
     */
    public static final class Action4 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("BrightcoveVideoAction", "LaunchScreenAction", "DismissAction",
                        "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction",
                        "SwitchTabAction", "WebviewAction"))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public Action4(String str, Fragments fragments) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static final class Mapper implements ResponseFieldMapper<Action4> {

            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public final Action4 map(ResponseReader reader) {
                return new Action4(
                        reader.readString(Action4.fields[0]),
                        (Fragments) reader.readConditional(Action4.fields[1], new Action4FragmentsReader(this))
                );
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.Action4)) {
                return false;
            }
            GetDashboardQuery.Action4 other = (GetDashboardQuery.Action4) obj;

            return this.typename.equals(other.typename) &&
                    this.fragments.equals(other.fragments);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Action4{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public static final class Fragments {

            public final ActionFields actionFields;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof GetDashboardQuery.Action4.Fragments)) {
                    return false;
                }
                GetDashboardQuery.Action4.Fragments other = (GetDashboardQuery.Action4.Fragments) obj;
                return this.actionFields.equals(other.actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    this.cachedHashCode = this.actionFields.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public final String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.cachedToString;
            }

            public static final class Mapper {

                public final ActionFields.Mapper actionFieldsMapper = new ActionFields.Mapper();
            }
        }
    }

    /**
     * Primary button of a gradient card. It has the same rules as SecondaryButton1 but holds an
     * Action4, so the two classes never compare equal even with identical contents.
     */
    public static final class PrimaryButton1 {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
                ResponseField.forString("text", "text", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Action4 action;

        public final String smartCoachingButtonType;

        public final String text;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public PrimaryButton1(String typename, Action4 action, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        /**
         * Keeps one Action4 mapper for all reads by this instance.
         */
        public static final class Mapper implements ResponseFieldMapper<PrimaryButton1> {

            public final Action4.Mapper actionMapper = new Action4.Mapper();

            @Override
            public final PrimaryButton1 map(ResponseReader reader) {
                return new PrimaryButton1(
                        reader.readString(PrimaryButton1.fields[0]),
                        (Action4) reader.readObject(PrimaryButton1.fields[1], new PrimaryButton1ActionReader(this)),
                        reader.readString(PrimaryButton1.fields[2]),
                        reader.readString(PrimaryButton1.fields[3])
                );
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.PrimaryButton1)) {
                return false;
            }
            PrimaryButton1 other = (PrimaryButton1) obj;
            String str = this.smartCoachingButtonType;
            String btn = other.smartCoachingButtonType;

            return this.typename.equals(other.typename)
                    && this.action.equals(other.action)
                    && (str == null ? btn == null : str.equals(btn))
                    && this.text.equals(other.text);
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003);
                String str = this.smartCoachingButtonType;
                this.cachedHashCode = ((((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.text.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = new StringBuilder("PrimaryButton1{__typename=").append(this.typename)
                        .append(", action=").append(this.action)
                        .append(", smartCoachingButtonType=").append(this.smartCoachingButtonType)
                        .append(", text=");
                this.cachedToString = StringConcat.append(this.text, "}", builder);
            }
            return this.cachedToString;
        }
    }

    /**
     * One gradient card in the response. smartCoachingId, secondaryButton and topRightButton may
     * be null. Every other reference field is checked in the constructor and dereferenced without
     * a guard in equals and hashCode.
     */
    public static final class AsGradientCard {

        // Response fields in the order the mapper reads them
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
                ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
                ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
                ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
                ResponseField.forString("requiredBody", "body", null, false, Collections.emptyList()),
                ResponseField.forString("header", "header", null, false, Collections.emptyList()),
                ResponseField.forObject("primaryButton", "primaryButton", null, false, Collections.emptyList()),
                ResponseField.forObject("secondaryButton", "secondaryButton", null, true, Collections.emptyList()),
                ResponseField.forObject("topRightButton", "topRightButton", null, true, Collections.emptyList())
        };

        public final String typename;

        public final String analyticsId;

        public final Feature feature;

        public final int sortPriority;

        public final String smartCoachingId;

        public final String requiredBody;

        public final String header;

        public final PrimaryButton1 primaryButton;

        public final SecondaryButton1 secondaryButton;

        public final TopRightButton1 topRightButton;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Parameter order must match both the mapper call and the fields array. Swapping two
         * String parameters would compile but store values in the wrong fields.
         */
        public AsGradientCard(String typename, String analyticsId, Feature feature, int sortPriority,
                              String smartCoachingId, String requiredBody, String header,
                              PrimaryButton1 primaryButton, SecondaryButton1 secondaryButton,
                              TopRightButton1 topRightButton) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(analyticsId, "analyticsId == null");
            this.analyticsId = analyticsId;
            Utils.checkNotNull(feature, "feature == null");
            this.feature = feature;
            // Stored as is. Any int, including negative values, is accepted.
            this.sortPriority = sortPriority;
            // Optional like secondaryButton and topRightButton: stored without a check.
            this.smartCoachingId = smartCoachingId;
            Utils.checkNotNull(requiredBody, "requiredBody == null");
            this.requiredBody = requiredBody;
            Utils.checkNotNull(header, "header == null");
            this.header = header;
            Utils.checkNotNull(primaryButton, "primaryButton == null");
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
            this.topRightButton = topRightButton;
        }

        /**
         * Creates one mapper per button type and passes itself to the button readers.
         */
        public static final class Mapper implements ResponseFieldMapper<AsGradientCard> {

            public final PrimaryButton1.Mapper primaryButtonMapper = new PrimaryButton1.Mapper();

            public final SecondaryButton1.Mapper secondaryButtonMapper = new SecondaryButton1.Mapper();

            public final TopRightButton1.Mapper topRightButtonMapper = new TopRightButton1.Mapper();

            @Override
            public final AsGradientCard map(ResponseReader reader) {
                // Indices 0 to 9 below are fixed positions in AsGradientCard.fields; inserting an
                // entry shifts every later read.
                ResponseField[] responseFields = AsGradientCard.fields;
                String typename = reader.readString(responseFields[0]);
                String analyticsId = reader.readString(responseFields[1]);
                String featureName = reader.readString(responseFields[2]);
                // A missing feature name is passed on as null, not given to safeValueOf, so the
                // constructor's check carries the "feature == null" message instead of a failure
                // inside the enum lookup.
                Feature feature = featureName != null ? Feature.safeValueOf(featureName) : null;
                // sortPriority is a primitive int, so it is stored and compared as a number, never
                // as null. It is XORed straight into the hash.
                int sortPriority = reader.readInt(responseFields[3]);
                String smartCoachingId = reader.readString(responseFields[4]);
                // Entry 5 carries "requiredBody" and "body" as its two names, unlike every other
                // entry where both names match. The value is stored in requiredBody.
                String requiredBody = reader.readString(responseFields[5]);
                String header = reader.readString(responseFields[6]);
                // Entries 7 to 9 are read with a reader built around this mapper. Each reader gets
                // the mapper instance, so its button mappers are created once per card mapper, not
                // once per read.
                PrimaryButton1 primaryButton = (PrimaryButton1) reader.readObject(responseFields[7], new AsGradientCardPrimaryButtonReader(this));
                // May yield null because the secondary button is optional; the constructor accepts
                // that.
                SecondaryButton1 secondaryButton = (SecondaryButton1) reader.readObject(responseFields[8], new AsGradientCardSecondaryButtonReader(this));
                TopRightButton1 topRightButton = (TopRightButton1) reader.readObject(responseFields[9], new AsGradientCardTopRightButtonReader(this));
                // Argument order must match the constructor: header comes after requiredBody, even
                // though the fields array lists them in that order only by chance of position.
                return new AsGradientCard(typename, analyticsId, feature, sortPriority, smartCoachingId,
                        requiredBody, header, primaryButton, secondaryButton, topRightButton);
            }
        }

        /**
         * Classes are final and checked with instanceof, so equals stays symmetric across types.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetDashboardQuery.AsGradientCard)) {
                return false;
            }
            AsGradientCard other = (AsGradientCard) obj;
            // The nullable fields are copied to locals so each null test and comparison use the
            // same reference.
            String id = this.smartCoachingId;
            String otherId = other.smartCoachingId;
            SecondaryButton1 secondary = this.secondaryButton;
            SecondaryButton1 otherSecondary = other.secondaryButton;
            TopRightButton1 topRight = this.topRightButton;
            TopRightButton1 otherTopRight = other.topRightButton;

            // Compares fields in the same order hashCode mixes them. A field added to one must be
            // added to the other, or equal cards could hash differently.
            return this.typename.equals(other.typename)
                    && this.analyticsId.equals(other.analyticsId)
                    && this.feature.equals(other.feature)
                    && this.sortPriority == other.sortPriority
                    && (id == null ? otherId == null : id.equals(otherId))
                    && this.requiredBody.equals(other.requiredBody)
                    && this.header.equals(other.header)
                    && this.primaryButton.equals(other.primaryButton)
                    && (secondary == null ? otherSecondary == null : secondary.equals(otherSecondary))
                    && (topRight == null ? otherTopRight == null : topRight.equals(otherTopRight));
        }

        /**
         * Same caching as the other types: computed once, flag written last.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Each step is (previous ^ next field hash) * 1000003, wrapping on int overflow. A
                // null optional field contributes 0 at its step.
                int hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.analyticsId.hashCode()) * 1000003
                        ^ this.feature.hashCode()) * 1000003 ^ this.sortPriority) * 1000003;
                String id = this.smartCoachingId;
                // Continues the chain through primaryButton. Its hash, and those of the nested
                // buttons and actions, are cached on those objects, so repeated card hashing does
                // not walk the whole tree again.
                hashCode = ((((hashCode ^ (id == null ? 0 : id.hashCode())) * 1000003 ^ this.requiredBody.hashCode()) * 1000003
                        ^ this.header.hashCode()) * 1000003 ^ this.primaryButton.hashCode()) * 1000003;
                SecondaryButton1 secondary = this.secondaryButton;
                // A null secondary button contributes 0. It is multiplied here so topRightButton
                // can be XORed in last.
                hashCode = (hashCode ^ (secondary == null ? 0 : secondary.hashCode())) * 1000003;
                TopRightButton1 topRight = this.topRightButton;
                // topRightButton is the last step, so it is XORed in without a trailing multiply.
                // The SecondaryButton1 and PrimaryButton1 hashes end the same way with text.
                this.cachedHashCode = hashCode ^ (topRight != null ? topRight.hashCode() : 0);
                // The flag is written after the value. Both are volatile, so a thread that sees
                // true also sees the stored hash. Swapping these two lines would let another
                // thread return a stale 0.
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Concurrent first calls may each build the string; both produce the same text, so
         * whichever write lands is kept.
         */
        @Override
        public final String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsGradientCard{__typename=" + this.typename + ", analyticsId=" + this.analyticsId
                        + ", feature=" + this.feature + ", sortPriority=" + this.sortPriority
                        + ", smartCoachingId=" + this.smartCoachingId + ", requiredBody=" + this.requiredBody
                        + ", header=" + this.header + ", primaryButton=" + this.primaryButton
                        + ", secondaryButton=" + this.secondaryButton + ", topRightButton=" + this.topRightButton + "}";
            }
            return this.cachedToString;
        }
    }
}
