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
 * Response model for the dashboard query. Each nested type is immutable once built and has three
 * parts: a FIELDS array, a mapper that builds the type from a ResponseReader reader in FIELDS order, and
 * equals, hashCode and toString results that are computed lazily and then reused.
 */
public final class GetDashboardQuery implements Query {

    public static final class SecondaryButton {
        /**
         * The flag passed as true appears only on smartCoachingButtonType. That is also the one
         * field the constructor stores without passing it through Utils.checkNotNull.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("action", "action", null, false, Collections.emptyList()), ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()), ResponseField.forString("text", "text", null, false, Collections.emptyList())};
        /**
         * These caches are written on first use. Two threads may both compute a value at the same
         * time. That is harmless because every input field is final, so both arrive at the same
         * result.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final Action action;
        public final String smartCoachingButtonType;
        public final String text;
        public final String typename;

        public static final class SecondaryButtonMapper implements ResponseFieldMapper<SecondaryButton> {
            public final Action.Action3Mapper actionFieldMapper = new Action.Action3Mapper();

            @Override
            public final SecondaryButton map(ResponseReader reader) {
                ResponseField[] responseFieldArr = SecondaryButton.FIELDS;
                // Arguments are read by FIELDS index and passed in the same position as the
                // constructor parameters. Reordering FIELDS or the constructor alone would hand,
                // for example, the text value to smartCoachingButtonType.
                return new SecondaryButton(reader.readString(responseFieldArr[0]), (Action) reader.readObject(responseFieldArr[1], new SecondaryButtonActionReader(this)), reader.readString(responseFieldArr[2]), reader.readString(responseFieldArr[3]));
            }
        }

        public SecondaryButton(String typename, Action action, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        @Override
        public final boolean equals(Object obj) {
            String buttonType;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SecondaryButton)) {
                return false;
            }
            SecondaryButton secondaryButton = (SecondaryButton) obj;
            // Fields passed through Utils.checkNotNull in the constructor are dereferenced directly here.
            // smartCoachingButtonType is stored unchecked, so it gets a null branch: two nulls
            // compare equal, and null against a value compares unequal.
            boolean equal = this.typename.equals(secondaryButton.typename) && this.action.equals(secondaryButton.action) && ((buttonType = this.smartCoachingButtonType) == null ? secondaryButton.smartCoachingButtonType == null : buttonType.equals(secondaryButton.smartCoachingButtonType)) && this.text.equals(secondaryButton.text);
            return equal;
        }

        @Override
        public final int hashCode() {
            // computed once and cached
            if (!this.$hashCodeMemoized) {
                // The same fields as equals are combined in the same order, so equal buttons hash
                // equally. Each step multiplies by 1000003 and wraps on int overflow, so swapping
                // two fields changes the result.
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003;
                String buttonType = this.smartCoachingButtonType;
                // A null smartCoachingButtonType contributes 0 to the XOR. $hashCode is written
                // before the volatile flag is set. A thread that sees the flag as true therefore
                // also sees the stored hash. Reversing these two writes could let another thread
                // return the default 0.
                this.$hashCode = ((hashCode ^ (buttonType == null ? 0 : buttonType.hashCode())) * 1000003) ^ this.text.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("SecondaryButton{__typename=");
                builder.append(this.typename);
                builder.append(", action=");
                builder.append(this.action);
                builder.append(", smartCoachingButtonType=");
                builder.append(this.smartCoachingButtonType);
                builder.append(", text=");
                this.$toString = ToStringHelper.finish(this.text, "}", builder);
            }
            return this.$toString;
        }
    }

    public static final class PrimaryAction {
        /**
         * The second entry is built from a list of eight action type names rather than from a
         * single field name. The mapper reads it with reader.d into Fragments, not with reader.j.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"BrightcoveVideoAction", "LaunchScreenAction", "DismissAction", "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"}))};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final Fragments fragments;
        public final String typename;

        public static final class PrimaryActionMapper implements ResponseFieldMapper<PrimaryAction> {
            public final Fragments.ActionFieldsMapper actionFieldsFieldMapper = new Fragments.ActionFieldsMapper();

            @Override
            public final PrimaryAction map(ResponseReader reader) {
                ResponseField[] responseFieldArr = PrimaryAction.FIELDS;
                // The typename is read first from index 0. Fragments come from index 1 through
                // PrimaryActionFragmentsReader.
                return new PrimaryAction(reader.readString(responseFieldArr[0]), (Fragments) reader.readConditional(responseFieldArr[1], new PrimaryActionFragmentsReader(this)));
            }
        }

        public PrimaryAction(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrimaryAction)) {
                return false;
            }
            PrimaryAction primaryAction = (PrimaryAction) obj;
            return this.typename.equals(primaryAction.typename) && this.fragments.equals(primaryAction.fragments);
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Worked example: a typename hash of 1 gives 1 ^ 1000003 = 1000002. Then 1000002 *
                // 1000003 = 1000005000006, which wraps in int to -722379962 before the fragments
                // hash is XORed in.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                // Built once and cached. Concurrent first calls may each build an equal string.
                this.$toString = "Action2{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * Holds the ActionFields fragment for a PrimaryAction. actionFields is stored as given.
         * equals and hashCode below call methods on it without a null branch.
         */
        public static final class Fragments {
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;
            public final ActionFields actionFields;

