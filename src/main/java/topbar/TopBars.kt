/*
 * Builds top bars that take a painter for the back icon and caller-given colours, with a progress
 * line under the bar while loading. The two ImageVector forms remember a vector painter for the
 * icon and then draw the same bar as TopBar. Unlike the toolbar package's bars, these always show
 * the back icon.
 */
package topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R

/** A screen's top bar: its title, the back icon, and a progress line while loading. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: String, isLoading: Boolean, painter: Painter, onBack: () -> Unit, containerColor: Color, contentColor: Color) = Column {
    // The title and the back icon use contentColor, and the bar's background uses containerColor.
    TopAppBar(
        title = { Text(title) },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = { IconButton(onClick = onBack) { Icon(painter, stringResource(R.string.top_bar_navigate_back)) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor, titleContentColor = contentColor, navigationIconContentColor = contentColor),
    )
    // Indeterminate full-width progress line, added under the bar only while isLoading is true.
    if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
}

/**
 * rememberVectorPainter keeps one painter across recompositions as long as the icon stays the
 * same.
 */
@Composable
fun OverviewTopBar(title: String, isLoading: Boolean, navigationIcon: ImageVector, onBack: () -> Unit, containerColor: Color, contentColor: Color) =
    TopBar(title, isLoading, rememberVectorPainter(navigationIcon), onBack, containerColor, contentColor)

/**
 * Same bar as OverviewTopBar, under another name.
 */
@Composable
fun AppTopBar(title: String, isLoading: Boolean, navigationIcon: ImageVector, onNavigationClick: () -> Unit, containerColor: Color, contentColor: Color) =
    TopBar(title, isLoading, rememberVectorPainter(navigationIcon), onNavigationClick, containerColor, contentColor)
