package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until the modal bottom sheet finishes animating to shown.
 */
suspend fun buyTicketSheetShow5(sheetState: ModalBottomSheetState) { sheetState.show() }
