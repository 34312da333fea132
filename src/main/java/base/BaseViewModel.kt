/*
 * Short alias for the presentation layer's generic BaseViewModel base class.
 */
package base

typealias BaseViewModel<R> = com.dorvedor.mon.presentation.ui.base.BaseViewModel<R>
