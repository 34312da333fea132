package com.dorvedor.upload.data.work

/**
 * Upload stages, declared in the order they occur; ordinals follow it.
 */
enum class UploadSteps {
    INITIAL,
    FETCHING_S3_URL,
    UPLOADING,
    UPLOAD_COMPLETE,
    DONE
}
