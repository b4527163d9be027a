/*
 * Snapshot of a paged card list: loading flag, loaded cards, error text, end flag, and current
 * page starting at "1".
 */
package com.aldevel.animeson.screens.home.seeall

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

data class ScreenState(

    val isLoading : Boolean = false,
    val items: MutableList<HorizontalAnimeCardViewItem> = mutableListOf(),
    val error : String? = null,
    val endReached : Boolean = false,
    val page: String = "1"

)
