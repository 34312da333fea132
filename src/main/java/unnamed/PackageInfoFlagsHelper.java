/*
 * Wraps the fixed flag value 4096 in PackageManager.PackageInfoFlags for package info queries.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageInfoFlagsHelper {
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }
}
