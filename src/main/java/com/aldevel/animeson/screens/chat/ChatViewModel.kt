/*
 * Keeps one chat WebSocket connection and turns its JSON frames into a newest-first list of
 * Message items for the UI. getChatList builds a client with the stored bearer token and connects,
 * and onMessage routes each frame by its "type" field: history fills chatMessages and emits
 * Success, and an echo is put at the front and published through chatEvent. sendMessage first runs
 * a device lookup through commonUseCase. A non-empty result logs the user out, and otherwise the
 * text is sent at once or queued in pendingContents. onOpen drains that queue after the reconnect.
 */
package com.aldevel.animeson.screens.chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.response.ChatBigResponse
import com.aldevel.animeson.data.response.Message as MessageApi
import com.aldevel.animeson.extansions.getCleanTime
import com.aldevel.animeson.extansions.setUserType
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.common.CommonUseCase
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val commonUseCase: CommonUseCase
) : ViewModel() {

    companion object {
        const val TAG = "WebSocketTag"
        /**
         * Used only when the "animeson.chat.url" system property is unset, since getChatList reads
         * that property first.
         */
        const val WEB_SOCKET_URL = "wss://chat.server.example/ws/chat/allchat/"
    }

    private var mClient: OkHttpClient? = null
    lateinit var webSocketClient: WebSocketClient
    /**
     * Starts at Initial, and this class moves it only to Success, once a "last_50_messages" frame
     * has been handled.
     */
    private val _chatList: MutableStateFlow<ChatState> = MutableStateFlow(ChatState.Initial)
    val chatList: StateFlow<ChatState> get() = _chatList
    /**
     * Socket callbacks run on the client's own thread, so every change to this list is wrapped in
     * viewModelScope.launch to move it onto the main dispatcher.
     */
    val chatMessages = mutableListOf<Message>()
    /**
     * Starts as Clear and is replaced with Send(message) for each echoed message, so the UI can
     * react to one new entry without reading the whole list.
     */
    var chatEvent by mutableStateOf<ChatEvent>(ChatEvent.Clear)
    /**
     * A concurrent queue because sendMessage adds from a coroutine while onOpen polls from the
     * socket thread.
     */
    private val pendingContents = ConcurrentLinkedQueue<String>()

    fun getChatList() {
        // Create WebSocket instance.
        val uri = URI(System.getProperty("animeson.chat.url", WEB_SOCKET_URL))
        // Each call closes any earlier client before replacing webSocketClient.
        if (::webSocketClient.isInitialized) webSocketClient.close()
        createWebSocketClient(uri)

        // Initiate WebSocket connection.
        webSocketClient.connect()
    }

    /**
     * The Authorization header is added here, before connect, because headers only go out with the
     * opening handshake.
     */
    private fun createWebSocketClient(webSocketUrl: URI) {
        webSocketClient = object : WebSocketClient(webSocketUrl) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                // Handle WebSocket open event.
                Timber.d("open")
                // poll returns null once the queue is empty, which ends the loop, so each queued
                // text is sent once in the order it was added.
                while (true) {
                    val pending = pendingContents.poll() ?: break
                    send(JSONObject().put("type", "chat_message").put("message", pending).toString())
                }
            }

            override fun onMessage(message: String?) {
                // Handle WebSocket message event.
                Timber.d(message)
                setUpMessage(message)
                val json = JSONObject(message ?: "")
                // Frames of type "user_join" or "online_user_list", and any unlisted type, are
                // accepted and do nothing.
                when (json.getString("type")) {
                    "user_join" -> {
                    }

                    "last_50_messages" -> {
                        // The history frame is parsed whole, while an echo frame carries its
                        // message as a nested JSON string that is parsed on its own.
                        val response = Gson().fromJson(message, ChatBigResponse::class.java)
                        // History replaces the list in the order the server sends it, while live
                        // echoes go to index 0, so the list stays newest-first only if the server
                        // sends history newest-first.
                        viewModelScope.launch {
                            chatMessages.clear()
                            response.messages.forEach { message ->
                                chatMessages.add(
                                    Message(
                                        user_name = message.from_user?.username ?: "",
                                        content = message.content ?: "",
                                        date = message.timestamp?.getCleanTime().toString(),
                                        userType = message.from_user?.userStatus?.run { setUserType()?.name }
                                            ?: "",
                                        userImage = message.from_user?.userphoto ?: "",
                                        isMod = (message.from_user?.userStatus ?: "") == "mod",
                                        userPuan = message.from_user?.userPuan ?: 0
                                    )
                                )
                            }
                        }

                        // This coroutine is queued on the same scope after the one that fills the
                        // list, so observers see Success after chatMessages holds the history.
                        viewModelScope.launch {
                            _chatList.emit(ChatState.Success)
                        }
                        Timber.d(chatMessages.size.toString())
                    }

                    "chat_message_echo" -> {
                        val msg = Gson().fromJson(
                            json.getString("message"), MessageApi::class.java
                        )
                        // Same mapping as for history: missing fields become "" or 0, isMod is
                        // true only when userStatus is exactly "mod", and userType is the name
                        // returned by setUserType.
                        val chatMessage = Message(
                            user_name = msg.from_user?.username ?: "",
                            content = msg.content ?: "",
                            date = msg.timestamp?.getCleanTime().toString(),
                            userType = msg.from_user?.userStatus?.run { setUserType()?.name }
                                ?: "",
                            userImage = msg.from_user?.userphoto ?: "",
                            isMod = (msg.from_user?.userStatus ?: "") == "mod",
                            userPuan = msg.from_user?.userPuan ?: 0
                        )
                        Timber.d(msg.content)
                        viewModelScope.launch {
                            // Inserting at index 0 keeps the newest echo at the top.
                            chatMessages.add(0, chatMessage)
                            chatEvent = ChatEvent.Send(chatMessage)
                        }
                    }

                    "online_user_list" -> {
                    }
                }
            }

            // Close and error are only logged here. The socket is rebuilt when sendMessage next
            // finds it not open.
            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                // Handle WebSocket close event.
                Timber.d(reason)
            }

            override fun onError(ex: Exception?) {
                // Handle WebSocket error event.
                Timber.d(ex?.message ?: "")
            }
        }
        // Set up authentication header.
        webSocketClient.addHeader("Authorization", "Bearer ${AppPreferences.token}")
    }

    /**
     * The isInitialized guard lets the ViewModel be cleared even if getChatList never ran.
     */
    override fun onCleared() {
        if (::webSocketClient.isInitialized) webSocketClient.close()
        super.onCleared()
    }

    fun setUpMessage(message: String?) {
    }

    fun sendMessage(content: String, router: Router) {
        viewModelScope.launch {
            // Only a successful result is acted on. On failure the content is neither sent nor
            // queued.
            val result = commonUseCase.getUserFromOneSignal(AppPreferences.deviceId)

            result.onSuccess {
                // A non-empty lookup result clears the stored token, user id and user name, then
                // goes to login, and the typed content is dropped.
                if (it.isNotEmpty()) {
                    AppPreferences.token = ""
                    AppPreferences.userId = ""
                    AppPreferences.userName = ""
                    router.goToLoginScreen()
                } else {
                    if (webSocketClient.isOpen) {
                        // Same JSON shape that onOpen uses for queued text. The message only shows
                        // in chatMessages when the server returns it as a "chat_message_echo"
                        // frame.
                        val text = JSONObject()
                            .put("type", "chat_message")
                            .put("message", content)
                            .toString()
                        webSocketClient.send(
                            text
                        )
                    } else {
                        // A closed socket is rebuilt and reconnected, and the typed content is
                        // queued and sent once the new connection opens.
                        pendingContents.add(content)
                        getChatList()
                    }
                }
            }

        }
    }
}
