/*
 * Holds one message record. Every field is nullable except userPuan, which each construction must
 * supply.
 */
package com.aldevel.animeson.data.response

data class Message(
    val content: String?,
    val conversation: String?,
    val from_user: FromUser?,
    val id: String?,
    val read: Boolean?,
    val timestamp: String?,
    val userStatus: String?,
    val userPuan: Int
)
