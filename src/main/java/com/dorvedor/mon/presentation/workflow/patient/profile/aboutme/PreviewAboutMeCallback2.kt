/*
 * Invoking it has no effect; it fits any () -> Unit callback parameter.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

private object PreviewAboutMeCallback2 : (() -> Unit) {
    override fun invoke() {

    }
}
