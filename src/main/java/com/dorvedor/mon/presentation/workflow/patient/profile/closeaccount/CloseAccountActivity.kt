/*
 * Hosts both steps of closing the account in one Compose screen, switching on
 * CloseAccountViewModel's step flow. The feedback screen hands its text and consent choice to
 * onContinue, and the confirm screen sends the password to onConfirm. Back is routed through the
 * view model first, so from the password step it returns to the feedback before leaving the
 * activity.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.navigateSafely
import com.dorvedor.mon.utils.Transition
import theme.ComposeScaffold
import theme.Dimens

/** The settings' "Close account": the feedback ([CloseAccountScreen]), then the password ([CloseAccountConfirmScreen]). */
class CloseAccountActivity : BaseActivity() {
    private val viewModel: CloseAccountViewModel by viewModels { CloseAccountViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()
                    val step by viewModel.step.collectAsStateWithLifecycle()
                    val passwordError by viewModel.passwordError.collectAsStateWithLifecycle()
                    Column {
                        if (step == CloseAccountViewModel.Step.FEEDBACK) {
                            CloseAccountScreen(
                                uiModel,
                                { link -> navigateSafely(Intent(Intent.ACTION_VIEW, Uri.parse(link)), Transition.Push) },
                                viewModel::onContinue,
                                ::onHandleBackPress,
                            )
                        } else {
                            // The general error appears above the form only when it is not a wrong
                            // password, which the confirm screen receives separately as
                            // passwordError.
                            uiModel.errorMessage?.takeUnless { passwordError }?.let {
                                Text(it, Modifier.padding(Dimens.spacingM), color = MaterialTheme.colorScheme.error)
                            }
                            // isLoading and its negation are passed together, so while a request
                            // runs the second flag is false.
                            CloseAccountConfirmScreen(uiModel.isLoading, !uiModel.isLoading, viewModel::onConfirm, ::onHandleBackPress, passwordError)
                        }
                    }
                }
            }
        })
        // The base activity's toolbar is hidden, so only the Compose content is shown.
        toolbar?.visibility = View.GONE
    }

    override fun onHandleBackPress() {
        // onBack returns true when it moved from the password step back to feedback; only
        // otherwise does the default back handling run.
        if (!viewModel.onBack()) super.onHandleBackPress()
    }
}
