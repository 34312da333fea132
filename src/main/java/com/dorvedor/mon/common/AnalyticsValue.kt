/*
 * Turns one analytics key and value into a single-entry map of their strings.
 */
package com.dorvedor.mon.common

/** An event, parameter or value reported to analytics by its toString(). */
interface AnalyticsValue

fun eventParamsOf(key: AnalyticsValue, value: AnalyticsValue): Map<String, String> =
    mapOf(key.toString() to value.toString())
