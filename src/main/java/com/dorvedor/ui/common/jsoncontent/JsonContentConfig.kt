package com.dorvedor.ui.common.jsoncontent

import androidx.annotation.StringRes
import com.dorvedor.serializable.GsonUtil

/** What a JSON content screen shows: the asset [fileName], with its title, over the screen or as a modal. */
data class JsonContentConfig(
    val fileName: String,
    val modal: Boolean = false,
    @StringRes val titleResId: Int = 0,
) {
    fun isModal(): Boolean = modal

    fun toJson(): String = GsonUtil.gson.toJson(this)

    companion object {
        fun fromJson(json: String): JsonContentConfig = GsonUtil.gson.fromJson(json, JsonContentConfig::class.java)
    }
}
