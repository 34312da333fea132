/*
 * Pairs each screen of the sleep recording flow with its navigation route string.
 */
package com.dorvedor.upload.ui

enum class UploadNavigationRoute(val navRoute: String) {
    SleepRecordingTestDrive("SleepRecordingTestDriveScreen"),
    SleepRecordingInstructions("SleepRecordingInstructionsScreen"),
    SleepRecording("SleepRecordingScreen"),
    SleepRecordingUpload("SleepRecordingUploadScreen")
}
