/*
 * STAND-IN: part of the back-end replacement (BackendServer): sign-in, the identity provider. It
 * accepts the account configured in account.json beside this file, refuses any other e-mail or
 * password, and issues the session tokens that the other calls must carry.
 */
package com.dorvedor.stubs.backend

import com.google.gson.JsonParser
import java.util.UUID

object Auth {
    private val account = JsonParser.parseString(
        Auth::class.java.getResource("account.json")!!.readText()
    ).asJsonObject
    private val tokens = mutableSetOf<String>()

    /** The password-reset links sent to the account's e-mail. */
    val resetLinks = mutableListOf<String>()

    val email: String get() = account["email"].asString
    val password: String get() = account["password"].asString

    fun install(server: BackendServer) {
        server.route("/auth/login") { call ->
            val body = call.json()
            // The account's password as the patient portal last changed it; a closed account signs in no more.
            val portal = server.state.getAsJsonObject("rest")?.getAsJsonObject("account")
            val current = portal?.get("password")?.asString ?: password
            if (body["email"]?.asString.equals(email, ignoreCase = true) && body["password"]?.asString == current &&
                portal?.get("deleted")?.asBoolean != true) {
                val token = UUID.randomUUID().toString()
                synchronized(tokens) { tokens += token }
                call.reply(200, mapOf("token" to token))
            } else {
                call.reply(401, mapOf("result" to mapOf("code" to "LOGIN_UNAUTHORIZED", "message" to "Wrong e-mail or password")))
            }
        }
        // authentication
        server.route("/auth/forgot-password") { call ->
            val address = call.json()["email"]?.takeUnless { it.isJsonNull }?.asString
            if (address.isNullOrBlank() || '@' !in address) {
                call.reply(400, mapOf("result" to mapOf("code" to "BAD_REQUEST", "message" to "No e-mail")))
            } else {
                // Any well-formed address is answered alike; only the account's gets a reset link.
                if (address.equals(email, ignoreCase = true)) synchronized(resetLinks) { resetLinks += UUID.randomUUID().toString() }
                call.reply(200, mapOf("result" to mapOf("code" to "NO_ERROR")))
            }
        }
    }

    /** Whether the call carries a token that sign-in issued (as "Authorization: <token>" or "Bearer <token>"). */
    fun isSignedIn(call: BackendServer.Call): Boolean {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return false
        return synchronized(tokens) { token in tokens }
    }
}
