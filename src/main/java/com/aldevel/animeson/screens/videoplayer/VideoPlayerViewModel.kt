/*
 * Loads an anime's episode pages and turns a chosen episode into a playable link for the video
 * player screen. Episodes are paged through DefaultPaginator, which appends each page to the
 * Compose `state` and also publishes the latest page alone on `episodeList`. `changeEpisode` looks
 * up the chapter id, fetches that chapter's links and resolves the first one through
 * `getSibnetLink` into `downloadLink`. `postWatched` uses the same chapter id lookup before
 * handing off to `sendWatched`. Every request reads `selectedAnimeId` when it runs, so it must be
 * set before any of them is called.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.paging.DefaultPaginator
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.WatchedPostBody
import com.aldevel.animeson.extansions.getPageQueryParameter
import com.aldevel.animeson.screens.detail.DetailUseCase
import com.aldevel.animeson.screens.detail.PrepareToVideoPlayerEvent
import com.aldevel.animeson.screens.detail.PrepareToVideoPlayerState
import com.aldevel.animeson.screens.profile.watched.WatchedUseCase
import com.google.android.gms.ads.interstitial.InterstitialAd
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.util.appendIfNameAbsent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    internal val videoPlayerUseCase: VideoPlayerUseCase,
    private val watchedUseCase: WatchedUseCase,
    private val detailUseCase: DetailUseCase,

    ) : ViewModel() {

    private var mAdIsLoading: Boolean = false
    private var mInterstitialAd: InterstitialAd? = null

    internal val _episodeList = MutableStateFlow<EpisodeState>(EpisodeState.Initial)
    val episodeList: StateFlow<EpisodeState> get() = _episodeList

    /**
     * Paged episodes build up here; the paginator reads `state.page` only once, at construction,
     * so the first request uses the page default of `EpisodeState.Success()`.
     */
    var state by mutableStateOf(EpisodeState.Success())

    /**
     * Empty until the screen sets it; requests made before then are sent with an empty anime id.
     */
    var selectedAnimeId by mutableStateOf("")

    var action by mutableStateOf(ActionStatus.UNDEFINED)
    var animeImage by mutableStateOf("")

    // Chapter link state uses the detail screen's EpisodeState
    private val selectedAnimeChapterLink =
        MutableStateFlow<com.aldevel.animeson.screens.detail.EpisodeState>(com.aldevel.animeson.screens.detail.EpisodeState.Initial)
    private val _downloadState = MutableStateFlow<PrepareToVideoPlayerState>(PrepareToVideoPlayerState.Clear)

    var prepareToVideoPlayerEvent by mutableStateOf<PrepareToVideoPlayerEvent>(PrepareToVideoPlayerEvent.Clear)
    var downloadLink by mutableStateOf("")

    /**
     * Each page result is written to two places: `_episodeList` gets that page alone, while
     * `onSuccess` appends the items to `state.episodeList`. The next key comes from the first
     * item's `next` value through `getPageQueryParameter`. Paging ends once that `next` value is
     * null or empty.
     */
    private val paginator = DefaultPaginator<String, HorizontalAnimeCardViewItem>(
        initialKey = state.page,
        onLoadUpdated = {
            state = state.copy(
                isLoading = it
            )
        },
        onRequest = { nextPage ->
            videoPlayerUseCase.getAnimeEpisodes(animeId = selectedAnimeId, nextPage, "chapterNumber")
                .onSuccess {
                    _episodeList.emit(EpisodeState.Success(
                        episodeList = it,
                    ))
                }
                .onException {
                    _episodeList.emit(EpisodeState.Failed(
                        message = it.message.toString()
                    ))
                }
        },
        getNextKey = {
            it.getOrNull(0)?.next?.getPageQueryParameter() ?: ""
        },
        onError = {
            state = state.copy(
                error = it?.localizedMessage
            )
        },
        onSuccess = { items, newKey ->
            state = state.copy(
                episodeList = state.episodeList + items,
                page = newKey,
                endReached = items.getOrNull(0)?.next.isNullOrEmpty()
            )

        }
    )

    fun loadNextItems() {
        viewModelScope.launch {
            // Each call pages forward from the key kept by the paginator.
            paginator.loadNextItems()
        }
    }

    fun reverseList(ordering: String) {
        viewModelScope.launch {
            // Always fetches page "1" in the given ordering and sends it only to `_episodeList`.
            // The accumulated `state` list and the paginator's key stay as they are.
            videoPlayerUseCase.getAnimeEpisodes(animeId = selectedAnimeId, page = "1", ordering)
                .onSuccess {
                    _episodeList.emit(EpisodeState.Success(
                        episodeList = it,
                    ))
                }
                .onException {
                    _episodeList.emit(EpisodeState.Failed(
                        message = it.message.toString()
                    ))
                }
        }

    }

    fun changeEpisode(
        episode: String,
    ) {
        viewModelScope.launch {
            // cleared first, so the player sees the new link even when it equals the last one
            downloadLink = ""
            selectedAnimeChapterLink.emit(com.aldevel.animeson.screens.detail.EpisodeState.Loading)
            // Failures are dropped here. In that case `downloadLink` stays empty, and the chapter
            // link state stays at Loading.
            detailUseCase.getAnimeChapterId(selectedAnimeId, episode)
                .onSuccess {
                    // Only the first link is used. With no links, an empty string is passed, which
                    // fails the host check and sets `downloadLink` to "".
                    videoPlayerUseCase.getAnimeChapterLink(it).onSuccess { links -> getSibnetLink(links.firstOrNull()?.link.orEmpty()) }
                }
                .onError { _, _ ->
                }
        }
    }

    //FIRE_POST: Post watched Anime
    fun postWatched(episode: String, body: WatchedPostBody){
        // Runs on IO; the chapter id lookup uses selectedAnimeId as it is when the coroutine runs.
        viewModelScope.launch (Dispatchers.IO) {
            // The chapter id is looked up again here rather than reused from `changeEpisode`.
            detailUseCase.getAnimeChapterId(selectedAnimeId, episode)
                .onSuccess {
                    sendWatched(it, body, episode)
                }
                .onError { _, _ ->
                }
        }
    }


    suspend fun getSibnetLink(baseUrl: String) {

        Timber.tag("Ktor").d("getSibnetLink")
        var client: HttpClient? = null
        try {
            // Links on any other host are used unchanged, and no client is created for them.
            if (!baseUrl.contains("video.sibnet.ru")) {
                downloadLink = baseUrl
                return
            }

            client = HttpClient(CIO)

            val response: HttpResponse = client.get(baseUrl)

            val responseText = response.body<String>()

            // The marker is searched for from the end of the page, so its last occurrence is the
            // one used.
            val firstIndex = response.body<String>().lastIndexOf("""});player.src([{src:""")

            // Takes 47 characters starting 22 past the marker's start and appends them to the host
            // prefix. For example, a marker at index 100 gives characters 122 through 168. If the
            // page is too short for that range, `slice` throws and the catch block falls back to
            // `baseUrl`.
            val downloadLink = System.getProperty("animeson.video.url", "https://video.sibnet.ru") +
                    responseText.slice(
                        IntRange(firstIndex + 22, firstIndex + 68)
                    )

            Timber.tag("Ktor").d(downloadLink)

            val headlessResponse: HttpResponse = client.head(downloadLink) {
                headers {
                    // The Range header asks for only the first two bytes, and `appendIfNameAbsent`
                    // keeps any Range header that is already set.
                    appendIfNameAbsent(HttpHeaders.Range,  "bytes=0-1")
                }
            }
            Timber.tag("Ktor").d(headlessResponse.status.toString())

            // Keeps the text between the first "[" and the next "," in the call's string form.
            // That text becomes the player link.
            val video = headlessResponse.call.toString().split("[")[1].split(",")[0]
            Timber.tag("Ktor").d(video)


            this.downloadLink = video
            client.close()

        }catch (e: Exception){
            client?.close()
            downloadLink = baseUrl
        }

    }

}
