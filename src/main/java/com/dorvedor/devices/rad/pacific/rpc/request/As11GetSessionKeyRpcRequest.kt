package com.dorvedor.devices.rad.pacific.rpc.request

import com.dorvedor.devices.rad.pacific.rpc.response.As11KeyExchangeResult
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest

/** Opens a session with the keys of an earlier pairing. */
class As11GetSessionKeyRpcRequest(clientId: String, masterPairKey: String) :
    RpcRequest(
        "GetSessionKey",
        mapOf("clientId" to clientId, "masterPairKey" to masterPairKey),
        RadDeviceType.AIRSENSE_11,
        As11KeyExchangeResult::class.java
    )
