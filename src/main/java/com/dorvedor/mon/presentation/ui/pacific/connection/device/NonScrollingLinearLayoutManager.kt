package com.dorvedor.mon.presentation.ui.pacific.connection.device

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Passes the orientation to LinearLayoutManager unchanged; the only override is
 * canScrollVertically, which always returns false.
 */
class NonScrollingLinearLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    override fun canScrollVertically() = false
}
