/*
 * Lays out one control group's controls as rows separated by dividers. Each control found in the
 * PTCS recommendation is marked with a vertical bar on its own row and on the divider above it.
 * SectionItemContent builds one of these per card and invokes it inside the card's column.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.PtcsState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.UiModel.Section
import kotlinx.collections.immutable.ImmutableList
import theme.Dimens
import theme.ThemeColors
import theme.dividerColor

internal class ControlGroupCardContent(
	private val controlGroup: Section.ControlGroup,
	private val ptcsState: PtcsState,
	private val ptcsRecommendation: ImmutableList<Section.ControlGroup.Control>?,
	private val onClick: (Section.ControlGroup.Control) -> Unit
) {
	@Composable
	operator fun invoke(columnScope: ColumnScope) {
        // A control is recommended only when the PTCS feature and PTCS are both enabled and the
        // recommendation holds a control with the same id; a null or empty list marks none.
        controlGroup.controls.forEachIndexed { index, control ->
			val isRecommendedForPtcs = ptcsState.isFeatureEnabled &&
					ptcsState.isEnabled &&
					ptcsRecommendation?.isNotEmpty() == true &&
					ptcsRecommendation.any { it.id == control.id }

			// Dividers go only between controls, so three controls get two, above indexes 1 and 2.
			if (index > 0) {
				// Minimum intrinsic height lets the vertical bar take the divider row's height.
				Row(
					modifier = Modifier
						.height(IntrinsicSize.Min)
						.fillMaxWidth()
				) {
					if (isRecommendedForPtcs) {
						PtcsVerticalBar()
					}

					HorizontalDivider(
						modifier = Modifier.padding(
							start = ControlRowConst.run { controlRowPadding + iconSize + iconPadding }
						),
						color = ThemeColors.dividerColor(),
						thickness = Dimens.dividerThickness
					)
				}
			}

			ControlRow(
				control = control,
				hasPtcsVerticalBar = isRecommendedForPtcs,
				onRowClick = { onClick(control) }
			)
		}
	}
}
