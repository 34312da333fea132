package heading

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

/** Text that accessibility reads as a heading. */
@Composable
fun HeadingText(text: String, modifier: Modifier = Modifier, style: TextStyle) = Text(text, modifier.semantics { heading() }, style = style)
