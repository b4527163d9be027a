package com.aldevel.animeson.screens.chat

/**
 * One chat row as shown on screen; userType is the UserStatusType name of the author.
 */
data class Message(
    val user_name: String,
    val content: String,
    val date: String,
    val userType: String,
    val userImage: String,
    val isMod: Boolean,
    val userPuan: Int,
)
