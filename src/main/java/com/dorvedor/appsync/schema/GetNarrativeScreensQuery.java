/*
 * Declares a GraphQL query that fetches the narrative screens for one id and parses the reply into
 * nested value objects with final fields. The id is stored in Variables, both as a field the
 * marshaller writes and in the map that valueMap() exposes. Parsing runs top-down: DataMapper
 * reads getPatientWrapper, its mapper reads a list of NarrativeScreen, and each screen's mapper
 * reads its image, content and buttons. Each child mapper is reached through a small reader class
 * that holds the parent mapper. Each class's mapper reads its static responseFields array by
 * index, so array order, reads and constructor arguments must stay in step.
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
import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.InputFieldWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.AnchorPoint;
import com.dorvedor.appsync.schema.type.ButtonStyle;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.NarrativeAction;
import com.dorvedor.appsync.schema.type.ScreenLayout;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * Root Query object. Each instance carries one Variables built in its constructor, and every other
 * method returns a constant or a fresh mapper, so two instances differ only by the id they carry.
 */
public final class GetNarrativeScreensQuery implements Query {
    /**
     * A single shared instance for every query object, which name() returns each time.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            // This must match the operation name in the query text from queryDocument(), which begins "query
            // GetNarrativeScreens".
            return "GetNarrativeScreens";
        }
    };
    /**
     * Public and final, so callers can read the id as variables.narrativeScreensId as well as
     * through variables().
     */
    public final Variables variables;

    /**
     * The null check runs here because Variables itself accepts null. A null id fails with the
     * message "narrativeScreensId == null" before any Variables object is built.
     */
    public GetNarrativeScreensQuery(String str) {
        Utils.checkNotNull(str, "narrativeScreensId == null");
        this.variables = new Variables(str);
    }

    /**
     * The selection set mirrors the responseFields arrays below: each object selects __typename
     * first, and every selected field has an entry in the matching class. A field added here
     * without a matching entry and mapper read is never parsed, and an entry whose field is
     * removed from this text is no longer requested.
     */
    @Override
    public final String queryDocument() {
        return "query GetNarrativeScreens($narrativeScreensId: String!) {\n  getPatientWrapper {\n    __typename\n    narrativeScreens(narrativeScreensId: $narrativeScreensId) {\n      __typename\n      analyticsId\n      backgroundImage {\n        __typename\n        url\n        anchorPoint\n      }\n      layout\n      content {\n        __typename\n        title\n        subtitle\n        callout\n        dataPoints {\n          __typename\n          title\n          value\n          callout\n        }\n        supplementalSection {\n          __typename\n          analyticsId\n          action\n          actionDestinationUrl\n          image\n          title\n          subtitle\n        }\n      }\n      buttons {\n        __typename\n        primary {\n          __typename\n          action\n          style\n          title\n          accessibilityText\n          shareTextDescription\n          shareTextValue\n        }\n        secondary {\n          __typename\n          action\n          style\n          title\n          accessibilityText\n          shareTextDescription\n          shareTextValue\n        }\n        leadingToolbar {\n          __typename\n          action\n          style\n          title\n          accessibilityText\n          shareTextDescription\n          shareTextValue\n        }\n      }\n      showPagingIndicator\n    }\n  }\n}";
    }

    /**
     * A fixed literal returned as is. Nothing here derives it from queryDocument(), so editing the
     * query text leaves this value unchanged.
     */
    @Override
    public final String operationId() {
        return "77396511e64eeb92c4a1f2978a321dabdb900acd41e143398e9891b5422d9816";
    }

    @Override
    public final OperationName name() {
        return operationName;
    }

