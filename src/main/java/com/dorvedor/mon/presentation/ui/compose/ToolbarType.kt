package com.dorvedor.mon.presentation.ui.compose

/** The toolbars of the screens: the tabs' (PRIMARY) and the screens opened from them (SECONDARY). */
enum class ToolbarType { PRIMARY, SECONDARY }
