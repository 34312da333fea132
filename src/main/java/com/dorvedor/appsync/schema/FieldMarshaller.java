/*
 * Serialises a response object back through Apollo's ResponseWriter by reflection. marshal takes
 * the ResponseField array from fields, reads each value with valueOf, and chooses the writer call
 * from the field's type. Objects and list items recurse through a new FieldMarshaller, and enums
 * and other values are written as text. A class with no static ResponseField[] writes nothing.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Writes a response object back through a ResponseWriter: each entry of its class's ResponseField
 * array, from the instance field of the same name (__typename from typename), enums by raw value,
 * nested objects and list items the same way. The operations' *ResponseFieldMarshaller and *Writer helpers are
 * this.
 */
public class FieldMarshaller implements ResponseFieldMarshaller {
    private final Object value;

    public FieldMarshaller(Object value) {
        this.value = value;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        for (ResponseField field : fields(value.getClass())) {
            // A field the instance lacks reads as null, so it is written as null instead of
            // failing.
            Object v = valueOf(value, field.responseName());
            switch (field.type()) {
                // Numeric fields must hold a Number or null; any other value fails the cast.
                case INT:
                    writer.writeInt(field, v == null ? null : ((Number) v).intValue());
                    break;
                case LONG:
                case DOUBLE:
                    writer.writeDouble(field, v == null ? null : ((Number) v).doubleValue());
                    break;
                case BOOLEAN:
                    writer.writeBoolean(field, (Boolean) v);
                    break;
                case CUSTOM:
                    writer.writeCustom((ResponseField.CustomTypeField) field, v);
                    break;
                case OBJECT:
                    // A null object is written as null; any other object recurses and uses its own
                    // class's ResponseField array.
                    writer.writeObject(field, v == null ? null : new FieldMarshaller(v));
                    break;
                case LIST:
                    writer.writeList(field, (List) v, FieldMarshaller::writeItem);
                    break;
                case FRAGMENT:
                case INLINE_FRAGMENT:
                    // the fragment objects (fragments, asX) write their own fields into this object
                    for (Field f : value.getClass().getFields()) {
                        // Takes only non-static public fields named fragments or starting with as;
                        // null ones are skipped, and each one present writes its fields into this
                        // object's writer.
                        if (Modifier.isStatic(f.getModifiers()) || !(f.getName().startsWith("as") || f.getName().equals("fragments"))) continue;
                        Object fragment = get(f, value);
                        if (fragment != null) new FieldMarshaller(fragment).marshal(writer);
                    }
                    break;
                default:
                    writer.writeString(field, v == null ? null : text(v));
            }
        }
    }

    /** One list item: a scalar or enum as text, a nested list, or an object. */
    public static void writeItem(Object item, ResponseWriter.ListItemWriter writer) {
        // Every Number item is written through writeDouble, and every non-scalar item is written
        // as an object.
        if (item == null || item instanceof String || item instanceof Enum) {
            writer.writeString(item == null ? null : text(item));
        } else if (item instanceof Number) {
            writer.writeDouble(item);
        } else if (item instanceof Boolean) {
            writer.writeBoolean(item);
        } else {
            writer.writeObject(new FieldMarshaller(item));
        }
    }

    static ResponseField[] fields(Class<?> type) {
        // Takes the first static ResponseField[] declared on the class itself, so a superclass's
        // or nested class's array is not seen; setAccessible allows a non-public array.
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == ResponseField[].class) {
                f.setAccessible(true);
                return (ResponseField[]) get(f, null);
            }
        }
        return new ResponseField[0];
    }

    static Object valueOf(Object owner, String name) {
        // __typename is tried under three field spellings in turn, and getDeclaredField sees only
        // fields declared on the owner's own class.
        for (String candidate : name.equals("__typename") ? new String[]{"typename", "__typename", "$typename"} : new String[]{name}) {
            try {
                Field f = owner.getClass().getDeclaredField(candidate);
                f.setAccessible(true);
                return get(f, owner);
            } catch (NoSuchFieldException e) {
                // next spelling
            }
        }
        return null;
    }

    static String text(Object v) {
        // An enum is written as its rawValue() result, or as its constant name when it has no such
        // public method.
        if (v instanceof Enum) {
            try {
                return (String) v.getClass().getMethod("rawValue").invoke(v);
            } catch (ReflectiveOperationException e) {
                return ((Enum<?>) v).name();
            }
        }
        return v.toString();
    }

    private static Object get(Field f, Object owner) {
        try {
            return f.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
