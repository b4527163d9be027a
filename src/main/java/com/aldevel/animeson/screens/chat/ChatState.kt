package com.aldevel.animeson.screens.chat

sealed class ChatState {
    //Initial state
    object Initial : ChatState()

    //Loading state
    object Loading : ChatState()

    //Success State
    object Success : ChatState()

    //Error State
    data class Error(
        val code: Int = 0,
        val message: String? = ""
    ) : ChatState()

    /**
     * Carries a raw throwable, unlike Error, which holds a code and message; this class shadows
     * kotlin.Exception inside ChatState.
     */
    class Exception(val throwable: Throwable) : ChatState()
}
