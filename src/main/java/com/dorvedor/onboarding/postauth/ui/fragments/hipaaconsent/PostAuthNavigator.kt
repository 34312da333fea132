/*
 * Lists the callbacks the step fragments make on their host activity, which each fragment reaches
 * by casting.
 */
package com.dorvedor.onboarding.postauth.ui.fragments.hipaaconsent

/** What the post-sign-in steps ask of their host (PostAuthActivity). */
interface PostAuthNavigator {
    fun onAcceptSuccess()
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun onBackAction()
    fun onDismiss()
    fun getFlowTitle(): String
    fun isFlowComplete(): Boolean
}
