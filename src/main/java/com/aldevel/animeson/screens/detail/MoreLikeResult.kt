/*
 * Emits the similar-titles list as Success to its state, then logs the list at debug level through
 * Timber.
 */
package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

import timber.log.Timber

suspend fun DetailViewModel.moreLikeResult(
    list: List<HorizontalAnimeCardViewItem>,
) {
    _moreLikeState.emit(MoreLikeState.Success(list))
    Timber.d(list.toString())
}
