/*
 * Holds, as a state flow that starts at false, whether the navigation shows the profile's badge;
 * setHasUserProfileBadge writes the flag, and collectors of hasUserProfileBadge see each change.
 */
package com.dorvedor.mon.data.repository.shared

import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** What the app's navigation marks: whether the profile has news for the patient. */
class NavigationDrawerRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    val hasUserProfileBadge = MutableStateFlow(false)

    fun setHasUserProfileBadge(hasUserProfileBadge: Boolean, compulsoryFeedback: Boolean) {
        this.hasUserProfileBadge.value = hasUserProfileBadge
    }
}
