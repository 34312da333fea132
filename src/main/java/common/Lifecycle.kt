/*
 * Small helpers that forward to the platform, Compose and the theme package: a one-shot effect,
 * activity transition animations, a remote image with a placeholder, and a color lookup.
 */
package common

import android.app.Activity
import androidx.annotation.AnimRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.LifecycleOwner

/** Runs [block] once when this content first shows. */
@Composable
fun LifecycleLaunchedEffect(owner: LifecycleOwner, block: () -> Unit) {
    // Keyed on owner, so block runs again only if a different owner is passed in.
    LaunchedEffect(owner) { block() }
}

fun Activity.applyOpenTransition(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) = overridePendingTransition(enterAnim, exitAnim)

fun Activity.applyCloseTransition(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) = overridePendingTransition(enterAnim, exitAnim)

typealias ImageModel = theme.ImageModel

fun ImageResource(url: String, @androidx.annotation.DrawableRes placeholderRes: Int) = theme.RemoteImage(url, placeholderRes)

/**
 * The color comes from colorResId alone.
 */
fun resolveColor(variant: theme.EquipmentVariant, colorResId: theme.AppColor): androidx.compose.ui.graphics.Color = colorResId.color
