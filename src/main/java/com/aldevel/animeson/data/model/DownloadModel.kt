/*
 * Holds one download entry in mutable fields; progress and total length are kept as strings, not
 * numbers.
 */
package com.aldevel.animeson.data.model

data class DownloadModel(
    var id: Int = 0,
    var animeTitle: String,
    var animeId: String,
    var animeImage: String,
    var progress: String,
    var totalLength: String,
    var isFinish: Boolean,
    var animeName: String,
    var episode: String,
)
