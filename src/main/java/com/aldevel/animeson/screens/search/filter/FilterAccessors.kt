/*
 * Each helper reads or assigns state.value of the holder passed in. Genre, type and sort each have
 * an index holder, for the highlighted chip, and a separate label holder, for the value passed on.
 * Setting one of these leaves the other as it was.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.runtime.MutableState
import com.aldevel.animeson.screens.usersetup.CustomChipListItem

// Read and write the filter sheet's MutableState holders.
internal fun getSelectedGenreList(state: MutableState<List<CustomChipListItem>>) = state.value
/**
 * Replaces the whole list, so chip selection flags change only through a new list, not by editing
 * items in place.
 */
internal fun setSelectedGenreList(state: MutableState<List<CustomChipListItem>>, value: List<CustomChipListItem>) { state.value = value }
internal fun setSelectedGenre(state: MutableState<String>, value: String) { state.value = value }
internal fun setSelectedGenreIndex(state: MutableState<Int>, value: Int) { state.value = value }
internal fun getSelectedSortIndex(state: MutableState<Int>) = state.value
internal fun setSelectedSortIndex(state: MutableState<Int>, value: Int) { state.value = value }
internal fun setSelectedSortType(state: MutableState<String>, value: String) { state.value = value }
internal fun getSelectedTypeIndex(state: MutableState<Int>) = state.value
internal fun setSelectedTypeIndex(state: MutableState<Int>, value: Int) { state.value = value }
internal fun setSelectedType(state: MutableState<String>, value: String) { state.value = value }
