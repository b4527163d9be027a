/*
 * Converts network results for the anime detail screen into view items. Every public method takes
 * an ApiResult of a response type and switches on its three cases. Success data is mapped field by
 * field, with missing values replaced by empty strings, zero, false or empty lists. ApiError and
 * ApiException are rebuilt with the same code, message or exception, so only the type parameter
 * changes. The methods share no state and can be called in any order.
 */
package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.AnimeStatus
import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AnimeChapterDetailResponse
import com.aldevel.animeson.data.response.AnimeChapterLinkResponse
import com.aldevel.animeson.data.response.AnimeChapterResponse
import com.aldevel.animeson.data.response.AnimeDetailResponse
import com.aldevel.animeson.data.response.AnimeMiniResponse
import com.aldevel.animeson.extansions.getAnimeAddListAction
import com.aldevel.animeson.extansions.getAnimeStatus
import com.aldevel.animeson.extansions.getGenres

import javax.inject.Inject

import kotlin.random.Random

class DetailAnimeMapper @Inject constructor() {

    /**
     * Builds the full detail card. Values made with toString on a nullable field, such as publish
     * year, rating average and total, anime id and comment count, become the text "null" when the
     * field is missing rather than an empty string. Null entries in the genre list are dropped
     * before getGenres runs, and a missing list gives empty genres. Star counts default to 0, and
     * userVote is 0 when ratings, myVote or voteNumber is missing.
     */
    fun mapDetailAnime(
        response: ApiResult<AnimeDetailResponse>
    ): ApiResult<DetailAnimeCardViewItem> =
        when (response) {
            is ApiSuccess -> {
                val indexOfRandomImage = Random.nextInt(from = 0, until = 1)
                // getOrNull keeps the image lookup from throwing when the photo list is shorter
                // than the chosen index. A missing list or an out-of-range index gives an empty
                // imageLink.
                ApiSuccess(
                    DetailAnimeCardViewItem(
                        name = response.data.animeName ?: "",
                        status = response.data.animeIsFinish?.getAnimeStatus() ?: AnimeStatus.UNDEFINED,
                        publishYear = response.data.animePublishYearNumber.toString(),
                        rating = response.data.animeRatings?.avarage.toString(),
                        ratingTotal = response.data.animeRatings?.total.toString(),
                        ratingFive = response.data.animeRatings?.five ?: 0,
                        ratingFour = response.data.animeRatings?.four ?: 0,
                        ratingThree = response.data.animeRatings?.three ?: 0,
                        ratingTwo = response.data.animeRatings?.two ?: 0,
                        ratingOne = response.data.animeRatings?.one ?: 0,
                        region = response.data.animeRegion ?: "",
                        seasonName = response.data.animeSeasonName ?: "",
                        topic = response.data.animeTopic ?: "",
                        imageLink = response.data.animeHomeHorizontalPresentationPhotoList?.getOrNull(index = indexOfRandomImage) ?: "",
                        age = response.data.animeAge ?: "",
                        genres = response.data.animeGenre?.filterNotNull()?.getGenres() ?: "",
                        recommendedAnimeList = response.data.animeRecommendationsList ?: emptyList(),
                        isToCheckWatched = response.data.animeToWatch ?: false,
                        isUserToCheckWatched = response.data.animeIsWatched ?: false,
                        associatedSeasonsList = response.data.animeAssociatedSeasons ?: emptyList(),
                        animeId = response.data.id.toString(),
                        commentCount = response.data.animeCommentCount.toString(),
                        userVote = response.data.animeRatings?.myVote?.voteNumber ?: 0,
                        isAdult = response.data.animeIsAdult ?: false,
                    )
                )
            }
            is ApiError -> ApiError(code = response.code, message = response.message)
            is ApiException -> ApiException(e = response.e)
        }

    /**
     * Maps a page of short anime entries to horizontal cards in response order. A null entry still
     * yields a card, with an empty name and image and an animeId of "null".
     */
    fun mapMyAnime(
        response: ApiResult<AnimeMiniResponse>
    ): ApiResult<List<HorizontalAnimeCardViewItem>> = when(response) {
        is ApiSuccess -> ApiSuccess(
            data = response.data.results.map { miniResults ->
                HorizontalAnimeCardViewItem(
                    animeName = miniResults?.animeName ?: "",
                    animeImage = miniResults?.animePhotoLink ?: "",
                    animeId = miniResults?.id.toString()
                )
            }
        )
        is ApiError -> ApiError(code = response.code, message = response.message)
        is ApiException -> ApiException(e = response.e)
    }

    /**
     * Turns one page of chapters into cards. Every card gets the same animeImage argument and the
     * page's next value, or an empty string when it is absent, so the next-page value is repeated
     * on each item. For example, a page of 12 chapters gives 12 cards sharing one next string. A
     * null chapter still yields a card with an empty name and an id of "null".
     */
    fun mapEpisodes(
        response: ApiResult<AnimeChapterResponse>,
        animeImage: String
    ): ApiResult<List<HorizontalAnimeCardViewItem>> = when(response) {
        is ApiSuccess -> ApiSuccess(
            response.data.results.map { chapterResults ->
                HorizontalAnimeCardViewItem(
                    animeName = chapterResults?.chapterName ?: "",
                    next = response.data.next ?: "",
                    animeId = chapterResults?.id.toString(),
                    animeImage = animeImage
                )
            }
        )
        is ApiError -> ApiError(code = response.code, message = response.message)
        is ApiException -> ApiException(e = response.e)
    }

    /**
     * Reduces a chapter detail response to one id string. An empty results list gives an empty
     * string; otherwise only the first result is used and the rest are ignored.
     */
    fun mapToChapterLinkId(
        response: ApiResult<AnimeChapterDetailResponse>
    ): ApiResult<String> = when(response) {
        is ApiSuccess -> ApiSuccess(
            data = if(response.data.results.isNotEmpty()) {
                // If the first entry is null, the safe call gives null and toString yields "null",
                // not an empty string.
                response.data.results[0]?.id.toString()
            } else {
                ""
            }
        )
        is ApiError -> ApiError(code = response.code, message = response.message)
        is ApiException -> ApiException(e = response.e)
    }

    /**
     * Each video maps to one download item in response order. A missing chapter number gives a
     * episode of "null", and a missing broken flag is treated as not broken.
     */
    fun mapToChapterLink(
        response: ApiResult<AnimeChapterLinkResponse>
    ): ApiResult<List<ChapterDownloadViewItem>> = when(response) {
        is ApiSuccess -> ApiSuccess(
            data = response.data.videos.map { video ->
                ChapterDownloadViewItem(
                    link = video?.videosLink ?: "",
                    videosIsBroken = video?.videosIsBroken ?: false,
                    episode = video?.videosChapter.toString(),
                    quality = video?.videosName ?: ""
                )
            }
        )
        is ApiError -> ApiError(code = response.code, message = response.message)
        is ApiException -> ApiException(e = response.e)
    }

    /**
     * Only the status field of the post response is used. getAnimeAddListAction turns it into the
     * ActionStatus returned in ApiSuccess, and errors pass through as in the other mappers.
     */
    fun postMyListAction(
        response: ApiResult<MyListPostResponse>
    ): ApiResult<ActionStatus> = when(response) {
        is ApiSuccess -> ApiSuccess(
            data = response.data.status.getAnimeAddListAction()
        )
        is ApiError -> ApiError(code = response.code, message = response.message)
        is ApiException -> ApiException(e = response.e)
    }

}
