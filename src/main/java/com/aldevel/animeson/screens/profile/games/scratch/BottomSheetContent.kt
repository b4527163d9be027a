package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class BottomSheetContent(private val bottomSheetState: MutableState<BottomSheetState>) : @Composable
    ((ColumnScope) -> Unit) {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The exhaustive when means a new BottomSheetState value will not compile until it is
        // handled here; Buy and Idle render nothing.
        when (bottomSheetState.value) {
            BottomSheetState.Question -> {
                QuestionBottomSheet()
            }

            BottomSheetState.Buy -> {}

            BottomSheetState.Idle -> {}
        }
    }
}
