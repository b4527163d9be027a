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
    totalLength: String,
    removeAction: (url: String) -> Unit,
    clickedAction: (animeId: String, Url: String) -> Unit,
    progress: String
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Items are keyed by position only, so removing an entry shifts later rows onto the wrong
        // state.
        items(animeList.size) { index ->
            val item = animeList[index]
            // Runs on every recomposition of a visible row, not once per item, so getItem must
            // tolerate repeat calls.
            getItem(item)
            // The same totalLength and progress strings reach every row rather than one per
            // download.
            DownloadView(
                item,
                totalLength,
                removeAction = removeAction,
                clickedAction = clickedAction,
                progress
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

    }
}
