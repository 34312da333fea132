package com.dorvedor.mon.presentation.ui.base

import androidx.lifecycle.ViewModel
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import kotlin.reflect.full.primaryConstructor

/**
 * A screen's view model: it makes its repository of [repositoryClass] from the component (the
 * repository's first constructor parameter; the others keep their defaults) and reaches the shared
 * repositories it names through [repositoryMap].
 */
open class BaseViewModel<R : BaseRepository>(
    repositoryClass: Class<R>,
    val appComponent: AppComponent,
    vararg sharedIds: SharedId
) : ViewModel() {
    val repository: R = repositoryClass.kotlin.primaryConstructor!!.let { constructor ->
        constructor.callBy(mapOf(constructor.parameters.first() to appComponent))
    }

    val repositoryMap: Map<SharedId, Any> = appComponent.sharedRepositories(sharedIds)

    fun logEvent(event: AnalyticsEvent, params: Map<String, String>? = null) =
        appComponent.analyticsReporter.logEvent(event.eventName, params)

    fun logEvent(name: String, params: Map<String, String>?) = appComponent.analyticsReporter.logEvent(name, params)

    fun recordException(throwable: Throwable) = appComponent.analyticsReporter.recordException(throwable)
}
