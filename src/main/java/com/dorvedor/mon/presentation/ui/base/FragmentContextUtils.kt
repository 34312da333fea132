package com.dorvedor.mon.presentation.ui.base

import android.content.Context
import androidx.fragment.app.Fragment

/** The fragment's context, or null while it is not attached (the form the mask wizard's questions call). */
fun Fragment.getContextOrNull(): Context? = contextOrNull()
