/*
 * Does nothing when invoked; a no-op value for any () -> Unit parameter.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

private object PreviewAboutMeCallback1 : (() -> Unit) {
    override fun invoke() {

    }
}
