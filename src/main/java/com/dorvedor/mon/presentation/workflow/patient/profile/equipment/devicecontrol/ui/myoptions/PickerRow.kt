/*
 * Draws a card row with a text label on the left and, on the right, the selected option's label
 * and an icon; tapping opens a dropdown listing every option. The row keeps no selection of its
 * own. It reports the picked item's value through onControlUpdated, and the caller must pass back
 * a new selectedIndex for the shown label to change. The only local state is the expanded flag.
 * The row click, the value click, the menu's dismiss callback and each menu item all read or write
 * it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.ControlState
import theme.Dimens
import theme.ThemeColors
import theme.ThemeLocals
import theme.appTheme
import theme.iconSize
import theme.iconTint
import theme.textStyle
import theme.textStyleFor

/**
 * Assumes selectedIndex indexes into items in the same order the menu lists them.
 */
@Composable
fun PickerRow(
    rowLabelStringKey: String,
    items: ImmutableList<MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item>,
    selectedIndex: Int,
    onControlUpdated: (Any?) -> Unit
) {
    val density = LocalDensity.current
    // remember keeps the flag across recompositions, and the menu starts closed.
    val expanded = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.padding(bottom = Dimens.paddingMedium)
    ) {
        // A tap on the label or on empty row space toggles the menu. A tap on the value is taken
        // by the inner Box's own clickable, which only opens it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.paddingMedium)
                .clickable(
                    onClick = {
                        expanded.value = !expanded.value
                    }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                style = textStyle(ThemeLocals.appTheme.current.typography),
                text = resolveString(rowLabelStringKey),
            )

            // The weighted Spacer takes all leftover width, pushing the value and icon to the
            // row's end.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // getOrNull gives null instead of throwing for a negative index or one of items.size
            // or more. For example, index 3 with three items gives null.
            val selectedKey = items.getOrNull(selectedIndex)?.labelStringKey
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .clickable(
                        onClick = {
                            expanded.value = true
                        }
                    )
            ) {
                val theme = ThemeLocals.appTheme.current
                // The value text uses the style for ControlState.DISABLED, whatever the row's
                // actual state.
                Text(
                    style = textStyleFor(theme.typography, ControlState.DISABLED),
                    modifier = Modifier.padding(
                        start = Dimens.paddingMedium,
                        top = Dimens.paddingMedium,
                        end = Dimens.paddingSmall,
                        bottom = Dimens.paddingMedium
                    ),
                    // An out-of-range index resolves the empty key
                    text = resolveString(selectedKey ?: "")
                )

                // The menu sits inside the TopStart-aligned Box, so it opens relative to the value
                // text. Each item closes the menu before reporting item.value, not its index, so
                // the caller must map the value back to a position.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = {
                        expanded.value = false
                    },
                    content = {
                        items.forEach { item ->
                            DropdownMenuItem(
                                onClick = {
                                    expanded.value = false
                                    onControlUpdated(item.value)
                                },
                                text = { Text(text = resolveString(item.labelStringKey)) },
                            )
                        }
                    }
                )
            }

            // The size comes from the theme typography's iconSize, converted to dp with the
            // current density. The null contentDescription leaves the icon unannounced to
            // accessibility services.
            Icon(
                painter = painterResource(R.drawable.drive),
                modifier = Modifier.size(
                    with(density) { ThemeLocals.appTheme.current.typography.iconSize.toDp() }
                ),
                contentDescription = null,
                tint = ThemeColors.iconTint()
            )
        }
    }
}

@Preview
@Composable
private fun PickerRowPreview() {
    Surface {
        // The map's numbers are discarded, and each item's value is its own key. mapOf keeps
        // insertion order, so selectedIndex 0 shows the "off" label.
        PickerRow(
            rowLabelStringKey = "device_control_ramp_time_label",
            items = mapOf(
                "device_control_ramp_time_value_off" to 0,
                "device_control_ramp_time_value_auto" to -1,
                "device_control_ramp_time_value_5_min" to 5
            ).map { (k, _) ->
                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                    labelStringKey = k,
                    value = k
                )
            }.toImmutableList(),
            selectedIndex = 0,
            onControlUpdated = {}
        )
    }
}
