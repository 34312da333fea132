/*
 * Form fields for a profile screen, all drawn through LabeledTextField, which is an
 * OutlinedTextField inside a full-width Box. Fields that must not be typed into (the dropdown,
 * date and time zone fields) are read-only and pass onTextClicked, which lays a clickable Box over
 * the text field. The dropdown and date fields each keep a remembered flag that this tap sets to
 * show a menu or a dialog. The height and weight fields turn each keystroke into a copy of the
 * caller's HeightInput or WeightInput, hand it back, then ask the caller to validate; the red
 * state and the message come from the error fields of the input they are given next. None of these
 * fields holds the typed text itself, so the caller must pass the new value back for it to show.
 */
package theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.text.KeyboardOptions
import com.dorvedor.mon.common.measurements.height.HeightInput
import com.dorvedor.mon.common.measurements.height.HeightValidator
import com.dorvedor.mon.common.measurements.height.parseHeight
import com.dorvedor.mon.common.measurements.weight.WeightInput
import com.dorvedor.mon.common.measurements.weight.WeightValidator
import com.dorvedor.mon.common.measurements.weight.parseWeight
import resources.StringResourceUtil
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** When a measurement field checks its input: when it is first shown and on every change. */
enum class ValidationTrigger { OnInitAndOnChange }

/**
 * A labelled text field. [characterLimiter] trims what is typed before [onValueChanged] gets it; a
 * field with [onTextClicked] reports taps on it instead (while enabled).
 */
@Composable
fun LabeledTextField(
    label: String,
    text: String?,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    characterLimiter: ((String) -> String)? = null,
    onValueChanged: (String) -> Unit = {},
    onTextClicked: (() -> Unit)? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    supportingText: String? = null,
    trailingIcon: ImageVector? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    contentDescription: String? = null,
    testTag: String? = null,
) {
    // The outer Box is the size of the text field, so the tap overlay below can take exactly that
    // size with matchParentSize.
    Box(modifier.fillMaxWidth()) {
        // A null text shows as an empty field. Typed text goes through characterLimiter first, so
        // the caller only ever sees its result: with a limiter of { it.take(3) }, typing a fourth
        // character after abc reports abc again. The field is single-line only when maxLines is
        // exactly 1. The semantics block sets a description only when one is given, and the test
        // tag is added only when it is not null.
        OutlinedTextField(
            value = text.orEmpty(),
            onValueChange = { onValueChanged(characterLimiter?.invoke(it) ?: it) },
            modifier = Modifier.fillMaxWidth().semantics { contentDescription?.let { this.contentDescription = it } }
                .let { if (testTag != null) it.testTag(testTag) else it },
            label = { Text(label) },
            readOnly = readOnly,
            enabled = enabled,
            isError = isError,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            supportingText = supportingText?.let { { Text(it) } },
            trailingIcon = trailingIcon?.let { { Icon(it, null) } },
        )
        // The overlay is composed after the text field, so it lies above it and gets the pointer
        // input first, turning a tap anywhere on the field into onTextClicked. A disabled field
        // gets no overlay, so it reports no taps.
        if (onTextClicked != null && enabled) {
            // matchParentSize takes the Box's size without taking part in measuring it, so the
            // overlay never changes the field's layout.
            Box(Modifier.matchParentSize().clickable(onClick = onTextClicked))
        }
    }
}

/** A field that offers [options] in a menu; a pick gives [onClickValue] its index and text. */
@Composable
fun DropdownField(
    selectedText: String,
    label: String,
    options: List<String>,
    onClickValue: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    supportingText: String? = null,
    externalFocusClearer: () -> Unit = {},
    testTag: String? = null,
) {
    // Whether the menu is open. It is remembered per call, so it survives recomposition but starts
    // closed whenever the field enters composition again.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        // A tap runs externalFocusClearer before opening the menu, so the caller can drop focus
        // held elsewhere first. The supporting text is also used as the content description that
        // accessibility services read.
        LabeledTextField(
            label = label,
            text = selectedText,
            readOnly = true,
            maxLines = 1,
            onTextClicked = { externalFocusClearer(); expanded = true },
            enabled = isEnabled,
            supportingText = supportingText,
            trailingIcon = Icons.Filled.ArrowDropDown,
            contentDescription = supportingText,
            testTag = testTag,
        )
        // The menu is anchored to the Box around the field. Dismissing it by tapping outside only
        // closes it and does not call onClickValue.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The index handed on is the option's position in options, which tells apart options
            // with the same text. A pick closes the menu before calling onClickValue.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { expanded = false; onClickValue(index, option) })
            }
        }
    }
}

