/*
 * Immutable snapshot of a paged card list: loading flag, loaded items, optional error, end flag
 * and page.
 */
package com.aldevel.animeson.screens.mylist

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

/**
 * With no arguments it describes an idle, empty, error-free screen at page "1", which is held as a
 * string.
 */
data class ScreenState(
    val isLoading: Boolean = false,
    val items: List<HorizontalAnimeCardViewItem> = arrayListOf(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: String = "1"
)
