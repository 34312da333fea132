/*
 * Holds the actionFields fragment of an action as immutable fields. Mapper reads an answer into it
 * by walking FIELDS by index. marshaller writes it back through FieldMarshaller, which finds the
 * same FIELDS array by reflection and each value by instance field name. equals, hashCode and
 * toString cover all fifteen values, and Alert is the nested object at index 3, with its own
 * FIELDS and Mapper.
 */
package com.dorvedor.appsync.schema.fragment;

import com.amazonaws.apollographql.apollo.api.GraphqlFragment;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.FieldMarshaller;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The actionFields fragment on ActionV3: the action's type and analytics id, and the fields that
 * its type's inline fragment selects (those of the other action types stay null).
 */
public final class ActionFields implements GraphqlFragment {
    /**
     * The order matters: Mapper reads by index, with 3 the only object, and the constructor takes
     * values in this order. FieldMarshaller matches each responseName to an instance field of the
     * same name, so a new entry needs a matching field, constructor parameter and values()
     * position.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("analyticsId", "analyticsId", null, false, Collections.emptyList()),
        ResponseField.forString("dismissId", "dismissId", null, true, Collections.emptyList()),
        ResponseField.forObject("alert", "alert", null, true, Collections.emptyList()),
        ResponseField.forString("screenName", "screenName", null, true, Collections.emptyList()),
        ResponseField.forString("transition", "transition", null, true, Collections.emptyList()),
        ResponseField.forString("feature", "feature", null, true, Collections.emptyList()),
        ResponseField.forString("analyticsScreenName", "analyticsScreenName", null, true, Collections.emptyList()),
        ResponseField.forString("url", "url", null, true, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("videoId", "videoId", null, true, Collections.emptyList()),
        ResponseField.forString("tabName", "tabName", null, true, Collections.emptyList()),
        ResponseField.forString("surveyId", "surveyId", null, true, Collections.emptyList()),
        ResponseField.forString("optionalDismissId", "dismissId", null, true, Collections.emptyList()),
        ResponseField.forString("narrativeScreensId", "narrativeScreensId", null, true, Collections.emptyList())
    };

    /**
     * Filled from __typename; FieldMarshaller finds it under the name typename.
     */
    public final String typename;
    public final String analyticsId;
    public final String dismissId;
    public final Alert alert;
    public final String screenName;
    public final String transition;
    public final String feature;
    public final String analyticsScreenName;
    public final String url;
    public final String title;
    public final String videoId;
    public final String tabName;
    public final String surveyId;
    /**
     * Filled from the answer key optionalDismissId, which FIELDS declares as an alias of the
     * dismissId field; it is kept apart from dismissId, and either may be null.
     */
    public final String optionalDismissId;
    public final String narrativeScreensId;

    public ActionFields(String typename, String analyticsId, String dismissId, Alert alert, String screenName,
                        String transition, String feature, String analyticsScreenName, String url, String title,
                        String videoId, String tabName, String surveyId, String optionalDismissId, String narrativeScreensId) {
        // __typename and analyticsId are checked with Utils.checkNotNull, so an answer lacking
        // either cannot be mapped; every other value may be null.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.analyticsId = Utils.checkNotNull(analyticsId, "analyticsId == null");
        this.dismissId = dismissId;
        this.alert = alert;
        this.screenName = screenName;
        this.transition = transition;
        this.feature = feature;
        this.analyticsScreenName = analyticsScreenName;
        this.url = url;
        this.title = title;
        this.videoId = videoId;
        this.tabName = tabName;
        this.surveyId = surveyId;
        this.optionalDismissId = optionalDismissId;
        this.narrativeScreensId = narrativeScreensId;
    }

    /**
     * Same order as FIELDS; Arrays.asList equality compares element by element and accepts nulls,
     * so two fragments are equal when all fifteen values match.
     */
    private List<Object> values() {
        return Arrays.asList(typename, analyticsId, dismissId, alert, screenName, transition, feature,
            analyticsScreenName, url, title, videoId, tabName, surveyId, optionalDismissId, narrativeScreensId);
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        // FieldMarshaller picks up ActionFields.FIELDS rather than Alert.FIELDS, because it looks
        // only at fields declared on this class; alert is written as a nested object from its own
        // array.
        return new FieldMarshaller(this);
    }

    @Override
    public boolean equals(Object o) {
        // Because && binds tighter than ||, any other object must be an ActionFields with equal
        // values.
        return o == this || o instanceof ActionFields && values().equals(((ActionFields) o).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }

    @Override
    public String toString() {
        return "ActionFields{__typename=" + typename + ", analyticsId=" + analyticsId + ", dismissId=" + dismissId
            + ", alert=" + alert + ", screenName=" + screenName + ", transition=" + transition + ", feature=" + feature
            + ", analyticsScreenName=" + analyticsScreenName + ", url=" + url + ", title=" + title + ", videoId=" + videoId
            + ", tabName=" + tabName + ", surveyId=" + surveyId + ", optionalDismissId=" + optionalDismissId
            + ", narrativeScreensId=" + narrativeScreensId + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<ActionFields> {
        /**
         * Holds no state, so one instance serves every map call.
         */
        final Alert.Mapper alertFieldMapper = new Alert.Mapper();

        @Override
        public ActionFields map(ResponseReader reader) {
            // One slot per FIELDS entry; slot 3 is never filled, because the alert is read as an
            // object instead.
            String[] s = new String[FIELDS.length];
            Alert alert = null;
            for (int i = 0; i < FIELDS.length; i++) {
                // Index 3 is read as an object through Alert.Mapper; a missing alert leaves it
                // null.
                if (i == 3) {
                    alert = reader.readObject(FIELDS[3], alertFieldMapper::map);
                } else {
                    s[i] = reader.readString(FIELDS[i]);
                }
            }
            // Arguments follow FIELDS order, with the alert object in place of slot 3.
            return new ActionFields(s[0], s[1], s[2], alert, s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14]);
        }
    }

    /** A DismissAction's alert. */
    public static final class Alert {
        /**
         * Read by index in Alert.Mapper, in the order of the Alert constructor's parameters.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("header", "header", null, true, Collections.emptyList()),
            ResponseField.forString("body", "body", null, true, Collections.emptyList())
        };
        public final String typename;
        public final String header;
        public final String body;

        public Alert(String typename, String header, String body) {
            // Only __typename is required; header and body may be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.header = header;
            this.body = body;
        }

        @Override
        public boolean equals(Object o) {
            // typename is compared directly because the constructor makes it non-null, while
            // header and body use Objects.equals to accept null.
            return o == this || o instanceof Alert && typename.equals(((Alert) o).typename)
                && Objects.equals(header, ((Alert) o).header) && Objects.equals(body, ((Alert) o).body);
        }

        @Override
        public int hashCode() {
            return Objects.hash(typename, header, body);
        }

        @Override
        public String toString() {
            return "Alert{__typename=" + typename + ", header=" + header + ", body=" + body + "}";
        }

        public static final class Mapper implements ResponseFieldMapper<Alert> {
            @Override
            public Alert map(ResponseReader reader) {
                // An alert without __typename fails the constructor's check.
                return new Alert(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]), reader.readString(FIELDS[2]));
            }
        }
    }
}
