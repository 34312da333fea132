/*
 * STAND-IN: the CPAP machine (an AS11) at the far end of the Bluetooth LE link, for tests under
 * Robolectric. Robolectric's GATT shadows carry the app's own GATT calls; this machine serves the
 * GATT service the app looks for, reads what the app writes on RX and answers on TX the way the
 * machine's JSON-RPC does: pairing with its 4-digit PIN, sessions sealed with the session key,
 * subscriptions (with STATE and the test drive's TEST_DRIVE_STATE notifications), settings (its
 * comfort settings read by name and written; its TestDrive setting starts and stops the mask test
 * drive), heartbeat, its clock and the therapy data spool with its SHA-256; therapy starts and stops
 * on request, and a change of its state is notified to a STATE subscriber.
 */
package com.dorvedor.stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.robolectric.Shadows.shadowOf

class As11Machine(address: String, private val pin: String, private val therapyData: ByteArray) {
    val bluetoothDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
    var fgState = "STANDBY"
        set(value) {
            field = value
            if (sessionKey != null) notify("STATE", com.google.gson.JsonPrimitive(value))
        }
    /** When set, a spool's hash is taken over other bytes, as if the data had been damaged. */
    var corruptSpoolHash = false
    /** Whether the mask leaks when a test drive runs. */
    var maskLeaks = false
    /** The methods asked of the machine, in order. */
    val methods = mutableListOf<String>()

    private val main = Handler(Looper.getMainLooper())
    /** The machine's comfort settings (what GetFgSettings reads and SetFgSettings writes). */
    val settings: JsonObject = JsonObject().apply {
        addProperty("RampTime", 5)
        addProperty("EprEnable", true)
        addProperty("StartPressure", 4.0)
        addProperty("SerialNumber", "22255109940")
    }
    private val subscriptions = mutableSetOf<String>()
    private var clientId: String? = null
    private var masterPairKey: String? = null
    private var sessionKey: SecretKeySpec? = null
    private var lastSpoolId = 0
    private var received = ByteArray(0)
    private lateinit var gatt: BluetoothGatt
    private lateinit var app: BluetoothGattCallback
    private val tx = BluetoothGattCharacteristic(As11Device.TX_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)

    init {
        shadowOf(bluetoothDevice).setName("AS11")
        shadowOf(bluetoothDevice).setGattConnectionInterceptor { gatt -> attach(gatt) }
    }

