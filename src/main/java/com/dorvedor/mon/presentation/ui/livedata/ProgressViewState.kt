/*
 * Pairs a loading flag with an optional response; loading builds the in-progress state, which has
 * no response yet.
 */
package com.dorvedor.mon.presentation.ui.livedata

import com.dorvedor.mon.common.response.RMONResponse

/** A request as a screen sees it: whether it is under way, and its answer once it came. */
data class ProgressViewState<T>(val isLoading: Boolean, val response: RMONResponse<T>?) {
    companion object {
        fun <T> loading(): ProgressViewState<T> = ProgressViewState(true, null)
    }
}