    /**
     * Returns a new DataMapper on every call. Building it also builds the whole tree of child
     * mappers through their field initializers, from GetPatientWrapperMapper down to the three
     * button mappers.
     */
    @Override
    public final ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast is unchecked until run time. Any Operation.Data that is not a Data throws
        // ClassCastException rather than being converted.
        return (Data) data;
    }

    /**
     * Returns the same Variables instance created in the constructor, not a new one per call.
     */
    @Override
    public final Operation.Variables variables() {
        return this.variables;
    }

    /**
     * Holds the single query argument in two forms: the field read by marshaller() and the entry
     * in valueMap. Both are set only in the constructor, so they always hold the same value.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A raw LinkedHashMap, so valueMap() lists its keys in insertion order. It is marked
         * transient, so default Java serialization skips it.
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap<>();
        public final String narrativeScreensId;

        /**
         * No null check happens here, so a null str is stored in both the field and the map.
         * GetNarrativeScreensQuery's constructor does the check before calling this.
         */
        public Variables(String str) {
            this.narrativeScreensId = str;
            this.valueMap.put("narrativeScreensId", str);
        }

        /**
         * Each call returns a new marshaller bound to this Variables through Variables.this. The
         * key it writes must match the key in valueMap and the $narrativeScreensId variable in
         * queryDocument().
         */
        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("narrativeScreensId", Variables.this.narrativeScreensId);
                }
            };
        }

        /**
         * Wraps the map in an unmodifiable view on each call, so callers cannot put or remove
         * entries; such attempts throw UnsupportedOperationException.
         */
        @Override
        public final Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Root of the parsed reply. Its one field mirrors the single top-level selection, and unlike
     * the nested classes it also supplies a marshaller that writes itself back out.
     */
    public static final class Data implements Operation.Data {
        /**
         * The fourth argument marks the field optional, so the reader may hand back null and Data
         * accepts a null wrapper.
         */
        public static final ResponseField[] responseFields = {ResponseField.forObject("getPatientWrapper", "getPatientWrapper", null, true, Collections.emptyList())};
        public final GetPatientWrapper getPatientWrapper;
        /**
         * Built on the first toString() call and reused by every later one.
         */
        public volatile String toStringCache;
        /**
         * hashCodeCache is trusted only once hashCodeComputed is true. hashCode() writes the cache
         * first and the flag second, and since both are volatile, a thread that sees the flag as
         * true also sees the stored value.
         */
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        /**
         * Creates its child mapper once per DataMapper, so each parse through this instance reuses
         * the same GetPatientWrapperMapper.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final GetPatientWrapper.GetPatientWrapperMapper getPatientWrapperFieldMapper = new GetPatientWrapper.GetPatientWrapperMapper();

            @Override
            public final Data map(ResponseReader responseReader) {
                // readObject is given a GetPatientWrapperReader holding this mapper; that reader
                // forwards to getPatientWrapperFieldMapper with the nested reader for the wrapper
                // object. Whatever comes back, null included, goes straight into Data.
                return new Data((GetPatientWrapper) responseReader.readObject(responseFields[0], new GetPatientWrapperReader(this)));
            }
        }

        /**
         * Accepts null to match the optional field; equals, hashCode, toString and the marshaller
         * each handle that case.
         */
        public Data(GetPatientWrapper getPatientWrapper) {
            this.getPatientWrapper = getPatientWrapper;
        }

        /**
         * Writes only the getPatientWrapper field, keyed by the same responseFields[0] entry the
         * mapper reads, so the written name matches the read one.
         */
        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    // The wrapper is read once into a local, so the null test and the write use
                    // the same value. A null wrapper writes null for the field instead of building
                    // a marshaller.
                    GetPatientWrapper wrapper = Data.this.getPatientWrapper;
                    writer.writeObject(responseFields[0], wrapper != null ?
                            new GetPatientWrapperMarshaller(wrapper) : null);
                }
            };
        }

        /**
         * Two threads may both find the cache empty and each build the same text; the later write
         * wins with an equal string. With a null wrapper the result is
         * "Data{getPatientWrapper=null}".
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Data{getPatientWrapper=" + this.getPatientWrapper + "}";
            }
            return this.toStringCache;
        }

        /**
         * Null-safe on the wrapper: two Data objects with null wrappers are equal, and a null
         * wrapper never equals a non-null one. A null obj fails the instanceof test and gives
         * false.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data other = (Data) obj;
            GetPatientWrapper wrapper = this.getPatientWrapper;
            GetPatientWrapper otherWrapper = other.getPatientWrapper;
            if (wrapper != null) {
                return wrapper.equals(otherWrapper);
            }
            return otherWrapper == null;
        }

        /**
         * XORs the wrapper's hash with 1000003, with a null wrapper counting as 0. For example, a
         * wrapper hash of 5 gives 1000003 ^ 5 = 1000006, and a null wrapper gives 1000003. Two
         * equal Data objects hash alike, since equals also treats two nulls as equal.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                GetPatientWrapper wrapper = this.getPatientWrapper;
                this.hashCodeCache = 1000003 ^ (wrapper == null ? 0 : wrapper.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * Object under the top-level field: a required type name plus the required list of screens,
     * requested with the query variable as its argument.
     */
    public static final class GetPatientWrapper {
        /**
         * Assigned in the static block below, because the narrativeScreens entry needs its
         * arguments map built first.
         */
        public static final ResponseField[] responseFields;
        public final List<NarrativeScreen> narrativeScreens;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // GetPatientWrapperMapper reads index 0 as the type name and index 1 as the screen
            // list, so the entries must keep this order.
            ResponseField[] fields = new ResponseField[2];
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // narrativeScreens takes the query variable as its argument
            HashMap arguments = new HashMap<>(1);
            // The variable name here must match $narrativeScreensId in the query text from queryDocument() and
            // the key written by Variables. If any of the three is renamed alone, the argument no
            // longer refers to the query variable.
            arguments.put("narrativeScreensId",
                    ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "narrativeScreensId"));
            // A non-optional list field. The arguments map is wrapped unmodifiable, so the shared
            // static entry cannot be changed through the map it holds.
            fields[1] = ResponseField.forList("narrativeScreens", "narrativeScreens", Collections.unmodifiableMap(arguments), false,
                    Collections.emptyList());
            responseFields = fields;
        }

        /**
         * Holds one NarrativeScreenMapper that NarrativeScreenListReader reaches for every list
         * element, so all screens in a reply are parsed by the same mapper.
         */
        public static final class GetPatientWrapperMapper implements ResponseFieldMapper<GetPatientWrapper> {
            public final NarrativeScreen.NarrativeScreenMapper narrativeScreenFieldMapper =
                    new NarrativeScreen.NarrativeScreenMapper();

            @Override
            public final GetPatientWrapper map(ResponseReader responseReader) {
                // Java evaluates arguments left to right, so the type name is read before the
                // list, in array order. readList calls NarrativeScreenListReader once for each
                // element.
                return new GetPatientWrapper(responseReader.readString(responseFields[0]),
                        responseReader.readList(responseFields[1],
                                new NarrativeScreenListReader(this)));
            }
        }

        /**
         * Both arguments are checked, so a null type name or list fails with its own message. An
         * empty list passes and gives a wrapper with no screens; the list is stored as given.
         */
        public GetPatientWrapper(String typename, List<NarrativeScreen> narrativeScreens) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(narrativeScreens, "narrativeScreens == null");
            this.narrativeScreens = narrativeScreens;
        }

        /**
         * The screens and closing brace are added through ToStringHelper.build; the result is
         * cached as in Data.
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("GetPatientWrapper{__typename=")
                        .append(this.typename).append(", narrativeScreens=");
                this.toStringCache = ToStringHelper.build(builder, this.narrativeScreens, "}");
            }
            return this.toStringCache;
        }

        /**
         * No null guards are needed, because the constructor rejects null for both fields. Two
         * wrappers are equal when their type names match and their lists are equal under
         * List.equals, element by element in order.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetPatientWrapper)) {
                return false;
            }
            GetPatientWrapper other = (GetPatientWrapper) obj;
            if (this.typename.equals(other.typename)) {
                if (this.narrativeScreens.equals(other.narrativeScreens)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Combines the fields in the same order as equals: ((typename hash ^ 1000003) * 1000003) ^
         * list hash. Multiplication binds tighter than XOR, and overflow wraps in int arithmetic.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.narrativeScreens.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * One screen: required identifiers, background image, layout, content and buttons, plus a
     * paging flag.
     */
    public static final class NarrativeScreen {
        /**
         * All seven entries are non-optional. The mapper reads them by index 0 to 6 in this order,
         * and the constructor rejects null for every object and string among them.
         */
        public static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()), ResponseField.forObject("backgroundImage", "backgroundImage", null, false, Collections.emptyList()), ResponseField.forString("layout", "layout", null, false, Collections.emptyList()), ResponseField.forObject("content", "content", null, false, Collections.emptyList()), ResponseField.forObject("buttons", "buttons", null, false, Collections.emptyList()), ResponseField.forBoolean("showPagingIndicator", "showPagingIndicator", null, false, Collections.emptyList())};
        public final String analyticsId;
        public final BackgroundImage backgroundImage;
        public final Buttons buttons;
        public final Content content;
        public final ScreenLayout layout;
        /**
         * Stored as a primitive, so it has no null state and is compared with == in equals.
         */
        public final boolean showPagingIndicator;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        /**
         * The three child mappers are created once per NarrativeScreenMapper and reused for every
         * screen it parses, reached through BackgroundImageReader, ContentReader and
         * ButtonsReader.
         */
        public static final class NarrativeScreenMapper implements ResponseFieldMapper<NarrativeScreen> {
            public final BackgroundImage.BackgroundImageMapper backgroundImageFieldMapper = new BackgroundImage.BackgroundImageMapper();
            public final Content.ContentMapper contentFieldMapper = new Content.ContentMapper();
            public final Buttons.ButtonsMapper buttonsFieldMapper = new Buttons.ButtonsMapper();

            @Override
            public final NarrativeScreen map(ResponseReader responseReader) {
                // A local alias of the static array; each read below uses a fixed index into it.
                ResponseField[] fields = responseFields;
                String typename = responseReader.readString(fields[0]);
                String analyticsId = responseReader.readString(fields[1]);
                BackgroundImage backgroundImage = (BackgroundImage) responseReader.readObject(fields[2],
                        new BackgroundImageReader(this));
                String layoutValue = responseReader.readString(fields[3]);
                // The layout arrives as a string and is passed to ScreenLayout.safeValueOf only
                // when present. A missing value stays null here and then fails the constructor's
                // "layout == null" check.
                ScreenLayout layout = layoutValue != null ? ScreenLayout.safeValueOf(layoutValue) : null;
                Content content = (Content) responseReader.readObject(fields[4],
                        new ContentReader(this));
                Buttons buttons = (Buttons) responseReader.readObject(fields[5],
                        new ButtonsReader(this));
                // readBoolean yields a Boolean that is unboxed into the primitive local, so a null
                // value would fail at this line, before the constructor runs.
                boolean showPagingIndicator = responseReader.readBoolean(fields[6]);
                return new NarrativeScreen(typename, analyticsId, backgroundImage, layout, content, buttons,
                        showPagingIndicator);
            }
        }

        /**
         * Checks run in parameter order, so when several arguments are null, the first in this
         * list sets the message. The boolean needs no check.
         */
        public NarrativeScreen(String typename, String analyticsId, BackgroundImage backgroundImage, ScreenLayout layout,
                Content content, Buttons buttons, boolean showPagingIndicator) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(analyticsId, "analyticsId == null");
            this.analyticsId = analyticsId;
            Utils.checkNotNull(backgroundImage, "backgroundImage == null");
            this.backgroundImage = backgroundImage;
            Utils.checkNotNull(layout, "layout == null");
            this.layout = layout;
            Utils.checkNotNull(content, "content == null");
            this.content = content;
            Utils.checkNotNull(buttons, "buttons == null");
            this.buttons = buttons;
            this.showPagingIndicator = showPagingIndicator;
        }

        /**
         * Chains every field into one builder and lets ToStringHelper.build add the flag and the
         * closing brace. The nested objects print through their own cached toString.
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("NarrativeScreen{__typename=").append(this.typename).append(", analyticsId=").append(this.analyticsId).append(", backgroundImage=").append(this.backgroundImage).append(", layout=").append(this.layout).append(", content=").append(this.content).append(", buttons=").append(this.buttons).append(", showPagingIndicator=");
                this.toStringCache = ToStringHelper.build(builder, this.showPagingIndicator, "}");
            }
            return this.toStringCache;
        }

        /**
         * Compares fields without null guards, which the constructor's checks allow. The six
         * object fields are joined with short-circuit &&, so the first mismatch stops further
         * equals calls, and the boolean flag is compared last.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NarrativeScreen)) {
                return false;
            }
            NarrativeScreen other = (NarrativeScreen) obj;
            if (this.typename.equals(other.typename) && this.analyticsId.equals(other.analyticsId) && this.backgroundImage.equals(other.backgroundImage) && this.layout.equals(other.layout) && this.content.equals(other.content) && this.buttons.equals(other.buttons)) {
                if (this.showPagingIndicator == other.showPagingIndicator) {
                    return equal;
                }
                equal = false;
                return equal;
            }
            equal = false;
            return equal;
        }

        /**
         * Folds the seven fields in the order equals compares them. The flag adds
         * Boolean.hashCode, 1231 for true and 1237 for false, so two screens that differ only in
         * the flag always hash differently.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = ((((((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.analyticsId.hashCode()) * 1000003 ^ this.backgroundImage.hashCode()) * 1000003 ^ this.layout.hashCode()) * 1000003 ^ this.content.hashCode()) * 1000003 ^ this.buttons.hashCode()) * 1000003) ^ Boolean.valueOf(this.showPagingIndicator).hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * Background image of a screen: a required type name, url and anchor point.
     */
    public static final class BackgroundImage {
        /**
         * All three entries are non-optional and are read by index 0 to 2.
         */
        public static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, false, Collections.emptyList()), ResponseField.forString("anchorPoint", "anchorPoint", null, false, Collections.emptyList())};
        public final AnchorPoint anchorPoint;
        public final String typename;
        public final String url;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        public static final class BackgroundImageMapper implements ResponseFieldMapper<BackgroundImage> {
            /**
             * Static, so it needs no mapper state; map() just delegates to it.
             */
            public static BackgroundImage read(ResponseReader responseReader) {
                ResponseField[] fields = responseFields;
                String typename = responseReader.readString(fields[0]);
                String url = responseReader.readString(fields[1]);
                String anchorPointValue = responseReader.readString(fields[2]);
                // As with layout, a missing anchor point string stays null and is then rejected by
                // the constructor's "anchorPoint == null" check.
                AnchorPoint anchorPoint = anchorPointValue != null ? AnchorPoint.safeValueOf(anchorPointValue) : null;
                return new BackgroundImage(typename, url, anchorPoint);
            }

            @Override
            public final BackgroundImage map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * Every field is required, and the checks run in parameter order.
         */
        public BackgroundImage(String typename, String url, AnchorPoint anchorPoint) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(url, "url == null");
            this.url = url;
            Utils.checkNotNull(anchorPoint, "anchorPoint == null");
            this.anchorPoint = anchorPoint;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "BackgroundImage{__typename=" + this.typename + ", url=" + this.url + ", anchorPoint=" + this.anchorPoint + "}";
            }
            return this.toStringCache;
        }

        /**
         * Compares all three fields with short-circuit &&; no null guards are needed, since the
         * constructor rejects null.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BackgroundImage)) {
                return false;
            }
            BackgroundImage other = (BackgroundImage) obj;
            return this.typename.equals(other.typename) && this.url.equals(other.url) && this.anchorPoint.equals(other.anchorPoint);
        }

        /**
         * Computes ((typename hash ^ 1000003) * 1000003 ^ url hash) * 1000003 ^ anchorPoint hash,
         * in the same field order as equals.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = ((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.url.hashCode()) * 1000003) ^ this.anchorPoint.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * Main text of a screen: title, subtitle and the data point list are required, while callout
     * and the supplemental section may be absent.
     */
    public static final class Content {
        /**
         * The fourth argument is the optional flag: callout and supplementalSection are optional,
         * the other four required. The mapper reads the six entries by index 0 to 5.
         */
        public static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("subtitle", "subtitle", null, false, Collections.emptyList()), ResponseField.forString("callout", "callout", null, true, Collections.emptyList()), ResponseField.forList("dataPoints", "dataPoints", null, false, Collections.emptyList()), ResponseField.forObject("supplementalSection", "supplementalSection", null, true, Collections.emptyList())};
        public final String callout;
        public final List<DataPoint> dataPoints;
        public final SupplementalSection supplementalSection;
        public final String subtitle;
        public final String title;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        /**
         * Its two child mappers are reused by DataPointListReader and SupplementalSectionReader
         * for every Content parsed through this instance.
         */
        public static final class ContentMapper implements ResponseFieldMapper<Content> {
            public final DataPoint.DataPointMapper dataPointFieldMapper = new DataPoint.DataPointMapper();
            public final SupplementalSection.SupplementalSectionMapper supplementalSectionFieldMapper = new SupplementalSection.SupplementalSectionMapper();

            @Override
            public final Content map(ResponseReader responseReader) {
                ResponseField[] fields = responseFields;
                // Arguments evaluate left to right, so the reads follow array order. readList
                // calls DataPointListReader once per element, and if readObject gives null for the
                // section, Content accepts it.
                return new Content(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readList(fields[4], new DataPointListReader(this)), (SupplementalSection) responseReader.readObject(fields[5],
                        new SupplementalSectionReader(this)));
            }
        }

        /**
         * callout and supplementalSection are stored unchecked and may be null; the other four
         * reject null. An empty dataPoints list is accepted.
         */
        public Content(String typename, String title, String subtitle, String callout, List<DataPoint> dataPoints, SupplementalSection supplementalSection) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(title, "title == null");
            this.title = title;
            Utils.checkNotNull(subtitle, "subtitle == null");
            this.subtitle = subtitle;
            this.callout = callout;
            Utils.checkNotNull(dataPoints, "dataPoints == null");
            this.dataPoints = dataPoints;
            this.supplementalSection = supplementalSection;
        }

        /**
         * Built with a plain StringBuilder, so a null callout or section prints as "null".
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("Content{__typename=").append(this.typename)
                        .append(", title=").append(this.title)
                        .append(", subtitle=").append(this.subtitle)
                        .append(", callout=").append(this.callout)
                        .append(", dataPoints=").append(this.dataPoints)
                        .append(", supplementalSection=").append(this.supplementalSection)
                        .append("}");
                this.toStringCache = builder.toString();
            }
            return this.toStringCache;
        }

        /**
         * callout is compared null-safely because the constructor lets it be null; the other four
         * fields use direct equals. Any mismatch returns false at once.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            Content other = (Content) obj;
            if (!this.typename.equals(other.typename) || !this.title.equals(other.title) || !this.subtitle.equals(other.subtitle) || !(this.callout == null ? other.callout == null : this.callout.equals(other.callout)) || !this.dataPoints.equals(other.dataPoints)) {
                return false;
            }
            SupplementalSection section = this.supplementalSection;
            SupplementalSection otherSection = other.supplementalSection;
            // Two null sections count as equal; a null and a present section do not.
            if (!(section == null ? otherSection == null : section.equals(otherSection))) {
                equal = false;
            }
            return equal;
        }

        /**
         * A null callout or supplementalSection contributes 0, matching equals, which treats two
         * nulls as equal.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = (((((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.title.hashCode()) * 1000003 ^ this.subtitle.hashCode()) * 1000003 ^ (this.callout == null ? 0 : this.callout.hashCode())) * 1000003 ^ this.dataPoints.hashCode()) * 1000003) ^ (this.supplementalSection == null ? 0 : this.supplementalSection.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * Extra block under the content: a required type name, title and subtitle, with analytics id,
     * action, link and image all optional.
     */
    public static final class SupplementalSection {
        /**
         * Index 3 is built with forCustomType and CustomType.AWSURL rather than forString. Only
         * indexes 0, 5 and 6 are non-optional.
         */
        public static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("analyticsId", "analyticsId", null, true, Collections.emptyList()),
                ResponseField.forString("action", "action", null, true, Collections.emptyList()),
                ResponseField.forCustomType("actionDestinationUrl", "actionDestinationUrl", null, true, CustomType.AWSURL, Collections.emptyList()),
                ResponseField.forString("image", "image", null, true, Collections.emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.emptyList()),
                ResponseField.forString("subtitle", "subtitle", null, false, Collections.emptyList())
        };
        public final NarrativeAction action;
        public final String actionDestinationUrl;
        public final String analyticsId;
        public final String image;
        public final String subtitle;
        public final String title;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        public static final class SupplementalSectionMapper implements ResponseFieldMapper<SupplementalSection> {
            /**
             * Reads the seven fields in array order; map() delegates here.
             */
            public static SupplementalSection read(ResponseReader responseReader) {
                ResponseField[] fields = responseFields;
                String typename = responseReader.readString(fields[0]);
                String analyticsId = responseReader.readString(fields[1]);
                String actionValue = responseReader.readString(fields[2]);
                // A present action string is passed to NarrativeAction.safeValueOf; a missing one
                // stays null, which this class's constructor accepts.
                NarrativeAction action = actionValue != null ? NarrativeAction.safeValueOf(actionValue) : null;
                // The cast needs fields[3] to stay the ResponseField.CustomTypeField built with CustomType.AWSURL in
                // responseFields. Moving or rebuilding that entry with another factory throws
                // ClassCastException here.
                String actionDestinationUrl = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
                String image = responseReader.readString(fields[4]);
                String title = responseReader.readString(fields[5]);
                String subtitle = responseReader.readString(fields[6]);
                return new SupplementalSection(typename, analyticsId, action, actionDestinationUrl, image, title,
                        subtitle);
            }

            @Override
            public final SupplementalSection map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * Only typename, title and subtitle are checked; the four optional fields are stored as
         * given, null included.
         */
        public SupplementalSection(String typename, String analyticsId, NarrativeAction action, String actionDestinationUrl, String image, String title, String subtitle) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.analyticsId = analyticsId;
            this.action = action;
            this.actionDestinationUrl = actionDestinationUrl;
            this.image = image;
            Utils.checkNotNull(title, "title == null");
            this.title = title;
            Utils.checkNotNull(subtitle, "subtitle == null");
            this.subtitle = subtitle;
        }

        /**
         * Builds the text up to "subtitle=" and hands the builder to ToStringHelper.appendAndBuild
         * with the subtitle and the closing brace.
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("SupplementalSection{__typename=").append(this.typename).append(", analyticsId=").append(this.analyticsId).append(", action=").append(this.action).append(", actionDestinationUrl=").append(this.actionDestinationUrl).append(", image=").append(this.image).append(", title=").append(this.title).append(", subtitle=");
                this.toStringCache = ToStringHelper.appendAndBuild(this.subtitle, "}", builder);
            }
            return this.toStringCache;
        }

        /**
         * The four optional fields use null-safe comparisons and the three required ones direct
         * equals. All seven are joined with &&, so evaluation stops at the first mismatch.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SupplementalSection)) {
                return false;
            }
            SupplementalSection other = (SupplementalSection) obj;
            if (this.typename.equals(other.typename) && (this.analyticsId == null ?
                    other.analyticsId == null : this.analyticsId.equals(other.analyticsId)) &&
                    (this.action == null ? other.action == null :
                    this.action.equals(other.action)) && (this.actionDestinationUrl == null ?
                    other.actionDestinationUrl == null : this.actionDestinationUrl.equals(
                    other.actionDestinationUrl)) && (this.image == null ? other.image ==
                    null : this.image.equals(other.image)) && this.title.equals(other.title) &&
                    this.subtitle.equals(other.subtitle)) {
                return true;
            }
            return false;
        }

        /**
         * Folds the fields one at a time in equals order, multiplying by 1000003 after each XOR.
         * Each null optional field XORs in 0 before its multiply, so a section with all four
         * optional fields null hashes from the type name, title and subtitle alone.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hash = (this.typename.hashCode() ^ 1000003) * 1000003;
                hash = (hash ^ (this.analyticsId == null ? 0 : this.analyticsId.hashCode())) * 1000003;
                hash = (hash ^ (this.action == null ? 0 : this.action.hashCode())) * 1000003;
                hash = (hash ^ (this.actionDestinationUrl == null ? 0 : this.actionDestinationUrl.hashCode())) * 1000003;
                hash = (hash ^ (this.image == null ? 0 : this.image.hashCode())) * 1000003;
                this.hashCodeCache = (hash ^ this.title.hashCode()) * 1000003 ^ this.subtitle.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * One labelled figure in the content: a required title and value and an optional callout.
     */
    public static final class DataPoint {
        /**
         * Only callout at index 3 is optional; the mapper reads indexes 0 to 3 in order.
         */
        public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("value", "value", null, false, Collections.emptyList()), ResponseField.forString("callout", "callout", null, true, Collections.emptyList())};
        public final String callout;
        public final String title;
        public final String typename;
        public final String value;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        public static final class DataPointMapper implements ResponseFieldMapper<DataPoint> {
            /**
             * Arguments are evaluated left to right, so the four reads happen in array order and
             * feed the constructor's parameters one to one.
             */
            public static DataPoint read(ResponseReader responseReader) {
                ResponseField[] fields = responseFields;
                return new DataPoint(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]));
            }

            @Override
            public final DataPoint map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * callout alone is stored unchecked and may be null.
         */
        public DataPoint(String typename, String title, String value, String callout) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(title, "title == null");
            this.title = title;
            Utils.checkNotNull(value, "value == null");
            this.value = value;
            this.callout = callout;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("DataPoint{__typename=").append(this.typename).append(", title=").append(this.title).append(", value=").append(this.value).append(", callout=");
                this.toStringCache = ToStringHelper.appendAndBuild(this.callout, "}", builder);
            }
            return this.toStringCache;
        }

        /**
         * Once the three required fields match, callout decides: both null is equal, exactly one
         * null is not, and two present callouts use String.equals.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DataPoint)) {
                return false;
            }
            DataPoint other = (DataPoint) obj;
            if (this.typename.equals(other.typename) && this.title.equals(other.title) && this.value.equals(other.value)) {
                if (this.callout == null) {
                    if (other.callout == null) {
                        return equal;
                    }
                } else if (this.callout.equals(other.callout)) {
                    return equal;
                }
                equal = false;
                return equal;
            }
            equal = false;
            return equal;
        }

        /**
         * A null callout XORs in 0 at the end, so the hash is then just the three required fields'
         * fold multiplied by 1000003.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = ((((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.title.hashCode()) * 1000003 ^ this.value.hashCode()) * 1000003) ^ (this.callout == null ? 0 : this.callout.hashCode())));
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * Button set of a screen: a required primary button plus optional secondary and toolbar
     * buttons, each parsed by its own mapper.
     */
    public static final class Buttons {
        /**
         * Index 1 (primary) is non-optional; indexes 2 and 3 are optional, so the reader may yield
         * null for them.
         */
        public static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("primary", "primary", null, false, Collections.emptyList()), ResponseField.forObject("secondary", "secondary", null, true, Collections.emptyList()), ResponseField.forObject("leadingToolbar", "leadingToolbar", null, true, Collections.emptyList())};
        public final LeadingToolbar leadingToolbar;
        public final Primary primary;
        public final Secondary secondary;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        /**
         * Holds one mapper per button kind, reached through PrimaryReader, SecondaryReader and
         * LeadingToolbarReader.
         */
        public static final class ButtonsMapper implements ResponseFieldMapper<Buttons> {
            public final Primary.PrimaryMapper primaryFieldMapper = new Primary.PrimaryMapper();
            public final Secondary.SecondaryMapper secondaryFieldMapper = new Secondary.SecondaryMapper();
            public final LeadingToolbar.LeadingToolbarMapper leadingToolbarFieldMapper = new LeadingToolbar.LeadingToolbarMapper();

            @Override
            public final Buttons map(ResponseReader responseReader) {
                ResponseField[] fields = responseFields;
                // The four reads run in argument order, matching indexes 0 to 3. A null from the
                // secondary or toolbar read is accepted by the constructor.
                return new Buttons(
                        responseReader.readString(fields[0]),
                        (Primary) responseReader.readObject(fields[1], new PrimaryReader(this)),
                        (Secondary) responseReader.readObject(fields[2], new SecondaryReader(this)),
                        (LeadingToolbar) responseReader.readObject(fields[3], new LeadingToolbarReader(this)));
            }
        }

        /**
         * Only typename and primary are checked; secondary and leadingToolbar may be null.
         */
        public Buttons(String typename, Primary primary, Secondary secondary, LeadingToolbar leadingToolbar) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(primary, "primary == null");
            this.primary = primary;
            this.secondary = secondary;
            this.leadingToolbar = leadingToolbar;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Buttons{__typename=" + this.typename + ", primary=" + this.primary + ", secondary=" + this.secondary + ", leadingToolbar=" + this.leadingToolbar + "}";
            }
            return this.toStringCache;
        }

        /**
         * Required fields are compared first, then each optional button null-safely through
         * locals. Any mismatch falls through to the final false.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Buttons)) {
                return false;
            }
            Buttons other = (Buttons) obj;
            if (this.typename.equals(other.typename) && this.primary.equals(other.primary)) {
                Secondary secondaryButton = this.secondary;
                Secondary otherSecondary = other.secondary;
                if (secondaryButton == null ? otherSecondary == null : secondaryButton.equals(otherSecondary)) {
                    LeadingToolbar toolbar = this.leadingToolbar;
                    LeadingToolbar otherToolbar = other.leadingToolbar;
                    if (toolbar == null ? otherToolbar == null : toolbar.equals(otherToolbar)) {
                        return equal;
                    }
                }
            }
            return false;
        }

        /**
         * A null secondary or toolbar adds 0, consistent with equals treating two nulls as equal.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = ((((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.primary.hashCode()) * 1000003) ^ (this.secondary == null ? 0 : this.secondary.hashCode())) * 1000003) ^ (this.leadingToolbar == null ? 0 : this.leadingToolbar.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * Button for the leading toolbar slot. Primary and Secondary repeat this class field for
     * field, in parsing, null checks, equality and hashing, so the three stay alike only if each
     * is edited.
     */
    public static final class LeadingToolbar {
        /**
         * Assigned in the static block below.
         */
        public static final ResponseField[] responseFields;
        public final String accessibilityText;
        public final NarrativeAction action;
        public final String shareTextDescription;
        public final String shareTextValue;
        public final ButtonStyle style;
        public final String title;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // Seven entries read by index. action (1), style (2) and accessibilityText (4) are
            // non-optional, while title (3), shareTextDescription (5) and shareTextValue (6) are
            // optional.
            ResponseField[] fields = new ResponseField[7];
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = ResponseField.forString("action", "action", null, false, Collections.emptyList());
            fields[2] = ResponseField.forString("style", "style", null, false, Collections.emptyList());
            ResponseField titleField = ResponseField.forString("title", "title", null, true, Collections.emptyList());
            ResponseField accessibilityTextField = ResponseField.forString("accessibilityText", "accessibilityText", null, false, Collections.emptyList());
            ResponseField shareTextDescriptionField = ResponseField.forString("shareTextDescription", "shareTextDescription", null, true, Collections.emptyList());
            ResponseField shareTextValueField = ResponseField.forString("shareTextValue", "shareTextValue", null, true, Collections.emptyList());
            fields[3] = titleField;
            fields[4] = accessibilityTextField;
            fields[5] = shareTextDescriptionField;
            fields[6] = shareTextValueField;
            responseFields = fields;
        }

        public static final class LeadingToolbarMapper implements ResponseFieldMapper<LeadingToolbar> {
            /**
             * action and style arrive as strings and are passed to their safeValueOf methods only
             * when present.
             */
            public static LeadingToolbar read(ResponseReader responseReader) {
                ResponseField[] fields = responseFields;
                String typename = responseReader.readString(fields[0]);
                String actionValue = responseReader.readString(fields[1]);
                // A missing action stays null and then fails the constructor's "action == null"
                // check; a missing style fails "style == null" the same way.
                NarrativeAction action = actionValue != null ? NarrativeAction.safeValueOf(actionValue) : null;
                String styleValue = responseReader.readString(fields[2]);
                ButtonStyle style = styleValue != null ? ButtonStyle.safeValueOf(styleValue) : null;
                String title = responseReader.readString(fields[3]);
                String accessibilityText = responseReader.readString(fields[4]);
                String shareTextDescription = responseReader.readString(fields[5]);
                String shareTextValue = responseReader.readString(fields[6]);
                return new LeadingToolbar(typename, action, style, title, accessibilityText, shareTextDescription, shareTextValue);
            }

            @Override
            public final LeadingToolbar map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * Checks typename, action, style and accessibilityText in that order; title and the two
         * share texts may be null.
         */
        public LeadingToolbar(String typename, NarrativeAction action, ButtonStyle style, String title, String accessibilityText, String shareTextDescription, String shareTextValue) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            Utils.checkNotNull(style, "style == null");
            this.style = style;
            this.title = title;
            Utils.checkNotNull(accessibilityText, "accessibilityText == null");
            this.accessibilityText = accessibilityText;
            this.shareTextDescription = shareTextDescription;
            this.shareTextValue = shareTextValue;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("LeadingToolbar{__typename=").append(this.typename).append(", action=").append(this.action).append(", style=").append(this.style).append(", title=").append(this.title).append(", accessibilityText=").append(this.accessibilityText).append(", shareTextDescription=").append(this.shareTextDescription).append(", shareTextValue=");
                this.toStringCache = ToStringHelper.appendAndBuild(this.shareTextValue, "}", builder);
            }
            return this.toStringCache;
        }

        /**
         * Compares in stages: the required typename, action and style first, then title
         * null-safely together with accessibilityText, then the share description, then the share
         * value. Each stage returns false as soon as it fails.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean titleEqual;
            boolean descriptionEqual;
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LeadingToolbar)) {
                return false;
            }
            LeadingToolbar other = (LeadingToolbar) obj;
            if (this.typename.equals(other.typename) && this.action.equals(other.action) && this.style.equals(other.style)) {
                if (this.title == null) {
                    titleEqual = other.title == null;
                } else {
                    titleEqual = this.title.equals(other.title);
                }
                if (titleEqual && this.accessibilityText.equals(other.accessibilityText)) {
                    if (this.shareTextDescription == null) {
                        descriptionEqual = other.shareTextDescription == null;
                    } else {
                        descriptionEqual = this.shareTextDescription.equals(other.shareTextDescription);
                    }
                    if (descriptionEqual) {
                        if (this.shareTextValue == null) {
                            if (other.shareTextValue == null) {
                                return equal;
                            }
                        } else if (this.shareTextValue.equals(other.shareTextValue)) {
                            return equal;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        /**
         * Folds fields in equals order; a null title, shareTextDescription or shareTextValue each
         * contributes 0.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hash = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.action.hashCode()) * 1000003 ^ this.style.hashCode()) * 1000003;
                hash = (hash ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003;
                this.hashCodeCache = ((((hash ^ this.accessibilityText.hashCode()) * 1000003 ^ (this.shareTextDescription == null ? 0 : this.shareTextDescription.hashCode())) * 1000003) ^ (this.shareTextValue == null ? 0 : this.shareTextValue.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * Required main button of a screen, with the same fields and rules as LeadingToolbar.
     */
    public static final class Primary {
        public static final ResponseField[] responseFields;
        public final String accessibilityText;
        public final NarrativeAction action;
        public final String shareTextDescription;
        public final String shareTextValue;
        public final ButtonStyle style;
        public final String title;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // Same layout as LeadingToolbar's array: indexes 1, 2 and 4 are required, and 3, 5 and
            // 6 are optional.
            ResponseField[] fields = new ResponseField[7];
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = ResponseField.forString("action", "action", null, false, Collections.emptyList());
            fields[2] = ResponseField.forString("style", "style", null, false, Collections.emptyList());
            ResponseField titleField = ResponseField.forString("title", "title", null, true, Collections.emptyList());
            ResponseField accessibilityTextField = ResponseField.forString("accessibilityText", "accessibilityText", null, false, Collections.emptyList());
            ResponseField shareTextDescriptionField = ResponseField.forString("shareTextDescription", "shareTextDescription", null, true, Collections.emptyList());
            ResponseField shareTextValueField = ResponseField.forString("shareTextValue", "shareTextValue", null, true, Collections.emptyList());
            fields[3] = titleField;
            fields[4] = accessibilityTextField;
            fields[5] = shareTextDescriptionField;
            fields[6] = shareTextValueField;
            responseFields = fields;
        }

        public static final class PrimaryMapper implements ResponseFieldMapper<Primary> {
            /**
             * Reads indexes 0 to 6 in order, passing the action and style strings to safeValueOf
             * only when present.
             */
            public static Primary read(ResponseReader responseReader) {
                ResponseField[] fields = responseFields;
                String typename = responseReader.readString(fields[0]);
                String actionValue = responseReader.readString(fields[1]);
                // A null action here fails in the constructor, so every primary button in a reply
                // must carry an action.
                NarrativeAction action = actionValue != null ? NarrativeAction.safeValueOf(actionValue) : null;
                String styleValue = responseReader.readString(fields[2]);
                ButtonStyle style = styleValue != null ? ButtonStyle.safeValueOf(styleValue) : null;
                String title = responseReader.readString(fields[3]);
                String accessibilityText = responseReader.readString(fields[4]);
                String shareTextDescription = responseReader.readString(fields[5]);
                String shareTextValue = responseReader.readString(fields[6]);
                return new Primary(typename, action, style, title, accessibilityText, shareTextDescription, shareTextValue);
            }

            @Override
            public final Primary map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * Same checks as LeadingToolbar: typename, action, style and accessibilityText must be
         * non-null.
         */
        public Primary(String typename, NarrativeAction action, ButtonStyle style, String title, String accessibilityText, String shareTextDescription, String shareTextValue) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            Utils.checkNotNull(style, "style == null");
            this.style = style;
            this.title = title;
            Utils.checkNotNull(accessibilityText, "accessibilityText == null");
            this.accessibilityText = accessibilityText;
            this.shareTextDescription = shareTextDescription;
            this.shareTextValue = shareTextValue;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("Primary{__typename=").append(this.typename).append(", action=").append(this.action).append(", style=").append(this.style).append(", title=").append(this.title).append(", accessibilityText=").append(this.accessibilityText).append(", shareTextDescription=").append(this.shareTextDescription).append(", shareTextValue=");
                this.toStringCache = ToStringHelper.appendAndBuild(this.shareTextValue, "}", builder);
            }
            return this.toStringCache;
        }

        /**
         * Same staged comparison as LeadingToolbar, with null-safe tests for title and both share
         * texts.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean titleEqual;
            boolean descriptionEqual;
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Primary)) {
                return false;
            }
            Primary other = (Primary) obj;
            if (this.typename.equals(other.typename) && this.action.equals(other.action) && this.style.equals(other.style)) {
                if (this.title == null) {
                    titleEqual = other.title == null;
                } else {
                    titleEqual = this.title.equals(other.title);
                }
                if (titleEqual && this.accessibilityText.equals(other.accessibilityText)) {
                    if (this.shareTextDescription == null) {
                        descriptionEqual = other.shareTextDescription == null;
                    } else {
                        descriptionEqual = this.shareTextDescription.equals(other.shareTextDescription);
                    }
                    if (descriptionEqual) {
                        if (this.shareTextValue == null) {
                            if (other.shareTextValue == null) {
                                return equal;
                            }
                        } else if (this.shareTextValue.equals(other.shareTextValue)) {
                            return equal;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        /**
         * Same fold as LeadingToolbar, so a Primary and a LeadingToolbar with equal fields hash
         * alike, yet they never compare equal, since each equals first requires its own class.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hash = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.action.hashCode()) * 1000003 ^ this.style.hashCode()) * 1000003;
                hash = (hash ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003;
                this.hashCodeCache = ((((hash ^ this.accessibilityText.hashCode()) * 1000003 ^ (this.shareTextDescription == null ? 0 : this.shareTextDescription.hashCode())) * 1000003) ^ (this.shareTextValue == null ? 0 : this.shareTextValue.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * Optional second button, with the same structure and rules as Primary and LeadingToolbar.
     */
    public static final class Secondary {
        public static final ResponseField[] responseFields;
        public final String accessibilityText;
        public final NarrativeAction action;
        public final String shareTextDescription;
        public final String shareTextValue;
        public final ButtonStyle style;
        public final String title;
        public final String typename;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;

        static {
            // Same entries, order and optional flags as the other two button arrays.
            ResponseField[] fields = new ResponseField[7];
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = ResponseField.forString("action", "action", null, false, Collections.emptyList());
            fields[2] = ResponseField.forString("style", "style", null, false, Collections.emptyList());
            ResponseField titleField = ResponseField.forString("title", "title", null, true, Collections.emptyList());
            ResponseField accessibilityTextField = ResponseField.forString("accessibilityText", "accessibilityText", null, false, Collections.emptyList());
            ResponseField shareTextDescriptionField = ResponseField.forString("shareTextDescription", "shareTextDescription", null, true, Collections.emptyList());
            ResponseField shareTextValueField = ResponseField.forString("shareTextValue", "shareTextValue", null, true, Collections.emptyList());
            fields[3] = titleField;
            fields[4] = accessibilityTextField;
            fields[5] = shareTextDescriptionField;
            fields[6] = shareTextValueField;
            responseFields = fields;
        }

        public static final class SecondaryMapper implements ResponseFieldMapper<Secondary> {
            /**
             * Reads and converts fields exactly as PrimaryMapper.read does.
             */
            public static Secondary read(ResponseReader responseReader) {
                ResponseField[] fields = responseFields;
                String typename = responseReader.readString(fields[0]);
                String actionValue = responseReader.readString(fields[1]);
                NarrativeAction action = actionValue != null ? NarrativeAction.safeValueOf(actionValue) : null;
                String styleValue = responseReader.readString(fields[2]);
                ButtonStyle style = styleValue != null ? ButtonStyle.safeValueOf(styleValue) : null;
                String title = responseReader.readString(fields[3]);
                String accessibilityText = responseReader.readString(fields[4]);
                String shareTextDescription = responseReader.readString(fields[5]);
                String shareTextValue = responseReader.readString(fields[6]);
                return new Secondary(typename, action, style, title, accessibilityText, shareTextDescription, shareTextValue);
            }

            @Override
            public final Secondary map(ResponseReader responseReader) {
                return read(responseReader);
            }
        }

        /**
         * Same non-null rules as the other button classes: typename, action, style and
         * accessibilityText are required.
         */
        public Secondary(String typename, NarrativeAction action, ButtonStyle style, String title, String accessibilityText, String shareTextDescription, String shareTextValue) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(action, "action == null");
            this.action = action;
            Utils.checkNotNull(style, "style == null");
            this.style = style;
            this.title = title;
            Utils.checkNotNull(accessibilityText, "accessibilityText == null");
            this.accessibilityText = accessibilityText;
            this.shareTextDescription = shareTextDescription;
            this.shareTextValue = shareTextValue;
        }

        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("Secondary{__typename=").append(this.typename).append(", action=").append(this.action).append(", style=").append(this.style).append(", title=").append(this.title).append(", accessibilityText=").append(this.accessibilityText).append(", shareTextDescription=").append(this.shareTextDescription).append(", shareTextValue=");
                this.toStringCache = ToStringHelper.appendAndBuild(this.shareTextValue, "}", builder);
            }
            return this.toStringCache;
        }

        /**
         * Same staged comparison; a Primary or LeadingToolbar fails the instanceof test here even
         * with identical fields.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean titleEqual;
            boolean descriptionEqual;
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Secondary)) {
                return false;
            }
            Secondary other = (Secondary) obj;
            if (this.typename.equals(other.typename) && this.action.equals(other.action) && this.style.equals(other.style)) {
                if (this.title == null) {
                    titleEqual = other.title == null;
                } else {
                    titleEqual = this.title.equals(other.title);
                }
                if (titleEqual && this.accessibilityText.equals(other.accessibilityText)) {
                    if (this.shareTextDescription == null) {
                        descriptionEqual = other.shareTextDescription == null;
                    } else {
                        descriptionEqual = this.shareTextDescription.equals(other.shareTextDescription);
                    }
                    if (descriptionEqual) {
                        if (this.shareTextValue == null) {
                            if (other.shareTextValue == null) {
                                return equal;
                            }
                        } else if (this.shareTextValue.equals(other.shareTextValue)) {
                            return equal;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        /**
         * Same fold as the other two button classes.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeComputed) {
                int hash = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.action.hashCode()) * 1000003 ^ this.style.hashCode()) * 1000003;
                hash = (hash ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003;
                this.hashCodeCache = ((((hash ^ this.accessibilityText.hashCode()) * 1000003 ^ (this.shareTextDescription == null ? 0 : this.shareTextDescription.hashCode())) * 1000003) ^ (this.shareTextValue == null ? 0 : this.shareTextValue.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class GetPatientWrapperReader implements ResponseReader.ObjectReader<GetPatientWrapper> {
        /**
         * The parent mapper, kept so read() can reach its field mapper.
         */
        final Data.DataMapper mapper;

        /**
         * Created afresh by DataMapper.map for each parse.
         */
        GetPatientWrapperReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        /**
         * Delegates to the parent's GetPatientWrapperMapper with the nested reader for the wrapper
         * object.
         */
        @Override
        public GetPatientWrapper read(ResponseReader reader) {
            return mapper.getPatientWrapperFieldMapper.map(reader);
        }
    }

    /**
     * List reader for narrativeScreens: called once per element, it reads that element as an
     * object.
     */
    static final class NarrativeScreenListReader implements ResponseReader.ListReader<NarrativeScreen> {
        final GetPatientWrapper.GetPatientWrapperMapper mapper;

        NarrativeScreenListReader(GetPatientWrapper.GetPatientWrapperMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public NarrativeScreen read(ResponseReader.ListItemReader item) {
            // The lambda serves as the element's object reader and forwards to the parent's
            // NarrativeScreenMapper, so every element is parsed by that one mapper.
            return item.readObject(reader -> mapper.narrativeScreenFieldMapper.map(reader));
        }
    }

    /**
     * Forwards to the screen mapper's BackgroundImageMapper; ContentReader and ButtonsReader below
     * follow the same pattern for their fields.
     */
    static final class BackgroundImageReader implements ResponseReader.ObjectReader<BackgroundImage> {
        final NarrativeScreen.NarrativeScreenMapper mapper;

        BackgroundImageReader(NarrativeScreen.NarrativeScreenMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public BackgroundImage read(ResponseReader reader) {
            return mapper.backgroundImageFieldMapper.map(reader);
        }
    }

    /**
     * Holds the screen mapper so that read() can use its ContentMapper.
     */
    static final class ContentReader implements ResponseReader.ObjectReader<Content> {
        final NarrativeScreen.NarrativeScreenMapper mapper;

        ContentReader(NarrativeScreen.NarrativeScreenMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Content read(ResponseReader reader) {
            return mapper.contentFieldMapper.map(reader);
        }
    }

    /**
     * Holds the screen mapper so that read() can use its ButtonsMapper.
     */
    static final class ButtonsReader implements ResponseReader.ObjectReader<Buttons> {
        final NarrativeScreen.NarrativeScreenMapper mapper;

        ButtonsReader(NarrativeScreen.NarrativeScreenMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Buttons read(ResponseReader reader) {
            return mapper.buttonsFieldMapper.map(reader);
        }
    }

    /**
     * Per-element reader for dataPoints, parsing each element with the content mapper's
     * DataPointMapper.
     */
    static final class DataPointListReader implements ResponseReader.ListReader<DataPoint> {
        final Content.ContentMapper mapper;

        DataPointListReader(Content.ContentMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public DataPoint read(ResponseReader.ListItemReader item) {
            return item.readObject(reader -> mapper.dataPointFieldMapper.map(reader));
        }
    }

    /**
     * Returns whatever SupplementalSectionMapper builds from the nested reader.
     */
    static final class SupplementalSectionReader implements ResponseReader.ObjectReader<SupplementalSection> {
        final Content.ContentMapper mapper;

        SupplementalSectionReader(Content.ContentMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public SupplementalSection read(ResponseReader reader) {
            return mapper.supplementalSectionFieldMapper.map(reader);
        }
    }

    /**
     * Forwards to the ButtonsMapper's PrimaryMapper for the required primary button.
     */
    static final class PrimaryReader implements ResponseReader.ObjectReader<Primary> {
        final Buttons.ButtonsMapper mapper;

        PrimaryReader(Buttons.ButtonsMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Primary read(ResponseReader reader) {
            return mapper.primaryFieldMapper.map(reader);
        }
    }

    /**
     * Forwards to the ButtonsMapper's SecondaryMapper for the optional secondary button.
     */
    static final class SecondaryReader implements ResponseReader.ObjectReader<Secondary> {
        final Buttons.ButtonsMapper mapper;

        SecondaryReader(Buttons.ButtonsMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Secondary read(ResponseReader reader) {
            return mapper.secondaryFieldMapper.map(reader);
        }
    }

    /**
     * Forwards to the ButtonsMapper's LeadingToolbarMapper for the optional toolbar button.
     */
    static final class LeadingToolbarReader implements ResponseReader.ObjectReader<LeadingToolbar> {
        final Buttons.ButtonsMapper mapper;

        LeadingToolbarReader(Buttons.ButtonsMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public LeadingToolbar read(ResponseReader reader) {
            return mapper.leadingToolbarFieldMapper.map(reader);
        }
    }

    /**
     * Built by Data's marshaller, and only when the wrapper is non-null; it passes that wrapper to
     * FieldMarshaller as an Object.
     */
    static final class GetPatientWrapperMarshaller extends FieldMarshaller {
        GetPatientWrapperMarshaller(Object value) {
            super(value);
        }
    }
}