    /** Offers the machine's service on a new GATT connection and comes in range. */
    private fun attach(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadow = shadowOf(gatt)
        val service = BluetoothGattService(As11Device.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(As11Device.RX_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        tx.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(tx)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(tx)
        app = shadow.gattCallback
        shadow.setGattCallback(Link())
        main.post { shadow.notifyConnection(bluetoothDevice.address) }
    }

    /** The app's GATT callback, seen from the machine: what the app writes on RX comes here. */
    private inner class Link : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                sessionKey = null
                received = ByteArray(0)
            }
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val bytes = characteristic.value.copyOf()
            app.onCharacteristicWrite(gatt, characteristic, status)
            if (characteristic.uuid == As11Device.RX_CHAR_UUID) receive(bytes)
        }
    }

    /** Joins the chunks into frames (two-byte length first) and opens each with the session key. */
    private fun receive(bytes: ByteArray) {
        received += bytes
        while (received.size >= 2) {
            val size = ByteBuffer.wrap(received).short.toInt() and 0xFFFF
            if (received.size < 2 + size) return
            val frame = received.copyOfRange(2, 2 + size)
            received = received.copyOfRange(2 + size, received.size)
            val json = sessionKey?.let { key -> cipher(Cipher.DECRYPT_MODE, key, frame.copyOf(12)).doFinal(frame, 12, frame.size - 12) } ?: frame
            handle(JsonParser.parseString(String(json)).asJsonObject)
        }
    }

    private fun handle(request: JsonObject) {
        val method = request["method"].asString
        val params = request["params"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        methods += method
        if (sessionKey == null && method != "GetPairKey" && method != "GetSessionKey") {
            return reply(request, error(-11004, "NotAuthenticated"))
        }
        when (method) {
            "GetPairKey" ->
                if (params["passkey"]?.asString == pin) {
                    clientId = UUID.randomUUID().toString()
                    masterPairKey = randomHex()
                    openSession(request, JsonObject().apply {
                        addProperty("clientId", clientId)
                        addProperty("masterPairKey", masterPairKey)
                    })
                } else {
                    reply(request, error(VERIFICATION_FAILURE, "VerificationFailure"))
                }
            "GetSessionKey" ->
                if (masterPairKey != null && params["clientId"]?.asString == clientId && params["masterPairKey"]?.asString == masterPairKey) {
                    openSession(request, JsonObject())
                } else {
                    reply(request, error(VERIFICATION_FAILURE, "VerificationFailure"))
                }
            "Subscribe" -> {
                params.getAsJsonArray("dataTypes")?.forEach { subscriptions += it.asString }
                reply(request, result(JsonObject()))
            }
            "GetSettings" -> reply(request, result(JsonObject().apply { addProperty("FGState", fgState) }))
            "RegisterHeartbeat" -> reply(request, result(JsonObject()))
            "GetDateTime" -> reply(request, result(JsonObject().apply {
                addProperty("dateTime", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString())
            }))
            "GetFgSettings" -> {
                val features = params.getAsJsonArray("features")?.map { it.asString } ?: settings.keySet()
                reply(request, result(JsonObject().apply { features.forEach { key -> settings[key]?.let { add(key, it.deepCopy()) } } }))
            }
            "SetFgSettings" -> {
                params.entrySet().forEach { (key, value) -> settings.add(key, value) }
                reply(request, result(settings.deepCopy()))
                params["TestDrive"]?.let { testDrive(it.asString == "On") }
            }
            "StartTherapy", "StopTherapy" -> {
                val starting = method == "StartTherapy"
                if (fgState != if (starting) "STANDBY" else "THERAPY") return reply(request, error(-11007, "InvalidState"))
                reply(request, result(JsonObject()))
                fgState = if (starting) "THERAPY" else "STANDBY"
            }
            "StartSpool" -> reply(request, result(JsonObject().apply { addProperty("spoolId", ++lastSpoolId) }))
            "PullSpoolFragments" -> {
                val spoolId = params["spoolId"]?.asInt
                if (spoolId != lastSpoolId) return reply(request, error(-11006, "NoSuchSpool"))
                reply(request, result(JsonObject().apply { addProperty("spoolId", spoolId) }))
                sendSpool(spoolId)
            }
            else -> reply(request, error(-32601, "MethodNotFound"))
        }
    }

    /** Answers with a new session key, in the clear, and seals all that follows with it. */
    private fun openSession(request: JsonObject, result: JsonObject) {
        val key = randomHex()
        reply(request, result(result.apply { addProperty("sessionKey", key) }))
        main.post { sessionKey = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES") }
    }

    /** The test drive blows air (state TEST_DRIVE) and reports the mask's seal; off, the machine is back in STANDBY. */
    private fun testDrive(on: Boolean) {
        fgState = if (on) "TEST_DRIVE" else "STANDBY"
        if (on) notify("TEST_DRIVE_STATE", JsonObject().apply { addProperty("leak", maskLeaks) })
    }

    private fun notify(dataType: String, data: JsonElement) {
        if (dataType !in subscriptions) return
        send(JsonObject().apply {
            addProperty("jsonrpc", "2.0")
            addProperty("method", "Notify")
            add("params", JsonObject().apply {
                addProperty("dataType", dataType)
                add("data", data)
            })
        })
    }

    private fun sendSpool(spoolId: Int) {
        val fragments = therapyData.asList().chunked(FRAGMENT_SIZE).map { it.toByteArray() }
        val hashed = if (corruptSpoolHash) therapyData + 0 else therapyData
        val hash = MessageDigest.getInstance("SHA-256").digest(hashed).joinToString("") { "%02X".format(it) }
        fragments.forEachIndexed { seq, bytes ->
            val last = seq == fragments.lastIndex
            send(JsonObject().apply {
                addProperty("jsonrpc", "2.0")
                addProperty("method", "SpoolFragment")
                add("params", JsonObject().apply {
                    addProperty("spoolId", spoolId)
                    addProperty("seq", seq)
                    addProperty("data", Base64.getEncoder().encodeToString(bytes))
                    addProperty("status", if (last) "SPOOL_COMPLETE_NO_MORE_DATA" else "SPOOL_IN_PROGRESS")
                    if (last) addProperty("spoolHash", hash)
                })
            })
        }
    }

    private fun result(result: JsonElement) = "result" to result

    private fun error(code: Int, message: String) = "error" to JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    }

    private fun reply(request: JsonObject, answer: Pair<String, JsonElement>) = send(JsonObject().apply {
        addProperty("jsonrpc", "2.0")
        add("id", request["id"])
        add(answer.first, answer.second)
    })

    /** Frames and seals the message and notifies it on TX in chunks, after what is already queued. */
    private fun send(message: JsonObject) {
        main.post { write(message) }
    }

    private fun write(message: JsonObject) {
        val plain = message.toString().toByteArray()
        val payload = sessionKey?.let { key ->
            val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
            nonce + cipher(Cipher.ENCRYPT_MODE, key, nonce).doFinal(plain)
        } ?: plain
        val frame = ByteBuffer.allocate(2 + payload.size).putShort(payload.size.toShort()).put(payload).array()
        frame.asList().chunked(CHUNK_SIZE).forEach { chunk ->
            val value = chunk.toByteArray()
            tx.value = value
            app.onCharacteristicChanged(gatt, tx, value)
        }
    }

    private fun cipher(mode: Int, key: SecretKeySpec, nonce: ByteArray) =
        Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, key, GCMParameterSpec(128, nonce)) }

    private fun randomHex() = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        const val VERIFICATION_FAILURE = -11005
        private const val CHUNK_SIZE = 20
        private const val FRAGMENT_SIZE = 64
        private val CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
