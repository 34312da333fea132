/*
 * Backs an engagement card whose notification and initiator are read from saved state once, at
 * construction. trackEvent sends analytics with a virtual-coach card action and the initiator, and
 * clearNotification turns the user's choice into CardEvent values posted to cardEvents. A negative
 * choice also asks the repository to dismiss the notification, and the callback it passes posts
 * NEGATIVE. VIEW_MODEL_INITIALIZER supplies the SavedStateHandle.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.engagement

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.Observable
import com.dorvedor.mon.common.log.Logger
import notifications.NotificationRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

class BaseEngagementCardViewModel(savedStateHandle: SavedStateHandle) :
  BaseViewModel<NotificationRepository>(
    NotificationRepository::class.java,
    RMONApplication.appComponent(),
    *defaultSharedIds()
  ) {
  /** Notification to acknowledge */
  val notification: Notification? = savedStateHandle.get<Notification>("EXTRA_NOTIFICATION_DATA")

  /**
   * Starts at DEFAULT; clearNotification posts LOADING, POSITIVE or NEGATIVE to it.
   */
  val cardEvents = Observable(CardEvent.DEFAULT)

  /**
   * Falls back to an empty string when saved state has no initiator, so the analytics parameter is
   * always present.
   */
  val initiator: String =
    savedStateHandle.get<String>(
      "com.dorvedor.mon.presentation.ui.pacific.virtualcoach.pta_initiator"
    )
      ?: ""

  internal fun trackEvent(event: com.dorvedor.mon.data.model.AnalyticsEvent) {
    val params =
      mapOf(
        com.dorvedor.mon.data.model.AnalyticsEvent.Param.CARDACTION
          .paramName to
          com.dorvedor.mon.data.model.AnalyticsEvent.ParamValue.VIRTUALCOACH.toString(),
        com.dorvedor.mon.data.model.AnalyticsEvent.Param.INITIATOR.paramName to initiator
      )
    // Map plus lets the card-action and initiator entries override same-named keys in
    // defaultParams.
    logEvent(event, event.defaultParams + params)
  }

  /**
   * Handles the decision taken by the user on the card.
   *
   * @param isPositive Whether the user took the positive action. Only a negative action dismisses
   *   the notification through the repository.
   * @param showLoading Show loading state before going back to the UI flow
   */
  internal fun clearNotification(isPositive: Boolean, showLoading: Boolean = false) {
    val cardEventsObservable = cardEvents
    val notificationData = notification
    // Without notification data there is nothing to dismiss, so the result is posted at once and
    // showLoading is ignored.
    if (notificationData == null) {
      Logger.log("com.dorvedor.mon.model", "No notification data to clear", null)
      cardEventsObservable.postValue(if (isPositive) CardEvent.POSITIVE else CardEvent.NEGATIVE)
      return
    }

    if (showLoading) cardEventsObservable.postValue(CardEvent.LOADING)

    if (!isPositive) {
      // When loading is shown, NEGATIVE reaches observers only when the repository invokes this
      // callback.
      repository.dismissNotification(notificationData.id, notificationData.action) {
        cardEvents.postValue(CardEvent.NEGATIVE)
      }
    }

    if (!showLoading)
      cardEventsObservable.postValue(if (isPositive) CardEvent.POSITIVE else CardEvent.NEGATIVE)
  }

  enum class CardEvent {
    DEFAULT,
    NEGATIVE,
    POSITIVE,
    LOADING,
  }

  companion object {
    /**
     * Builds the SavedStateHandle from the creation extras, which must carry the saved-state and
     * view-model-store owners.
     */
    internal val VIEW_MODEL_INITIALIZER =
      viewModelFactory {
        initializer { BaseEngagementCardViewModel(createSavedStateHandle()) }
      }
  }
}
