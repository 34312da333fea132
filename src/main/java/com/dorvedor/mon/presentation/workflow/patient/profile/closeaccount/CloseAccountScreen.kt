/*
 * Renders the close-account form: a top bar with back navigation, a scrolling list of explanatory
 * text, a feedback field capped at FEEDBACK_MAX_LENGTH characters, an optional consent-revocation
 * switch, and a bottom action button. Feedback text and switch state live in local Compose state.
 * That state is seeded from CloseAccountViewModel.UiModel and re-seeded whenever the matching
 * model value changes. The bottom button hands the current local feedback, and whether the switch
 * is On, to onPrimaryButtonClick. Links inside the text blocks go to markDownClickListener, and
 * while uiModel.isLoading is true the list body is empty and the button is passed enabled = false.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.imePadding
import theme.ActionButton as AppButton
import theme.ActionButtonColors as AppButtonColors
import theme.AppSwitch
import theme.PermissionRow
import theme.MDHint
import theme.AppTextFieldWithErrorIndicator
import theme.AppTheme
import theme.Dimens
import theme.PreviewTheme
import theme.ThemeMode
import theme.toTextStyle
import theme.DefaultScreenVariant
import theme.AppTopBar as AppBarLayout
import theme.TopBarStyle as ButtonStyle
import com.dorvedor.mon.R
import kotlin.math.min
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Feedback length limit, used both by the field's text transformation and by the counter; for
 * example, 620 typed characters still show as 500/500.
 */
private const val FEEDBACK_MAX_LENGTH = 500
/**
 * Used for both numberOfLines and maxLines, so the field's line count is fixed at this value.
 */
private const val FEEDBACK_NUMBER_OF_LINES = 5

