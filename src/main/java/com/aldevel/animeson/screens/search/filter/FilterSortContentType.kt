/*
 * Gives every sort cell null content type; bad indexes throw on items[index].
 */
package com.aldevel.animeson.screens.search.filter

internal class FilterSortContentType(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
