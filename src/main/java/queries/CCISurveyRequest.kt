/*
 * Fetches the patient's care check-in history on the IO dispatcher and maps it into UI survey
 * models, wrapped in a response that converts to StatusData. A failure carries the server's error
 * codes and message. On success every survey, item and text is mapped, and missing values become
 * empty ones.
 */
package queries

import com.dorvedor.appsync.schema.GetTherapyCheckInHistoryQuery
import com.dorvedor.appsync.schema.type.ActionType
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import com.dorvedor.remote.StatusData
import com.dorvedor.mon.common.response.RMONResponse
import responsemapping.ResponseMapper
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The patient's care check-in answers (GetTherapyCheckInHistory). */
class CCISurveyRequest(
    private val apolloComponent: AppComponent,
    private val ioDispatcher: CoroutineDispatcher,
    private val fetchPolicy: CachePolicy,
) {
    /** The answer, to read as [StatusData]. */
    class Response(private val response: RMONResponse<CCISurveyUiModels.CCISurveyData>) {
        /**
         * The conversion is left to ResponseMapper.
         */
        fun toStatusData(): StatusData<CCISurveyUiModels.CCISurveyData> = ResponseMapper.toStatusData(response)
    }

    suspend fun execute(): Response = withContext(ioDispatcher) {
        val response = apolloComponent.appSyncClient().execute<GetTherapyCheckInHistoryQuery.Data>(GetTherapyCheckInHistoryQuery())
        // Copies the error code, string error code and message into an unsuccessful response with
        // no data.
        if (!response.isSuccessful) return@withContext Response(RMONResponse(false, null, response.errorCode, response.stringErrorCode, response.errorMessage))
        // A missing wrapper or survey list gives an empty list, still reported as success. Each
        // dateTime must carry an offset and is shifted to the device zone: 22:30Z reads 23:30
        // where the zone is one hour ahead, and a value that does not parse throws. Action types
        // match enum names against the raw value and fall back to NoAction.
        val surveys = response.content?.getPatientWrapper?.cciTherapyResponse?.cciSurveys.orEmpty().map { survey ->
            CCISurveyUiModels.Survey(
                survey.dateTime?.let { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() as LocalDateTime },
                survey.items.orEmpty().map { item ->
                    CCISurveyUiModels.SurveyItem(item.headerText.orEmpty(), item.bodyContent.orEmpty().map { body ->
                        CCISurveyUiModels.TextWithAction(
                            body.localizedText.orEmpty(),
                            CCISurveyUiModels.ActionType.entries.firstOrNull { it.name == body.actionType?.rawValue() } ?: CCISurveyUiModels.ActionType.NoAction,
                            body.contentArg,
                        )
                    })
                }
            )
        }
        Response(RMONResponse.successResponse(CCISurveyUiModels.CCISurveyData(surveys)))
    }
}
