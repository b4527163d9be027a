/*
 * Closed set of scratch screen outcomes: the initial state, a win with prize text, a used ticket,
 * a loss, a coded error or a throwable.
 */
package com.aldevel.animeson.screens.profile.games.scratch

sealed class ScratchScreenEvent{
    object Initial: ScratchScreenEvent()
    data class Win(val prize:String):ScratchScreenEvent()
    object UsedTicket:ScratchScreenEvent()
    object Lose: ScratchScreenEvent()
    data class Error(val code: Int = 0, val message: String? = ""):ScratchScreenEvent()
    data class Exception(val throwable:Throwable):ScratchScreenEvent()

}
