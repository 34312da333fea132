package com.dorvedor.mon.presentation.ui.base

import android.content.Context
import androidx.fragment.app.Fragment

/** The fragment's context, or null while it is not attached. */
fun Fragment.contextOrNull(): Context? = context
