/*
 * Takes the error code and message from a failed watched post; the body leaves state unchanged.
 */
package com.aldevel.animeson.screens.videoplayer

internal suspend fun VideoPlayerViewModel.onPostWatchedError(code: Int, message: String) {

}
