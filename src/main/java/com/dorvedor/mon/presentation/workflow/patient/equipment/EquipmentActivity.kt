/*
 * Shows the equipment screen inside the bottom-bar navigation shell. On first creation it builds
 * an EquipmentFragment and copies selected launch extras (push-notification markers and scroll
 * targets) into its arguments. Each resume reloads equipment content through the view model's
 * content loader and updates the equipment tab. A later intent asking to scroll to supplies is
 * passed into the view model's UI state instead of rebuilding the fragment. The navigation
 * callbacks only update bottom-navigation items, and refreshEquipment asks the view model for a
 * network-first refresh.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.commit
import com.dorvedor.mon.data.push.notifications.PushNotificationCategory as ContentType
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.ActivityCallbacks
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.NavItem
import com.dorvedor.myair.apac.R
import kotlinx.coroutines.flow.update
import theme.AppColors
import theme.NavigationBarDarkScrim
import theme.NavigationBarLightScrim
import theme.StatusBarScrim

class EquipmentActivity : BaseActivity(), ActivityCallbacks {

    /**
     * Scoped to this activity and built by EquipmentViewModel.Factory; the same instance is
     * returned as baseViewModel.
     */
    private val viewModel: EquipmentViewModel by viewModels { EquipmentViewModel.Factory }

    override val itemId: Int = R.string.global_nav_drawer_equipment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dark-mode lambdas always return false, so both bars are styled as in light mode and
        // the navigation bar's dark scrim is not chosen here.
        enableEdgeToEdge(
            SystemBarStyle.auto(
                AppColors.StatusBarScrim.toArgb(),
                AppColors.StatusBarScrim.toArgb()
            ) { false },
            SystemBarStyle.auto(
                AppColors.NavigationBarLightScrim.toArgb(),
                AppColors.NavigationBarDarkScrim.toArgb()
            ) { false }
        )
        setContentLayout(
            BaseActivity.NavigationMode.BOTTOM_BAR_NAVIGATION,
            R.layout.activity_dashboard
        )
        headerView?.visibility = View.GONE

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            val extras = intent.extras
            val fragment = EquipmentFragment()
            val arguments = Bundle()
            // Each key is copied only when the intent has it, so the fragment sees a missing key
            // rather than a default. For example, an intent carrying only scroll_to_care=true
            // gives a one-entry bundle.
            if (extras != null && extras.containsKey("com.dorvedor.mon.opened_from_push_notification")) {
                arguments.putBoolean("com.dorvedor.mon.opened_from_push_notification", extras.getBoolean("com.dorvedor.mon.opened_from_push_notification"))
            }
            if (extras != null && extras.containsKey("com.dorvedor.mon.push_notification")) {
                arguments.putString("com.dorvedor.mon.push_notification", extras.getString("com.dorvedor.mon.push_notification"))
            }
            if (extras != null && extras.containsKey("com.dorvedor.mon.presentation.workflow.patient.equipment.is_first_replacement")) {
                arguments.putBoolean("com.dorvedor.mon.presentation.workflow.patient.equipment.is_first_replacement", extras.getBoolean("com.dorvedor.mon.presentation.workflow.patient.equipment.is_first_replacement"))
            }
            if (extras != null && extras.containsKey("com.dorvedor.mon.presentation.workflow.patient.equipment.scroll_to_care")) {
                arguments.putBoolean("com.dorvedor.mon.presentation.workflow.patient.equipment.scroll_to_care", extras.getBoolean("com.dorvedor.mon.presentation.workflow.patient.equipment.scroll_to_care"))
            }
            if (extras != null && extras.containsKey("com.dorvedor.mon.presentation.workflow.patient.equipment.scroll_to_supplies")) {
                arguments.putBoolean("com.dorvedor.mon.presentation.workflow.patient.equipment.scroll_to_supplies", extras.getBoolean("com.dorvedor.mon.presentation.workflow.patient.equipment.scroll_to_supplies"))
            }
            fragment.arguments = arguments
            // The fragment is added without a tag, so code that needs it must find it by container
            // id.
            supportFragmentManager.commit { replace(R.id.fragment_container_view, fragment, null) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate on first start, so content is reloaded every time
        // the screen comes to the foreground.
        onEquipmentReset()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        // getBoolean gives false for a missing key, so only an explicit true sets the flag. The
        // flag is not cleared here.
        if (extras != null && extras.getBoolean("com.dorvedor.mon.presentation.workflow.patient.equipment.scroll_to_supplies")) {
            viewModel.uiState.update { it.copy(scrollToSupplies = true) }
        }
    }

    override val baseViewModel: BaseViewModel<*> get() = viewModel

    override fun onEquipmentSelected(item: NavItem, isQuickAction: Boolean) {
        bottomNavigation?.updateItem(R.string.global_nav_drawer_equipment, true, isQuickAction)
    }

    override fun onDashboardSelected(item: NavItem, isQuickAction: Boolean) {
        bottomNavigation?.updateItem(R.string.global_nav_drawer_dashboard, true, isQuickAction)
    }

    override fun onProfileSelected(isQuickAction: Boolean) {
        // Unlike the other callbacks, isQuickAction goes in as the second argument and true as the
        // third.
        bottomNavigation?.updateItem(R.string.global_nav_drawer_profile, isQuickAction, true)
    }

    override fun onCoachingSelected(item: NavItem, isQuickAction: Boolean) {
        bottomNavigation?.updateItem(R.string.global_nav_drawer_coaching, true, isQuickAction)
    }

    override fun refreshEquipment() {
        viewModel.refresh(CachePolicy.NetworkFirst)
    }

    override fun onEquipmentReset() {
        val viewModel = viewModel
        val filesDir = filesDir
        // The loader is read from its current value on each call and loads EQUIPMENT content using
        // the app's private files directory.
        viewModel.contentLoader.value.load(ContentType.EQUIPMENT, filesDir)
        bottomNavigation?.updateItem(R.string.global_nav_drawer_equipment, false, true)
    }
}
