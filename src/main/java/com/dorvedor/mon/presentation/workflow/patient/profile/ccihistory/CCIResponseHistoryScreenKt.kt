/*
 * Shows a scrollable history of CCI survey responses. CCIResponseHistoryScreen puts a back button
 * in a Scaffold top bar and a LazyColumn in the body. Each survey in the data is drawn by
 * CCIResponseSurvey, and both action callbacks are passed unchanged to every survey. A private
 * preview draws the screen with null data in light and dark modes.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import android.content.res.Configuration
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.components.CCIResponseSurvey
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import theme.ColorTokens
import theme.ThemeMode as ScreenVariant
import theme.FourScreenVariants as DefaultScreenVariant
import theme.PreviewTheme
import theme.ThemeMode
import theme.DefaultScreenVariant as DefaultVariant
import theme.AppButton
import theme.ButtonVariant as ButtonStyle
import theme.dividerColor

/**
 * data may be null, and then the list holds only the trailing spacer. This screen never calls
 * cciWebviewHandler (takes a URL) or cciLocalActionHandler (takes an action string) itself; it
 * only passes them to each survey row.
 */
@Composable
fun CCIResponseHistoryScreen(
    data: CCISurveyUiModels.CCISurveyData?,
    cciWebviewHandler: (url: String) -> Unit,
    cciLocalActionHandler: (action: String) -> Unit,
    onBackClick: () -> Unit
) {
    // The Scaffold's innerPadding is used as the list's contentPadding, so the first row starts
    // below the top bar. The modifier padding adds screen-edge insets and a top gap.
    Scaffold(
        modifier = Modifier,
        topBar = {
            Surface {
                // The back button has a transparent background and the R.string.back label, and
                // calls onBackClick.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = R.string.back,
                    icon = Icons.AutoMirrored.Filled.ArrowBack,
                    onClick = onBackClick,
                    colors = Color.Transparent,
                    style = ButtonStyle.PRIMARY
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = ColorTokens.screenPadding,
                        end = ColorTokens.screenPadding,
                        top = ColorTokens.itemSpacing
                    ),
                contentPadding = innerPadding
            ) {
                // Rows follow the order of surveysSortedByDescending as the model gives it; the
                // list does not sort them again. Each survey becomes its own lazy item.
                data?.surveysSortedByDescending?.let { surveys ->
                    surveys.forEachIndexed { index, survey ->
                        item {
                            CCIResponseSurvey(
                                cciSurvey = survey,
                                cciWebviewHandler = cciWebviewHandler,
                                cciLocalActionHandler = cciLocalActionHandler,
                                modifier = Modifier.padding(vertical = ColorTokens.itemSpacing)
                            )
                            // The divider sits inside the survey's item, below it, and is left out
                            // for the last survey. With three surveys, indices 0 and 1 get a
                            // divider and index 2 does not.
                            if (index != surveys.lastIndex) {
                                HorizontalDivider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = ColorTokens.itemSpacing),
                                    color = dividerColor()
                                )
                            }
                        }
                    }
                }
                // This item is added even when data is null, so the list always ends with a gap of
                // itemSpacing.
                item {
                    Spacer(modifier = Modifier.height(ColorTokens.itemSpacing))
                }
            }
        }
    )
}

/**
 * The two annotations give a default preview and a night-mode preview. Each gets a variant from
 * the DefaultScreenVariant provider, which is FourScreenVariants imported under another name.
 */
@Preview(name = "Default")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CCIResponseHistoryScreenPreview(
    @PreviewParameter(DefaultScreenVariant::class) variant: ScreenVariant?
) {
    // A null variant falls back to DefaultVariant. Since data is null, the preview shows only the
    // top bar and the trailing spacer.
    PreviewTheme(variant ?: DefaultVariant) {
        CCIResponseHistoryScreen(
            data = null,
            cciWebviewHandler = { },
            cciLocalActionHandler = { },
            onBackClick = { }
        )
    }
}
