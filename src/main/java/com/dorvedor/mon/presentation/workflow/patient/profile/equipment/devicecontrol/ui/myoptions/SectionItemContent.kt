/*
 * Renders one section of the options list as a lazy list item. The item at the given index is cast
 * to Section, and its header text is looked up by field name in R.string. Each control group then
 * gets a card built by ControlGroupCardContent, followed by its description or by a spacer of the
 * same margins. The PTCS state, the recommendation and the click callback are passed unchanged to
 * every card.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.PtcsState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.UiModel.Section
import theme.SectionHeader
import kotlinx.collections.immutable.ImmutableList
import com.dorvedor.mon.common.log.Logger
import theme.AppColors
import theme.Dimens
import theme.LocalAppTypography
import theme.toTextStyle

class SectionItemContent(
	private val items: List<*>,
	private val ptcsState: PtcsState,
	private val ptcsRecommendation: ImmutableList<Section.ControlGroup.Control>?,
	private val onClick: (Section.ControlGroup.Control) -> Unit,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {

		// Throws ClassCastException if the item at index is not a Section, and
		// IndexOutOfBoundsException if index is outside items.
		val section = items[index] as Section

			// String resources are looked up by their field name in R.string
			val titleStringKey = section.titleStringKey
			// Reflection reads the int resource id from the R.string field whose name matches the
			// key. If no field has that name, a warning is logged and the shared empty string is
			// used instead, so the header renders blank.
			val titleResId = try {
				val declaredField = R.string::class.java.getDeclaredField(titleStringKey)
				declaredField.getInt(declaredField)
			} catch (e: NoSuchFieldException) {
				Logger.warn("com.dorvedor.mon.ui", "Resource not found: $titleStringKey", null)
				com.dorvedor.mon.common.R.string.empty_string
			}

			SectionHeader(
				text = stringResource(id = titleResId),
				modifier = Modifier.background(AppColors.background, RectangleShape)
			)

			Column(
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = Dimens.paddingLarge),
				verticalArrangement = Arrangement.Top
			) {
				// The card's content lambda runs in a ColumnScope, which is handed to the group
				// renderer as this.
				section.controlGroups.forEach { controlGroup ->
					Card(
						shape = MaterialTheme.shapes.medium,
						elevation = CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation),
						content = { ControlGroupCardContent(
							controlGroup = controlGroup,
							ptcsState = ptcsState,
							ptcsRecommendation = ptcsRecommendation,
							onClick = onClick
						)(this) }
					)

					// Description keys resolve the same way as the title, falling back to the
					// empty string when no field matches.
					controlGroup.descriptionKey?.let { descriptionKey ->
						val descriptionResId = try {
							val declaredField = R.string::class.java.getDeclaredField(descriptionKey)
							declaredField.getInt(declaredField)
						} catch (e: NoSuchFieldException) {
							Logger.warn("com.dorvedor.mon.ui", "Resource not found: $descriptionKey", null)
							com.dorvedor.mon.common.R.string.empty_string
						}
						Text(
							text = stringResource(id = descriptionResId),
							modifier = Modifier
								.fillMaxWidth()
								.padding(
									start = Dimens.paddingLarge,
									top = ControlRowConst.controlGroupDescriptionMarginTop,
									end = Dimens.paddingMedium,
									bottom = ControlRowConst.controlGroupDescriptionMarginBottom
								),
							style = LocalAppTypography.current.caption.toTextStyle()
						)
					} ?: run {
						// Without a description, keep the same vertical spacing below the card
						Spacer(
							modifier = Modifier.padding(
								top = ControlRowConst.controlGroupDescriptionMarginTop,
								bottom = ControlRowConst.controlGroupDescriptionMarginBottom
							)
						)
					}
				}
			}

	}
}
