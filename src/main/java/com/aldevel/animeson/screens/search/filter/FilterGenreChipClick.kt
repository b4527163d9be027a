/*
 * Genre chip click handler: on every call it ignores the checked flag and writes this chip's
 * index, then its text, to the shared states.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.runtime.MutableState

internal class FilterGenreChipClick(
    private val index: Int,
    private val item: String,
    private val isSelectedGenre: MutableState<Int>,
    private val selectedGenre: MutableState<String>,
    ) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        setSelectedGenreIndex(isSelectedGenre, index)
        setSelectedGenre(selectedGenre, item)
    }
}
