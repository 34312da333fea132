/*
 * Holds the equipment tab's request, a UI flag and a helper for the tab's saved push notification.
 * refresh starts the repository's equipment request in viewModelScope, so it returns at once and
 * is cancelled when the view model is cleared. uiState carries only scrollToSupplies.
 * ContentLoader removes the notification file kept for a category.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.push.notifications.PushNotificationCategory
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.EquipmentRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The equipment tab: its equipment request, its scroll request and the push notification kept for it. */
class EquipmentViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
) : BaseViewModel<EquipmentRepository>(EquipmentRepository::class.java, appComponent) {
    /**
     * scrollToSupplies starts as false.
     */
    data class UiState(val scrollToSupplies: Boolean = false)

    /**
     * The flow is public and mutable, so any holder can set it.
     */
    val uiState = MutableStateFlow(UiState())

    /**
     * This is a Lazy, so callers reach the loader through value, which creates it on first access.
     */
    val contentLoader = lazy { ContentLoader() }

    /**
     * The result of requestEquipment isn't read here, and errors are left to the repository.
     */
    fun refresh(cachePolicy: CachePolicy) {
        viewModelScope.launch { repository.requestEquipment(cachePolicy) }
    }

    /** Takes a tab's kept push notification (the file of its category) once the tab shows. */
    class ContentLoader {
        /**
         * The file is category.fileName inside filesDir. File.delete just returns false when the
         * file is absent, and that result is ignored, so a missing file does nothing.
         */
        fun load(category: PushNotificationCategory, filesDir: File) {
            File(filesDir, category.fileName).delete()
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { EquipmentViewModel() }
        }
    }
}
