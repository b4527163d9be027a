/*
 * Renders one item of a horizontally paged anime strip as a fixed-height image tile with its name
 * overlaid, and asks for the next page when the last loaded item is composed. The tile's image and
 * name come from items, while the last-item test and the click target use animeList, so the two
 * lists must line up by index.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

@Composable
internal fun LazyItemScope.PagingDetailAnimeCardListItemContent(
    index: Int,
    items: List<HorizontalAnimeCardViewItem>,
    animeList: List<HorizontalAnimeCardViewItem>,
    endReached: Boolean,
    isLoading: Boolean,
    loadNext: () -> Unit,
    navigateToDetailScreen: (String) -> Unit
) {
    items[index].run {
        // Request the next page once the last item is composed.
        if (index >= animeList.size - 1 && !endReached && !isLoading) {
            // With 20 loaded items, composing index 19 calls loadNext; the isLoading and
            // endReached checks stop repeat requests while a page is loading or after the last
            // page, because this item can recompose many times.
            loadNext()
        }
        // Width is the screen width in dp divided by 2.5, so a 400 dp screen gives 160 dp tiles
        // and about two and a half tiles in view.
        Box(
            modifier = Modifier
                .width(LocalConfiguration.current.screenWidthDp.div(2.5).dp)
                .height(85.dp)
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 0.dp)
                .clickable(onClick = PagingDetailAnimeCardClickAction(navigateToDetailScreen, animeList, index))
        ) {
            AnimeCardImageView(
                image = animeImage,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
            )
            // Drawn after the image inside the Box, so the title lies on top of it, anchored
            // bottom-end on a black strip at 10 percent alpha.
            AnimesonTitleSmall(
                text = animeName,
                color = Color.White,
                modifier = Modifier
                    .background(color = Color.Black.copy(alpha = 0.1f))
                    .align(Alignment.BottomEnd)
                    .padding(4.dp)
            )
        }
    }
}
