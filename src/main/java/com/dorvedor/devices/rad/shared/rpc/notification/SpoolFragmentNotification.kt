/*
 * Describes one SpoolFragment notification as Gson reads it. decodedData turns its base64 text
 * into bytes, and the status tells whether more fragments or spools follow.
 */
package com.dorvedor.devices.rad.shared.rpc.notification

import android.util.Base64
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One fragment of a spool: its place (seq from 0) and its bytes in base64. The last fragment has a
 * complete status and the SHA-256 of all the spool's bytes; with more data pending, where the next
 * spool starts.
 */
class SpoolFragmentNotification(
    @SerializedName("spoolId") val spoolId: Int = 0,
    @SerializedName("seq") val seq: Int = 0,
    @SerializedName("data") val data: String? = null,
    @SerializedName("status") val status: SpoolStatus? = null,
    @SerializedName("spoolHash") val spoolHash: String? = null,
    @SerializedName("nextSpoolAddress") val nextSpoolAddress: SpoolAddress? = null
) {
    fun decodedData(): ByteArray? = data?.let {
        // Missing data and malformed base64 both give null; malformed base64 gets there through
        // the caught IllegalArgumentException.
        try {
            Base64.decode(it, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    enum class SpoolStatus {
        /**
         * In progress means more fragments of this spool follow, and the two complete states
         * differ in whether another spool is pending.
         */
        SPOOL_IN_PROGRESS,
        SPOOL_COMPLETE_NO_MORE_DATA,
        SPOOL_COMPLETE_MORE_DATA_PENDING
    }

    class SpoolAddress(@SerializedName("summary") val summary: Summary? = null)

    class Summary(@SerializedName("fromDateTime") val fromDateTime: Date? = null)

    companion object {
        const val METHOD = "SpoolFragment"
    }
}
