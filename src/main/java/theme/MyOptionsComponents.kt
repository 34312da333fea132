/*
 * Thin wrappers over the app's theme for the My Options screens. Buttons, headers and text styles
 * read LocalAppTypography and Dimens, and extension properties give other names to the same theme
 * objects. The picker is a dialog of columns whose chosen values live in PickerState objects the
 * caller owns. Picker seeds any empty state from its column's start index and writes a tapped
 * item's text into it. What happens on confirm or cancel is left to the callbacks.
 */
package theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList

/** A filled button across the width. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text, style = LocalAppTypography.current.label) }

/** A section's header. */
@Composable
fun Child(text: String, modifier: Modifier = Modifier) =
    Text(text, modifier = modifier.fillMaxWidth().padding(vertical = Dimens.paddingSmall), style = LocalAppTypography.current.title.toTextStyle())

/** A preview in the app's theme. */
@Composable
fun GlobalContext(content: @Composable () -> Unit) = AppTheme(content = content)

/** How a control's text is shown. */
enum class ControlState { ENABLED, DISABLED }

/**
 * Another name for ControlState, so the two are the same type.
 */
typealias TextState = ControlState

/**
 * The same 24 sp for every typography.
 */
val AppTypography.iconSize: TextUnit get() = 24.sp

@Composable
@ReadOnlyComposable
fun textStyle(typography: AppTypography): TextStyle = typography.body.toTextStyle()

@Composable
@ReadOnlyComposable
fun textStyleFor(typography: AppTypography, state: ControlState): TextStyle = typography.body.textStyleFor(state)

/**
 * A disabled style keeps every attribute but takes the surface variant colour; an enabled one goes
 * through toTextStyle.
 */
@Composable
@ReadOnlyComposable
fun TextStyle.textStyleFor(state: ControlState): TextStyle =
    if (state == ControlState.DISABLED) copy(color = MaterialTheme.colorScheme.onSurfaceVariant) else toTextStyle()

/**
 * Returns the receiver's iconTint property. This extension is a function, so it does not shadow
 * the property and does not call itself.
 */
@Composable
@ReadOnlyComposable
fun ThemeColors.iconTint(): Color = iconTint

/** The theme's values as the My Options rows read them. */
object ThemeLocalsValues {
    /**
     * Each access reads the composition local, so these getters work only while composing.
     */
    val typography: AppTypography @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    val textAppearance: TextStyle @Composable @ReadOnlyComposable get() = LocalAppTypography.current.body
}

object ThemeLocal {
    /**
     * Always the same stateless object, so every ThemeLocal.current is the same.
     */
    val current: ThemeLocalsValues get() = ThemeLocalsValues
}

/**
 * appTheme and LocalTheme are two names for one object.
 */
val ThemeLocals.appTheme: ThemeLocal get() = ThemeLocal
val ThemeLocals.LocalTheme: ThemeLocal get() = ThemeLocal


/** The value a picker column shows as chosen. */
class PickerState(val state: MutableState<String>) {
    /**
     * Reading value reads the MutableState, so a composable that reads it recomposes when the
     * choice changes.
     */
    val value: String get() = state.value
}

/**
 * Starts empty, which Picker takes as not yet chosen and fills from the column's start index.
 */
@Composable
fun rememberPickerState(): PickerState = remember { PickerState(mutableStateOf("")) }

/** A picker's column: its items, its state, the item chosen first. */
class PickerColumn(val items: ImmutableList<String>, val state: PickerState, val startIndex: Int, val isInfinite: Boolean)

/**
 * A dialog of columns of items side by side, [separator] after the column at [separatorIndex]: a
 * tap chooses an item ([onValueChange]); cancel closes it ([onColumnsChanged]), set also confirms
 * ([onConfirm]).
 */
@Composable
fun Picker(
    title: String,
    separator: String,
    separatorIndex: Int,
    columns: ImmutableList<PickerColumn>,
    confirmText: String,
    cancelText: String,
    onValueChange: () -> Unit,
    onColumnsChanged: () -> Unit,
    onConfirm: () -> Unit,
) {
    /**
     * Seeds every column whose state is still empty with its item at startIndex; for example,
     * items a, b, c with startIndex 1 give b. An out-of-range index leaves the state empty and no
     * item bold. A state that already holds text is never reset here.
     */
    columns.forEach { column ->
        if (column.state.value.isEmpty()) column.items.getOrNull(column.startIndex)?.let { column.state.state.value = it }
    }
    /**
     * Tapping outside and cancel both call only onColumnsChanged. Confirm calls onColumnsChanged
     * and then onConfirm, so the caller reads the chosen states after that first step.
     */
    AlertDialog(
        onDismissRequest = onColumnsChanged,
        title = { Text(title) },
        text = {
            Row {
                // Every column takes an equal share of the width. A separator column has no weight
                // and takes only the width its text needs.
                columns.forEachIndexed { index, column ->
                    LazyColumn(Modifier.weight(1f)) {
                        items(column.items.size) { item ->
                            val text = column.items[item]
                            Text(
                                text,
                                modifier = Modifier.fillMaxWidth().clickable {
                                    // The tap writes the item's text into the column's state
                                    // before onValueChange runs, so the callback finds the new
                                    // value there. Items are matched by text, so items with the
                                    // same text are bold together.
                                    column.state.state.value = text
                                    onValueChange()
                                }.padding(Dimens.paddingSmall),
                                fontWeight = if (text == column.state.value) FontWeight.Bold else FontWeight.Normal,
                            )
                        }
                    }
                    // The separator follows the column at separatorIndex only; an index that
                    // matches no column shows none.
                    if (index == separatorIndex) Column { Text(separator) }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onColumnsChanged(); onConfirm() }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onColumnsChanged) { Text(cancelText) } },
    )
}
