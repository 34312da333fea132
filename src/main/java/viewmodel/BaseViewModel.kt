/*
 * Aliases the app's base view model, and gets a view model in Compose. createViewModel returns the
 * instance the store already holds, or one built by the factory, already resolved and wrapped in a
 * Lazy.
 */
package viewmodel

typealias BaseViewModel<R> = com.dorvedor.mon.presentation.ui.base.BaseViewModel<R>

/** The view model of [VM] for this content, made by [factory] when the screen has none yet. */
@androidx.compose.runtime.Composable
inline fun <reified VM : androidx.lifecycle.ViewModel> createViewModel(noinline factory: () -> androidx.lifecycle.ViewModelProvider.Factory): Lazy<VM> =
    lazyOf(androidx.lifecycle.viewmodel.compose.viewModel<VM>(factory = factory()))
