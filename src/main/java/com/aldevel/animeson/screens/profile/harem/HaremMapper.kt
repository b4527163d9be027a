/*
 * Turns raw harem API results into values for the screen: hero cards for one page of a user's
 * harem, one card for a random pick, and an ActionStatus for a removal. Each method switches over
 * the three ApiResult cases. Only success data is transformed, while errors and exceptions are
 * rebuilt under the new result type with their code, message or exception unchanged.
 */
package com.aldevel.animeson.screens.profile.harem

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.response.HaremResponse
import com.aldevel.animeson.data.response.RandomHaremResponse
import com.aldevel.animeson.extansions.getAnimeAddListAction
import javax.inject.Inject

class HaremMapper @Inject constructor() {

    /**
     * Builds one card per entry in results, in order, so an empty results list still gives a
     * successful empty list. The page's next, previous and count are copied into every card: three
     * results with count 12 give three cards, each holding count "12". A missing name, image, next
     * or previous becomes an empty string.
     */
    fun mapUserHarem(response: ApiResult<HaremResponse>): ApiResult<List<HaremCardViewItem>> {
        return when (response) {
            is ApiSuccess -> {
                ApiSuccess(response.data.let { haremResponse ->
                    haremResponse.results.map {
                        HaremCardViewItem(
                            heroName = it.cardOwnerCard.cardName.orEmpty(),
                            heroId = "${it.id}",
                            heroPower = "${it.cardOwnerCard.cardPuan}",
                            heroImage = it.cardOwnerCard.cardPhotoLink.orEmpty(),
                            next = haremResponse.next.orEmpty(),
                            previous = haremResponse.previous.orEmpty(),
                            count = "${haremResponse.count}"
                        )
                    }
                })
            }

            is ApiError -> {
                ApiError(code = response.code, message = response.message)
            }

            is ApiException -> {
                ApiException(response.e)
            }
        }
    }

    /**
     * harem may be null. Then name and image fall back to empty strings, while power and id, built
     * by string templates over null, become the text "null".
     */
    fun mapUserHaremRandomly(response: ApiResult<RandomHaremResponse>): ApiResult<HaremCardViewItem> {
        return when (response) {
            is ApiSuccess -> {
                ApiSuccess(response.data.harem.let { responseData ->
                    HaremCardViewItem(
                        heroName = responseData?.cardName.orEmpty(),
                        heroPower = "${responseData?.cardPuan}",
                        heroImage = responseData?.cardPhotoLink.orEmpty(),
                        heroId = "${responseData?.id}",
                    )
                })
            }

            is ApiError -> {
                ApiError(code = response.code, message = response.message)
            }

            is ApiException -> {
                ApiException(response.e)
            }
        }
    }

    /**
     * Only the response's status is kept, converted to an ActionStatus by getAnimeAddListAction.
     */
    fun deleteHaremUserAction(response: ApiResult<AddOrRemovePost>): ApiResult<ActionStatus> {
        return when (response) {
            is ApiSuccess -> {
                ApiSuccess(response.data.status.getAnimeAddListAction())
            }

            is ApiError -> {
                ApiError(code = response.code, message = response.message)
            }

            is ApiException -> {
                ApiException(response.e)
            }
        }
    }
}
