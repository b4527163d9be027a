/*
 * Supplies both halves of a modal bottom sheet screen. Invoked with a ColumnScope, it renders the
 * sheet body selected by the shared bottomSheetState. Invoked with a BoxScope, it renders the home
 * content behind the sheet. Whatever writes that shared state, such as ShowQuestionSheet, decides
 * which body appears on the next recomposition.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.aldevel.animeson.navigation.Router

import kotlinx.coroutines.CoroutineScope

class BottomSheetContent(private val bottomSheetState: MutableState<BottomSheetState>) : @Composable
    ((ColumnScope) -> Unit) {

    // If the object is built through the primary constructor alone, these keep their defaults:
    // zero padding and no home content. The BoxScope invoke then draws an empty layout.
    private var paddingValues = PaddingValues()
    private var homeContent: @Composable ConstraintLayoutScope.() -> Unit = {}

    /**
     * Holds the state the scratch home needs; invoke(boxScope) lays it out
     * (ScratchHomeConstraintContent) in a full-size ConstraintLayout.
     */
    internal constructor(
        paddingValues: PaddingValues,
        screenWidth: Int,
        coroutineScope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        bottomSheetState: MutableState<BottomSheetState>,
        router: Router,
        safeScreenSate: MyTicketScreenState
    ) : this(bottomSheetState) {
        this.paddingValues = paddingValues
        homeContent = {
            ScratchHomeConstraintContent(this, {}, screenWidth, coroutineScope, sheetState, bottomSheetState, router, safeScreenSate).Content()
        }
    }

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Reading .value subscribes this composable to the state, so every change recomposes it.
        // Buy and Idle render nothing.
        when (bottomSheetState.value) {
            BottomSheetState.Question -> {
                QuestionBottomSheet()
            }

            BottomSheetState.Buy -> {}

            BottomSheetState.Idle -> {}
        }
    }

    @Composable
    operator fun invoke(
        boxScope: BoxScope
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            homeContent()
        }
    }
}
