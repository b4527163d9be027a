/*
 * Caches the link and emits Success, paired with the image that animeInfoResult stored.
 */
package com.aldevel.animeson.screens.detail

suspend fun DetailViewModel.downloadLinkResult(link: String) {
    downloadLink = link
    _downloadState.emit(PrepareToVideoPlayerState.Success(link, animeImage))
}
