/*
 * Watches a view's global layout to report the soft keyboard opening or closing. It also offers
 * two small lifecycle helpers, one for events and one for the back press.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Tells [listener] when the soft keyboard opens or closes over [view]: the visible part of the window shrinks by more than a quarter. */
class ValidationScreenController(private val view: View?, private val listener: Listener) : ViewTreeObserver.OnGlobalLayoutListener {
    interface Listener {
        fun onSoftKeyboardStateChange(isOpen: Boolean)
    }

    private var isOpen = false

    init {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val root = view ?: return
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        val height = root.rootView.height
        // The keyboard counts as open when the hidden part is more than a quarter of the root
        // height. For a 2000 px root with 1200 px visible, 800 px are hidden, which is over 500,
        // so it is open. A zero height counts as closed.
        val open = height > 0 && height - visible.height() > height / 4
        // Only changes are reported, so repeated layouts with the keyboard up call the listener
        // once.
        if (open != isOpen) {
            isOpen = open
            listener.onSoftKeyboardStateChange(open)
        }
    }
}

/** Hands each value of [event] to [block] while [owner] is started. */
fun <T> observeEvent(owner: LifecycleOwner, event: LiveData<T>, block: (T) -> Unit) = event.observe(owner) { block(it) }

/** Sends the back press to [handler] instead of closing the screen. */
fun ComponentActivity.registerOnBackPressHandler(handler: () -> Unit) =
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        // The callback is enabled from the start and removed with the activity's lifecycle, so
        // every back press goes to handler.
        override fun handleOnBackPressed() = handler()
    })
