package com.dorvedor.upload.ui

/**
 * Indicates how the upload flow has been completed.
 */
enum class UploadResult {
    /**
     * Indicates that the flow has completed successfully.
     */
    COMPLETE,

    /**
     * Indicates that the flow has been dismissed by the user.
     */
    DISMISS,

    /**
     * Indicates that the flow ended with a disconnect.
     */
    DISCONNECT,

    /**
     * An unhandled case.
     */
    UNKNOWN;
}
