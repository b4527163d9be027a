/*
 * Gives every valid index a null content type; an out-of-range index still throws.
 */
package com.aldevel.animeson.billing

internal class ItemsIndexedTypeLambda(
    private val items: List<PlanCard>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]

        return null
    }
}
