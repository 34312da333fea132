/*
 * Calling invoke does nothing; usable where a () -> Unit callback is needed.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

private object PreviewAboutMeCallback4 : ( () -> Unit) {
    override fun invoke() {

    }
}
