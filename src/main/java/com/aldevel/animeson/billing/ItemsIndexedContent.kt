/*
 * Draws one card of the subscription list for a given index, showing that item's title and image
 * in a fixed-height card. The row background is read from colorList at the same index, while
 * colors reported by the image are written into the shared cardBgColor state.
 */
package com.aldevel.animeson.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.BaseImageView


internal class ItemsIndexedContent(
    private val items: List<SubCardData>,
    private val colorList: MutableList<Color>,
    private val cardBgColor: MutableState<Color>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this throws.
        val item = items[index]
        // Width scales with the screen: a 390 dp screen gives 390 / 1.3 = 300 dp, with the 8 dp
        // horizontal padding taken inside that width.
        Card(
            modifier = Modifier
                .height(200.dp)
                .width((LocalConfiguration.current.screenWidthDp / 1.3).dp)
                .padding(horizontal = 8.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(8.dp)
        ) {
            // When colorList has no entry at this index the row falls back to cyan; for example,
            // index 2 with only two collected colors is drawn cyan.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorList.getOrNull(index) ?: Color.Cyan),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                AnimesonTitle(
                    text = item.text,
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Bottom)
                )
                // Each reported color overwrites cardBgColor, so whichever image reports last
                // decides its value.
                BaseImageView(
                    image = item.image,
                    modifier = Modifier,
                    getColor = { color ->
                        cardBgColor.value = color
                    }
                )
            }
        }
    }

}
