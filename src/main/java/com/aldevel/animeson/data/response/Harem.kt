/*
 * Holds one card's name, photo link, cardPuan, timestamps and id, all nullable.
 */
package com.aldevel.animeson.data.response

data class Harem(
    val cardCreateTime: String?,
    val cardName: String?,
    val cardPhotoLink: String?,
    val cardPuan: Int?,
    val cardUpdateTime: String?,
    val id: Int?
)
