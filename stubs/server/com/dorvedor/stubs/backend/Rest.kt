/* STAND-IN: part of the back-end replacement (BackendServer): the REST API and the patient-portal calls. */
package com.dorvedor.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.util.UUID

/**
 * The REST API answers in the envelope {"result": {"code", "message"}, "entity": ...}, an error with
 * the HTTP status of its type; the patient-portal calls answer their content, an error as
 * {"errorCode", "stringErrorCode", "errorMessage"}. Its own state is the "rest" object of the seed;
 * the patient's e-mail is the shared patient's.
 */
object Rest {
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    private const val INCORRECT_PASSWORD = 9

    fun install(server: BackendServer) {
        val rest = server.state.getAsJsonObject("rest")

        server.route("/V1/Patient/ChangeEmail") { call ->
            val email = call.json().text("email")
            when {
                !Auth.isSignedIn(call) -> call.fail("FORBIDDEN", 403)
                email == null || !EMAIL.matches(email) -> call.fail("BAD_REQUEST", 400)
                emailInUse(server, email) -> call.fail("EMAIL_IN_USE", 409)
                else -> {
                    setPatientEmail(server, email)
                    val token = UUID.randomUUID().toString()
                    rest.obj("changeEmailLinks").add(token, JsonObject().apply {
                        addProperty("email", email)
                        addProperty("expires", System.currentTimeMillis() + rest.get("linkLifetimeSeconds").asLong * 1000)
                        addProperty("sent", 1)
                    })
                    call.ok(JsonObject().apply { addProperty("resendLink", "${server.url}V1/Patient/ResendChangeEmail/$token") })
                }
            }
        }
        server.route("/V1/Patient/ResendChangeEmail/") { call ->
            val link = rest.obj("changeEmailLinks").getAsJsonObject(call.path.substringAfterLast('/'))
            when {
                link == null -> call.fail("BAD_REQUEST", 400)
                link.get("expires").asLong < System.currentTimeMillis() -> call.fail("FORBIDDEN", 403)
                else -> {
                    link.addProperty("sent", link.get("sent").asInt + 1)
                    call.ok(null)
                }
            }
        }
        server.route("/V1/Patient/validateFgDeviceNoUser") { call ->
            val body = call.json()
            val serial = body.text("serialNumber") ?: return@route call.fail("BAD_REQUEST", 400)
            val machine = machine(rest, serial)
            if (machine == null || machine.text("deviceNumber") != body.text("deviceNumber")) {
                call.fail("INVALID_DATA", 422)
            } else {
                call.ok(machine.deepCopy().apply { remove("deviceNumber") })
            }
        }
        server.route("/V2/Patient/PatientRegistration") { register(server, rest, it, "THERAPY_PAP") }
        server.route("/Nightowl/V1/PatientRegistration") { register(server, rest, it, "PRE_THERAPY_DIAGNOSTIC") }
        // the patient on therapy (V1) and the pre-therapy patient (Nightowl/V1) alike
        for (path in listOf("/V1/Patient/UpdateRegistration", "/Nightowl/V1/UpdateRegistration")) server.route(path) { call ->
            val before = rest.get("additionalDetails")
            updateRegistration(rest, call)
            // the onboarding's height and weight, once taken, are the patient's
            rest.getAsJsonObject("additionalDetails")?.takeIf { it !== before }?.let { details ->
                patient(server).add("heightInCm", details.get("heightInCentimeters"))
                patient(server).add("weightInKg", details.get("weightInKilograms"))
            }
        }
        server.route("/Nightowl/V1/ValidateActivationCode") { call ->
            val code = rest.obj("activationCodes").getAsJsonObject(call.json().text("activationCode") ?: "")
            when {
                code == null -> call.fail("INVALID_DATA", 422)
                code.get("used").asBoolean -> call.fail("FORBIDDEN", 403)
                else -> {
                    code.addProperty("used", true)
                    call.ok(null)
                }
            }
        }
        server.route("/Nightowl/V1/CreateRecording") { call ->
            val body = call.json()
            val sensor = rest.obj("sensors").getAsJsonObject(body.text("serialNumber") ?: "")
            when {
                sensor == null || body.text("macAddress") == null -> call.fail("BAD_REQUEST", 400)
                sensor.get("expired").asBoolean -> call.fail("NIGHT_OWL_SENSOR_EXPIRED", 410)
                else -> {
                    val id = UUID.randomUUID().toString()
                    rest.obj("recordings").add(id, JsonObject().apply {
                        add("serialNumber", body.get("serialNumber"))
                        addProperty("status", "CREATED")
                    })
                    call.ok(JsonObject().apply {
                        addProperty("recordingId", id)
                        addProperty("uploadUrl", "${server.url}uploads/$id")
                    })
                }
            }
        }
        server.route("/uploads/") { call ->
            val recording = rest.obj("recordings").getAsJsonObject(call.path.substringAfterLast('/'))
            when {
                call.method != "PUT" || recording == null || recording.text("status") != "CREATED" -> call.reply(404, null)
                call.body.isEmpty() -> call.reply(400, null)
                else -> {
                    recording.addProperty("status", "FILE_RECEIVED")
                    call.reply(200, null)
                }
            }
        }
        server.route("/Nightowl/V1/RecordingUploaded") { call ->
            val recording = rest.obj("recordings").getAsJsonObject(call.json().text("recordingId") ?: "")
            if (recording == null || recording.text("status") != "FILE_RECEIVED") {
                call.fail("BAD_REQUEST", 400)
            } else {
                recording.addProperty("status", "UPLOADED")
                call.ok(null)
            }
        }
        server.route("/Consent/V1/ConsentStatus") { call ->
            val body = call.json()
            val type = body.text("consentType")
            val status = body.text("status")
            if (type == null || status !in listOf("consented", "withheld", "revoked")) {
                call.fail("BAD_REQUEST", 400)
            } else {
                rest.obj("consents").addProperty(type, status)
                server.state.getAsJsonObject("getPatientWrapper").getAsJsonArray("consents")
                    .map { it.asJsonObject }.filter { it.text("consentType") == type }.forEach { it.addProperty("consentStatus", status) }
                call.ok(null)
            }
        }
        server.route("/V1/Patient/DawnTokenExchange") { call ->
            if (call.header("Authorization").isNullOrBlank()) return@route call.fail("FORBIDDEN", 403)
            val token = UUID.randomUUID().toString()
            rest.array("dawnTokens").add(token)
            call.ok(JsonObject().apply { addProperty("token", token) })
        }
        server.route("/V1/Patient/SetupSteps") { call ->
            val machine = machine(rest, call.query("serialNumber") ?: "") ?: patientMachine(server, call.query("serialNumber"))
                ?: return@route call.fail("INVALID_DATA", 422)
            val steps = rest.obj("setupSteps").getAsJsonArray(machine.text("deviceSeries")) ?: JsonArray()
            call.ok(JsonObject().apply { add("steps", steps) })
        }

        server.route("/v1/account/password") { call ->
            val body = call.json()
            val account = rest.obj("account")
            when {
                body.text("currentPassword") != account.text("password") ->
                    call.portalFail(INCORRECT_PASSWORD, "INCORRECT_PASSWORD", 400)
                (body.text("newPassword") ?: "").length < 8 -> call.portalFail(400, "BAD_REQUEST", 400)
                else -> {
                    account.add("password", body.get("newPassword"))
                    call.reply(200, mapOf("status" to "OK"))
                }
            }
        }
        server.route("/v1/account/delete") { call ->
            val body = call.json()
            val account = rest.obj("account")
            if (body.text("password") != account.text("password")) {
                call.portalFail(INCORRECT_PASSWORD, "INCORRECT_PASSWORD", 400)
            } else {
                account.addProperty("deleted", true)
                account.add("feedback", body.get("feedback"))
                if (body.get("revokeConsent")?.asBoolean == true) rest.add("consents", JsonObject())
                call.reply(200, mapOf("status" to "OK"))
            }
        }
        server.route("/v1/support/request") { call ->
            val body = call.json()
            if (body.text("firstName") == null || body.text("lastName") == null || body.text("category") == null) {
                call.portalFail(400, "BAD_REQUEST", 400)
            } else {
                rest.array("supportRequests").add(body)
                call.reply(200, mapOf("status" to "OK", "message" to "${rest.array("supportRequests").size()}"))
            }
        }
        server.route("/v1/masks/assets") { call ->
            val masks = rest.obj("maskAssets").getAsJsonObject(call.query("language") ?: "")
                ?: return@route call.portalFail(404, "NOT_FOUND", 404)
            call.reply(200, JsonObject().apply { add("entity", JsonObject().apply { add("availableMasks", masks) }) })
        }
        // profile rows
        server.route("/v1/account/data-export") { call ->
            val email = call.json().text("email") ?: return@route call.portalFail(400, "BAD_REQUEST", 400)
            rest.array("dataExports").add(JsonObject().apply {
                addProperty("email", email)
                addProperty("requested", System.currentTimeMillis())
            })
            call.reply(200, mapOf("status" to "OK"))
        }
        // authentication
        server.route("/V1/Patient/ResendActivationEmail") { call ->
            val email = call.json().text("email")
            val registration = rest.array("registrations").map { it.asJsonObject }.firstOrNull { it.text("email").equals(email, ignoreCase = true) }
            if (email == null || registration == null) {
                call.fail("INVALID_DATA", 422)
            } else {
                registration.addProperty("activationEmailsSent", (registration.get("activationEmailsSent")?.asInt ?: 1) + 1)
                call.ok(null)
            }
        }
        // the policies: the countries that have them, and each country's pages
        server.route("/policies") { call ->
            val policies = rest.obj("policies")
            val parts = call.path.removePrefix("/policies").trim('/').split('/').filter { it.isNotEmpty() }
            when (parts.size) {
                0 -> call.reply(200, policies.keySet().toList())
                else -> policies.getAsJsonObject(parts[0])?.text(parts.getOrElse(1) { "" })
                    ?.let { call.reply(200, it, "text/html") } ?: call.reply(404, null)
            }
        }
    }

