package com.dorvedor.mon.common.utils

/** Whether the phone is on a charger. */
enum class PowerConnectionState { CONNECTED, DISCONNECTED }
