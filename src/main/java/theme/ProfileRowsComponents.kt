package theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

/** An image of a row: a drawable of the app, tinted when [tint] is set. */
data class ImageData(val url: String? = null, @DrawableRes val drawableRes: Int? = null, val tint: Color? = null)

/** What a grouped row does besides showing its text. */
sealed interface GroupRowType {
    /** A row that [onClick] answers, with a chevron when [showChevron]. */
    data class ActionRowType(val showChevron: Boolean = true, val onClick: (() -> Unit)? = null) : GroupRowType

    /** A row that [onClick] answers, with [iconConfig] at its end. */
    data class IconRowType(val iconConfig: ImageData? = null, val onClick: () -> Unit) : GroupRowType

    /** A row with a switch. */
    data class HeadingRowType(val checked: Boolean, val onCheckedChange: (Boolean) -> Unit) : GroupRowType
}

/** An [ImageData]'s drawable (nothing for an image without one). */
@Composable
fun IconImage(icon: ImageData, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    icon.drawableRes?.let {
        Image(painterResource(it), null, modifier, contentScale = contentScale, colorFilter = icon.tint?.let(ColorFilter::tint))
    }
}

/** A row of a grouped list: its icon, [text] over [text2], an end icon, and what [groupRowType] adds. */
@Composable
fun GroupedRow(
    text: String,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    hasBorder: Boolean = true,
    icon: ImageData? = null,
    text2: String? = null,
    endIcon: ImageData? = null,
    groupRowType: GroupRowType? = null,
    isEnabled: Boolean = true,
) {
    val onClick = (groupRowType as? GroupRowType.ActionRowType)?.onClick ?: (groupRowType as? GroupRowType.IconRowType)?.onClick
    Row(
        Modifier.fillMaxWidth().let { if (onClick != null && isEnabled) it.clickable(onClick = onClick) else it }
            .then(modifier).padding(end = Dimens.spacingM, top = Dimens.rowVerticalPadding, bottom = Dimens.rowVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let { IconImage(it, iconModifier.padding(end = Dimens.spacingS)) }
        Column(Modifier.weight(1f)) {
            if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.bodyLarge)
            text2?.let { Text(it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        endIcon?.let { IconImage(it, iconModifier) }
        when (groupRowType) {
            is GroupRowType.ActionRowType -> if (groupRowType.showChevron) Icon(Icons.Filled.KeyboardArrowRight, null)
            is GroupRowType.IconRowType -> groupRowType.iconConfig?.let { IconImage(it, iconModifier) }
            is GroupRowType.HeadingRowType -> Switch(
                groupRowType.checked, groupRowType.onCheckedChange, Modifier.testTag("switch:$text"), enabled = isEnabled,
            )
            null -> Unit
        }
    }
}

/** A button of text alone. */
@Composable
fun AppTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    TextButton(onClick, modifier, enabled) { Text(text) }

/** A section heading of a settings list, [title] in the heading style. */
@Composable
fun PermissionRow(title: String, modifier: Modifier = Modifier) = Text(
    title,
    modifier.fillMaxWidth().padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingS),
    style = MaterialTheme.typography.titleSmall,
    color = MaterialTheme.colorScheme.primary,
)

/** A row of a settings list: [header] over [subHeader], and the switch or chevron of [groupRowType]; links of the text go to [onMarkDownClick]. */
@Composable
fun GroupRow(
    header: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    subHeader: String? = null,
    groupRowType: GroupRowType? = null,
    onMarkDownClick: (String) -> Unit = {},
) = GroupedRow(header, modifier.padding(start = Dimens.spacingM), text2 = subHeader, groupRowType = groupRowType, isEnabled = isEnabled)

/** A row of the permissions: [header] over [subHeader], and the switch or icon of [groupRowType]. */
@Composable
fun PermissionRow(header: String, subHeader: String?, groupRowType: GroupRowType?, modifier: Modifier = Modifier, enabled: Boolean = true) =
    GroupRow(header, modifier, enabled, subHeader, groupRowType)
