/*
 * Shows one scratch ticket by its id: the view model loads it, each outcome event becomes a title,
 * a detail text and an animation resource, and these go with the shared visibility flags to the
 * constraint content that draws the card. The event is consumed and then reset to Initial, so a
 * given outcome is handled once. Both system back and the toolbar back return to the scratch home
 * screen.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.extansions.BackHandler
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.util.BaseLaunchedEffect

@Composable
fun ScratchScreen(
    router: Router,
    ticketId: String
) {
    val context = LocalContext.current
    // These flags stay as state holders rather than delegated values, so the child content can
    // read and also change them; only the overlay starts enabled.
    val overlayEnabled = remember { mutableStateOf(true) }
    val getPrizeVisible = remember { mutableStateOf(false) }
    val shareVisible = remember { mutableStateOf(false) }
    val isScratchFinished = remember { mutableStateOf(false) }
    // The three result values start empty or zero and change only in the event effect below.
    var scratchedTitleText by remember { mutableStateOf("") }
    var scratchedDetailText by remember { mutableStateOf("") }
    var scratchedLottiFile by remember { mutableStateOf(0) }
    val viewModel = hiltViewModel<ScratchViewModel>()
    val scratchReadyTicketState = viewModel.scratchReadyTicketList.collectAsStateWithLifecycle()
    // Reading the value during composition makes the screen recompose on each new event, and that
    // value keys the effect below.
    val scratchEvent = viewModel.scratchTicketEvent.value
    val configuration = LocalConfiguration.current


    BackHandler { router.goToScratchHomeScreen() }

    // Keyed on Unit, the ticket fetch runs once when the screen enters composition, not on every
    // recomposition.
    BaseLaunchedEffect(Unit) {
        viewModel.getScratchReadyTicket(ticketId)
    }

    BaseLaunchedEffect(scratchEvent) {
        when (scratchEvent) {
            is ScratchScreenEvent.Initial -> return@BaseLaunchedEffect
            is ScratchScreenEvent.Error -> {
                // Error and Exception set only the detail text, so the title and animation keep
                // their earlier values; a null message becomes an empty string.
                scratchedDetailText = scratchEvent.message.orEmpty()
            }

            is ScratchScreenEvent.Exception -> {
                scratchedDetailText = scratchEvent.throwable.message.orEmpty()
            }

            is ScratchScreenEvent.Lose -> {
                scratchedTitleText = context.getString(R.string.keep_scraping)
                scratchedDetailText = context.getString(R.string.keep_scraping_detail)
                scratchedLottiFile = R.raw.nekogojo
            }

            is ScratchScreenEvent.Win -> {
                scratchedTitleText = context.getString(R.string.congrats)
                // The prize from the event is formatted into the win message.
                scratchedDetailText = context.getString(R.string.you_won, scratchEvent.prize)
                scratchedLottiFile = R.raw.scratch_win_ayame
            }

            is ScratchScreenEvent.UsedTicket -> {
                scratchedTitleText = context.getString(R.string.used_ticket)
                scratchedDetailText = context.getString(R.string.used_ticket_detail)
                scratchedLottiFile = R.raw.scratch_win
            }
        }
        // The reset changes the effect key, so the effect launches again, finds Initial and
        // returns early before reaching this line, which stops a loop.
        viewModel.scratchTicketEvent.value = ScratchScreenEvent.Initial
    }

    BaseScaffold(
        modifier = Modifier,
        onBackClick = { router.goToScratchHomeScreen() },
    ) { padding ->
        ConstraintLayout(modifier = Modifier
            .padding(top = padding.calculateTopPadding())
            .fillMaxSize()) {
            // Screen width is passed in dp as a float, along with a fixed aspect ratio for the
            // scratch area.
            ScratchScreenConstraintContent(
                scope = this,
                screenWidth = configuration.screenWidthDp.toFloat(),
                scratchAspectRatio = 1.3398438f,
                stateDelegate = scratchReadyTicketState,
                shareVisibile = shareVisible,
                getPrizeVisibile = getPrizeVisible,
                overlayEnabled = overlayEnabled,
                scratchViewModel = viewModel,
                ticketId = ticketId,
                scratchedTitleText = scratchedTitleText,
                scratchedDetailText = scratchedDetailText,
                scratchedLottiFile = scratchedLottiFile,
                isScratchFinished = isScratchFinished,
                router = router
            )
        }
    }
}
