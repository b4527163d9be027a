/*
 * Immutable record pairing an id and name with preview and video strings.
 */
package com.aldevel.animeson.data.model

data class VideoResultEntity(
    val id: Int,
    val preview: String,
    val name: String,
    val video: String
)
