package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.extansions.getPageQueryParameter

/**
 * returns next page parameter if it is there.
 */
internal fun nextPageParameter(it: List<HorizontalAnimeCardViewItem>) = it
    .getOrNull(0)
    ?.next?.getPageQueryParameter() ?: ""
