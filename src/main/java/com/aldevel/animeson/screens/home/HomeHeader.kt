/*
 * Lays out one home row header. It draws a bold title that takes the free width and, when allowed,
 * a clickable action label in the primary colour that runs the item callback.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.components.AnimesonTitleSmall

/**
 * Title of a home row with its action text (such as "see all") on the right; itemOrderVisible
 * false hides the action.
 */
@Composable
fun HomeHeader(
    titleText: String,
    actionButtonTextResId: Int,
    itemOrderVisible: Boolean = true,
    item: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title whatever width the action leaves, so a long title cannot push
        // the action off the row.
        AnimesonTitleSmall(text = titleText, modifier = Modifier.weight(1f), isBold = true)
        if (itemOrderVisible) {
            // actionButtonTextResId must name a string resource, which is resolved here.
            AnimesonTitleSmall(
                text = stringResource(actionButtonTextResId),
                color = MaterialTheme.colorScheme.primary,
                isClickable = true,
                clickAction = item
            )
        }
    }
}
