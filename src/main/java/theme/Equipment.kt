/*
 * Shared equipment-screen pieces: a fixed colour table with aliases and lookups, image, shimmer
 * and click modifiers, a bold-only markdown text, a three-style button, and a primary top toolbar
 * with icon actions and drop-down menus. Colour lookups by variant always return the token's own
 * colour, so light and dark differ only where MaterialTheme is read. Toolbar menus are stateless:
 * the caller holds each menu's expanded flag, must set it from the icon's action and must clear it
 * in onDismissRequest.
 */
package theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.material3.Button as MaterialButton

/** The equipment screens' colours by role; the same in every variant. */
enum class ColorToken(val color: Color) {
    /**
     * Colours are constants on the entries. AppColor and Palette read some of them, so changing an
     * entry changes those too.
     */
    MachineBackground(Color(0xFFE3F2FD)),
    MachineContent(Color(0xFF0D47A1)),
    MachineIndicator(Color(0xFF1565C0)),
    MachineIndicatorTrack(Color(0xFFBBDEFB)),
    Accent(Color(0xFFE0F2F1)),
    MaskContent(Color(0xFF004D40)),
    MaskIndicator(Color(0xFF00897B)),
    MaskIndicatorTrack(Color(0xFFB2DFDB)),
    HealthExcellent(Color(0xFF2E7D32)),
    HealthGood(Color(0xFF7CB342)),
    HealthOk(Color(0xFFFDD835)),
    HealthReplaceSoon(Color(0xFFFB8C00)),
    HealthReplaceNow(Color(0xFFC62828)),
    Info(Color(0xFF1565C0)),
    WarningBorder(Color(0xFFF9A825)),
    WarningBackground(Color(0xFFFFF8E1)),
    AlertIcon(Color(0xFFC62828)),
    AlertBorder(Color(0xFFC62828)),
    AlertBackground(Color(0xFFFFEBEE)),
    PtcsVerticalBar(Color(0xFF00897B)),
    PtcsPickerBorder(Color(0xFF00897B)),
}

typealias ColorRole = ColorToken

/** The message cards' colours. */
object Palette {
    /**
     * These are ColorToken entries, not Color values; callers read .color.
     */
    val info = ColorToken.Info
    val warningBorder = ColorToken.WarningBorder
    val warningBackground = ColorToken.WarningBackground
    val alertBackground = ColorToken.AlertBackground
    val alertBorder = ColorToken.AlertBorder
}

@Suppress("UNUSED_PARAMETER")
fun resolveColor(variant: EquipmentVariant, token: ColorToken): Color = token.color

/**
 * Extension form of resolveColor, for a variant already in hand.
 */
fun EquipmentVariant.color(token: ColorToken): Color = resolveColor(this, token)

/**
 * A null variant becomes DefaultEquipmentVariant.
 */
fun EquipmentVariant?.orEmpty(): EquipmentVariant = this ?: DefaultEquipmentVariant

val ThemeColors.warning: Color get() = ColorToken.WarningBorder.color

/**
 * Static local: providing a new value recomposes everything below the provider, not only the
 * readers. Its default is the ThemeColors object itself.
 */
val LocalThemeColors = staticCompositionLocalOf { ThemeColors }

@Composable
@ReadOnlyComposable
fun iconTintColor(): Color = ThemeColors.iconTint

@Composable
@ReadOnlyComposable
fun defaultTrackColor(): Color = MaterialTheme.colorScheme.surfaceVariant

val Dimens.headerHeight get() = 24.dp

/** An image, with what it shows for accessibility: a drawable, or a remote one ([RemoteImage]), drawn as its placeholder. */
class ImageModel(val contentDescription: String? = null, val remote: RemoteImage? = null, @DrawableRes val drawableRes: Int? = null) {
    constructor(contentDescription: String?, @DrawableRes icon: Int) : this(contentDescription, null, icon)
}

class RemoteImage(val url: String, @DrawableRes val placeholderRes: Int)

@Composable
fun AppImage(
    image: ImageModel,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    /**
     * The remote placeholder wins over drawableRes. With neither, the function returns early and
     * draws nothing, not even an empty box.
     */
    val res = image.remote?.placeholderRes ?: image.drawableRes ?: return
    Image(painterResource(res), image.contentDescription, modifier, alignment, contentScale)
}

/** A placeholder box while content loads, fading in and out. */
fun Modifier.shimmerEffect(): Modifier = composed {
    // composed gives the modifier its own composition, so remember and MaterialTheme can be read
    // here per element. Alpha ramps from 0.3 to 0.8 over 800 ms, then restarts at 0.3 under
    // infiniteRepeatable's default restart mode.
    val alpha by rememberInfiniteTransition(label = "shimmer")
        .animateFloat(0.3f, 0.8f, infiniteRepeatable(tween(800)), label = "shimmer")
    background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = alpha))
}

fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** Text with its **bold** spans. */
@Composable
fun MarkdownText(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    // Splitting on ** makes every odd-indexed part bold: "a **b** c" gives ["a ", "b", " c"] with
    // "b" bold. The markers are dropped, and an unmatched ** bolds everything after it, so "a **b"
    // bolds "b".
    val parts = text.split("**")
    val annotated: AnnotatedString = buildAnnotatedString {
        // Push and pop bracket each bold part, so the span ends with that part.
        parts.forEachIndexed { i, part -> if (i % 2 == 1) pushStyle(SpanStyle(fontWeight = FontWeight.Bold)).also { append(part); pop() } else append(part) }
    }
    Text(annotated, modifier, style = style)
}

sealed interface ButtonIcon {
    class PainterIcon(val painter: Painter) : ButtonIcon
}

/** A button of [variant] with its [icon] after the text; as wide as its container unless not [fullWidth]. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.PRIMARY,
    icon: ButtonIcon? = null,
    fullWidth: Boolean = true,
    enabled: Boolean = true,
) {
    val buttonModifier = if (fullWidth) modifier.fillMaxWidth() else modifier
    // One content lambda shared by all three button styles: the label text, then an 8 dp spacer
    // and the icon, the last two only for a PainterIcon.
    val content: @Composable RowScope.() -> Unit = {
        Text(text, style = LocalAppTypography.current.label)
        if (icon is ButtonIcon.PainterIcon) {
            Spacer(Modifier.width(Dimens.spacingSmall))
            Icon(icon.painter, contentDescription = null)
        }
    }
    // PRIMARY is a filled button, BASE a filled tonal one and OUTLINE an outlined one; a new
    // ButtonVariant entry needs its own branch.
    when (variant) {
        ButtonVariant.PRIMARY -> MaterialButton(onClick, buttonModifier, enabled, content = content)
        ButtonVariant.BASE -> FilledTonalButton(onClick, buttonModifier, enabled, content = content)
        ButtonVariant.OUTLINE -> OutlinedButton(onClick, buttonModifier, enabled, content = content)
    }
}

typealias ToolbarType = TopBarStyle

sealed interface ToolbarItem {
    /** An icon of the toolbar; with a [menu], the menu opens from it. */
    class ToolbarAction(val icon: Painter, val action: () -> Unit, val menu: ToolbarMenu? = null, val accessibilityLabel: String? = null) : ToolbarItem
}

/**
 * Whether the menu shows is read from expanded each time; this class holds no state of its own.
 */
class ToolbarMenu(val expanded: Boolean, val onDismissRequest: () -> Unit, val menuItems: ImmutableList<ToolbarMenuItem>)

/**
 * The type string is shown as the item's text.
 */
class ToolbarMenuItem(val type: String, val action: () -> Unit)

/** A screen's toolbar: its title, the assistant's chat and a menu action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    menu: ToolbarItem.ToolbarAction? = null,
    dawnChat: ToolbarItem.ToolbarAction? = null,
    type: ToolbarType = ToolbarType.PRIMARY,
) {
    /**
     * Only the primary style exists. It draws the bar in primary, with the title and icons in
     * onPrimary.
     */
    val colors = when (type) {
        ToolbarType.PRIMARY -> TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
        )
    }
    TopAppBar(
        title = { Text(stringResource(title)) },
        modifier = modifier,
        actions = {
            Row {
                // The chat action comes before the menu action, and a null one is skipped.
                listOfNotNull(dawnChat, menu).forEach { item ->
                    IconButton(onClick = item.action) {
                        // accessibilityLabel becomes the content description; null leaves the icon
                        // unlabelled.
                        Icon(item.icon, item.accessibilityLabel)
                        // The DropdownMenu sits inside the icon button, so it anchors to that
                        // icon.
                        item.menu?.let { menu ->
                            DropdownMenu(expanded = menu.expanded, onDismissRequest = menu.onDismissRequest) {
                                menu.menuItems.forEach { DropdownMenuItem(text = { Text(it.type) }, onClick = it.action) }
                            }
                        }
                    }
                }
            }
        },
        colors = colors,
    )
}

/** The scrims behind the system bars of the tab screens drawn edge to edge. */
val AppColors.StatusBarScrim get() = ThemeColor.BLUE.color
/**
 * The light and dark scrims come from the fixed light and dark schemes, whatever theme is current.
 */
val AppColors.NavigationBarLightScrim get() = LightColors.background
val AppColors.NavigationBarDarkScrim get() = DarkColors.background
