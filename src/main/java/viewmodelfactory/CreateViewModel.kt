/*
 * Gets an activity-scoped view model lazily, built by the given factory.
 */
package viewmodelfactory

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The factory is called only when the view model is first read; the factory it returns is used
 * only if the activity's store holds no view model of this type.
 */
inline fun <reified VM : ViewModel> ComponentActivity.createViewModel(noinline factory: () -> ViewModelProvider.Factory): Lazy<VM> =
    viewModels(factoryProducer = factory)
