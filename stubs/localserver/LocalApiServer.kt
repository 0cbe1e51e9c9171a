/*
 * Stand-in for the app's own API server, which can't be had: a small HTTP server on this machine's
 * loopback address that answers the endpoints declared by api.ApiService (Retrofit 2),
 * com.bratetra.alrovio.data.api.ApiClient (Retrofit 1) and api.LogService / api.LogApi, over an
 * in-memory Store. Written from those
 * interfaces and the entity classes they return; nothing is kept on disk.
 * Start: LocalApiServer(port).start() (port 0 = any free port), then point the app at baseUrl.
 */
package localserver

import com.bratetra.alrovio.data.entity.ErrorEntity
import com.bratetra.alrovio.data.entity.ErrorMessagesResponseEntity
import com.bratetra.alrovio.data.entity.ErrorResponseEntity
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A failure that the server answers with [status] and the ErrorResponseEntity JSON. */
class ApiError(val status: Int, val type: String, message: String) : RuntimeException(message)

/** A reply written as it is (raw bytes such as an uploaded file or a generated image). */
class RawReply(val status: Int, val bytes: ByteArray, val contentType: String)

/** One request as the handlers see it. */
class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
    val server: LocalApiServer,
) {
    var params: Map<String, String> = emptyMap()
    var user: Account? = null

    /** The signed-in account; a request without a valid token gets 401. */
    fun me(): Account = user ?: throw ApiError(401, "unauthorized", "Sign in to go on")

    /** A numeric path value; one that is not a number names nothing, so 404. */
    fun id(name: String): Long = params[name]?.toLongOrNull() ?: throw ApiError(404, "not_found", "Not found")

    fun q(name: String): String? = query[name]
    fun qLong(name: String, default: Long): Long = query[name]?.toLongOrNull() ?: default

    /** The body as a JSON object; an empty or non-object body gives an empty object. */
    fun json(): JsonObject = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }
        .getOrElse { JsonObject() }

    /** The first file of a multipart body: its bytes and content type. */
    fun filePart(): Pair<ByteArray, String> {
        val type = headers["content-type"] ?: ""
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) throw ApiError(422, "invalid", "A multipart body is needed")
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("--$boundary")
        val headerEnd = text.indexOf("\r\n\r\n", start)
        val end = text.indexOf("\r\n--$boundary", headerEnd + 4)
        if (start < 0 || headerEnd < 0 || end < 0) throw ApiError(422, "invalid", "The file part is missing")
        val partHeaders = text.substring(start, headerEnd).lowercase()
        val partType = partHeaders.lines().firstOrNull { it.startsWith("content-type:") }
            ?.substringAfter(':')?.trim() ?: "application/octet-stream"
        return text.substring(headerEnd + 4, end).toByteArray(Charsets.ISO_8859_1) to partType
    }
}

typealias Handler = (Request) -> Any?

/**
 * [handler] for a route whose callers read its error body as ErrorMessagesResponseEntity: a failure answers
 * {"errors": ["message"]} instead of the ErrorResponseEntity form that the other routes answer.
 */
fun messages(handler: Handler): Handler = { r ->
    try {
        handler(r)
    } catch (e: ApiError) {
        RawReply(e.status, LocalApiServer.snake.toJson(ErrorMessagesResponseEntity(listOf(e.message ?: ""))).toByteArray(),
            "application/json; charset=utf-8")
    }
}

/** Routes "METHOD /path/{name}" patterns to handlers; [open] routes need no token. */
class Router {
    private class Route(val method: String, val segments: List<String>, val open: Boolean, val handler: Handler)

    private val routes = ArrayList<Route>()

    fun add(method: String, pattern: String, open: Boolean = false, handler: Handler) {
        routes += Route(method, pattern.trim('/').split('/'), open, handler)
    }

    fun get(p: String, open: Boolean = false, h: Handler) = add("GET", p, open, h)
    fun post(p: String, open: Boolean = false, h: Handler) = add("POST", p, open, h)
    fun patch(p: String, open: Boolean = false, h: Handler) = add("PATCH", p, open, h)
    fun put(p: String, open: Boolean = false, h: Handler) = add("PUT", p, open, h)
    fun delete(p: String, open: Boolean = false, h: Handler) = add("DELETE", p, open, h)

