/*
 * Draws one row of a lazy rules list. The rule at the given index is shown as small centered text,
 * padded 25dp on each side and 10dp on top, with a 1dp divider below it.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class RulesDialogItem(private val items: List<String>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be below items.size.
        val rule = items[index]
        Text(
            text = rule,
            modifier = Modifier
                .padding(start = 25.dp, top = 10.dp, end = 25.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        // Every rule, including the last, gets a divider, so each row ends with a separator.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.secondary
        )
    }
}
