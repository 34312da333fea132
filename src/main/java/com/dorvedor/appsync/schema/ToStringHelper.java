/*
 * Static string and map helpers; appendLast, finish and appendAndBuild only reorder the arguments
 * passed to build.
 */
package com.dorvedor.appsync.schema;

import java.util.LinkedHashMap;
import java.util.Map;

/** The small helpers that the operations' toString methods and field arguments call. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String build(StringBuilder builder, Object value, String suffix) {
        // The builder keeps the appended text, so repeated calls on one builder accumulate; a null
        // value appends "null".
        return builder.append(value).append(suffix).toString();
    }

    public static String appendLast(StringBuilder builder, Object value, String suffix) {
        return build(builder, value, suffix);
    }

    public static String appendLast(Object value, String suffix, StringBuilder builder) {
        return build(builder, value, suffix);
    }

    public static String finish(Object value, String suffix, StringBuilder builder) {
        return build(builder, value, suffix);
    }

    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        return build(builder, value, suffix);
    }

    /** A map of the given key, value pairs (size pairs), in order. */
    public static Map<String, Object> mapOf(int size, Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Reads size pairs, 2 × size arguments: mapOf(2, "a", 1, "b", 2) gives {a=1, b=2} in that
        // order. Extra arguments are ignored and too few throw. A non-String key fails the cast,
        // and a repeated key keeps its later value.
        for (int i = 0; i < size * 2; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Map<String, Object> buildMap(int size, Object... keysAndValues) {
        return mapOf(size, keysAndValues);
    }
}
