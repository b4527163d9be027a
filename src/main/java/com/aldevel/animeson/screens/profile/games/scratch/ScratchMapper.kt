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
     * absent, and photoId is the id as text, for example 42 gives "42".
     */
    fun mapTicketList(response: ApiResult<TicketListResponse>): ApiResult<List<Draw>> = when (response) {
        is ApiSuccess -> ApiSuccess(
            response.data.results.map { item ->
                Draw(
                    creatorId = item.id,
                    createdAt = item.ticketCreateTime.orEmpty(),
                    cleanData = item.ticketCreateTime?.getCleanDate(),
                    rewardText = item.ticketName.orEmpty(),
                    rewardId = item.ticketPrice?.toDouble(),
                    costOfGame = item.ticketPriceText.orEmpty(),
                    photoId = "${item.id}",
                    isObtainable = item.ticketEnabled.orFalse(),
                    photoUrl = item.ticketPhotoLink.orEmpty(),
                    needPrize = item.ticketAmount ?: 0
                )
            }
        )

        is ApiError -> ApiError(code = response.code, message = response.message)

        is ApiException -> ApiException(e = response.e)
    }
        /**
         * Same mapping as mapTicketList, but the fields come from the nested myTicketItem, so a
         * missing item gives empty or zero values; locName defaults to 0 and rewardList to an
         * empty list.
         */
        fun mapMyTicketList(response: ApiResult<List<MyTicketResponse>>): ApiResult<List<Draw>> = when (response) {
        is ApiSuccess -> ApiSuccess(
            response.data.map { item ->
                Draw(
                    creatorId = item.id,
                    createdAt = item.myTicketCreateTime.orEmpty(),
                    cleanData = item.myTicketCreateTime?.getCleanDate(),
                    rewardText = item.myTicketItem?.ticketName.orEmpty(),
                    rewardId = item.myTicketItem?.ticketPrice?.toDouble(),
                    costOfGame = item.myTicketItem?.ticketPriceText.orEmpty(),
                    photoId = "${item.id}",
                    isObtainable = item.myTicketEnabled.orFalse(),
                    photoUrl = item.myTicketItem?.ticketPhotoLink.orEmpty(),
                    needPrize = item.myTicketItem?.ticketAmount ?: 0,
                    locName = item.myTicketProfid ?: 0,
                    rewardList = item.myTicketNumberList ?: emptyList(),
                )
            }
        )

        is ApiError -> ApiError(code = response.code, message = response.message)

        is ApiException -> ApiException(e = response.e)
    }
}
