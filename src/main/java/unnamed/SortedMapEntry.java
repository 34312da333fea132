/*
 * Map entry for a sorted map that orders entries by their Comparable key and leaves mutation
 * checks to its owning map. Equality and hash code follow the Map.Entry contract, comparing key
 * and value with null-aware equals, so it can equal entries of other Map.Entry implementations.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Comparable, Map.Entry {

    /**
     * Owner consulted by setValue before each change.
     */
    public final MapOwner map;
    public final Comparable key;
    /**
     * The only mutable field; setValue changes it.
     */
    public Object value;


    public SortedMapEntry(MapOwner map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Only keys are compared. A null key here throws NullPointerException, and an argument
        // that is not a SortedMapEntry throws ClassCastException.
        SortedMapEntry other = (SortedMapEntry) obj;
        return this.key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object otherKey = entry.getKey();
                Comparable key = this.key;
                // Null matches only null; for example, entry a=null equals any Map.Entry with key
                // a and a null value.
                if (key == null ? otherKey == null : key.equals(otherKey)) {
                    Object value = this.value;
                    Object otherValue = entry.getValue();
                    if (value == null ? otherValue == null : value.equals(otherValue)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable key = this.key;
        // The key hash XOR the value hash, with 0 for null, as Map.Entry requires; a null key with
        // a null value gives 0.
        int i = key == null ? 0 : key.hashCode();
        Object value = this.value;
        return i ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        // forces class initialization
        int i = MapOwner.CLASS_INIT;
        // checkMutable runs before the assignment, so if it throws, the old value stays in place.
        this.map.checkMutable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        // Prints key=value, with null shown as the text null.
        return StringConcat.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
