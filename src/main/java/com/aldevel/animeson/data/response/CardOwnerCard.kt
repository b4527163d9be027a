/*
 * Holds one card's id, name, photo link, cardPuan and create and update times, all nullable.
 */
package com.aldevel.animeson.data.response

data class CardOwnerCard(
    val cardCreateTime: String?,
    val cardName: String?,
    val cardPhotoLink: String?,
    val cardPuan: Int?,
    val cardUpdateTime: String?,
    val id: Int?
)
