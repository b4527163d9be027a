package com.aldevel.animeson.data.response

/**
 * The anime of a my-list entry; all fields are nullable.
 */
data class ToWatchAnime(
    val animeIsFinish: Int?,
    val animeName: String?,
    val animePhotoLink: String?,
    val id: Int?
)
