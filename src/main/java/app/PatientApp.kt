package app

import androidx.compose.runtime.Composable

/** The theme root of the patient screens' Compose content. */
@Composable
fun PatientApp(content: @Composable () -> Unit) = theme.AppTheme(content = content)
