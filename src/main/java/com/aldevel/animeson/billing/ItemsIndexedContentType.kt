/*
 * Content-type lookup that reads the item at the index and returns null for every index.
 */
package com.aldevel.animeson.billing

internal class ItemsIndexedContentType(
    private val items: List<SubCardData>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
