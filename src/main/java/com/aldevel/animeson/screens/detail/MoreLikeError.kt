/*
 * Emits an Error to the similar-titles state with the response code and message.
 */
package com.aldevel.animeson.screens.detail

suspend fun DetailViewModel.moreLikeError(code: Int, message: String) {
    _moreLikeState.emit(MoreLikeState.Error(code, message = message))
}
