/*
 * Fixed Dp sizes and two badge colours used across screens, plus a second object, ColorTokens,
 * holding Dp sizes for the profile screens. All values are plain vals set once. Many names share a
 * value, so changing one name does not move the others.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The design system's sizes, on a 4 dp grid where it can (spacing: none 0, xxs 2, xs 4, s 8, m 16, l 24, xl 32). */
object Dimens {
    /**
     * The spacing scale the doc comment lists; the groups below repeat these steps under other
     * names.
     */
    val spacingNone = 0.dp
    val spacingXxs = 2.dp
    val spacingXs = 4.dp
    val spacingS = 8.dp
    val spacingM = 16.dp
    val spacingL = 24.dp
    val spacingXl = 32.dp

    /**
     * Generic size steps. extraLarge and xLarge are both 32 dp, and medium2, at 20 dp, sits
     * between medium and large.
     */
    val extraSmall = 4.dp
    val small = 8.dp
    val medium = 16.dp
    val medium2 = 20.dp
    val large = 24.dp
    val extraLarge = 32.dp
    val xLarge = 32.dp

    /**
     * Gaps between items. paragraphSpacing, itemSpacing and verticalSpaceIntermediate, at 12 dp,
     * lie between the 8 and 16 dp steps.
     */
    val spacing = 8.dp
    val spacingExtraSmall = 4.dp
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val extraSmallSpacing = 4.dp
    val smallSpacing = 8.dp
    val defaultSpacing = 8.dp
    val textSpacing = 4.dp
    val titleSpacing = 8.dp
    val paragraphSpacing = 12.dp
    val itemSpacing = 12.dp
    val listItemSpacing = 8.dp
    val columnSpacing = 8.dp
    val contentSpacing = 8.dp
    val verticalSpacing = 8.dp
    val verticalSpaceSmall = 8.dp
    val verticalSpaceIntermediate = 12.dp
    val verticalMedium = 16.dp
    val sectionSpacing = 24.dp
    val FieldSpacing = 16.dp
    val bottomSpacing = 24.dp
    val animationBottomSpacing = 32.dp
    val imageSpacing = 16.dp
    val imageLabelSpacing = 8.dp
    val iconTextSpacing = 8.dp
    val buttonSpacing = 8.dp
    val gap = 8.dp
    val nameGap = 8.dp
    val labelGap = 4.dp
    val gutter = 16.dp

    /**
     * Paddings. Most screen and content paddings are 16 dp, while screenTopPadding and
     * paddingLarge are 24 dp.
     */
    val minPadding = 4.dp
    val paddingExtraSmall = 4.dp
    val paddingSmall = 8.dp
    val paddingNormal = 16.dp
    val paddingMedium = 16.dp
    val paddingLarge = 24.dp
    val padding = 16.dp
    val contentPadding = 16.dp
    val contentHorizontalPadding = 16.dp
    val contentVerticalPadding = 16.dp
    val screenPadding = 16.dp
    val screenHorizontalPadding = 16.dp
    val screenVerticalPadding = 16.dp
    val screenTopPadding = 24.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
    val topPaddingSmall = 8.dp
    val topPaddingLarge = 24.dp
    val bottomPadding = 16.dp
    val endPadding = 16.dp
    val footerPadding = 16.dp
    val rowPadding = 16.dp
    val rowVerticalPadding = 12.dp
    val rowImagePadding = 16.dp
    val controlRowPadding = 16.dp
    val valuePadding = 8.dp
    val valueEndPadding = 16.dp
    val iconPadding = 8.dp
    val imagePadding = 16.dp
    val titleBottomPadding = 8.dp
    val descriptionBottomPadding = 8.dp
    val descriptionMarginBottom = 8.dp
    val descriptionEndPadding = 16.dp
    val dividerHorizontalPadding = 16.dp
    val buttonPadding = 16.dp
    val buttonHorizontalPadding = 16.dp
    val buttonVerticalPadding = 12.dp
    val buttonBottomPadding = 16.dp
    val buttonBottom = 16.dp
    val KeyboardOpenBottomPadding = 8.dp
    val snackbarOffset = 16.dp

    /**
     * Stroke, elevation and corner sizes; cornerRadius also shapes AppShapes.small.
     */
    val borderWidth = 1.dp
    val selectedBorderWidth = 2.dp
    val dividerThickness = 1.dp
    val cardElevation = 2.dp
    val cornerRadius = 8.dp

    /**
     * Component sizes, from 24 dp icons up to 64 dp images.
     */
    val iconSize = 24.dp
    val progressIndicatorSize = 24.dp
    val rowImageSize = 40.dp
    val loadingSize = 48.dp
    val imageSize = 64.dp
    val pickerWidth = 120.dp
    val placeholderHeight = 16.dp

    /** Accent colours of the round icon badges. */
    val pink = Color(0xFFE91E63)
    /**
     * Fixed ARGB values, the same in every theme variant.
     */
    val lime = Color(0xFF8BC34A)
}

/** Sizes of the profile screens' rows and fields. */
object ColorTokens {
    /**
     * Values in dp: 1 for lines, 8 for gaps, 12 and 16 for paddings, and 24 for large padding and
     * icons.
     */
    val L = 1.dp
    val dividerThickness = 1.dp
    val spacing = 8.dp
    val smallPadding = 8.dp
    val horizontalSpacing = 8.dp
    val verticalSpacing = 8.dp
    val itemSpacing = 8.dp
    val contentSpacing = 8.dp
    val verticalPadding = 12.dp
    val padding = 16.dp
    val edgePadding = 16.dp
    val screenPadding = 16.dp
    val imagePadding = 16.dp
    val rowStartPadding = 16.dp
    val spacerHeight = 16.dp
    val largePadding = 24.dp
    val iconSize = 24.dp
}
