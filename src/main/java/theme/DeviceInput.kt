/*
 * Input helpers: an inset padding, a keyboard-visibility state, a primary-coloured top bar with an
 * optional back icon, and a single-line text field that filters and validates each edit. The field
 * keeps its own text in saved state and reports each filtered value, with its regex result, to the
 * caller. Error display comes from the caller's flags.
 */
package theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.dorvedor.mon.R

/** Keeps the content clear of the system bars and the keyboard. */
fun Modifier.screenInsetsPadding(): Modifier = safeDrawingPadding()

/** Whether the software keyboard is showing. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun keyboardAsState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)

/** A top bar with a plain [title] and a navigation icon. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(title: String, onTopAppBarClick: () -> Unit, topBarIcon: ImageVector?) = TopAppBar(
    title = { Text(title) },
    navigationIcon = {
        if (topBarIcon != null) {
            // Composed only when an icon is given. Its content description is always the
            // navigate-back string, whatever the icon.
            IconButton(onClick = onTopAppBarClick) { Icon(topBarIcon, stringResource(R.string.top_bar_navigate_back)) }
        }
    },
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary,
        titleContentColor = MaterialTheme.colorScheme.onPrimary,
        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
    ),
)

/**
 * A text field that keeps what [filter] lets through and checks it against [regex]: each edit
 * reports the text and whether it matches through [onValueAndValidChange]; [onValueChange] and
 * [onValidChange] are the callers' one-at-a-time forms of the same, which this field does not need.
 */
@Composable
fun ValidatedTextField(
    modifier: Modifier,
    regex: String,
    text: String,
    hint: String,
    supportingHint: String?,
    isError: Boolean?,
    onValueChange: (String) -> Unit,
    onValidChange: (Boolean) -> Unit,
    onValueAndValidChange: (String, Boolean) -> Unit,
    keyboardType: KeyboardType,
    filter: (String) -> String,
) {
    // Saved state, so the text survives recomposition and activity recreation. It always starts
    // empty, since [text] is used as the label.
    var value by rememberSaveable { mutableStateOf("") }
    // On each edit the filter runs first, and its output, not the raw input, is stored and tested.
    // Regex.matches needs the whole text to match: with a filter that drops spaces and the pattern
    // \d{3}, typing "12 3" stores "123" and reports true, while "1234" reports false. The field
    // shows an error when isError is true or whenever a supporting hint is given.
    OutlinedTextField(
        value = value,
        onValueChange = {
            value = filter(it)
            onValueAndValidChange(value, Regex(regex).matches(value))
        },
        modifier = modifier,
        label = { Text(text) },
        placeholder = { Text(hint) },
        supportingText = supportingHint?.let { { Text(it) } },
        isError = isError == true || supportingHint != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}
