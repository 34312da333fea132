/*
 * No-op callback: invoke returns immediately and touches no state at all.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

private object PreviewAboutMeCallback6 : (() -> Unit) {
    override fun invoke() {

    }
}
