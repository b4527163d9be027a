/*
 * Caches the anime's image, name and adult flag for later download and status handling. It then
 * emits Success or the Adult gate, stores the item as the copy that addMyListStatus rebuilds from,
 * and requests similar titles for the same id.
 */
package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.preference.AppPreferences

suspend fun DetailViewModel.animeInfoResult(
    id: String,
    item: DetailAnimeCardViewItem,
) {
    animeImage = item.imageLink
    animeName = item.name
    animeisAdult = item.isAdult

    // Adult titles are only shown to premium-plus users and moderators
    if (animeisAdult) {
        if (AppPreferences.isPremiumPlus || AppPreferences.isMod) {
            _detailState.emit(DetailState.Success(item))
        } else {
            _detailState.emit(DetailState.Adult)
        }
    } else {
        _detailState.emit(DetailState.Success(item))
    }
    // This copy is stored even when the Adult gate was emitted.
    _detailCopyList.value = item
    getAnimeMoreLike(id)
}
