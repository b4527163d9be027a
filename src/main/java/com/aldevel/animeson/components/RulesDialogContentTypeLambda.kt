/*
 * Turns a lazy list index into a content type by passing items[index] to contentType.
 */
package com.aldevel.animeson.components

internal class RulesDialogContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
