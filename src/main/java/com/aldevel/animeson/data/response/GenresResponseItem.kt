/*
 * Describes one genre by name, photo link and id, each possibly null.
 */
package com.aldevel.animeson.data.response

data class GenresResponseItem(
    val genreName: String?,
    val genrePhotolink: String?,
    val id: Int?
)
