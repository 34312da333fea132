package com.dorvedor.mon.presentation.workflow.patient.profile.settings

import androidx.annotation.StringRes
import theme.GroupRowItem

/** A row of the settings: a heading, or a row of [rowType]. */
data class SettingItemData(
    @StringRes val title: Int,
    val isHeader: Boolean = false,
    val rowType: GroupRowItem.RowType? = null,
)
