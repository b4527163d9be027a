/*
 * Holds an anime's name, photo link, chapter number and id, each of them nullable.
 */
package com.aldevel.animeson.data.response

data class Anime(
    val animeName: String?,
    val animePhotoLink: String?,
    val chapterNumber: Int?,
    val id: Int?
)
