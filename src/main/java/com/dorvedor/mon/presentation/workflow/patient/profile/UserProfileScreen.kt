/*
 * Renders a user profile screen with Jetpack Compose. UserProfileScreen builds a Scaffold whose
 * top bar carries one action chosen by a flag, and it hands a non-null UiModel to
 * UserProfileContent, which builds a LazyColumn whose sections follow the model's show flags. User
 * input leaves only through callbacks: onAction, onBackClick and onDawnChatClick. The only state
 * kept is local animation state. IconProfileItem and ProfileProgressItem share the ProfileItem row
 * layout, while ProfileItemProgressIndicator and ProfileStrength both animate a 0–100 percentage
 * up from zero with the same tween.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import theme.AppTopBar
import theme.TopBarAction
import theme.TopBarStyle
import com.dorvedor.mon.R
import theme.DefaultPreview
import theme.FourScreenVariants
import theme.ScreenVariants
import theme.ColorTokens
import theme.DefaultScreenVariant
import theme.LocalAppTypography
import theme.PreviewTheme
import theme.ThemeColors
import theme.toTextStyle
import java.util.Locale

/**
 * Percent scale used by toIndicatorProgress and by the completion check, so a progress of 100 maps
 * to a full indicator.
 */
private const val progressMax = 100

/**
 * Raw floats are turned into dp where they are used. This value sets both the width and the height
 * of row icons and of the circular indicator.
 */
private val profileImageWidth = 40f
/**
 * Used as the height of the linear bar and, negated, as its gap size.
 */
private val progressStrokeSize = 8f

/**
 * The body draws nothing while model is null, so only the top bar shows. isLoading reaches the top
 * bar only and does not hide the content.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserProfileScreen(
    model: UserProfileViewModel.UiModel?,
    onAction: (UserProfileViewModel.Action) -> Unit,
    onBackClick: () -> Unit = {},
    onDawnChatClick: () -> Unit = {},
    isDawnChatEnabled: Boolean = false,
    isLoading: Boolean = false
) {
    // testTagsAsResourceId exposes the testTag values, such as "ProfileScreen", as resource ids to
    // UI automation tools.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        topBar = {
            // Dawn chat replaces the settings action when it is enabled
            val action = if (isDawnChatEnabled) {
                // The icon and content description are looked up by numeric resource id, and
                // onDawnChatClick is passed through unchanged as the click handler.
                TopBarAction(
                    ImageVector.vectorResource(id = 2131231242),
                    onDawnChatClick,
                    stringResource(2131951981)
                )
            } else {
                // remember keyed on onAction keeps the same lambda instance across recompositions
                // until onAction changes, so TopBarAction does not get a fresh handler on every
                // recomposition.
                val onSettingsClick = remember(onAction) {
                    { onAction(UserProfileViewModel.Action.SETTINGS) }
                }
                TopBarAction(
                    ImageVector.vectorResource(id = 2131231274),
                    onSettingsClick,
                    stringResource(2131953969)
                )
            }
            AppTopBar(
                modifier = Modifier.fillMaxWidth(),
                titleResId = R.string.screen_chat_and_learn,
                isLoading = isLoading,
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = onBackClick,
                action = action,
                style = TopBarStyle.PRIMARY
            )
        },
    ) { paddingValues ->
        if (model != null) {
            // paddingValues from the Scaffold keep the list from drawing under the top bar.
            UserProfileContent(
                model = model,
                onAction = onAction,
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

/**
 * Emits one lazy item per visible section in a fixed order: header; health profile; details;
 * health footer; spacer with achievements and therapy rows; spacer with sign-out. For example,
 * with profileDetails null and every show flag false, only the header appears.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun UserProfileContent(
    model: UserProfileViewModel.UiModel,
    onAction: (UserProfileViewModel.Action) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.background)
            .padding(bottom = ColorTokens.verticalPadding)
            .semantics { testTagsAsResourceId = true }
            .testTag("ProfileScreen"),
    ) {
        item {
            UserProfileHeader(
                model = model
            )
        }
        // Both health profile items sit inside this let block, so showUserHealthProfile has no
        // effect while profileDetails is null.
        model.profileDetails?.let { profileDetails ->
            if (model.showUserHealthProfile) {
                item {
                    UserHealthProfileItem(
                        profileDetails = profileDetails
                    )
                }
            }
            item {
                ProfileDetailsItem(
                    model = model,
                    profileDetails = profileDetails,
                    onAction = onAction
                )
            }
            if (model.showUserHealthProfile) {
                item {
                    UserHealthProfileFooter(
                        profileDetails = profileDetails,
                        onAction = onAction
                    )
                }
            }
        }
        // The spacer is emitted once for the whole group. For example, with showAchievementsRow
        // false and showTherapyCheckInRow true, the list gets the spacer followed by the therapy
        // row alone.
        if (model.showAchievementsRow || model.showTherapyCheckInRow) {
            item {
                Spacer(modifier = Modifier.height(ColorTokens.padding))
            }
            if (model.showAchievementsRow) {
                item {
                    AchievementsRow(
                        onAction = onAction
                    )
                }
            }
            if (model.showTherapyCheckInRow) {
                item {
                    TherapyCheckInRow(
                        onAction = onAction
                    )
                }
            }

        }
        // The sign-out row gets its own spacer, whether or not the group above was shown.
        if (model.showSignOutRow) {
            item {
                Spacer(modifier = Modifier.height(ColorTokens.padding))
            }
            item {
                SignOutRow(
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * Waits 300 ms, then runs for 600 ms, so an indicator starts moving 0.3 s after its target changes
 * and reaches it at 0.9 s. The type parameter lets both the Float and the Int animation use it.
 */
