package com.dorvedor.upload.data.work

/**
 * Upload stages, declared in the order they occur; ordinals follow it. FAILED ends an upload that
 * stopped short of DONE.
 */
enum class UploadSteps {
    INITIAL,
    FETCHING_S3_URL,
    UPLOADING,
    UPLOAD_COMPLETE,
    DONE,
    FAILED
}
