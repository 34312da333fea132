/*
 * Value object holding the set of updated keys; its equality, hashing and text form all come from
 * that set.
 */
package unnamed;

import java.util.HashSet;

public final class ConfigUpdate {
    public final HashSet updatedKeys;

    public ConfigUpdate(HashSet updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigUpdate) {
            // Two instances are equal when the other object is a ConfigUpdate whose set holds the
            // same elements, even if it is a different set instance.
            return this.updatedKeys.equals(((ConfigUpdate) obj).updatedKeys);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal sets give equal hashes, so XORing with the fixed constant keeps hashCode
        // consistent with equals.
        return this.updatedKeys.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
