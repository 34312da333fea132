/*
 * Wraps the back arrow in a remembered vector painter, so recomposition reuses the same painter.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

object IconPainters {
    @Composable
    fun back(): Painter = rememberVectorPainter(backArrowIcon())
}
