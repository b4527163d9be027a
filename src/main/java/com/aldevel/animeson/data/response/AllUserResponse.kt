/*
 * Counted listing of AllUserResult rows; results defaults to an empty list.
 */
package com.aldevel.animeson.data.response

data class AllUserResponse(
    val count: Int?,
    val next: String?,
    val previous: Any?,
    val results: List<AllUserResult> = emptyList()
)
