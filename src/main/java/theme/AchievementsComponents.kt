/*
 * Shared building blocks for list screens: dimension extensions, an icon model drawn as a drawable
 * or a placeholder circle, a list row built on it, top bars taking a resource id or a plain title,
 * text-style helpers and a Lottie player. ListItemRow passes its IconConfig to RemoteIconImage and
 * decides clickability from its row type. TopBar forwards to the AppTopBar overload that takes a
 * resource id, which is the one that can show a loading line. Colours and text styles are read
 * from the current MaterialTheme, so these take the app's colours only under AppTheme.
 */
package theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.dorvedor.mon.R
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

val Dimens.rowImageSize get() = 40.dp
val Dimens.dividerThickness get() = 1.dp

/**
 * Composable because AppColors.dividerColor reads the theme's outlineVariant.
 */
@Composable
fun dividerColor(): Color = AppColors.dividerColor

/**
 * Not composable: the icon is a fixed vector, the same under every variant.
 */
fun backIcon(): ImageVector = AppTheme.Icons.BackIcon

/** An image at [UrlImageSource.url]. */
class UrlImageSource(val url: String)

/** An icon: a remote image ([source]) or a drawable ([resId]), with what it shows for accessibility. */
class IconConfig(val contentDescription: String?, val source: UrlImageSource? = null, @DrawableRes val resId: Int? = null)

/** A remote image, drawn as its place (this build loads no remote images), or a drawable. */
@Composable
fun RemoteIconImage(content: IconConfig, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    /**
     * A drawable id wins: when resId is set the image is drawn and source is never consulted.
     */
    val res = content.resId
    if (res != null) {
        Image(painterResource(res), content.contentDescription, modifier, contentScale = contentScale)
    } else {
        // Otherwise a surfaceVariant circle is drawn; the Box has no content of its own, so the
        // modifier must give it a size. The content description, when present, is set as semantics
        // so accessibility still announces it.
        Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant, CircleShape).semantics { content.contentDescription?.let { contentDescription = it } })
    }
}

/** What a list row does: [Icon] opens something. */
sealed interface ListRowType {
    /**
     * The only row type; its onClick makes the whole row clickable in ListItemRow.
     */
    data class Icon(val onClick: () -> Unit) : ListRowType
}

/** A list row: its icon, [title] over [subtitle]; a disabled row is dimmed and does nothing. */
@Composable
fun ListItemRow(
    title: String,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: IconConfig? = null,
    subtitle: String? = null,
    rowType: ListRowType? = null,
) {
    // Only an Icon row type yields a click handler; a null rowType leaves the row inert.
    val onClick = (rowType as? ListRowType.Icon)?.onClick
    // clickable comes before padding so the touch target covers the padded area; a disabled row
    // gets no clickable at all, so it neither reacts nor shows a ripple.
    Row(
        modifier.fillMaxWidth().let { if (onClick != null && isEnabled) it.clickable(onClick = onClick) else it }
            .padding(horizontal = Dimens.spacingM, vertical = Dimens.rowVerticalPadding).enabledAppearance(isEnabled),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon the spacer below still runs, so titles stay indented by spacingM either
        // way.
        icon?.let { RemoteIconImage(it, imageModifier) }
        Spacer(Modifier.width(Dimens.spacingM))
        // weight(1f) lets the text column take the width left after the icon and spacer.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            // A null subtitle is left out entirely, so the column holds the title alone.
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
    }
}

/** A top bar with a [title] resource. */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    isLoading: Boolean = false,
    navigationIcon: ImageVector? = null,
    onNavigationClick: () -> Unit = {},
    style: TopBarStyle = TopBarStyle.PRIMARY,
) = AppTopBar(title, modifier, isLoading, navigationIcon, onNavigationClick, style = style)

/** A top bar with a [title] text. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    title: String,
    navigationIcon: ImageVector? = null,
    onNavigationClick: () -> Unit = {},
    style: TopBarStyle = TopBarStyle.PRIMARY,
) = TopAppBar(
    title = { Text(title) },
    modifier = modifier,
    navigationIcon = { navigationIcon?.let { IconButton(onClick = onNavigationClick) { Icon(it, stringResource(R.string.top_bar_navigate_back)) } } },
    colors = when (style) {
        // The only style: the bar is primary with onPrimary title and navigation icon. This
        // overload shows no loading line and no actions, and the back icon always carries the back
        // string as its description.
        TopBarStyle.PRIMARY -> TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
        )
    },
)

/**
 * The single text colour type, mapped by coloredTextStyle.
 */
enum class TextColorType { INSTRUCTIONAL }

/** [style] in the colour of [color]. */
@Composable
fun coloredTextStyle(style: TextStyle, color: TextColorType): TextStyle = when (color) {
    // copy keeps every other attribute of style and only replaces its colour with
    // onSurfaceVariant.
    TextColorType.INSTRUCTIONAL -> style.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
fun defaultTextStyle(style: TextStyle): TextStyle = style.toTextStyle()

/** Plays the Lottie animation of [spec] [iterations] times at [speed]. */
@Composable
fun LottieAnimationPlayer(spec: LottieCompositionSpec, modifier: Modifier = Modifier, iterations: Int = 1, speed: Float = 1f) {
    // The composition loads asynchronously and is null at first; LottieAnimation draws nothing
    // until it arrives.
    val composition by rememberLottieComposition(spec)
    // Progress runs from 0 to 1 per iteration; with iterations = 2 it plays twice and then stops
    // at full progress.
    val progress by animateLottieCompositionAsState(composition, iterations = iterations, speed = speed)
    // Progress goes in as a lambda so each frame reads it at draw time instead of recomposing this
    // function.
    LottieAnimation(composition, { progress }, modifier)
}
