/*
 * Wraps the scratch game's repository calls as suspend functions. Each list result passes through
 * the mapper into ApiResult<List<Draw>>, while ticket purchase and the scratched result are
 * returned unmapped.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.BuyTicketPostBody
import com.aldevel.animeson.data.request.BuyTicketPostResponse
import com.aldevel.animeson.data.response.ScratchedTicketResponse
import javax.inject.Inject

class ScratchUseCase @Inject constructor(
    private val scratchRepository: ScratchRepository, private val scratchMapper: ScratchMapper
){

    /**
     * Available tickets go through mapTicketList, a different mapper method from the one the
     * owned-ticket calls below use.
     */
    suspend fun getTicketList(): ApiResult<List<Draw>> {
        return scratchMapper.mapTicketList(scratchRepository.getTicketList())
    }

    suspend fun buyTicket(buyTicketPostBody: BuyTicketPostBody): ApiResult<BuyTicketPostResponse> {
        return scratchRepository.buyTicket(buyTicketPostBody)
    }

    suspend fun getMyTickets():  ApiResult<List<Draw>>{
        return scratchMapper.mapMyTicketList(scratchRepository.getMyTickets(  ))
    }
    /**
     * Shares the mapper method used for owned tickets, so used tickets come back in the same Draw
     * shape.
     */
    suspend fun getMyUsedTickets():  ApiResult<List<Draw>>{
        return scratchMapper.mapMyTicketList(scratchRepository.getMyUsedTickets(  ))
    }

    /**
     * Unlike getScratchedTicketResult, this call takes a ticket id but still maps its result
     * through mapMyTicketList.
     */
    suspend fun getScratchedReadyTicket(ticketId:String):  ApiResult<List<Draw>>{
        return scratchMapper.mapMyTicketList(scratchRepository.getScratchTicket(ticketId))
    }


    suspend fun getScratchedTicketResult(ticketId:String):  ApiResult<ScratchedTicketResponse>{
        return  scratchRepository.getScratchedTicketResult( ticketId )
    }





}
