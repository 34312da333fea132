/*
 * Turns a string resource's name into its text or its id by reflection on the generated R.string
 * class, so settings that carry resource names can be shown.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R

/** The string whose resource name is [key] (the settings name their texts by key); "" for an unknown key. */
@Composable
fun getString(key: String): String {
    // getDeclaredField throws for a name with no such resource; runCatching turns that throw into
    // null.
    val id = runCatching { R.string::class.java.getDeclaredField(key).getInt(null) }.getOrNull()
    return if (id == null) "" else stringResource(id)
}

/**
 * Composable alias of getString, with the same empty-string result for an unknown key.
 */
@Composable
fun resolveString(key: String): String = getString(key)

/** The id of the string whose resource name is [key]; the empty string's for an unknown key. */
fun getResStringId(key: String): Int =
    runCatching { R.string::class.java.getDeclaredField(key).getInt(null) }.getOrDefault(com.dorvedor.mon.common.R.string.empty_string)
