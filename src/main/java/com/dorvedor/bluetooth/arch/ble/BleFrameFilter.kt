/*
 * Outgoing text is sealed when a key is set, then prefixed with the payload's length. Incoming
 * chunks are appended to a buffer; every complete frame is cut off, opened and handed to the
 * callback as text, and a partial frame waits for more bytes. The key and the buffer are shared
 * between both directions, so every method that touches them holds the object's monitor. Calling
 * resetSessionKey clears both, and the next frame is then read as plain text.
 */
package com.dorvedor.bluetooth.arch.ble

import com.dorvedor.bluetooth.arch.api.DecodeCallback
import com.dorvedor.bluetooth.arch.api.Encoder
import com.dorvedor.mon.common.log.Logger
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Frames each message with its length (two bytes, big-endian) so that the chunks the link carries
 * can be joined again. Once a session key is set, each message is sealed with AES-GCM under the
 * SHA-256 of the key, its 12-byte nonce first. Nothing is held back for pullTxData.
 */
class BleFrameFilter : Encoder {
    private var key: SecretKeySpec? = null
    /**
     * Holds the bytes of a frame that is not yet complete, across calls to decode.
     */
    private var received = ByteArray(0)

    @Synchronized
    override fun setSessionKey(sessionKey: String) {
        // The SHA-256 digest is always 32 bytes, so the cipher gets an AES-256 key whatever the
        // length of the session key.
        key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(sessionKey.toByteArray()), "AES")
    }

    @Synchronized
    override fun resetSessionKey() {
        key = null
        // Drops any half-received frame so that its bytes cannot prefix a frame that arrives after
        // the key change.
        received = ByteArray(0)
    }

    override suspend fun pullTxData(): ByteArray? = null

    override suspend fun encode(data: String): ByteArray? {
        val payload = synchronized(this) { seal(data.toByteArray()) }
        // Example: 5 plain bytes with no key give the header 00 05 and 7 bytes in all. With a key
        // they give 12 + 5 + 16 = 33 sealed bytes, so the header is 00 21 and the frame is 35
        // bytes.
        return ByteBuffer.allocate(LENGTH_SIZE + payload.size).putShort(payload.size.toShort()).put(payload).array()
    }

    @Synchronized
    override fun decode(bytes: ByteArray, decodeCallback: DecodeCallback) {
        received += bytes
        while (received.size >= LENGTH_SIZE) {
            // The mask reads the header as unsigned, so bytes FF FF give 65535 and not -1.
            val size = ByteBuffer.wrap(received).short.toInt() and 0xFFFF
            // The frame is incomplete, so its bytes stay in received until a later chunk completes
            // it.
            if (received.size < LENGTH_SIZE + size) return
            val payload = received.copyOfRange(LENGTH_SIZE, LENGTH_SIZE + size)
            // The frame is cut from the buffer before it is opened, so a frame that fails to open
            // is never read again.
            received = received.copyOfRange(LENGTH_SIZE + size, received.size)
            try {
                decodeCallback.receive(String(open(payload)))
            } catch (e: GeneralSecurityException) {
                Logger.log("com.dorvedor.mon.ble", "Dropped a message that does not open with the session key", e)
            }
        }
    }

    private fun seal(plain: ByteArray): ByteArray {
        val key = key ?: return plain
        // A fresh random nonce for every message, because GCM must never reuse a nonce under the
        // same key.
        val nonce = ByteArray(NONCE_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(CIPHER)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, nonce))
        return nonce + cipher.doFinal(plain)
    }

    private fun open(payload: ByteArray): ByteArray {
        val key = key ?: return payload
        val cipher = Cipher.getInstance(CIPHER)
        // The first 12 bytes are the nonce. doFinal checks the 16-byte tag at the end and throws
        // AEADBadTagException, a GeneralSecurityException, on a mismatch.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, payload, 0, NONCE_SIZE))
        return cipher.doFinal(payload, NONCE_SIZE, payload.size - NONCE_SIZE)
    }

    companion object {
        private const val LENGTH_SIZE = 2
        private const val NONCE_SIZE = 12
        private const val TAG_BITS = 128
        private const val CIPHER = "AES/GCM/NoPadding"
    }
}
