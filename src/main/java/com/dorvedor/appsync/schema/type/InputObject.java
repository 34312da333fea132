/*
 * Records an input's fields and turns them into Apollo writer calls: subclasses call set,
 * marshaller() walks the map, and write picks a writer method by each value's runtime type,
 * recursing into nested inputs and lists.
 */
package com.dorvedor.appsync.schema.type;

import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.InputFieldWriter;
import com.amazonaws.apollographql.apollo.api.InputType;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An input object of the schema: the fields that were set, in order, written by marshaller() as the
 * operation's variable. A field left out is not sent; numbers, booleans, enums (by raw value), lists
 * and nested inputs keep their JSON types.
 */
public abstract class InputObject implements InputType {
    /**
     * Insertion order is kept, so fields go out in first-set order; setting a name again replaces
     * the value but keeps its place.
     */
    protected final Map<String, Object> fields = new LinkedHashMap<>();

    /**
     * Null is stored too, so that key is written as null; skip the call to leave a field out.
     */
    protected final void set(String name, Object value) {
        fields.put(name, value);
    }

    public final Map<String, Object> fields() {
        return fields;
    }

    @Override
    public final InputFieldMarshaller marshaller() {
        // The lambda reads fields when the writer runs, not when marshaller() is called, so later
        // set calls are still included.
        return writer -> {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                write(writer, field.getKey(), field.getValue());
            }
        };
    }

    static void write(InputFieldWriter writer, String name, Object value) throws IOException {
        // Null is tested first, since instanceof never matches it.
        if (value == null || value instanceof String) {
            writer.writeString(name, (String) value);
        } else if (value instanceof Boolean) {
            writer.writeBoolean(name, (Boolean) value);
        } else if (value instanceof Integer) {
            writer.writeInt(name, (Integer) value);
        } else if (value instanceof Number) {
            writer.writeDouble(name, ((Number) value).doubleValue());
        } else if (value instanceof InputType) {
            writer.writeObject(name, ((InputType) value).marshaller());
        } else if (value instanceof List) {
            writer.writeList(name, items -> {
                for (Object item : (List<?>) value) {
                    if (item instanceof InputType) {
                        items.writeObject(((InputType) item).marshaller());
                    } else {
                        // Other items go out as their toString text, and a null item as null.
                        items.writeString(item == null ? null : item.toString());
                    }
                }
            });
        } else {
            writer.writeString(name, rawValue(value));
        }
    }

    static String rawValue(Object value) {
        try {
            // Enums here expose a public rawValue(), so SleepStage.asleepRem writes "asleepRem"; a
            // type without that method falls back to toString.
            return (String) value.getClass().getMethod("rawValue").invoke(value);
        } catch (ReflectiveOperationException e) {
            return value.toString();
        }
    }
}