private fun <T> animationSpec(): TweenSpec<T> {
    return tween(durationMillis = 600, delayMillis = 300)
}

/**
 * Places a vector icon, tinted with onSurface, in ProfileItem's image slot. The null
 * contentDescription marks the icon as decorative, leaving the row text as its label.
 */
@Composable
internal fun IconProfileItem(
    @DrawableRes iconResId: Int,
    @StringRes textResId: Int,
    onClick: () -> Unit
) {
    ProfileItem(textResId, onClick) {
        Image(
            imageVector = ImageVector.vectorResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(profileImageWidth.dp),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
        )
    }
}

/**
 * Converts a percentage to a fraction. For example, 40 becomes 0.4f and 100 becomes 1.0f.
 */
private fun Int.toIndicatorProgress(): Float = this / progressMax.toFloat()

@Composable
private fun ProfileItemProgressIndicator(
    progress: Int
) {
    Box(contentAlignment = Alignment.Center) {
        // Starts at 0, so the first frame shows an empty ring. The LaunchedEffect below then moves
        // the target, and the ring animates up from zero.
        var targetValue by remember { mutableFloatStateOf(0f) }
        // Set by finishedListener and never reset, so it stays true after the first completed
        // animation.
        var animationFinished by remember { mutableStateOf(false) }
        val animatedProgress by animateFloatAsState(
            targetValue = targetValue,
            animationSpec = animationSpec(),
            finishedListener = { animationFinished = true }
        )

        CircularProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier.size(profileImageWidth.dp),
            color = ThemeColors.primary,
            trackColor = ThemeColors.surfaceVariant,
            gapSize = 0.dp,
        )
        // The check mark shows only once progress is at least 100 and an animation has ended. For
        // progress 100, the ring fills to 1.0f over about 900 ms, then the icon appears over it.
        if (progress >= progressMax && animationFinished) {
            Image(
                imageVector = ImageVector.vectorResource(id = com.dorvedor.mon.common.R.drawable.feedback_success_checked),
                contentDescription = null,
                modifier = Modifier,
                colorFilter = ColorFilter.tint(ThemeColors.primary)
            )
        }
        // Keyed on progress, so each new value restarts the effect and retargets the animation
        // from its current animated value.
        LaunchedEffect(progress) {
            targetValue = progress.toIndicatorProgress()
        }
    }
}

