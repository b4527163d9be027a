/*
 * Holds one video record's fields as nullable values, with no serialization annotations.
 */
package com.aldevel.animeson.data.response

data class Video(
    val id: Int?,
    val videosChapter: Int?,
    val videosCreateTime: String?,
    val videosIsBroken: Boolean?,
    val videosLink: String?,
    val videosName: String?,
    val videosUpdateTime: String?
)
