package com.aldevel.animeson.screens.profile.games.scratch

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.response.MyTicketResponse
import com.aldevel.animeson.data.response.TicketListResponse
import com.aldevel.animeson.extansions.getCleanDate
import com.aldevel.animeson.extansions.orFalse

import javax.inject.Inject

/**
 * Turns ticket responses into Draw items; error and exception results are rebuilt with the same
 * code, message or exception, so failures pass through unchanged.
 */
class ScratchMapper @Inject constructor() {

    /**
     * Missing text fields become empty strings, a missing enabled flag becomes false and a missing
     * amount becomes 0, so every Draw is filled even from sparse data. ticketPrice stays null when
     * absent, and listingId is the id as text, for example 42 gives "42".
     */
    fun mapTicketList(response: ApiResult<TicketListResponse>): ApiResult<List<Draw>> = when (response) {
        is ApiSuccess -> ApiSuccess(
            response.data.results.map { item ->
                Draw(
                    campaignId = item.id,
                    drawDate = item.ticketCreateTime.orEmpty(),
                    drawDateText = item.ticketCreateTime?.getCleanDate(),
                    drawName = item.ticketName.orEmpty(),
                    price = item.ticketPrice?.toDouble(),
                    priceText = item.ticketPriceText.orEmpty(),
                    listingId = "${item.id}",
                    status = item.ticketEnabled.orFalse(),
                    imageUrl = item.ticketPhotoLink.orEmpty(),
                    maxCount = item.ticketAmount ?: 0
                )
            }
        )

        is ApiError -> ApiError(code = response.code, message = response.message)

        is ApiException -> ApiException(e = response.e)
    }
        /**
         * Same mapping as mapTicketList, but the fields come from the nested myTicketItem, so a
         * missing item gives empty or zero values; profit defaults to 0 and ticketNumberList to an
         * empty list.
         */
        fun mapMyTicketList(response: ApiResult<List<MyTicketResponse>>): ApiResult<List<Draw>> = when (response) {
        is ApiSuccess -> ApiSuccess(
            response.data.map { item ->
                Draw(
                    campaignId = item.id,
                    drawDate = item.myTicketCreateTime.orEmpty(),
                    drawDateText = item.myTicketCreateTime?.getCleanDate(),
                    drawName = item.myTicketItem?.ticketName.orEmpty(),
                    price = item.myTicketItem?.ticketPrice?.toDouble(),
                    priceText = item.myTicketItem?.ticketPriceText.orEmpty(),
                    listingId = "${item.id}",
                    status = item.myTicketEnabled.orFalse(),
                    imageUrl = item.myTicketItem?.ticketPhotoLink.orEmpty(),
                    maxCount = item.myTicketItem?.ticketAmount ?: 0,
                    profit = item.myTicketProfid ?: 0,
                    ticketNumberList = item.myTicketNumberList ?: emptyList(),
                )
            }
        )

        is ApiError -> ApiError(code = response.code, message = response.message)

        is ApiException -> ApiException(e = response.e)
    }
}