    private fun register(server: BackendServer, rest: JsonObject, call: BackendServer.Call, type: String) {
        val body = call.json()
        val email = body.text("email")
        when {
            email == null || !EMAIL.matches(email) || body.text("firstName") == null || body.text("lastName") == null ->
                call.fail("BAD_REQUEST", 400)
            emailInUse(server, email) -> call.fail("EMAIL_IN_USE", 409)
            type == "THERAPY_PAP" && machine(rest, body.text("serialNumber") ?: "") == null -> call.fail("INVALID_DATA", 422)
            else -> {
                rest.array("registrations").add(body.deepCopy().apply { addProperty("type", type) })
                call.ok(null)
            }
        }
    }

    /** The additional details of the signed-in patient's registration. */
    private fun updateRegistration(rest: JsonObject, call: BackendServer.Call) {
        val body = call.json()
        if ((body.get("heightInCentimeters")?.asInt ?: 0) <= 0 || (body.get("weightInKilograms")?.asInt ?: 0) <= 0) {
            call.fail("BAD_REQUEST", 400)
        } else {
            rest.add("additionalDetails", body)
            call.ok(null)
        }
    }

    private fun machine(rest: JsonObject, serial: String): JsonObject? =
        rest.array("machines").map { it.asJsonObject }.firstOrNull { it.text("serialNumber") == serial }

