/*
 * Turns a string with **bold** and [label](target) spans into styled, clickable Compose text.
 */
package markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

/**
 * Group 1 is a link label, group 2 its target and group 3 bold text; spans do not nest, so "**"
 * inside a link label stays literal.
 */
private val LINK = Regex("""\[([^\]]*)]\(([^)]*)\)|\*\*([^*]*)\*\*""")

/** Text with its **bold** spans and its [links](target), whose target goes to [onLinkClicked]. */
@Composable
fun MarkdownText(markdown: String, onLinkClicked: (String) -> Unit, style: TextStyle, modifier: Modifier = Modifier) {
    val text = buildAnnotatedString {
        // Index just past the last match; the plain text between matches is copied from here.
        var at = 0
        for (match in LINK.findAll(markdown)) {
            append(markdown.substring(at, match.range.first))
            // The groups of the branch that did not match destructure to empty strings.
            val (label, target, bold) = match.destructured
            // Example: "See [FAQ](faq) **now**" gives "See ", then an underlined "FAQ" that calls
            // onLinkClicked("faq"), then a bold "now".
            if (match.value.startsWith("**")) withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
            else withLink(LinkAnnotation.Clickable(target, null) { onLinkClicked(target) }) {
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(label) }
            }
            at = match.range.last + 1
        }
        // Copies the tail after the last match, or the whole string when nothing matched.
        append(markdown.substring(at))
    }
    Text(text, modifier, style = style)
}
