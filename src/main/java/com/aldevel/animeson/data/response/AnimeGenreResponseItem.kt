/*
 * Genre entry with the same fields as AnimeGenre, but read-only and without @SerializedName.
 */
package com.aldevel.animeson.data.response

data class AnimeGenreResponseItem(
    val genreName: String?,
    val genrePhotolink: String?,
    val id: Int?
)
