/*
 * Adapts a key function taking an index and an item into one taking only the index, by looking up
 * the episode at that index.
 */
package com.aldevel.animeson.screens.videoplayer

class EpisodeKeyLambda(
    private val key: (index: Int, item: @JvmSuppressWildcards Any?) -> Any,
        private val episodes: List<Any?>
    ) : Function1<Int, Any> {
        override fun invoke(index: Int): Any = key(
            index,
            episodes[index],
        )
    }
