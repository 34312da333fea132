/*
 * Key pairing an int code with a char sequence, compared by the code and the sequence's string
 * content rather than its type or identity. TextKey(1, "ab") equals TextKey(1, new
 * StringBuilder("ab")), and both hash the same.
 */
package unnamed;

import java.util.Arrays;

public final class TextKey {
    public final int code;
    public final CharSequence text;

    public TextKey(final int code, final CharSequence text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof TextKey)) {
            return false;
        }
        final TextKey textKey = (TextKey)o;
        if (this.code != textKey.code) {
            return false;
        }
        final CharSequence text = textKey.text;
        final CharSequence text2 = this.text;
        String string;
        if (text2 != null) {
            string = text2.toString();
        }
        else {
            string = null;
        }
        String string2;
        if (text != null) {
            string2 = text.toString();
        }
        else {
            string2 = null;
        }
        // Two null texts are equal, while a null text and a non-null text never are.
        return (string == null && string2 == null) || (string != null && string.equals(string2));
    }

    @Override
    public final int hashCode() {
        final Integer value = this.code;
        final CharSequence text = this.text;
        // The hash uses the same code and string form as equals, so equal keys always hash alike.
        return Arrays.hashCode(new Object[] { value, (text != null) ? text.toString() : null });
    }
}
