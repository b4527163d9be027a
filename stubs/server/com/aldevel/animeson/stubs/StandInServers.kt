// Stand-in for the app's outside hosts (REST API, mp4 link resolver, video pages, photo upload
// host, chat WebSocket): starts them all on 127.0.0.1 and points the app at them.
package com.aldevel.animeson.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Starts every stand-in server with ephemeral ports and sets the system properties the app reads
 * for its base URLs: animeson.api.url, animeson.mp4.url, animeson.photo.url,
 * animeson.download.url, animeson.video.url and animeson.chat.url.
 */
class StandInServers private constructor(val state: ApiState) {
    private val api = httpServer { ApiServer(state).handle(it) }
    private val media = MediaServers(state)
    private val mp4 = httpServer(media::mp4)
    private val video = httpServer(media::video)
    private val photo = httpServer(media::photo)
    private val chat = ChatServer(state)

    val apiUrl = url(api) + "/"
    val mp4Url = url(mp4) + "/"
    val photoUrl = url(photo) + "/"
    /** No trailing slash: the scraper appends a path that starts with "/". */
    val videoUrl = url(video)
    val chatUrl = "ws://127.0.0.1:${chat.port}/ws/chat/allchat/"

    init {
        state.apiUrl = apiUrl
        state.videoUrl = videoUrl
        properties().forEach { (k, v) -> System.setProperty(k, v) }
    }

    fun properties() = mapOf(
        "animeson.api.url" to apiUrl, "animeson.mp4.url" to mp4Url, "animeson.photo.url" to photoUrl,
        "animeson.download.url" to videoUrl, "animeson.video.url" to videoUrl, "animeson.chat.url" to chatUrl,
    )

    fun stop() {
        listOf(api, mp4, video, photo).forEach { it.stop(0) }
        chat.stop(1000)
    }

    companion object {
        val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()!!

        /** Seed file: [dataFile], else -Danimeson.seed, else stubs/server/seed.json under the working dir. */
        fun start(dataFile: File? = null): StandInServers {
            val file = dataFile ?: File(System.getProperty("animeson.seed", "stubs/server/seed.json"))
            return StandInServers(ApiState(JsonParser.parseString(file.readText()).asJsonObject))
        }

        /** Args: [seed file] [file to write the properties to]. Runs until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val servers = start(args.getOrNull(0)?.let(::File))
            val text = servers.properties().entries.joinToString("") { "${it.key}=${it.value}\n" }
            args.getOrNull(1)?.let { File(it).writeText(text) }
            print(text)
            Thread.currentThread().join()
        }

        private fun url(s: HttpServer) = "http://127.0.0.1:${s.address.port}"

        private fun httpServer(handler: (Call) -> Unit): HttpServer =
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { ex ->
                    try {
                        handler(Call(ex))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runCatching { ex.sendResponseHeaders(500, -1) }
                    } finally {
                        ex.close()
                    }
                }
                executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
                start()
            }
    }
}

/** An error answer: [code] with {"detail": message} (or [body] when given). */
class HttpError(val code: Int, message: String, val body: JsonElement? = null) : Exception(message)

/** One HTTP request: method, path without outer slashes, decoded query, body. */
class Call(val ex: HttpExchange) {
    val method: String = ex.requestMethod
    val rawPath: String = ex.requestURI.rawPath.removePrefix("/")
    val path: String = rawPath.trim('/')
    val seg = path.split('/')
    val rawQuery: String = ex.requestURI.rawQuery ?: ""
    val query: Map<String, String> = rawQuery.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2).map { s -> URLDecoder.decode(s, "UTF-8") }
        k to v
    }
    val body: ByteArray by lazy { ex.requestBody.readBytes() }

    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    fun json(): JsonObject? =
        runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrNull()

    /** The captured "*" segments when [m] and [pattern] match this call, else null. */
    fun on(m: String, pattern: String): List<String>? {
        val ps = pattern.split('/')
        if (m != method || ps.size != seg.size) return null
        if (ps.indices.any { ps[it] != "*" && ps[it] != seg[it] }) return null
        return ps.indices.filter { ps[it] == "*" }.map { seg[it] }
    }

    fun send(code: Int, body: ByteArray = ByteArray(0), type: String = "application/json; charset=utf-8") {
        ex.responseHeaders.set("Content-Type", type)
        val none = method == "HEAD" || body.isEmpty()
        ex.sendResponseHeaders(code, if (none) -1 else body.size.toLong())
        if (!none) ex.responseBody.write(body)
    }

    fun sendJson(code: Int, value: Any?) =
        send(code, StandInServers.gson.toJson(value).toByteArray(Charsets.UTF_8))

    fun sendText(code: Int, text: String) = send(code, text.toByteArray(Charsets.UTF_8), "text/plain; charset=utf-8")
}
