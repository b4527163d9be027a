/*
 * Turns an (index, item) key lambda into an index-only key by looking up items[index].
 */
package com.aldevel.animeson.screens.search.filter

internal class FilterTypeKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
