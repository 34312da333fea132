/*
 * Static helpers for four jobs: adding two values to CodedOutputStream.c1 of a value, building a
 * property reference through a supplied factory, appending a long to a string, and throwing
 * IllegalStateException with a built message.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

public final class SizeUtils {
    public static int computeSizePlus(int value, int extra, int more) {
        // Returns c1(value) + extra + more, with no overflow check on the sum.
        return CodedOutputStream.c1(value) + extra + more;
    }

    public static PropertyHandle propertyReference(Class cls, String str, String str2, int flags, ReflectionFactory factory) {
        return factory.property(new PropertyRef(cls, str, str2, flags));
    }

    public static String appendLong(long value, String str) {
        // For example, appendLong(5, "id=") returns "id=5".
        return new StringBuilder(str).append(value).toString();
    }

    /**
     * Always throws. The append mutates the caller's builder first, so the builder still holds obj
     * after the exception.
     */
    public static void throwWithMessage(StringBuilder sb, Object obj) {
        sb.append(obj);
        String sb2 = sb.toString();
        throw new IllegalStateException(sb2);
    }
}
