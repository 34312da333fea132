/*
 * Shows a screen where the user types a serial number and a device number, then asks to find the
 * machine. Everything displayed, including the loading state and the error, comes from
 * DeviceInputUiModel. Typed text goes back out through the two update callbacks. Whether each
 * field is valid lives only in local state, filled by ValidatedTextField callbacks, and those two
 * flags control the primary button and, while the keyboard is up, the bottom bar. Input is trimmed
 * by filterByDigitCount, which reads its length cap from the same pattern string that is used as
 * the field's regex.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppButton
import theme.ButtonVariant
import com.dorvedor.mon.R
import theme.AppImage
import theme.keyboardAsState
import theme.ImageModel
import theme.ValidatedTextField
import theme.AppTheme
import theme.Dimens
import theme.LocalAppTypography as LocalTypography
import theme.ThemeVariant
import theme.textStyle as resolveTextStyle
import theme.AppTopBar
import theme.DefaultScreenVariant
import theme.screenInsetsPadding
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * The count 11 here is read back by filterByDigitCount, which caps typed input at 11 digits, so
 * changing the number changes both the regex passed to the field and the input cap.
 */
internal const val SERIAL_NUMBER_PATTERN = "\\d{11}$"

/**
 * As with the serial pattern, filterByDigitCount takes its cap of 3 digits from the number in this
 * string.
 */
internal const val DEVICE_NUMBER_PATTERN = "\\d{3}$"

/**
 * Holds no text state of its own: field contents and loading and error flags come from uiModel,
 * and edits are reported through onUpdateSerialNumber and onUpdateDeviceNumber. The owner must
 * feed the new text back into uiModel. Only the two validity flags and keyboard visibility are
 * kept here.
 */
@Composable
fun DeviceInputScreen(
    uiModel: DeviceInputUiModel,
    onTopAppBarClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onUpdateSerialNumber: (String) -> Unit,
    onUpdateDeviceNumber: (String) -> Unit
) {
    // Three states: null until the field first reports validity, false to show the hint as
    // supporting text under the field, and true, the only value that counts toward enabling the
    // primary button.
    var isValidSerial by remember { mutableStateOf<Boolean?>(null) }
    var isValidDevice by remember { mutableStateOf<Boolean?>(null) }
    // Keyboard visibility is read as state, so opening or closing the keyboard recomposes the
    // bottom bar and the bottom padding of the content.
    val isKeyboardOpen by keyboardAsState()
    // Used after a successful submit to drop focus from whichever text field holds it.
    val focusManager = LocalFocusManager.current

    Scaffold(
        modifier = Modifier.fillMaxSize().screenInsetsPadding(),
        topBar = {
            Column {
                AppTopBar(
                    title = uiModel.title,
                    onTopAppBarClick = { onTopAppBarClick() },
                    topBarIcon = uiModel.topBarIcon
                )
                // Loading shows a full-width bar under the top bar and also disables the primary
                // button further down, so a second submit cannot start while one is running.
                if (uiModel.isLoading) {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.onPrimary,
                        strokeCap = StrokeCap.Butt,
                        gapSize = 0.dp
                    )
                }
            }
        },
        bottomBar = {
            // While typing, the buttons only show once both numbers are valid
            if (isKeyboardOpen && isValidSerial == true && isValidDevice == true || !isKeyboardOpen) {
                // Because && binds before ||, this is reached when the keyboard is closed, or when
                // it is open and both flags are exactly true. A null or false flag hides the bar
                // only while typing.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface)
                        .border(width = Dimens.borderWidth, color = MaterialTheme.colorScheme.surfaceContainer)
                ) {
                    // Enabled needs both flags true and no loading in progress. The click handler
                    // checks the two flags again but not isLoading, so it relies on enabled to
                    // block taps during loading.
                    AppButton(
                        text = uiModel.primaryButtonText,
                        onClick = {
                            if (isValidSerial == true && isValidDevice == true) {
                                // The callback runs first and focus is cleared after it, and only
                                // on the valid path.
                                onPrimaryButtonClick()
                                focusManager.clearFocus()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(start = Dimens.spacingXl, top = Dimens.spacingL, end = Dimens.spacingXl),
                        enabled = isValidSerial == true && isValidDevice == true && !uiModel.isLoading,
                        testTag = "PrimaryButton"
                    )
                    // Has no enabled condition, so it stays clickable while loading and whatever
                    // the validity flags are.
                    AppButton(
                        text = uiModel.secondaryButtonText,
                        onClick = onSecondaryButtonClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = Dimens.spacingXl,
                                top = Dimens.spacingXs,
                                end = Dimens.spacingXl,
                                bottom = Dimens.spacingM
                            ),
                        variant = ButtonVariant.BASE
                    )
                }
            }
        },
        content = { paddingValues ->
            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                        top = paddingValues.calculateTopPadding(),
                        end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                        bottom =
                            if (isKeyboardOpen) {
                                // While the keyboard is open, the Scaffold's bottom padding, which
                                // includes the bottom bar's height, is replaced by the small fixed
                                // gap Dimens.spacingXxs.
                                Dimens.spacingXxs
                            } else {
                                paddingValues.calculateBottomPadding()
                            }
                    )
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image is optional and sits outside the scrolling column, so it stays in
                    // place while the text and fields below it scroll.
                    if (uiModel.deviceTagImage != null) {
                        AppImage(
                            image = uiModel.deviceTagImage,
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    // Only this inner column scrolls, which keeps the fields reachable when the
                    // keyboard and bottom bar reduce the visible height.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .padding(horizontal = Dimens.spacingM)
                            .verticalScroll(rememberScrollState())
                    ) {
                        Text(
                            text = uiModel.primaryDescription,
                            modifier = Modifier.padding(top = Dimens.spacingM),
                            textAlign = TextAlign.Start,
                            style = resolveTextStyle(LocalTypography.current.bodyMedium),
                        )
                        Text(
                            text = uiModel.secondaryDescription,
                            modifier = Modifier.padding(top = Dimens.spacingM),
                            textAlign = TextAlign.Start,
                            style = resolveTextStyle(LocalTypography.current.bodySmall),
                        )
                        // The error text needs both the showError flag and a message; either one
                        // missing hides it.
                        if (uiModel.showError == true && uiModel.errorMessage != null) {
                            Text(
                                text = uiModel.errorMessage,
                                modifier = Modifier.padding(top = Dimens.spacingM),
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.Start,
                                style = resolveTextStyle(LocalTypography.current.bodySmall)
                            )
                        }
                        Spacer(modifier = Modifier.height(Dimens.spacingL))
                        // The red error state follows the model's showError, not local validity; a
                        // locally invalid entry only shows the hint as supporting text.
                        // onValueAndValidChange updates the model text and the local flag in one
                        // callback, so the two stay in step.
                        ValidatedTextField(
                            modifier = Modifier.fillMaxWidth(),
                            regex = uiModel.serialFieldRegex,
                            text = uiModel.serialFieldText,
                            hint = uiModel.serialHint,
                            supportingHint = if (isValidSerial == false) uiModel.serialHint else null,
                            isError = uiModel.showError,
                            onValueChange = { onUpdateSerialNumber(it) },
                            onValidChange = { isValidSerial = it },
                            onValueAndValidChange = { text, isValid ->
                                onUpdateSerialNumber(text)
                                isValidSerial = isValid
                            },
                            keyboardType = KeyboardType.Number,
                            filter = { it.filterByDigitCount(uiModel.serialFieldRegex) }
                        )
                        Spacer(modifier = Modifier.height(Dimens.spacingS))
                        // Works like the serial field, but with the device pattern and flag, so
                        // its digit cap comes from DEVICE_NUMBER_PATTERN when the preview's model
                        // is used.
                        ValidatedTextField(
                            modifier = Modifier.fillMaxWidth(),
                            regex = uiModel.deviceFieldRegex,
                            text = uiModel.deviceFieldText,
                            hint = uiModel.deviceHint,
                            supportingHint = if (isValidDevice == false) uiModel.deviceHint else null,
                            isError = uiModel.showError,
                            onValueChange = { onUpdateDeviceNumber(it) },
                            onValidChange = { isValidDevice = it },
                            onValueAndValidChange = { text, isValid ->
                                onUpdateDeviceNumber(text)
                                isValidDevice = isValid
                            },
                            keyboardType = KeyboardType.Number,
                            filter = { it.filterByDigitCount(uiModel.deviceFieldRegex) }
                        )
                    }
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surface
    )
}

