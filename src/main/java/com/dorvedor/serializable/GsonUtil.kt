/*
 * Holds the shared Gson with its default settings.
 */
package com.dorvedor.serializable

import com.google.gson.Gson

/**
 * The one Gson instance that the JSON payloads are written and read with.
 */
object GsonUtil {
    val gson: Gson = Gson()
}
