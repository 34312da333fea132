/*
 * Gives each screen's repository its component, its shared repositories, a loading flag and the
 * signed-in patient's data source; subclasses override reset to drop what they hold.
 */
package com.dorvedor.mon.presentation.ui.base

import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.repository.base.SharedId
import kotlinx.coroutines.flow.MutableStateFlow
import userdata.UserDataSource

/** A screen's repository: it reaches the shared repositories it names through [repositoryMap]. */
open class BaseRepository(val appComponent: AppComponent, vararg sharedIds: SharedId) {
    /**
     * Looked up once, at construction, for exactly the ids passed to this repository.
     */
    val repositoryMap: Map<SharedId, Any> = appComponent.sharedRepositories(sharedIds)

    /** True while a request of this repository is under way. */
    val isLoading = MutableStateFlow(false)

    /**
     * Read from the component on every access, not kept here.
     */
    val preferences: AppPreferences get() = appComponent.appPreferences

    val appExecutors: AppExecutors get() = appComponent.appExecutors

    /** The signed-in patient. */
    val userDataSource: UserDataSource by lazy { UserDataSource(appComponent) }

    /** Forgets what this repository holds for the screen that is going away. */
    open fun reset() {
    }
}
