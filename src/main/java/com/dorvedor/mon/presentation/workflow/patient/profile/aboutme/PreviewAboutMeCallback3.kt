/*
 * An empty () -> Unit object: each call returns at once without effect.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

private object PreviewAboutMeCallback3 : (() -> Unit) {
    override fun invoke() {


    }
}
