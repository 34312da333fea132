/*
 * Visibility flags for the consent revoke and update actions and the FAQ content.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

data class ConsentMetadata(
    val isRevokeConsentVisible: Boolean,
    val isUpdateConsentVisible: Boolean,
    val isFaqContentVisible: Boolean
) {
    companion object {
        /**
         * Fallback value with all three visibility flags set to false.
         */
        val DEFAULT = ConsentMetadata(
            isRevokeConsentVisible = false,
            isUpdateConsentVisible = false,
            isFaqContentVisible = false
        )
    }
}
