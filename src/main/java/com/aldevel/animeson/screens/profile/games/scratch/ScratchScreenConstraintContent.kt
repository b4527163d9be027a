/*
 * Lays out a scratch-card ticket screen inside a ConstraintLayout that the caller owns: a box
 * pinned to the top and, when shareVisibile is true, a button pinned to the bottom. The box reads
 * stateDelegate and shows a loading, error or server-exception screen, or on Success a stack of
 * background image, number grid, win card and scratch overlay. The caller shares the MutableState
 * flags, and they are also passed to scratchFinishedAction, so showing the win card, the overlay
 * and the button is driven from outside this function.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat
import com.aldevel.animeson.R
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.LoadingScreen
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.home.CustomButton
import com.hepsiburada.lib.feature.scratchandwin.res.component.ScratchView
import kotlin.Triple

/**
 * Must be called from a ConstraintLayout content lambda because it uses that scope for createRefs
 * and constrainAs. The same scratchAspectRatio sizes the image, the grid and the overlay so that
 * the three layers match in size and line up. screenWidth is used as the button width in dp.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScratchScreenConstraintContent(scope: ConstraintLayoutScope,
                                                   screenWidth: Float,
                                                   scratchAspectRatio: Float,
                                                   overlayEnabled: MutableState<Boolean>,
                                                   shareVisibile: MutableState<Boolean>,
                                                   getPrizeVisibile: MutableState<Boolean>,
                                                   isScratchFinished: MutableState<Boolean>,
                                                   scratchedTitleText: String,
                                                   scratchedDetailText: String,
                                                   scratchedLottiFile: Int,
                                                   stateDelegate: State<ScratchReadyTicketScreenState>,
                                                   scratchViewModel: ScratchViewModel,
                                                   router: Router,
                                                   ticketId: String) {
    // with(scope) makes createRefs and constrainAs work against the caller's layout, not a new
    // one.
    with(scope) {
        // shareButtonRef is only attached when the button is composed, so the layout sometimes
        // holds a ref with nothing bound to it.
        val (scratchRef, shareButtonRef) = createRefs()
        Box(modifier = Modifier
            .wrapContentSize()
            .padding(bottom = 4.dp)
            .constrainAs(scratchRef) {
                // Linking both absolute sides centres the box horizontally, regardless of layout
                // direction.
                top.linkTo(parent.top)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
            },
            contentAlignment = Alignment.Center) {


            // Reading value inside the Box content subscribes this scope, so a new screen state
            // recomposes only the box content.
            val state = stateDelegate.value // To observe changes

            // Initial draws nothing, so the box stays empty until a load starts.
            when (state) {
                is ScratchReadyTicketScreenState.Initial -> {}
                is ScratchReadyTicketScreenState.Loading -> {
                    LoadingScreen()
                }

                is ScratchReadyTicketScreenState.Error -> {
                    // Retry asks the view model to fetch the same ticketId again. A null message
                    // is shown as an empty string.
                    ErrorScreen(message = state.message.orEmpty(), buttonText =  stringResource(R.string.error_retry), buttonAction = { scratchViewModel.getScratchReadyTicket(ticketId) })
                }

                is ScratchReadyTicketScreenState.Exception -> {
                    ServerExceptionScreen()
                }

                is ScratchReadyTicketScreenState.Success -> {
                    // remember has no keys, so this list is built once each time the Success
                    // branch enters composition, and a later Success with other tickets keeps the
                    // old list. The first ticket entry must be a Draw. With ticketNumberList [5,
                    // 10] the list becomes (5, null, true) and (10, null, true): every cell is
                    // enabled and has no win flag yet. A null number list gives an empty grid.
                    val selectedDrawList = remember {
                        val draw = state.ticketList[0] as Draw
                        mutableStateOf(draw.ticketNumberList?.map { Triple(it, null, true) }.orEmpty())
                    }

                    // The background image
                    Image(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(scratchAspectRatio),
                        painter = painterResource(id = R.drawable.img),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds,
                    )
                    // The grid of ticket numbers that will show underneath the scratch view overlay
                    LazyVerticalGrid(columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(scratchAspectRatio),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        userScrollEnabled = false,
                        content = {
                            items(selectedDrawList.value) {digit ->
                                SWPapel(amount = digit.first, isWin = digit.second, isEnabled = digit.third)
                            }
                        })
                    // Children of a Box draw in order, so the win card sits above the grid. It
                    // also sits below the overlay whenever the overlay is composed.
                    AnimatedVisibility(visible = getPrizeVisibile.value) {
                        Box(modifier = Modifier
                            .padding(top = 16.dp)) {
                            WinCard(
                                title = scratchedTitleText,
                                description = scratchedDetailText ,
                                lottieFile = scratchedLottiFile)
                        }
                    }
                    // The overlay is composed last, so it draws on top of everything else. When
                    // overlayEnabled turns false, the overlay leaves composition and the layers
                    // beneath show. scratchFinishedAction runs during composition and its result
                    // is passed as the callback. It receives every flag that this screen reads.
                    if (overlayEnabled.value) {
                        // The scratch view overlay
                        ScratchView(modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(scratchAspectRatio),
                            overlay = ContextCompat.getDrawable(LocalContext.current, R.drawable.sw_scratch_overlay_with_logo),
                            onScratchFinished = scratchFinishedAction(isScratchFinished = isScratchFinished,
                                scratchViewModel = scratchViewModel,
                                ticketId = ticketId,
                                overlayEnabled = overlayEnabled,
                                getPrizeVisibile = getPrizeVisibile,
                                shareVisibile = shareVisibile)) {
                        }
                    }
                }
            }
        }
        // The button sits outside the Box as its own constrained child, so it does not take part
        // in the stacked layers.
        if (shareVisibile.value) {
            CustomButton(
                text = stringResource(id = R.string.go_to_my_tickets),
                icon = Icons.Default.Send,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .constrainAs(shareButtonRef) {
                        // The button is pinned to the parent's bottom and centred by both absolute
                        // sides. Its horizontal padding is applied before constrainAs.
                        bottom.linkTo(parent.bottom)
                        absoluteLeft.linkTo(parent.absoluteLeft)
                        absoluteRight.linkTo(parent.absoluteRight)
                    },
                width = screenWidth.dp,
                onClick = {
                    GoToMyTicketScreen(router)()
                },
            )
        }
    }
}
