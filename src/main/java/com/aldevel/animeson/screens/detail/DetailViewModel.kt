/*
 * Backs the anime detail screen by loading one title's details and related titles, paging through
 * its episodes, sending ratings and list changes, and resolving a playable video link. Each public
 * action launches a coroutine in viewModelScope, calls DetailUseCase or WatchedUseCase, and turns
 * the success, error or exception branch into a StateFlow or Compose state that the screen
 * observes. selectedAnimeId and animeImage are shared state that the episode paginator reads on
 * every request. getAnimeInfo sets selectedAnimeId, so it must run before episodes or chapter
 * links are requested.
 */
package com.aldevel.animeson.screens.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.paging.DefaultPaginator
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.screens.profile.watched.WatchedUseCase
import com.aldevel.animeson.util.Constants

import dagger.hilt.android.lifecycle.HiltViewModel

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class DetailViewModel @Inject constructor(
    private val detailUseCase: DetailUseCase,
    private val watchedUseCase: WatchedUseCase,
) : ViewModel() {

    /**
     * Backing flow for detailState. Each getAnimeInfo call sets it to Loading, a failure sets it
     * to Error, and the success branch hands off to animeInfoResult.
     */
    internal val _detailState = MutableStateFlow<DetailState>(DetailState.Initial)
    val detailState: StateFlow<DetailState> = _detailState

    var detailEvent: DetailEvent by mutableStateOf(DetailEvent.Clear)
    var prepareToVideoPlayerEvent: PrepareToVideoPlayerEvent by mutableStateOf(PrepareToVideoPlayerEvent.Clear)

    /**
     * Backing flow for moreLikeState, driven by getAnimeMoreLike from Loading to Success or Error.
     */
    internal val _moreLikeState = MutableStateFlow<MoreLikeState>(MoreLikeState.Initial)
    val moreLikeState: StateFlow<MoreLikeState> = _moreLikeState
    internal val _detailCopyList = mutableStateOf<DetailAnimeCardViewItem?>(null)

    /**
     * Holds the last status returned by addMyList and stays UNDEFINED until the first success,
     * because failures never change it.
     */
    var action by mutableStateOf(ActionStatus.UNDEFINED)
    /**
     * Holds the last status returned by the watched toggle in addWatchedList, following the same
     * rule as action.
     */
    var actionWatched by mutableStateOf(ActionStatus.UNDEFINED)
    /**
     * Episode list state that the paginator reads once for its initial page and then replaces with
     * a copy on every load change, error and success.
     */
    var state by mutableStateOf(EpisodesState())

    /**
     * The paginator reads selectedAnimeId and animeImage at the moment of each page request, so
     * both must be set before loadNextItems is called.
     */
    var selectedAnimeId     by mutableStateOf("")
    var animeImage          by mutableStateOf("")
    var animeName           by mutableStateOf("")
    var animeisAdult        by mutableStateOf(false)

    /**
     * Chapter lookup status, moved to Loading, Success or Error by getGetChapterIdAndDownload.
     */
    private val selectedAnimeChapterLink = MutableStateFlow<EpisodeState>(EpisodeState.Initial)
    val selectedAnimeChapterLinkState: StateFlow<EpisodeState> = selectedAnimeChapterLink

    /**
     * Backing flow for downloadState. It starts at Clear and downloadAnime drives it.
     */
    internal val _downloadState = MutableStateFlow<PrepareToVideoPlayerState>(PrepareToVideoPlayerState.Clear)
    val downloadState: StateFlow<PrepareToVideoPlayerState> = _downloadState

    /**
     * Set by getSibnetLink to either the unchanged input URL or the link resolved from the video
     * page.
     */
    var downloadLink           by mutableStateOf("")

    /**
     * Becomes true after a successful rating and false after any failure, so false covers both
     * "not rated yet" and "rating failed".
     */
    private val _ratingState = MutableStateFlow<Boolean>(false)
    val ratingState: StateFlow<Boolean> = _ratingState

    /**
     * Loads the episode list in pages sorted by chapterNumber and appends each page to
     * state.items. For example, with 20 items already loaded, a 20-item page whose first item has
     * an empty next gives 40 items with endReached set to true, and newPage is stored as
     * state.page.
     */
    private val paginator = DefaultPaginator(
        initialKey =
            state.page,
        onLoadUpdated = {
            state =
                state.copy(isLoading = it)
        },
        onRequest = { nextPage ->
            detailUseCase.getAnimeEpisodes(
                animeId =
                    selectedAnimeId,
                page =
                    nextPage,
                animeImage  =
                    animeImage,
                ordering = "chapterNumber"
            )
        },
        getNextKey = { items ->
            nextPageParameter(items)
        },
        onError =
            {
                state =
                    state.copy(error = it?.localizedMessage)
            },
        onSuccess = { items, newPage ->
            state =
                state.copy(
                    items =
                        state.items + items,
                    endReached =
                        when {
                            // The last page is reached when the first item's next key is empty, or
                            // when the first item is missing, as with an empty page. This uses the
                            // same link that getNextKey reads, so the paginator stops
                            // requesting once there is nothing left to load.
                            items.getOrNull(0)?.next?.isEmpty() ?: true -> true
                            else -> false
                        },
                    page =
                        newPage
                    )
                },
    )

    /**
     * The id is stored before launching so that the paginator and chapter lookups target this
     * title. Loading is emitted first so a reload, as after a rating, shows progress again.
     */
    fun getAnimeInfo(animeId: String) {
        selectedAnimeId = animeId
        viewModelScope.launch {
            _detailState.emit(DetailState.Loading)
            detailUseCase.getAnimeWithId(animeId = animeId)
                .onSuccess { data ->
                    // Applies the adult gate; related titles are requested only after the detail
                    // load succeeds.
                    animeInfoResult(animeId, data)
                }
                .onError { _, message ->
                    _detailState.emit(DetailState.Error(message = message))
                }
                .onException { e ->
                    _detailState.emit(DetailState.Error(message = e.localizedMessage))
                }
        }
    }

    /**
     * Passes the id as myAnimeId. Unlike getAnimeInfo, this method has no onException branch.
     */
    internal fun getAnimeMoreLike(animeId: String) {
        viewModelScope.launch {
            _moreLikeState.emit(MoreLikeState.Loading)
            detailUseCase.getAnimeWithMyAnimeId(myAnimeId = animeId)
                .onSuccess { data ->
                    _moreLikeState.emit(MoreLikeState.Success(data))
                }
                .onError { _, message ->
                    _moreLikeState.emit(MoreLikeState.Error(message = message))
                }
        }
    }

    fun giveRating(animeId: String, rating: String) {
        viewModelScope.launch {
            // A successful rating reloads the details so the screen shows the new values. Because
            // getAnimeInfo launches its own coroutine, this coroutine does not wait for the
            // reload.
            detailUseCase.giveRating(animeId, rating)
                .onSuccess {
                    _ratingState.emit(true)
                    getAnimeInfo(animeId)
                }
                .onError { _, _ ->
                    _ratingState.emit(false)
                }
                .onException {
                    _ratingState.emit(false)
                }
        }
    }

    fun addMyList(animeId: String) {
        viewModelScope.launch {
            // Only the success branch is handled, so an error leaves action at its previous value.
            detailUseCase.addAnimeToMyList(animeId = animeId)
                .onSuccess { status ->
                    action = status
                }
        }
    }

    fun addWatchedList(animeId: String) {
        viewModelScope.launch {
            // addOrRemove toggles the title's watched membership, and only a success updates
            // actionWatched.
            watchedUseCase.addOrRemove(animeId = animeId)
                .onSuccess { status ->
                    actionWatched = status
                }
        }
    }

    fun loadNextItems() {
        viewModelScope.launch {
            // Each call launches its own coroutine. The paginator callbacks above then update
            // state.
            paginator.loadNextItems()
        }
    }

    /**
     * Runs in the caller's coroutine. URLs outside video.sibnet.ru are copied into downloadLink
     * unchanged. For a sibnet page it fetches the HTML and finds the last occurrence of the
     * marker. It takes the 47 characters from startIndex + 22 through startIndex + 68 inclusive,
     * which skips the 20-character marker and two more characters, so a marker at index 1000
     * yields characters 1022 through 1068. That path is prefixed with the host and checked with a
     * HEAD request.
     */
    suspend fun getSibnetLink(baseUrl: String) {
        Timber.tag("Ktor").d("getSibnetLink")

        var client: HttpClient? = null
        try {
            if (!baseUrl.contains("video.sibnet.ru")) {
                downloadLink = baseUrl
                return
            }

            // The host prefix can be overridden through a JVM system property and otherwise
            // defaults to the sibnet host.
            val gettingLink = System.getProperty("animeson.video.url", "https://video.sibnet.ru")
            client = HttpClient(CIO)
            val response = client.request(baseUrl) {
                method = io.ktor.http.HttpMethod.Get
            }
            val video = response.body<String>()

            val body = response.body<String>()

            // The video path follows this marker in the player script
            val byPlayerSrc = "});player.src([{src:"
            val startIndex = body.lastIndexOf(byPlayerSrc)
            val res = video.slice(IntRange(startIndex + 22, startIndex + 68))

            val finalLink = gettingLink + res
            Timber.tag("Ktor").d(finalLink)

            // The HEAD request sends a sibnet Referrer header along with the resolved URL.
            val headlessResponse = client.request(finalLink) {
                headers {
                    append(HttpHeaders.Referrer, "https://video.sibnet.ru")
                }
                method = io.ktor.http.HttpMethod.Head
            }

            Timber.tag("Ktor").d(headlessResponse.status.toString())

            // The link is taken from the call's string form as the text between the first "[" and
            // the next ",".
            val finalLinkHead = headlessResponse.call.toString().split("[")[1].split(",")[0]
            Timber.tag("Ktor").d("finalLink-->>>$finalLinkHead")

            downloadLink = finalLinkHead

            // The client is closed here on the success path and in the catch block on failure.
            client.close()
        } catch (e: Exception) {
            // Any exception lands here. In that case downloadLink keeps its previous value and the
            // original URL goes to Constants.webLink instead.
            Timber.tag("Ktor").d("Catch blog")
            client?.close()

            Constants.webLink = baseUrl
        }
    }

    /**
     * Looks up the chapter within selectedAnimeId, which is therefore expected to be set by
     * getAnimeInfo first.
     */
    fun getGetChapterIdAndDownload(chapterNumber: String) {
        viewModelScope.launch {
            selectedAnimeChapterLink.emit(EpisodeState.Loading)
            detailUseCase.getAnimeChapterId(
                animeId = selectedAnimeId,
                chapterNumber = chapterNumber
            )
                .onSuccess { data ->
                    selectedAnimeChapterLink.emit(EpisodeState.Success(data))
                }
                .onError { _, message ->
                    selectedAnimeChapterLink.emit(EpisodeState.Error(message))
                }
        }
    }

    fun downloadAnime(sibnetId: String) {
        // Keeps only the text after the last "=", so "page?videoid=12345" becomes "12345", and an
        // input without "=" is passed through whole.
        val rawId = sibnetId.substringAfterLast("=")
        viewModelScope.launch {
            _downloadState.emit(PrepareToVideoPlayerState.Loading)
            detailUseCase.downloadAnime(rawId)
                .onSuccess { data ->
                    _downloadState.emit(PrepareToVideoPlayerState.Success(data))
                }
                .onError { _, message ->
                    _downloadState.emit(PrepareToVideoPlayerState.Error(message = message))
                }
                .onException { e ->
                    _downloadState.emit(PrepareToVideoPlayerState.Error(message = e.localizedMessage ?: e.toString()))
                }
        }
    }

}