/** A date field that opens a date picker between [minDate] and [maxDate]; [dateFormat] is the shown pattern. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerField(
    minDate: LocalDate,
    maxDate: LocalDate,
    label: String,
    dateFormat: String,
    date: LocalDate?,
    onDateChanged: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorMessage: String? = null,
    supportingText: String? = null,
    contentDescription: String? = null,
) {
    // Whether the date dialog is shown. A tap on the field sets it, and only the dialog's dismiss
    // or confirm clears it.
    var open by remember { mutableStateOf(false) }
    // The date is formatted with dateFormat on each composition, and a null date shows an empty
    // field. While isError is true, the error message takes the place of the supporting text, even
    // when that message is null.
    LabeledTextField(
        label = label,
        text = date?.format(DateTimeFormatter.ofPattern(dateFormat)),
        modifier = modifier,
        readOnly = true,
        maxLines = 1,
        onTextClicked = { open = true },
        enabled = enabled,
        isError = isError,
        supportingText = if (isError) errorMessage else supportingText,
        trailingIcon = Icons.Filled.DateRange,
        contentDescription = contentDescription,
    )
    // The picker state is created only inside this branch, so it is dropped whenever the dialog
    // closes, and each opening starts again from the current date.
    if (open) {
        // Turns a day into the epoch milliseconds of its midnight in UTC. This is the same form in
        // which the picker hands over selectedDateMillis, so a day survives the trip into the
        // picker and back unchanged.
        val millis = { day: LocalDate -> day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() }
        val state = rememberDatePickerState(
            initialSelectedDateMillis = date?.let(millis),
            selectableDates = object : SelectableDates {
                // Days are compared by their UTC midnight, and the range includes both minDate and
                // maxDate. If minDate is after maxDate, the range is empty and no day can be
                // chosen.
                override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis in millis(minDate)..millis(maxDate)
            },
        )
        // Dismissing the dialog closes it without a change. Confirming closes it and calls
        // onDateChanged only when a day is selected, converting the milliseconds back through UTC
        // so the reported day is the one picked.
        DatePickerDialog(
            onDismissRequest = { open = false },
            confirmButton = {
                TextButton(onClick = {
                    open = false
                    state.selectedDateMillis?.let { onDateChanged(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()) }
                }) { Text(stringResource(android.R.string.ok)) }
            },
        ) { DatePicker(state) }
    }
}

/** A read-only row that shows the time zone; a tap asks for another. */
@Composable
fun TimeZoneField(
    profileDetailTitle: String,
    selectedTimezone: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    showArrot: Boolean = false,
) = LabeledTextField(
    label = profileDetailTitle,
    text = selectedTimezone,
    modifier = modifier,
    readOnly = true,
    maxLines = 1,
    onTextClicked = onClick,
    enabled = enabled,
    trailingIcon = if (showArrot) Icons.Filled.KeyboardArrowRight else null,
    contentDescription = contentDescription,
)

