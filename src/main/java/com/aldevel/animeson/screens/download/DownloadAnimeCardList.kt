/*
 * Shows downloaded anime as a scrolling lazy column, with one DownloadView row per entry and an
 * 8dp gap after each. The caller supplies all the data and every action, and this code only wires
 * them to each row, calling totalLength with the entry's animeTitle.
 */
package com.aldevel.animeson.screens.download

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.data.model.DownloadModel

@Composable
fun DownloadAnimeCardList(
    animeList: List<DownloadModel>,
    getItem: (item: DownloadModel) -> Unit,
    modifier: Modifier,
    totalLength: (fileName: String) -> String,
    removeAction: (url: String) -> Unit,
    clickedAction: (animeId: String, Url: String) -> Unit,
    progress: String
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Rows are keyed only by position, so removing an entry moves every later row to a new
        // index.
        items(animeList.size) { index ->
            val item = animeList[index]
            // The size is the row's own file's; the same progress string reaches every row.
            // getItem gets the tapped row's item just before clickedAction runs.
            DownloadView(
                item,
                totalLength(item.animeTitle),
                removeAction = removeAction,
                clickedAction = { id, name -> getItem(item); clickedAction(id, name) },
                progress
            )
            // The spacer follows every row, including the last, so 8dp of space is left below the
            // final card.
            Spacer(modifier = Modifier.height(8.dp))
        }

    }
}
