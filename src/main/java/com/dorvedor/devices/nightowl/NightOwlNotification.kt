/*
 * Holds one stream type and its rows; the row order and the column keys are kept exactly as given,
 * and nothing is validated.
 */
package com.dorvedor.devices.nightowl

/**
 * A batch of the sleep sensor's sample rows of one stream: each row maps the column's name (e.g.
 * "Sample counter", "Frame counter") to its value.
 */
class NightOwlNotification(val type: Type, val data: List<Map<String, String>>) {
    enum class Type { STREAM_DATA_PPG, STREAM_DATA_ACCEL, STREAM_DATA_UNKNOWN }
}
