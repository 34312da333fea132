package com.dorvedor.mon.presentation.ui.base

import android.graphics.Color
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.dorvedor.mon.R

/** The back arrow in the toolbar (the form the mask screens call it by). */
fun BaseActivity.showBackArrow() = setUpNavigation()

/** A white toolbar with the dark title [title] (a screen over the one before). */
fun BaseActivity.setWhiteToolbarWithTitle(@StringRes title: Int) = styleToolbar(title, Color.WHITE, Color.BLACK)

/** A blue toolbar with the white title [title] (a step of a flow). */
fun BaseActivity.setBlueToolbarWithTitle(@StringRes title: Int) = styleToolbar(title, getColor(R.color.blue_5874C7), Color.WHITE)

private fun BaseActivity.styleToolbar(@StringRes title: Int, background: Int, text: Int) {
    setToolbarTitle(title)
    toolbar?.setBackgroundColor(background)
    toolbar?.setTitleTextColor(text)
    toolbar?.navigationIcon?.setTint(text)
}

/** Shows [fragment] as the screen's first content, in its layout's container. */
fun BaseActivity.showFragmentInBaseActivity(fragment: Fragment) {
    supportFragmentManager.beginTransaction().add(R.id.container, fragment, fragment::class.java.simpleName).commit()
}
