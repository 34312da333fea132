package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.OperationName;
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
 * Response model types for the GetDashboard operation. Each nested class is an immutable value
 * with final fields, built by its own mapper from a response reader.
 */
public final class GetDashboardQuery implements Query {
    /**
     * A single shared constant that always returns the fixed name "GetDashboard".
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "GetDashboard";
        }
    };

    /**
     * Holds the action attached to a title card button, as a type name plus its fragment data.
     */
    public static final class Action2 {
        /**
         * The mapper reads this array by position: index 0 gives the type name and index 1 gives
         * the fragments. Reordering the entries changes what each index returns.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"BrightcoveVideoAction", "LaunchScreenAction", "DismissAction", "CCIWebviewAction", "LaunchNarrativeScreensAction", "LaunchSplashScreenAction", "SwitchTabAction", "WebviewAction"}))
        };
        /**
         * These are lazy caches. The fields they are built from are final, so a cached string or
         * hash never goes stale. If two threads race, both compute the same value, so a duplicate
         * write does no harm.
         */
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;
        public final Fragments fragments;

        /**
         * The object is fully set before it is shared, so the caches below can rely on these
         * fields never changing.
         */
        public Action2(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public final String toString() {
            // Built on first call and reused after that. A null cache means "not built yet", which
            // is safe because the concatenation never yields null.
            if (this.$toString == null) {
                this.$toString = "Action7{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Action2)) {
                return false;
            }
            Action2 other = (Action2) obj;
            // Both fields are compared with equals, the same two fields that hashCode mixes, so
            // equal objects hash alike.
            if (!this.__typename.equals(other.__typename) || !this.fragments.equals(other.fragments)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A separate flag is used because a computed hash can legitimately be 0, so 0 cannot
            // mean "not computed". The hash is written before the flag. Both are volatile, so a
            // thread that sees the flag set also sees the hash. Swapping these two writes would
            // let a reader return a stale 0.
            if (!this.hashCodeMemoized) {
                // Fields are folded in a fixed order: XOR with 1000003, multiply by 1000003, then
                // XOR in the next field. Multiplication wraps on int overflow, which is expected
                // and deterministic.
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        /**
         * Builds an Action2 by reading FIELDS[0] and FIELDS[1], in the same order the constructor
         * takes them.
         */
        public static final class ActionMapper implements ResponseFieldMapper<Action2> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public final Action2 map(ResponseReader responseReader) {
                ResponseField[] fields = Action2.FIELDS;
                return new Action2(responseReader.readString(fields[0]), (Fragments) responseReader.readConditional(fields[1], new ActionFragmentsReader(this)));
            }
        }

        /**
         * Wraps the ActionFields fragment. Equality and hash depend only on that one value.
         */
        public static final class Fragments {
            public volatile String $toString;
            public volatile int hashCode;
            public volatile boolean hashCodeMemoized;
            public final ActionFields actionFields;

            public Fragments(ActionFields actionFields) {
                this.actionFields = actionFields;
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{actionFields=" + this.actionFields + "}";
                }
                return this.$toString;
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
                if (!this.hashCodeMemoized) {
                    // With a single field, the hash is just that field's hash XOR 1000003, with no
                    // multiply step.
                    this.hashCode = this.actionFields.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            public static final class FragmentsMapper {
                public final ActionFields.Mapper actionFieldsFieldMapper = new ActionFields.Mapper();
            }
        }
    }

    /**
     * The button on a title card. Only smartCoachingButtonType may be null. The constructor leaves
     * it unchecked, and equals and hashCode handle its null case.
     */
    public static final class TitleCardButton {
        /**
         * Only the smartCoachingButtonType entry is marked true. That matches the one constructor
         * argument left unchecked. Keep the flags and the constructor in step when adding fields.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("action", "action", null, false, Collections.emptyList()),
            ResponseField.forString("smartCoachingButtonType", "smartCoachingButtonType", null, true, Collections.emptyList()),
            ResponseField.forString("text", "text", null, false, Collections.emptyList())
        };
        public final Action2 action;
        public final String smartCoachingButtonType;
        public final String text;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        /**
         * Arguments come in the same order as FIELDS. The mapper passes fields[0] to fields[3]
         * positionally.
         */
        public TitleCardButton(String typename, Action2 action, String smartCoachingButtonType, String text) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            this.smartCoachingButtonType = smartCoachingButtonType;
            Utils.checkNotNull(text, "text == null");
            this.text = text;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("TitleCardButton{__typename=");
                sb.append(this.__typename);
                sb.append(", action=");
                sb.append(this.action);
                sb.append(", smartCoachingButtonType=");
                sb.append(this.smartCoachingButtonType);
                sb.append(", text=");
                sb.append(this.text);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TitleCardButton)) {
                return false;
            }
            TitleCardButton titleCardButton = (TitleCardButton) obj;
            if (!this.__typename.equals(titleCardButton.__typename) || !this.action.equals(titleCardButton.action)) {
                return false;
            }
            // The nullable field needs a null-aware comparison. Two nulls are equal, and null
            // never equals a non-null value.
            String buttonType = this.smartCoachingButtonType;
            if (buttonType == null) {
                if (titleCardButton.smartCoachingButtonType != null) {
                    return false;
                }
            } else if (!buttonType.equals(titleCardButton.smartCoachingButtonType)) {
                return false;
            }
            if (!this.text.equals(titleCardButton.text)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // A null smartCoachingButtonType contributes 0, so null and any string hashing to
                // 0 land on the same hash. Equals still tells them apart.
                int result = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.action.hashCode()) * 1000003) ^ (this.smartCoachingButtonType == null ? 0 : this.smartCoachingButtonType.hashCode())) * 1000003;
                this.hashCode = result ^ this.text.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class TitleCardButtonMapper implements ResponseFieldMapper<TitleCardButton> {
            public final Action2.ActionMapper actionFieldMapper = new Action2.ActionMapper();

            @Override
            public final TitleCardButton map(ResponseReader responseReader) {
                ResponseField[] fields = TitleCardButton.FIELDS;
                // The four reads line up with the four constructor parameters. A new field must be
                // added to both FIELDS and this call at the same index.
                return new TitleCardButton(responseReader.readString(fields[0]), (Action2) responseReader.readObject(fields[1], new TitleCardButtonActionReader(this)), responseReader.readString(fields[2]), responseReader.readString(fields[3]));
            }
        }
    }

