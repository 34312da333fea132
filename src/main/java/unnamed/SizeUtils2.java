/*
 * Two helpers: one resolves a packed colour value for a theme mode through ThemeColors. The other
 * throws an IllegalArgumentException whose message is the text followed by the value.
 */
package unnamed;

public final class SizeUtils2 {
    public static long convertUnit(long j, ThemeMode mode, long j2) {
        return ThemeColors.resolve(mode, j2, new ColorValue(j));
    }

    public static void throwInvalidValue(String str, float f2) {
        throw new IllegalArgumentException(str + f2);
    }
}
