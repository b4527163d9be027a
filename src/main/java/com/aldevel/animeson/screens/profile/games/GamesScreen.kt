/*
 * Shows a scrollable list of game cards inside the shared scaffold, and each card opens a game
 * screen through the Router. The scaffold hands its inner padding to the content lambda as it, and
 * that top value offsets both the list and every card.
 */
package com.aldevel.animeson.screens.profile.games

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.navigation.Router

@Composable
fun GamesScreen(router: Router) {
    // Only the scaffold's top inset is read from it; no bottom or side padding is applied to the
    // list.
    BaseScaffold(
        modifier = Modifier,
        title = stringResource(R.string.games),
        navigationIcon = Icons.Default.ArrowBack,
        onBackClick = { router.goBack() },
        content = {
            LazyColumn(modifier = Modifier.padding(top = it.calculateTopPadding())) {
                item {
                    // The scratch ticket card is the only one that passes isEnabled explicitly;
                    // the other cards rely on whatever GameCardView defaults to.
                    GameCardView(
                        modifier = Modifier.padding(top = it.calculateTopPadding()),
                        label = stringResource(R.string.scratch_ticket),
                        name = "https://i.pinimg.com/564x/4c/31/92/4c31929ed30bccd7265f3d2693ec4a65.jpg",
                        isEnabled = true,
                        onClick = {
                            router.goToScratchHomeScreen()
                        }
                    )
                }
                item {
                    // Each card repeats the top inset as its own padding, so cards sit that far
                    // apart on top of the list's offset.
                    GameCardView(
                        modifier = Modifier.padding(top = it.calculateTopPadding()),
                        label = stringResource(R.string.create_harem),
                        name = "https://i.pinimg.com/564x/bb/65/52/bb65523c7bf8fd522390561082be0e95.jpg",
                        onClick = { router.goToHaremGameScreen() }
                    )
                }
                // The order of the items blocks sets the display order: scratch ticket, then
                // harem, then wheel.
                item {
                    GameCardView(
                        modifier = Modifier.padding(top = it.calculateTopPadding()),
                        label = stringResource(R.string.wheel_of_point),
                        name = "https://i.pinimg.com/564x/ca/50/3f/ca503f9f83a967bffac2d3958921c217.jpg",
                        onClick = { router.goToWheelScreen() }
                    )
                }
            }
        }
    )
}
