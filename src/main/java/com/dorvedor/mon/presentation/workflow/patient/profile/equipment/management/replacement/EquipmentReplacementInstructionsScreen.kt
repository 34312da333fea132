/*
 * Renders the full-screen equipment replacement instructions: a secondary toolbar with a back
 * arrow, a title, two formatted paragraphs and a Done button at the bottom. Both actions are
 * callbacks passed in by the caller, and the screen holds no state or navigation logic of its own.
 * A preview renders the screen under each theme variant a parameter provider supplies, falling
 * back to the default variant.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import button.PrimaryButton
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import icons.backArrowIcon
import text.FormattedText
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.LocalAppTypography
import theme.TextCategory
import theme.categoryTextStyle
import theme.textStyle
import toolbar.AppToolbar
import variants.DefaultVariant
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

@Composable
fun EquipmentReplacementInstructionsScreen(
    onBackPressed: () -> Unit,
    onDonePress: () -> Unit
) {
    // Scaffold reports the toolbar's space through paddingValues, and the Surface applies them so
    // the body is not drawn underneath the top bar.
    Scaffold(
        topBar = {
            AppToolbar(
                title = "",
                navigationIcon = backArrowIcon(),
                onNavIconPressed = onBackPressed,
                toolbarType = ToolbarType.SECONDARY
            )
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // The top inset uses its own dimension, while the start, end and bottom share the
                // general screen padding.
                Column(
                    modifier = Modifier.padding(
                        start = Dimens.screenPadding,
                        top = Dimens.screenTopPadding,
                        end = Dimens.screenPadding,
                        bottom = Dimens.screenPadding
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Center alignment only acts within the text's own measured width, so the
                    // column's Start alignment still decides where the title block sits
                    // horizontally.
                    Text(
                        text = stringResource(id = R.string.equipment_replacement_title),
                        modifier = Modifier.padding(bottom = Dimens.titleSpacing),
                        textAlign = TextAlign.Center,
                        style = textStyle(LocalAppTypography.current.title)
                    )
                    // Only this first paragraph carries bottom spacing, which separates it from
                    // the second one; both use the body typography with the TITLES category.
                    FormattedText(
                        text = stringResource(id = R.string.equipment_replacement_message1),
                        modifier = Modifier.padding(bottom = Dimens.paragraphSpacing),
                        style = categoryTextStyle(LocalAppTypography.current.body, TextCategory.TITLES)
                    )
                    FormattedText(
                        text = stringResource(id = R.string.equipment_replacement_message2),
                        style = categoryTextStyle(LocalAppTypography.current.body, TextCategory.TITLES)
                    )
                    // The weighted spacer takes all the vertical space left in the column, which
                    // pushes the Done button down to the bottom edge.
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                    // Spans the padded column width and calls onDonePress directly when tapped.
                    PrimaryButton(
                        text = stringResource(id = R.string.generic_done),
                        onClick = onDonePress,
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                }
            }
        }
    )
}

@Composable
@Preview
private fun EquipmentReplacementInstructionsScreenPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?
) {
    // The preview runs once for each variant the provider yields; a null variant renders with
    // DefaultVariant instead.
    AppTheme(variant ?: DefaultVariant) {
        // Both callbacks are empty lambdas, so the back arrow and Done button do nothing in the
        // preview.
        EquipmentReplacementInstructionsScreen({ }, {})
    }
}
