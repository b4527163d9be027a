/*
 * Runs a video player screen. onCreate reads the episode link, anime details and start time from
 * the launching intent, keeps the screen on, and builds a Compose tree. That tree creates one
 * ExoPlayer held as mediaItem, the navigation router and many remembered UI state holders. The
 * same objects go to loadEpisode, prepareEventBody and VideoPlayerScreenContent, so every part
 * reads and writes one shared set of state. DownloadBottomSheet is a separate composable that asks
 * the user to confirm a download.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.LocalBackPressedDispatcher
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.extansions.ComposableLifecycle
import com.aldevel.animeson.navigation.RouterImpl
import com.aldevel.animeson.navigation.Screens
import com.aldevel.animeson.navigation.VideoPlayerNavigation
import com.aldevel.animeson.screens.detail.PrepareToVideoPlayerEvent
import com.aldevel.animeson.screens.home.CustomButton
import com.aldevel.animeson.ui.theme.AnimesonComposeTheme
import com.aldevel.animeson.util.BaseLaunchedEffect
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.android.exoplayer2.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

/**
 * Hilt injection entry point, so hiltViewModel calls inside setContent can resolve
 * VideoPlayerViewModel and DownloadLocalViewModel.
 */
@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {

    @OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Each missing string extra becomes an empty string, so later code never receives null for
        // these five values.
        val animeId = intent.getStringExtra("animeId") ?: ""
        val animeImage = intent.getStringExtra("animeImage") ?: ""
        val videoLink = intent.getStringExtra("episodeLink") ?: ""
        val animeName = intent.getStringExtra("animeName") ?: ""
        val episodesLength = intent.getStringExtra("episode") ?: ""
        // The start position is wrapped in a Ref.LongRef so one mutable holder is shared by
        // loadEpisode, prepareEventBody and the screen content, and a write by one is seen by the
        // others; it defaults to 0 when the extra is absent.
        val currentTime=Ref.LongRef().apply { element = intent.getLongExtra("currentTime",0L) }

        // Stops the display from sleeping while this window is visible during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)



        setContent {
            val navHostController = rememberAnimatedNavController()
            val navState by navHostController.currentBackStackEntryAsState()
            // Falls back to Screens.Home.route while the back stack has no entry yet.
            val currentRoute = navState?.destination?.route ?: Screens.Home.route

            // remember has no keys, so the router is built once with the route seen on first
            // composition and is not rebuilt when the route later changes.
            val router = remember {
                RouterImpl(
                    navHostController = navHostController,
                    startDestination = currentRoute
                )
            }
            VideoPlayerNavigation(
                navController = navHostController,
                router = router
            )

            // The back handler is composed only while AppPreferences.deepLink is non-empty,
            // checked on each recomposition.
            if(AppPreferences.deepLink.isNotEmpty()){
                CompositionLocalProvider(
                    LocalBackPressedDispatcher provides onBackPressedDispatcher,
                ) {
                    VideoPlayerBackHandler(activity = this)
                }
            }

            val context= LocalContext.current
            // Starts at -1, which lies outside every valid list index.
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
            // This list is a plain local, not remembered, so each recomposition creates a new
            // empty list before passing it to prepareEventBody.
            var episodeLinkList: List<String> = ArrayList()
            val mutableEpisodeNumber= remember {
                mutableStateOf(episodesLength)
            }

            // Runs on every recomposition and rewrites the view model's selected id with the
            // intent value.
            viewModelAnime.selectedAnimeId = animeId

            val videoLinkState= remember {
                mutableStateOf(videoLink)
            }

            // Keyed on context, so a single player instance lives across recompositions;
            // PlayerLifecycleHandler and every call below share that same instance.
            val mediaItem = remember(context) {
                ExoPlayer.Builder(context).build()
            }

            val composableScope= rememberCoroutineScope()
            val showModalSheet = rememberSaveable { ShowModalSheetState() }
            val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

            // The leading true argument and the intent's link and episode go to loadEpisode
            // together with the shared state holders and the start-time ref.
            BaseLaunchedEffect(Unit) {
                loadEpisode(true, ref(videoLink), ref(episodesLength), viewModelAnime, mediaItem, isLoading, selectedSpeedIndex, mutableEpisodeNumber, videoLinkState, currentTime)
            }

            ComposableLifecycle(onEvent = PlayerLifecycleHandler(mediaItem))

            // Keyed on the view model's event object, so the block is launched again whenever that
            // object changes.
            BaseLaunchedEffect(prepareToVideoPlayerEvent) {
                prepareEventBody(prepareToVideoPlayerEvent, viewModelAnime, animeName, context, episodeLinkList, composableScope, mediaItem, videoLinkState, mutableEpisodeNumber, isShowSheet, animeId, animeImage, this@VideoPlayerActivity, viewModelDownload, downloadSize, selectedSpeedIndex, modalBottomSheetState, showModalSheet, currentTime, isLoading, showVideoDownloadBottomSheet)
            }
            // The theme follows AppPreferences.isDark as read during composition.
            AnimesonComposeTheme(darkTheme = AppPreferences.isDark) {

                            VideoPlayerScreenContent(modalBottomSheetState, selectedServer, this@VideoPlayerActivity, ref(animeName), selectedListIndex, mediaItem, context, ref(animeId), ref(animeImage), viewModelDownload, composableScope, videoLinkState, selectedSpeedIndex, selectedServerIndex, currentTime, viewModelAnime, showModalSheet, mutableEpisodeNumber, isLoading, selectedQualityIndex, isRequestedControls, subTitle, isFullscreen, showSettingBottomSheet, showVideoDownloadBottomSheet, episodeList, isShowSheet)


                }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Konfügrasyon değişikliği algılandığında bu fonksiyon çağrılacak
        val currentOrientation = newConfig.orientation
    }
}

/**
 * Shows the anime name followed by an add or remove message, plus a download button that is
 * enabled only when isMyList is false.
 */
@Composable
fun DownloadBottomSheet(
  animeName: String,
  isMyList: Boolean,
  downloadAction: () -> Unit
) {
  // The result is a Double. For example, a 360 dp wide screen gives 240.0, which becomes a 240.dp
  // button width.
  val screenWidth = LocalConfiguration.current.screenWidthDp / 1.5
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The name and the resource string are joined directly with no separator, so any spacing has
    // to come from the string resource.
    AnimesonTitleSmall(
      animeName + if (isMyList) {
        stringResource(id = R.string.will_remove_your_download_list)
      } else {
        stringResource(id = R.string.will_add_your_download_list)
      },
      MaterialTheme.colorScheme.secondary,
      Modifier
    )
    Spacer(Modifier.height(16.dp))
    // With isEnabled set to !isMyList, an anime already in the download list gets a disabled
    // button, so downloadAction cannot run for it.
    CustomButton(
      text = stringResource(id = R.string.download),
      icon = Icons.Default.FileDownload,
      width = screenWidth.dp,
      isEnabled = !isMyList,
      onClick = { downloadAction() }
    )
    Spacer(Modifier.height(16.dp))
  }
}
