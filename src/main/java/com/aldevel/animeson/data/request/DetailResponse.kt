/*
 * Holds a single detail string as its only field.
 */
package com.aldevel.animeson.data.request

data class DetailResponse(
    val detail: String
)
