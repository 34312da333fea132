/*
 * STAND-IN: a small working replacement of the app's back end (the AppSync GraphQL endpoint, the REST
 * API and sign-in), on localhost. It keeps the patient's state, seeded from seed.json beside this file,
 * and answers each call from that state; writes change it. Started by the tests that need it and by
 * the README's start command.
 */
package com.dorvedor.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class BackendServer(port: Int = 0) {
    /** The patient's state; handlers read and change it while holding its lock. */
    val state: JsonObject = JsonParser.parseString(
        BackendServer::class.java.getResource("seed.json")!!.readText()
    ).asJsonObject

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = mutableListOf<Pair<String, (Call) -> Unit>>()

    /** The root address that the app's back-end setting is pointed at, ending in "/". */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** One request: its method, path (without the query), headers and body; [reply] answers it. */
    class Call(val exchange: HttpExchange, val body: String) {
        val method: String get() = exchange.requestMethod
        val path: String get() = exchange.requestURI.path
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun json(): JsonObject = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject

        fun reply(status: Int, body: Any?, contentType: String = "application/json") {
            val text = when (body) {
                null -> ""
                is String -> body
                else -> GSON.toJson(body)
            }
            val bytes = text.toByteArray()
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
    }

    /** Answers the requests whose path starts with [prefix]; the longest matching prefix wins. */
    fun route(prefix: String, handler: (Call) -> Unit) {
        routes += prefix to handler
    }

    fun start(): BackendServer {
        server.createContext("/") { exchange ->
            val call = Call(exchange, exchange.requestBody.readBytes().decodeToString())
            val handler = routes.filter { call.path.startsWith(it.first) }.maxByOrNull { it.first.length }?.second
            try {
                if (handler == null) call.reply(404, mapOf("result" to mapOf("code" to "NOT_FOUND"))) else synchronized(state) { handler(call) }
            } catch (e: Exception) {
                call.reply(500, mapOf("result" to mapOf("code" to "ERROR_GENERAL", "message" to e.toString())))
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    init {
        Auth.install(this)
        GraphQl.install(this)
        Rest.install(this)
    }

    companion object {
        val GSON: Gson = Gson()

        /** Runs the stand-in on the given port (default 8080) until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Back-end stand-in on ${server.url}")
        }
    }
}
