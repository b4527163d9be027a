/*
 * Takes a failure code and message for a watched post; the body leaves state unchanged.
 */
package com.aldevel.animeson.screens.videoplayer

internal suspend fun VideoPlayerViewModel.onPostWatchedFailure(code: Int, message: String) {

}
