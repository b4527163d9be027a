/*
 * Each function only reads or assigns state.value. A setter therefore notifies every composition
 * that read that holder, and each getter's type follows the holder's type parameter.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.runtime.MutableState

// Read and write the search screen's MutableState holders.
internal fun getBottomState(state: MutableState<BottomSheetState>) = state.value
internal fun getAnimeName(state: MutableState<String>) = state.value
internal fun getAnimeId(state: MutableState<String>) = state.value
internal fun getIndex(state: MutableState<Int>) = state.value
internal fun getSearchText(state: MutableState<String>) = state.value
internal fun setSearchText(state: MutableState<String>, value: String) { state.value = value }
internal fun setShowPopup(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setShowModalSheet(state: MutableState<Boolean>, value: Boolean) { state.value = value }
