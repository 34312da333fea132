/*
 * Lays out the PTCS section of a lazy list: a header on a colored background, then a column
 * holding an elevated card, a description and a disabled option row. The state and the toggle
 * callback go straight through to PtcsCardContent, which draws the picker and reports changes.
 * This class only places the surrounding pieces. invoke must be called as composable content of a
 * lazy list item.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import theme.SectionHeader as SectionTitle
import theme.OptionRow
import theme.OptionRowIcon
import theme.OptionRowStyle
import theme.AppColors
import theme.Dimens
import theme.ThemeLocals
import theme.resolveTextStyle
import theme.LocalTypography
import theme.bodyDescription

internal class PtcsItem(
    private val ptcsState: MyOptionsViewModel.PtcsState,
    private val onPtcsEnabledChanged: (Boolean) -> Unit
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        SectionTitle(
            stringResource(2131952048),
            Modifier.background(AppColors.sectionHeaderBackground),
        )
        // The bottom padding keeps this section apart from whatever list item follows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.contentPadding),
        ) {
            Card(
                shape = MaterialTheme.shapes.medium,
                elevation = CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation),
            ) {
                // Card content runs in a ColumnScope, which is passed on here. A new
                // PtcsCardContent is built on each recomposition from the current state and
                // callback.
                PtcsCardContent(ptcsState, onPtcsEnabledChanged).invoke(this)
            }
            val description = stringResource(2131952047)
            val descriptionStyle = resolveTextStyle(ThemeLocals.LocalTypography.current.bodyDescription)
            // Start uses contentPadding like the card, while the end uses endPadding and the top
            // uses its own margin.
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.contentPadding,
                        top = ControlRowConst.controlGroupDescriptionMarginTop,
                        end = Dimens.endPadding,
                    ),
                style = descriptionStyle,
            )
            // Disabled and wired to NoOpClickAction, so tapping this row has no effect.
            OptionRow(
                stringResource(2131952050),
                NoOpClickAction,
                Modifier.padding(start = Dimens.contentPadding),
                OptionRowStyle.BASE,
                icon = OptionRowIcon.PainterIcon(painterResource(2131231226)),
                enabled = false,
            )
        }
    }
}
