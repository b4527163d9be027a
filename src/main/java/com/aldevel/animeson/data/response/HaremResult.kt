/*
 * Describes one owned card entry whose cardOwnerCard, unlike the other fields, is non-null.
 */
package com.aldevel.animeson.data.response

data class HaremResult(
    val cardCreateTime: String?,
    val cardUpdateTime: String?,
    val cardUser: Int?,
    val id: Int?,
    val cardOwnerCard: CardOwnerCard
)
