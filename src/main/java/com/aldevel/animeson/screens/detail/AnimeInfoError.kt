/*
 * Emits an Error detail state carrying the response code and message.
 */
package com.aldevel.animeson.screens.detail

suspend fun DetailViewModel.animeInfoError(code: Int, message: String) {
    _detailState.emit(DetailState.Error(code, message = message))
}
