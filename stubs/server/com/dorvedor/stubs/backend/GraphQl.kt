/* STAND-IN: part of the back-end replacement (BackendServer): the AppSync GraphQL endpoint. */
package com.dorvedor.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * POST /graphql: reads the operation the app sends ({query, variables, operationName}), runs its root
 * fields against BackendServer.state (mutations change it first) and answers with the operation's
 * selection set walked over the state: aliases as keys, inline fragments by __typename, fragment
 * spreads. No schema: what the state holds is what is answered.
 */
object GraphQl {
    fun install(server: BackendServer) {
        server.route("/graphql") { call ->
            if (!Auth.isSignedIn(call)) {
                call.reply(401, error("UnauthorizedException", "Missing authorization token"))
                return@route
            }
            val body = call.json()
            val variables = body.getAsJsonObject("variables") ?: JsonObject()
            val doc = Parser(body.get("query").asString).document()
            // Always runs the first operation in the document and ignores operationName, unlike a
            // GraphQL server, which runs the operation that operationName names when the document
            // holds several.
            val operation = doc.operations.first()
            val data = JsonObject()
            try {
                for (field in operation.selections.filterIsInstance<Field>()) {
                    val args = field.args.mapValues { resolve(it.value, variables) }
                    val value = root(server.state, operation.kind, field.name, args)
                    data.add(field.key, shape(value, field.selections, doc))
                }
            } catch (e: GraphQlError) {
                call.reply(200, error(e.type, e.message ?: ""))
                return@route
            }
            call.reply(200, JsonObject().apply { add("data", data) })
        }
    }

    class GraphQlError(val type: String, message: String) : Exception(message)

    private fun error(type: String, message: String) = JsonObject().apply {
        add("data", JsonNull.INSTANCE)
        add("errors", JsonArray().apply { add(JsonObject().apply { addProperty("errorType", type); addProperty("message", message) }) })
    }

    // ---- the state -------------------------------------------------------------------------------

    private fun root(state: JsonObject, kind: String, name: String, args: Map<String, JsonElement>): JsonElement {
        val wrapper = state.getAsJsonObject("getPatientWrapper")
        val input = args["input"] as? JsonObject ?: JsonObject()
        // A query's arguments play no part: the root field is answered with the state entry of the
        // same name whatever the arguments are, where a GraphQL server passes them to the field's
        // resolver.
        if (kind == "query") return state.get(name) ?: throw GraphQlError("FieldUndefined", "No field $name")
        val patient = wrapper.getAsJsonObject("patient")
        if (patient.get("onboardingInProgress")?.asBoolean == true) throw GraphQlError("ONBOARDING_FLOW_IN_PROGRESS", "Patient is still in the onboarding flow")
        return when (name) {
            "updatePatient" -> patient.also { p -> input.entrySet().forEach { p.add(it.key, it.value) } }
            // equipment: the resupply date or the days between resupplies
            "updateResupplyInfo" -> wrapper.getAsJsonObject("resupplyInfo").also { r -> input.entrySet().forEach { r.add(it.key, it.value) } }
            "clearNotifications" -> {
                val ids = (args["input"] as? JsonArray ?: JsonArray().apply { add(input) }).map { it.asJsonObject.get("id") }
                val notifications = wrapper.getAsJsonArray("notifications")
                JsonArray().also { cleared -> notifications.toList().filter { it.asJsonObject.get("id") in ids }.forEach { cleared.add(it); notifications.remove(it) } }
            }
            "dismissCard" -> JsonPrimitive(input.get("dismissId").asString).also { id ->
                state.getAsJsonArray("dismissedCards").add(id)
                // dashboard: the dismissed card leaves its section
                wrapper.getAsJsonObject("dashboard").getAsJsonArray("sectionsV4").forEach { section ->
                    val cards = section.asJsonObject.getAsJsonArray("cards")
                    cards.toList().filter { "\"dismissId\":$id" in it.toString() }.forEach { cards.remove(it) }
                }
            }
            // mask wizard: the added and the removed mask, as the schema's lists
            "addMask" -> JsonArray().apply { add(catalogue(state, "maskCatalogue", input.get("maskCode")).also { wrapper.getAsJsonArray("masks").add(it) }) }
            "removeMask" -> JsonArray().apply { add(removeFrom(wrapper.getAsJsonArray("masks"), "maskCode", input.get("maskCode"))) }
            "updateMask" -> JsonArray().apply { add(updateComponents(state, find(wrapper.getAsJsonArray("masks"), "maskCode", input.get("maskCode")), input)) }
            "addFlowGeneratorV2" -> JsonArray().apply {
                add(catalogue(state, "fgCatalogue", null).deepCopy().also {
                    it.add("serialNumber", input.get("serialNumber"))
                    wrapper.getAsJsonArray("fgDevices").add(it)
                })
            }
            // device update: the removed machine, as the schema's list
            "removeFgDevice" -> JsonArray().apply { add(removeFrom(wrapper.getAsJsonArray("fgDevices"), "serialNumber", input.get("serialNumber"))) }
            "updateFlowGenerator" -> JsonArray().apply { add(updateComponents(state, find(wrapper.getAsJsonArray("fgDevices"), "serialNumber", input.get("serialNumber")), input)) }
            "submitMaskAnswers", "submitCCIData" -> JsonPrimitive(true).also { state.getAsJsonArray("submissions").add(input) }
            // virtual coach
            "updatePtaStatus" -> JsonPrimitive(true).also {
                val pta = wrapper.getAsJsonObject("ptaStatus") ?: JsonObject().also { wrapper.add("ptaStatus", it) }
                input.entrySet().forEach { pta.add(it.key, it.value) }
            }
            // device control v3: a recommendation's state (pending, enabled, disabled)
            "updateDeviceSettingsRecommendation" -> JsonPrimitive(true).also {
                find(state.getAsJsonArray("getDeviceSettingsRecommendations"), "recommendationType", input.get("recommendationType")).add("status", input.get("status"))
            }
            else -> throw GraphQlError("FieldUndefined", "No mutation $name")
        }
    }

