/*
 * Serves the signed-in user's account, device and onboarding data to one other app through a
 * content provider. onCreate registers two paths under an authority built from the subclass's
 * suffix. query first checks the caller's package, then either returns a one-row cursor for
 * migration_data or marks the current app for deletion for migration_complete. Dependencies come
 * lazily from the Koin container, and insert, update and delete do nothing.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import com.dorvedor.mon.presentation.ui.base.RMONApplication

import org.koin.android.ext.android.get

import java.util.Locale

abstract class MigrationContentProvider : ContentProvider() {

    companion object {

        const val DEFAULT_FLAGS = 0
    }

    val dispatcher: CoroutineDispatcher = BackgroundDispatcher.INSTANCE
    /**
     * Maps the two registered paths to codes 1 and 2. Any other uri matches NO_MATCH and falls
     * into the else branch of query.
     */
    val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * These are resolved from Koin on first use, not when the provider is constructed.
     */
    val preferencesLazy by lazy { get<AppPreferences>() }
    val sessionRepositoryLazy by lazy { get<SessionRepository>() }
    val encryptorLazy by lazy { get<PairingKeyStore>() }
    val settingsLazy by lazy { get<OnboardingSettings>() }

    /**
     * Subclasses supply the suffix used both in the authority and in deriving the expected caller
     * package.
     */
    abstract fun getAppSuffix(): String

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * Returns the same item MIME type for every uri, whether or not it matches a registered path.
     */
    override fun getType(uri: Uri): String = "vnd.android.cursor.item/vnd.com.dorvedor.mon.migration_table"

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // register our migration data content provider uri
        uriMatcher.addURI(AuthorityBuilder.buildAuthority(getAppSuffix()), "migration_data", 1)
        // Both paths share one authority, so only the path segment separates the data query (code
        // 1) from the completion signal (code 2).
        uriMatcher.addURI(
            AuthorityBuilder.buildAuthority(getAppSuffix()),
            "migration_complete",
            2
        )
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // only the expected caller app may read the migration data
        if (callingPackage == StringExtensions.removeSuffix("com.dorvedor.myair.apac", ".${getAppSuffix()}")) {
            // The caller is accepted only if its package equals the fixed package name with "."
            // plus this app's suffix removed from its end. If that name does not end with that
            // text, removeSuffix leaves it unchanged.
            return when (uriMatcher.match(uri)) {
                1 -> {
                    // Blocks the calling thread on the background dispatcher until
                    // MigrationUserLoader yields the stored profile. A null profile means no one
                    // is signed in.
                    val state = CoroutineBuilders.runBlocking(dispatcher, MigrationUserLoader(this, null)) as UserProfile?

                    val isLoggedIn = state != null
                    val credentials = state?.credentials?.toJson()
                    // The fingerprint is keyed by the hash code of the lower-cased email, and a
                    // missing fingerprint becomes an empty string.
                    val fingerprint =
                        preferencesLazy.getFingerprint(state?.email?.lowercase(Locale.ROOT).hashCode())?.toJson().orEmpty()
                    val pw = RMONApplication.instance.password.orEmpty()
                    val dim = if (state != null) UserDevices.getDevice(state) else null
                    val code = dim?.deviceId.orEmpty()
                    val sn = dim?.serialNumber.orEmpty()
                    // The master pair key and client id need a device id. Without a device, both
                    // are empty strings.
                    val mKey = if (code.isNotEmpty()) encryptorLazy.getMasterPairKey(code) else ""
                    val clientId = if (code.isNotEmpty()) encryptorLazy.getClientId(code).orEmpty() else ""

                    if (state != null) {
                        // Switches the settings to this user before the flags below are read. This
                        // is skipped when no one is signed in.
                        settingsLazy.setCurrentUser(state.userId)
                    }

                    val seenMaskMachine = settingsLazy.hasSeenMaskMachineScreen()
                    val seenSchedule = settingsLazy.hasSeenScheduleScreen()
                    val ackEquipment = settingsLazy.hasAcknowledgedEquipmentIntroStatus()
                    // Read directly with a default of true, so a key that was never written
                    // reports the splash screen as still to be shown.
                    val showEquipmentSplash =
                        settingsLazy.preferences.getBoolean(
                            OnboardingSettings.Key.SHOW_EQUIPMENT_INTRO_SPLASH_SCREEN.name,
                            true
                        )

                    // Column order must match the value order in addRow. The cursor has exactly
                    // one row, with null profile fields when the user is signed out.
                    MatrixCursor(
                        arrayOf(
                            "is_logged_in",
                            "email",
                            "country_code",
                            "first_name",
                            "last_name",
                            "credentials",
                            "fingerprint",
                            "pw",
                            "serial_number",
                            "master_pair_key",
                            "device_id",
                            "client_id",
                            "has_seen_mask_machine_screen",
                            "has_seen_schedule_screen",
                            "has_acknowledged_equipment_intro_status",
                            "show_equipment_intro_splash_screen"
                        ),
                    ).apply {
                        addRow(
                            arrayOf(
                                isLoggedIn,
                                state?.email,
                                state?.countryCode,
                                state?.firstName,
                                state?.lastName,
                                credentials,
                                fingerprint,
                                pw,
                                sn,
                                mKey,
                                code,
                                clientId,
                                seenMaskMachine,
                                seenSchedule,
                                ackEquipment,
                                showEquipmentSplash
                            ),
                        )
                    }
                }
                2 -> {
                    // Completion sets a flag in preferences and clears the in-memory password, and
                    // returns no cursor.
                    preferencesLazy.putBoolean("com.dorvedor.mon.app.preferences.delete_current_app", true)
                    RMONApplication.instance.password = null
                    null
                }
                else -> {
                    // An unmatched uri is reported and logged, and the caller gets a null cursor.
                    IssueReporter.report(IssueReporter.Category.IPC, "Unknown uri received")
                    AppLogger.log("com.dorvedor.mon.ipc", "Unknown URI received: $uri", null)
                    null
                }
            }
        } else {
            // A caller from any other package gets null, and the only trace is a log entry.
            AppLogger.log("com.dorvedor.mon.ipc", "Invalid package name: $callingPackage", null)
            return null
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    object AuthorityBuilder {

        /**
         * Builds the provider authority from the app suffix; both paths registered in onCreate use
         * it.
         */
        fun buildAuthority(appSuffix: String): String = "com.dorvedor.mon.$appSuffix.MigrationProvider"
    }
}