            /**
             * Unlike the other mappers, this one implements no interface. It only holds an
             * ActionFields.Mapper.
             */
            public static final class ActionFieldsMapper {
                public final ActionFields.Mapper actionFieldsFieldMapper = new ActionFields.Mapper();
            }

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                return this.actionFields.equals(((Fragments) obj).actionFields);
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // With a single field there is no multiply step. For example, an actionFields
                    // hash of 0 yields 1000003.
                    this.$hashCode = this.actionFields.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.$toString;
            }
        }
    }

    public static final class PrimaryButton {
        /**
         * The layout matches SecondaryButton.FIELDS. Only the type read at index 1 differs: a
         * PrimaryAction here, an Action there.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("action", "action", null, false, Collections.emptyList()), ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()), ResponseField.forString("text", "text", null, false, Collections.emptyList())};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final PrimaryAction action;
        public final String smartCoachingButtonType;
        public final String text;
        public final String typename;

        public static final class PrimaryButtonMapper implements ResponseFieldMapper<PrimaryButton> {
            public final PrimaryAction.PrimaryActionMapper actionFieldMapper = new PrimaryAction.PrimaryActionMapper();

            @Override
            public final PrimaryButton map(ResponseReader reader) {
                ResponseField[] responseFieldArr = PrimaryButton.FIELDS;
                // The order is typename, action, smartCoachingButtonType, text, the same as the
                // constructor parameters. The action is read through PrimaryButtonActionReader
                // into a PrimaryAction.
                return new PrimaryButton(reader.readString(responseFieldArr[0]), (PrimaryAction) reader.readObject(responseFieldArr[1], new PrimaryButtonActionReader(this)), reader.readString(responseFieldArr[2]), reader.readString(responseFieldArr[3]));
            }
        }

        public PrimaryButton(String typename, PrimaryAction primaryAction, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(primaryAction, "action == null");
            this.action = primaryAction;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        @Override
        public final boolean equals(Object obj) {
            String buttonType;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrimaryButton)) {
                return false;
            }
            PrimaryButton primaryButton = (PrimaryButton) obj;
            // Only smartCoachingButtonType is stored unchecked. It is the only field compared
            // through a null branch.
            boolean equal = this.typename.equals(primaryButton.typename) && this.action.equals(primaryButton.action) && ((buttonType = this.smartCoachingButtonType) == null ? primaryButton.smartCoachingButtonType == null : buttonType.equals(primaryButton.smartCoachingButtonType)) && this.text.equals(primaryButton.text);
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003;
                String buttonType = this.smartCoachingButtonType;
                // A null smartCoachingButtonType contributes 0. Keep this formula over the same
                // fields as equals.
                this.$hashCode = ((hashCode ^ (buttonType == null ? 0 : buttonType.hashCode())) * 1000003) ^ this.text.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("PrimaryButton{__typename=");
                builder.append(this.typename);
                builder.append(", action=");
                builder.append(this.action);
                builder.append(", smartCoachingButtonType=");
                builder.append(this.smartCoachingButtonType);
                builder.append(", text=");
                this.$toString = ToStringHelper.finish(this.text, "}", builder);
            }
            return this.$toString;
        }
    }

    public static final class AsLocalImageAsset2 {
        /**
         * Both entries pass false as the fourth argument. The constructor passes both values
         * through Utils.checkNotNull.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList())};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String name;
        public final String typename;

        public static final class AsLocalImageAssetMapper implements ResponseFieldMapper<AsLocalImageAsset2> {
            @Override
            public final AsLocalImageAsset2 map(ResponseReader reader) {
                ResponseField[] responseFieldArr = AsLocalImageAsset2.FIELDS;
                return new AsLocalImageAsset2(reader.readString(responseFieldArr[0]), reader.readString(responseFieldArr[1]));
            }
        }

        public AsLocalImageAsset2(String typename, String name) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsLocalImageAsset2)) {
                return false;
            }
            AsLocalImageAsset2 asLocalImageAsset2 = (AsLocalImageAsset2) obj;
            return this.typename.equals(asLocalImageAsset2.typename) && this.name.equals(asLocalImageAsset2.name);
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Both fields are passed through Utils.checkNotNull, so neither needs a null branch here.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.name.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("AsLocalImageAsset2{__typename=");
                builder.append(this.typename);
                builder.append(", name=");
                this.$toString = ToStringHelper.finish(this.name, "}", builder);
            }
            return this.$toString;
        }
    }

    /**
     * A remote image identified by a url. The url field is described in the static block below
     * rather than inline, because its entry is built with the ResponseField.CustomTypeField constructor.
     */
    public static final class AsRemoteImageAsset2 {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String typename;
        public final String url;

        public static final class AsRemoteImageAssetMapper implements ResponseFieldMapper<AsRemoteImageAsset2> {
            @Override
            public final AsRemoteImageAsset2 map(ResponseReader reader) {
                ResponseField[] responseFieldArr = AsRemoteImageAsset2.FIELDS;
                // The cast to ResponseField.CustomTypeField holds only because the static block builds index 1 with
                // that constructor. Changing how that entry is built would make this cast throw
                // ClassCastException on every read.
                return new AsRemoteImageAsset2(reader.readString(responseFieldArr[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[1]));
            }
        }

        static {
            ResponseField[] responseFieldArr = new ResponseField[2];
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            CustomType customType = CustomType.AWSURL;
            List list = Collections.emptyList();
            // the url is read as the AWSURL custom scalar
            responseFieldArr[1] = ResponseField.forCustomType("url", "url", null, false, customType, list);
            FIELDS = responseFieldArr;
        }

        public AsRemoteImageAsset2(String typename, String url) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(url, "url == null");
            this.url = url;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsRemoteImageAsset2)) {
                return false;
            }
            AsRemoteImageAsset2 asRemoteImageAsset2 = (AsRemoteImageAsset2) obj;
            // Both fields are passed through Utils.checkNotNull in the constructor, so they are compared
            // without a null branch.
            return this.typename.equals(asRemoteImageAsset2.typename) && this.url.equals(asRemoteImageAsset2.url);
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.url.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("AsRemoteImageAsset2{__typename=");
                builder.append(this.typename);
                builder.append(", url=");
                this.$toString = ToStringHelper.finish(this.url, "}", builder);
            }
            return this.$toString;
        }
    }

    /**
     * An image asset. asRemoteImageAsset and asLocalImageAsset are stored unchecked and may each
     * be null, unlike typename.
     */
    public static final class ImageAsset {
        // a remote or a local asset, chosen by the returned type
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"RemoteImageAsset"})), ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"LocalImageAsset"}))};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final AsLocalImageAsset2 asLocalImageAsset;
        public final AsRemoteImageAsset2 asRemoteImageAsset;
        public final String typename;

        public static final class ImageAssetMapper implements ResponseFieldMapper<ImageAsset> {
            public final AsRemoteImageAsset2.AsRemoteImageAssetMapper asRemoteImageAssetFieldMapper = new AsRemoteImageAsset2.AsRemoteImageAssetMapper();
            public final AsLocalImageAsset2.AsLocalImageAssetMapper asLocalImageAssetFieldMapper = new AsLocalImageAsset2.AsLocalImageAssetMapper();

            @Override
            public final ImageAsset map(ResponseReader reader) {
                ResponseField[] responseFieldArr = ImageAsset.FIELDS;
                // Index 1 is read as the remote variant and index 2 as the local one. This matches
                // the constructor's parameter order (typename, remote, local). The fields
                // themselves are declared in the opposite order.
                return new ImageAsset(reader.readString(responseFieldArr[0]), (AsRemoteImageAsset2) reader.readConditional(responseFieldArr[1], new AsRemoteImageAssetReader(this)), (AsLocalImageAsset2) reader.readConditional(responseFieldArr[2], new AsLocalImageAssetReader(this)));
            }
        }

        public ImageAsset(String typename, AsRemoteImageAsset2 asRemoteImageAsset, AsLocalImageAsset2 asLocalImageAsset) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.asRemoteImageAsset = asRemoteImageAsset;
            this.asLocalImageAsset = asLocalImageAsset;
        }

        @Override
        public final boolean equals(Object obj) {
            AsRemoteImageAsset2 remoteAsset;
            AsLocalImageAsset2 localAsset;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ImageAsset)) {
                return false;
            }
            ImageAsset imageAsset = (ImageAsset) obj;
            // Each optional variant is compared through a null branch. Two assets that both lack
            // the local variant can still be equal.
            return this.typename.equals(imageAsset.typename) && ((remoteAsset = this.asRemoteImageAsset) == null ? imageAsset.asRemoteImageAsset == null : remoteAsset.equals(imageAsset.asRemoteImageAsset)) && ((localAsset = this.asLocalImageAsset) == null ? imageAsset.asLocalImageAsset == null : localAsset.equals(imageAsset.asLocalImageAsset));
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                AsRemoteImageAsset2 remoteAsset = this.asRemoteImageAsset;
                int localHash = 0;
                // A missing remote variant contributes 0 before the multiply. A missing local
                // variant leaves localHash at 0 in the final XOR.
                int hashCode2 = (hashCode ^ (remoteAsset == null ? 0 : remoteAsset.hashCode())) * 1000003;
                AsLocalImageAsset2 localAsset = this.asLocalImageAsset;
                if (localAsset != null) {
                    localHash = localAsset.hashCode();
                }
                this.$hashCode = hashCode2 ^ localHash;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("ImageAsset{__typename=");
                builder.append(this.typename);
                builder.append(", asRemoteImageAsset=");
                builder.append(this.asRemoteImageAsset);
                builder.append(", asLocalImageAsset=");
                builder.append(this.asLocalImageAsset);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * A content card with an image. sortPriority is a primitive int, so it is always present.
     * smartCoachingId, subheader, body and secondaryButton are stored unchecked and may be null.
     */
    public static final class AsImageWithContentCard {
        public static final ResponseField[] FIELDS;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String analyticsId;
        public final String body;
        public final Feature feature;
        public final String header;
        public final ImageAsset imageAsset;
        public final PrimaryButton primaryButton;
        public final SecondaryButton secondaryButton;
        public final String smartCoachingId;
        public final int sortPriority;
        public final String subheader;
        public final String typename;

        public static final class AsImageWithContentCardMapper implements ResponseFieldMapper<AsImageWithContentCard> {
            public final ImageAsset.ImageAssetMapper imageAssetFieldMapper = new ImageAsset.ImageAssetMapper();
            public final PrimaryButton.PrimaryButtonMapper primaryButtonFieldMapper = new PrimaryButton.PrimaryButtonMapper();
            public final SecondaryButton.SecondaryButtonMapper secondaryButtonFieldMapper = new SecondaryButton.SecondaryButtonMapper();

            @Override
            public final AsImageWithContentCard map(ResponseReader reader) {
                ResponseField[] responseFieldArr = AsImageWithContentCard.FIELDS;
                String typename = reader.readString(responseFieldArr[0]);
                String analyticsId = reader.readString(responseFieldArr[1]);
                String featureName = reader.readString(responseFieldArr[2]);
                // Feature.safeValueOf is called only for a non-null name. A null feature name
                // passes null into the constructor, where it reaches Utils.checkNotNull with the message
                // "feature == null".
                return new AsImageWithContentCard(typename, analyticsId, featureName != null ? Feature.safeValueOf(featureName) : null, reader.readInt(responseFieldArr[3]), reader.readString(responseFieldArr[4]), reader.readString(responseFieldArr[5]), reader.readString(responseFieldArr[6]), reader.readString(responseFieldArr[7]), (ImageAsset) reader.readObject(responseFieldArr[8], new ImageAssetReader(this)), (PrimaryButton) reader.readObject(responseFieldArr[9], new PrimaryButtonReader(this)), (SecondaryButton) reader.readObject(responseFieldArr[10], new SecondaryButtonReader(this)));
            }
        }

        static {
            // There are eleven entries, and their indices are fixed by the mapper. Index 3 is
            // built with ResponseField.e and read with reader.g into the int sortPriority. Indices 8 to
            // 10 are built with ResponseField.g and read with reader.i.
            ResponseField[] responseFieldArr = new ResponseField[11];
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            responseFieldArr[1] = ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList());
            responseFieldArr[2] = ResponseField.forString("feature", "feature", null, false, Collections.emptyList());
            responseFieldArr[3] = ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList());
            responseFieldArr[4] = ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList());
            responseFieldArr[5] = ResponseField.forString("header", "header", null, false, Collections.emptyList());
            responseFieldArr[6] = ResponseField.forString("subheader", "subheader", null, true, Collections.emptyList());
            responseFieldArr[7] = ResponseField.forString("body", "body", null, true, Collections.emptyList());
            responseFieldArr[8] = ResponseField.forObject("imageAsset", "imageAsset", null, false, Collections.emptyList());
            responseFieldArr[9] = ResponseField.forObject("primaryButton", "primaryButton", null, false, Collections.emptyList());
            responseFieldArr[10] = ResponseField.forObject("secondaryButton", "secondaryButton", null, true, Collections.emptyList());
            FIELDS = responseFieldArr;
        }

        /**
         * The parameter order here is the FIELDS order, index 0 through 10. Both must change
         * together.
         */
        public AsImageWithContentCard(String typename, String analyticsId, Feature feature, int sortPriority, String smartCoachingId, String header, String subheader, String body, ImageAsset imageAsset, PrimaryButton primaryButton, SecondaryButton secondaryButton) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(analyticsId, "analyticsId == null");
            this.analyticsId = analyticsId;
            Utils.checkNotNull(feature, "feature == null");
            this.feature = feature;
            // sortPriority is a primitive int, so there is nothing to pass through Utils.checkNotNull.
            this.sortPriority = sortPriority;
            this.smartCoachingId = smartCoachingId;
            Utils.checkNotNull(header, "header == null");
            this.header = header;
            this.subheader = subheader;
            this.body = body;
            Utils.checkNotNull(imageAsset, "imageAsset == null");
            this.imageAsset = imageAsset;
            Utils.checkNotNull(primaryButton, "primaryButton == null");
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
        }

        @Override
        public final boolean equals(Object obj) {
            String coachingId;
            String sub;
            String bodyText;
            SecondaryButton secondary;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsImageWithContentCard)) {
                return false;
            }
            AsImageWithContentCard asImageWithContentCard = (AsImageWithContentCard) obj;
            // sortPriority is compared with == because it is an int. The four fields stored
            // unchecked use null branches. All other fields are dereferenced directly.
            boolean equal = this.typename.equals(asImageWithContentCard.typename) && this.analyticsId.equals(asImageWithContentCard.analyticsId) && this.feature.equals(asImageWithContentCard.feature) && this.sortPriority == asImageWithContentCard.sortPriority && ((coachingId = this.smartCoachingId) == null ? asImageWithContentCard.smartCoachingId == null : coachingId.equals(asImageWithContentCard.smartCoachingId)) && this.header.equals(asImageWithContentCard.header) && ((sub = this.subheader) == null ? asImageWithContentCard.subheader == null : sub.equals(asImageWithContentCard.subheader)) && ((bodyText = this.body) == null ? asImageWithContentCard.body == null : bodyText.equals(asImageWithContentCard.body)) && this.imageAsset.equals(asImageWithContentCard.imageAsset) && this.primaryButton.equals(asImageWithContentCard.primaryButton) && ((secondary = this.secondaryButton) == null ? asImageWithContentCard.secondaryButton == null : secondary.equals(asImageWithContentCard.secondaryButton));
            return equal;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // sortPriority is XORed in as its own value. For example, a priority of 7 flips
                // the low three bits before the next multiply by 1000003.
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.analyticsId.hashCode()) * 1000003) ^ this.feature.hashCode()) * 1000003) ^ this.sortPriority) * 1000003;
                String coachingId = this.smartCoachingId;
                int secondaryHash = 0;
                int hashCode2 = (((hashCode ^ (coachingId == null ? 0 : coachingId.hashCode())) * 1000003) ^ this.header.hashCode()) * 1000003;
                String sub = this.subheader;
                int hashCode3 = (hashCode2 ^ (sub == null ? 0 : sub.hashCode())) * 1000003;
                String bodyText = this.body;
                int hashCode4 = (((((hashCode3 ^ (bodyText == null ? 0 : bodyText.hashCode())) * 1000003) ^ this.imageAsset.hashCode()) * 1000003) ^ this.primaryButton.hashCode()) * 1000003;
                SecondaryButton secondary = this.secondaryButton;
                if (secondary != null) {
                    secondaryHash = secondary.hashCode();
                }
                // A null secondaryButton leaves secondaryHash at 0. The result covers the same
                // eleven fields as equals, in the same order.
                this.$hashCode = hashCode4 ^ secondaryHash;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("AsImageWithContentCard{__typename=");
                builder.append(this.typename);
                builder.append(", analyticsId=");
                builder.append(this.analyticsId);
                builder.append(", feature=");
                builder.append(this.feature);
                builder.append(", sortPriority=");
                builder.append(this.sortPriority);
                builder.append(", smartCoachingId=");
                builder.append(this.smartCoachingId);
                builder.append(", header=");
                builder.append(this.header);
                builder.append(", subheader=");
                builder.append(this.subheader);
                builder.append(", body=");
                builder.append(this.body);
                builder.append(", imageAsset=");
                builder.append(this.imageAsset);
                builder.append(", primaryButton=");
                builder.append(this.primaryButton);
                builder.append(", secondaryButton=");
                builder.append(this.secondaryButton);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }
}
