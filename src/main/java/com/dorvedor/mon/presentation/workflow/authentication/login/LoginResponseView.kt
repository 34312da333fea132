/*
 * Carries one login attempt's outcome as the request kind sent (sign-in, MFA code or passcode
 * resend), its classified result and the raw server response, all serializable as JSON.
 */
package com.dorvedor.mon.presentation.workflow.authentication.login

import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

class LoginResponseView(
    var result: LoginResult? = null,
    var request: LoginRequest,
    var response: RMONResponse<GenericServerResponse>? = null
) : JsonSerializable {

    enum class LoginRequest {
        SIGN_IN, MFA_CODE, RESEND_CODE
    }

    enum class LoginResult {
        SUCCESS, NO_CONNECTION, LOGIN_UNAUTHORIZED, FINGERPRINT_NEEDS_PASSWORD,
        NOT_ASSIGNED,
        ACCOUNT_FROZEN_ERROR,
        OTHER_ERROR,
        MFA_CHALLENGE,
        INVALID_PASSCODE,
        RESEND_PASSCODE_SUCCESS,
        RESEND_PASSCODE_TOO_MANY_ATTEMPT
    }

    companion object {}

    /**
     * Serializes every field through the shared Gson instance; result and response stay null until
     * assigned.
     */
    override fun toJson(): String {
        return GsonUtil.gson.toJson(this)
    }
}
