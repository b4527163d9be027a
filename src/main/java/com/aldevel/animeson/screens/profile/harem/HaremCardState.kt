/*
 * Sealed card-loading states: initial, loading, a loaded item, a coded error, or a thrown
 * exception.
 */
package com.aldevel.animeson.screens.profile.harem

sealed class HaremCardState {
    object Initial : HaremCardState()
    object Loading : HaremCardState()
    data class Success(val haremCardViewItem: HaremCardViewItem) : HaremCardState()
    /**
     * Code defaults to 0, and message may also be null.
     */
    data class Error(val code: Int = 0, val message: String? = "") : HaremCardState()
    data class Exception(val throwable: Throwable) : HaremCardState()
}
