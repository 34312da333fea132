/*
 * Lets the patient type the current and a new password and submit them through
 * ChangePasswordViewModel. Each field keeps its text in saveable Compose state and mirrors every
 * edit into the view model's property, which updatePassword reads. The view model's LiveData for
 * validity and progress are turned into flows for the UI. A successful response, observed on
 * progressViewState, shows a toast and closes the screen.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changepassword

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import theme.AppButton
import theme.ComposeScaffold
import theme.Dimens
import theme.LabeledTextField

/** The change of the patient's password, from About me's password row: the current one and the new one. */
class ChangePasswordActivity : BaseActivity() {
    private val viewModel: ChangePasswordViewModel by viewModels { ChangePasswordViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    // remember keeps one flow across recompositions instead of a new asFlow each
                    // time; the initial true keeps both fields out of the error state until the
                    // view model reports otherwise.
                    val currentValid by remember { viewModel.isCurrentPasswordValid.asFlow() }.collectAsState(true)
                    val newValid by remember { viewModel.isNewPasswordValid.asFlow() }.collectAsState(true)
                    // Null until the view model posts a state, which the button below reads as not
                    // loading.
                    val progress by remember { viewModel.progressViewState.asFlow() }.collectAsState(null)
                    // rememberSaveable restores the text after recreation, while the view model's
                    // copy is what updatePassword reads, so both are set on each edit.
                    var current by rememberSaveable { mutableStateOf(viewModel.currentPassword) }
                    var new by rememberSaveable { mutableStateOf(viewModel.newPassword) }
                    Column(Modifier.fillMaxSize().padding(Dimens.spacingL), verticalArrangement = Arrangement.spacedBy(Dimens.spacingM)) {
                        // The error text appears only while the view model marks the current
                        // password invalid; the new-password field below follows the same rule
                        // with its own flag.
                        LabeledTextField(
                            label = stringResource(R.string.change_password_current), text = current, maxLines = 1,
                            onValueChanged = { current = it; viewModel.currentPassword = it }, isError = !currentValid,
                            supportingText = if (currentValid) null else stringResource(R.string.change_password_current_error),
                            keyboardType = KeyboardType.Password, testTag = "change_password_current",
                        )
                        LabeledTextField(
                            label = stringResource(R.string.change_password_new), text = new, maxLines = 1,
                            onValueChanged = { new = it; viewModel.newPassword = it }, isError = !newValid,
                            supportingText = if (newValid) null else stringResource(R.string.change_password_new_error),
                            keyboardType = KeyboardType.Password, testTag = "change_password_new",
                        )
                        // The button shows loading only when the latest progress state has
                        // isLoading true; a null state counts as idle.
                        AppButton(
                            stringResource(R.string.change_password_submit), viewModel::updatePassword, Modifier.fillMaxWidth(),
                            isLoading = progress?.isLoading == true, testTag = "change_password_submit",
                        )
                    }
                }
            }
        })
        setToolbarTitle(R.string.change_password_title)
        // The same LiveData also drives the button; here only a successful response matters, and
        // any other state leaves the screen open.
        viewModel.progressViewState.observe(this) { state ->
            if (state.response?.isSuccessful == true) {
                Toast.makeText(this, R.string.change_password_done, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
