package com.dorvedor.mon.data.model

import android.os.Bundle

/** A screen to open: its activity and the extras it is started with. */
data class ScreenData(val targetClass: Class<*>, val extras: Bundle? = null)
