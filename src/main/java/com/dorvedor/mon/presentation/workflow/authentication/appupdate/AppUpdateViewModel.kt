/*
 * Backs the app-update and migration flow. A companion Factory builds the view model, and a static
 * check reports whether one fixed package is installed. State goes through an Observable that
 * starts in InitialState and can be read as exposedActions. Skipping biometric migration sets a
 * flag, writes a log line and an analytics event, then emits MigrationSkippedState. All analytics
 * calls go through logEvent from the base class.
 */
package com.dorvedor.mon.presentation.workflow.authentication.appupdate

import android.content.pm.PackageManager
import android.os.Build

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.utils.biometric.BiometricHelper
import com.dorvedor.mon.utils.biometric.DefaultBiometricHelper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import livedata.LiveEvent
import livedata.Observable

import logging.Logger

import update.AppUpdateRepository
import update.AppUpdateState
import update.InitialState
import update.MigrationSkippedState

import viewmodel.BaseViewModel

class AppUpdateViewModel : BaseViewModel<AppUpdateRepository>(
    AppUpdateRepository::class.java,
    RMONApplication.dependencyProvider(),
    arrayOf(
        SharedId.GET_EQUIPMENT,
        SharedId.SERVER_NOTIFICATION,
        SharedId.POLICY_ACCEPTANCE,
        SharedId.APP_DEPRECATION,
        SharedId.DATA_SYNC,
        SharedId.ONBOARDING
    ) + arrayOf(
        SharedId.ANALYTICS,
        SharedId.COOKIE_CONSENT,
        SharedId.LOGGED_OUT,
        SharedId.ROOT_DETECTION,
        SharedId.APP_DEPRECATION,
        SharedId.IN_APP_UPDATE
    )
) {
    companion object {
        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                AppUpdateViewModel()
            }
        }

        @JvmStatic
        fun isConsumingVariantInstalled(manager: PackageManager): Boolean {
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    manager.getPackageInfo("com.dorvedor.myair", PackageManager.PackageInfoFlags.of(0))
                } else {
                    manager.getPackageInfo("com.dorvedor.myair", 0)
                }
                return true
            } catch (ignored: PackageManager.NameNotFoundException) {
                Logger.log("com.dorvedor.mon.ui", "Could not find consuming variant package: $ignored", null)
                return false
            }
        }
    }

    private var biometricSkipped: Boolean = false

    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    private val biometricHelper: BiometricHelper = DefaultBiometricHelper()

    /**
     * Private source of state. exposedActions refers to this same instance.
     */
    private val actions: Observable<AppUpdateState> = Observable(InitialState(0))

    val exposedActions: Observable<AppUpdateState> = actions

    private val events = LiveEvent<Event>()

    /**
     * Each non-null argument adds one entry, TYPE for event and then STATE for migrationState, and
     * LinkedHashMap keeps that order. If both are null, the event is logged with an empty map.
     */
    fun logEnterMigrationFlow(event: AnalyticsEvent.ParamValue?, migrationState: AnalyticsEvent.ParamValue?) {
        val params: MutableMap<String, String> = LinkedHashMap()
        if (event != null) {
            val key: String = AnalyticsEvent.Param.TYPE.paramName
            params.put(key, event.toString())
        }
        if (migrationState != null) {
            val key: String = AnalyticsEvent.Param.STATE.paramName
            params.put(key, migrationState.toString())
        }
        logEvent(AnalyticsEvent.DEPRECATED_APP_ENTER_MIGRATION_FLOW, params)
    }

    fun skipBiometricMigration() {
        biometricSkipped = true
        Logger.log("com.dorvedor.mon.migration", "Biometric migration skipped.", null)
        logEvent(
            AnalyticsEvent.DEPRECATED_APP_SKIP_BIOMETRIC_ACTION,
            mapOf(AnalyticsEvent.Param.TYPE.paramName to AnalyticsEvent.ParamValue.FINGERPRINT.toString())
        )
        // The skipped state is emitted only after the flag is set and both the log line and the
        // analytics event are written.
        actions.i(MigrationSkippedState(0))
    }

    /**
     * Enumerates the view model events.
     */
    enum class Event {
        UPDATE,
        MIGRATE_FINGERPRINT,
        DOWNLOAD,
        DELETE,
        CLOSE
    }
}
