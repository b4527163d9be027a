/*
 * Declares the Retrofit endpoints for anime lists, chapters, comments, the user account, scratch
 * tickets, wheel spins, notifications and harem cards, each as a suspend function whose relative
 * path resolves against the client's base URL. Every call returns a retrofit2.Response, so a
 * non-2xx status comes back as a value whose isSuccessful is false rather than as an exception,
 * while a network failure is thrown into the calling coroutine. Defaults such as page "1",
 * animePublish "1" or AppPreferences.userId are evaluated by Kotlin at each call, so the user id
 * used is the one current at that moment. Retrofit leaves out any @Query whose value is null, so
 * passing null for a nullable parameter drops it from the URL.
 */
package com.aldevel.animeson.data.network

import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.request.BuyTicketPostBody
import com.aldevel.animeson.data.request.BuyTicketPostResponse
import com.aldevel.animeson.data.request.CommentPostBody
import com.aldevel.animeson.data.request.GiveStarPostResponse
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.request.NotificationPostBody
import com.aldevel.animeson.data.request.PostCommentResponse
import com.aldevel.animeson.data.request.TokenPostBody
import com.aldevel.animeson.data.request.UserCreatePostBody
import com.aldevel.animeson.data.request.UserGPPatchBody
import com.aldevel.animeson.data.request.UserNotificationPatchBody
import com.aldevel.animeson.data.request.UserOneSignalPatchBody
import com.aldevel.animeson.data.request.UserProfilePatchBody
import com.aldevel.animeson.data.request.UserStatusPatchBody
import com.aldevel.animeson.data.request.WatchedPostBody
import com.aldevel.animeson.data.request.WheelPostBody
import com.aldevel.animeson.data.response.AllAnimeResponse
import com.aldevel.animeson.data.response.AllUserResponse
import com.aldevel.animeson.data.response.AnimeChapterDetailResponse
import com.aldevel.animeson.data.response.AnimeChapterLinkResponse
import com.aldevel.animeson.data.response.AnimeChapterResponse
import com.aldevel.animeson.data.response.AnimeDetailResponse
import com.aldevel.animeson.data.response.AnimeMiniResponse
import com.aldevel.animeson.data.response.AnimeResponse
import com.aldevel.animeson.data.response.CommentResponse
import com.aldevel.animeson.data.response.ConfigResponse
import com.aldevel.animeson.data.response.GenresResponse
import com.aldevel.animeson.data.response.HaremResponse
import com.aldevel.animeson.data.response.LastWatchedResponse
import com.aldevel.animeson.data.response.MyListResponse
import com.aldevel.animeson.data.response.MyTicketResponse
import com.aldevel.animeson.data.response.NotificationResponse
import com.aldevel.animeson.data.response.RandomHaremResponse
import com.aldevel.animeson.data.response.ScratchedTicketResponse
import com.aldevel.animeson.data.response.TicketListResponse
import com.aldevel.animeson.data.response.TokenResponse
import com.aldevel.animeson.data.response.UserResponse
import com.aldevel.animeson.data.response.WatchedAnimeResponse
import com.aldevel.animeson.data.response.WheelResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AnimeService {

    /**
     * Booleans are sent as the text true or false, so unless overridden each call adds
     * animeIsSuggestion=false and animeIsAdult=false, along with page=1 and animePublish=1.
     */
    @GET("anime")
    suspend fun getOrderedAnime(
        @Query(value = "ordering") animeYearNumber: String,
        @Query(value = "page") page: String? = "1",
        @Query(value = "animePublish") animeIsPublished: String? = "1",
        @Query(value = "animeIsSuggestion") animeSuggestion: Boolean = false,
        @Query(value = "animeIsAdult") animeIsAdult: Boolean = false,
    ): Response<AnimeMiniResponse>

    /**
     * The Cache-Control line is a request header accepting a cached reply up to 3600 seconds
     * stale; search has no default, so every caller must supply it.
     */
    @GET("anime/getallanime")
    @Headers("Cache-Control:public, max-stale=3600")
    suspend fun getAllAnime(
        @Query(value = "ordering") animeOrderingQuery: String,
        @Query(value = "animePublish") animePublish: String? = "1",
        @Query(value = "search") searchTerm: String
    ): Response<AllAnimeResponse>

    @GET("anime/search")
    @Headers("Cache-Control:public, max-stale=3600")
    suspend fun getAnimeFull(
        @Query(value = "ordering") animeOrderingQuery: String,
        @Query(value = "page") page: String? = "1",
        @Query(value = "animePublish") animePublish: String? = "1",
    ): Response<AnimeResponse>

    /**
     * Shares the anime/getallanime path with getAllAnime but filters by genre name, publish year
     * and film flag instead of a search term; animePublish is non-null here, so it can never be
     * dropped, and animeIsFilm is always sent.
     */
    @GET("anime/getallanime")
    suspend fun getAnimeFullForSearchWithFilter(
        @Query(value = "ordering") animeOrderingQuery: String,
        @Query(value = "animePublish") animePublish: String = "1",
        @Query(value = "animeGenre__genreName") animeGenreName: String,
        @Query(value = "animePublishYearNumber") animePublishYear: String,
        @Query(value = "animeIsFilm") isMovie: Boolean
    ): Response<AllAnimeResponse>

    @GET("anime/genre/")
    suspend fun getGenres(): Response<GenresResponse>

    /**
     * Adds a search term to the anime/search request that getAnimeFull makes; later pages are
     * requested by passing "2", "3" and so on as strings.
     */
    @GET("anime/search")
    @Headers("Cache-Control:public, max-stale=3600")
    suspend fun getAnimeFullForSearch(
        @Query(value = "ordering") animeOrderingQuery: String,
        @Query(value = "page") page: String? = "1",
        @Query(value = "search") searchTerm: String,
        @Query(value = "animePublish") animePublish: String? = "1"
    ): Response<AnimeResponse>

    /**
     * animeId is URL-encoded as one path segment, so an id containing a slash becomes %2F instead
     * of adding a segment.
     */
    @Headers("Cache-Control:public, max-stale=3600")
    @GET("anime/{animeId}")
    suspend fun getAnimeWithId(
        @Path(value = "animeId") animeId: String
    ): Response<AnimeDetailResponse>

    /**
     * Both bounds are strict (__gt and __lt) on a date-time, a date meaning its 00:00: chapters
     * of the start day are listed, those of the end day are not.
     */
    @GET("anime/calendar")
    suspend fun getReleaseCalendar(
        @Query(value = "animeChapterPublishDate__gt") startDateTodayMinus: String,
        @Query(value = "animeChapterPublishDate__lt") endDateTodayPlus: String
    ): Response<AnimeResponse>

    /**
     * Sends only the id in the path and the publish flag; no page parameter is sent.
     */
    @GET("anime/{animeId}/morelike")
    suspend fun getAnimeMoreLike(
        @Path(value = "animeId") animeId: String,
        @Query(value = "animePublish") animePublish: String? = "1",
    ): Response<AnimeMiniResponse>

    /**
     * Defaults to the first page ordered by -commentCreateTime; later pages need pageNumber passed
     * as a string.
     */
    @GET("anime/comment")
    suspend fun getAnimeComments(
        @Query(value = "commentAnimeId") animeId: String,
        @Query(value = "ordering") ordering: String? = "-commentCreateTime",
        @Query(value = "page") pageNumber: String? = "1"
    ) : Response<CommentResponse>

    /**
     * Same anime path as getOrderedAnime, but sends animeRecommendation=true by default in place
     * of the suggestion and adult flags.
     */
    @GET("anime")
    suspend fun getNewEpisodes(
        @Query(value = "ordering") newEpisodes: String,
        @Query(value = "page") page: String? = "1",
        @Query(value = "animePublish") animePublish: String? = "1",
        @Query(value = "animeRecommendation") animeRecommendation: Boolean=true,
    ): Response<AnimeMiniResponse>

    /**
     * User, ordering and page have no defaults here; chapterIsWatched defaults to false and is
     * sent as chapterIsWatched=false.
     */
    @GET("anime/chapter/watched/")
    suspend fun getLastWatched(
        @Query(value = "chapterIsWatchedUser") user:String,
        @Query(value = "ordering") animeWatched: String,
        @Query(value = "page") page: String,
        @Query(value = "chapterIsWatched") chapterIsWatch: Boolean = false,
    ): Response<LastWatchedResponse>

    @GET("anime/chapter")
    suspend fun getSelectedAnimeChapterId(
        @Query(value = "chapterAnime") animeId: String,
        @Query(value = "chapterNumber") chapterNumber: String
    ): Response<AnimeChapterDetailResponse>

    @POST("anime/watched/{id}")
    suspend fun addOrRemoveWatchedList(
        @Path(value = "id") animeId: String
    ): Response<AddOrRemovePost>

    /**
     * If AppPreferences.userId is null at call time, watchedUser is left out of the query
     * entirely.
     */
    @GET("anime/watched")
    suspend fun getWatchedList(
        @Query(value = "ordering") watchedDate: String? = "-watchedCreateTime",
        @Query(value = "page") page: String? = "1",
        @Query(value = "animePublish") animePublish: String? = "1",
        @Query(value = "watchedUser") watchedUser: String? = AppPreferences.userId
    ): Response<WatchedAnimeResponse>

    @GET("anime/chapter/{id}")
    suspend fun getAnimeChapterLink(
        @Path(value = "id") chapterId: String
    ): Response<AnimeChapterLinkResponse>

    /**
     * Works like getWatchedList for the to-watch list: ordering, page and user all have defaults,
     * and toWatchUser is dropped when the stored user id is null.
     */
    @GET("anime/towatch")
    suspend fun getMyList(
        @Query(value = "ordering") watchedDate: String? = "-toWatchCreateTime",
        @Query(value = "page") page: String? = "1",
        @Query(value = "toWatchUser") toWatchUser: String? = AppPreferences.userId
    ): Response<MyListResponse>

    @POST("anime/towatch/{animeId}")
    suspend fun addAnimeToMyList(
        @Path(value = "animeId") animeId: String
    ): Response<MyListPostResponse>

    @POST("account/token/")
    suspend fun createToken(
        @Body tokenPostBody: TokenPostBody
    ) : Response<TokenResponse>

    /**
     * With no parameters, Retrofit sends an empty POST body.
     */
    @POST("account/reset/")
    suspend fun resetPassword(
    ) : Response<String>

    /**
     * This GET uses account/me without a trailing slash, while the PATCH calls use account/me/;
     * Retrofit sends each path exactly as written.
     */
    @GET("account/me")
    suspend fun getUser(
    ) : Response<UserResponse>

    /**
     * userUpdate, userGPTokenUpdate, userStatusUpdate, userNotificationUpdate and
     * userProfileUpdate all PATCH account/me/, differing only in the body type serialized, and all
     * expect a UserResponse.
     */
    @PATCH("account/me/")
    suspend fun userUpdate(
        @Body body: UserOneSignalPatchBody
    ) : Response<UserResponse>

    @PATCH("account/me/")
    suspend fun userGPTokenUpdate(
        @Body body: UserGPPatchBody
    ) : Response<UserResponse>

    @POST("account/user/create/")
    suspend fun createUser(
        @Body body: UserCreatePostBody
    ): Response<UserResponse>

    /**
     * Unless overridden, the lookup also sends userBanned=true alongside the userDeviceId filter.
     */
    @GET("account/user/")
    suspend fun getUserFromOneSignal(
        @Query("userDeviceId") oneSignalId: String,
        @Query("userBanned") isBanned: Boolean = true
    ): Response<AllUserResponse>

    @GET("account/user/")
    suspend fun getMostPointUser(
        @Query(value = "ordering") ordering: String ="-userPuan"
    ): Response<AllUserResponse>

    @PATCH("account/me/")
    suspend fun userStatusUpdate(
        @Body body: UserStatusPatchBody
    ) : Response<UserResponse>

    @PATCH("account/me/")
    suspend fun userNotificationUpdate(
        @Body body: UserNotificationPatchBody
    ) : Response<UserResponse>

    @PATCH("account/me/")
    suspend fun userProfileUpdate(
        @Body body: UserProfilePatchBody
    ) : Response<UserResponse>

    /**
     * ordering has no default and follows the defaulted page, so callers either name it or pass
     * all three arguments.
     */
    @GET("anime/chapter")
    suspend fun getAnimeChapter(
        @Query(value = "chapterAnime") animeId: String,
        @Query(value = "page") page: String? = "1",
        @Query(value = "ordering") ordering:String
    ): Response<AnimeChapterResponse>

    /**
     * The fixed ordering=-notificationsCreateTime query is part of the path string; Retrofit
     * appends notificationsUser after it, or omits it when the user id is null.
     */
    @GET("anime/notifications?ordering=-notificationsCreateTime")
    suspend fun getNotifications(
        @Query(value = "notificationsUser") user:String? = AppPreferences.userId
    ): Response<NotificationResponse>

    @POST("anime/comment/create")
    suspend fun postAnimeComments(
        @Body commentPostBody: CommentPostBody
    ) : Response<PostCommentResponse>

    /**
     * Both values travel as path segments: animeId "12" with rating "4" gives anime/rating/12/4.
     */
    @POST("anime/rating/{animeId}/{rating}")
    suspend fun giveStar(
        @Path(value = "animeId") animeId: String,
        @Path(value = "rating") rating: String
    ): Response<GiveStarPostResponse>

    /**
     * Unlike addOrRemoveWatchedList, this sends both a path id and a WatchedPostBody.
     */
    @POST("anime/chapter/watched/{episodeId}")
    suspend fun postWatchedEpisode(
        @Path(value = "episodeId") episodeId: String,
        @Body watchedPostBody: WatchedPostBody
    ): Response<AddOrRemovePost>

    @POST("scratch/buyTicket")
    suspend fun buyTicket(
        @Body buyTicketPostBody: BuyTicketPostBody
    ): Response<BuyTicketPostResponse>

    /**
     * updateNotification and updateAllNotification both POST to this path; this one carries a
     * NotificationPostBody, while the other sends an empty body and reads a String.
     */
    @POST("anime/notifications/deleteupdateall")
    suspend fun updateNotification(
        @Body notificationPostBody: NotificationPostBody
    ): Response<AddOrRemovePost>

    /**
     * Posts an empty body, while spinWheel at spiner/moneyspiner/ sends a WheelPostBody; both
     * expect a WheelResponse.
     */
    @POST("spiner/spiner/")
    suspend fun spinFreeWheel(): Response<WheelResponse>

    @POST("spiner/moneyspiner/")
    suspend fun spinWheel(
        @Body wheelPostBody: WheelPostBody
    ): Response<WheelResponse>

    @GET("scratch/ticketList")
    suspend fun getBuyableTickets(): Response<TicketListResponse>

    /**
     * Sends the same request as getUsedScratchTicket: only myTicketUser, with the reply read as a
     * bare list rather than a paged wrapper.
     */
    @GET("scratch/myTicket")
    suspend fun getMyTickets( @Query(value = "myTicketUser") userId: String? = AppPreferences.userId): Response<List<MyTicketResponse>>

    @GET("scratch/myTicket")
    suspend fun getUsedScratchTicket(
        @Query(value = "myTicketUser") userId: String? = AppPreferences.userId
    ): Response<List<MyTicketResponse>>

    /**
     * Narrows scratch/myTicket by an id query, yet the reply type is still a List.
     */
    @GET("scratch/myTicket")
    suspend fun getScratchTicket(
        @Query(value = "id") ticketId: String,
        @Query(value = "myTicketUser") userId: String? = AppPreferences.userId
    ): Response<List<MyTicketResponse>>

    /**
     * The ticket id goes in the path and an empty POST body is sent.
     */
    @POST("scratch/myTicketGameResult/{id}")
    suspend fun getTicketResult(
        @Path(value = "id") ticketId: String,
    ): Response<ScratchedTicketResponse>

    /**
     * deleteNotifications and deleteAllNotification send the identical DELETE, differing only in
     * whether the reply is read as AddOrRemovePost or as a String.
     */
    @DELETE("anime/notifications/deleteupdateall")
    suspend fun deleteNotifications(): Response<AddOrRemovePost>

    @DELETE("anime/notifications/deleteupdateall")
    suspend fun deleteAllNotification(): Response<String>

    @POST("anime/notifications/deleteupdateall")
    suspend fun updateAllNotification(): Response<String>

    @GET("config/")
    suspend fun getConfig(): Response<ConfigResponse>

    /**
     * id has no default and sits between two defaulted parameters, so callers usually name it;
     * ordering defaults to -cardPuan.
     */
    @GET("harem/user/")
    suspend fun getUserHarem(
        @Query("page") page: String? = "1",
        @Query("cardUser") id: String,
        @Query("ordering") points: String? = "-cardPuan",
    ): Response<HaremResponse>

    @GET("harem/random")
    suspend fun getUserHaremRandomly(
    ): Response<RandomHaremResponse>

    /**
     * userId is nullable but has no default, so the caller must pass it; a null drops cardUser
     * from the query, while heroId stays in the path.
     */
    @DELETE("harem/user/{id}")
    suspend fun removeUserHarem(
        @Path(value = "id") heroId: String,
        @Query("cardUser") userId: String?,
    ): Response<AddOrRemovePost>
}
