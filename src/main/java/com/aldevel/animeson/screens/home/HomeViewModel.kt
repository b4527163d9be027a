/*
 * Loads the home screen's data through HomeUseCase and exposes it as StateFlows for the UI to
 * collect. Each loader launches in viewModelScope and turns the use case's success, error and
 * exception callbacks into matching HomeState or LastWatchedState values. The unseen-notification
 * count is fetched once at construction and kept in Compose state. calcDominantColor is separate
 * from the flows: it picks a color from an image drawable and hands it to a callback.
 */
package com.aldevel.animeson.screens.home

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.preference.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(private val homeUseCase: HomeUseCase) : ViewModel() {

    /**
     * Starts as Initial, so collectors see a value before any loader runs; only getNewEpisodes and
     * the recommendation loader write to it.
     */
    private val _homeState = MutableStateFlow<HomeState>(HomeState.Initial)
    val homeState: StateFlow<HomeState> get() = _homeState

    /**
     * Written only by getLastWatched; it stays Initial until that is called.
     */
    private val _lastWatchedState = MutableStateFlow<LastWatchedState>(LastWatchedState.Initial)
    val lastWatchedState: StateFlow<LastWatchedState> get() = _lastWatchedState

    var homeEvent by mutableStateOf<HomeEvent>(HomeEvent.LoadAnime)
    private var curPage = 0

    var endReached: MutableState<Boolean> = mutableStateOf(false)
    var notificationSize: MutableState<Int> = mutableStateOf(0)

    /**
     * Runs on construction, so the badge count starts loading without a call from the UI.
     */
    init {
        getNotifications()
    }

    fun getNewEpisodes() {
        viewModelScope.launch {
            _homeState.emit(HomeState.Loading)
            // The three requests run one after another inside nested onSuccess blocks, so Success
            // is emitted only when all three succeed. The first failure emits Error or Exception,
            // and the later requests are never made. For example, if the second request returns an
            // error, the state goes Loading then Error and the third request is skipped.
            homeUseCase.getAnimeList(sort = "-animeCreateTime")
                .onSuccess { animeList ->
                    homeUseCase.getAnimeList(
                        sort = "-animeWatchedDailyCount"
                    ).onSuccess { topHitsTodayList ->
                        homeUseCase.getAnimeList(
                            sort = "-animeWatchedDailyCount",
                            isInfiniteScroll = true
                        ).onSuccess { randomAnime ->
                            _homeState.emit(
                                HomeState.Success(
                                    animeList,
                                    topHitsTodayList,
                                    randomAnime
                                )
                            )
                        }.onError { code, message ->
                            _homeState.emit(HomeState.Error(code, message))
                        }.onException { e ->
                            _homeState.emit(HomeState.Exception(e))
                        }
                    }.onError { code, message ->
                        _homeState.emit(HomeState.Error(code, message))
                    }.onException { e ->
                        _homeState.emit(HomeState.Exception(e))
                    }
                }.onError { code, message ->
                    _homeState.emit(HomeState.Error(code, message))
                }.onException { e ->
                    _homeState.emit(HomeState.Exception(e))
                }
        }
    }

    fun getLastWatched() {
        viewModelScope.launch {
            // Uses the user id stored in AppPreferences; a successful result is passed unchanged
            // into LastWatchedState.Success.
            homeUseCase.getLastWatchedAnimeList(
                AppPreferences.userId,
                "-chapterIswatchedUpdateTime",
                "1"
            ).onSuccess {
                _lastWatchedState.emit(LastWatchedState.Success(it))
            }.onError { code, message ->
                _lastWatchedState.emit(LastWatchedState.Error(code, message))
            }.onException { e ->
                _lastWatchedState.emit(LastWatchedState.Exception(e))
            }
        }
    }

    private fun getAnimesonRecommendation() {
        viewModelScope.launch {
            _homeState.emit(HomeState.Loading)
            homeUseCase.getAnimeList(sort = "animeWatchedDailyCount")
                .onSuccess { animes ->

                }.onError { code, message ->
                    _homeState.emit(HomeState.Error(code, message))
                }.onException { e ->
                    _homeState.emit(HomeState.Exception(e))
                }

        }
    }

    fun getNotifications() {
        viewModelScope.launch {
            homeUseCase.getNotificationList()
                .onSuccess { notifications ->
                    notificationSize.value = notifications.filter { !it.isNotificationSeen }.size
                }
        }
    }

    // Calculate the dominant color of the given drawable
    fun calcDominantColor(drawable: Drawable, onFinish: (Color) -> Unit) {
        try {
            // The cast throws ClassCastException for any drawable that is not a BitmapDrawable,
            // which sends control to the fallback below. The bitmap is copied as a mutable
            // ARGB_8888 bitmap before it is handed to Palette.
            val bmp = (drawable as BitmapDrawable)
                .bitmap
                .copy(Bitmap.Config.ARGB_8888, true)
            // generate with a listener works asynchronously, so onFinish runs later. If no
            // dominant swatch is found, onFinish is never called.
            Palette.from(bmp).generate {
                it?.dominantSwatch?.rgb?.let { dominantColor ->
                    onFinish(Color(dominantColor))
                }
            }
        }
        catch (exception: java.lang.ClassCastException) {
            // A non-bitmap drawable gets this fixed color right away, on the calling thread.
            onFinish(Color(0xFF1F222A))
        }
    }
}
