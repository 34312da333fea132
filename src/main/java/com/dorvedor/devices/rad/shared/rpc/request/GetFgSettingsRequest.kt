package com.dorvedor.devices.rad.shared.rpc.request

import com.dorvedor.devices.rad.shared.connection.RadDeviceType

/** Asks for the settings of the features named; none named asks for none. */
class GetFgSettingsRequest(radDeviceType: RadDeviceType, vararg features: String) :
    RpcRequest("GetFgSettings", mapOf("features" to features), radDeviceType)
