/*
 * Posts the watched body with the access token through the use case, then sends a success result
 * to onPostWatchedSuccess with the episode, which toggles that episode's flag, and an error's code
 * and message to onPostWatchedError.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.request.WatchedPostBody

internal suspend fun VideoPlayerViewModel.sendWatched(accessToken: String, body: WatchedPostBody, episode: String) {
    val response = videoPlayerUseCase.postWatched(accessToken, body)
    response.onSuccess { actionStatus ->
        onPostWatchedSuccess(actionStatus, episode)
    }.onError { code, message ->
        onPostWatchedError(code, message)
    }
}
