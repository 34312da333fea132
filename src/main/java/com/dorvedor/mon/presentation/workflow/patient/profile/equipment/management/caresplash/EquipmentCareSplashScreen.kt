/*
 * Lays out the care splash as a scrolling column holding an animation, a title and three detail
 * rows, with a close button drawn over the bottom of the screen. The Button2 is a child of the
 * Box, not of the Column. Because of that it stays in place while the scroll state moves only the
 * Column. The preview renders the screen once for each variant the provider gives, and uses the
 * default variant when the parameter is null.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.caresplash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Detail
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.HealthLifespanAnimation
import design.Dimens
import design.EquipmentVariant
import design.LocalAppThemeValues
import design.titleStyle
import variant.EquipmentVariants
import button.Button2
import button.ButtonVariant
import design.AppTheme
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

@Composable
fun EquipmentSplashScreen(onCloseTapped: () -> Unit) {
    // Remembered so the scroll offset survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()

    Surface(
        modifier = Modifier
            .padding(bottom = Dimens.bottomPadding)
            .fillMaxSize(),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {

            Column(
                modifier = Modifier
                    .padding(Dimens.defaultSpacing)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(Dimens.defaultSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // spacedBy also inserts defaultSpacing after this spacer. So the top gap is the
                // Column padding plus this spacer plus one spacing step.
                Spacer(modifier = Modifier.height(Dimens.defaultSpacing))

                HealthLifespanAnimation()

                Spacer(modifier = Modifier.height(Dimens.animationBottomSpacing))

                // textAlign centers lines only within the Text's own width. The Column aligns
                // children to the start and the Text has no fillMaxWidth, so the centering shows
                // mainly when the title wraps.
                Text(
                    stringResource(2131952324),
                    style = LocalAppThemeValues.current.typography.titleStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = Dimens.titleBottomPadding),
                )

                // Each Detail takes a numeric resource identifier and a resolved string, and the
                // rows appear in call order.
                Detail(2131231227, stringResource(2131952323))
                Detail(2131231095, stringResource(2131952326))
                Detail(2131231265, stringResource(2131952325))

                // Adds room at the end of the scrolling content, which shares the Box with the
                // button laid over it.
                Spacer(modifier = Modifier.height(Dimens.defaultSpacing))
            }

            // The close button stays pinned to the bottom, outside the scrolling content.
            Button2(
                text = stringResource(2131951865),
                onClick = onCloseTapped,
                variant = ButtonVariant.PRIMARY,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = Dimens.bottomPadding)
                    .fillMaxWidth(0.75f),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun EquipmentSplashScreenPreview(@PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?) {
    AppTheme(variant ?: EquipmentVariants.Default) {
        // An empty lambda, so tapping close does nothing in the preview.
        EquipmentSplashScreen {}
    }
}
