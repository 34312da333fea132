/*
 * Lists the upload flow's navigation commands: two fixed moves and one carrying a route string. It
 * also holds a small wrapper that passes the view model to the upload use case.
 */
package com.dorvedor.upload.ui

/** The upload flow's moves between its screens. */
sealed interface NavigationCommand {
    data object NavigateToTestDriveInstructions : NavigationCommand
    data object NavigateToSleepRecording : NavigationCommand
    data class NavigateToTestDriveResult(val route: String) : NavigationCommand
}

/** What the upload's steps report to: the flow's view model. */
internal class UiStateObserver(val viewModel: UploadViewModel)
