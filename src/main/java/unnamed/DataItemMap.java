/*
 * String-keyed map of data item values whose equality compares array and Wearable Asset values by
 * content rather than identity. putAll and putInt write into the shared values map, equals walks
 * this map's keys against another instance, and hashCode and toString delegate to the map.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.wearable.Asset;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class DataItemMap {
    public final HashMap values = new HashMap<>();

    /**
     * Copies each entry of the other map, overwriting existing keys; the value references are put
     * as they are, so both maps share them.
     */
    public final void putAll(DataItemMap dataItemMap) {
        Iterator it = dataItemMap.values.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Object obj = dataItemMap.values.get(str);
            this.values.put(str, obj);
        }
    }

    /**
     * Value comes first and key second: putInt(3, "k") stores Integer 3 under "k".
     */
    public final void putInt(int i, String str) {
        this.values.put(str, Integer.valueOf(i));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataItemMap) {
            HashMap hashMap = ((DataItemMap) obj).values;
            HashMap hashMap2 = this.values;
            // Only maps of equal size are compared entry by entry; a key absent from the other map
            // yields null for obj3.
            if (hashMap2.size() == hashMap.size()) {
                for (String str : (Set<String>) hashMap2.keySet()) {
                    Object obj2 = hashMap2.get(str);
                    Object obj3 = hashMap.get(str);
                    if (obj2 instanceof Asset) {
                        if (!(obj3 instanceof Asset)) {
                            return false;
                        }
                        Asset asset = (Asset) obj2;
                        String str2 = asset.b;
                        Asset asset2 = (Asset) obj3;
                        // Assets with a non-empty b are compared by b alone; otherwise their a
                        // fields are compared with Arrays.equals.
                        if (!TextUtils.isEmpty(str2)) {
                            Checks.checkNotNull(str2);
                            if (!str2.equals(asset2.b)) {
                                return false;
                            }
                        } else if (!Arrays.equals(asset.a, asset2.a)) {
                            return false;
                        }
                    } else if (obj2 instanceof String[]) {
                        if (!(obj3 instanceof String[]) || !Arrays.equals((String[]) obj2, (String[]) obj3)) {
                            return false;
                        }
                    } else if (obj2 instanceof long[]) {
                        if (!(obj3 instanceof long[]) || !Arrays.equals((long[]) obj2, (long[]) obj3)) {
                            return false;
                        }
                    } else if (obj2 instanceof float[]) {
                        if (!(obj3 instanceof float[]) || !Arrays.equals((float[]) obj2, (float[]) obj3)) {
                            return false;
                        }
                    } else if (obj2 instanceof byte[]) {
                        if (!(obj3 instanceof byte[]) || !Arrays.equals((byte[]) obj2, (byte[]) obj3)) {
                            return false;
                        }
                    } else if (!ObjectEquality.equal(obj2, obj3)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() * 29;
    }

    @Override
    public final String toString() {
        return this.values.toString();
    }
}
