package com.dorvedor.upload.data.model

/** The recording step: its title and what it says about the recording's length. */
data class UiModelRecording(val title: String, val description: String)

/** The upload step: its title and where the upload is. */
data class UiModelUpload(val title: String, val uiUploadSteps: UploadStepUiModel)

/** The upload's stages as the screen shows them. */
enum class UploadStepUiModel { Initial, FetchingS3Url, Uploading, UploadComplete, Done }
