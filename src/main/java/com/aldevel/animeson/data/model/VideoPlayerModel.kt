/*
 * Mutable record of an episode's ids, names, current position and total; only id has a default, 0.
 */
package com.aldevel.animeson.data.model

data class VideoPlayerModel(
    var id: Int = 0,

    var animeName: String,

    var currentPosition: Int,

    var total:Int,

    var episodeId: String,

    var animeId:  String,

    var episode: String
)
