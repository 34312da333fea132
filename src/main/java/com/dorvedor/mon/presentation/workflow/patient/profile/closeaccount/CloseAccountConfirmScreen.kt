/*
 * Shows the last step of closing an account: two label items, a password field and a destructive
 * confirm button that passes the typed password to the caller through onPrimaryButtonClick. The
 * password lives only in local Compose state. The caller controls loading, the button's enabled
 * state and error display through parameters. A lifecycle observer ties the field to the host
 * lifecycle: on pause it wipes the password and drops focus and the keyboard, and on resume it
 * refocuses the field and raises the keyboard after a delay. Two previews show the screen without
 * and with the error state, for each theme variant the preview parameter provider supplies.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dorvedor.mon.R
import theme.ActionButton
import theme.ActionButtonColors
import theme.AppDimens
import theme.AppTopBar
import theme.DefaultScreenVariant
import theme.FourScreenVariants as DefaultScreenVariantProvider
import theme.OutlinedTextField
import theme.PreviewTheme
import theme.ThemeMode

/**
 * Milliseconds to wait after ON_RESUME before requesting focus and showing the keyboard, so with
 * 500L the field takes focus half a second after the screen resumes.
 */
private const val SHOW_KEYBOARD_DELAY = 500L

//region mainScreen
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CloseAccountConfirmScreen(
    isLoading: Boolean,
    isEnabled: Boolean,
    onPrimaryButtonClick: (String) -> Unit,
    onBackClick: () -> Unit,
    showError: Boolean = false,
) {
    // Held with remember, not rememberSaveable, so it survives recomposition but not a
    // configuration change or leaving composition; the pause handler also resets it to empty.
    var password by remember { mutableStateOf("") }

    Surface(
        modifier = Modifier.fillMaxSize().semantics {
            // Exposes Compose test tags as resource ids, so UI automation tools can find nodes
            // inside this tree.
            testTagsAsResourceId = true
        },
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    titleResId = R.string.button_back,
                    isLoading = isLoading,
                    navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                    onNavigationClick = onBackClick,
                )
            },
            containerColor = MaterialTheme.colorScheme.surface,
        ) { innerPadding ->
            val focusManager = LocalFocusManager.current
            // One remembered instance is needed because the resume coroutine calls requestFocus on
            // the same requester that the text field's focusRequester modifier attaches to.
            val focusRequester = remember { FocusRequester() }
            val lifecycleOwner = LocalLifecycleOwner.current

            val keyboardController = LocalSoftwareKeyboardController.current
            // The scope is bound to this composition, so a pending delayed focus request is
            // cancelled if the screen leaves composition before the delay ends.
            val coroutineScope = rememberCoroutineScope() // create a CoroutineScope

            // Clears the password when the screen is paused and re-focuses the field on resume
            DisposableEffect(lifecycleOwner) {
                // The observer callback is not a suspend function, so the delayed focus work runs
                // in a launched coroutine. Because the effect is keyed on lifecycleOwner, a new
                // owner disposes the old registration and registers a fresh observer.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            // Lifecycle replays past events to a newly added observer up to the
                            // current state, so this branch also runs on first composition when
                            // the host is already resumed.
                            coroutineScope.launch {
                                delay(SHOW_KEYBOARD_DELAY)
                                focusRequester.requestFocus()
                                // The safe call skips showing the keyboard when no software
                                // keyboard controller is available.
                                keyboardController?.show()
                            }
                        }

                        Lifecycle.Event.ON_PAUSE -> {
                            // Writing to the state triggers recomposition with an empty field, so
                            // the password is gone when the screen comes back into view.
                            password = ""
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        }

                        else -> {}
                    }
                }

                // Without the matching removal in onDispose, the observer would keep firing and
                // writing state after this composable is gone.
                lifecycleOwner.lifecycle.addObserver(observer)

                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                    // Any press on the list, including on the field itself, clears focus; the
                    // resume path is the code that moves focus back to the field.
                    detectTapGestures(onPress = {
                        focusManager.clearFocus()
                    })
                }.padding(innerPadding),
                contentPadding = PaddingValues(bottom = AppDimens.spacingE),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingC),
            )
            {
                item { CloseAccountConfirmScreenLabels.LabelCloseAccount() }
                item { CloseAccountConfirmScreenLabels.LabelConfirmPassword() }

                item {
                    // The error outline follows showError from the caller only; the field does no
                    // validation of its own.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .padding(horizontal = AppDimens.spacingE),
                        value = password,
                        onValueChange = { text ->
                            password = text
                        },
                        label = stringResource(R.string.password),
                        placeholder = stringResource(R.string.enter_your_password),
                        isError = showError,
                        keyboardType = KeyboardType.Password,
                        supportingText = stringResource(R.string.password),
                    )
                }

                item {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.height(AppDimens.spacingF))
                        // Enablement depends only on isEnabled, so an empty password can still be
                        // sent to onPrimaryButtonClick if the caller enables the button.
                        ActionButton(
                            text = stringResource(id = R.string.button_confirm_and_close),
                            onClick = {
                                onPrimaryButtonClick(password)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = AppDimens.spacingH),
                            colors = ActionButtonColors(
                                containerColor = colorResource(R.color.button_destructive),
                            ),
                            enabled = isEnabled,
                            contentDescription = stringResource(id = R.string.button_confirm_and_close),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of the normal state, with showError left at its default of false and toasts echoing each
 * callback and the typed password.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCloseAccountConfirmScreen(
    @PreviewParameter(
        DefaultScreenVariantProvider::class,
    ) variant: ThemeMode?,
) {
    val context = LocalContext.current
    // A null variant from the provider falls back to DefaultScreenVariant so the theme always gets
    // a mode.
    val actualVariant = variant ?: DefaultScreenVariant

    PreviewTheme(actualVariant) {
        CloseAccountConfirmScreen(
            isLoading = false,
            isEnabled = true,
            onPrimaryButtonClick = { password ->
                Toast.makeText(
                    context,
                    "onPrimaryButtonClick() $password",
                    Toast.LENGTH_SHORT,
                ).show()
            },
            onBackClick = {
                Toast.makeText(
                    context,
                    "onBackClick()",
                    Toast.LENGTH_SHORT,
                ).show()
            },
        )
    }
}

/**
 * Same setup as the normal preview except showError is true, so the field renders in its error
 * style.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCloseAccountConfirmErrorScreen(
    @PreviewParameter(
        DefaultScreenVariantProvider::class,
    ) variant: ThemeMode?,
) {
    val context = LocalContext.current
    val actualVariant = variant ?: DefaultScreenVariant

    PreviewTheme(actualVariant) {
        CloseAccountConfirmScreen(
            isLoading = false,
            isEnabled = true,
            onPrimaryButtonClick = { password ->
                Toast.makeText(
                    context,
                    "onPrimaryButtonClick() $password",
                    Toast.LENGTH_SHORT,
                ).show()
            },
            onBackClick = {
                Toast.makeText(
                    context,
                    "onBackClick()",
                    Toast.LENGTH_SHORT,
                ).show()
            },
            showError = true,
        )
    }
}

//endregion
