/*
 * Dashboard placeholders that stay still. LoadingText shows a localized loading line tagged
 * "Loading" for tests. ShareBar draws a 4 dp track in surfaceVariant with a primary fill on top
 * whose width is a share of the track.
 */
package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R

/** What a screen shows while its data is read: a still line of text (no endless animation). */
@Composable
fun LoadingText(modifier: Modifier = Modifier) =
    Text(stringResource(R.string.dashboard_loading), modifier.testTag("Loading"), style = MaterialTheme.typography.bodyMedium)

/** A still bar filled to [fraction] (0 to 1) of its width. */
@Composable
fun ShareBar(fraction: Float, modifier: Modifier = Modifier) =
    androidx.compose.foundation.layout.Box(
        modifier.fillMaxWidth().height(4.dp).background(MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // The fraction is clamped first, so 1.4 fills the whole width, -0.2 draws no fill and 0.25
        // fills a quarter.
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).height(4.dp).background(MaterialTheme.colorScheme.primary)
        )
    }
