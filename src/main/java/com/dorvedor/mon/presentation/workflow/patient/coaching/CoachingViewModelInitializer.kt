/*
 * Builds a CoachingViewModel by taking the application from the creation extras and reading the
 * coaching timeline source and member service from a ComponentProvider built on it.
 */
package com.dorvedor.mon.presentation.workflow.patient.coaching

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import injection.ComponentProvider

/** Initializer creating CoachingViewModel from the view model creation extras. */
object CoachingViewModelInitializer : (CreationExtras) -> CoachingViewModel {
  override fun invoke(extras: CreationExtras): CoachingViewModel {
    // Throws IllegalStateException when the extras carry no application.
    val context = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
    val dependencies = ComponentProvider(context)
    return CoachingViewModel(
      dependencies.coachingTimelineDataSource,
      dependencies.memberService
    )
  }
}
