/*
 * Emits an Exception detail state that wraps the thrown error, which is separate from coded
 * errors.
 */
package com.aldevel.animeson.screens.detail

suspend fun DetailViewModel.animeInfoFailure(e: Throwable) {
    _detailState.emit(DetailState.Exception(e))
}
