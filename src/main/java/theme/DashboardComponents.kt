package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R

/** What a screen shows while its data is read: a still line of text (no endless animation). */
@Composable
fun LoadingText(modifier: Modifier = Modifier) =
    Text(stringResource(R.string.dashboard_loading), modifier.testTag("Loading"), style = MaterialTheme.typography.bodyMedium)
