/*
 * Stores the sleep test's string parameters by key in private shared preferences, so they outlive
 * the process. Writes go through apply, which saves asynchronously.
 */
package com.dorvedor.upload.data

import android.content.Context

/** The running sleep test's parameters (sensor, recording, upload target), kept across restarts. */
interface SleepTestParamContract {
    fun getString(key: String): String
    fun putString(key: String, value: String)
    fun getAll(): Map<String, String>
    fun clearParams()
}

/** [SleepTestParamContract] in the app's preferences. */
class SleepTestParams(context: Context) : SleepTestParamContract {
    private val preferences = context.getSharedPreferences("sleep_test_params", Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string, never null.
     */
    override fun getString(key: String): String = preferences.getString(key, null).orEmpty()

    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * Every value is turned into its string form, and the map is sorted by key.
     */
    override fun getAll(): Map<String, String> = preferences.all.mapValues { it.value.toString() }.toSortedMap()

    override fun clearParams() = preferences.edit().clear().apply()
}
