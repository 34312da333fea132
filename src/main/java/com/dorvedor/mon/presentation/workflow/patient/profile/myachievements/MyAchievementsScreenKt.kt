/*
 * Shows the caller's achievements as a scrolling list under a top bar, with one row and divider
 * per achievement. The caller owns both the data and the loading flag. While data is null only the
 * top bar appears, and its loading state follows isLoading. Each row is enabled only when the
 * achievement has an earned date, and a tap reports that achievement through onAchievementPress.
 * Each row image is registered as a shared element under the achievement's id, so it can animate
 * into another destination that uses the same key. The preview builds the two scopes the shared
 * element needs.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dorvedor.mon.R
import theme.backIcon
import theme.IconConfig
import theme.UrlImageSource as ImageSource
import theme.ListItemRow
import theme.ListRowType as RowType
import theme.rowImageSize
import theme.dividerThickness
import theme.Dimens
import theme.PreviewTheme
import theme.ThemeMode
import theme.dividerColor
import theme.TopBar
import theme.TopBarStyle
import theme.DefaultScreenVariant
import java.time.LocalDate

/**
 * The SharedTransitionScope receiver supplies sharedElement and rememberSharedContentState.
 * animatedVisibilityScope must be the scope whose enter and exit drive the shared-element
 * transition.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalComposeUiApi::class)
@Composable
fun SharedTransitionScope.MyAchievementsScreen(
    data: MyAchievementsData?,
    onAchievementPress: (AchievementData) -> Unit,
    isLoading: Boolean,
    onBackPressed: () -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // Setting testTagsAsResourceId here exposes test tags as resource ids for the whole subtree,
    // which lets UI automation find nodes by tag.
    Surface(
        modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.my_achievements_title,
                    isLoading = isLoading,
                    navigationIcon = backIcon(),
                    onNavigationClick = onBackPressed,
                    style = TopBarStyle.PRIMARY,
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->
            if (data == null) {
                // Returning from the content lambda leaves the body empty while the top bar and
                // its loading indicator still render.
                return@Scaffold
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = paddingValues,
            ) {
                items(data.achievements) { achievement ->
                    val name = achievement.name
                    // A null earnedDate marks the achievement as not earned, so the row gets no
                    // subtitle. Otherwise earnedDateDisplayText is formatted into the localized
                    // string resource.
                    val earnedDescription = if (achievement.earnedDate == null) {
                        null
                    } else {
                        stringResource(R.string.achievement_earned_dp_desc, achievement.earnedDateDisplayText())
                    }
                    val isEarned = achievement.earnedDate != null
                    // Remote badge image when available, otherwise a local drawable
                    val icon = if (!achievement.imageUrl.isNullOrEmpty()) {
                        IconConfig(achievement.name, ImageSource(achievement.imageUrl))
                    } else {
                        // With a null contentDescription the chevron fallback is treated as
                        // decorative by accessibility services.
                        IconConfig(contentDescription = null, resId = R.drawable.chevron_right)
                    }
                    // The shared content key is achievementId, so a destination must register its
                    // image with the same key to animate from this row. Bounds animate with a
                    // default tween.
                    ListItemRow(
                        title = name,
                        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
                        imageModifier = Modifier
                            .size(Dimens.rowImageSize)
                            .sharedElement(
                                rememberSharedContentState(key = achievement.achievementId),
                                animatedVisibilityScope = animatedVisibilityScope,
                                boundsTransform = { _, _ -> tween() },
                            ),
                        isEnabled = isEarned,
                        icon = icon,
                        subtitle = earnedDescription,
                        rowType = RowType.Icon(onClick = { onAchievementPress(achievement) }),
                    )
                    // A divider follows every row, including the last.
                    HorizontalDivider(thickness = Dimens.dividerThickness, color = dividerColor())
                }
            }
        }
    }
}

/**
 * A null variant falls back to DefaultScreenVariant.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun MyAchievementsScreenPreview(variant: ThemeMode?) {
    PreviewTheme(variant ?: DefaultScreenVariant) {
        // SharedTransitionLayout provides the receiver scope. AnimatedVisibility with visible set
        // to true provides the AnimatedVisibilityScope that is passed in as this.
        SharedTransitionLayout {
            AnimatedVisibility(visible = true) {
                MyAchievementsScreen(
                    data = getPreviewData(),
                    onAchievementPress = {},
                    isLoading = false,
                    onBackPressed = {},
                    animatedVisibilityScope = this,
                )
            }
        }
    }
}

/**
 * Builds two fixed entries from positional constructor arguments. Because the first uses
 * LocalDate.now(), its date changes with each run.
 */
private fun getPreviewData(): MyAchievementsData {
    val achievements = arrayOf(
        AchievementData("first_night_achievement", "compliance_day_1", "First night badge", null, "", LocalDate.now().toDate()),
        AchievementData("", "", "3-night usage badge", null, null, null),
    )
    // The spread operator copies the array elements into the list that MyAchievementsData
    // receives.
    return MyAchievementsData(listOf(*achievements))
}
