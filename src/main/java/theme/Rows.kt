/*
 * Draws the rows of a grouped list: a heading in the primary colour, and rows whose look depends
 * on their row type. GroupRow reads the row type. Only for an IconRowType does it make the whole
 * row clickable and add a trailing chevron; any other type, or null, gives a plain text row.
 */
package theme

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A row of a grouped list, by what it does. */
object GroupRowItem {
    /**
     * IconRowType is the only subtype here, and GroupRow treats any other subtype, or null, as a
     * row with no action.
     */
    sealed interface RowType

    /** A row with a chevron that does [onClick]. */
    data class IconRowType(val onClick: () -> Unit) : RowType
}

/** A heading over a group of rows. */
@Composable
fun GroupHeader(@StringRes title: Int) = Text(
    stringResource(title),
    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingS),
    style = MaterialTheme.typography.titleSmall,
    color = MaterialTheme.colorScheme.primary,
)

/** A row of a group: its title, and what [rowType] makes of it. */
@Composable
fun GroupRow(@StringRes title: Int, rowType: GroupRowItem.RowType?) {
    // The safe cast gives null for every row type except IconRowType, so onClick also serves as
    // the flag for both the click handler and the chevron.
    val onClick = (rowType as? GroupRowItem.IconRowType)?.onClick
    // clickable comes before padding, so the touch area covers the padded row and not just its
    // content.
    Row(
        Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = Dimens.spacingM, vertical = Dimens.rowVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the title take all the width the chevron leaves, which pushes the chevron
        // to the end.
        Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // The chevron has no content description, so screen readers announce only the title.
        if (onClick != null) Icon(Icons.Filled.KeyboardArrowRight, null)
    }
}
