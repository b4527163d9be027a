/*
 * Fetches scratch-ticket data through ScratchUseCase and turns each result into screen state for
 * the UI. Each public method starts a coroutine in viewModelScope, calls one use-case method, and
 * maps the result's success, error and exception branches to a matching state. List results go
 * into StateFlows that start at Initial, while purchase and scratch outcomes are set as Compose
 * state events. No call order is enforced, but the scratch calls need a ticket id from an earlier
 * list.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.request.BuyTicketPostBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScratchViewModel @Inject constructor(
    private val scratchUseCase: ScratchUseCase
) : ViewModel() {

    /**
     * Each flow holds Initial until its loader emits, and StateFlow skips an emission equal to the
     * value it already holds.
     */
    private val _ticketList: MutableStateFlow<BuyTicketScreenState> =
        MutableStateFlow(BuyTicketScreenState.Initial)
    private val _myTicketList: MutableStateFlow<MyTicketScreenState> =
        MutableStateFlow(MyTicketScreenState.Initial)
    private val _myUsedTicketList: MutableStateFlow<MyTicketScreenState> =
        MutableStateFlow(MyTicketScreenState.Initial)
    private val _scratchReadyTicketList: MutableStateFlow<ScratchReadyTicketScreenState> =
        MutableStateFlow(ScratchReadyTicketScreenState.Initial)

    /**
     * The getter returns the same flow object typed as read-only, so only this class can emit into
     * it.
     */
    val ticketList: StateFlow<BuyTicketScreenState>
        get() = _ticketList

    val myTicketList: StateFlow<MyTicketScreenState>
        get() = _myTicketList

    val myUsedTicketList: StateFlow<MyTicketScreenState>
        get() = _myUsedTicketList

    val scratchReadyTicketList: StateFlow<ScratchReadyTicketScreenState>
        get() = _scratchReadyTicketList

    /**
     * Compose's default structural-equality policy means assigning an event equal to the current
     * one does not notify observers again.
     */
    var ticketEvent = mutableStateOf<TicketEvent>(TicketEvent.Initial)
    var scratchTicketEvent = mutableStateOf<ScratchScreenEvent>(ScratchScreenEvent.Initial)

    fun getTicketList() {
        viewModelScope.launch {
            scratchUseCase.getTicketList()
                .onSuccess {
                    _ticketList.emit(BuyTicketScreenState.Success(ticketList = it))
                }
                .onError { code, message ->
                    _ticketList.emit(BuyTicketScreenState.Error(code = code, message = message))
                }
                .onException {
                    _ticketList.emit(BuyTicketScreenState.Exception(throwable = it))
                }
        }
    }

    /**
     * On success only the response status reaches the event, and on error the code is dropped and
     * only the message is kept.
     */
    fun buyTicket(buyTicketPostBody: BuyTicketPostBody) {
        viewModelScope.launch {
            scratchUseCase.buyTicket(buyTicketPostBody)
                .onSuccess { response ->
                    ticketEvent.value = TicketEvent.PurchasedSuccess(response.status)
                }.onError { _, message ->
                    ticketEvent.value = TicketEvent.PurchasedFail(message)
                }

        }
    }

    /**
     * Both requests must succeed before Success is emitted, with the active list first and the
     * used list second; a failure in either one sets the whole state to Error or Exception.
     */
    fun getMyTickets() {
        viewModelScope.launch {
            scratchUseCase.getMyTickets()
                .onSuccess {
                    // The used tickets are loaded as well and shown together with the active ones
                    val result = scratchUseCase.getMyUsedTickets()
                    // This chain runs inside the outer success block, so `it` in the emitted
                    // Success is still the active-ticket list from the first call.
                    result.onSuccess { ticketList ->
                        _myTicketList.emit(MyTicketScreenState.Success(it, ticketList))
                    }.onError { code, message ->
                        _myTicketList.emit(MyTicketScreenState.Error(code, message))
                    }.onException {
                        _myTicketList.emit(MyTicketScreenState.Exception(it))
                    }
                }
                .onError { code, message ->
                    _myTicketList.emit(MyTicketScreenState.Error(code = code, message = message))
                }
                .onException {
                    _myTicketList.emit(MyTicketScreenState.Exception(throwable = it))
                }
        }
    }

    /**
     * Used tickets loaded here are published through myTicketList, which getMyTickets also fills.
     */
    fun getMyUsedTickets() {
        viewModelScope.launch {
            scratchUseCase.getMyUsedTickets()
                .onSuccess {
                    _myTicketList.emit(MyTicketScreenState.Success(it))
                }
                .onError { code, message ->
                    _myTicketList.emit(MyTicketScreenState.Error(code = code, message = message))
                }
                .onException {
                    _myTicketList.emit(MyTicketScreenState.Exception(throwable = it))
                }
        }
    }

    /**
     * The ticket id passes straight to the use case, and the single response is wrapped in Success
     * without any change.
     */
    fun getScratchReadyTicket(ticketId: String) {
        viewModelScope.launch {
            scratchUseCase.getScratchedReadyTicket(ticketId)
                .onSuccess {
                    _scratchReadyTicketList.emit(ScratchReadyTicketScreenState.Success(it))
                }
                .onError { code, message ->
                    _scratchReadyTicketList.emit(
                        ScratchReadyTicketScreenState.Error(
                            code = code,
                            message = message
                        )
                    )
                }
                .onException {
                    _scratchReadyTicketList.emit(ScratchReadyTicketScreenState.Exception(it))
                }
        }
    }

    /**
     * A missing profit counts as 0, and the status check runs before the profit check. For
     * example, profit 50 with a plain status gives Win("50"), profit 0 or null gives Lose, and a
     * status carrying the marker gives UsedTicket whatever the profit.
     */
    fun getTicketResult(ticketId: String) {
        viewModelScope.launch {
            scratchUseCase.getScratchedTicketResult(ticketId)
                .onSuccess { ticketResultPostRes ->
                    val profit = ticketResultPostRes.profit ?: 0

                    // A status containing "Kullanılmış" marks a ticket that was already scratched
                    if (ticketResultPostRes.status.orEmpty().contains("Kullanılmış")) {
                        scratchTicketEvent.value = ScratchScreenEvent.UsedTicket
                    } else {
                        // This branch is reached only when the status lacks the marker, so profit
                        // alone chooses Win or Lose here.
                        if (profit > 0 && !ticketResultPostRes.status.orEmpty()
                                .contains("Kullanılmış")
                        ) {
                            // The profit is passed on as its decimal text, for example 120 becomes
                            // "120".
                            scratchTicketEvent.value =
                                ScratchScreenEvent.Win(profit.toString())
                        } else {
                            scratchTicketEvent.value = ScratchScreenEvent.Lose
                        }

                    }
                }
                .onError { code, message ->
                    scratchTicketEvent.value = ScratchScreenEvent.Error(code, message)
                }
                .onException {
                    scratchTicketEvent.value = ScratchScreenEvent.Exception(it)
                }

        }
    }
}
