/*
 * Shows the celebration screen for one earned achievement: badge image over a fireworks animation,
 * name, optional description and an earned-date caption. The isFromServerNotification flag picks
 * one of two modes. In navigation mode there is a back bar, the badge is a shared element keyed by
 * achievementId, and the fireworks start after a fixed delay. In notification mode there is no top
 * bar and no shared element, the fireworks are enabled from the first composition, and a Done
 * button is shown. onScreenDisplayed fires from a one-shot effect, and a null achievementData
 * leaves the Surface blank.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.delay
import java.time.LocalDate
import theme.LottieAnimationPlayer
import theme.AppButton as PrimaryButton
import theme.IconConfig as ImageContent
import theme.UrlImageSource
import theme.RemoteIconImage as RemoteImage
import theme.screenInsetsPadding as screenContentPadding
import theme.AppTheme
import theme.PreviewTheme
import theme.Dimens as Spacing
import theme.TextColorType as TextColor
import theme.ThemeVariant
import theme.coloredTextStyle
import theme.defaultTextStyle
import theme.DefaultScreenVariant as DefaultThemeVariant
import theme.AppTopBar
import theme.TopBarStyle
import androidx.compose.ui.res.stringResource as formattedStringResource
import androidx.compose.ui.res.stringResource as localizedStringResource

/**
 * Playback speed multiplier handed to the fireworks player; 1.2 runs the animation 20% faster than
 * its authored pace.
 */
private const val FireworksAnimationSpeed = 1.2f
/**
 * Milliseconds for the badge's shared-bounds tween; it is not private, unlike its neighbours, so
 * code outside this file can refer to it.
 */
const val AchievementBadgeDisplayAnimationDuration = 400
/**
 * Milliseconds waited in navigation mode before enabling the fireworks; it is a fixed guess at
 * when the screen transition ends, not a signal from the transition itself.
 */
private const val FireworksAnimationDelay = 200L
/**
 * The badge's fixed size, applied through imageModifier whether or not the shared element is
 * attached.
 */
private val AchievementBadgeSize = 176.dp
/**
 * Used as both the Box height and the animation size; with the 1.4 scale below, the fireworks draw
 * at 250 × 1.4 = 350 dp and clipToBounds on the Box trims them to the Box's bounds.
 */
private val FireworksAnimationSize = 250.dp
private const val FireworksAnimationScale = 1.4f

/**
 * Sample data for the two previews; the earned date comes from LocalDate.now(), so preview output
 * depends on the device's current date.
 */
private fun getAchievementData(): AchievementData {
    val currentDate = LocalDate.now()
    return AchievementData(
        "first_night_achievement",
        "compliance_day_1",
        "First night badge",
        "Congratulations! You completed your first night on CPAP therapy.",
        "",
        toDate(currentDate),
    )
}

