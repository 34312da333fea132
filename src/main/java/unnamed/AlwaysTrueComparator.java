/*
 * Casts both arguments to ListEntry, fails with NullPointerException on a null one, and otherwise
 * always returns Boolean.TRUE.
 */
package unnamed;

public final class AlwaysTrueComparator implements ComposeBiFunction {
    @Override
    public final Object invoke(Object o, Object o2) {
        ListEntry old = (ListEntry) o;
        ListEntry current = (ListEntry) o2;
        old.getClass();
        current.getClass();
        return Boolean.TRUE;
    }
}
