package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import brand.ApplyBrand
import brand.Brand
import controls.ItemControl.ToggleControl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import logging.Logger
import resource.Resource
import theme.AppTheme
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
import com.dorvedor.mon.presentation.ui.base.FragmentContextUtils
import com.dorvedor.mon.utils.VariantsSupport

class MyNotificationsFragment : Fragment() {
    companion object {
        fun newInstance() = MyNotificationsFragment()
    }

    /**
     * Scoped to the host activity, so this instance is shared with other fragments there and
     * outlives recreation of this fragment.
     */
    private val viewModel by activityViewModels<MyNotificationsViewModel>(factoryProducer = { MyNotificationsViewModel.factory })

    private fun getNotificationScreenListItems(): ImmutableList<NotificationItemData> {

        // Use notification group header as a template to build data for the group headers
        val groupHeaderItemData = NotificationItemData(header = "", isGroupHeader = true)
        val notificationEmailItemData =
            NotificationItemData(header = getString(R.string.recipe_213_notif_item_email))
        val notificationPushItemData =
            NotificationItemData(header = getString(R.string.recipe_213_notif_item_push))

        // Read once per list build. Every push toggle shows unchecked while system notifications
        // are off, whatever the stored preference. Email toggles ignore this flag.
        val hasSystemEnabledNotifications = viewModel.notificationsEnabledInSystemSettings()

        val notificationGroupHeader =
            groupHeaderItemData.copy(header = getString(R.string.recipe_213_notif_header))
        val cleaningGroupHeader =
            notificationGroupHeader.copy(header = getString(R.string.recipe_213_notif_cleaning))

        val listOfScreenState = mutableListOf(
            notificationGroupHeader,
            notificationEmailItemData.copy(
                toggle = ToggleControl(
                checked = viewModel.myPreferencesData?.coachingEmailEnabled ?: false,
                onCheckedChange = { value -> viewModel.mutateNotifications(coachingEmailEnabled = value) }
                    .apply {
                        Logger.log("${notificationGroupHeader.header}${notificationEmailItemData.header}")
                    }
            ),
        ),
            notificationPushItemData.copy(
                toggle = ToggleControl(
                checked = viewModel.myPreferencesData?.coachingPushEnabled ?: false && hasSystemEnabledNotifications,
                onCheckedChange = { value -> viewModel.mutateNotifications(coachingPushEnabled = value) }
                    .apply {
                        Logger.log("${notificationGroupHeader.header}${notificationPushItemData.header}")
                    }
            ),
            ),

            cleaningGroupHeader,
            notificationEmailItemData.copy(
                toggle = ToggleControl(
                checked = viewModel.myPreferencesData?.cleaningEmailEnabled ?: false,
                onCheckedChange = { value -> viewModel.mutateNotifications(cleaningEmailEnabled = value) }
                    .apply {
                        Logger.log("${cleaningGroupHeader.header}${notificationEmailItemData.header}")
                    }
            ),
        ),
            notificationPushItemData.copy(
                toggle = ToggleControl(
                checked = viewModel.myPreferencesData?.cleaningPushEnabled ?: false && hasSystemEnabledNotifications,
                onCheckedChange = { value -> viewModel.mutateNotifications(cleaningPushEnabled = value) }
                    .apply {
                        Logger.log("${cleaningGroupHeader.header}${notificationPushItemData.header}")
                    }
            ),
            )

        )

        // Each following group header is copied from the group header added before it
        var previousGroupHeader = cleaningGroupHeader

        if (VariantsSupport.isFeatureEnabledForBrand(VariantsSupport.Feature.EQUIPMENT_MANAGEMENT)) {
            previousGroupHeader.copy(
                header = getString(R.string.equipment_replacement_email_header),
                subtitle = getString(R.string.equipment_replacement_email_subtitle),
            ).let { equipmentReplacementHeader ->
                listOfScreenState.add(equipmentReplacementHeader)
                listOfScreenState.add(
                    notificationPushItemData.copy(
                        toggle = ToggleControl(
                        checked = (viewModel.myPreferencesData?.replacementPushEnabled ?: false) && hasSystemEnabledNotifications,
                        onCheckedChange = { value -> viewModel.mutateNotifications(replacementPushEnabled = value) }
                            .apply {
                                Logger.log("${equipmentReplacementHeader.header}${notificationPushItemData.header}")
                            }
                    ),
                    )
                )
                previousGroupHeader = equipmentReplacementHeader
            }

            // The resupply section exists only inside the equipment management check. It always
            // follows the equipment header and copies it.
            previousGroupHeader.copy(
                header = getString(R.string.resupply_predictor_header),
                subtitle = getString(R.string.resupply_predictor_subtitle),
            ).let { resupplyReplacementHeader ->
                listOfScreenState.add(resupplyReplacementHeader)

                listOfScreenState.add(
                    notificationPushItemData.copy(
                        toggle = ToggleControl(
                        checked = (viewModel.myPreferencesData?.resupplyPushEnabled ?: false) && hasSystemEnabledNotifications,
                        onCheckedChange = { value -> viewModel.mutateNotifications(resupplyPushEnabled = value) }
                            .apply {
                                Logger.log("${resupplyReplacementHeader.header}${notificationPushItemData.header}")
                            }
                    ),
                    )
                )
                previousGroupHeader = resupplyReplacementHeader
            }
        }

        if (VariantsSupport.isFeatureEnabledForBrand(VariantsSupport.Feature.ACHIEVEMENT_PUSH_TOGGLE)) {
            // The subtitle is cleared explicitly because copy() would otherwise carry over the
            // resupply subtitle when equipment management is enabled.
            previousGroupHeader.copy(header = getString(R.string.recipe_213_achievements), subtitle = null).let { streaksGroupHeader ->
                listOfScreenState.add(streaksGroupHeader)
                listOfScreenState.add(
                    notificationPushItemData.copy(
                        toggle = ToggleControl(
                        checked = viewModel.myPreferencesData?.achievementPushEnabled ?: false && hasSystemEnabledNotifications,
                        onCheckedChange = { value -> viewModel.mutateNotifications(achievementPushEnabled = value) }
                            .apply {
                                Logger.log("${streaksGroupHeader.header}${notificationPushItemData.header}")
                            }
                    ),
                    )
                )
                previousGroupHeader = streaksGroupHeader
            }
        }

        // Gated by the view model, not by a brand feature flag like the sections above.
        if (viewModel.isStreaksEnabled) {
            previousGroupHeader.copy(
                header = getString(R.string.recipe_213_notif_streaks),
            ).let { streaksGroupHeader ->
                listOfScreenState.add(streaksGroupHeader)

                listOfScreenState.add(
                    notificationPushItemData.copy(
                        toggle = ToggleControl(
                        checked = viewModel.myPreferencesData?.streaksPushEnabled ?: false && hasSystemEnabledNotifications,
                        onCheckedChange = { value -> viewModel.mutateNotifications(streaksPushEnabled = value) }
                            .apply {
                                Logger.log("${streaksGroupHeader.header}${notificationPushItemData.header}")
                            }
                    ),
                    )
                )
                previousGroupHeader = streaksGroupHeader
            }
        }

        // Announcements always come last, after whichever optional groups were added.
        val announcementsGroupHeader =
            previousGroupHeader.copy(header = getString(R.string.recipe_213_info_announcements))
        listOfScreenState.add(announcementsGroupHeader)
        listOfScreenState.add(
            notificationPushItemData.copy(
                toggle = ToggleControl(
                checked = viewModel.myPreferencesData?.announcementsPushEnabled ?: false && hasSystemEnabledNotifications,
                onCheckedChange = { value -> viewModel.mutateNotifications(announcementsPushEnabled = value) }
                    .apply {
                        Logger.log("${announcementsGroupHeader.header}${notificationPushItemData.header}")
                    }
            ),
            )
        )

        // Exposed as an immutable list so the screen cannot change it and Compose can treat the
        // parameter as stable.
        return listOfScreenState.toImmutableList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With no usable context no view is created and null is returned.
        return FragmentContextUtils.getSafeContext(this)?.let { context ->
            ComposeView(context).apply {
                setContent {
                    AppTheme {
                        ApplyBrand(Brand.BLUE)
                        Surface(modifier = Modifier.fillMaxSize()) {
                            // Collection is lifecycle-aware, so it stops below the STARTED state
                            // and resumes after.
                            val myPreferencesDataViewState by viewModel.myPreferencesDataViewState
                                .collectAsStateWithLifecycle()
                            val isLoading = myPreferencesDataViewState is Resource.Loading

                            MyNotificationsScreen(
                                isLoading = isLoading,
                                dataList = getNotificationScreenListItems(),
                                isContentVisible = isLoading.not(),
                                onButtonBackClick = viewModel::onNavigateBack,
                                onClick = viewModel::onMarkdownLinkClicked
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so preferences are fetched again each time the
        // screen comes back to the foreground.
        viewModel.queryNotifications()
    }
}
