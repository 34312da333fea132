/*
 * Checks whether the Health Connect provider app is installed and whether all three read
 * permissions have been granted.
 */
package healthconnect

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The phone's Health Connect: whether it is there, and whether the app may read the records it shares. */
class HealthConnectManager(private val context: Context) {
    /**
     * getPackageInfo throws when the package is absent; runCatching turns that into false.
     */
    fun isAvailable(): Boolean = runCatching { context.packageManager.getPackageInfo(PROVIDER_PACKAGE, 0) }.isSuccess

    /**
     * True only when every listed permission is granted; a single denial makes it false.
     */
    suspend fun hasAllReadPermissions(): Boolean =
        READ_PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    private companion object {
        const val PROVIDER_PACKAGE = "com.google.android.apps.healthdata"
        val READ_PERMISSIONS = listOf(
            "android.permission.health.READ_STEPS",
            "android.permission.health.READ_WEIGHT",
            "android.permission.health.READ_ACTIVE_CALORIES_BURNED",
        )
    }
}
