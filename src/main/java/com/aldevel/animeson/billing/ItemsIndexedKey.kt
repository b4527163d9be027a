/*
 * Builds a list key for an index by passing the index and its item to the given key function.
 */
package com.aldevel.animeson.billing

internal class ItemsIndexedKey(
    private val key: (Int, SubCardData) -> Any,
    private val items: List<SubCardData>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
