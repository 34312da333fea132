/*
 * After a delay, applies the initial equipment theme variant; below Android 11 it also sets the
 * status bar icon style and colour to match that variant.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.runtime.MutableState
import com.dorvedor.mon.R
import kotlin.time.Duration
import kotlinx.coroutines.delay
import theme.EquipmentVariant

internal suspend fun themeChangeEffect(
    themeChangeDelay: Duration,
    initialThemeVariant: EquipmentVariant,
    window: Window?,
    context: Context,
    themeVariant: MutableState<EquipmentVariant>
) {
    // Wait for the theme change transition before applying the initial theme variant
    val totalDelay = themeChangeDelay + themeChangeDuration + themeChangeBuffer
    // Suspends for the whole transition; if the coroutine is cancelled here, neither the theme
    // state nor the status bar changes.
    delay(totalDelay)
    themeVariant.value = initialThemeVariant

    // From API 30 on, this branch is skipped and only the theme state changes.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        if (initialThemeVariant == EquipmentVariant.LIGHT) {
            // Assigning one flag clears any other system UI visibility flags; with a null window
            // these steps do nothing.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window?.statusBarColor = context.getColor(R.color.dark21)
        } else {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window?.statusBarColor = context.getColor(R.color.tm_icon_white)
        }
    }
}
