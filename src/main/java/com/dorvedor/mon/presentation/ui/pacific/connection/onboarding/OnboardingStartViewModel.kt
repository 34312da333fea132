/*
 * Sets up the onboarding start screen by taking its repositories from the shared map that the base
 * view model builds from the listed ids. At construction it clears the notification repository's
 * additional fields. It then picks one onboarding survey, based on the paired equipment's subtype
 * or else the unpaired active subtype, and keeps that survey's notification id and enroll URL. The
 * screen receives one-shot navigation signals through `events`.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.onboarding

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenComponent
import com.dorvedor.remote.patient.model.FgSubtype
import livedata.SingleEvent
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import repositories.NotificationRepository
import repositories.SessionRepository
import repositories.SurveyRepository
import viewmodel.BaseViewModel

class OnboardingStartViewModel : BaseViewModel<ScreenComponent>(
    ScreenComponent::class.java,
    RMONApplication.getAppComponent(),
    SharedId.GET_EQUIPMENT, SharedId.SERVER_NOTIFICATION, SharedId.POLICY_ACCEPTANCE, SharedId.APP_DEPRECATION,
    SharedId.DATA_SYNC, SharedId.ONBOARDING,
    SharedId.ANALYTICS, SharedId.COOKIE_CONSENT, SharedId.LOGGED_OUT, SharedId.ROOT_DETECTION,
    SharedId.APP_DEPRECATION, SharedId.IN_APP_UPDATE) {

    /**
     * One-shot channel that carries Event values to the screen.
     */
    val events = SingleEvent<Event>()

    private val notificationRepository: NotificationRepository
    private val notificationId: String?
    private val surveyEnrollUrl: String?

    init {
        val repositoryMap = getRepositoryMap()
        // Each cast throws if the map has no entry for the id or holds another type, so every id
        // read here must be among the ids passed to the base constructor.
        val sessionRepository = repositoryMap[SharedId.LOGGED_OUT] as SessionRepository
        notificationRepository = repositoryMap[SharedId.SERVER_NOTIFICATION] as NotificationRepository
        val equipmentRepository = repositoryMap[SharedId.GET_EQUIPMENT] as GetEquipmentSharedRepository
        val onboardingRepository = repositoryMap[SharedId.ONBOARDING] as SurveyRepository

        notificationRepository.resetAdditionalFields()

        val surveyInfo = onboardingRepository.onboardingSurveys
        // The paired equipment's subtype wins, and the unpaired active subtype is used only when
        // that is null.
        val fgSubType = equipmentRepository.fgSubtype ?: onboardingRepository.unpairedFgActiveSubtype

        // Only RC selects rcSurvey, while null, PAP and UNKNOWN all fall back to papSurvey; a new
        // FgSubtype constant would make this `when` fail to compile until it is handled.
        val survey = when(fgSubType) {
            null -> surveyInfo?.papSurvey
            FgSubtype.RC -> surveyInfo?.rcSurvey
            FgSubtype.PAP,
            FgSubtype.UNKNOWN -> surveyInfo?.papSurvey
        }

        // Both fields stay null when no survey info is stored or the chosen survey is absent.
        notificationId = survey?.notificationId
        surveyEnrollUrl = survey?.surveyEnrollUrl
    }

    enum class Event {
        LOADING,
        CONTINUE,
        FINISH,
    }

    companion object {
        @JvmField
        val VIEW_MODEL_INITIALIZER = viewModelFactory {
            initializer {
                OnboardingStartViewModel()
            }
        }
    }
}
