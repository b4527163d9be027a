/*
 * Wraps the adult-content callback in a new no-argument lambda that calls it.
 */
package com.aldevel.animeson.components

fun HorizontalAnimeCardListPagingAdultAction(
    adultAction: () -> Unit
) = {
    adultAction()
}
