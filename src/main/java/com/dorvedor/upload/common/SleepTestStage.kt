/*
 * Lists four sleep-test stages: none, recording, uploading, and notifying that upload is complete.
 */
package com.dorvedor.upload.common

enum class SleepTestStage {
    None,
    SleepRecording,
    UploadingSleepRecording,
    NotifyingUploadIsComplete
}
