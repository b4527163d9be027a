/*
 * Shared callback that takes an anime id and does nothing.
 */
package com.aldevel.animeson.components

internal object PagingHorizontalAnimeCardListCallback : Function1<String, Unit> {
    override fun invoke(animeId: String) = Unit
}
