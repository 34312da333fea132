/*
 * Builds the StartSpool RPC from a StartSpoolParams and keeps the params typed for callers. Gson
 * skips transient fields by default, so this subclass's own params field is not written as a
 * second copy.
 */
package com.dorvedor.devices.rad.pacific.rpc.request

import com.dorvedor.devices.rad.pacific.rpc.response.As11SpoolResponse
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.rpc.request.RpcRequest
import com.google.gson.annotations.SerializedName

/** Opens a spool of the therapy data from a date-time on; the machine answers with its id. */
class As11StartSpoolRpcRequest(@Transient override val params: StartSpoolParams) :
    RpcRequest("StartSpool", params, RadDeviceType.AIRSENSE_11, As11SpoolResponse::class.java) {

    /**
     * fromDateTime is sent under that JSON name; it is null unless a start is given.
     */
    class StartSpoolParams(@SerializedName("fromDateTime") val fromDateTime: String? = null)
}