    private fun find(list: JsonArray, key: String, value: JsonElement?): JsonObject =
        list.map { it.asJsonObject }.firstOrNull { it.get(key) == value } ?: throw GraphQlError("NOT_FOUND", "No $key $value")

    private fun removeFrom(list: JsonArray, key: String, value: JsonElement?): JsonObject = find(list, key, value).also { list.remove(it) }

    private fun catalogue(state: JsonObject, name: String, code: JsonElement?): JsonObject {
        val items = state.getAsJsonArray(name)
        return (if (code == null) items.first().asJsonObject else find(items, "maskCode", code)).deepCopy()
    }

    /** Restarts each replaced component's countdown from input.components [{componentType, replacedDate}]. */
    private fun updateComponents(state: JsonObject, device: JsonObject, input: JsonObject): JsonObject {
        for (change in input.getAsJsonArray("components") ?: JsonArray()) {
            val c = change.asJsonObject
            val component = find(device.getAsJsonArray("components"), "componentType", c.get("componentType"))
            // equipment: a part replaced for the first time counts down the schedule's recommended days
            val info = component.getAsJsonObject("replacementInfo") ?: JsonObject().also { created ->
                val schedule = state.getAsJsonObject("getFeatureMetadata").getAsJsonObject("equipmentManagement").getAsJsonArray("scheduleConfig")
                val item = find(schedule, "componentType", c.get("componentType"))
                created.addProperty("__typename", "ReplacementInfo")
                created.add("totalDays", item.get("recommendedRecurrenceDays"))
                component.add("replacementInfo", created)
            }
            // equipment: a new interval moves the due date by the change of days
            c.get("recurrenceDays")?.let { days ->
                val due = LocalDate.parse(info.get("dueDate").asString).plusDays(days.asLong - info.get("totalDays").asLong)
                info.addProperty("totalDays", days.asInt)
                info.addProperty("dueDate", due.toString())
                info.addProperty("remainingDays", ChronoUnit.DAYS.between(LocalDate.now(), due))
                continue
            }
            val due = LocalDate.parse(c.get("replacedDate").asString).plusDays(info.get("totalDays").asLong)
            info.addProperty("dueDate", due.toString())
            info.addProperty("remainingDays", ChronoUnit.DAYS.between(LocalDate.now(), due))
        }
        return device
    }

    // ---- answers in the shape of the selection set -------------------------------------------------

    private fun shape(value: JsonElement?, selections: List<Selection>?, doc: Document): JsonElement = when {
        value == null || value.isJsonNull -> JsonNull.INSTANCE
        selections == null -> value
        value.isJsonArray -> JsonArray().apply { value.asJsonArray.forEach { add(shape(it, selections, doc)) } }
        else -> JsonObject().also { fill(it, value.asJsonObject, selections, doc) }
    }

