/*
 * Renders clickable summary cards for a machine or a mask. MachineOverview and MaskOverview each
 * fix an EquipmentType and a test tag, then delegate to the private EquipmentOverview.
 * EquipmentOverview picks container and content colors by type. It lays out a capped image, a name
 * row ending in a chevron, and one row per component holding a label and a LifespanIndicator.
 * Label rows line up through remembered state written from layout callbacks, so alignment settles
 * one recomposition after the widest label is measured. Content colors come from the current theme
 * variant through composable getters at the end.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import theme.AppImage as ThemedImage
import kotlinx.collections.immutable.ImmutableList
import theme.ImageModel as ImageSpec
import theme.RemoteImage as UrlImage
import theme.color
import theme.AppTheme
import theme.ColorToken
import theme.EquipmentVariant
import theme.toTextStyle
import theme.FourScreenVariants as EquipmentVariantPreviewParameterProvider
import theme.orEmpty

/**
 * Applied to the Card through testTag, so UI tests can find each overview by its type.
 */
const val MachineOverviewTestTag = "MachineOverviewTestTag"
const val MaskOverviewTestTag = "MaskOverviewTestTag"

/**
 * Used for both the start and end padding of the card's inner column.
 */
private val OverviewHorizontalMargin = 32.dp

/**
 * Used through sizeIn as upper bounds only, so a smaller image keeps its own size while a larger
 * one is held within 180 by 128 dp.
 */
private val ImageMaxHeight = 128.dp
private val ImageMaxWidth = 180.dp

/**
 * Shared body of both public overviews. type picks the colors and is also passed to every
 * LifespanIndicator, and onClick fires for a tap anywhere on the card.
 */
