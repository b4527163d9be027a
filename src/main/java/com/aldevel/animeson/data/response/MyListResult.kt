/*
 * Links one ToWatchAnime to a toWatchUser id, with its create and update time strings.
 */
package com.aldevel.animeson.data.response

data class MyListResult(
    val id: Int?,
    val toWatchAnime: ToWatchAnime?,
    val toWatchCreateTime: String?,
    val toWatchUpdateTime: String?,
    val toWatchUser: Int?
)
