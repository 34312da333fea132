/*
 * Fetches one spool from the device as numbered fragments, checks it against a SHA-256 hash and
 * publishes the result. createRpcRequest rebuilds the pull request from JSON in the request
 * bundle. When the device replies, processRpcResponse records the spool id, resets the buffer and
 * starts collecting BLE notifications on the accessory scope. onReceiveNotification keeps only
 * fragments for that id that arrive in sequence, and on a completion status handleSpoolComplete
 * joins and hashes them and emits a SpoolDataNotification. withNotificationChannel must be called
 * before completion, or the result is never emitted.
 */
package com.dorvedor.devices.rad.pacific.handler

import com.dorvedor.bluetooth.arch.api.AccessoryNotificationChannel
import com.dorvedor.mon.common.log.Logger
import kotlinx.coroutines.flow.MutableSharedFlow

import android.os.Bundle
import android.util.Base64

import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.devices.rad.model.append
import com.dorvedor.devices.rad.model.toHex
import com.dorvedor.devices.rad.pacific.rpc.request.As11PullSpoolFragmentsRpcRequest
import com.dorvedor.devices.rad.pacific.rpc.response.As11SpoolResponse
import com.dorvedor.devices.rad.shared.handler.RpcCommandHandler
import com.dorvedor.devices.rad.shared.ipc.IpcNotification
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.devices.rad.shared.notification.RMONNotification
import com.dorvedor.devices.rad.shared.rpc.notification.NotificationRpc
import com.dorvedor.devices.rad.shared.rpc.notification.SpoolDataNotification
import com.dorvedor.devices.rad.shared.rpc.notification.SpoolFragmentNotification
import com.dorvedor.devices.rad.shared.rpc.response.ResponseRpc
import com.dorvedor.serializable.JsonSerializable

import kotlinx.coroutines.launch

import java.security.MessageDigest
import java.util.Date
import java.util.Locale

/**
 * Handles spool data sync
 * The incoming callback for the request is ignore. we monitor the notification instead.
 * */