/** The height as typed: centimetres, or feet and inches, in the unit system of [heightInput]. */
@Composable
fun HeightInputField(
    heightInput: HeightInput,
    isInEditMode: Boolean,
    isLoading: Boolean,
    readOnly: Boolean,
    onHeightChanged: (HeightInput) -> Unit,
    onValidateRequiredFields: () -> Unit,
    focusEventType: ValidationTrigger,
    stringResourceUtil: StringResourceUtil,
    modifier: Modifier = Modifier,
) {
    // With a key of Unit, the effect runs once when the field enters composition, not on each
    // recomposition; later checks come from change below.
    if (focusEventType == ValidationTrigger.OnInitAndOnChange) LaunchedEffect(Unit) { onValidateRequiredFields() }
    // A label key that getString resolves to null gives an empty label rather than the text null.
    val label = stringResourceUtil.getString("pre_therapy_additional_information_height_label").orEmpty()
    // Picks the message for the current input. A valid input gets none. An invalid input that
    // parses to more than HeightValidator.MAX_CM centimetres gets the less_than message, filled
    // with MAX_CM as a whole number. Every other invalid case, including text that parseHeight
    // cannot read, gets the more_than message, filled with MIN_CM.
    val error = { invalid: Boolean ->
        val cm = parseHeight(heightInput)
        if (!invalid) null
        else if (cm != null && cm > HeightValidator.MAX_CM) stringResourceUtil.getString("pre_therapy_about_me_edit_height_less_than_error", HeightValidator.MAX_CM.toInt())
        else stringResourceUtil.getString("pre_therapy_about_me_edit_height_more_than_error", HeightValidator.MIN_CM.toInt())
    }
    // Every edit hands the new input to the caller first and asks for validation second, so a
    // caller that stores the input at once validates the new value.
    val change = { input: HeightInput -> onHeightChanged(input); onValidateRequiredFields() }
    // Outside edit mode or while loading, the fields are disabled. readOnly is passed on
    // separately and keeps a field enabled but not editable.
    val enabled = isInEditMode && !isLoading
    when (heightInput) {
        is HeightInput.Metric -> {
            // Only the INVALID error turns the field red; any other value of heightError leaves it
            // normal with no message.
            val invalid = heightInput.heightError == HeightValidator.HeightError.INVALID
            // Each keystroke copies the metric input with the new text and keeps all its other
            // values. The label adds the centimetre unit in parentheses.
            LabeledTextField(
                label = "$label (${stringResourceUtil.getString("measurement_unit_height_centimeters")})", text = heightInput.height,
                modifier = modifier, readOnly = readOnly, maxLines = 1, onValueChanged = { change(heightInput.copy(height = it)) },
                enabled = enabled, isError = invalid, supportingText = error(invalid), keyboardType = KeyboardType.Decimal,
            )
        }
        is HeightInput.Imperial -> Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.spacingS)) {
            // An error in either feet or inches marks both fields red, so the pair reads as one
            // value.
            val invalid = heightInput.heightFtError == HeightValidator.HeightError.INVALID ||
                heightInput.heightInError == HeightValidator.HeightError.INVALID
            // The feet field carries the one error message for the pair. Both fields take
            // weight(1f) and share the row's width equally.
            LabeledTextField(
                label = "$label (${stringResourceUtil.getString("pre_therapy_additional_information_height_major_unit_text")})",
                text = heightInput.heightFt, modifier = Modifier.weight(1f), readOnly = readOnly, maxLines = 1,
                onValueChanged = { change(heightInput.copy(heightFt = it)) }, enabled = enabled, isError = invalid,
                supportingText = error(invalid), keyboardType = KeyboardType.Number,
            )
            // The inches field turns red with the feet field but has no supporting text, so the
            // message appears only once under the pair.
            LabeledTextField(
                label = stringResourceUtil.getString("pre_therapy_additional_information_height_minor_unit_text").orEmpty(),
                text = heightInput.heightIn, modifier = Modifier.weight(1f), readOnly = readOnly, maxLines = 1,
                onValueChanged = { change(heightInput.copy(heightIn = it)) }, enabled = enabled, isError = invalid,
                keyboardType = KeyboardType.Number,
            )
        }
    }
}

