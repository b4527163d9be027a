/*
 * A no-op that accepts a string id and ignores it.
 */
package com.aldevel.animeson.components

fun HorizontalAnimeCardListGridIgnoreString(id: String) { }
