/*
 * Builds the scratch game's ticket-buying screen. The user picks a number of tickets for each
 * draw, sees the running total and submits the purchase. BuyTicketScreen loads the draws from
 * ScratchViewModel and reacts to its shared ticketEvent state: ShowBottomSheet opens the sheet,
 * BuyTicket sends a purchase request, and either purchase result closes the sheet and opens a
 * dialog. The total, dialog and sheet state live here and are passed down to BuyTicketContent and
 * BuyTicketScreenColumnContent. Each draw's counter, TrashAndPlusContainer, writes the count
 * straight into the Draw's ticketCount and reports changes through updateCount.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingBasket
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.data.request.BuyTicketPostBody
import com.aldevel.animeson.data.request.TicketItem
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.home.CustomButton
import com.aldevel.animeson.ui.theme.Malachite
import com.aldevel.animeson.ui.theme.Nero
import com.aldevel.animeson.ui.theme.PalatinatePurple
import com.aldevel.animeson.ui.theme.Whisper
import com.aldevel.animeson.ui.theme.White
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds every piece of screen-level state and drives the sheet and dialog from view-model events,
 * so the child composables only read and write the state they are handed.
 */
@Composable
fun BuyTicketScreen(router: Router) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // The view model comes from Hilt, so the ticket list and the event state outlive
    // recompositions of this screen.
    val buyTicketViewModel: ScratchViewModel = hiltViewModel()
    val uiState = buyTicketViewModel.ticketList.collectAsStateWithLifecycle()
    val buyTicketEvent = buyTicketViewModel.ticketEvent
    // Saveable, so the shown total survives configuration changes. The plain remember states below
    // are rebuilt in their initial values instead.
    val totalPrice = rememberSaveable {
        mutableStateOf(0.0)
    }
    // The sheet starts hidden and is opened only by a ShowBottomSheet event.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val showBottomSheet = rememberSaveable {
        mutableStateOf(false)
    }
    val showDialog = rememberSaveable { mutableStateOf(false) }
    // Not saveable, so after a configuration change the sheet content goes back to its Initial
    // step.
    val buyTicketBottomSheetState = remember {
        mutableStateOf<TicketBottomSheetState>(TicketBottomSheetState.Initial)
    }

    // Text for the result dialog, filled from the purchase event's message.
    val dialogResponseMessage = remember { mutableStateOf<String>("") }

    // Scope tied to this composable, used to run the suspending show() and hide() calls of the
    // sheet from event handling.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the ticket list is requested once each time the screen enters composition.
    BaseLaunchedEffect(Unit) {
        buyTicketViewModel.getTicketList()
    }

    // Keyed on the event value, so each new event value starts this block again.
    BaseLaunchedEffect(buyTicketEvent.value) {
        // Initial means no pending event, which includes the reset done at the end of this block.
        if (buyTicketEvent.value is TicketEvent.Initial) return@BaseLaunchedEffect
        // Copied to a local so the when branches can smart-cast it, and so the reset below
        // compares against the event that was handled.
        val event = buyTicketEvent.value
        when (event) {
            is TicketEvent.ShowBottomSheet -> {
                scope.launch {
                    bottomSheetState.show()
                }
            }

            is TicketEvent.BuyTicket -> {
                // One TicketItem per draw in the event, holding the campaign id as text and the
                // chosen count. For example, campaignId 7 with ticketCount 3 becomes
                // TicketItem("7", 3).
                val drawList = event.draw.map { draw ->
                    TicketItem(
                        draw.campaignId.toString(),
                        draw.ticketCount
                    )
                }
                val body = BuyTicketPostBody(drawList)
                buyTicketViewModel.buyTicket(body)
            }

            is TicketEvent.PurchasedSuccess -> {
                // Success and failure are handled the same way: close the sheet and show the
                // server message, or an empty string when the message is null.
                scope.launch {
                    bottomSheetState.hide()
                }
                showDialog.value = true
                dialogResponseMessage.value = event.message ?: ""
            }

            is TicketEvent.PurchasedFail -> {
                // Only the message text tells the user that the purchase failed.
                scope.launch {
                    bottomSheetState.hide()
                }
                showDialog.value = true
                dialogResponseMessage.value = event.message ?: ""
            }

            else -> Unit
        }
        // Reset to Initial after handling so the same event is not replayed when this effect
        // re-runs, and so an identical event emitted later still changes the key and fires again.
        // A purchase result set while this event was handled (it came back at once) stays.
        if (buyTicketEvent.value == event) buyTicketEvent.value = TicketEvent.Initial
    }

    // Back goes to the previous route. The sheet wraps the whole list, and its top padding follows
    // the scaffold so the sheet sits below the top bar.
    BaseScaffold(
        modifier = Modifier,
        onBackClick = {
            router.goBack()
        }, content = { paddingValues ->
            BaseBottomSheet(
                title = stringResource(id = R.string.scratch_buy_ticket),
                sheetState = bottomSheetState,
                content = {
                    BuyTicketScreenColumnContent(screenWidth, buyTicketBottomSheetState, buyTicketEvent, totalPrice)(this)
                },
                showBottomSheet = showBottomSheet.value,
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
            ) {
                // The list behind the sheet gets the same mutable states that the effect above
                // reads, so total, dialog and sheet step stay in sync.
                BuyTicketContent(uiState, paddingValues, buyTicketViewModel, totalPrice, showDialog,
                    dialogResponseMessage, router, context, buyTicketEvent, buyTicketBottomSheetState)
            }
        })
}

