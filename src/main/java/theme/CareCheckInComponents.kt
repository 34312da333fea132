/*
 * More shared widgets: a text button with an optional leading icon, a full-screen spinner, a
 * pull-to-refresh container and body text with clickable link spans. LinkedBodyText finds each
 * link's text inside the body, styles that range and tags it with the link's index, then maps a
 * tap back through the tag to the matching onClick. Colours come from the current MaterialTheme,
 * so they follow the variant AppTheme installed.
 */
package theme

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

val ItemSpacing = 8.dp
val SectionSpacing = 12.dp

@Composable
fun linkColor(): Color = linkTextColor()

/** [light] in the light variants, [dark] in the dark one. */
fun ColorTokens.blend(light: Color, variant: EquipmentVariant, dark: Color): Color = if (variant == EquipmentVariant.DARK) dark else light

/** A text button of [text] after [icon], on [colors]; [centerTitle] centres it in its width. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    centerTitle: Boolean = false,
    icon: ImageVector? = null,
    onClick: () -> Unit,
    colors: Color = Color.Transparent,
    style: ButtonVariant = ButtonVariant.PRIMARY,
) = Box(modifier, contentAlignment = if (centerTitle) Alignment.Center else Alignment.CenterStart) {
    // TextButton takes the click; the outer Box only aligns it at the start or in the centre.
    TextButton(onClick) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative (null description), and the spacer appears only when there is
            // an icon.
            icon?.let { Icon(it, null); Spacer(Modifier.width(Dimens.spacingS)) }
            // PRIMARY text uses primary; BASE and OUTLINE both fall back to onSurface.
            Text(stringResource(text), color = if (style == ButtonVariant.PRIMARY) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        }
    }
}

/** The whole screen's progress indicator. */
@Composable
fun LoadingScreen() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

/** Content that a pull refreshes: [content] gets the modifier to apply, and a spinner shows while [isRefreshing]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContent(isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier = Modifier, content: @Composable (Modifier) -> Unit) =
    Box(modifier.pullToRefresh(isRefreshing, rememberPullToRefreshState(), onRefresh = onRefresh)) {
        content(Modifier)
        // The spinner is drawn over the top centre of the content only while isRefreshing; the
        // pull gesture itself comes from pullToRefresh on the Box.
        if (isRefreshing) CircularProgressIndicator(Modifier.align(Alignment.TopCenter))
    }

/** A span of a text ([stringValue]) drawn in [annotatedStyle] that does [onClick]. */
class LinkAnnotation(val stringValue: String, val annotatedStyle: TextStyle, val onClick: () -> Unit)

/** [text] whose [annotations]' spans are links. */
@Composable
fun LinkedBodyText(text: String, annotations: ImmutableList<LinkAnnotation>, style: TextStyle, modifier: Modifier = Modifier) {
    /**
     * Each link is placed at the first occurrence of its text, and a link whose text does not
     * appear is dropped. Example: text "Read terms and terms" with link "terms" gives start 5 and
     * range 5 to 10; the second "terms" is not a link.
     */
    val spans = annotations.mapNotNull { link -> text.indexOf(link.stringValue).takeIf { it >= 0 }?.let { it to link } }
    val annotated = buildAnnotatedString {
        append(text)
        // The tag holds the index into spans, not into annotations, so dropped links do not shift
        // the lookup.
        spans.forEachIndexed { i, (start, link) ->
            addStyle(link.annotatedStyle.toSpanStyle(), start, start + link.stringValue.length)
            // Every link shares the tag "link" and the same range as its style, so a tap inside
            // the styled text finds it.
            addStringAnnotation("link", i.toString(), start, start + link.stringValue.length)
        }
    }
    /**
     * A tap looks for link tags covering its character offset; the first one's index picks the
     * span whose onClick runs. Taps outside any link do nothing.
     */
    ClickableText(annotated, modifier, style) { offset ->
        annotated.getStringAnnotations("link", offset, offset).firstOrNull()?.let { spans[it.item.toInt()].second.onClick() }
    }
}
