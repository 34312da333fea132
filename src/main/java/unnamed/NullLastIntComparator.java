/*
 * Comparator over boxed int keys. The casts unbox each argument, so a non-Integer argument throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

// -1 sorts before every other value; the rest sort ascending
public final class NullLastIntComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        final int intValue = (int)o;
        final int intValue2 = (int)o2;
        if (intValue == -1) {
            if (intValue2 == -1) {
                return 0;
            }
            // -1 comes first even before smaller numbers: comparing -1 with -5 returns -1.
            return -1;
        }
        else {
            if (intValue2 == -1) {
                return 1;
            }
            // For two values that are not -1, the difference gives the order. For example, 3
            // compared with 7 returns -4, so 3 sorts first.
            return intValue - intValue2;
        }
    }
}
