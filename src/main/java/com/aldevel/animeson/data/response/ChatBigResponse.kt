/*
 * Holds a typed list of messages, empty by default, plus a nullable has_more flag.
 */
package com.aldevel.animeson.data.response

data class ChatBigResponse(
    val has_more: Boolean?,
    val messages: List<Message> = listOf(),
    val type: String?
)
