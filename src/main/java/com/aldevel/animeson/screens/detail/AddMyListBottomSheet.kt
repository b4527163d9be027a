/*
 * Compose content for a bottom sheet that confirms a list change for one anime. Three flags decide
 * the wording and icon, but only fromRemoveAnime decides which callback gets the id. The caller
 * therefore wires either onEvent or removeAnimeFromMutableList, and both default to doing nothing.
 */
package com.aldevel.animeson.screens.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.screens.home.CustomButton

/**
 * Sheet that confirms adding an anime to, or removing it from, a list. The button sends animeId
 * to onEvent, or to removeAnimeFromMutableList when fromRemoveAnime is set.
 */
@Composable
fun AddMyListBottomSheet(
    animeName: String,
    animeIsMyList: Boolean = false,
    animeId: String,
    onEvent: (String) -> Unit = {},
    showRemoveHarem: Boolean = false,
    fromRemoveAnime: Boolean = false,
    removeAnimeFromMutableList: (String) -> Unit = {},
) {
    // Any one flag switches to remove wording. For example, animeIsMyList false and
    // showRemoveHarem true still shows Remove, yet the click goes to onEvent unless
    // fromRemoveAnime is set.
    val isRemove = animeIsMyList || showRemoveHarem || fromRemoveAnime
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name and the string resource are joined with nothing between them, so any space has
        // to come from the resource.
        AnimesonTitleSmall(
            text = animeName + stringResource(if (isRemove) R.string.will_remove_your_list else R.string.will_add_your_list),
            color = MaterialTheme.colorScheme.secondary,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The button is two thirds of the screen width: on a 360dp-wide screen, 360 / 1.5 gives
        // 240dp.
        CustomButton(
            onClick = { if (fromRemoveAnime) removeAnimeFromMutableList(animeId) else onEvent(animeId) },
            icon = if (isRemove) Icons.Filled.Remove else Icons.Filled.Add,
            text = stringResource(if (isRemove) R.string.remove else R.string.add),
            width = (LocalConfiguration.current.screenWidthDp / 1.5).dp,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
