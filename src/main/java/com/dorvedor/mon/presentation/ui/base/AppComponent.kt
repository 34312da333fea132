/*
 * Acts as the app's service locator. Shared repositories are built on first request and cached, in
 * one map keyed by SharedId and another keyed by class, each guarded by its own lock. The
 * Bluetooth objects are lazy and chained, so the first use of companionDevice also builds the
 * device creator, the device controller and the adapter. The REST and GraphQL clients are built
 * anew on each call and read the back-end address and the session token at that moment, through
 * the session repository.
 */
package com.dorvedor.mon.presentation.ui.base

import android.content.Context
import android.net.Uri
import com.dorvedor.appsync.client.AppSyncClient
import com.dorvedor.bluetooth.arch.api.AccessoryManager
import com.dorvedor.bluetooth.arch.api.CompanionDevice
import com.dorvedor.bluetooth.arch.api.DeviceCreator
import com.dorvedor.bluetooth.arch.rmon.RmonAccessoryManager
import com.dorvedor.bluetooth.arch.rmon.RmonBluetoothAdapter
import com.dorvedor.bluetooth.arch.rmon.RmonCompanionDevice
import com.dorvedor.devices.rad.pacific.connection.As11DeviceController
import com.dorvedor.devices.rad.pacific.handler.As11PostAuthenticationHandler
import com.dorvedor.devices.rad.shared.connection.RadDeviceCreator
import com.dorvedor.mon.common.ContextGetter
import com.dorvedor.mon.common.connection.ConnectionHelper
import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.AnalyticsRepository
import com.dorvedor.mon.data.repository.shared.DeviceSetupRepository
import com.dorvedor.mon.data.repository.shared.FeatureMetadataRepository
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.data.repository.shared.NavigationDrawerRepository
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.data.repository.shared.ServerNotificationRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.data.repository.shared.UserProfileSharedRepository
import com.dorvedor.mon.data.repository.shared.UserPreferencesSharedRepository
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.remote.patient.error.RemoteServerException
import com.dorvedor.rest.api.RmdRestClient
import com.dorvedor.rest.api.RmdRestClientImpl
import com.dorvedor.rest.api.RmdRestSetup
import com.dorvedor.rest.api.toHttpsUrlOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/**
 * Hands out what the screens and repositories are built from: the shared repositories (one of each
 * [SharedId], made when first asked for), the preferences, the settings and the dispatchers.
 */
class AppComponent(private val application: RMONApplication) : AppSettingsProvider {
    private val settings = AppSettings(application)
    /**
     * Holds the objects built by createSharedRepository, typed as Any; callers cast them to the
     * class they expect.
     */
    private val sharedRepositories = HashMap<SharedId, Any>()
    /** The HTTP client that the back-end calls share. */
    val http = OkHttpClient()
    private val connectionHelper by lazy { ConnectionHelper(application) }

    val appPreferences: AppPreferences by lazy { AppPreferences(application) }
    val analyticsReporter: AnalyticsReporter by lazy { AnalyticsReporter() }
    val appExecutors: AppExecutors by lazy { AppExecutors() }
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; work runs on the
     * main dispatcher unless it switches.
     */
    override val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The Bluetooth machines: their connections, what the app keeps of each, and how they are found. */
    val accessoryManager: AccessoryManager by lazy {
        // Runs once, before the manager is first built, and points the time server at the host of
        // the back-end URL. A URL without a host leaves the earlier value in place.
        As11PostAuthenticationHandler.timeServer = Uri.parse(settings.url()).host ?: As11PostAuthenticationHandler.timeServer
        RmonAccessoryManager(applicationScope)
    }
    /**
     * Keeps its pairing data in the private preferences file rad_devices, which canReconnect
     * consults.
     */
    val as11DeviceController by lazy { As11DeviceController(application.getSharedPreferences("rad_devices", Context.MODE_PRIVATE)) }
    val deviceCreator: DeviceCreator by lazy { RadDeviceCreator(as11DeviceController) }
    val bluetoothAdapter by lazy { RmonBluetoothAdapter(contextGetter()) }
    val companionDevice: CompanionDevice by lazy { RmonCompanionDevice(deviceCreator, bluetoothAdapter) }

