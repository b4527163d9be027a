package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until the modal bottom sheet finishes animating to hidden.
 */
suspend fun buyTicketSheetHide3(sheetState: ModalBottomSheetState) { sheetState.hide() }
