/*
 * Wraps one status string; the type itself places no limit on its values.
 */
package com.aldevel.animeson.data.request

data class AddOrRemovePost(
    val status: String
)
