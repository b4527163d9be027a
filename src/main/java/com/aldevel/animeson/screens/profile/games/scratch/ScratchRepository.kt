/*
 * Defines the data operations of the scratch-ticket game: buying a ticket, listing buyable
 * tickets, fetching the user's unused and used tickets, and loading one ticket and its scratch
 * result. Every call suspends and returns an ApiResult.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.BuyTicketPostBody
import com.aldevel.animeson.data.request.BuyTicketPostResponse
import com.aldevel.animeson.data.response.MyTicketResponse
import com.aldevel.animeson.data.response.ScratchedTicketResponse
import com.aldevel.animeson.data.response.TicketListResponse

interface ScratchRepository {
    suspend fun buyTicket(buyTicketPostBody: BuyTicketPostBody): ApiResult<BuyTicketPostResponse>
    suspend fun getTicketList(): ApiResult<TicketListResponse>
    /**
     * The default reads AppPreferences.userId again at each call, so callers get the currently
     * stored user unless they pass one.
     */
    suspend fun getMyTickets(userId: String = AppPreferences.userId): ApiResult<List<MyTicketResponse>>
    suspend fun getMyUsedTickets(userId: String = AppPreferences.userId): ApiResult<List<MyTicketResponse>>
    suspend fun getScratchTicket(ticketId: String): ApiResult<List<MyTicketResponse>>
    suspend fun getScratchedTicketResult(ticketId: String): ApiResult<ScratchedTicketResponse>
}
