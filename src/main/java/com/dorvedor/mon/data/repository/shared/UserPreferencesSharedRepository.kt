/*
 * Holds the current user's boolean screen flags in a NavigationCommand store that starts as
 * EMPTY_PREFERENCES, which ignores writes and answers every read with its default.
 * loadUserPreferences swaps in the user's store, folds in matching app-wide flags and sets the
 * splash-screen flag once. resetAdditionalFields drops back to the empty store, so until a load
 * happens every getter here returns false.
 */
package com.dorvedor.mon.data.repository.shared

import com.dorvedor.mon.data.controller.NavigationCommand
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.common.ContextGetter
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.AppSettingsProvider
import factories.UserPreferencesDataFactory
import repositories.BaseSharedRepository

class UserPreferencesSharedRepository(
        appComponent: AppComponent = RMONApplication.appComponent()
) : BaseSharedRepository(appComponent) {

    val preferencesFactory: (String, ContextGetter) -> NavigationCommand = UserPreferencesDataFactory
    val contextProvider: ContextGetter = (appComponent as AppSettingsProvider).contextGetter()

    /**
     * Volatile, so a store assigned on one thread is seen by readers on other threads.
     */
    @Volatile
    var preferences: NavigationCommand = EMPTY_PREFERENCES

    /**
     * Values are stored under each constant's name, so renaming a constant changes the key and old
     * values are no longer found.
     */
    enum class PreferenceKey {
        HAS_SEEN_MASK_MACHINE_SCREEN,
        SHOW_EQUIPMENT_INTRO_SPLASH_SCREEN,
        HAS_SEEN_SCHEDULE_SCREEN,
        HAS_ACKNOWLEDGED_EQUIPMENT_INTRO_STATUS,
        SNAP_REORDER_OTP_SESSION_ID
    }

    override fun resetAdditionalFields() {
        preferences = EMPTY_PREFERENCES
    }

    fun hasAcknowledgedEquipmentIntro(): Boolean =
            preferences.getBoolean(PreferenceKey.HAS_ACKNOWLEDGED_EQUIPMENT_INTRO_STATUS.name, false)

    fun hasSeenMaskMachineScreen(): Boolean =
            preferences.getBoolean(PreferenceKey.HAS_SEEN_MASK_MACHINE_SCREEN.name, false)

    fun hasSeenScheduleScreen(): Boolean =
            preferences.getBoolean(PreferenceKey.HAS_SEEN_SCHEDULE_SCREEN.name, false)

    /**
     * The new store must be assigned first, because the getters used below read from preferences.
     */
    fun loadUserPreferences(userId: String) {
        preferences = preferencesFactory(userId, contextProvider)

        // Load mask and machine screen preference
        val hasSeenMaskMachineScreen =
                hasSeenMaskMachineScreen() ||
                        appPreferences.getBoolean(
                                "com.dorvedor.mon.app.preferences.has_seen_mask_machine_screen",
                                false
                        )
        // Each flag ends up true if either store has it true. A false user flag with a true
        // app-wide flag writes true, and a flag that is already true is never set back to false
        // here.
        preferences.putBoolean(PreferenceKey.HAS_SEEN_MASK_MACHINE_SCREEN.name, hasSeenMaskMachineScreen)

        // Load schedule screen preference
        val hasSeenScheduleScreen =
                hasSeenScheduleScreen() ||
                        appPreferences.getBoolean(
                                "com.dorvedor.mon.app.preferences.has_seen_schedule_screen",
                                false
                        )
        preferences.putBoolean(PreferenceKey.HAS_SEEN_SCHEDULE_SCREEN.name, hasSeenScheduleScreen)

        // Load [HasAcknowledgedEquipmentIntro] status.
        val hasAcknowledgedEquipmentIntro =
                hasAcknowledgedEquipmentIntro() ||
                        appPreferences.getBoolean(
                                "com.dorvedor.mon.app.preferences.has_acknowledged_equipment_intro_status",
                                false
                        )
        preferences.putBoolean(
                PreferenceKey.HAS_ACKNOWLEDGED_EQUIPMENT_INTRO_STATUS.name,
                hasAcknowledgedEquipmentIntro
        )

        // Set the equipment intro splash screen preference
        if (preferences.contains(PreferenceKey.HAS_SEEN_MASK_MACHINE_SCREEN.name) &&
                        !preferences.contains(PreferenceKey.SHOW_EQUIPMENT_INTRO_SPLASH_SCREEN.name)
        ) {
            val shouldShowEquipmentIntroSplashScreen = !this.hasSeenMaskMachineScreen()
            preferences.putBoolean(
                    PreferenceKey.SHOW_EQUIPMENT_INTRO_SPLASH_SCREEN.name,
                    shouldShowEquipmentIntroSplashScreen
            )
        }
    }

    companion object {
        val EMPTY_PREFERENCES: NavigationCommand =
                object : NavigationCommand {
                    override fun putBoolean(key: String, value: Boolean) = Unit
                    // Reads return the caller's default and contains is always false, but
                    // getString returns null whatever default is passed.
                    override fun getBoolean(key: String, default: Boolean) = default
                    override fun contains(key: String) = false
                    override fun initialize(contextGetter: ContextGetter) = Unit
                    override fun getString(key: String, default: String?) = null
                }
    }
}
