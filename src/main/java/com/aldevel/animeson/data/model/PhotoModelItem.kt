/*
 * Wraps one nullable link, so readers must handle a missing value.
 */
package com.aldevel.animeson.data.model

data class PhotoModelItem(
    val link: String?
)