    /** The patient's own machine of the GraphQL state, by its serial number. */
    private fun patientMachine(server: BackendServer, serial: String?): JsonObject? =
        server.state.getAsJsonObject("getPatientWrapper").array("fgDevices").map { it.asJsonObject }.firstOrNull { it.text("serialNumber") == serial }

    /** The shared patient of the GraphQL state. */
    private fun patient(server: BackendServer): JsonObject =
        server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("patient")

    private fun emailInUse(server: BackendServer, email: String): Boolean =
        patient(server).text("email").equals(email, ignoreCase = true) ||
            server.state.getAsJsonObject("rest").array("registrations").any { it.asJsonObject.text("email").equals(email, ignoreCase = true) }

    private fun setPatientEmail(server: BackendServer, email: String) = patient(server).addProperty("email", email)

    private fun BackendServer.Call.ok(entity: JsonElement?) =
        reply(200, JsonObject().apply {
            add("result", JsonObject().apply { addProperty("code", "NO_ERROR") })
            if (entity != null) add("entity", entity)
        })

    private fun BackendServer.Call.fail(type: String, status: Int) =
        reply(status, mapOf("result" to mapOf("code" to type, "message" to "$method $path: $type")))

    private fun BackendServer.Call.portalFail(errorCode: Int, code: String, status: Int) =
        reply(status, mapOf("errorCode" to errorCode, "stringErrorCode" to code, "errorMessage" to "$method $path: $code"))

    private fun BackendServer.Call.query(name: String): String? =
        exchange.requestURI.rawQuery?.split('&')?.map { it.split('=', limit = 2) }
            ?.firstOrNull { it[0] == name }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

    private fun JsonObject.obj(name: String): JsonObject = getAsJsonObject(name) ?: JsonObject().also { add(name, it) }

    private fun JsonObject.array(name: String): JsonArray = getAsJsonArray(name) ?: JsonArray().also { add(name, it) }
}
