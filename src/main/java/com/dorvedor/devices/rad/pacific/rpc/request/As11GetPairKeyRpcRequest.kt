package com.dorvedor.devices.rad.pacific.rpc.request

import com.dorvedor.devices.rad.pacific.rpc.response.As11KeyExchangeResult
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest

/** Pairs with the PIN the machine shows; the machine answers with the keys. */
class As11GetPairKeyRpcRequest(passkey: String) :
    RpcRequest("GetPairKey", mapOf("passkey" to passkey), RadDeviceType.AIRSENSE_11, As11KeyExchangeResult::class.java)
