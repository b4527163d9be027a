/*
 * Sealed paged-list states in which only Success keeps the cards, alongside its own isLoading and
 * error fields.
 */
package com.aldevel.animeson.screens.profile.harem

sealed class HaremListState {

    object Initial : HaremListState()
    object Loading : HaremListState()
    /**
     * Paging is tracked by a string page starting at "1" and an endReached flag.
     */
    data class Success(
        val haremList: List<HaremCardViewItem> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null,
        val endReached: Boolean = false,
        val page: String = "1",
    ) : HaremListState()

    data class Error(val code: Int = 0, val message: String? = "") : HaremListState()
    data class Exception(val throwable: Throwable) : HaremListState()
}
