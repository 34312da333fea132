/*
 * Wraps a screen's content in a Material 3 Scaffold whose top area stacks a transparent app bar
 * over a thin progress strip, and whose snackbar host draws each message with the app's own
 * AppSnackbar. The caller owns the SnackbarHostState: showing a message on it makes a snackbar
 * appear here, and action or dismiss taps go back through that snackbar's data to the caller. The
 * Scaffold hands the padding taken by the top bar to content, so the content can avoid drawing
 * under it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import theme.AppColors
import theme.accent
import theme.current
import theme.foreground

import theme.AppIcons

import theme.AppSnackbar
import theme.SnackbarAction

import theme.ThemeLocals
import theme.textStyle

/**
 * A snackbar gets an action only when its visuals carry an actionLabel, and a dismiss callback
 * only when withDismissAction is set. Both lambdas are remembered per snackbar data, so they stay
 * the same object across recompositions of one message. snackbarOffset is added as bottom padding
 * under every snackbar, so an offset of 0.dp leaves it at the Scaffold's default place.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TherapyControlToolbar(
    backgroundColor: Color,
    title: String?,
    isLoading: Boolean,
    snackbarHostState: SnackbarHostState,
    snackbarOffset: Dp,
    onNavigateBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // fillMaxSize makes the scaffold cover the whole screen, and containerColor paints
    // backgroundColor behind the transparent top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column {
                // Both the normal and the scrolled container colors are transparent, so the bar
                // shows the scaffold background in either scroll state. The title, navigation icon
                // and actions all use the theme foreground.
                TopAppBar(
                    title = {
                        title?.let {
                            // One line with an ellipsis keeps a long title from making the bar
                            // taller, and a null title leaves the slot empty while the back button
                            // still shows.
                            Text(
                                text = it,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ThemeLocals.current.typography.textStyle()
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack) {
                            // Tapping the arrow only calls onNavigateBack, and the icon has no
                            // content description.
                            Icon(imageVector = AppIcons.BackArrow, contentDescription = null)
                        }
                    },
                    colors = TopAppBarColors(
                        containerColor = Color.Transparent,
                        scrolledContainerColor = Color.Transparent,
                        navigationIconContentColor = AppColors.current.foreground,
                        titleContentColor = AppColors.current.foreground,
                        actionIconContentColor = AppColors.current.foreground
                    )
                )
                // Hidden through alpha so the bar keeps its space while not loading.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(if (isLoading) 1f else 0f),
                    color = AppColors.current.accent,
                    trackColor = AppColors.current.foreground,
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp
                )
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data ->
                    val snackbarAction = data.visuals.actionLabel?.let { label ->
                        SnackbarAction(label, remember(data) { { data.performAction() } })
                    }
                    val onDismiss = if (data.visuals.withDismissAction) remember(data) { { data.dismiss() } } else null
                    AppSnackbar(
                        data.visuals.message,
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = snackbarOffset),
                        snackbarAction,
                        onDismiss
                    )
                }
            )
        },
        containerColor = backgroundColor,
        content = content
    )
}
