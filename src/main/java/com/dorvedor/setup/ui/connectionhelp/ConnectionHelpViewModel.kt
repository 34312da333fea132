/*
 * Holds the connection-help screen's two outgoing events as LiveData, builds that view model
 * through a factory, and groups the views the screen uses.
 */
package com.dorvedor.setup.ui.connectionhelp

import android.app.Application
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

/** How the connection help ends: with a result, or with a retry of the Bluetooth connection. */
internal class ConnectionHelpViewModel : ViewModel() {
    /**
     * Set once the help ends with a result. LiveData keeps the last value, so an observer added
     * later still receives it.
     */
    val resultEvent = MutableLiveData<ConnectionHelpResult>()
    /**
     * Unit carries no data; posting it only signals a retry.
     */
    val retryEvent = MutableLiveData<Unit>()
}

internal class ConnectionHelpViewModelFactory(owner: SavedStateRegistryOwner, application: Application) : ViewModelProvider.Factory {
    /**
     * Returns a new ConnectionHelpViewModel whatever modelClass asks for, so the unchecked cast
     * holds only for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConnectionHelpViewModel() as T
}

/** The views of the connection help that the screen works with. */
internal class ConnectionHelpBinding(
    val rootView: ConstraintLayout,
    val progressBar: ProgressBar,
    val titleTextView: TextView,
    val toolbar: Toolbar,
    val videoView: VideoView
)
