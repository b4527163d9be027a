/*
 * Builds the scratch-game home screen. ScratchHome asks the view model for the user's tickets,
 * then draws loading, error, exception or success content from the collected screen state. On
 * success the body sits inside a bottom sheet whose content is chosen by a shared BottomSheetState
 * holder. That holder goes to BottomSheetContent together with the sheet state and coroutine
 * scope. QuestionBottomSheet and BuyBottomSheet are the two sheet bodies, and TicketSection places
 * a character image with a round question button over its lower start corner.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AirplaneTicket
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.components.BaseImageView
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.LoadingScreen
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.home.CustomButton
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScratchHome(router: Router) {
    // Screen width in dp from the current configuration, handed down to the body for width-based
    // sizing.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Showing or hiding a ModalBottomSheetState is a suspend call, so the body gets a scope tied
    // to this composition for launching those calls.
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps this flag across configuration changes; it is what BaseBottomSheet
    // receives as showBottomSheet.
    val showModalSheet by rememberSaveable {
        mutableStateOf(false)
    }

    // The MutableState itself is kept, not just its value, so the body can write to it. Because it
    // uses plain remember, it resets to Idle after a configuration change, and the sheet content
    // stays empty until something sets Question or Buy.
    val currentSheetState = remember { mutableStateOf(BottomSheetState.Idle) }
    // Read-only view of the same holder, used only to pick the sheet content below.
    val currentSheet by currentSheetState

    // The sheet starts hidden; the body's buttons are the intended way to open it through the
    // shared scope.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    val viewModel = hiltViewModel<ScratchViewModel>()
    // Collection only runs while the lifecycle is at least STARTED, so state updates that arrive
    // in the background are picked up on return.
    val viewState by viewModel.myTicketList.collectAsStateWithLifecycle()

    BaseLaunchedEffect(Unit) {
        // The same request is reused by the error screen's retry button, so both paths feed the
        // single myTicketList flow.
        viewModel.getMyTickets()
    }

    BaseScaffold(
        modifier = Modifier.fillMaxSize(),
        onBackClick = {
            router.goBack()
        },
    ) { paddingValues ->
        when (val screenState = viewState) {
            is MyTicketScreenState.Initial -> {}

            is MyTicketScreenState.Loading -> {
                // Loading replaces the whole scaffold body, so no sheet or ticket content is
                // composed meanwhile.
                LoadingScreen()
            }

            is MyTicketScreenState.Success -> {
                // The bottom sheet wraps the success body, so it exists only while tickets were
                // loaded successfully.
                BaseBottomSheet(
                    title = "Nedir?",
                    sheetState = bottomSheetState,
                    showBottomSheet = showModalSheet,
                    modifier = Modifier,
                    content = {
                        when (currentSheet) {
                            BottomSheetState.Question -> {
                                QuestionBottomSheet()
                            }

                            BottomSheetState.Buy -> {
                                BuyBottomSheet(buyAction = {})
                            }

                            // Idle draws nothing in the sheet; this is the state before any choice
                            // is made.
                            BottomSheetState.Idle -> {}
                        }
                    }
                ) {
                    // The home body: tickets card, buy and scratch buttons (ScratchHomeConstraintContent).
                    BottomSheetContent(paddingValues, screenWidth, coroutineScope, bottomSheetState,
                        currentSheetState, router, screenState)(this)
                }
            }

            is MyTicketScreenState.Error -> ErrorScreen(
                message = screenState.message ?: "",
                buttonText = stringResource(id = R.string.error_retry),
                buttonAction = { viewModel.getMyTickets() }
            )

            is MyTicketScreenState.Exception -> ServerExceptionScreen()
        }
    }
}

/**
 * Two stacked texts: a centered title with vertical padding above a horizontally padded
 * explanation, both in the secondary color.
 */
@Composable
fun QuestionBottomSheet() {
    Column {
        Text(
            modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            text = stringResource(R.string.what_is_scratch_game),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            text = stringResource(R.string.scratch_question),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Shows the purchase explanation, then a button that calls buyAction on click; the caller decides
 * what buying does.
 */
@Composable
fun BuyBottomSheet(buyAction: () -> Unit) {
    // The button takes two thirds of the screen width
    val buttonWidth = LocalConfiguration.current.screenWidthDp / 1.5
    Column(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            text = stringResource(R.string.scratch_buy_text),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The Double width becomes dp here, for example 360 / 1.5 = 240.0 on a 360 dp wide screen,
        // giving a 240.dp button.
        CustomButton(
            onClick = {
                buyAction()
            },
            icon = Icons.Default.AirplaneTicket,
            text = stringResource(R.string.continue_text),
            width = buttonWidth.dp
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * The given modifier goes on the outer column; questionClick is wired to the round button over the
 * image.
 */
@Composable
fun TicketSection(modifier: Modifier, questionClick: () -> Unit, scratchClick: () -> Unit) {
    Column(modifier = modifier) {
        ConstraintLayout(
            modifier = Modifier.wrapContentHeight()
        ) {
            // Constraint references for the children below; each composable ties itself to one
            // with constrainAs.
            val (image, bg, questionButton) = createRefs()

            Box(
                modifier = Modifier.constrainAs(questionButton) {
                    // With the image 120 dp tall, these 40 dp margins pull the button inside the
                    // image's lower start area, so it overlaps the picture.
                    bottom.linkTo(image.bottom, margin = 40.dp)
                    start.linkTo(image.start, margin = 40.dp)
                }.background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = CircleShape
                )
            ) {
                // The circular primary background comes from the surrounding Box; IconButton only
                // supplies the click target and icon.
                IconButton(
                    onClick = { questionClick() },
                    modifier = Modifier
                ) {
                    Icon(
                        imageVector = Icons.Default.QuestionMark,
                        contentDescription = "question",
                        tint = MaterialTheme.colorScheme.secondary,
                    )
                }
            }

            // Filled with the color reported by getColor. Nothing in this layout reads it, so the
            // loaded color has no visible effect here.
            var cardBgColor by remember { mutableStateOf(Color.Transparent) }
            // A 120 dp image fixed to the layout's bottom-end corner, 40 dp in from the end; the
            // wrapContentHeight layout grows to fit it.
            BaseImageView(
                image = R.drawable.aya,
                modifier = Modifier.size(120.dp).constrainAs(image) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, margin = 40.dp)
                },
                getColor = {
                    cardBgColor = it
                }
            )
        }
    }
}
