/*
 * Wraps a detail-navigation callback in a new lambda that forwards the id unchanged.
 */
package com.aldevel.animeson.components

fun HorizontalAnimeCardListGridDetailAction(
    goToDetailAction: (id: String) -> Unit
) = { id: String ->
        goToDetailAction(id)
    }