@Suppress("LambdaParameterEventTrailing")
@Composable
private fun EquipmentOverview(
    type: EquipmentType,
    imageUrl: String,
    @DrawableRes placeholderImageRes: Int,
    name: String,
    componentData: ImmutableList<EquipmentComponentData>,
    testTag: String,
    onClick: () -> Unit,
) {
    // The when expression must cover every EquipmentType, so a new type needs a branch here and in
    // contentColor below.
    val containerColor = when (type) {
        EquipmentType.MACHINE -> EquipmentValues.machineBackgroundColor
        EquipmentType.MASK -> EquipmentValues.maskBackgroundColor
    }
    val contentColor = when (type) {
        EquipmentType.MACHINE -> machineContentColor
        EquipmentType.MASK -> maskContentColor
    }

    // Enabled is left at the Card default, so the Unspecified disabled colors are not expected to
    // apply in this layout.
    Card(
        modifier = Modifier.testTag(testTag),
        onClick = onClick,
        shape = MaterialTheme.shapes.medium,
        colors = CardColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified,
        ),
    ) {
        Column(
            modifier = Modifier.padding(
                start = OverviewHorizontalMargin,
                end = OverviewHorizontalMargin,
                top = AppTheme.dimens.spacing,
                bottom = AppTheme.dimens.gap,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Centered on its own, although the surrounding column aligns its children to the
            // start.
            ThemedImage(
                ImageSpec(null, UrlImage(imageUrl, placeholderImageRes)),
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .sizeIn(maxWidth = ImageMaxWidth, maxHeight = ImageMaxHeight),
            )
            Spacer(Modifier.height(AppTheme.dimens.spacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) gives the name all width left after the chevron, so a long name wraps
                // instead of pushing the chevron off the card.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = AppTheme.dimens.nameGap),
                    text = name,
                    color = contentColor,
                    style = AppTheme.typography.heading.toTextStyle(),
                )

                // With a null description the chevron is treated as decorative, and the card's
                // click carries the action.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.height(AppTheme.dimens.spacing))
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
                propagateMinConstraints = false,
            ) {
                // Track the widest label so that all labels share the same minimum width
                val density = LocalDensity.current
                // Kept across recompositions and only ever raised. If the labels measure 80 px and
                // 120 px, the first pass uses a minimum of 0 and the callbacks store 120. The next
                // pass then gives both labels a 120 px minimum, so their indicators start at the
                // same x. The value never shrinks back, even if later data has shorter labels.
                var maxLabelWidthPx: Int by remember { mutableIntStateOf(0) }
                // Converted with the current density, so 120 px at density 3 becomes a minimum of
                // 40 dp.
                val maxLabelWidthDp = with(density) { maxLabelWidthPx.toDp() }

                // Derived from the box's constraint, so a 300 dp maximum width gives 75 dp.
                val lifespanIndicatorPaddingStart = maxWidth * 0.25f // 25% of parent max width
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.labelGap),
                    horizontalAlignment = Alignment.Start,
                ) {
                    componentData.forEach {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                modifier = Modifier
                                    .onGloballyPositioned { coordinates ->
                                        val width = coordinates.size.width
                                        // Writing only on a strictly larger width keeps the loop
                                        // finite. Once every label has been widened to the
                                        // maximum, its measured width equals the stored value and
                                        // no further state write or recomposition follows.
                                        if (width > maxLabelWidthPx) {
                                            maxLabelWidthPx = width
                                        }
                                    }
                                    .widthIn(min = maxLabelWidthDp),
                                text = it.label,
                                color = contentColor,
                                style = AppTheme.typography.label.toTextStyle(),
                            )

                            Spacer(Modifier.width(AppTheme.dimens.labelGap))

                            // fillMaxWidth makes the indicator take the row width left after the
                            // label and the gap spacer.
                            LifespanIndicator(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .widthIn(min = lifespanIndicatorPaddingStart),
                                lifespan = it.lifespan,
                                type = type,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Public entry point for a machine card, using the machine colors and MachineOverviewTestTag.
 */
@Suppress("LambdaParameterEventTrailing")
@Composable
fun MachineOverview(
    imageUrl: String,
    @DrawableRes placeholderImageRes: Int,
    name: String,
    componentData: ImmutableList<EquipmentComponentData>,
    onClick: () -> Unit,
) {
    EquipmentOverview(
        type = EquipmentType.MACHINE,
        imageUrl = imageUrl,
        placeholderImageRes = placeholderImageRes,
        name = name,
        componentData = componentData,
        testTag = MachineOverviewTestTag,
        onClick = onClick,
    )
}

/**
 * Mask counterpart of MachineOverview, using the mask colors and MaskOverviewTestTag.
 */
@Suppress("LambdaParameterEventTrailing")
@Composable
fun MaskOverview(
    imageUrl: String,
    @DrawableRes placeholderImageRes: Int,
    name: String,
    componentData: ImmutableList<EquipmentComponentData>,
    onClick: () -> Unit,
) {
    EquipmentOverview(
        type = EquipmentType.MASK,
        imageUrl = imageUrl,
        placeholderImageRes = placeholderImageRes,
        name = name,
        componentData = componentData,
        testTag = MaskOverviewTestTag,
        onClick = onClick,
    )
}

/**
 * Rendered in light and dark mode. limit = 1 takes only the first variant from the provider, and
 * orEmpty turns a null variant into a value AppTheme accepts.
 */
@Preview("Machine and Mask Overviews")
@Preview("Machine and Mask Overviews (dark)", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun OverviewsPreview(
    @PreviewParameter(EquipmentVariantPreviewParameterProvider::class, limit = 1)
    variant: EquipmentVariant?,
) {
    AppTheme(variant = variant.orEmpty()) {
        Column {
        }
    }
}

/**
 * Read in composition each time through the current AppTheme variant, so the content color follows
 * whichever variant wraps the card.
 */
private val machineContentColor: Color
    @ReadOnlyComposable
    @Composable
    get() = AppTheme.variant.color(ColorToken.MachineContent)

/**
 * Same lookup as machineContentColor, using the mask content token.
 */
private val maskContentColor: Color
    @ReadOnlyComposable
    @Composable
    get() = AppTheme.variant.color(ColorToken.MaskContent)
