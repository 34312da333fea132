/*
 * Fetches the patient profile through the AppSync client on the IO dispatcher, and keeps it in
 * memory until a refresh or deleteUser.
 */
package userdata

import com.dorvedor.appsync.schema.GetUserProfileQuery
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.withContext

/** The signed-in patient, from the back end's profile (GetUserProfile); kept once fetched. */
class UserDataSource(private val appComponent: AppComponent) {
    /**
     * The kept patient. null means nothing is kept, so the next fetchUser goes to the back end.
     */
    private var user: UserDataEntity? = null

    /** The patient, fetched again when [refresh] is set or none is kept; null when the back end gives none. */
    suspend fun fetchUser(refresh: Boolean): UserDataEntity? = user?.takeUnless { refresh } ?: withContext(appComponent.ioDispatcher) {
        // A missing content, wrapper or patient each give null.
        val patient = appComponent.appSyncClient().execute<GetUserProfileQuery.Data>(GetUserProfileQuery())
            .content?.getPatientWrapper?.patient
        // The email becomes the username. A null result also clears the kept patient, so the next
        // call fetches again.
        patient?.let { UserDataEntity(it.firstName, it.lastName, username = it.email) }.also { user = it }
    }

    /** Forgets the kept patient. */
    fun deleteUser() {
        // The next fetchUser queries the back end again, even with refresh unset.
        user = null
    }
}
