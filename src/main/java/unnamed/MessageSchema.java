/*
 * Abstract schema over a message's unknown-field data. It covers serialized size (plain or as a
 * message set), reading the data from a message, merging two values, making it immutable, setting
 * it on a message and writing it out.
 */
package unnamed;

public abstract class MessageSchema {
    public abstract int serializedSize(Object obj);

    public abstract int serializedSizeAsMessageSet(Object obj);

    public abstract UnknownFields fromMessage(Object obj);

    public abstract Object merge(Object obj, Object obj2);

    public abstract void makeImmutable(Object obj);

    public abstract void setToMessage(Object obj, Object obj2);

    public abstract void writeTo(Object obj, FieldWriter writer);
}
