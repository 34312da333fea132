/*
 * Launches the post-sign-in activity with the caller's bundle copied into the intent's extras, and
 * reads its outcome back from RESULT_KEY.
 */
package com.dorvedor.onboarding.postauth.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import completion.CompletionState

/** Starts [PostAuthActivity] with the sign-in's onboarding extras; its result is how the steps ended. */
class PostAuthResultContract : ActivityResultContract<Bundle, CompletionState>() {
    override fun createIntent(context: Context, input: Bundle) = Intent(context, PostAuthActivity::class.java).putExtras(input)

    /**
     * The result code is not consulted; a missing intent, a missing extra or a value that is not a
     * CompletionState all read as UNKNOWN.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        intent?.getSerializableExtra(RESULT_KEY) as? CompletionState ?: CompletionState.UNKNOWN

    companion object {
        const val RESULT_KEY = "com.dorvedor.onboarding.postauth.ui.PostAuthResultContract.RESULT_KEY"
    }
}
