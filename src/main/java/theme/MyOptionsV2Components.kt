/*
 * Adapters that give older call shapes to the theme's newer parts: buttons, headers, image models,
 * text styles and variants all forward to AppButton, PrimaryButton, AppTheme and the typography.
 * The pickers here are a single selectable column. Picker holds its choice as text in a caller's
 * PickerState, and SinglePickerComponent turns a change of that text back into an index for its
 * caller. DualPickerComponent keeps no state at all and shows whichever side its caller passes.
 */
package theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The style of a full-weight button (filled, tonal or outlined). */
typealias AppButtonStyle = ButtonVariant

/** A full-weight button in [style]. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: AppButtonStyle, enabled: Boolean = true) =
    AppButton(text = text, onClick = onClick, modifier = modifier, variant = style, enabled = enabled)

/** A section's header across the width; [selectable] marks it as one item of a choice for accessibility. */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier, selectable: Boolean = false) =
    Text(
        text,
        modifier = (if (selectable) modifier.selectable(selected = false, onClick = {}) else modifier)
            .fillMaxWidth().padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.paddingSmall),
        style = LocalAppTypography.current.title.toTextStyle(),
    )

/** A remote image (its address) without a placeholder: as [AppImage] draws placeholders only, it draws nothing. */
fun ImageSource(url: String): ImageModel = ImageModel(contentDescription = url)

/** [source] with its [contentDescription]. */
fun ImageData(contentDescription: String?, source: ImageModel): ImageModel =
    ImageModel(contentDescription, source.remote, source.drawableRes)

/** A filled button across the width; [clickable] false also takes its clicks away. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit, enabled: Boolean = true, clickable: Boolean) =
    PrimaryButton(text = text, onClick = { if (clickable) onClick() }, modifier = modifier, enabled = enabled)

/** A text's role in the theme's typography. */
enum class AppTextStyle { BODY }

/**
 * A when used as a value must cover every AppTextStyle, so a new style does not compile until it
 * gets a branch here.
 */
@Composable
@ReadOnlyComposable
fun textStyleFor(typography: AppTypography, style: AppTextStyle): TextStyle = when (style) {
    AppTextStyle.BODY -> typography.body.toTextStyle()
}

/**
 * The package-qualified name points at the top-level LocalAppTheme rather than at this extension
 * of the same name.
 */
val ThemeLocals.LocalAppTheme get() = theme.LocalAppTheme
/**
 * body and bodyTypography read the typography held by the receiver.
 */
val EquipmentThemeValues.body: TextStyle get() = typography.body
val EquipmentThemeValues.bodyTypography: AppTypography get() = typography

/** Content in [variant]. */
@Composable
fun ApplyVariant(variant: EquipmentVariant, content: @Composable () -> Unit) = AppTheme(variant, content)

/**
 * Each access gives DefaultEquipmentVariant.
 */
val EquipmentA: EquipmentVariant get() = DefaultEquipmentVariant

/** Markdown [content] (links open nothing) in [textStyle]. */
@Composable
fun MarkdownText(content: String, modifier: Modifier = Modifier, textStyle: TextStyle) =
    markdown.MarkdownText(markdown = content, onLinkClicked = {}, style = textStyle, modifier = modifier)

/** How a picker's items are drawn. */
enum class PickerStyle { PILL }

/**
 * A picker's column of [items]: the one in [pickerState] (at first the one at [selectedIndex]) is
 * bold; a tap chooses another.
 */
@Composable
fun Picker(items: ImmutableList<String>, selectedIndex: Int, style: PickerStyle, modifier: Modifier = Modifier, pickerState: PickerState) {
    // Seeds an empty state with the item at selectedIndex; an index out of range leaves it empty
    // and no item bold. Once the state holds text, selectedIndex has no further effect here.
    if (pickerState.value.isEmpty()) items.getOrNull(selectedIndex)?.let { pickerState.state.value = it }
    // selectableGroup makes accessibility services treat the items as one choice.
    Column(modifier.selectableGroup()) {
        // An item is selected when its text equals the state's. A tap only writes that text, and
        // the caller sees it by reading the state.
        items.forEach { item ->
            Text(
                item,
                modifier = Modifier.fillMaxWidth().selectable(item == pickerState.value) { pickerState.state.value = item }
                    .padding(Dimens.paddingSmall),
                fontWeight = if (item == pickerState.value) FontWeight.Bold else FontWeight.Normal,
                style = if (style == PickerStyle.PILL) LocalAppTypography.current.body.toTextStyle() else LocalAppTypography.current.body,
            )
        }
    }
}

/** A picker's item: its text and the value it stands for. */
class PickerItem(val text: String, val value: Any?)

/** One column of [values], the one at [selectedIndex] chosen; a tap hands on the index of another. */
@Composable
fun SinglePickerComponent(values: ImmutableList<PickerItem>, selectedIndex: Int, onItemSelected: (Int) -> Unit) {
    /**
     * Remembered per call and empty at first, so Picker seeds it from selectedIndex.
     */
    val state = rememberPickerState()
    /**
     * The texts are taken from values again on each composition, in the same order, so a position
     * in the picker's list is the same index in values.
     */
    Picker(values.map { it.text }.toImmutableList(), selectedIndex, PickerStyle.PILL, Modifier.padding(Dimens.spacingMedium), state)
    /**
     * Runs on every change of the chosen text, including the first seeding. With selectedIndex 0,
     * seeding writes item 0, the lookup gives 0 and nothing is reported; a tap on item 2 gives
     * index 2 and calls onItemSelected(2).
     */
    LaunchedEffect(state.value) {
        // The first item with the text wins. A tap on a later duplicate therefore reports the
        // earlier index, or nothing when that index is selectedIndex.
        val index = values.indexOfFirst { it.text == state.value }
        if (index >= 0 && index != selectedIndex) onItemSelected(index)
    }
}

/** The texts of a two-sided picker. */
class DualPickerItems(val leftItemText: String, val rightItemText: String)

/** Two sides side by side, [dualPickerSelection] chosen; a tap hands on the other. */
@Composable
fun DualPickerComponent(items: DualPickerItems, dualPickerSelection: DualPickerSide, onPickerSelected: (DualPickerSide) -> Unit) =
    Row(Modifier.fillMaxWidth().padding(Dimens.spacingMedium).selectableGroup()) {
        /**
         * The left side comes first and both sides share the width equally. A tap reports its side
         * even when it is already the selected one.
         */
        listOf(DualPickerSide.LEFT to items.leftItemText, DualPickerSide.RIGHT to items.rightItemText).forEach { (side, text) ->
            Text(
                text,
                modifier = Modifier.weight(1f).selectable(side == dualPickerSelection) { onPickerSelected(side) }.padding(Dimens.paddingSmall),
                fontWeight = if (side == dualPickerSelection) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
