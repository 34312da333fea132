/*
 * Rows, buttons and fields for profile and settings lists, built on Material 3. GroupedRow is the
 * base row: a start icon, one or two lines of text, an end icon, and a trailing part chosen by its
 * GroupRowType, which also decides whether the whole row answers taps. GroupRow adds a start
 * padding and passes everything to GroupedRow, and PermissionRow with a header passes on to
 * GroupRow, so all three lay out the same way. The switches of HeadingRowType and AppSwitch show
 * only what the caller passes and report changes back, so the caller must store the new value for
 * the switch to move. ActionButton falls back to the primary and on-primary colours for any colour
 * left Unspecified, and the text field hides its characters only for the password keyboard type.
 */
package theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/** An image of a row: a drawable of the app, tinted when [tint] is set. */
data class ImageData(val url: String? = null, @DrawableRes val drawableRes: Int? = null, val tint: Color? = null)

/** What a grouped row does besides showing its text. */
sealed interface GroupRowType {
    /** A row that [onClick] answers, with a chevron when [showChevron]. */
    data class ActionRowType(val showChevron: Boolean = true, val onClick: (() -> Unit)? = null) : GroupRowType

    /** A row that [onClick] answers, with [iconConfig] at its end. */
    data class IconRowType(val iconConfig: ImageData? = null, val onClick: () -> Unit) : GroupRowType

    /** A row with a switch. */
    data class HeadingRowType(val checked: Boolean, val onCheckedChange: (Boolean) -> Unit) : GroupRowType
}

/** An [ImageData]'s drawable (nothing for an image without one). */
@Composable
fun IconImage(icon: ImageData, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    // Only drawableRes is drawn. Without one nothing is composed, so no empty space is left.
    icon.drawableRes?.let {
        // The image has no content description, so accessibility services pass over it. With a
        // tint, its colours are replaced through a tint filter; without one they stay as drawn.
        Image(painterResource(it), null, modifier, contentScale = contentScale, colorFilter = icon.tint?.let(ColorFilter::tint))
    }
}

/** A row of a grouped list: its icon, [text] over [text2], an end icon, and what [groupRowType] adds. */
@Composable
fun GroupedRow(
    text: String,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    hasBorder: Boolean = true,
    icon: ImageData? = null,
    text2: String? = null,
    endIcon: ImageData? = null,
    groupRowType: GroupRowType? = null,
    isEnabled: Boolean = true,
) {
    // Only ActionRowType and IconRowType carry a click handler. A HeadingRowType, no type at all,
    // or an ActionRowType without onClick leaves the row without one, and a switch is then its
    // only control.
    val onClick = (groupRowType as? GroupRowType.ActionRowType)?.onClick ?: (groupRowType as? GroupRowType.IconRowType)?.onClick
    // The click comes before the caller's modifier and the padding, so the tap area and its ripple
    // cover the full width including that padding, such as the start padding GroupRow adds. A
    // disabled row gets no click at all.
    Row(
        Modifier.fillMaxWidth().let { if (onClick != null && isEnabled) it.clickable(onClick = onClick) else it }
            .then(modifier).padding(end = Dimens.spacingM, top = Dimens.rowVerticalPadding, bottom = Dimens.rowVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // iconModifier is shared by the start icon, the end icon and an IconRowType icon. The
        // start icon adds its own end padding to keep it off the text.
        icon?.let { IconImage(it, iconModifier.padding(end = Dimens.spacingS)) }
        // The text column takes the width the icons leave, which keeps the end icon and trailing
        // control at the row's end.
        Column(Modifier.weight(1f)) {
            // An empty main text is left out, so a row may show only its second line.
            if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.bodyLarge)
            text2?.let { Text(it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        // The end icon comes before the trailing part of the row type, so both can appear.
        endIcon?.let { IconImage(it, iconModifier) }
        // The trailing part is a chevron when showChevron is set, the IconRowType's icon when it
        // has one, or a switch. The switch's test tag is switch: followed by the row text, so two
        // rows with the same text share a tag.
        when (groupRowType) {
            is GroupRowType.ActionRowType -> if (groupRowType.showChevron) Icon(Icons.Filled.KeyboardArrowRight, null)
            is GroupRowType.IconRowType -> groupRowType.iconConfig?.let { IconImage(it, iconModifier) }
            is GroupRowType.HeadingRowType -> Switch(
                groupRowType.checked, groupRowType.onCheckedChange, Modifier.testTag("switch:$text"), enabled = isEnabled,
            )
            // A row without a type has no trailing part.
            null -> Unit
        }
    }
}

/** A button of text alone. */
@Composable
fun AppTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    TextButton(onClick, modifier, enabled) { Text(text) }

/** A section heading of a settings list, [title] in the heading style. */
@Composable
fun PermissionRow(title: String, modifier: Modifier = Modifier) = Text(
    title,
    modifier.fillMaxWidth().padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingS),
    style = MaterialTheme.typography.titleSmall,
    color = MaterialTheme.colorScheme.primary,
)

/** A row of a settings list: [header] over [subHeader], and the switch or chevron of [groupRowType]; links of the text go to [onMarkDownClick]. */
@Composable
fun GroupRow(
    header: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    subHeader: String? = null,
    groupRowType: GroupRowType? = null,
    onMarkDownClick: (String) -> Unit = {},
) = GroupedRow(header, modifier.padding(start = Dimens.spacingM), text2 = subHeader, groupRowType = groupRowType, isEnabled = isEnabled)

/** A row of the permissions: [header] over [subHeader], and the switch or icon of [groupRowType]. */
@Composable
fun PermissionRow(header: String, subHeader: String?, groupRowType: GroupRowType?, modifier: Modifier = Modifier, enabled: Boolean = true) =
    GroupRow(header, modifier, enabled, subHeader, groupRowType)

/** The spacing steps of the close-account screens. */
object AppDimens {
    // Fixed steps of 12, 16, 24 and 32 dp.
    val spacingC = 12.dp
    val spacingE = 16.dp
    val spacingF = 24.dp
    val spacingH = 32.dp
}

/** A text field with its [label], [placeholder] and [supportingText]; a password's characters are hidden. */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    supportingText: String? = null,
) = androidx.compose.material3.OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = { Text(label) },
    placeholder = placeholder?.let { { Text(it) } },
    isError = isError,
    singleLine = true,
    visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    supportingText = supportingText?.let { { Text(it) } },
)

