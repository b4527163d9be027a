/*
 * Shows a fixed, scrollable column of five text lines, all set in the Bitter font, which is
 * imported under the NotoSans alias.
 */
package com.aldevel.animeson.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.aldevel.animeson.ui.theme.Bitter as NotoSans

@Composable
fun AyaScreen() {
    // The list state is remembered, so the scroll position survives recomposition.
    LazyColumn(state = rememberLazyListState()) {
        item {
            Text(text = "Next Release C.2", fontFamily = NotoSans)
        }
        item {
            Text(text = "SUB: Aya S.2 - 6", fontFamily = NotoSans)
        }
        item {
            Text(text = "DUB: Aya D.2 - 6", fontFamily = NotoSans)
        }
        item {
            Text(text = "Next Release C.2", fontFamily = NotoSans)
        }
        item {
            Text(text = "Next Release C.2", fontFamily = NotoSans)
        }
    }
}