    private fun fill(out: JsonObject, source: JsonObject, selections: List<Selection>, doc: Document) {
        val typename = source.get("__typename")?.asString
        for (selection in selections) when (selection) {
            is Field -> out.add(selection.key, if (selection.name == "__typename") JsonPrimitive(typename) else shape(source.get(selection.name), selection.selections, doc))
            is Inline -> if (selection.type == typename) fill(out, source, selection.selections, doc)
            is Spread -> doc.fragments[selection.name]?.let { fill(out, source, it, doc) }
        }
    }

    private fun resolve(value: Any?, variables: JsonObject): JsonElement = when (value) {
        is Variable -> variables.get(value.name) ?: JsonNull.INSTANCE
        is JsonElement -> value
        is List<*> -> JsonArray().apply { value.forEach { add(resolve(it, variables)) } }
        is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k as String, resolve(v, variables)) } }
        else -> JsonNull.INSTANCE
    }

    // ---- the document --------------------------------------------------------------------------------

    sealed interface Selection
    class Field(val alias: String?, val name: String, val args: Map<String, Any?>, val selections: List<Selection>?) : Selection {
        val key: String get() = alias ?: name
    }
    class Inline(val type: String, val selections: List<Selection>) : Selection
    class Spread(val name: String) : Selection
    class Variable(val name: String)
    class Operation(val kind: String, val selections: List<Selection>)
    class Document(val operations: List<Operation>, val fragments: Map<String, List<Selection>>)

    private class Parser(text: String) {
        private val tokens = Regex("""\.\.\.|"(?:[^"\\]|\\.)*"|-?\d+(?:\.\d+)?|[A-Za-z_]\w*|[{}()\[\]:$!=@]""").findAll(text).map { it.value }.toList()
        private var i = 0
        private fun next() = tokens[i++]
        private fun peek() = tokens.getOrNull(i)
        private fun expect(t: String) = check(next() == t) { "expected $t" }

        fun document(): Document {
            val operations = mutableListOf<Operation>()
            val fragments = mutableMapOf<String, List<Selection>>()
            while (peek() != null) {
                if (peek() == "{") { operations += Operation("query", selections()); continue }
                // For a fragment definition the type condition after "on" is skipped, so fill
                // applies a named fragment to any object, unlike GraphQL, which applies it only
                // where the object's type matches.
                when (val keyword = next()) {
                    "fragment" -> { val name = next(); expect("on"); next(); fragments[name] = selections() }
                    else -> {
                        // Variable definitions are skipped along with any default values, so a
                        // variable the request leaves out resolves to null rather than to its
                        // declared default as in GraphQL.
                        while (peek() != "{") if (next() == "(") while (next() != ")") Unit
                        operations += Operation(keyword, selections())
                    }
                }
            }
            return Document(operations, fragments)
        }

        fun selections(): List<Selection> {
            expect("{")
            val out = mutableListOf<Selection>()
            while (peek() != "}") {
                if (peek() == "...") {
                    next()
                    out += if (peek() == "on") { next(); Inline(next(), selections()) } else Spread(next())
                    continue
                }
                var name = next()
                var alias: String? = null
                if (peek() == ":") { next(); alias = name; name = next() }
                val args = linkedMapOf<String, Any?>()
                if (peek() == "(") {
                    next()
                    while (peek() != ")") { val arg = next(); expect(":"); args[arg] = value() }
                    next()
                }
                out += Field(alias, name, args, if (peek() == "{") selections() else null)
            }
            next()
            return out
        }

        private fun value(): Any? {
            val t = next()
            return when {
                t == "$" -> Variable(next())
                t == "[" -> mutableListOf<Any?>().also { while (peek() != "]") it += value(); next() }
                t == "{" -> linkedMapOf<String, Any?>().also { while (peek() != "}") { val k = next(); expect(":"); it[k] = value() }; next() }
                // The string keeps its escape sequences as written, unlike GraphQL, which decodes
                // them (an escaped quote becomes a quote).
                t.startsWith("\"") -> JsonPrimitive(t.substring(1, t.length - 1))
                t == "true" || t == "false" -> JsonPrimitive(t.toBoolean())
                t == "null" -> JsonNull.INSTANCE
                // Every number becomes a double, so an Int literal such as 3 is stored and
                // answered as 3.0, where GraphQL keeps Int literals integral.
                t[0].isDigit() || t[0] == '-' -> JsonPrimitive(t.toDouble())
                else -> JsonPrimitive(t)
            }
        }
    }
}
