package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.aldevel.animeson.navigation.Router

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state a bottom sheet body needs; invoke currently lays out an empty full-size
 * ConstraintLayout, so most of these fields are not read yet.
 */
internal class BottomSheetContent(
    private val paddingValues: PaddingValues,
    private val screenWidth: Int,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val bottomSheetState: MutableState<BottomSheetState>,
    private val router: Router,
    private val safeScreenSate: MyTicketScreenState
) {
    @Composable
    operator fun invoke(
        boxScope: BoxScope
    ) {
        // Only the top inset from paddingValues is applied, so content starts below the top bar
        // while the other edges stay unpadded.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
        ) {
        }
    }
}