/** The weight as typed, in kilograms or pounds as [weightInput] is. */
@Composable
fun WeightInputField(
    weightInput: WeightInput,
    isInEditMode: Boolean,
    isLoading: Boolean,
    readOnly: Boolean,
    onWeightChanged: (WeightInput) -> Unit,
    onValidateRequiredFields: () -> Unit,
    focusEventType: ValidationTrigger,
    stringResourceUtil: StringResourceUtil,
    modifier: Modifier = Modifier,
) {
    // The same single check on entering composition as in HeightInputField.
    if (focusEventType == ValidationTrigger.OnInitAndOnChange) LaunchedEffect(Unit) { onValidateRequiredFields() }
    // Both input kinds give their text and error state in the same way. Only the unit's string key
    // differs: kilograms for metric and pounds for imperial.
    val (text, invalid, unit) = when (weightInput) {
        is WeightInput.Metric -> Triple(weightInput.weight, weightInput.weightError == WeightValidator.WeightError.INVALID, "measurement_unit_weight_kilograms")
        is WeightInput.Imperial -> Triple(weightInput.weight, weightInput.weightError == WeightValidator.WeightError.INVALID, "measurement_unit_weight_pounds")
    }
    // The parsed value is compared with WeightValidator.MAX_KG to choose the error message, as in
    // the height field. An invalid value above MAX_KG gets the less_than message with MAX_KG; any
    // other invalid input, unreadable text included, gets the more_than message with MIN_KG.
    val kg = parseWeight(weightInput)
    // The edit copies the input within its own subtype, so the unit system never changes while
    // typing. It then asks the caller to validate, in that order.
    LabeledTextField(
        label = "${stringResourceUtil.getString("pre_therapy_additional_information_weight_label")} (${stringResourceUtil.getString(unit)})",
        text = text,
        modifier = modifier,
        readOnly = readOnly,
        maxLines = 1,
        onValueChanged = {
            onWeightChanged(
                when (weightInput) {
                    is WeightInput.Metric -> weightInput.copy(weight = it)
                    is WeightInput.Imperial -> weightInput.copy(weight = it)
                }
            )
            onValidateRequiredFields()
        },
        enabled = isInEditMode && !isLoading,
        isError = invalid,
        supportingText = if (!invalid) null
        else if (kg != null && kg > WeightValidator.MAX_KG) stringResourceUtil.getString("pre_therapy_about_me_edit_weight_less_than_error", WeightValidator.MAX_KG.toInt())
        else stringResourceUtil.getString("pre_therapy_about_me_edit_weight_more_than_error", WeightValidator.MIN_KG.toInt()),
        keyboardType = KeyboardType.Decimal,
    )
}

/** A text field with [caption] as its label and [bottomRow] under it, e.g. a counter. */
@Composable
fun TextInputField(
    value: String,
    labelText: String,
    caption: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    bottomRow: @Composable () -> Unit = {},
    isError: Boolean = false,
    enabled: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    keyboardType: KeyboardType = KeyboardType.Text,
    testTag: String? = null,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChanged,
    modifier = modifier.fillMaxWidth().semantics { contentDescription = caption }.let { if (testTag != null) it.testTag(testTag) else it },
    label = { Text(labelText) },
    enabled = enabled,
    isError = isError,
    minLines = minLines,
    maxLines = maxLines,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    supportingText = bottomRow,
)

/** A link in a help text: its words, their style, and what a tap on them does. */
class AnnotatedLink(val annotation: String, val linkStyle: TextStyle, val onLinkClicked: () -> Unit)

/** A help text: [labelText], then its links. */
@Composable
fun Help(
    labelText: String,
    linkText: List<AnnotatedLink>,
    linkTextStyle: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) = Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    // The help text is set in the link style too; each link gets its own style below.
    Text(labelText, style = linkTextStyle, textAlign = textAlign)
    // Each link is a separate line under the text, in list order, and the whole line is the tap
    // target.
    linkText.forEach { Text(it.annotation, Modifier.clickable(onClick = it.onLinkClicked), style = it.linkStyle, textAlign = textAlign) }
}

/** Dims what is not [enabled]. */
fun Modifier.enabledAppearance(enabled: Boolean): Modifier = alpha(if (enabled) 1f else 0.38f)

/** The colour of links in text. */
@Composable
fun linkTextColor(): Color = MaterialTheme.colorScheme.primary
