package com.dorvedor.mon.presentation.ui.base

import android.content.Context
import androidx.fragment.app.Fragment

/** A fragment's context, or null while it is not attached (the wizard steps' form of [contextOrNull]). */
object FragmentContextUtils {
    fun contextOf(fragment: Fragment): Context? = fragment.contextOrNull()

    fun findContext(fragment: Fragment): Context? = fragment.contextOrNull()

    fun safeContext(fragment: Fragment): Context? = fragment.contextOrNull()
}

fun Fragment.getContextOrNull(): Context? = contextOrNull()
