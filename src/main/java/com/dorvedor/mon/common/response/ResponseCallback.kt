/*
 * A single-method callback, so a lambda can receive the response.
 */
package com.dorvedor.mon.common.response

/**
 * Receives the [RMONResponse] of a call, on success and on error alike.
 */
fun interface ResponseCallback<T> {
    fun onResponse(response: RMONResponse<T>)
}
