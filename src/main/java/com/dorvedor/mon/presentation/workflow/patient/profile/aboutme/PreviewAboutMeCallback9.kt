/*
 * Empty () -> Unit implementation; every invocation returns without any side effect.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

private object PreviewAboutMeCallback9 : (() -> Unit) {
    override fun invoke() {

    }
}
