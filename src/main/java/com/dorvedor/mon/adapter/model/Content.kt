/*
 * Reads bundled content from a JSON array and turns each item into a row model according to its
 * type string.
 */
package com.dorvedor.mon.adapter.model

import android.content.Context
import com.google.gson.Gson

/** An item of bundled JSON content (text, image or video) and the row it is shown as. */
class Content(val type: String?, val text: String?, val image: String?, val path: String?) {

    /**
     * An unknown type, or a type whose field (text, image or path) is missing, gives null.
     */
    fun getViewModel(context: Context?): ContentViewModel? = when (type) {
        "text" -> text?.let { TextContentViewModel(it) }
        "image" -> image?.let { ImageContentViewModel(ImageResolver { it }) }
        "video" -> path?.let { PathContentViewModel(it) }
        else -> null
    }

    companion object {
        /**
         * JSON that parses to null throws IllegalArgumentException, and malformed JSON throws
         * Gson's own exception.
         */
        fun fromJsonArrayOrException(json: String): Array<Content> =
            Gson().fromJson(json, Array<Content>::class.java) ?: throw IllegalArgumentException("No content")
    }
}