/**
 * Uses the animated ring in place of an icon, with the same text, click handling and divider as
 * other rows.
 */
@Composable
internal fun ProfileProgressItem(
    progress: Int,
    @StringRes textResId: Int,
    onClick: () -> Unit
) {
    ProfileItem(textResId, onClick) {
        ProfileItemProgressIndicator(progress)
    }
}

/**
 * Shared row layout. The clickable modifier covers the whole column, divider included. With
 * indication set to null, no ripple is drawn, and the interaction source is remembered across
 * recompositions.
 */
@Composable
private fun ProfileItem(
    @StringRes textResId: Int,
    onClick: () -> Unit,
    imageContent: @Composable RowScope.() -> Unit
) {
    Column(modifier = Modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
        .fillMaxWidth()
        .background(color = MaterialTheme.colorScheme.surface)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = ColorTokens.padding, vertical = ColorTokens.verticalPadding)
        ) {
            // Runs in RowScope, so the slot content sits to the left of the text and is centered
            // vertically with it.
            imageContent()
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ColorTokens.padding),
                text = stringResource(textResId),
                style = LocalAppTypography.current.bodyLarge.toTextStyle()
            )
        }
        Divider(thickness = ColorTokens.dividerThickness, color = ThemeColors.outline)
    }
}

/**
 * Shows a title above a percentage label and a linear bar. Both are driven by one animated Int, so
 * the label counts up in step with the bar. For example, progress 75 ends at "75 %" with the bar
 * at 0.75.
 */
@Composable
internal fun ProfileStrength(progress: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(
                start = ColorTokens.padding,
                end = ColorTokens.padding,
                bottom = ColorTokens.padding
            )
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.profile_details_section_strength_title),
            style = LocalAppTypography.current.bodyLarge.toTextStyle()
        )
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = ColorTokens.spacing)) {
            var targetValue by remember { mutableIntStateOf(0) }
            val animatedProgress by animateIntAsState(
                targetValue = targetValue,
                animationSpec = animationSpec(),
                label = "IntAnimation"
            )
            // The default locale decides the digits, and "%%" prints a literal percent sign after
            // a space.
            Text(
                modifier = Modifier.padding(end = ColorTokens.spacing),
                text = String.format(Locale.getDefault(), "%d %%", animatedProgress),
                style = LocalAppTypography.current.bodyLarge.toTextStyle()
            )
            // weight(1f) gives the bar whatever width the label leaves. The empty
            // drawStopIndicator lambda draws nothing at the track's end.
            LinearProgressIndicator(
                progress = { animatedProgress.toIndicatorProgress() },
                modifier = Modifier
                    .height(progressStrokeSize.dp)
                    .weight(1f)
                    .padding(end = ColorTokens.padding),
                color = ThemeColors.primary,
                trackColor = ThemeColors.surfaceVariant,
                gapSize = (-progressStrokeSize).dp,
                drawStopIndicator = {}
            )
            // Same retargeting as in the ring: each new progress value animates the label and the
            // bar from their current value.
            LaunchedEffect(progress) {
                targetValue = progress
            }
        }
    }
}

/**
 * Runs once per FourScreenVariants entry and falls back to ScreenVariants.Default when the variant
 * is null. Because model is null, only the top bar with the chat action is drawn.
 */
@DefaultPreview
@Composable
private fun PreviewUserProfileScreen(@PreviewParameter(FourScreenVariants::class) variant: DefaultScreenVariant?) =
    PreviewTheme(variant ?: ScreenVariants.Default) {
        UserProfileScreen(model = null, onAction = {}, onBackClick = {}, onDawnChatClick = {}, isDawnChatEnabled = true, isLoading = false)
    }