    override fun settings(): AppSettings = settings

    /**
     * Each call returns a new getter that always answers the application object as the context.
     */
    override fun contextGetter(): ContextGetter = ContextGetter { application }

    fun connectionHelper(): ConnectionHelper = connectionHelper

    /** The GraphQL client, on the back end's address, sending the signed-in session's token. */
    fun appSyncClient(): AppSyncClient = AppSyncClient(settings.url(), { session().token }, http)

    fun getEquipmentSharedRepository() = sharedRepository(SharedId.GET_EQUIPMENT) as GetEquipmentSharedRepository

    /** The REST client, on the back end's address, sending the signed-in session's token. */
    internal fun getRestClient(): RmdRestClient = RmdRestClientImpl(object : RmdRestSetup {
        // Evaluated each time the base URL is asked for; an address that toHttpsUrlOrNull rejects
        // is reported as a general remote server error.
        override fun baseUrl() = settings.url().toHttpsUrlOrNull() ?: throw RemoteServerException(RemoteErrorType.ERROR_GENERAL)

        // The token is sent as the Authorization header exactly as stored, with no scheme prefix;
        // when signed out, no headers are sent.
        override fun headers(includeApiKey: Boolean): Map<String, String> =
            session().token?.let { mapOf("Authorization" to it) }.orEmpty()
    })

    /**
     * The session lives under SharedId.LOGGED_OUT, so every client shares the one that login and
     * logout change.
     */
    private fun session() = sharedRepository(SharedId.LOGGED_OUT) as SessionRepository

    /**
     * The lock makes two threads asking at once get the same instance; the repository's
     * constructor runs inside the lock.
     */
    fun sharedRepository(id: SharedId): Any = synchronized(sharedRepositories) {
        sharedRepositories.getOrPut(id) { createSharedRepository(id) }
    }

    fun sharedRepositories(ids: Array<out SharedId>): Map<SharedId, Any> = ids.associateWith { sharedRepository(it) }

    private val sharedByClass = HashMap<Class<*>, Any>()

    /** The one repository of [type] (a class of no [SharedId], built from this component), made when first asked for. */
    fun <T : Any> sharedRepository(type: Class<T>): T = synchronized(sharedByClass) {
        // Reflection needs a public constructor that takes only an AppComponent, or getConstructor
        // throws. This cache is separate from the SharedId map, so a class fetched both ways
        // yields two instances.
        type.cast(sharedByClass.getOrPut(type) { type.getConstructor(AppComponent::class.java).newInstance(this) })
    }

    /**
     * Any SharedId without a case here throws IllegalArgumentException, both from sharedRepository
     * and from sharedRepositories.
     */
    private fun createSharedRepository(id: SharedId): Any = when (id) {
        SharedId.LOGGED_OUT -> SessionRepository(this)
        SharedId.USER_PROFILE -> UserProfileSharedRepository(this)
        SharedId.NAVIGATION_DRAWER -> NavigationDrawerRepository(this)
        SharedId.GET_EQUIPMENT -> GetEquipmentSharedRepository(this)
        SharedId.FEATURE_METADATA -> FeatureMetadataRepository(this)
        SharedId.BLUETOOTH_FG -> RadBluetoothSharedRepository(this)
        SharedId.DEVICE_SETUP -> DeviceSetupRepository(this)
        SharedId.ANALYTICS -> AnalyticsRepository(this)
        SharedId.USER_PREFERENCES -> UserPreferencesSharedRepository(this)
        SharedId.SERVER_NOTIFICATION -> ServerNotificationRepository(this)
        else -> throw IllegalArgumentException("No shared repository for $id")
    }
}
