/*
 * Turns a byte sequence into a C-style escaped string. Common control characters, quotes and
 * backslash get named escapes, printable ASCII is copied as is, and every other byte becomes a
 * backslash plus three octal digits.
 */
package unnamed;

public final class TextEscaper {
    public static String escapeBytes(ByteSequence input) {
        // The size is only a starting capacity; escapes make the result longer.
        StringBuilder result = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case 7:
                    result.append("\\a");
                    break;
                case 8:
                    result.append("\\b");
                    break;
                case 9:
                    result.append("\\t");
                    break;
                case 10:
                    result.append("\\n");
                    break;
                case 11:
                    result.append("\\v");
                    break;
                case 12:
                    result.append("\\f");
                    break;
                case 13:
                    result.append("\\r");
                    break;
                case 34:
                    result.append("\\\"");
                    break;
                case 39:
                    result.append("\\'");
                    break;
                case 92:
                    result.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so values from 128 up arrive negative, fail this range
                    // test and take the octal path.
                    if (b >= 32 && b <= 126) {
                        result.append((char) b);
                    } else {
                        // Non-printable bytes become a three-digit octal escape
                        result.append('\\');
                        // Masking after each shift keeps only the byte's low eight bits. For
                        // example, byte -1 gives the digits 3, 7, 7, and byte 0 gives 0, 0, 0.
                        result.append((char) (48 + ((b >>> 6) & 3)));
                        result.append((char) (48 + ((b >>> 3) & 7)));
                        result.append((char) (48 + (b & 7)));
                    }
                    break;
            }
        }
        return result.toString();
    }
}
