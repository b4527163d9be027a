/*
 * Clears the cached download link and emits an Error carrying the code and message.
 */
package com.aldevel.animeson.screens.detail

suspend fun DetailViewModel.downloadLinkError(code: Int, message: String) {
    downloadLink = ""
    _downloadState.emit(PrepareToVideoPlayerState.Error(code, message))
}
