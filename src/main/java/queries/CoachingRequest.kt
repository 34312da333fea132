/*
 * Fetches coaching content on the IO dispatcher and keeps only its sleep library.
 */
package queries

import com.dorvedor.appsync.schema.GetCoachingQuery
import com.dorvedor.mon.data.objects.SleepLibraryData
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The coaching content (GetCoaching) from [lastEvaluatedKey] on: here, its sleep library. */
class CoachingRequest(
    private val appComponent: AppComponent,
    private val fetchPolicy: CachePolicy,
    private val lastEvaluatedKey: String?,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * sleepLibraryData is null when the server sent no library.
     */
    class Coaching(val sleepLibraryData: SleepLibraryData?)

    suspend fun execute(): StatusData<Coaching> = withContext(ioDispatcher) {
        val response = appComponent.appSyncClient().execute<GetCoachingQuery.Data>(GetCoachingQuery())
        /**
         * On failure, returns a status with the string error code and message, and no data.
         */
        if (!response.isSuccessful) return@withContext StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
        /**
         * Each entry keeps its id, title and video-or-HTML url; a null library stays null, while
         * an empty one becomes an empty SleepLibraryData.
         */
        val library = response.content?.getPatientWrapper?.sleepLibrary?.map { SleepLibraryData.Item(it.sleepLibraryId, it.title, it.videoOrHtmlUrl) }
        StatusData(data = Coaching(library?.let(::SleepLibraryData)))
    }
}
