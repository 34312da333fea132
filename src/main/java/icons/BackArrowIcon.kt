/*
 * The Material back arrow, mirrored automatically in right-to-left layouts.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

fun backArrowIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
