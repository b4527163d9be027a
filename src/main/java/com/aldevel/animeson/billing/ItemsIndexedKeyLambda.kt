/*
 * Turns an (index, item) key function into an index-only one by looking up items[index].
 */
package com.aldevel.animeson.billing

internal class ItemsIndexedKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<PlanCard>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
