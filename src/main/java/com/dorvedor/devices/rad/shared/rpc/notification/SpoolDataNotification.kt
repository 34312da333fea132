/*
 * Reports a whole spool, or its failure, to the app as JSON written by GsonUtil's Gson;
 * fromDateTime is optional.
 */
package com.dorvedor.devices.rad.shared.rpc.notification

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import java.util.Date

/**
 * A whole spool, its bytes in base64 once its hash checks; otherwise no data and the error code.
 */
class SpoolDataNotification(
    val spoolId: Int,
    val data: String?,
    val errorCode: Int?,
    val spoolHash: String?,
    val fromDateTime: Date? = null
) : JsonSerializable {
    override fun toJson(): String = GsonUtil.gson.toJson(this)
}
