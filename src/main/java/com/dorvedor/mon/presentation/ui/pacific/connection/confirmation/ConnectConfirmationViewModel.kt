/*
 * Backs a connection confirmation step. When the user confirms, it stores that pairing happened
 * and then emits one event saying whether a mask is still missing from the equipment. The screen
 * observes eventChannel for ADD_DEVICE_DONE or MASK_MISSING. Instances come from the companion
 * factory, which uses the no-argument constructor bound to the application component.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.confirmation

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.data.repository.shared.MissingEquipment
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent

/**
 * The screen's shared ids and the app's defaults are joined and spread into the shared-id vararg.
 */
class ConnectConfirmationViewModel private constructor(appComponent: AppComponent) :
    BaseViewModel<BaseRepository>(
        BaseRepository::class.java,
        appComponent,
        *(arrayOf(
            SharedId.GET_EQUIPMENT,
        ) + defaultSharedIds())
    ) {

    constructor() : this(RMONApplication.appComponent())

    /**
     * The equipment repository is fetched from the component on the first confirm, not at
     * construction.
     */
    private val deviceInfoLazy = lazy { appComponent.getEquipmentSharedRepository() }

    val eventChannel = SingleLiveEvent<Event>()

    fun onConfirmClicked() {
        // Set before the mask check, so pairing is recorded even when the next event is
        // MASK_MISSING.
        repository.preferences.putBoolean("com.dorvedor.mon.app.preferences.as11_has_been_paired", true)

        // If missingEquipment holds MASK, the screen gets MASK_MISSING; an empty set gives
        // ADD_DEVICE_DONE.
        val hasMissingMasks = deviceInfoLazy.value.missingEquipment.contains(MissingEquipment.MASK)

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
        val factory = viewModelFactory {
            initializer {
                ConnectConfirmationViewModel()
            }
        }
    }
}