    /**
     * A title card. Required fields are type name, analyticsId, feature, title and button.
     * smartCoachingId, subheader and body may be null. sortPriority is a primitive and always has
     * a value.
     */
    public static final class AsTitleCard {
        /**
         * Entries marked true are exactly the three nullable strings. The last entry is built from
         * the name "button" but is read into titleCardButton, and the mapper reaches it only
         * through index 8.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
            ResponseField.forString("feature", "feature", null, false, Collections.emptyList()),
            ResponseField.forInt("sortPriority", "sortPriority", null, false, Collections.emptyList()),
            ResponseField.forString("smartCoachingId", "smartCoachingId", null, true, Collections.emptyList()),
            ResponseField.forString("title", "title", null, false, Collections.emptyList()),
            ResponseField.forString("subheader", "subheader", null, true, Collections.emptyList()),
            ResponseField.forString("body", "body", null, true, Collections.emptyList()),
            ResponseField.forObject("titleCardButton", "button", null, false, Collections.emptyList())
        };
        public final String body;
        public final String analyticsId;
        public final Feature feature;
        public final TitleCardButton titleCardButton;
        public final int sortPriority;
        public final String smartCoachingId;
        public final String title;
        public final String subheader;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        /**
         * The parameter order follows FIELDS order, not the order the fields are declared in the
         * class.
         */
        public AsTitleCard(String typename, String analyticsId, Feature feature, int sortPriority, String smartCoachingId, String title, String subheader, String body, TitleCardButton titleCardButton) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(analyticsId, "analyticsId == null");
            this.analyticsId = analyticsId;
            Utils.checkNotNull(feature, "feature == null");
            this.feature = feature;
            this.sortPriority = sortPriority;
            this.smartCoachingId = smartCoachingId;
            Utils.checkNotNull(title, "title == null");
            this.title = title;
            this.subheader = subheader;
            this.body = body;
            Utils.checkNotNull(titleCardButton, "titleCardButton == null");
            this.titleCardButton = titleCardButton;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsTitleCard{__typename=");
                sb.append(this.__typename);
                sb.append(", analyticsId=");
                sb.append(this.analyticsId);
                sb.append(", feature=");
                sb.append(this.feature);
                sb.append(", sortPriority=");
                sb.append(this.sortPriority);
                sb.append(", smartCoachingId=");
                sb.append(this.smartCoachingId);
                sb.append(", title=");
                sb.append(this.title);
                sb.append(", subheader=");
                sb.append(this.subheader);
                sb.append(", body=");
                sb.append(this.body);
                sb.append(", titleCardButton=");
                sb.append(this.titleCardButton);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsTitleCard)) {
                return false;
            }
            AsTitleCard asTitleCard = (AsTitleCard) obj;
            if (!this.__typename.equals(asTitleCard.__typename) || !this.analyticsId.equals(asTitleCard.analyticsId)) {
                return false;
            }
            if (!this.feature.equals(asTitleCard.feature)) {
                return false;
            }
            // As a primitive int, sortPriority is compared with != and has no null case.
            if (this.sortPriority != asTitleCard.sortPriority) {
                return false;
            }
            String coachingId = this.smartCoachingId;
            if (coachingId == null) {
                if (asTitleCard.smartCoachingId != null) {
                    return false;
                }
            } else if (!coachingId.equals(asTitleCard.smartCoachingId)) {
                return false;
            }
            if (!this.title.equals(asTitleCard.title)) {
                return false;
            }
            String subheaderText = this.subheader;
            if (subheaderText == null) {
                if (asTitleCard.subheader != null) {
                    return false;
                }
            } else if (!subheaderText.equals(asTitleCard.subheader)) {
                return false;
            }
            String bodyText = this.body;
            if (bodyText == null) {
                if (asTitleCard.body != null) {
                    return false;
                }
            } else if (!bodyText.equals(asTitleCard.body)) {
                return false;
            }
            if (!this.titleCardButton.equals(asTitleCard.titleCardButton)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // The int sortPriority is XORed in directly, with no hashCode call. A priority of
                // 0 therefore adds nothing before the next multiply.
                int result = (((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.analyticsId.hashCode()) * 1000003) ^ this.feature.hashCode()) * 1000003) ^ this.sortPriority) * 1000003;
                String coachingId = this.smartCoachingId;
                int bodyHash = 0;
                // A null smartCoachingId contributes 0. The same rule applies to subheader and
                // body below.
                int withTitle = (((result ^ (coachingId == null ? 0 : coachingId.hashCode())) * 1000003) ^ this.title.hashCode()) * 1000003;
                String subheaderText = this.subheader;
                int withSubheader = (withTitle ^ (subheaderText == null ? 0 : subheaderText.hashCode())) * 1000003;
                String bodyText = this.body;
                if (bodyText != null) {
                    bodyHash = bodyText.hashCode();
                }
                // Nine values are folded in FIELDS order, and titleCardButton comes last. Moving a
                // term changes every hash value but keeps equals and hashCode consistent, as long
                // as both still use the same fields.
                this.hashCode = ((withSubheader ^ bodyHash) * 1000003) ^ this.titleCardButton.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class AsTitleCardMapper implements ResponseFieldMapper<AsTitleCard> {
            public final TitleCardButton.TitleCardButtonMapper titleCardButtonFieldMapper = new TitleCardButton.TitleCardButtonMapper();

            @Override
            public final AsTitleCard map(ResponseReader responseReader) {
                ResponseField[] fields = AsTitleCard.FIELDS;
                // Reads run in FIELDS index order, from 0 to 8.
                String typename = responseReader.readString(fields[0]);
                String analyticsId = responseReader.readString(fields[1]);
                String featureValue = responseReader.readString(fields[2]);
                // A missing feature string gives null here instead of passing null into
                // safeValueOf. That null then reaches the constructor alongside the other required
                // fields.
                Feature feature = featureValue != null ? Feature.safeValueOf(featureValue) : null;
                // Read as a primitive int, so there is no null branch for this field.
                int sortPriority = responseReader.readInt(fields[3]);
                String smartCoachingId = responseReader.readString(fields[4]);
                String title = responseReader.readString(fields[5]);
                String subheader = responseReader.readString(fields[6]);
                String body = responseReader.readString(fields[7]);
                // The nested button is read through a reader that is handed this mapper.
                TitleCardButton titleCardButton = (TitleCardButton) responseReader.readObject(fields[8], new AsTitleCardButtonReader(this));
                return new AsTitleCard(typename, analyticsId, feature, sortPriority, smartCoachingId, title, subheader, body, titleCardButton);
            }
        }
    }

    /**
     * One segment of a discrete progress bar. hexColor may be null.
     */
    public static final class Segment {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("hexColor", "hexColor", null, true, Collections.emptyList())
        };
        public final String hexColor;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public Segment(String typename, String hexColor) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            this.hexColor = hexColor;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Segment{__typename=");
                sb.append(this.__typename);
                sb.append(", hexColor=");
                sb.append(this.hexColor);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Segment)) {
                return false;
            }
            Segment segment = (Segment) obj;
            if (this.__typename.equals(segment.__typename)) {
                String color = this.hexColor;
                // A null hexColor equals only another null hexColor.
                if (color == null ? segment.hexColor == null : color.equals(segment.hexColor)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                // Example with a type name of "A" (hash 65): 65 ^ 1000003 = 999938. Then 999938 *
                // 1000003 wraps to -786380154. With a null hexColor, that is the final hash.
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String color = this.hexColor;
                this.hashCode = result ^ (color == null ? 0 : color.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class SegmentMapper implements ResponseFieldMapper<Segment> {
            @Override
            public final Segment map(ResponseReader responseReader) {
                ResponseField[] fields = Segment.FIELDS;
                return new Segment(responseReader.readString(fields[0]), responseReader.readString(fields[1]));
            }
        }
    }

    /**
     * A progress bar made of segments. defaultHexColor may be null, but the segment list is
     * required.
     */
    public static final class AsDiscreteProgressBar {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("defaultHexColor", "defaultHexColor", null, true, Collections.emptyList()),
            ResponseField.forList("segments", "segments", null, false, Collections.emptyList())
        };
        public final String defaultHexColor;
        /**
         * List equality and the list hash both depend on order. The same segments in a different
         * order give an unequal bar.
         */
        public final List<Segment> segments;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public AsDiscreteProgressBar(String typename, String defaultHexColor, List<Segment> segments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            this.defaultHexColor = defaultHexColor;
            Utils.checkNotNull(segments, "segments == null");
            this.segments = segments;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsDiscreteProgressBar{__typename=");
                sb.append(this.__typename);
                sb.append(", defaultHexColor=");
                sb.append(this.defaultHexColor);
                sb.append(", segments=");
                sb.append(this.segments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsDiscreteProgressBar)) {
                return false;
            }
            AsDiscreteProgressBar asDiscreteProgressBar = (AsDiscreteProgressBar) obj;
            if (this.__typename.equals(asDiscreteProgressBar.__typename)) {
                String color = this.defaultHexColor;
                if (color == null) {
                    if (asDiscreteProgressBar.defaultHexColor != null) {
                        return false;
                    }
                } else if (!color.equals(asDiscreteProgressBar.defaultHexColor)) {
                    return false;
                }
                // Element-wise list equality, which uses Segment.equals on each pair.
                if (this.segments.equals(asDiscreteProgressBar.segments)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String color = this.defaultHexColor;
                // The list's own hashCode is mixed in, so every segment's hash feeds into the
                // bar's hash.
                this.hashCode = ((result ^ (color == null ? 0 : color.hashCode())) * 1000003) ^ this.segments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class AsDiscreteProgressBarMapper implements ResponseFieldMapper<AsDiscreteProgressBar> {
            public final Segment.SegmentMapper segmentFieldMapper = new Segment.SegmentMapper();

            @Override
            public final AsDiscreteProgressBar map(ResponseReader responseReader) {
                ResponseField[] fields = AsDiscreteProgressBar.FIELDS;
                String typename = responseReader.readString(fields[0]);
                String defaultHexColor = responseReader.readString(fields[1]);
                // The list reader is handed this mapper. The raw list result is passed straight to
                // the constructor.
                List segments = responseReader.readList(fields[2], new SegmentListReader(this));
                return new AsDiscreteProgressBar(typename, defaultHexColor, segments);
            }
        }
    }

    /**
     * A wrapper for a progress bar. asDiscreteProgressBar is left nullable, and equals and
     * hashCode treat null as its own value.
     */
    public static final class ProgressBar2 {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"DiscreteProgressBar"}))
        };
        public final AsDiscreteProgressBar asDiscreteProgressBar;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public ProgressBar2(String typename, AsDiscreteProgressBar asDiscreteProgressBar) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            // Not checked, unlike the type name. Null is an accepted value here.
            this.asDiscreteProgressBar = asDiscreteProgressBar;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("ProgressBar{__typename=");
                sb.append(this.__typename);
                sb.append(", asDiscreteProgressBar=");
                sb.append(this.asDiscreteProgressBar);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProgressBar2)) {
                return false;
            }
            ProgressBar2 progressBar = (ProgressBar2) obj;
            if (!this.__typename.equals(progressBar.__typename)) {
                return false;
            }
            AsDiscreteProgressBar discreteBar = this.asDiscreteProgressBar;
            if (discreteBar == null) {
                if (progressBar.asDiscreteProgressBar != null) {
                    return false;
                }
            } else if (!discreteBar.equals(progressBar.asDiscreteProgressBar)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                AsDiscreteProgressBar discreteBar = this.asDiscreteProgressBar;
                // A null asDiscreteProgressBar contributes 0 to the hash.
                this.hashCode = result ^ (discreteBar == null ? 0 : discreteBar.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class ProgressBarMapper implements ResponseFieldMapper<ProgressBar2> {
            public final AsDiscreteProgressBar.AsDiscreteProgressBarMapper asDiscreteProgressBarFieldMapper = new AsDiscreteProgressBar.AsDiscreteProgressBarMapper();

            @Override
            public final ProgressBar2 map(ResponseReader responseReader) {
                ResponseField[] fields = ProgressBar2.FIELDS;
                return new ProgressBar2(responseReader.readString(fields[0]), (AsDiscreteProgressBar) responseReader.readConditional(fields[1], new DiscreteProgressBarReader(this)));
            }
        }
    }

    /**
     * An image asset given by url. Both fields are required.
     */
    public static final class AsRemoteImageAsset4 {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("url", "url", null, false, CustomType.AWSURL, Collections.emptyList())
        };
        public final String url;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public AsRemoteImageAsset4(String typename, String url) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            Utils.checkNotNull(url, "url == null");
            this.url = url;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsRemoteImageAsset4{__typename=");
                sb.append(this.__typename);
                sb.append(", url=");
                sb.append(this.url);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsRemoteImageAsset4)) {
                return false;
            }
            AsRemoteImageAsset4 asRemoteImageAsset = (AsRemoteImageAsset4) obj;
            if (!this.__typename.equals(asRemoteImageAsset.__typename) || !this.url.equals(asRemoteImageAsset.url)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.url.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class AsRemoteImageAssetMapper implements ResponseFieldMapper<AsRemoteImageAsset4> {
            @Override
            public final AsRemoteImageAsset4 map(ResponseReader responseReader) {
                ResponseField[] fields = AsRemoteImageAsset4.FIELDS;
                // The url value is cast to String. Any other runtime type for that entry would
                // fail here with a ClassCastException.
                return new AsRemoteImageAsset4(responseReader.readString(fields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]));
            }
        }
    }

    /**
     * A wrapper for a progress icon. asRemoteImageAsset may be null.
     */
    public static final class ProgressIcon {
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"RemoteImageAsset"}))
        };
        public final AsRemoteImageAsset4 asRemoteImageAsset;
        public volatile String $toString;
        public volatile int hashCode;
        public volatile boolean hashCodeMemoized;
        public final String __typename;

        public ProgressIcon(String typename, AsRemoteImageAsset4 asRemoteImageAsset) {
            Utils.checkNotNull(typename, "__typename == null");
            this.__typename = typename;
            // Null is stored as-is, and equals and hashCode below allow for it.
            this.asRemoteImageAsset = asRemoteImageAsset;
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("ProgressIcon{__typename=");
                sb.append(this.__typename);
                sb.append(", asRemoteImageAsset=");
                sb.append(this.asRemoteImageAsset);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProgressIcon)) {
                return false;
            }
            ProgressIcon progressIcon = (ProgressIcon) obj;
            if (!this.__typename.equals(progressIcon.__typename)) {
                return false;
            }
            AsRemoteImageAsset4 imageAsset = this.asRemoteImageAsset;
            if (imageAsset == null) {
                if (progressIcon.asRemoteImageAsset != null) {
                    return false;
                }
            } else if (!imageAsset.equals(progressIcon.asRemoteImageAsset)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = (this.__typename.hashCode() ^ 1000003) * 1000003;
                AsRemoteImageAsset4 imageAsset = this.asRemoteImageAsset;
                // A null image asset contributes 0, so the hash is then based only on the type
                // name.
                this.hashCode = result ^ (imageAsset == null ? 0 : imageAsset.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class ProgressIconMapper implements ResponseFieldMapper<ProgressIcon> {
            public final AsRemoteImageAsset4.AsRemoteImageAssetMapper asRemoteImageAssetFieldMapper = new AsRemoteImageAsset4.AsRemoteImageAssetMapper();

            @Override
            public final ProgressIcon map(ResponseReader responseReader) {
                ResponseField[] fields = ProgressIcon.FIELDS;
                return new ProgressIcon(responseReader.readString(fields[0]), (AsRemoteImageAsset4) responseReader.readConditional(fields[1], new RemoteImageAssetReader(this)));
            }
        }
    }
}
