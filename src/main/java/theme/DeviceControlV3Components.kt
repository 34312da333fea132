/*
 * Version 3 names for the shared theme: typography and colour aliases over AppTypography,
 * LocalAppTypography and AppColors, plus stateless controls built on them. Button hides itself
 * unless visible. SegmentedPicker and OptionRow draw rows whose state the caller holds and changes
 * in its callbacks. AppBottomSheet lays a title row over the sheet content. Text styles come from
 * LocalAppTypography, so these controls need a composition that provides it.
 */
package theme

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A text's state (enabled, disabled) as My Options' version 3 names it. */
typealias TextVariant = ControlState

/** The My Options row's text style, and in a [variant]. */
val AppTypography.textStyle: TextStyle @Composable @ReadOnlyComposable get() = body.toTextStyle()

/**
 * Same body style, resolved for an enabled or disabled state through textStyleFor.
 */
@Composable
@ReadOnlyComposable
fun AppTypography.textStyle(variant: TextVariant): TextStyle = body.textStyleFor(variant)

/**
 * Aliases: bodyDescription is bodySmall and cardTitle is title.
 */
val AppTypography.bodyDescription: TextStyle get() = bodySmall
val AppTypography.cardTitle: TextStyle get() = title

/**
 * Extension on the ThemeLocals object that hands out LocalAppTypography itself, not its current
 * value.
 */
val ThemeLocals.LocalTypography get() = LocalAppTypography

@Composable
@ReadOnlyComposable
fun resolveTextStyle(style: TextStyle): TextStyle = style.toTextStyle()

@Composable
@ReadOnlyComposable
fun ThemeColors.dividerColor(): Color = AppColors.dividerColor

/** A button shown only when [visible]; [buttonColors] give its colours. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    visible: Boolean,
    buttonVariant: ButtonVariant = ButtonVariant.PRIMARY,
    buttonColors: ButtonColors? = null,
) {
    // When not visible, nothing is composed, so the button takes no space and cannot be clicked.
    if (visible) AppButton(text, onClick, modifier, buttonVariant, enabled)
}

class ButtonColors(val containerColor: Color, val contentColor: Color)

/** The texts of a two-segment picker, left then right. */
class SegmentLabels(val left: String, val right: String)

enum class SegmentSelection { LEFT, RIGHT }

/** Two segments side by side in a border, [selection] chosen; a tap hands on the other. */
@Composable
fun SegmentedPicker(labels: SegmentLabels, selection: SegmentSelection, onSelectionChanged: (SegmentSelection) -> Unit, modifier: Modifier = Modifier, borderColor: Color) =
    Row(modifier.fillMaxWidth().border(1.dp, borderColor, MaterialTheme.shapes.small).selectableGroup()) {
        // Left is drawn first, then right, each with weight 1 so they split the width evenly.
        // Tapping the chosen side does nothing. Tapping the other side calls onSelectionChanged
        // with that side, and the picker shows the change only once the caller passes it back as
        // selection.
        listOf(SegmentSelection.LEFT to labels.left, SegmentSelection.RIGHT to labels.right).forEach { (side, text) ->
            Text(
                text,
                modifier = Modifier.weight(1f).selectable(side == selection) { if (side != selection) onSelectionChanged(side) }.padding(Dimens.paddingSmall),
                fontWeight = if (side == selection) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }

enum class OptionRowStyle { BASE }

sealed interface OptionRowIcon {
    class PainterIcon(val painter: Painter) : OptionRowIcon
}

/** A row with its icon and text; a tap calls [onClick] when [enabled]. */
@Composable
fun OptionRow(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: OptionRowStyle, icon: OptionRowIcon? = null, enabled: Boolean = true) =
    Row(
        modifier.fillMaxWidth().selectable(false, enabled = enabled, onClick = onClick).padding(vertical = Dimens.paddingSmall).alpha(if (enabled) 1f else 0.5f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row is marked never selected and is drawn at half opacity when disabled. The icon
        // box is 24 dp with an 8 dp end padding inside it, so the painter gets 16 dp of width next
        // to the text. An icon that is null or not a PainterIcon draws nothing.
        if (icon is OptionRowIcon.PainterIcon) Icon(icon.painter, contentDescription = null, modifier = Modifier.size(24.dp).padding(end = Dimens.paddingSmall))
        Text(text, style = LocalAppTypography.current.body.toTextStyle())
    }

/** A modal bottom sheet with its title and close button over [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(title: String, content: @Composable () -> Unit, sheetState: SheetState, onDismiss: () -> Unit, closeButton: @Composable () -> Unit) =
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column {
            Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 lets the title take the leftover width, pushing the caller's close
                // button to the end.
                Text(title, modifier = Modifier.weight(1f), style = LocalAppTypography.current.title.toTextStyle())
                closeButton()
            }
            // Weight 1 without fill gives the content at most the height left under the title row
            // but lets it be shorter, so a tall body never pushes the title off the sheet.
            Box(Modifier.weight(1f, fill = false)) { content() }
        }
    }
