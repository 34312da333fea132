/*
 * A () -> Unit object whose invoke body is empty, so calls change nothing.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

private object PreviewAboutMeCallback5 : (() -> Unit) {
    override fun invoke() {

    }
}
