/*
 * Immutable card data held entirely as strings, including the paging values next, previous and
 * count.
 */
package com.aldevel.animeson.screens.profile.harem

data class HaremCardViewItem(
    val heroName: String,
    val heroId: String,
    val heroPower: String,
    val heroImage: String,
    val next: String = "1",
    val previous: String = "",
    val count: String = "0",
)
