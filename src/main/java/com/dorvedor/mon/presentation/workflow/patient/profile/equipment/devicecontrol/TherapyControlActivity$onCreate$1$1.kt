/*
 * Builds the therapy control screen's state and theme. It maps the view model's therapy state to a
 * light or dark equipment variant, a background color and a delay. On API 30+ it also sets the
 * status bar icon appearance. The background color animates after that delay, and the theme
 * variant switches only once the same delay ends. A navigation listener lets the theme follow the
 * therapy state only on the "THERAPY_CONTROL" route. Snackbar and theme state are held here and
 * passed to TherapyControlScreen with setter callbacks.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import android.app.Activity
import android.os.Build
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import theme.Dimens
import theme.EquipmentVariant
import theme.LocalEquipmentVariant
import theme.ThemeColors
import theme.EquipmentTheme

@Composable
internal fun TherapyControlContent(therapyControlActivity: TherapyControlActivity, composeView: ComposeView) {
    val context = LocalContext.current
    // window is null when the context is not an Activity, and that skips the status bar changes
    // below.
    val window = if (context is Activity) context.window else null
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    var snackbarOffset by remember { mutableStateOf(Dimens.snackbarOffset) }
    val animatedSnackbarOffset by animateDpAsState(
        snackbarOffset,
        tween(snackbarAnimationDuration.inWholeMilliseconds.toInt()),
        label = "snackbarOffset"
    )
    val therapyControlViewModel by therapyControlActivity.createViewModel<TherapyControlViewModel>(
        factoryProducer = { TherapyControlViewModel.factory }
    )
    val therapyState by therapyControlViewModel.therapyState.collectAsState()
    var isThemeMutable by remember { mutableStateOf(true) }
    val navController = rememberNavController()
    // The theme may only follow the therapy state while the control screen itself is shown
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            coroutineScope.launch {
                // The delay lets the destination transition finish before the theme may change.
                // Quick successive navigations each launch a coroutine, and each one sets the flag
                // for its own destination when its delay ends.
                delay(navDestinationTransitionDuration)
                isThemeMutable = destination.route == "THERAPY_CONTROL"
            }
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    var snackbarMessage by remember { mutableStateOf<String?>(null) }
    var showSnackbar by remember { mutableStateOf(false) }

    val equipmentVariant: EquipmentVariant
    val backgroundColor: Color
    val duration: Duration
    when (therapyState) {
        TherapyState.STANDBY, TherapyState.UNKNOWN -> {
            equipmentVariant = EquipmentVariant.LIGHT
            backgroundColor = ThemeColors.lightBackground
            // Going back to standby waits 300 ms before the color and theme change.
            duration = sleepWellFadeOutDuration
            if (Build.VERSION.SDK_INT >= 30 && window != null) {
                val windowInsetsController = window.insetsController
                if (windowInsetsController != null) {
                    // Setting both the mask and the value to the flag gives dark status bar icons
                    // over the light background.
                    windowInsetsController.setSystemBarsAppearance(APPEARANCE_LIGHT_STATUS_BARS, APPEARANCE_LIGHT_STATUS_BARS)
                }
            }
        }
        TherapyState.IN_THERAPY -> {
            equipmentVariant = EquipmentVariant.DARK
            backgroundColor = ThemeColors.darkBackground
            // Entering therapy waits 300 + 300 = 600 ms, the length of the options fade and slide,
            // before changing.
            duration = myOptionsFadeDuration + myOptionsSlideDuration
            if (Build.VERSION.SDK_INT >= 30 && window != null) {
                val windowInsetsController = window.insetsController
                if (windowInsetsController != null) {
                    // A value of 0 under this mask clears the flag, which gives light icons over
                    // the dark background.
                    windowInsetsController.setSystemBarsAppearance(0, APPEARANCE_LIGHT_STATUS_BARS)
                }
            }
        }
    }
    // remember keeps only the first variant, so later changes reach it only through the
    // LaunchedEffect below.
    var themeVariant by remember { mutableStateOf(equipmentVariant) }
    val animatedBackgroundColor by animateColorAsState(
        backgroundColor,
        tween(themeChangeDuration.inWholeMilliseconds.toInt(), duration.inWholeMilliseconds.toInt())
    )
    // Keyed on the variant, so a state change cancels a pending switch and restarts the delay.
    LaunchedEffect(equipmentVariant) {
        delay(duration)
        themeVariant = equipmentVariant
    }
    // Keyed on Unit, so collection starts once and lasts as long as this composable.
    LaunchedEffect(Unit) {
        therapyControlViewModel.navigationEvent.collect { event ->
            therapyControlActivity.onNavigationEvent(event, navController)
        }
    }
    // Off the control route, the variant provided by the enclosing composition is kept.
    val themeColor = if (isThemeMutable) themeVariant else LocalEquipmentVariant.current
    EquipmentTheme(themeColor) {
        TherapyControlScreen(
            therapyControlActivity = therapyControlActivity,
            composeView = composeView,
            navController = navController,
            coroutineScope = coroutineScope,
            snackbarHostState = snackbarHostState,
            backgroundColor = animatedBackgroundColor,
            snackbarOffset = animatedSnackbarOffset,
            onSnackbarOffsetChange = { snackbarOffset = it },
            snackbarMessage = snackbarMessage,
            onSnackbarMessageChange = { snackbarMessage = it },
            showSnackbar = showSnackbar,
            onShowSnackbarChange = { showSnackbar = it },
            isThemeMutable = isThemeMutable,
            onThemeMutableChange = { isThemeMutable = it }
        )
    }
}
