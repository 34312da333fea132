/*
 * Joins two strings by appending the second to a StringBuilder seeded with the first.
 */
package unnamed;

public final class StringUtils {
    public static String concat(final String s, final String s2) {
        return new StringBuilder(s).append(s2).toString();
    }
}
