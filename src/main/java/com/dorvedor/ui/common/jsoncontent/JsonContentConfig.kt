package com.dorvedor.ui.common.jsoncontent

import androidx.annotation.StringRes
import com.dorvedor.serializable.GsonUtil
import theme.EquipmentVariant
import theme.ThemeMode

/** What a JSON content screen shows: the asset [fileName] from its item at [position], with its title, over the screen or as a modal, in the light theme or the screens' one. */
data class JsonContentConfig(
    val fileName: String,
    val modal: Boolean = false,
    @StringRes val titleResId: Int = 0,
    val lightTheme: Boolean = false,
    val position: Int = 0,
) {
    constructor(fileName: String, theme: ThemeMode, modal: Boolean, @StringRes titleResId: Int) :
        this(fileName, modal, titleResId, theme == EquipmentVariant.LIGHT)

    fun isModal(): Boolean = modal

    fun toJson(): String = GsonUtil.gson.toJson(this)

    companion object {
        fun fromJson(json: String): JsonContentConfig = GsonUtil.gson.fromJson(json, JsonContentConfig::class.java)
    }
}
