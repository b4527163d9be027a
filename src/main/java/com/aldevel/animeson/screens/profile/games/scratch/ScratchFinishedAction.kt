package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.runtime.MutableState

/**
 * Runs once the overlay is scratched away: asks for the ticket's result, removes the overlay and
 * shows the result card and the "go to my tickets" button.
 */
fun scratchFinishedAction(
    isScratchFinished: MutableState<Boolean>,
    scratchViewModel: ScratchViewModel,
    ticketId: String,
    overlayEnabled: MutableState<Boolean>,
    getPrizeVisibile: MutableState<Boolean>,
    shareVisibile: MutableState<Boolean>,
): () -> Unit = {
    isScratchFinished.value = true
    scratchViewModel.getTicketResult(ticketId)
    overlayEnabled.value = false
    getPrizeVisibile.value = true
    shareVisibile.value = true
}
