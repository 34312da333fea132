/*
 * Reads and changes the patient's notification preferences through AppSync. Both requests go
 * through request, which runs the call on the IO dispatcher and wraps the outcome in
 * RemoteStatus.Success: the data when the response succeeds, otherwise a StatusData.Status whose
 * first value is false and which carries the error code and message. The query and the mutation
 * map their answer in the same way into MyPreferencesData. The back end's achievementsPushEnabled
 * becomes achievementPushEnabled, and the equipment replacement and resupply fields become
 * replacementPushEnabled and resupplyPushEnabled.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import com.dorvedor.appsync.schema.GetOutreachPreferencesQuery
import com.dorvedor.appsync.schema.UpdateOutreachPreferencesMutation
import com.dorvedor.appsync.schema.type.UpdatePatientInput
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.withContext

/** The patient's notification preferences. */
data class MyPreferencesData(
    val coachingPushEnabled: Boolean?,
    val coachingEmailEnabled: Boolean?,
    val cleaningPushEnabled: Boolean?,
    val cleaningEmailEnabled: Boolean?,
    val achievementPushEnabled: Boolean?,
    val announcementsPushEnabled: Boolean?,
    val streaksPushEnabled: Boolean?,
    val replacementPushEnabled: Boolean?,
    val resupplyPushEnabled: Boolean?,
)

/** A row of the notification preferences: a heading (text alone), or an option with its switch. */
data class NotificationItemData(
    val header: String,
    val isHeaderWithTextOnly: Boolean = false,
    val subHeader: String? = null,
    val groupRowType: theme.GroupRowType? = null,
)

/** The patient's notification preferences: read with GetOutreachPreferences, changed with UpdateOutreachPreferences. */
class MyNotificationsRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    suspend fun queryNotifications(cachePolicy: CachePolicy): RemoteStatus<MyPreferencesData> = request {
        val response = appComponent.appSyncClient().execute<GetOutreachPreferencesQuery.Data>(GetOutreachPreferencesQuery())
        // A missing patient gives a successful status with null data.
        response to response.content?.getPatientWrapper?.patient?.run {
            MyPreferencesData(coachingPushEnabled, coachingEmailEnabled, cleaningPushEnabled, cleaningEmailEnabled, achievementsPushEnabled,
                announcementsPushEnabled, streaksPushEnabled, equipmentReplacementPushEnabled, equipmentResupplyPushEnabled)
        }
    }

    /** Changes the preferences that are given (a null one stays as it is). */
    suspend fun mutateNotifications(
        coachingPush: Boolean?, coachingEmail: Boolean?, coachingSms: Boolean?,
        cleaningPush: Boolean?, cleaningEmail: Boolean?, cleaningSms: Boolean?,
        streaksEnabled: Boolean?, achievementPushEnabled: Boolean?, announcementsPushEnabled: Boolean?,
        replacementPushEnabled: Boolean?, resupplyPushEnabled: Boolean?,
    ): RemoteStatus<MyPreferencesData> = request {
        // Starts with no fields; only the given values are added below.
        val input = UpdatePatientInput()
        // A null value is skipped, so mutateNotifications(coachingPush = true, every other value
        // null) sends only coachingPushEnabled = true. The SMS values are sent but never read back
        // into MyPreferencesData.
        mapOf(
            "coachingPushEnabled" to coachingPush, "coachingEmailEnabled" to coachingEmail, "coachingSmsEnabled" to coachingSms,
            "cleaningPushEnabled" to cleaningPush, "cleaningEmailEnabled" to cleaningEmail, "cleaningSmsEnabled" to cleaningSms,
            "streaksPushEnabled" to streaksEnabled, "achievementsPushEnabled" to achievementPushEnabled,
            "announcementsPushEnabled" to announcementsPushEnabled, "equipmentReplacementPushEnabled" to replacementPushEnabled,
            "equipmentResupplyPushEnabled" to resupplyPushEnabled,
        ).forEach { (field, value) -> if (value != null) input.with(field, value) }
        val response = appComponent.appSyncClient().execute<UpdateOutreachPreferencesMutation.Data>(UpdateOutreachPreferencesMutation(input))
        // The mutation's answer is mapped like the query's, so the caller gets every preference as
        // saved, not only those it changed.
        response to response.content?.updatePatient?.run {
            MyPreferencesData(coachingPushEnabled, coachingEmailEnabled, cleaningPushEnabled, cleaningEmailEnabled, achievementsPushEnabled,
                announcementsPushEnabled, streaksPushEnabled, equipmentReplacementPushEnabled, equipmentResupplyPushEnabled)
        }
    }

    /**
     * The call is not suspending; it runs whole inside withContext on the IO dispatcher, and the
     * response's success decides which StatusData is built.
     */
    private suspend fun request(call: () -> Pair<RMONResponse<*>, MyPreferencesData?>): RemoteStatus<MyPreferencesData> {
        val (response, data) = withContext(appComponent.ioDispatcher) { call() }
        return RemoteStatus.Success(
            if (response.isSuccessful) StatusData(data = data)
            else StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
        )
    }
}
