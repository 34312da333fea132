/*
 * Holds a single state flow, starting at false, that screens read and write directly to share
 * whether the profile's badge shows.
 */
package com.dorvedor.mon.data.repository.shared

import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** The profile's state that other screens share: whether its badge shows. */
class UserProfileSharedRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    val userProfileBadgeStateFlow = MutableStateFlow(false)
}
