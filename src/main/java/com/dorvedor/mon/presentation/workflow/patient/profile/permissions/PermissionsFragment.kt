/*
 * Shows a Compose permissions screen inside a fragment, built from an activity-scoped view model's
 * permissions data and feature flags. onCreateView collects uiState and permissionsData with
 * lifecycle awareness and maps the data into a list of toggle rows for PermissionsScreen. onResume
 * refetches the permissions and, in a coroutine, checks Health Connect read permissions, and any
 * state change recomposes the list. Each toggle passes its new value to a matching view model
 * handler.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.permissions

import com.dorvedor.mon.data.repository.base.CachePolicy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mon.R
import com.dorvedor.mon.apollo.type.AnalyticsMode
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.contextOrNull
import com.dorvedor.mon.presentation.ui.base.getLocalizedStringId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import com.dorvedor.presentation.UiState
import theme.ApplyThemeColor as ComposeStatusBar
import theme.ComposeScaffold
import theme.GroupRowType.HeadingRowType as PermissionToggle
import theme.ThemeColor as StatusBarColor

class PermissionsFragment : Fragment() {

  /**
   * The view model is scoped to the activity, so other fragments in the same activity share it and
   * it outlives a recreated fragment.
   */
  internal val viewModel: PermissionsViewModel by activityViewModels { PermissionsViewModel.Factory }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // When contextOrNull yields null, no view is created and onCreateView returns null.
    return contextOrNull()?.let { context ->
      ComposeView(context).apply {
        setContent {
          ComposeScaffold {
            ComposeStatusBar(StatusBarColor.BLUE)
            Surface(modifier = Modifier.fillMaxSize()) {
              val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
              // Error is treated like Loading, so in both states the screen gets the loading flag
              // and every toggle is disabled.
              val showLoading = (uiState is UiState.Loading) || (uiState is UiState.Error)

              val permissionsData = viewModel.permissionsData.collectAsStateWithLifecycle().value
              // Until permissionsData emits a non-null value, this is null and PermissionsScreen
              // receives an empty list.
              val permissionsScreenListItems =
                permissionsData?.let { data ->
                  getPermissionScreenListItems(
                    data,
                    )
                }

              PermissionsScreen(
                permissionsScreenListItems ?: emptyList(),
                showLoading,
                isEnabled = !showLoading,
                onBackClick = { viewModel.onNavigateBack() },
                )
            }
          }
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so returning from another screen or from system settings
    // refetches with the NetworkFirst cache policy.
    viewModel.queryPermissions(CachePolicy.NetworkFirst)

    // Launch a coroutine to call the suspend function
    lifecycleScope.launch { viewModel.queryHealthConnectReadPermissions() }
  }

  /**
   * This must run during composition because every header is resolved with stringResource. Row
   * order follows the order of the checks below: fingerprint, analytics, screenshots, then the
   * rows for the therapy journey only. For example, with only the pre-therapy journey supported
   * and analytics opt-in true, the result holds just the analytics and screenshots rows.
   */
  @Composable
  internal fun getPermissionScreenListItems(data: PermissionsData): ImmutableList<PermissionItemData> {

    // 1. Enable fingerprint authentication (always check support)
    val permsListItems = mutableListOf<PermissionItemData>()

    // -- only shown when the device supports fingerprint and the therapy journey is supported
    if (viewModel.isFingerprintSupported && viewModel.supportsTherapyJourney()) {
      permsListItems.add(
        PermissionItemData(
          header = stringResource(R.string.ENABLE_FINGERPRINT_AUTHENTICATION),
          groupRowType =
            PermissionToggle(
              checked = viewModel.isFingerprintEnabled,
              onCheckedChange = viewModel::onUpdateFingerprint,
              ),
          )
      )
    }

    // 2. Allow anonymized data sharing (can be nullable)
    val allowAnalyticsOptIn = viewModel.isAllowAnalyticsOptIn
    // A null opt-in flag hides the row just as false does. When the row is shown, it is checked
    // only if analyticsMode is identified.
    if (allowAnalyticsOptIn == true) { // Directly compare to true
      permsListItems.add(
        PermissionItemData(
          header = stringResource(R.string.ALLOW_ANONYMISED_DATA_SHARING),
          groupRowType =
            PermissionToggle(
              checked = data.analyticsMode == AnalyticsMode.identified,
              onCheckedChange = viewModel::onUpdateAnalytics,
              ),
          )
      )
    }

    // 3. Enable screenshots - have to support one of the two journeys to display this option
    if (viewModel.supportsTherapyJourney() || viewModel.supportsPreTherapyJourney()) {
      // The warning text is chosen from the stored screenshots preference, which defaults to false
      // when unset. The checked state comes from the view model instead.
      permsListItems.add(
        PermissionItemData(
          header = stringResource(R.string.ENABLE_SCREENSHOTS),
          subHeader =
            stringResource(
              if (RMONApplication.appComponent().appPreferences
        .getBoolean(
              "com.dorvedor.mon.app.preferences.screenshots_enabled",
              false,
              ))
                R.string.SCREENSHOTS_ENABLED_WARNING
              else R.string.SCREENSHOTS_DISABLED_WARNING,
              ),
          groupRowType =
            PermissionToggle(
              checked = viewModel.isScreenshotsEnabled,
              onCheckedChange = viewModel::onUpdateScreenshots,
              ),
          )
      )
    }

    // 4. Check for therapy journey support and add specific permissions
    if (viewModel.supportsTherapyJourney()) {
      // exclusive to therapy
      permsListItems.addAll(
        listOf(
          PermissionItemData(
            header =
              stringResource(RMONApplication.getLocalizedStringId(4, "profile_products_and_services")),
            groupRowType =
              PermissionToggle(
                checked = data.marketingEnabled,
                onCheckedChange = viewModel::onUpdateMarketingOptIn,
                ),
            ),
          PermissionItemData(
            header =
              stringResource(RMONApplication.getLocalizedStringId(4, "share_with_provider_title")),
            groupRowType =
              PermissionToggle(
                checked = data.shareDetailsWithProviderEnabled,
                onCheckedChange = viewModel::onUpdateShareWithProvider,
                ),
            ),
          )
      )

      // Inside run, isAvailable is called on the Health Connect manager, so the integration row is
      // added only when that manager reports it is available.
      viewModel.myAirHealthConnectManager.run {
        if (isAvailable()) {
          permsListItems.add(
            PermissionItemData(
              header =
                stringResource(
                  RMONApplication.getLocalizedStringId(
                    4,
                    "profile_permissions_allow_health_connect_integration",
                  )
                  ),
              subHeader =
                if (!viewModel.hasAllHealthConnectReadPermissions &&
        data.healthSharingEnabled == true
        ) {
                    // The warning appears only when sharing is on but not all read permissions are
                    // granted. A null healthSharingEnabled counts as off and shows no warning.
                    stringResource(R.string.HEALTH_PERMISSIONS_NOT_ALLOWED_WARNING)
                  } else {
                    // A null subHeader means the row shows no second line.
                    null
                  },
              groupRowType =
                PermissionToggle(checked = data.healthSharingEnabled == true) {
                  // This trailing lambda is the onCheckedChange handler and forwards the new
                  // checked value unchanged.
                  viewModel.onUpdateHealthConnectIntegration(it)
                },
              )
          )
        }
      }

      // Because this check is nested in the therapy check, the coaching row needs both therapy
      // support and smart coaching support. A null smartCoachingEnabled shows the toggle
      // unchecked.
      if (viewModel.isSmartCoachingSupported) {
        permsListItems.add(
          PermissionItemData(
            header =
              stringResource(
                RMONApplication.getLocalizedStringId(
                  6,
                  "profile_permissions_allow_personalized_coaching",
                )
                ),
            groupRowType =
              PermissionToggle(
                checked = data.smartCoachingEnabled == true,
                onCheckedChange = viewModel::onUpdateSmartCoachingEnabled,
                ),
            )
        )
      }
    }

    // An immutable list is handed to Compose so that the screen receives a collection Compose can
    // treat as stable.
    return permsListItems.toImmutableList()
  }

  companion object {
    /**
     * The factory takes no arguments because all state comes from the shared view model.
     */
    fun newInstance(): PermissionsFragment = PermissionsFragment()
  }
}
