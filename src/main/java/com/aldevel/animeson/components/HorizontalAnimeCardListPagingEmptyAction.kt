/*
 * An empty no-argument action whose call does nothing and returns Unit.
 */
package com.aldevel.animeson.components

fun HorizontalAnimeCardListPagingEmptyAction() { }
