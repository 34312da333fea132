/*
 * Builds a screen's view model around its own repository, which is made by reflection from the
 * component, and a map of shared repositories. It forwards analytics events, screen names and
 * exceptions to the component's reporter. The repository and the map are both fixed when the view
 * model is constructed.
 */
package com.dorvedor.mon.presentation.ui.base

import com.dorvedor.mon.data.controller.ScreenNameRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.ui.common.jsoncontent.JsonContentData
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
    /**
     * The class must have a Kotlin primary constructor whose first parameter takes the component
     * and whose other parameters have defaults; otherwise the !! or callBy throws during
     * construction.
     */
    val repository: R = repositoryClass.kotlin.primaryConstructor!!.let { constructor ->
        constructor.callBy(mapOf(constructor.parameters.first() to appComponent))
    }

    /**
     * Kept apart from the repository's own map, because the view model names its shared ids on its
     * own.
     */
    val repositoryMap: Map<SharedId, Any> = appComponent.sharedRepositories(sharedIds)

    fun logEvent(event: AnalyticsEvent, params: Map<String, String>? = null) =
        appComponent.analyticsReporter.logEvent(event.eventName, params)

    fun logEvent(name: String, params: Map<String, String>?) = appComponent.analyticsReporter.logEvent(name, params)

    fun recordException(throwable: Throwable) = appComponent.analyticsReporter.recordException(throwable)

    /** Logs a screen of bundled JSON content by its first item's title. */
    fun logJsonScreenName(jsonData: JsonContentData) =
        appComponent.analyticsReporter.logScreenName(jsonData.contentGroups?.firstOrNull()?.title ?: "json_content")

    /** Logs the screen of [screenNameKey] under its name in [screenNames], or under the key itself. */
    fun logScreenName(screenName: String, params: Map<String, ScreenNameRegistry.ScreenName>) =
        appComponent.analyticsReporter.logScreenName(params[screenName]?.name ?: screenName)

    companion object {
        /** A view model of no screen of its own: the analytics and the exception reports. */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            // No shared ids and a plain BaseRepository, so a view model from this factory can only
            // log and report.
            initializer { BaseViewModel(BaseRepository::class.java, RMONApplication.appComponent()) }
        }
    }
}