/**
 * The screen only collects input and reports it through callbacks; closing the account and
 * navigating back are left to the caller.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)
@Composable
fun CloseAccountScreen(
    uiModel: CloseAccountViewModel.UiModel,
    markDownClickListener: (String) -> Unit,
    onPrimaryButtonClick: (feedback: String, previousToRevokeConsent: Boolean) -> Unit,
    onBackClick: () -> Unit
) {
    // Local state is reset whenever the model delivers new values
    var feedback by remember(uiModel.feedback) { mutableStateOf(uiModel.feedback) }
    // Keyed on shouldRevokeConsent, so a change in that model value discards the user's toggle and
    // restarts from the model. At submission only ToggleableState.On counts as true; Off or any
    // other state is sent as false.
    var revokeConsentState by remember(uiModel.shouldRevokeConsent) {
        mutableStateOf(if (uiModel.shouldRevokeConsent) ToggleableState.On else ToggleableState.Off)
    }

    // testTagsAsResourceId exposes the test tags of everything inside this surface as resource
    // ids.
    Surface(
        modifier = Modifier.fillMaxSize()
            .semantics { testTagsAsResourceId = true }
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize().imePadding(),
            topBar = {
                AppBarLayout(
                    modifier = Modifier.fillMaxWidth(),
                    titleResId = 2131951896,
                    isLoading = uiModel.isLoading,
                    navigationIcon = AppTheme.Icons.BackIcon,
                    onNavigationClick = onBackClick,
                    style = ButtonStyle.PRIMARY
                )
            },
            bottomBar = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.surface)
                ) {
                    // The onClick lambda reads feedback and revokeConsentState when the click
                    // happens, so it submits the user's latest local edits rather than the values
                    // first delivered by the model.
                    AppButton(
                        text = stringResource(2131951885),
                        onClick = { onPrimaryButtonClick(feedback, revokeConsentState == ToggleableState.On) },
                        colors = AppButtonColors(textColor = colorResource(2131099764)),
                        contentDescription = stringResource(2131951885),
                        enabled = !uiModel.isLoading,
                        modifier = Modifier.fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = Dimens.buttonHorizontalPadding,
                                end = Dimens.buttonHorizontalPadding,
                                bottom = Dimens.buttonBottomPadding
                            )
                    )
                }
            },
            containerColor = MaterialTheme.colorScheme.surface
        ) { innerPadding ->
            val focusManager = LocalFocusManager.current
            // Shared base modifier for the two text blocks; each block adds its own vertical
            // padding on top of it.
            val textModifier = Modifier.fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.surface)
                .padding(horizontal = Dimens.screenPadding)
            // pointerInput comes before padding(innerPadding), so press detection covers the
            // padded area too. consumeWindowInsets marks the scaffold's insets as already applied,
            // which keeps descendants from padding for them a second time.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    // Pressing anywhere on the list clears the focus of the feedback field
                    .pointerInput(Unit) {
                        // onPress fires at the start of every press in the list, before it is
                        // known whether the press becomes a tap or a scroll.
                        detectTapGestures(onPress = { focusManager.clearFocus() })
                    }
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
                    .padding(bottom = Dimens.screenPadding)
            ) {
                // While loading, the list emits no items at all. Feedback and switch state are
                // remembered outside the list, so they survive the items disappearing and
                // reappearing.
                if (!uiModel.isLoading) {
                    item {
                        Column {
                            PermissionRow(
                                title = stringResource(2131951884),
                                modifier = Modifier.background(color = MaterialTheme.colorScheme.background)
                            )
                            MDHint(
                                text = stringResource(uiModel.beforeClosingDescription),
                                modifier = textModifier.padding(vertical = Dimens.textSpacing),
                                onLinkLicked = markDownClickListener,
                                style = AppTheme.typography.body.toTextStyle(),
                                viewId = 2131361979
                            )
                        }
                    }
                    // The how-to-close heading is optional, but its description text is always
                    // shown once loading ends.
                    item {
                        Column {
                            if (uiModel.showHowtoCloseHeader) {
                                PermissionRow(
                                    title = stringResource(2131951891),
                                    modifier = Modifier.background(color = MaterialTheme.colorScheme.background)
                                )
                            }
                            MDHint(
                                text = stringResource(uiModel.howToCloseDescription),
                                modifier = textModifier.padding(top = Dimens.textSpacing),
                                onLinkLicked = markDownClickListener,
                                style = AppTheme.typography.body.toTextStyle(),
                                viewId = 2131362453
                            )
                        }
                    }
                    // The lambda passed as textTransformation keeps at most the first
                    // FEEDBACK_MAX_LENGTH characters of its input. onTextChange writes straight
                    // into the local feedback state, which feeds both the field and the counter.
                    item {
                        AppTextFieldWithErrorIndicator(
                            text = feedback,
                            label = stringResource(2131951888),
                            hint = stringResource(2131951888),
                            modifier = Modifier.fillMaxWidth()
                                .background(color = MaterialTheme.colorScheme.surface)
                                .padding(
                                    start = Dimens.screenPadding,
                                    top = Dimens.screenPadding,
                                    end = Dimens.screenPadding
                                ),
                            numberOfLines = FEEDBACK_NUMBER_OF_LINES,
                            maxLines = FEEDBACK_NUMBER_OF_LINES,
                            keyboardType = KeyboardType.Text,
                            textTransformation = { text -> text.take(FEEDBACK_MAX_LENGTH) },
                            counter = {
                                Row {
                                    Spacer(modifier = Modifier.weight(1f))
                                    // min caps the displayed count even if feedback is somehow
                                    // longer than the limit: a length of 37 shows 37/500, and a
                                    // length of 620 shows 500/500.
                                    val charsUsed = min(feedback.length, FEEDBACK_MAX_LENGTH)
                                    Text(text = "$charsUsed/$FEEDBACK_MAX_LENGTH")
                                }
                            },
                            onTextChange = { newFeedback -> feedback = newFeedback }
                        )
                    }
                    // When the switch is hidden, revokeConsentState still holds the value seeded
                    // from shouldRevokeConsent, and that value is still sent when the button is
                    // pressed.
                    if (uiModel.showRevokeConsent) {
                        item {
                            AppSwitch(
                                text = stringResource(2131951889),
                                consentState = revokeConsentState,
                                onStateChange = { state -> revokeConsentState = state },
                                modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                                enabled = !uiModel.isLoading
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Rendered once per ThemeMode supplied by EquipmentVariantsProvider; a null variant falls back to
 * DefaultScreenVariant.
 */
@Preview
@Composable
private fun PreviewCloseAccountScreen(@PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeMode?) {
    val context = LocalContext.current
    PreviewTheme(variant ?: DefaultScreenVariant) {
        // The UiModel is built with positional arguments in its constructor order. Each callback
        // shows a Toast with the values it received, so the submitted feedback and consent flag
        // can be checked in interactive preview.
        CloseAccountScreen(
            uiModel = CloseAccountViewModel.UiModel(false, null, null, true, 2131951883, 2131951890, true),
            markDownClickListener = { link ->
                Toast.makeText(context, "markdown link $link", Toast.LENGTH_SHORT).show()
            },
            onPrimaryButtonClick = { feedback, revokeConsent ->
                Toast.makeText(
                    context,
                    "onPrimaryButtonClick() feedback=$feedback, revokeConsent=$revokeConsent",
                    Toast.LENGTH_SHORT
                ).show()
            },
            onBackClick = {
                Toast.makeText(context, "onBackClick()", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
