/*
 * Builds the video player screen. After each composition it paints the system bars and shows or
 * hides the navigation bar according to a local full-screen flag. It then lays out a
 * BaseBottomSheet whose sheet content comes from ModalSheetContent and whose body comes from
 * VideoPlayerSheetContent. Both callees get many of the same caller-owned state holders plus the
 * local full-screen flag, so a write made on either side is seen by the other and by this
 * function. Only the body gets the two prebuilt modifiers and the controls flag, and only the
 * sheet gets the clip position.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.exoplayer2.ExoPlayer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Most parameters are MutableState holders or Ref boxes passed through unchanged so callees can
 * write back into them; writing a MutableState triggers recomposition, while writing a
 * Ref.ObjectRef or Ref.LongRef does not.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VideoPlayerScreenContent(
    sheetState: ModalBottomSheetState,
    bottomSheetTitle: MutableState<String>,
    activity: VideoPlayerActivity,
    animeName: Ref.ObjectRef<String>,
    bottomSheetState: MutableState<Int>,
    exoPlayer: ExoPlayer,
    context: Context,
    animeId: Ref.ObjectRef<String>,
    animeImage: Ref.ObjectRef<String>,
    downloadViewModel: DownloadLocalViewModel,
    scope: CoroutineScope,
    selectedUrl: MutableState<String>,
    currentEpisodeNumber: MutableState<Int>,
    episodeCount: MutableState<Int>,
    currentTime: Ref.LongRef,
    viewModel: VideoPlayerViewModel,
    showModalSheet: MutableState<Boolean>,
    episodeTitle: MutableState<String>,
    progressVisibility: MutableState<Boolean>,
    lastChapterNumber: MutableState<Int>,
    isWebView: MutableState<Boolean>,
    videoTitle: MutableState<String>,
    isReverse: MutableState<Boolean>,
    infoDialogShow: MutableState<Boolean>,
    loadingDialogShow: MutableState<Boolean>,
    episodeState: State<EpisodeState>,
    isDownload: MutableState<Boolean>
) {
    val systemUiController = rememberSystemUiController()
    val configuration = LocalConfiguration.current
    // Both values are in dp and come from the current configuration; screenWidth is only forwarded
    // to ModalSheetContent, while screenHeight sizes the portrait modifier.
    val screenHeight = configuration.screenHeightDp
    val screenWidth = configuration.screenWidthDp

    // SideEffect runs after every successful composition, so the colours and full bar visibility
    // are reapplied each time, which also undoes any tap-driven hiding from modifierFullScreen.
    SideEffect {
        systemUiController.apply {
            isSystemBarsVisible = true
            setStatusBarColor(Color(0xFF231d2c))
            setNavigationBarColor(Color(0xFF231d2c))
        }
    }

    // Kept as a MutableState rather than a delegated var because the same holder is handed to both
    // ModalSheetContent and VideoPlayerSheetContent, and either may toggle it.
    val isFullScreen = remember { mutableStateOf(false) }
    // Only VideoPlayerSheetContent receives this flag, as controllerVisible.
    val showControls = remember { mutableStateOf(false) }
    // ClipAction writes the start of the clipped range here.
    val lastPlaybackPosition = remember { mutableStateOf(0L) }


    // Sistem barını sakla veya göster UI tarafına göre
    SideEffect {
        // Runs after the colour SideEffect, which turns all system bars back on, so in full screen
        // the navigation bar ends up hidden for that composition.
        systemUiController.isNavigationBarVisible = !isFullScreen.value
    }

    val modifierFullScreen = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .pointerInput(Unit) {
            // Keyed on Unit, so the tap detector is set up once and not restarted when this
            // composable recomposes.
            detectTapGestures {
                // Each tap flips the system bars between shown and hidden, based on the
                // controller's current visibility.
                val currentOrientation = systemUiController.isSystemBarsVisible
                systemUiController.isSystemBarsVisible = !currentOrientation
            }
        }
    // The division is on integers before conversion: a screen 800 dp tall gives 800 / 3 = 266, so
    // an area 266 dp tall.
    val buttonSize = Modifier
        .fillMaxWidth()
        .height((screenHeight / 3).dp)

    // The same sheetState drives both this sheet and ModalSheetContent's sheetState, so
    // both always open and close together.
    BaseBottomSheet(
        title = bottomSheetTitle.value,
        sheetState = sheetState,
        content = {
            ModalSheetContent(
                activity = activity,
                screenWidth = screenWidth,
                bottomSheetState = bottomSheetState,
                isFullScreen = isFullScreen,
                exoPlayer = exoPlayer,
                context = context,
                animeId = animeId,
                animeName = animeName,
                animeImage = animeImage,
                downloadViewModel = downloadViewModel,
                scope = scope,
                clippedTime = lastPlaybackPosition,
                selectedUrl = selectedUrl,
                currentEpisodeNumber = currentEpisodeNumber,
                sheetState = sheetState,
                episodeCount = episodeCount,
                currentTime = currentTime,
                viewModel = viewModel,
                showModalSheet = showModalSheet,
                episodeTitle = episodeTitle,
                progressVisibility = progressVisibility,
            ).invoke(this)
        },
        showBottomSheet = showModalSheet.value,
        modifier = Modifier
    ) {
        // Unlike ModalSheetContent, whose result is invoked with the sheet content's receiver, the
        // value built here is invoked with no arguments inside with.
        with(VideoPlayerSheetContent(
            modifierFullScreen = modifierFullScreen,
            modifierPortrait = buttonSize,
            isFullScreen = isFullScreen,
            controllerVisible = showControls,
            exoPlayer = exoPlayer,
            currentTime = currentTime,
            viewModel = viewModel,
            context = context,
            currentEpisodeNumber = currentEpisodeNumber,
            episodeTitle = episodeTitle,
            lastChapterNumber = lastChapterNumber,
            progressVisibility = progressVisibility,
            scope = scope,
            bottomSheetState = bottomSheetState,
            sheetState = sheetState,
            showModalSheet = showModalSheet,
            isWebView = isWebView,
            activity = activity,
            bottomSheetTitle = bottomSheetTitle,
            animeId = animeId,
            videoTitle = videoTitle,
            isReverse = isReverse,
            infoDialogShow = infoDialogShow,
            loadingDialogShow = loadingDialogShow,
            state = episodeState,
            episodeCount = episodeCount,
            animeName = animeName,
            animeImage = animeImage,
            isDownload = isDownload
        )) { invoke() }
    }
}