/**
 * One ticket card at a fixed 140dp height. The trailing 12dp spacer sits outside the card and
 * spaces the cards in the list.
 */
@Composable
fun BuyTicketItem(
    item: Draw,
    maxStockCount: Int,
    updateCount: (Draw) -> Unit,
    showMaxAlert: () -> Unit
) {
    ScratchAndWinTicket(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 17.dp,
                    top = 12.dp,
                    end = 17.dp,
                    bottom = 10.dp
                )
                .fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // A null or empty image URL falls back to the local template drawable instead of
                // an async load.
                val painter = if (item.imageUrl.isNullOrEmpty()) {
                    painterResource(id = R.drawable.template)
                } else {
                    rememberAsyncImagePainter(model = item.imageUrl)
                }
                // The image is dimmed to 30% only when status is exactly false. A null status
                // keeps it fully opaque.
                Image(
                    painter = painter,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                        .alpha(if (item.status == false) 0.3f else 1f)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null priceText shows as empty text.
                Text(
                    text = item.priceText ?: "",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = PalatinatePurple
                    )
                )
                TrashAndPlusContainer(item, maxStockCount, updateCount, showMaxAlert)
            }
        }
    }
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Bottom bar showing the total and the pay button. It only reads totalPrice, and the callback
 * decides what pressing pay does.
 */
@Composable
fun FooterContainer(totalPrice: MutableState<Double>, clickAddToBasket: () -> Unit) {
    Row(
        modifier = Modifier
            .background(
                color = Malachite,
                shape = RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 0.5 against the button's 1, the text column gets one third of the row width
        // left after padding and the button gets two thirds.
        Column(
            modifier = Modifier
                .weight(0.5f)
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.scratch_total_amount),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.secondary,
                ),
                textAlign = TextAlign.Center
            )
            // The German locale uses dots for grouping and a comma for decimals, so 1234.5 is
            // shown as "1.234,50 TL".
            Text(
                modifier = Modifier,
                text = String.format(Locale.GERMAN, "%,.2f TL", totalPrice.value),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Nero,
                ),
                textAlign = TextAlign.Center
            )
        }
        CustomButton(
            modifier = Modifier
                .weight(1f)
                .height(48.dp),
            onClick = { clickAddToBasket() },
            icon = Icons.Default.ShoppingBasket,
            text = stringResource(id = R.string.scratch_go_to_pay),
            isButton = false,
            width = 200.dp
        )
    }
}

/**
 * Counter for one draw with minus, an editable number and plus. The draw object is changed in
 * place and then passed to updateCount.
 */
