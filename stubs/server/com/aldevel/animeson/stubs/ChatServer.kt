// Stand-in for the app's chat WebSocket host (screens/chat/ChatViewModel.kt): checks the bearer
// token, sends the room's last 50 messages on join and echoes each chat_message to the room.
package com.aldevel.animeson.stubs

import com.google.gson.JsonParser
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshakeBuilder
import org.java_websocket.server.WebSocketServer

class ChatServer(private val s: ApiState) : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
    private val started = CountDownLatch(1)

    init {
        isReuseAddr = true
        start()
        check(started.await(10, TimeUnit.SECONDS)) { "chat server did not start" }
    }

    private val WebSocket.room get() = resourceDescriptor.substringBefore('?').trim('/')

    override fun onWebsocketHandshakeReceivedAsServer(conn: WebSocket, draft: Draft, request: ClientHandshake): ServerHandshakeBuilder {
        val builder = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request)
        val user = synchronized(s) { s.userByToken(request.getFieldValue("Authorization")) }
            ?: throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "401 Unauthorized")
        conn.setAttachment(user.int("id"))
        return builder
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val history = synchronized(s) { s.chat[conn.room].orEmpty().map(s::chatOut) }
        conn.send(StandInServers.gson.toJson(obj("type" to "last_50_messages", "has_more" to (history.size > 50),
            "messages" to history.takeLast(50).reversed())))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val json = runCatching { JsonParser.parseString(message).asJsonObject }.getOrNull() ?: return
        val text = json.str("message")
        if (json.str("type") != "chat_message" || text.isNullOrBlank()) return
        val msg = synchronized(s) { s.chatOut(s.addChat(conn.room, conn.getAttachment<Int>(), text)) }
        val echo = StandInServers.gson.toJson(obj("type" to "chat_message_echo", "message" to StandInServers.gson.toJson(msg)))
        connections.filter { it.room == conn.room && it.isOpen }.forEach { it.send(echo) }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

    override fun onError(conn: WebSocket?, ex: Exception) {
        if (conn == null) ex.printStackTrace()
    }

    override fun onStart() = started.countDown()
}
