/*
 * Small composables that make up the profile hub's rows. Each row forwards a tap as a
 * UserProfileViewModel.Action through onAction, so the screen and view model decide what happens
 * and the rows hold no state. The header and progress rows read UiModel and ProfileDetailsModel,
 * while the icon rows need only the callback.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvedor.mon.R
import theme.ColorTokens
import theme.LocalAppTypography
import theme.toTextStyle

/** The patient's name over the profile's rows. */
@Composable
internal fun UserProfileHeader(model: UserProfileViewModel.UiModel) {
    // Text style comes from LocalAppTypography while the background colour comes from
    // MaterialTheme's surface, so both themes must be provided above this composable.
    Text(
        text = model.fullName,
        style = LocalAppTypography.current.heading.toTextStyle(),
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(ColorTokens.padding)
    )
}

/** How complete the patient's health profile is. */
@Composable
internal fun UserHealthProfileItem(profileDetails: UserProfileViewModel.ProfileDetailsModel) {
    ProfileStrength(profileDetails.profileStrength)
}

/** The rows of the profile's parts, each with how complete it is. */
@Composable
internal fun ProfileDetailsItem(
    model: UserProfileViewModel.UiModel,
    profileDetails: UserProfileViewModel.ProfileDetailsModel,
    onAction: (UserProfileViewModel.Action) -> Unit
) {
    ProfileProgressItem(profileDetails.aboutMe, R.string.profile_about_me) { onAction(UserProfileViewModel.Action.ABOUT_ME) }
    // About me is always shown; the health row appears only when the model allows it.
    if (model.showUserHealthProfile) {
        ProfileProgressItem(profileDetails.myHealth, R.string.profile_my_health) { onAction(UserProfileViewModel.Action.MY_HEALTH) }
    }
}

/** The settings, under the health profile. */
@Composable
internal fun UserHealthProfileFooter(
    profileDetails: UserProfileViewModel.ProfileDetailsModel,
    onAction: (UserProfileViewModel.Action) -> Unit
) {
    IconProfileItem(R.drawable.ic_profile_settings, R.string.profile_settings) { onAction(UserProfileViewModel.Action.SETTINGS) }
}

/**
 * Has no visibility check of its own; the caller chooses whether to place it.
 */
@Composable
internal fun AchievementsRow(onAction: (UserProfileViewModel.Action) -> Unit) {
    IconProfileItem(R.drawable.ic_profile_achievements, R.string.profile_achievements) {
        onAction(UserProfileViewModel.Action.ACHIEVEMENTS)
    }
}

@Composable
internal fun TherapyCheckInRow(onAction: (UserProfileViewModel.Action) -> Unit) {
    IconProfileItem(R.drawable.ic_profile_therapy_check_in, R.string.profile_therapy_check_in) {
        onAction(UserProfileViewModel.Action.THERAPY_CHECK_IN)
    }
}

/**
 * Only emits SIGN_OUT; any confirmation and the sign-out itself are left to whoever handles the
 * action.
 */
@Composable
internal fun SignOutRow(onAction: (UserProfileViewModel.Action) -> Unit) {
    IconProfileItem(R.drawable.ic_profile_sign_out, R.string.profile_sign_out) { onAction(UserProfileViewModel.Action.SIGN_OUT) }
}
