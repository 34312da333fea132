/*
 * Lists the three destinations of the pairing navigation flow.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.pair

enum class NavigationRoute {
    PairDeviceScreen,
    ConnectConfirmation,
    DeviceUpdate,
}