/**
 * A SharedTransitionScope extension, so callers must invoke it inside a shared-transition layout
 * and pass the AnimatedVisibilityScope of the current navigation transition.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalComposeUiApi::class)
@Composable
fun SharedTransitionScope.AchievementEarnedScreen(
    achievementData: AchievementData?,
    isFromServerNotification: Boolean,
    onScreenDisplayed: () -> Unit,
    onDoneButtonTap: () -> Unit,
    onBackPress: () -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // To prevent animation lags we only start Firework animation
    // after screen transition finished
    var isTransitionFinished by remember { mutableStateOf(isFromServerNotification) }

    // Unit as key runs this once per entry into composition. If the screen leaves composition
    // during the delay, the coroutine is cancelled and onScreenDisplayed never fires. In
    // navigation mode the callback comes about 200 ms after entry, and in notification mode it
    // comes at once.
    LaunchedEffect(Unit) {
        if (!isFromServerNotification) {
            delay(timeMillis = FireworksAnimationDelay)
            isTransitionFinished = true
        }
        onScreenDisplayed()
    }

    // Built before the null check below, so the shared-content state is remembered even for null
    // data. The shared element is attached only in navigation mode with data present, and its key
    // must equal the key used by the screen the badge animates from. Bounds animate with a 400 ms
    // tween.
    val imageModifier = Modifier.size(AchievementBadgeSize)
        .let { modifier ->
            if (isFromServerNotification || achievementData == null) {
                modifier
            } else {
                modifier.sharedElement(
                    state = rememberSharedContentState(key = achievementData.achievementId),
                    animatedVisibilityScope = animatedVisibilityScope,
                    boundsTransform = { _, _ ->
                        tween(durationMillis = AchievementBadgeDisplayAnimationDuration)
                    }
                )
            }
        }
    // testTagsAsResourceId exposes the "AchievementEarnedScreen" tag as a resource id, so UI
    // automation outside Compose tests can find the screen.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .testTag("AchievementEarnedScreen")
    ) {
        // Null data draws only the empty Surface, but the LaunchedEffect above has already
        // started, so onScreenDisplayed is still called.
        if (achievementData == null) return@Surface
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .screenContentPadding(),
            topBar = {
                if (!isFromServerNotification) {
                    // The back arrow exists only in navigation mode; in notification mode the Done
                    // button below is the only in-screen exit.
                    AppTopBar(
                        modifier = Modifier.fillMaxWidth(),
                        title = achievementData.name,
                        navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                        onNavigationClick = onBackPress,
                        style = TopBarStyle.PRIMARY
                    )
                }
            },
            bottomBar = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            horizontal = Spacing.large,
                            vertical = Spacing.medium
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The date caption appears only when earnedDate is non-null; its text is a
                    // formatted resource with earnedDateDisplayText() as the argument.
                    achievementData.earnedDate?.let {
                        Text(
                            text = formattedStringResource(2131951666, achievementData.earnedDateDisplayText()),
                            style = coloredTextStyle(AppTheme.typography.caption, TextColor.INSTRUCTIONAL)
                        )
                    }
                    // Done is shown only in notification mode, the mirror of the top bar
                    // condition.
                    if (isFromServerNotification) {
                        PrimaryButton(
                            localizedStringResource(2131951665),
                            onDoneButtonTap,
                            Modifier.fillMaxWidth()
                                .padding(Spacing.small)
                        )
                    }
                }
            },
            containerColor = MaterialTheme.colorScheme.surface,
            content = { paddingValues ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Without an imageUrl the whole badge item is skipped, so neither the
                    // fireworks nor the shared-element badge is composed.
                    if (achievementData.imageUrl != null) {
                        item {
                            Box(
                                modifier = Modifier.padding(Spacing.small)
                                    .height(FireworksAnimationSize)
                                    .fillMaxWidth()
                                    .clipToBounds(),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The flag is true from the start in notification mode and flips
                                // after the delay in navigation mode, so heavy Lottie work does
                                // not compete with the shared-element animation.
                                if (isTransitionFinished) {
                                    LottieAnimationPlayer(
                                        LottieCompositionSpec.RawRes(2131886080),
                                        Modifier
                                            .size(FireworksAnimationSize)
                                            .scale(scale = FireworksAnimationScale),
                                        1,
                                        FireworksAnimationSpeed
                                    )
                                }
                                // Declared after the animation, so within the Box it draws on top
                                // of the fireworks, both centred.
                                RemoteImage(
                                    ImageContent(achievementData.name, UrlImageSource(achievementData.imageUrl)),
                                    imageModifier,
                                    contentScale = ContentScale.Fit,
                                )
                            }
                        }
                    }
                    // The name is always shown, even when the image and description are absent.
                    item {
                        Text(
                            text = achievementData.name,
                            style = defaultTextStyle(AppTheme.typography.title)
                        )
                    }
                    // The description item is emitted only when the description is non-null; it is
                    // centred and padded because it can wrap over several lines.
                    if (achievementData.description != null) {
                        item {
                            Text(
                                text = achievementData.description,
                                modifier = Modifier.padding(Spacing.medium),
                                textAlign = TextAlign.Center,
                                style = coloredTextStyle(AppTheme.typography.body, TextColor.INSTRUCTIONAL)
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Notification-mode sample. SharedTransitionLayout supplies the receiver scope, and
 * AnimatedVisibility(visible = true) supplies the visibility scope the screen needs. Shows the
 * Done button, no top bar and fireworks from the first frame.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun PreviewAchievementEarnedFromServerNotificationScreen(variant: ThemeVariant?) {
    PreviewTheme(variant ?: DefaultThemeVariant) {
        SharedTransitionLayout {
            AnimatedVisibility(visible = true) {
                AchievementEarnedScreen(
                    achievementData = getAchievementData(),
                    isFromServerNotification = true,
                    onScreenDisplayed = {},
                    onDoneButtonTap = {},
                    onBackPress = {},
                    animatedVisibilityScope = this
                )
            }
        }
    }
}

/**
 * Navigation-mode sample with the back bar and delayed fireworks. The shared element is registered
 * here but has no partner screen, so no bounds animation runs.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun PreviewAchievementEarnedNotFromServerNotificationScreen(variant: ThemeVariant?) {
    PreviewTheme(variant ?: DefaultThemeVariant) {
        SharedTransitionLayout {
            AnimatedVisibility(visible = true) {
                AchievementEarnedScreen(
                    achievementData = getAchievementData(),
                    isFromServerNotification = false,
                    onScreenDisplayed = {},
                    onDoneButtonTap = {},
                    onBackPress = {},
                    animatedVisibilityScope = this
                )
            }
        }
    }
}
