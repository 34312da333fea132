/*
 * Calls getPackageInfo and discards the result, so its only effect is to throw
 * NameNotFoundException for an unknown package.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageInfoHelper {
    public static void loadPackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, flags);
    }
}
