/*
 * A two-column label/value row: the header takes the left 40% and is capped at NUM_LINES_THRESHOLD
 * lines, and the description takes the right 60%, aligned to the end. The header's onTextLayout
 * callback writes its line count into remembered state. That state change recomposes the row,
 * which switches from centered to top alignment once the header reaches the threshold. The preview
 * shows sample pairs in a themed LazyColumn.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import theme.DefaultEquipmentVariant as variantChanging
import theme.Dimens
import theme.EquipmentVariant
import theme.AppTheme as ThemedContent
import theme.AppTheme
import theme.toTextStyle

/**
 * Shared by the header's maxLines and the alignment check, so one value controls both.
 */
private const val NUM_LINES_THRESHOLD = 3

@Composable
fun MyEquipmentRow(
    header: String,
    description: String,
    modifier: Modifier = Modifier,
    testTag: String? = null
) {
    // Starts at 0, so the first frame is centered; a header laid out on 3 lines sets 3, and 3 >= 3
    // picks Alignment.Top on the next recomposition.
    var linesOfText by remember { mutableIntStateOf(0) }

    Row(modifier.fillMaxWidth().padding(vertical = Dimens.verticalPadding),
        horizontalArrangement = Arrangement.Start,
        // Top-align once the header has wrapped to the threshold line count
        verticalAlignment = if (linesOfText >= NUM_LINES_THRESHOLD) Alignment.Top else Alignment.CenterVertically
    ) {
        // fill = true makes the 0.4 and 0.6 weights split the full row width.
        Text(
            header, Modifier.weight(0.4f, true).fillMaxWidth(),
            style = AppTheme.typography.secondaryBody.toTextStyle(),
            maxLines = NUM_LINES_THRESHOLD,
            onTextLayout = { layoutResult ->
                linesOfText = layoutResult.multiParagraph.lineCount
            }
        )
        Text(
            description, Modifier.weight(0.6f, true).fillMaxWidth().let {
                // A null testTag leaves the modifier chain unchanged.
                if (testTag != null)
                    it.testTag(testTag)
                else it
            },
            textAlign = TextAlign.End, style = AppTheme.typography.body.toTextStyle(),
        )
    }
}

@Composable
private fun MyEquipmentRowPreview(variant: EquipmentVariant?) {
    val rowItems = listOf(
        "Made by" to "Dorvedor",
        "Model" to "AirSense 10",
        "Serial Number" to "1234567890",
        "Last synced" to "2023-10-01",
        "Last synced" to "-",
    )
    // A null variant falls back to the default variant.
    ThemedContent((variant ?: variantChanging)) {
        Surface {
            LazyColumn() {
                // Each Pair is destructured into header and description; items keys by position,
                // so a repeated header is allowed.
                items(rowItems) { (header, description) ->
                    MyEquipmentRow(
                        header = header,
                        description = description
                    )
                }
            }
        }
    }
}
