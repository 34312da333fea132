/*
 * Holds the library's items and looks one up by its id.
 */
package com.dorvedor.mon.data.objects

/** The sleep library's items (articles and videos), by id. */
data class SleepLibraryData(val items: List<Item>) {
    data class Item(val sleepLibraryId: String, val title: String?, val videoOrHtmlUrl: String?)

    /**
     * Returns the first item with that id, so among duplicates the earliest wins; gives null when
     * none matches.
     */
    fun find(sleepLibraryId: String): Item? = items.firstOrNull { it.sleepLibraryId == sleepLibraryId }
}
