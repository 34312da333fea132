package com.dorvedor.mon.presentation.ui.pacific.connection.device

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Passes the orientation to LinearLayoutManager unchanged; the only override is B0, which always
 * returns false.
 */
class NonScrollingLinearLayoutManager(orientation: Int) :
    LinearLayoutManager(orientation) {

    override fun B0() = false
}
