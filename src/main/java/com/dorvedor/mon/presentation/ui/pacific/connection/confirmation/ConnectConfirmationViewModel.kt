package com.dorvedor.mon.presentation.ui.pacific.connection.confirmation

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.model.AdditionalInfo

import component.AppComponent

import livedata.SingleLiveEvent

import repository.ConnectConfirmationRepository

import viewmodel.BaseViewModel

/**
 * The two arrays are joined and spread into the shared-id vararg.
 */
class ConnectConfirmationViewModel private constructor(appComponent: AppComponent) :
    BaseViewModel<ConnectConfirmationRepository>(
        ConnectConfirmationRepository::class.java,
        appComponent,
        *(arrayOf(
            SharedId.GET_EQUIPMENT,
            SharedId.SERVER_NOTIFICATION,
            SharedId.POLICY_ACCEPTANCE,
            SharedId.APP_DEPRECATION,
            SharedId.DATA_SYNC,
            SharedId.ONBOARDING,
        ) + arrayOf(
            SharedId.ANALYTICS,
            SharedId.COOKIE_CONSENT,
            SharedId.LOGGED_OUT,
            SharedId.ROOT_DETECTION,
            SharedId.APP_DEPRECATION,
            SharedId.IN_APP_UPDATE
        ))
    ) {

    constructor() : this(RMONApplication.ApplicationComponentsHolder.getAppComponent())

    /**
     * Fetched on the first confirm, not at construction.
     */
    private val deviceInfoLazy = lazy { appComponent.getEquipmentSharedRepository() }

    private val dataSourceLazy = lazy {
        appComponent.getDataSource()
    }

    val eventChannel = SingleLiveEvent<Event>()

    fun onConfirmClicked() {
        // Written before branching, so pairing counts as done whichever event follows.
        repository.appPreferencesData.putBoolean("com.dorvedor.mon.app.preferences.as11_has_been_paired", true)

        // A mask listed as missing equipment emits MASK_MISSING instead of ADD_DEVICE_DONE.
        val hasMissingMasks = deviceInfoLazy.value.missingEquipment.contains(AdditionalInfo.MissingEquipmentType.MASK)

        if (hasMissingMasks) {
            eventChannel.setValue(Event.MASK_MISSING)
        } else {
            eventChannel.setValue(Event.ADD_DEVICE_DONE)
        }

    }

    enum class Event {
        ADD_DEVICE_DONE,
        MASK_MISSING
    }

    companion object {
        /**
         * Builds through the no-arg constructor, which takes the application-wide AppComponent.
         */
        val factory = viewModelFactory {
            initializer {
                ConnectConfirmationViewModel()
            }
        }
    }
}
