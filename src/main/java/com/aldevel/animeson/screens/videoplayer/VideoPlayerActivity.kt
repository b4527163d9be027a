package com.aldevel.animeson.screens.videoplayer

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import com.aldevel.animeson.components.LocalBackPressedDispatcher
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.RouterImpl
import com.aldevel.animeson.navigation.Screens
import com.aldevel.animeson.navigation.VideoPlayerNavigation
import com.aldevel.animeson.screens.detail.PrepareToVideoPlayerEvent
import com.aldevel.animeson.ui.theme.AnimesonComposeTheme
import com.aldevel.animeson.util.BaseLaunchedEffect
import com.aldevel.animeson.util.OnLifecycleEvent
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.android.exoplayer2.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {

    @OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Missing extras fall back to empty strings, so code below receives "" and never null.
        val animeId = intent.getStringExtra("animeId") ?: ""
        val animeImage = intent.getStringExtra("animeImage") ?: ""
        val videoLink = intent.getStringExtra("episodeLink") ?: ""
        val animeName = intent.getStringExtra("animeName") ?: ""
        val episodesLength = intent.getStringExtra("episode") ?: ""
        // Without the extra, playback data gets a start position of 0.
        val currentTime=intent.getLongExtra("currentTime",0L)

        // The screen stays on for as long as this window is shown, so it does not sleep during
        // playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)



        setContent {
            val navHostController = rememberAnimatedNavController()
            val navState by navHostController.currentBackStackEntryAsState()
            // Until the nav graph has a back stack entry, the route falls back to Home.
            val currentRoute = navState?.destination?.route ?: Screens.Home.route

            // Built once, with no keys, so the router keeps the currentRoute read on the first
            // composition.
            val router = remember {
                RouterImpl(
                    navHostController = navHostController,
                    currentRoute = currentRoute
                )
            }
            VideoPlayerNavigation(
                navHostController = navHostController,
                router = router
            )

            // The back handler is added only when a deep link is stored, using this activity's
            // dispatcher.
            if(AppPreferences.deepLink.isNotEmpty()){
                CompositionLocalProvider(
                    LocalBackPressedDispatcher provides onBackPressedDispatcher,
                ) {
                    BackHandlerContent(activity = this)
                }
            }

            val context= LocalContext.current
            // -1 means no list entry is selected yet.
            val selectedListIndex= remember { mutableStateOf(-1) }
            val selectedServerIndex= remember { mutableStateOf(0) }
            val selectedSpeedIndex= remember { mutableStateOf(1) }
            val selectedQualityIndex= remember { mutableStateOf(0) }
            val isFullscreen= remember { mutableStateOf(false) }
            val isRequestedControls= remember { mutableStateOf(false) }
            val isLoading= remember { mutableStateOf(false) }
            val isShowSheet= remember { mutableStateOf(false) }
            val showSettingBottomSheet= remember { mutableStateOf(false) }
            val showVideoDownloadBottomSheet= remember { mutableStateOf(false) }
            val viewModelAnime = hiltViewModel<VideoPlayerViewModel>()
            val viewModelDownload=hiltViewModel<DownloadLocalViewModel>()
            val prepareToVideoPlayerEvent: PrepareToVideoPlayerEvent =viewModelAnime.prepareToVideoPlayerEvent
            val episodeList=
                viewModelAnime.episodeList.collectAsStateWithLifecycle()
            val subTitle= remember {
                mutableStateOf("")
            }
            val selectedServer= remember {
                mutableStateOf("")
            }
            val cacheSize= remember {
                mutableStateOf("0 MB")
            }
            val downloadSize= remember {
                mutableStateOf("0 MB")
            }
            var episodeLinkList: List<String> = ArrayList()
            val mutableEpisodeNumber= remember {
                mutableStateOf(episodesLength)
            }

            viewModelAnime.setSelectedAnimeId(animeId)

            val videoLinkState= remember {
                mutableStateOf(videoLink)
            }

            // Keyed on context, so one ExoPlayer lives across recompositions and a new one is
            // built only when the context changes.
            val mediaItem = remember(context) {
                ExoPlayer.Builder(context).build()
            }

            val composableScope= rememberCoroutineScope()
            // rememberSaveable keeps this value when the activity is recreated, unlike the
            // remember states above.
            val showModalSheet = rememberSaveable { showModalSheetInit() }
            val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

            // The Unit key makes this body run once, when this content first enters composition,
            // and not again on recomposition.
            BaseLaunchedEffect(Unit) {
                launchedEffectBody(videoLink, episodesLength, viewModelAnime, mediaItem, isLoading, selectedSpeedIndex, mutableEpisodeNumber, videoLinkState, currentTime)
            }

            // Lifecycle events of the activity are sent to the handler built around the player.
            OnLifecycleEvent (onAppEvent = onLifecycleHandler(mediaItem))

            // Keyed on the event object, so this body runs again whenever the view model exposes a
            // different instance.
            BaseLaunchedEffect(prepareToVideoPlayerEvent) {
                prepareEventBody(prepareToVideoPlayerEvent, viewModelAnime, animeName, context, episodeLinkList, composableScope, mediaItem, videoLinkState, mutableEpisodeNumber, isShowSheet, animeId, animeImage, this@VideoPlayerActivity, viewModelDownload, downloadSize, selectedSpeedIndex, modalBottomSheetState, showModalSheet, currentTime, isLoading, showVideoDownloadBottomSheet)
            }
            AnimesonComposeTheme(isDark = AppPreferences.isDark) {

                            mainContent(modalBottomSheetState, selectedServer, this@VideoPlayerActivity, animeName, selectedListIndex, mediaItem, context, animeId, animeImage, viewModelDownload, composableScope, videoLinkState, selectedSpeedIndex, selectedServerIndex, currentTime, viewModelAnime, showModalSheet, mutableEpisodeNumber, isLoading, selectedQualityIndex, isRequestedControls, subTitle, isFullscreen, showSettingBottomSheet, showVideoDownloadBottomSheet, episodeList, isShowSheet)


                }
        }
    }

    /**
     * Android calls this only for configuration changes the activity handles itself; for the rest
     * the activity is recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Konfügrasyon değişikliği algılandığında bu fonksiyon çağrılacak
        val currentOrientation = newConfig.orientation
    }
}