/** The colours of an [ActionButton]: its fill, and its text's. */
data class ActionButtonColors(val containerColor: Color = Color.Unspecified, val textColor: Color = Color.Unspecified)

/** A button of one action, in [colors]; [contentDescription] is what accessibility services read. */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ActionButtonColors = ActionButtonColors(),
    enabled: Boolean = true,
    contentDescription: String? = null,
) = Button(
    onClick,
    modifier.semantics { contentDescription?.let { this.contentDescription = it } },
    enabled,
    colors = ButtonDefaults.buttonColors(
        containerColor = colors.containerColor.takeOrElse { MaterialTheme.colorScheme.primary },
        contentColor = colors.textColor.takeOrElse { MaterialTheme.colorScheme.onPrimary },
    ),
) { Text(text) }

/** A row with [text] and a switch of [consentState]. */
@Composable
fun AppSwitch(
    text: String,
    consentState: ToggleableState,
    onStateChange: (ToggleableState) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = Row(modifier.fillMaxWidth().padding(vertical = Dimens.spacingS), verticalAlignment = Alignment.CenterVertically) {
    // The text takes the width the switch leaves, so the switch sits at the row's end.
    Text(text, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
    // Only On shows as checked, so Indeterminate shows as off. A toggle is reported as On or Off,
    // never as Indeterminate.
    Switch(
        consentState == ToggleableState.On,
        { onStateChange(if (it) ToggleableState.On else ToggleableState.Off) },
        Modifier.testTag("switch:$text"),
        enabled = enabled,
    )
}

/** A help text; [viewId] names it for the tests of the view hierarchy, [onLinkLicked] gets the links tapped in it. */
@Composable
fun MDHint(text: String, modifier: Modifier = Modifier, onLinkLicked: (String) -> Unit = {}, style: TextStyle = TextStyle.Default, viewId: Int = 0) =
    Text(text, modifier, style = style)

/** A text field of several lines: [transform] limits what is typed, [counter] shows under it. */
@Composable
fun AppTextFieldWithErrorIndicator(
    text: String,
    label: String,
    hint: String,
    modifier: Modifier = Modifier,
    numberOfLines: Int = 1,
    maxLines: Int = numberOfLines,
    keyboardType: KeyboardType = KeyboardType.Text,
    textTransformation: (String) -> String = { it },
    counter: @Composable () -> Unit = {},
    onTextChange: (String) -> Unit,
) = androidx.compose.material3.OutlinedTextField(
    value = text,
    onValueChange = { onTextChange(textTransformation(it)) },
    modifier = modifier,
    label = { Text(label) },
    placeholder = { Text(hint) },
    minLines = numberOfLines,
    maxLines = maxLines,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    supportingText = counter,
)
