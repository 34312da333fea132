/*
 * Lists the app's connection phases; every phase except DISCONNECTED counts as connected, and only
 * NORMAL counts as normal.
 */
package com.dorvedor.bluetooth.arch.connection

enum class AppState {
    DISCONNECTED,
    CHECKING_VERSION,
    APP_UPGRADE_REQUIRED,
    UPGRADE_COMPLETED,
    NOT_AUTHENTICATED,
    INVALID_AUTHENTICATION,
    NORMAL;

    fun isConnected(): Boolean {
        return this != DISCONNECTED
    }

    fun isNormal(): Boolean {
        return this == NORMAL
    }
}
