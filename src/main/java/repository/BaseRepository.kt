/*
 * Short name for the app's BaseRepository in this package.
 */
package repository

typealias BaseRepository = com.dorvedor.mon.presentation.ui.base.BaseRepository