@Composable
fun TrashAndPlusContainer(
    draw: Draw,
    maxStockCount: Int,
    updateCount: (Draw) -> Unit,
    showMaxAlert: () -> Unit
) {
    // The local state only drives the field's display. It is set from draw.ticketCount on every
    // recomposition, so the Draw stays the source of the count.
    val count = remember {
        mutableStateOf(0)
    }
    count.value = draw.ticketCount
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val focusState = remember { mutableStateOf(false) }
        // onFocusChanged also fires when the field first attaches, while it is unfocused. This
        // flag stays false until the field has really been focused, so that first callback does
        // not call updateCount.
        val firstProcessedChange = remember { mutableStateOf(false) }
        // Enabled while the count is above zero or the draw's status is true. The handler still
        // stops at zero.
        ScratchCounterButton(R.drawable.sw_ic_minus, count.value != 0 || draw.status == true) {
            if (count.value > 0) {
                count.value--
                draw.ticketCount = count.value
                updateCount(draw)
                // Clearing focus sends the field through its focus-loss path, which checks the cap
                // and commits again.
                if (focusState.value) {
                    focusManager.clearFocus()
                }
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .background(color = Whisper, shape = RoundedCornerShape(8.dp))
                .width(IntrinsicSize.Min)
                .height(26.dp)
                .defaultMinSize(minWidth = 42.dp)
                .padding(horizontal = 8.dp), contentAlignment = Alignment.Center
        ) {
            // Zero shows as an empty value, so typed digits do not get appended to a leading "0".
            // The decoration box draws a "0" placeholder when the field is unfocused.
            BasicTextField(
                value = if (count.value != 0) count.value.toString() else "",
                onValueChange = {
                    if (it.length <= maxStockCount.toString().length) {
                        count.value = if (it.isNotEmpty()) {
                            // Text that is not a number or is negative is dropped and the field
                            // keeps its old value. Clearing the field sets the count to 0. Typed
                            // counts are written to the draw but reported only when focus is lost.
                            it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return@BasicTextField
                        } else 0
                        draw.ticketCount = count.value
                    } else {
                        return@BasicTextField
                    }
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        focusState.value = it.isFocused
                        // Caps the typed count on any focus change. With a cap of 50 and 99 typed,
                        // the count becomes 50 and the max alert is shown.
                        if (count.value > maxStockCount) {
                            count.value = maxStockCount
                            draw.ticketCount = maxStockCount
                            showMaxAlert()
                        }
                        // Commit the count only after the field has been focused once and then left
                        if (focusState.value) {
                            firstProcessedChange.value = true
                        }
                        // Commits the count through updateCount once the field has been focused at
                        // least once and has now lost focus.
                        if (firstProcessedChange.value && !it.hasFocus) {
                            updateCount(draw)
                        }
                    }
                    .fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodySmall.copy(
                    color = PalatinatePurple,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onAny = {
                    focusManager.clearFocus()
                }),
                cursorBrush = SolidColor(PalatinatePurple),
                decorationBox = { innerTextField ->
                    if (count.value == 0 && !focusState.value) {
                        // Placeholder "0" shown only while the count is zero and the field is
                        // unfocused.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = count.value.toString(),
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = PalatinatePurple,
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                    innerTextField()
                },
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The count stops only when it equals maxStockCount exactly. With a cap of 5 and a count
        // of 5, pressing plus shows the alert and leaves the count unchanged.
        ScratchCounterButton(R.drawable.sw_ic_plus) {
            if (count.value == maxStockCount) {
                showMaxAlert()
                return@ScratchCounterButton
            }
            count.value++
            draw.ticketCount = count.value
            updateCount(draw)
            // Leaves the text field so its focus-loss check and commit run on the new count.
            if (focusState.value) {
                focusManager.clearFocus()
            }
        }
    }
}

/**
 * Shown when there are no tickets to buy: a sold-out image with a title and a message, on white
 * text.
 */
@Composable
fun EmptyList() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Three spacers with equal weight share the leftover height, so the gaps above the image,
        // between the image and the title, and below the message are all the same size.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = (painterResource(id = R.drawable.sw_empty_buy_ticket)),
            contentDescription = "",
            modifier = Modifier.size(250.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(id = R.string.scratch_tickets_sold_out_title),
            modifier = Modifier.padding(horizontal = 46.dp),
            style = MaterialTheme.typography.titleMedium.copy(color = White),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.scratch_tickets_sold_out_message),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = White,
                lineHeight = 24.sp
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
