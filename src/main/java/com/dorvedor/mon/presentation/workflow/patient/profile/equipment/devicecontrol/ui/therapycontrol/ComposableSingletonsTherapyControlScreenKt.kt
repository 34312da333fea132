/*
 * Supplies fixed composable lambdas for the therapy control screen: the card content, a centered
 * bold text for an animated visibility block, and the screen itself in the standby and in-therapy
 * states. Each lambda is a val created once in this object, so the same instance is reused
 * whenever it is referenced. None takes arguments beyond its receiver scope. What they show comes
 * only from resources, the theme composition locals and the TherapyState constant passed in.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyState
import theme.Dimens
import theme.LocalAppTypography
import theme.toTextStyle

object `ComposableSingletons$TherapyControlScreenKt` {

    // Card content: leading icon, title with description, trailing chevron
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Row(modifier = Modifier.padding(Dimens.HorizontalPadding)) {
            // The weights 0.1, 0.8 and 0.1 split the row width so that each icon gets a tenth and
            // the text column gets eight tenths. The weights and the vertical centering come from
            // the Row scope. Centering keeps each icon level with the middle of the two-line text
            // column.
            Image(
                painter = painterResource(2131231279),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(0.1f)
            )
            Column(
                modifier = Modifier
                    .padding(start = Dimens.HorizontalPadding)
                    .weight(0.8f)
            ) {
                // The title and description read LocalAppTypography.current while composing, so
                // they restyle when the provided typography changes. The title uses bold with
                // TextSpacing below it, and the description uses regular.
                Text(
                    text = stringResource(2131954369),
                    modifier = Modifier.padding(bottom = Dimens.TextSpacing),
                    style = LocalAppTypography.current.bold.toTextStyle()
                )
                Text(
                    text = stringResource(2131954365),
                    style = LocalAppTypography.current.regular.toTextStyle()
                )
            }
            // Only this trailing image is tinted, with onSurface, so it follows the color scheme.
            // The leading image keeps its own colors.
            Image(
                painter = painterResource(2131231237),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(0.1f),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )
        }
    }

    /**
     * The AnimatedVisibilityScope receiver lets this text be passed as AnimatedVisibility content.
     * fillMaxWidth together with TextAlign.Center centers the text across the full width. The test
     * tag lets UI tests locate it.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(2131954373),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SleepWellTopPadding)
                .testTag("TherapyControlSleepWellTextTestTag"),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bold.toTextStyle()
        )
    }

    // Screen in the standby state with no-op callbacks
    internal val lambda_3: @Composable () -> Unit = {
        TherapyControlScreen(TherapyState.STANDBY, Modifier, {}, {}, {})
    }

    // Screen in the in-therapy state with no-op callbacks
    internal val lambda_4: @Composable () -> Unit = {
        TherapyControlScreen(TherapyState.IN_THERAPY, Modifier, {}, {}, {})
    }
}
