/*
 * Base for repositories that screens share; it takes the preferences from the app component when
 * it is constructed.
 */
package repositories

import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.presentation.ui.base.AppComponent

/**
 * A repository that screens share (one of each SharedId, made by [AppComponent.sharedRepository]);
 * [resetAdditionalFields] forgets what it holds for the patient.
 */
abstract class BaseSharedRepository(appComponent: AppComponent) {
    val appPreferences: AppPreferences = appComponent.appPreferences

    /**
     * Each subclass clears its patient-specific fields here.
     */
    abstract fun resetAdditionalFields()
}
