/*
 * Device control switch plus a numbered Version, defaulting to disabled and V3.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class DeviceControlMetadata(
    val isEnabled: Boolean,
    val version: Version
) {
    enum class Version(val intValue: Int) {
        V1(1),
        V2(2),
        V3(3),
    }

    companion object {
        val DEFAULT = DeviceControlMetadata(
            isEnabled = false,
            version = Version.V3
        )

        /**
         * Null or unmatched numbers fall back to DEFAULT's V3; e.g. 2 gives V2, 7 gives V3.
         */
        fun versionFrom(intValue: Int?) =
            Version.entries.firstOrNull { it.intValue == intValue } ?: DEFAULT.version
    }
}