    /**
     * The matching handler with its path values and whether it is open, or null; where several
     * match, the one with the most fixed segments ("activities/unread_count" before "activities/{id}").
     */
    fun match(method: String, path: String): Triple<Handler, Map<String, String>, Boolean>? {
        val parts = path.trim('/').split('/')
        var best: Route? = null
        var bestValues: Map<String, String> = emptyMap()
        var bestFixed = -1
        for (route in routes) {
            if (route.method != method || route.segments.size != parts.size) continue
            val values = HashMap<String, String>()
            val fits = route.segments.indices.all { i ->
                val seg = route.segments[i]
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    values[seg.substring(1, seg.length - 1)] = parts[i]; true
                } else seg == parts[i]
            }
            val fixed = route.segments.size - values.size
            if (fits && fixed > bestFixed) {
                best = route; bestValues = values; bestFixed = fixed
            }
        }
        return best?.let { Triple(it.handler, bestValues, it.open) }
    }
}

class LocalApiServer @JvmOverloads constructor(port: Int = 0) {
    val store = Store()
    val router = Router()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)

    init {
        store.baseUrl = baseUrl.trimEnd('/')
        accountRoutes(router, store)
        questionRoutes(router, store)
        socialRoutes(router, store)
        settingRoutes(router, store)
        coinRoutes(router, store)
        masterRoutes(router, store)
        missionRoutes(router, store)
        problemRoutes(router, store)
        translationRoutes(router, store)
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.executor = executor
    }

    val port: Int get() = http.address.port

    /** The base URL to give the app's clients, ending in a slash: this machine's loopback address. */
    val baseUrl: String
        get() = http.address.address.let { if (it is Inet6Address) "[${it.hostAddress}]" else it.hostAddress }
            .let { "http://$it:$port/" }

    fun start(): LocalApiServer = apply { http.start() }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = LinkedHashMap<String, String>()
        uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            query[key] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val request = Request(exchange.requestMethod.uppercase(), uri.path, query, headers,
            exchange.requestBody.readBytes(), this)
        val result: Any? = try {
            val (handler, values, open) = router.match(request.method, request.path)
                ?: throw ApiError(404, "not_found", "No such endpoint: ${request.method} ${request.path}")
            request.params = values
            synchronized(store) {
                request.user = store.accountForToken(tokenOf(headers["authorization"]))
                if (!open) request.me()
                handler(request)
            }
        } catch (e: ApiError) {
            e
        } catch (e: Exception) {
            e.printStackTrace()
            ApiError(500, "server_error", e.toString())
        }
        when (result) {
            is ApiError -> write(exchange, result.status,
                snake.toJson(ErrorResponseEntity(listOf(ErrorEntity(result.message, result.type)))))
            is RawReply -> write(exchange, result.status, result.bytes, result.contentType)
            is JsonElement -> write(exchange, 200, result.toString())
            null, Unit -> write(exchange, 200, "{}")
            else -> write(exchange, 200, snake.toJson(result))
        }
    }

    private fun write(exchange: HttpExchange, status: Int, json: String) =
        write(exchange, status, json.toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun write(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The JSON of the Retrofit 2 clients: field names in lower case with underscores. */
        @JvmField
        val snake: Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create()

        /** The JSON of the Retrofit 1 client: plain Gson, field names as written. */
        @JvmField
        val plain: Gson = Gson()

        /** The token of an `Authorization: Token token="…"` header, the one form the clients send. */
        fun tokenOf(header: String?): String? =
            header?.let { Regex("""Token token="?([^"]*)"?""").find(it)?.groupValues?.get(1) }
                ?.takeIf { it.isNotEmpty() && it != "null" }

        /** Adds to [into] what [from] has and [into] lacks, object by object and element by element. */
        fun merge(into: JsonElement, from: JsonElement) {
            if (into is JsonObject && from is JsonObject) {
                for ((key, value) in from.entrySet()) {
                    val own = into.get(key)
                    if (own == null || own.isJsonNull) into.add(key, value) else merge(own, value)
                }
            } else if (into is JsonArray && from is JsonArray && into.size() == from.size()) {
                for (i in 0 until into.size()) merge(into[i], from[i])
            }
        }

        /** Starts a server on the port given (or any free one) and prints its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalApiServer(args.firstOrNull()?.toIntOrNull() ?: 0).start()
            println(server.baseUrl)
        }
    }
}
