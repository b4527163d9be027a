/*
 * Implements ScratchRepository by forwarding each call to the matching AnimeService endpoint
 * inside handleApi, which produces the ApiResult that callers receive. The class keeps no state of
 * its own, so calls may run in any order, and the service arrives through constructor injection.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.BuyTicketPostBody
import com.aldevel.animeson.data.request.BuyTicketPostResponse
import com.aldevel.animeson.data.response.MyTicketResponse
import com.aldevel.animeson.data.response.ScratchedTicketResponse
import com.aldevel.animeson.data.response.TicketListResponse
import javax.inject.Inject

class ScratchRepositoryImpl @Inject constructor(
    private val animeService: AnimeService,
) : ScratchRepository {
    override suspend fun buyTicket(buyTicketPostBody: BuyTicketPostBody): ApiResult<BuyTicketPostResponse> =
        handleApi {
            animeService.buyTicket(buyTicketPostBody)
        }

    /**
     * The ticket list comes from the buyable-tickets endpoint, not from the user's own tickets.
     */
    override suspend fun getTicketList(): ApiResult<TicketListResponse> = handleApi {
        animeService.getBuyableTickets()
    }

    override suspend fun getMyTickets(userId: String): ApiResult<List<MyTicketResponse>> = handleApi {
        animeService.getMyTickets()
    }

    override suspend fun getMyUsedTickets(userId: String): ApiResult<List<MyTicketResponse>> = handleApi {
        animeService.getUsedScratchTicket()
    }

    override suspend fun getScratchTicket(ticketId: String): ApiResult<List<MyTicketResponse>> = handleApi {
        animeService.getScratchTicket(ticketId)
    }

    /**
     * The ticket id goes unchanged to the result endpoint, just as getScratchTicket passes it to
     * fetch the ticket itself.
     */
    override suspend fun getScratchedTicketResult(ticketId: String): ApiResult<ScratchedTicketResponse> = handleApi {
        animeService.getTicketResult(ticketId)
    }
}
