/*
 * Shows the signed-in user's scratch tickets in two tabs, with the data coming from
 * ScratchViewModel. MyTicketsScreen starts one load when it enters composition, collects
 * myTicketList and draws content only in the Success state; any other state leaves the scaffold
 * empty. Inside the pager, the ACTIVE tab lists tickets whose status is true and opens the scratch
 * screen for the one tapped, while every other tab lists used tickets with a click that does
 * nothing. MyTicketItem draws one ticket card for both tabs.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.EmptyScreen
import com.aldevel.animeson.extansions.BackHandler
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.ui.theme.Alert
import com.aldevel.animeson.ui.theme.Malachite
import com.aldevel.animeson.ui.theme.PalatinatePurple
import com.aldevel.animeson.util.BaseLaunchedEffect

@Composable
fun MyTicketsScreen(router: Router) {

    // hiltViewModel returns the ViewModel held by the current ViewModelStoreOwner, so
    // recomposition reuses the same instance and its loaded state.
    val model = hiltViewModel<ScratchViewModel>()
    // Collection runs only while the lifecycle is at least STARTED, and each new state emitted
    // recomposes the when block below.
    val screenState by model.myTicketList.collectAsStateWithLifecycle()

    // getMyTickets loads both lists; the active tab reads ticketList and the used tab reads
    // usedTicketList from the same Success state. (getMyUsedTickets would replace that state with
    // the used list alone whenever its reply came last.)
    BaseLaunchedEffect(Unit) {
        model.getMyTickets()
    }

    // The system back gesture goes to the scratch home screen instead of popping the back stack,
    // matching the scaffold's onBackClick.
    BackHandler {
        router.goToScratchHomeScreen()
    }

    BaseScaffold(
        modifier = Modifier,
        onBackClick = { router.goToScratchHomeScreen() },
        content = { paddingValues ->
            when (val state = screenState) {
                is MyTicketScreenState.Success -> {
                    // The trailing lambda receives the tab for each page and picks that page's
                    // content.
                    MyTicketsPager(
                        {},
                        Modifier
                            .fillMaxSize()
                            .padding(top = paddingValues.calculateTopPadding())
                    ) { ticketTab ->
                        when (ticketTab) {
                            MyTicketsTab.ACTIVE -> {
                                // Only status == true counts as active, so null and false are both
                                // left out; for statuses [true, null, false], one ticket shows.
                                // When none match, the LazyColumn below is still composed but has
                                // no items, so only the empty message and its buy button appear.
                                if (state.ticketList.none { it.status == true }) {
                                    EmptyScreen(
                                        modifier = Modifier,
                                        emptyText = stringResource(R.string.empty_ticket),
                                        isButtonActive = true,
                                        buttonAction = {
                                            router.goToBuyTicketScreen()
                                        }
                                    )
                                }
                                LazyColumn(
                                    modifier = Modifier
                                ) {
                                    // Indexes are taken from this filtered copy, not from
                                    // state.ticketList, so index 0 is the first active ticket.
                                    val ticketList = state.ticketList.filter { it.status == true }
                                    // Each card's click receives item.campaignId, or 0 when it is
                                    // null, and it is turned into a String for the route.
                                    // isWinnings is fixed to true so active tickets always show
                                    // their own image.
                                    items(ticketList.size) { index ->
                                        MyTicketItem(
                                            item = ticketList[index],
                                            goToScratchScreen = { drawId ->
                                                router.goToScratchScreen(drawId.toString())
                                            },
                                            isWinnings = true
                                        )
                                    }
                                }
                            }

                            else -> {
                                // This branch serves every tab other than ACTIVE.
                                LazyColumn(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // The null check lets usedTicketList be read as non-null
                                    // inside items. isWinnings is profit != 0, so a profit of 0
                                    // shows the lose image, while a null profit still counts as
                                    // winning and shows the ticket image.
                                    if (state.usedTicketList != null)
                                        items(state.usedTicketList.size) { index ->
                                            MyTicketItem(
                                                item = state.usedTicketList[index],
                                                goToScratchScreen = {

                                                },
                                                isWinnings =
                                                state.usedTicketList[index].profit != 0
                                            )
                                        }
                                    else {
                                        item {
                                            
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    )
}

/**
 * Draws one ticket card 140dp tall whose click passes campaignId, or 0 when it is null, to
 * goToScratchScreen.
 */
@Composable
fun MyTicketItem(
    item: Draw,
    goToScratchScreen: (Int) -> Unit,
    isWinnings: Boolean
) {
    ScratchAndWinTicket(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        onClick = { goToScratchScreen(item.campaignId ?: 0) }
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 17.dp,
                    end = 17.dp,
                    top = 12.dp,
                    bottom = 10.dp
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // A null or empty imageUrl falls back to the template drawable. Otherwise Coil
                // loads the URL asynchronously into the painter.
                val imagePainter: Painter = if (item.imageUrl.isNullOrEmpty()) {
                    painterResource(id = R.drawable.template)
                } else {
                    rememberAsyncImagePainter(
                        model = item.imageUrl,
                    )
                }
                // Both painters are built on every composition, even though only one is drawn.
                val losePainter: Painter = painterResource(id = R.drawable.lose)
                // When isWinnings is false the lose image replaces the ticket image, whatever
                // imageUrl holds.
                val painter: Painter = if (isWinnings) imagePainter else losePainter
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillBounds
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null priceText is shown as an empty string, which keeps the row layout in
                // place.
                Text(
                    text = item.priceText ?: "",
                    style = MaterialTheme.typography.bodyMedium.copy(color = PalatinatePurple)
                )
                // status false marks a scratched ticket and shows its profit, in Malachite when it
                // is above 0 and in Alert otherwise. For example, 50 is shown in Malachite and 0
                // in Alert. A null profit is printed as "null" and counts as 0 for the colour.
                // status true or null shows the ready-to-scratch label instead.
                if (item.status == false) {
                    Text(
                        text = "Kazanç: ${item.profit}",
                        modifier = Modifier,
                        style = MaterialTheme.typography.bodyLarge.copy(color = if ((item.profit ?: 0) > 0) Malachite else Alert)
                    )
                } else {
                    Text(
                        text = stringResource(R.string.ready_to_scratch),
                        style = MaterialTheme.typography.bodyLarge.copy(color = Malachite)
                    )
                }

            }
        }
    }
    // This spacer is emitted after the card in the caller's item, which puts a 12dp gap between
    // cards in the list.
    Spacer(modifier = Modifier.height(12.dp))
}
