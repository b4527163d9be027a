package com.aldevel.animeson.screens.profile.games.haremgame

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.aldevel.animeson.screens.profile.harem.HaremCard

// Placeholder card shown for each item of the harem game list; clicks do nothing.
internal val placeholderHaremItem: @Composable LazyItemScope.(Int) -> Unit = {
    HaremCard(name = "", image = "???", id = "", power = "????", removeAction = { id, anime -> })
}
