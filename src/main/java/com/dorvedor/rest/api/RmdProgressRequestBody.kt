/*
 * Wraps a RequestBody so writing it reports upload progress. writeTo sends the delegate's bytes
 * through UploadSink, a ForwardingSink that counts each chunk after it reaches the real sink and
 * passes the running total to the callback. Content type and length come straight from the
 * delegate.
 */
package com.dorvedor.rest.api

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

internal class RmdProgressRequestBody(
    private val delegate: RequestBody,
    private val callback: ProgressCallback,
) : RequestBody() {

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    /**
     * The buffered wrapper must be flushed. Without the flush, the last bytes could stay in its
     * buffer, never pass through UploadSink, and never be counted.
     */
    override fun writeTo(sink: BufferedSink) {
        val uploadSink = UploadSink(sink)
        val bufferedSink: BufferedSink = uploadSink.buffer()
        delegate.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    private inner class UploadSink(sink: BufferedSink) : ForwardingSink(sink) {
        private var uploadedBytes: Long = 0
        private val totalBytes: Long

        /**
         * The total is read once from the delegate's contentLength, which can be -1 when the
         * length is unknown.
         */
        init {
            this.totalBytes = contentLength()
        }

        /**
         * The count is cumulative: chunks of 8192 and then 4000 bytes report 8192 and then 12192
         * against the same total. An IOException goes to onError and is not rethrown.
         */
        override fun write(source: Buffer, byteCount: Long) {
            try {
                super.write(source, byteCount)
                uploadedBytes += byteCount
                callback.onProgress(uploadedBytes, totalBytes)
            } catch (e: IOException) {
                callback.onError(e.message ?: "Unknown error")
            }
        }
    }
}
