/*
 * Draws the inner body of the PTCS card: a vertical bar beside a column with an icon-and-title
 * header and a two-segment picker. The picker's side comes from ptcsState.isEnabled. User picks go
 * through PtcsSelectionHandler back to onPtcsEnabledChanged, so the state in ptcsState is only
 * read here and the caller owns any change. The class keeps no state of its own, and invoke must
 * run inside a composable.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import theme.Dimens
import theme.ThemeLocals
import theme.resolveTextStyle
import theme.SegmentLabels
import theme.SegmentSelection
import theme.SegmentedPicker
import theme.LocalTypography
import theme.cardTitle

internal class PtcsCardContent(
    private val ptcsState: MyOptionsViewModel.PtcsState,
    private val onPtcsEnabledChanged: (Boolean) -> Unit
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        // IntrinsicSize.Min gives the row a bounded height equal to its children's minimum
        // intrinsic height, so a child that fills the height can match the column beside it.
        Row(Modifier.height(IntrinsicSize.Min)) {
            PtcsVerticalBar()
            Column(Modifier.padding(Dimens.contentPadding)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(2131231302),
                        contentDescription = null,
                        modifier = Modifier.size(ControlRowConst.ptcsIconSize),
                    )
                    val title = stringResource(2131952049)
                    val titleStyle = resolveTextStyle(ThemeLocals.LocalTypography.current.cardTitle)
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = ControlRowConst.iconPadding),
                        style = titleStyle,
                    )
                }
                Spacer(Modifier.height(Dimens.contentPadding))
                val labels = SegmentLabels(stringResource(2131952132), stringResource(2131952133))
                // Enabled maps to the right segment and disabled to the left, the same mapping
                // PtcsSelectionHandler uses in reverse: with isEnabled true the picker shows
                // RIGHT, and tapping LEFT reports false.
                val selection = if (ptcsState.isEnabled) SegmentSelection.RIGHT else SegmentSelection.LEFT
                val borderColor = ControlRowConst.ptcsPickerBorderColor
                // Keyed on the callback, remember keeps one handler across recompositions and
                // builds a new one only when onPtcsEnabledChanged changes, so the picker does not
                // get a fresh lambda on every pass.
                val onSelectionChanged = remember(onPtcsEnabledChanged) {
                    PtcsSelectionHandler(onPtcsEnabledChanged)
                }
                SegmentedPicker(labels, selection, onSelectionChanged, borderColor = borderColor)
            }
        }
    }
}
