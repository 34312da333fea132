/*
 * Renders a form where the user enters a serial number and a device number, while the caller owns
 * the entered text, the loading flag and the error flag. The screen itself keeps only whether each
 * field last validated, and both change callbacks report each edited value upward. The primary
 * action runs only when both fields are valid and nothing is loading. Each field's maximum length
 * is read from the first run of digits in its regex, and that length also trims typed input.
 * Keyboard visibility hides the bottom buttons and changes the content's bottom padding, and a
 * private preview renders the screen with sample data inside AppTheme.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import E.R0_2
import U.c_2
import V0.B_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonVariant
import com.dorvedor.mon.R
import image.AppImage
import keyboard.rememberIsKeyboardVisible
import media.ImageAsset
import skin.EmptyPainter
import textfield.ValidationTextField
import theme.AppTheme
import theme.Dimens
import theme.SkinColorPaintings
import theme.resolveTextStyle
import topbar.AppTopBar

/**
 * showError is nullable, and only an explicit true shows the shared error text and marks the
 * serial field; null and false both hide the text.
 */
@Composable
fun DeviceUpdateScreen(
    uiModel: DeviceUpdateFragment.DeviceUpdateUiModel,
    isLoading: Boolean,
    showError: Boolean?,
    onTopAppBarClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onUpdateSerialNumber: (String) -> Unit,
    onUpdateDeviceNumber: (String) -> Unit,
) {
    // Validity has three states: null means the field has not reported a result yet, so no
    // per-field error appears; false shows the field's hint as its error message; only true counts
    // toward enabling the primary button.
    var isValidSerial by remember { mutableStateOf<Boolean?>(null) }
    var isValidDevice by remember { mutableStateOf<Boolean?>(null) }

    // Read as state so a change in keyboard visibility recomposes both the bottom bar, which is
    // dropped while the keyboard is open, and the content box, whose bottom padding switches to
    // Dimens.KeyboardOpenBottomPadding instead of the Scaffold's computed bottom padding.
    val isKeyboardOpen: Boolean by rememberIsKeyboardVisible()
    // Captured here so the primary button can drop focus from the text fields after it fires.
    val focusManager = LocalFocusManager.current

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .semantics { B_2.a(this) },
    ) {
        Scaffold(
            modifier = R0_2.m(Modifier.fillMaxSize()),
            topBar = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppTopBar(
                        title = uiModel.title,
                        onNavigationClick = { onTopAppBarClick() },
                        navigationIcon = c_2.a(),
                    )
                    // While loading, a full-width indeterminate bar with butt caps and no gap sits
                    // directly under the top bar, and the same flag disables the primary button.
                    if (isLoading) {
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.primary,
                            trackColor = MaterialTheme.colorScheme.onPrimary,
                            strokeCap = StrokeCap.Butt,
                            gapSize = 0.dp,
                        )
                    }
                }
            },
            bottomBar = {
                // The action buttons are hidden while the keyboard is shown
                if (!isKeyboardOpen) {
                    // The bottom bar is a full-width surface-coloured column with a border that
                    // holds the two actions stacked vertically.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surface, RectangleShape)
                            .border(Dimens.BorderWidth, MaterialTheme.colorScheme.E, RectangleShape),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // onClick repeats the validity test that also drives isEnabled, so
                        // onPrimaryButtonClick runs only with both fields true. Focus is cleared
                        // after the callback so the fields lose focus once submission starts. The
                        // loading check is applied through isEnabled alone.
                        AppButton(
                            text = uiModel.primaryButtonText,
                            onClick = {
                                if (isValidSerial == true && isValidDevice == true) {
                                    onPrimaryButtonClick()
                                    focusManager.clearFocus()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = Dimens.ButtonHorizontalPadding,
                                    top = Dimens.SectionSpacing,
                                    end = Dimens.ButtonHorizontalPadding,
                                ),
                            isEnabled = isValidSerial == true && isValidDevice == true && !isLoading,
                            testTag = "PrimaryButton",
                        )

                        // The secondary action gets no validity or loading check of its own and
                        // hands the click straight to onSecondaryButtonClick.
                        AppButton(
                            text = uiModel.secondaryButtonText,
                            onClick = onSecondaryButtonClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = Dimens.ButtonHorizontalPadding,
                                    top = Dimens.ButtonSpacing,
                                    end = Dimens.ButtonHorizontalPadding,
                                    bottom = Dimens.ContentPadding,
                                ),
                            variant = ButtonVariant.BASE,
                        )
                    }
                }
            },
            containerColor = MaterialTheme.colorScheme.surface,
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                        top = paddingValues.calculateTopPadding(),
                        end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                        bottom = if (isKeyboardOpen) Dimens.KeyboardOpenBottomPadding else paddingValues.calculateBottomPadding(),
                    ),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The image sits in this outer column, outside the scrolling column below, so it
                // stays in place while the descriptions and fields scroll beneath it.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // When the model has no image, nothing is drawn here and the descriptions
                    // start at the top of the content area.
                    uiModel.deviceTagImage?.let {
                        AppImage(
                            image = it,
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.FillWidth,
                        )
                    }

                    // This inner column carries the horizontal padding and the vertical scroll, so
                    // the descriptions, the error text and both fields move together when they
                    // exceed the available height.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = Dimens.ContentPadding)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = uiModel.primaryDescription,
                            modifier = Modifier.padding(top = Dimens.ContentPadding),
                            textAlign = TextAlign.Start,
                            style = resolveTextStyle(AppTheme.typography.primaryBody)
                        )
                        Text(
                            text = uiModel.secondaryDescription,
                            modifier = Modifier.padding(top = Dimens.ContentPadding),
                            textAlign = TextAlign.Start,
                            style = resolveTextStyle(AppTheme.typography.secondaryBody)
                        )
                        // The shared error text appears only for an explicit true; it sits above
                        // both fields rather than under either one.
                        if (showError == true) {
                            Text(
                                text = uiModel.errorMessage,
                                modifier = Modifier
                                    .padding(top = Dimens.ContentPadding),
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.Start,
                                style = resolveTextStyle(AppTheme.typography.secondaryBody)
                            )
                        }

                        Spacer(Modifier.height(Dimens.SectionSpacing))

                        // Input passes through the filter before validation. With serialFieldRegex
                        // "\\d{11}$", the first digit run is "11", so pasting "12-34a5678901234"
                        // keeps "12345678901". A regex with no digits gives a length of 0, so
                        // every character is dropped. The validity result lands in isValidSerial
                        // through onValidated or onValueChangedWithValidation, and both change
                        // callbacks report the text to onUpdateSerialNumber.
                        ValidationTextField(
                            regex = uiModel.serialFieldRegex,
                            modifier = Modifier.fillMaxWidth(1F),
                            title = uiModel.serialFieldText,
                            hint = uiModel.serialHint,
                            errorMessage = if (isValidSerial == false) uiModel.serialHint else null,
                            hasError = showError == true,
                            onValueChanged = {
                                onUpdateSerialNumber(it)
                            },
                            onValidated = {
                                isValidSerial = it
                            },
                            onValueChangedWithValidation = { text, isValid ->
                                onUpdateSerialNumber(text)
                                isValidSerial = isValid
                            },
                            keyboardType = KeyboardType.Number,
                            // Keeps only digits, limited to the length given in the field's regex
                            filter = { text ->
                                val maxLength = Regex("\\d+").find(uiModel.serialFieldRegex)?.value?.toInt() ?: 0
                                text.filter { it.isDigit() }.take(maxLength)
                            }
                        )

                        Spacer(Modifier.height(Dimens.FieldSpacing))

                        // Mirrors the serial field for the device number. With deviceFieldRegex
                        // "\\d{3}$" the filter keeps at most 3 digits, so "12345" becomes "123".
                        // hasError receives showError exactly as given, including null.
                        ValidationTextField(
                            regex = uiModel.deviceFieldRegex,
                            modifier = Modifier.fillMaxWidth(1F),
                            title = uiModel.deviceFieldText,
                            hint = uiModel.deviceHint,
                            errorMessage = if (isValidDevice == false) uiModel.deviceHint else null,
                            hasError = showError,
                            onValueChanged = {
                                onUpdateDeviceNumber(it)
                            },
                            onValidated = {
                                isValidDevice = it
                            },
                            onValueChangedWithValidation = { text, isValid ->
                                onUpdateDeviceNumber(text)
                                isValidDevice = isValid
                            },
                            keyboardType = KeyboardType.Number,
                            // Keeps only digits, limited to the length given in the field's regex
                            filter = { text ->
                                val maxLength = Regex("\\d+").find(uiModel.deviceFieldRegex)?.value?.toInt() ?: 0
                                text.filter { it.isDigit() }.take(maxLength)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the screen in AppTheme with a fixed sample model, not loading and showing no error, so it
 * can be rendered with or without a colour skin.
 */
@Composable
private fun DeviceValidationScreenPreview(
    variant: SkinColorPaintings?
) {
    // A null variant falls back to EmptyPainter, so the theme always receives a painter set.
    val painters = variant ?: EmptyPainter

    val deviceImage = ImageAsset(
        contentDescription = "device tag",
        image = R.drawable.ic_device_image_update
    )

    // The sample regexes carry the lengths the filters read: "\\d{11}$" yields 11 and "\\d{3}$"
    // yields 3, which match the "11 digits" and "3 digits" hints shown as field errors.
    val uiModel = DeviceUpdateFragment.DeviceUpdateUiModel(
        title = "Machine verification",
        deviceTagImage = deviceImage,
        primaryDescription = "On the back of your machine, find the   serial number and device number and enter them below to verify your machine.",
        secondaryDescription = "The machine in this image may differ slightly from your machine.",
        errorMessage = "Invalid serial number and/or device number.Check the numbers on the back of your machine and try again.",
        serialFieldText = "Serial number",
        serialFieldRegex = "\\d{11}$",
        serialHint = "11 digits",
        deviceFieldText = "Device number",
        deviceFieldRegex = "\\d{3}$",
        deviceHint = "3 digits",
        primaryButtonText = "Find my machine",
        secondaryButtonText = "Don't have a machine?",
    )

    AppTheme(painters) {
        // The five trailing lambdas bind by position to onTopAppBarClick, onPrimaryButtonClick,
        // onSecondaryButtonClick, onUpdateSerialNumber and onUpdateDeviceNumber, and all of them
        // do nothing here.
        DeviceUpdateScreen(
            uiModel = uiModel,
            isLoading = false,
            showError = false,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
