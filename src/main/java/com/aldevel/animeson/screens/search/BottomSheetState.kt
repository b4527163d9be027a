/*
 * Enumerates the four modes that a search bottom sheet can be in.
 */
package com.aldevel.animeson.screens.search

enum class BottomSheetState {
    LAST_SEARCHED, INITIAL, ALL_CLEAR, FILTER
}
