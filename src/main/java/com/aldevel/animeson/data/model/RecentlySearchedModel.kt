/*
 * Stores one searched anime; name, image and anime id must be given, while the others have
 * defaults, with status starting as UNDEFINED.
 */
package com.aldevel.animeson.data.model

import com.aldevel.animeson.data.AnimeStatus

data class RecentlySearchedModel(
    var id: Int = 0,
    var animeName: String,
    var animeImage: String,
    var animeYear: String = "",
    var animeStatus: AnimeStatus = AnimeStatus.UNDEFINED,
    var genres: String = "",
    var isMyList: Boolean = false,
    var animeId: String
)
