/*
 * Gives the application's AppComponent a short name in this package.
 */
package di

typealias AppComponent = com.dorvedor.mon.presentation.ui.base.AppComponent
