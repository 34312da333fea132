/*
 * Defines what BaseActivity calls on a tab screen that implements these callbacks, before it opens
 * the chosen tab; NavItem carries the tab's title resource, which also identifies the tab.
 */
package com.dorvedor.mon.presentation.ui.base

import androidx.annotation.StringRes

/** A tab of the bottom bar, by its title. */
data class NavItem(@StringRes val title: Int)

/** What a tab screen does when a tab of the bottom bar is chosen. */
interface ActivityCallbacks {
    fun onDashboardSelected(item: NavItem, isQuickAction: Boolean)

    fun onCoachingSelected(item: NavItem, isQuickAction: Boolean)

    fun onEquipmentSelected(item: NavItem, isQuickAction: Boolean)

    fun onProfileSelected(isQuickAction: Boolean)

    /** The equipment tab was chosen again while it shows. */
    fun refreshEquipment()

    fun onEquipmentReset()
}
