package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import androidx.compose.ui.graphics.vector.ImageVector
import theme.AppTheme
import theme.ImageModel

/** What the manual machine entry shows: its texts, the number patterns, and the request's state. */
data class DeviceInputUiModel(
    val title: String,
    val deviceTagImage: ImageModel?,
    val primaryDescription: String,
    val secondaryDescription: String,
    val errorMessage: String?,
    val serialFieldText: String,
    val serialHint: String,
    val deviceFieldText: String,
    val deviceHint: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val isLoading: Boolean,
    val showError: Boolean?,
    val serialFieldRegex: String = SERIAL_NUMBER_PATTERN,
    val deviceFieldRegex: String = DEVICE_NUMBER_PATTERN,
    val topBarIcon: ImageVector? = AppTheme.Icons.BackIcon,
)
