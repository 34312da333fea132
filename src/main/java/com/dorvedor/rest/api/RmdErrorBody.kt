package com.dorvedor.rest.api

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import unnamed.ResponseResult

/**
 * Provides the mechanism to extract error from errorBody retrieved from Retrofit
 *
 * @property result Remote Response
 */
internal data class RmdErrorBody(
    @SerializedName("result") val result: ResponseResult,
) {

    /**
     * process() uses this to read a non-empty error body from a failed response.
     */
    companion object {
        /**
         * Construct object from Json
         *
         * @throws JsonParseException
         */
        fun fromJsonOrException(json: String): RmdErrorBody {
            // This builds a fresh default Gson, without the SetupStepsModel adapter the factory
            // registers.
            return Gson().fromJson(json, RmdErrorBody::class.java)
        }
    }

    /**
     * Constructs Json from object
     *
     * @throws JsonParseException
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