internal class As11PullSpoolFragmentHandler(
    request: IpcRequest
) : RpcCommandHandler(request), AccessoryNotificationChannel {

    companion object {
        /**
         * createBundle stores the request JSON under this key and createRpcRequest reads it back,
         * so the two must use the same key.
         */
        const val KEY_RPC_JSON = "KEY_RPC_JSON"
        fun createBundle(as11PullSpoolFragmentsRpcRequest: As11PullSpoolFragmentsRpcRequest): Bundle {
            return Bundle().apply {
                putString(KEY_RPC_JSON, as11PullSpoolFragmentsRpcRequest.toJson())
            }
        }

        /**
         * NO_WRAP produces a single Base64 line with no line breaks inserted.
         */
        fun encodeBase64(bytes: ByteArray): String {
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
    }

    /**
     * While this is null, a finished spool is verified but nothing is emitted.
     */
    private var notificationChannel: MutableSharedFlow<AccessoryNotification>? = null

    /**
     * Holds -1 until processRpcResponse stores the device's spool id, and incoming fragments are
     * matched against it.
     */
    private var spoolId: Int = -1
    /**
     * Index i holds fragment seq i, so the list size is always the next sequence number expected.
     */
    private val spoolDataList = ArrayList<ByteArray>()
    /**
     * digest() resets the instance after each call, so the one instance can be reused for every
     * completed spool.
     */
    private val messageDigest = MessageDigest.getInstance("SHA-256")

    override fun withNotificationChannel(notificationChannel: MutableSharedFlow<AccessoryNotification>) {
        this.notificationChannel = notificationChannel
    }


    /**
     * List order equals seq order, because only in-order fragments are stored; for example, [01
     * 02] and [03] become [01 02 03].
     */
    private fun concatData(spoolDataSet: ArrayList<ByteArray>): ByteArray {
        var data = ByteArray(0)
        spoolDataSet.forEach { spoolData ->
            data = data.append(spoolData)
        }
        return data
    }

    /**
     * Without a hash nothing can be verified, so the method only logs and returns, and no result
     * is emitted.
     */
    private fun handleSpoolComplete(data: ByteArray, spoolHash: String?, fromDateTime: Date? = null) {
        if (spoolHash == null) {
            Logger.log("com.dorvedor.mon.ipc", "As11PullSpoolFragmentHandler missed has to validate!!", null)
            return
        }
        val digest = messageDigest.digest(data)
        val isVerified = digest.toHex().uppercase(Locale.ROOT).uppercase(Locale.ROOT) == spoolHash.uppercase(Locale.ROOT)
        // A verified spool carries its Base64 data and an optional fromDateTime; a mismatch
        // carries no data, only the fixed error code and the hash.
        val event = (if (isVerified) {
            SpoolDataNotification(spoolId, encodeBase64(data), null, spoolHash, fromDateTime)
        } else {
            SpoolDataNotification(spoolId, null, -11005, spoolHash)
        })

        // publish the result to the notification channel on the accessory scope
        bluetoothManager?.let { manager ->
            manager.accessoryScope.launch(manager.ioDispatcher) {
                // emit is a suspending call, so it is run in a coroutine launched on the accessory
                // scope; if bluetoothManager is null, nothing is published.
                notificationChannel?.emit(RMONNotification(IpcNotification.SPOOL_NOTIFICATION, event))
            }
        }
    }

    /**
     * Runs for every BLE notification the collector sees; anything whose params are not a
     * SpoolFragmentNotification is ignored.
     */
    private fun onReceiveNotification(notification: NotificationRpc<*>) {
        if (notification.params !is SpoolFragmentNotification) {
            return
        }
        val params = notification.params as SpoolFragmentNotification

        // ignore notification that is not relate to this request
        if (spoolId != params.spoolId) {
            Logger.log("com.dorvedor.mon.ipc", "As11PullSpoolFragmentHandler wrong spoolId!!! Expected: $spoolId but received ${params.spoolId}", null)
            return
        }

        // validate that we having the right seq. so we can construct the data based on the seq order
        if (params.seq != spoolDataList.size) {
            // Duplicate or out-of-order fragments are dropped; with two fragments stored, only seq
            // 2 is accepted, and a resent seq 1 is logged and skipped.
            Logger.log("com.dorvedor.mon.ipc", "As11PullSpoolFragmentHandler wrong seq!!! Received ${params.seq} and array size is ${spoolDataList.size}", null)
            return
        }

        // A fragment with no decodable data is stored as empty bytes, so the sequence count still
        // advances.
        val data = params.decodedData() ?: ByteArray(0)
        spoolDataList.add(params.seq, data)

        // Both completion statuses verify and publish the buffered data, and the pending case also
        // passes the next address's fromDateTime; any other status waits for more fragments.
        when (params.status) {
            SpoolFragmentNotification.SpoolStatus.SPOOL_COMPLETE_NO_MORE_DATA -> {
                handleSpoolComplete(concatData(spoolDataList), params.spoolHash)
            }

            SpoolFragmentNotification.SpoolStatus.SPOOL_COMPLETE_MORE_DATA_PENDING -> {
                handleSpoolComplete(concatData(spoolDataList), params.spoolHash,
                    params.nextSpoolAddress?.summary?.fromDateTime)
            }

            else -> {
                // not complete
            }
        }
    }

    /**
     * Returns null when the bundle has no JSON or the JSON does not parse; otherwise it attaches
     * the response callback to the request.
     */
    override fun createRpcRequest(request: IpcRequest): BleRequest? {
        val json = request.data?.getString(KEY_RPC_JSON)
        return json?.let {
            val rpcRequest = As11PullSpoolFragmentsRpcRequest.fromJsonOrNull(json)
            rpcRequest?.apply {
                callback = RpcResponseCallback(this)
            }
        }
    }

    override fun processRpcResponse(
        rpcResponse: ResponseRpc?,
        resultClass: Class<out JsonSerializable>
    ): Boolean {
        // Returns false when there is no response or the result is not an As11SpoolResponse, and
        // no collection starts in that case.
        val pullSpoolResponse =
            rpcResponse?.getResult(resultClass) as? As11SpoolResponse ?: return false
        spoolId = pullSpoolResponse.spoolId
        // Clearing the buffer makes the sequence start again at 0 for the new spool id.
        spoolDataList.clear()

        Logger.log("com.dorvedor.mon.ipc", "As11PullSpoolFragmentHandler received spoolId: $spoolId", null)

        // listen to data streaming
        launchOnAccessoryScope { contextBluetoothManager ->
            contextBluetoothManager.bleNotifications.collect { notification ->
                onReceiveNotification(notification as NotificationRpc<*>)
            }
        }
        // The collector is launched only after spoolId is set, so every fragment is checked
        // against the current id.
        return true
    }
}
