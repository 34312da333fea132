package com.dorvedor.mon.presentation.workflow.patient.dashboard.history.ui

/** Arrow alignment options */
enum class ArrowAlignment { Center, Left, Right }