/**
 * Renders the screen once for each variant supplied by EquipmentVariantsProvider. A null variant
 * falls back to DefaultScreenVariant, and all callbacks are no-ops.
 */
@Composable
@Preview
private fun DeviceInputScreenPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeVariant?
) {
    AppTheme(
        variant = variant ?: DefaultScreenVariant,
        content = {
            DeviceInputScreen(
                uiModel = DeviceInputUiModel(
                    title = "Machine verification",
                    deviceTagImage = ImageModel(contentDescription = "device tag", icon = R.drawable.ic_device_image_update),
                    primaryDescription = "On the back of your machine, find the serial number and device number and enter them below to verify your machine.",
                    secondaryDescription = "The machine in this image may differ slightly from your machine.",
                    errorMessage = "Invalid serial number and/or device number. Check the numbers on the back of your machine and try again.",
                    serialFieldRegex = SERIAL_NUMBER_PATTERN,
                    serialFieldText = "Serial number",
                    serialHint = "11 digits",
                    deviceFieldRegex = DEVICE_NUMBER_PATTERN,
                    deviceFieldText = "Device number",
                    deviceHint = "3 digits",
                    primaryButtonText = "Find my machine",
                    secondaryButtonText = "Don't have a machine?",
                    isLoading = false,
                    showError = false,
                    topBarIcon = AppTheme.Icons.BackIcon
                ),
                onTopAppBarClick = {},
                onPrimaryButtonClick = {},
                onSecondaryButtonClick = {},
                onUpdateSerialNumber = {},
                onUpdateDeviceNumber = {}
            )
        }
    )
}

/**
 * Keeps only the digits of the text, cut to the first number found in [fieldRegex]
 * (for example 11 for "\d{11}$", or 0 when the regex holds no number).
 */
private fun String.filterByDigitCount(fieldRegex: String): String {
    // Takes the first run of digits in the pattern text. For "\d{11}$" that is "11", giving 11. A
    // range such as "\d{2,5}" would give 2, and a very long digit run throws from toInt. With no
    // digits the cap is 0, so take(0) empties every input.
    val maxLength = Regex("\\d+").find(fieldRegex)?.value?.toInt() ?: 0
    // isDigit accepts any Unicode decimal digit, not just 0 to 9. Non-digits are removed before
    // the cut, so "12a-34" with a cap of 3 becomes "123".
    return filter { it.isDigit() }.take(maxLength)
}
