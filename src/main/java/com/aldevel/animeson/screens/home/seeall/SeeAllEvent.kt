/*
 * Closed set of screen actions: show a card's sheet, toggle a card in my list by id and position,
 * clear, or open details.
 */
package com.aldevel.animeson.screens.home.seeall

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

sealed class SeeAllEvent {

    data class BottomSheet(val horizontalAnimeCardViewItem: HorizontalAnimeCardViewItem) : SeeAllEvent()

    data class AddOrRemoveAnimeToMyList(val animeId: String, val index: Int) : SeeAllEvent()

    object Clear : SeeAllEvent()

    object NavigateDetail : SeeAllEvent()

}
