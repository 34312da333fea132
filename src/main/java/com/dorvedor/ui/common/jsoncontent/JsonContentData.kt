/*
 * Parses a bundled content page, using the shared Gson, into serializable groups of items.
 */
package com.dorvedor.ui.common.jsoncontent

import com.dorvedor.mon.utils.SupportItemFilter
import com.dorvedor.serializable.GsonUtil
import java.io.Serializable

/**
 * A page of the app's bundled JSON content: its groups of items, each a title (a string resource's
 * name) with the value it leads to, e.g. the next JSON file.
 */
data class JsonContentData(val contentGroups: List<Content>? = null) : Serializable {
    /**
     * Every field is optional. isItemSupported compares type with ==, so an item with no type
     * matches only a filter whose type is null.
     */
    data class Content(
        val type: String? = null,
        val title: String? = null,
        val value: String? = null,
        val metadata: Metadata? = null,
    ) : Serializable {
        /** Whether a screen that lists the items of [filter] shows this one. */
        fun isItemSupported(filter: SupportItemFilter): Boolean = type == filter.type
    }

    /** [context] names what the item asks of the patient, e.g. "healthcare_provider". */
    data class Metadata(val context: List<String>? = null) : Serializable

    companion object {
        /**
         * Gson leaves absent fields null, so a page without contentGroups keeps null and callers
         * use orEmpty().
         */
        fun fromJson(json: String): JsonContentData = GsonUtil.gson.fromJson(json, JsonContentData::class.java)
    }
}
