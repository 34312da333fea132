/*
 * Receives cumulative upload progress in bytes, or an error message, while a request body is
 * written.
 */
package com.dorvedor.rest.api

interface ProgressCallback {
    fun onProgress(uploaded: Long, total: Long)

    fun onError(error: String)
}
