/*
 * Fills the lazy rules list with one row per rule, each drawn by RulesDialogItem.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.lazy.LazyListScope

private class RulesDialogLazyColumn(private val rules: List<String>) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // With key set to null, each row's position serves as its key. Every row's content type is
        // null, from RulesDialogDefaultKey.
        lazyColumn.items(
            count = rules.size,
            key = null,
            contentType = RulesDialogContentTypeLambda(RulesDialogDefaultKey, rules),
            itemContent = RulesDialogItem(rules)
        )
    }
}
