/*
 * Maps each policy to its path and back again.
 */
package com.dorvedor.mon.data.model

/** The policies the patient can read: each by its path, and the address that opens it in the app. */
enum class PolicyType(val path: String) {
    TERMS_OF_USE("terms-of-use"),
    PRIVACY_POLICY("privacy-policy"),
    CONSUMER_HEALTH_DATA("consumer-health-data");

    val fileName: String get() = "therapycompanion://policy/$path"

    companion object {
        /**
         * Returns null for an unknown path; the match is exact and case-sensitive.
         */
        fun fromPath(path: String): PolicyType? = entries.firstOrNull { it.path == path }
    }
}
