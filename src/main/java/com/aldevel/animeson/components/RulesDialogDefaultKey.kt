package com.aldevel.animeson.components

// Default per-item lambda of LazyListScope.items; always yields null
internal object RulesDialogDefaultKey : Function1<Any, Void?> {
    /**
     * Returns null for every item, so each rule gets the same content type.
     */
    override fun invoke(item: Any): Void? = null
}
