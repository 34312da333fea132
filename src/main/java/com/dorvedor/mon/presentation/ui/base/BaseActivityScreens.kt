/*
 * Small helpers for BaseActivity screens. They read the opening transition, put a fragment in the
 * container, colour the toolbar and set its title, swap in a screen's own toolbar, get a view
 * model, and get a fragment's context.
 */
package com.dorvedor.mon.presentation.ui.base

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dorvedor.mon.R
import com.dorvedor.mon.utils.Transition

/** The transition the screen was opened with (the launcher's transition_type extra), if any. */
val BaseActivity.transitionTypeFromIntent: Transition?
    get() = intent.getSerializableExtra("com.dorvedor.mon.ui.base.transition_type") as? Transition

/** Shows [fragment] in the screen's fragment container (base_fragment_container of its layout). */
fun BaseActivity.showFragmentInBaseActivity(fragment: Fragment) =
    supportFragmentManager.commit { replace(R.id.base_fragment_container, fragment) }

/** A back arrow in the toolbar. */
fun BaseActivity.showBackArrow() = setUpNavigation()

/** The toolbar in white, with [title]. */
fun BaseActivity.setWhiteToolbarWithTitle(@StringRes title: Int) {
    // White here means the toolbar_background colour resource, which the blue variant also uses
    // for its title text.
    toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
    setToolbarTitle(title)
}

/** The toolbar in blue, with [title] in white. */
fun BaseActivity.setBlueToolbarWithTitle(@StringRes title: Int) {
    toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_blue))
    toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_background))
    setToolbarTitle(title)
}

object ToolbarUtils {
    /** Makes [toolbar], of the screen's own layout, its toolbar in place of the base layout's. */
    fun apply(toolbar: Toolbar) {
        // Does nothing when the toolbar's context is not itself a BaseActivity, for example when
        // it is a wrapped context.
        val activity = toolbar.context as? BaseActivity ?: return
        // The current toolbar is hidden unless it is the same view. Later setToolbarTitle and
        // setUpNavigation calls then act on the new toolbar.
        activity.toolbar?.takeIf { it !== toolbar }?.visibility = View.GONE
        activity.toolbar = toolbar
    }
}

object ViewModelLoader {
    /** The view model of [type] that [owner] keeps (made by its no-argument constructor). */
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, type: Class<T>): T = ViewModelProvider(owner)[type]
}

object FragmentContextUtils {
    /** The fragment's context, or null once it is detached. */
    fun safeContext(fragment: Fragment) = fragment.context
}
