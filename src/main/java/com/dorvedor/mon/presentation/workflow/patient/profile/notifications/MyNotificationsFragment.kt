/*
 * Builds the patient's notification settings screen as a Compose view inside a Fragment. It turns
 * the view model's stored preferences into a flat list of group headers, each followed by its
 * email or push toggle rows. Each toggle writes back through a single named argument of
 * mutateNotifications and logs the header text joined directly to the row label. The list is
 * rebuilt whenever the screen content recomposes, which follows changes in the collected
 * preferences state, and a fresh query is requested on every resume.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import com.dorvedor.mon.common.log.Logger
import com.dorvedor.presentation.UiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme
import theme.ApplyThemeColor as ApplyBrand
import theme.GroupRowType.HeadingRowType as ToggleControl
import theme.ThemeColor as Brand
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.contextOrNull
import com.dorvedor.mon.utils.VariantsSupport

class MyNotificationsFragment : Fragment() {
    companion object {
        fun newInstance() = MyNotificationsFragment()
    }

    /**
     * Scoped to the host activity, so this fragment shares one MyNotificationsViewModel instance
     * with anything else in that activity that asks for it; the explicit Factory builds it the
     * first time it is needed.
     */
    private val viewModel by activityViewModels<MyNotificationsViewModel>(factoryProducer = { MyNotificationsViewModel.Factory })

    /**
     * Item order is fixed: notifications group (email, push), cleaning group (email, push), then
     * the optional equipment replacement and resupply, achievements and streaks groups, and always
     * announcements last. With no optional group this is 8 items; with all of them it is 16. When
     * myPreferencesData is null, every toggle reads as off.
     */
    private fun getNotificationScreenListItems(): ImmutableList<NotificationItemData> {

        // Use notification group header as a template to build data for the group headers
        val groupHeaderItemData = NotificationItemData(header = "", isHeaderWithTextOnly = true)
        // Row templates carry only the label; every toggle row below is a copy that adds its own
        // ToggleControl, so the Email and Push labels repeat unchanged across groups.
        val notificationEmailItemData =
            NotificationItemData(header = getString(R.string.recipe_213_notif_item_email))
        val notificationPushItemData =
            NotificationItemData(header = getString(R.string.recipe_213_notif_item_push))

        // Read once per build and ANDed into each push row. Elvis binds tighter than &&, so "x ?:
        // false && c" means (x ?: false) && c, the same as the parenthesised forms further down;
        // e.g. stored true with system notifications off shows unchecked.
        val hasSystemEnabledNotifications = viewModel.notificationsEnabledInSystemSettings()

        // Headers come from the text-only template, so isHeaderWithTextOnly stays true for every
        // header made by copying along the chain.
        val notificationGroupHeader =
            groupHeaderItemData.copy(header = getString(R.string.recipe_213_notif_header))
        val cleaningGroupHeader =
            notificationGroupHeader.copy(header = getString(R.string.recipe_213_notif_cleaning))

        // The notifications and cleaning groups are always present; only groups appended after
        // this list depend on flags.
        val listOfScreenState = mutableListOf(
            notificationGroupHeader,
            notificationEmailItemData.copy(
                groupRowType = ToggleControl(
                checked = viewModel.myPreferencesData?.coachingEmailEnabled ?: false,
                onCheckedChange = { value ->
                        Logger.log("${notificationGroupHeader.header}${notificationEmailItemData.header}")
                        viewModel.mutateNotifications(coachingEmail = value)
                    }
            ),
        ),
            notificationPushItemData.copy(
                groupRowType = ToggleControl(
                checked = viewModel.myPreferencesData?.coachingPushEnabled ?: false && hasSystemEnabledNotifications,
                onCheckedChange = { value ->
                        Logger.log("${notificationGroupHeader.header}${notificationPushItemData.header}")
                        viewModel.mutateNotifications(coachingPush = value)
                    }
            ),
            ),

            cleaningGroupHeader,
            notificationEmailItemData.copy(
                groupRowType = ToggleControl(
                checked = viewModel.myPreferencesData?.cleaningEmailEnabled ?: false,
                onCheckedChange = { value ->
                        Logger.log("${cleaningGroupHeader.header}${notificationEmailItemData.header}")
                        viewModel.mutateNotifications(cleaningEmail = value)
                    }
            ),
        ),
            notificationPushItemData.copy(
                groupRowType = ToggleControl(
                checked = viewModel.myPreferencesData?.cleaningPushEnabled ?: false && hasSystemEnabledNotifications,
                onCheckedChange = { value ->
                        Logger.log("${cleaningGroupHeader.header}${notificationPushItemData.header}")
                        viewModel.mutateNotifications(cleaningPush = value)
                    }
            ),
            )

        )

        // Each following group header is copied from the group header added before it
        var previousGroupHeader = cleaningGroupHeader

        // One flag controls both the equipment replacement and resupply groups, each a header with
        // a subtitle plus a single push row.
        if (VariantsSupport.isEnabled(VariantsSupport.Feature.EQUIPMENT_MANAGEMENT)) {
            // Copying the previous header, cleaning at this point, keeps its template fields while
            // both header and subHeader are replaced.
            previousGroupHeader.copy(
                header = getString(R.string.equipment_replacement_email_header),
                subHeader = getString(R.string.equipment_replacement_email_subtitle),
            ).let { equipmentReplacementHeader ->
                listOfScreenState.add(equipmentReplacementHeader)
                listOfScreenState.add(
                    notificationPushItemData.copy(
                        groupRowType = ToggleControl(
                        checked = (viewModel.myPreferencesData?.replacementPushEnabled ?: false) && hasSystemEnabledNotifications,
                        onCheckedChange = { value ->
                                Logger.log("${equipmentReplacementHeader.header}${notificationPushItemData.header}")
                                viewModel.mutateNotifications(replacementPushEnabled = value)
                            }
                    ),
                    )
                )
                // Advancing the chain makes the next header a copy of this one, so it inherits
                // this subtitle unless it overrides subHeader.
                previousGroupHeader = equipmentReplacementHeader
            }

            // Replaces the subtitle inherited from the equipment header with its own.
            previousGroupHeader.copy(
                header = getString(R.string.resupply_predictor_header),
                subHeader = getString(R.string.resupply_predictor_subtitle),
            ).let { resupplyReplacementHeader ->
                listOfScreenState.add(resupplyReplacementHeader)

                listOfScreenState.add(
                    notificationPushItemData.copy(
                        groupRowType = ToggleControl(
                        checked = (viewModel.myPreferencesData?.resupplyPushEnabled ?: false) && hasSystemEnabledNotifications,
                        onCheckedChange = { value ->
                                Logger.log("${resupplyReplacementHeader.header}${notificationPushItemData.header}")
                                viewModel.mutateNotifications(resupplyPushEnabled = value)
                            }
                    ),
                    )
                )
                previousGroupHeader = resupplyReplacementHeader
            }
        }

        if (VariantsSupport.isEnabled(VariantsSupport.Feature.ACHIEVEMENT_PUSH_TOGGLE)) {
            // subHeader is cleared because the previous header may be the resupply one, whose
            // subtitle would otherwise carry over into this group.
            previousGroupHeader.copy(header = getString(R.string.recipe_213_achievements), subHeader = null).let { streaksGroupHeader ->
                listOfScreenState.add(streaksGroupHeader)
                listOfScreenState.add(
                    notificationPushItemData.copy(
                        groupRowType = ToggleControl(
                        checked = viewModel.myPreferencesData?.achievementPushEnabled ?: false && hasSystemEnabledNotifications,
                        onCheckedChange = { value ->
                                Logger.log("${streaksGroupHeader.header}${notificationPushItemData.header}")
                                viewModel.mutateNotifications(achievementPushEnabled = value)
                            }
                    ),
                    )
                )
                previousGroupHeader = streaksGroupHeader
            }
        }

        // Unlike the groups above, this one depends on view model state rather than a
        // VariantsSupport flag.
        if (viewModel.isStreaksEnabled) {
            previousGroupHeader.copy(
                header = getString(R.string.recipe_213_notif_streaks),
                subHeader = null,
            ).let { streaksGroupHeader ->
                listOfScreenState.add(streaksGroupHeader)

                listOfScreenState.add(
                    notificationPushItemData.copy(
                        groupRowType = ToggleControl(
                        checked = viewModel.myPreferencesData?.streaksPushEnabled ?: false && hasSystemEnabledNotifications,
                        onCheckedChange = { value ->
                                Logger.log("${streaksGroupHeader.header}${notificationPushItemData.header}")
                                viewModel.mutateNotifications(streaksEnabled = value)
                            }
                    ),
                    )
                )
                previousGroupHeader = streaksGroupHeader
            }
        }

        // Added whatever flags are on. It copies whichever header came last, so subHeader is
        // cleared again to drop any inherited subtitle.
        val announcementsGroupHeader =
            previousGroupHeader.copy(header = getString(R.string.recipe_213_info_announcements), subHeader = null)
        listOfScreenState.add(announcementsGroupHeader)
        listOfScreenState.add(
            notificationPushItemData.copy(
                groupRowType = ToggleControl(
                checked = viewModel.myPreferencesData?.announcementsPushEnabled ?: false && hasSystemEnabledNotifications,
                onCheckedChange = { value ->
                        Logger.log("${announcementsGroupHeader.header}${notificationPushItemData.header}")
                        viewModel.mutateNotifications(announcementsPushEnabled = value)
                    }
            ),
            )
        )

        // Returned as an immutable list, matching the ImmutableList parameter type the screen
        // composable receives.
        return listOfScreenState.toImmutableList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // When contextOrNull() yields null, no ComposeView is created and onCreateView returns
        // null.
        return contextOrNull()?.let { context ->
            ComposeView(context).apply {
                setContent {
                    AppTheme {
                        // Applied inside AppTheme, so the blue brand colour affects the Surface
                        // content below.
                        ApplyBrand(Brand.BLUE)
                        Surface(modifier = Modifier.fillMaxSize()) {
                            // Values are collected only while the fragment's lifecycle is at least
                            // STARTED. Each new value recomposes this block, which calls
                            // getNotificationScreenListItems again and reads the current
                            // myPreferencesData.
                            val myPreferencesDataViewState by viewModel.myPreferencesDataViewState
                                .collectAsStateWithLifecycle()
                            // Only UiState.Loading counts as loading; any other state, including
                            // an error, leaves isEnabled true.
                            val isLoading = myPreferencesDataViewState is UiState.Loading

                            // isEnabled is always the inverse of isLoading, so one state value
                            // drives both the loading indicator and whether the rows are enabled.
                            MyNotificationsScreen(
                                isLoading = isLoading,
                                notificationListItems = getNotificationScreenListItems(),
                                isEnabled = isLoading.not(),
                                onBackClick = { viewModel.onNavigateBack() },
                                onMarkDownClick = { viewModel.onMarkdownLinkClicked(it) }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, not just the first, so each return to this screen asks the view model
     * to query again; it is the only place in this fragment that starts a query.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryNotifications()
    }
}
