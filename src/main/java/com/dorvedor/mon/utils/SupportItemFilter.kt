package com.dorvedor.mon.utils

/** The items of the bundled JSON content that a screen lists, by their type. */
enum class SupportItemFilter(val type: String) {
    /** The topics of a request to the support team. */
    SUPPORT_ITEM("support_item")
}
