/*
 * Turns a lazy list index into a key by passing items[index] to key.
 */
package com.aldevel.animeson.components

private class RulesDialogKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
