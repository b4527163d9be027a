/*
 * One-shot chat outcomes the screen handles: cleared, spam, or a sent message.
 */
package com.aldevel.animeson.screens.chat

sealed class ChatEvent {
    object Clear: ChatEvent()
    object Spam: ChatEvent()
    data class Send(val chatMessage: Message): ChatEvent()
}
