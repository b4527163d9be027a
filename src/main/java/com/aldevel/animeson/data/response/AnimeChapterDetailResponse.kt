/*
 * Holds one page of chapter details: a total count, paging fields of any type, and the results
 * list.
 */
package com.aldevel.animeson.data.response

data class AnimeChapterDetailResponse(
    val count: Int?,
    val next: Any?,
    val previous: Any?,
    val results: List<Result?> = emptyList()
)
