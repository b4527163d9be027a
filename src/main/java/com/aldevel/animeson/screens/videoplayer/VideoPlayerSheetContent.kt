/*
 * Builds the body of the video player screen. A black box holds the player, a loading indicator
 * and an overlay of controls. Below it come three dialogs that can be toggled, a row of two
 * actions, and then either the episode list or an error screen, depending on the episode state.
 * Every piece of shared state comes in through the constructor as MutableState or Ref holders, so
 * the callback objects built here write into the same holders this composable reads. Writes to a
 * MutableState trigger recomposition, but writes to the Kotlin Ref holders do not. Child content
 * classes are drawn with with(instance) { invoke() }, and callers use this class the same way.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Filter
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.extansions.BackHandler
import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Owns none of the holders it receives. It only reads them during composition and passes them on
 * to the action and content objects, so the caller must keep each holder alive and shared across
 * recompositions.
 */
internal class VideoPlayerSheetContent(
 private val modifierFullScreen : Modifier,
 private val modifierPortrait : Modifier,
 private val isFullScreen : MutableState<Boolean>,
 private val controllerVisible : MutableState<Boolean>,
 private val exoPlayer : ExoPlayer,
 private val currentTime : Ref.LongRef,
 private val viewModel : VideoPlayerViewModel,
 private val context : Context,
 private val currentEpisodeNumber : MutableState<Int>,
 private val episodeTitle : MutableState<String>,
 private val lastChapterNumber : MutableState<Int>,
 private val progressVisibility : MutableState<Boolean>,
 private val scope : CoroutineScope,
 private val bottomSheetState : MutableState<Int>,
 private val sheetState : ModalBottomSheetState,
 private val showModalSheet : MutableState<Boolean>,
 private val isWebView : MutableState<Boolean>,
 private val activity : VideoPlayerActivity,
 private val bottomSheetTitle : MutableState<String>,
 private val animeId : Ref.ObjectRef<String>,
 private val videoTitle : MutableState<String>,
 private val isReverse : MutableState<Boolean>,
 private val infoDialogShow : MutableState<Boolean>,
 private val loadingDialogShow : MutableState<Boolean>,
 private val state : State<EpisodeState>,
 private val episodeCount : MutableState<Int>,
 private val animeName : Ref.ObjectRef<String>,
 private val animeImage : Ref.ObjectRef<String>,
 private val isDownload : MutableState<Boolean>,
) {
    /**
     * As an operator extension on BoxScope, this can only be called inside a Box receiver. Its own
     * layout starts from a Column, so the player, the dialogs, the action row and the list stack
     * vertically.
     */
    @Composable operator fun BoxScope.invoke() {
        Column {
            Box(
                modifier = Modifier.fillMaxWidth().background(Color.Black),
                contentAlignment = Alignment.TopStart,
            ) {

                // The modifier is chosen from isFullScreen, and the player reports toggles back
                // through onFullScreenChange. Flipping full screen on the player therefore
                // recomposes it with the other modifier. When playback ends, NextEpisodeAction is
                // given the same episode and progress holders that the list uses. A player error
                // opens the shared modal sheet through OpenErrorSheet.
                AnimesonPlayer(
                    modifier = if (isFullScreen.value) modifierFullScreen else modifierPortrait,
                    onFullScreenChange = { isFullScreen.value = it },
                    onVideoEnded = NextEpisodeAction(currentTime, viewModel, context, currentEpisodeNumber, episodeTitle, lastChapterNumber, progressVisibility),
                    onControllerVisibilityChange = { controllerVisible.value = it },
                    onSettingsClick = {

                    },
                    exoPlayer = exoPlayer,
                    onPlayerError = OpenErrorSheet(scope, bottomSheetState, sheetState, showModalSheet, isWebView),
                )
                // Loading indicator centered above the player, sized relative to the screen width
                androidx.compose.animation.AnimatedVisibility(
                    visible = progressVisibility.value,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .zIndex(4f)
                        .size((LocalConfiguration.current.screenWidthDp / 2.5).dp),
                    content = ComposableSingletonsVideoPlayerActivity.loadingBox
                )
                // The controls overlay is shown only while controllerVisible is true, and the
                // player sets that value through onControllerVisibilityChange.
                androidx.compose.animation.AnimatedVisibility(
                    visible = controllerVisible.value
                ) {
                    // this@Box passes the scope of the inner black Box rather than the outer
                    // receiver, so the controls position themselves over the player area only.
                    with(VideoPlayerControls(this@Box, activity, scope, bottomSheetTitle, bottomSheetState, sheetState, showModalSheet, isFullScreen, context, exoPlayer, animeId, currentEpisodeNumber, videoTitle)) { invoke() }
                }
            }

            // Shown while isReverse is true. Tapping the reverse-list row flips that flag, so a
            // second tap hides this content again.
            AnimatedVisibility(
                visible = isReverse.value
            ) {
                with(FunctionalityNotAvailableContent(isReverse)) { invoke() }
            }

            // Visibility depends only on infoDialogShow. The same holder is handed to the dialog
            // and to EpisodeListContent, so either one can open or close it.
            AnimatedVisibility(
                visible = infoDialogShow.value
            ) {
                with(InfoDownloadDialog(activity, infoDialogShow)) { invoke() }
            }

            // Visibility depends only on loadingDialogShow, and the dialog receives that holder so
            // it can hide itself.
            AnimatedVisibility(
                visible = loadingDialogShow.value
            ) {
                with(LoadingDialogContent(activity, loadingDialogShow)) { invoke() }
            }

            // Action row under the player. The reverse toggle sits on the left and the episode
            // chooser follows after an 8 dp gap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    modifier = Modifier.clickable {
                        // Plain negation, so repeated taps alternate the content above between
                        // shown and hidden.
                        isReverse.value = !isReverse.value
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    AnimesonTitleSmall(
                        text = activity.getString(R.string.reverse_list),
                        color = MaterialTheme.colorScheme.secondary,
                        modifier = Modifier,
                        isBold = true
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        imageVector = Icons.Filled.SwapVert,
                        contentDescription = null,
                        modifier = Modifier.scale(0.8f),
                        tint = MaterialTheme.colorScheme.secondary
                    )

                }

                Spacer(modifier = Modifier.width(8.dp))

                // Receives the same bottomSheetTitle, bottomSheetState, sheetState and
                // showModalSheet holders as the controls and the error callback. All three entry
                // points therefore drive one shared modal sheet.
                Row(
                    modifier = Modifier.clickable(onClick = ChooseEpisodeSheetAction(activity, scope, bottomSheetTitle, bottomSheetState, sheetState, showModalSheet)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AnimesonTitleSmall(
                        text = activity.getString(R.string.choose_episode),
                        color = MaterialTheme.colorScheme.secondary,
                        modifier = Modifier,
                        isBold = true
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        imageVector = Icons.Filled.Filter,
                        contentDescription = null,
                        modifier = Modifier.scale(0.7f),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }

            }

            // Only Success and Error draw anything. Exception and every other state, including the
            // initial and loading states, leave this area empty.
            when (val uiState = state.value) {
                is EpisodeState.Success -> {
                    // The back handler depends on the mode. In full screen, back returns to
                    // portrait. In portrait, back saves the episode through SaveEpisodeAndFinish
                    // and finishes the activity. This code registers neither handler outside the
                    // Success state.
                    when (isFullScreen.value) {
                        true -> {
                            BackHandler(enabled = true, onBack = PortraitExitFullScreen(context, isFullScreen))
                        }
                        else -> {
                            BackHandler(enabled = true, onBack = SaveEpisodeAndFinish(exoPlayer, animeId, context, activity, currentEpisodeNumber))
                        }
                    }
                    // Requires a non-empty episodeList, because reading index 0 of an empty list
                    // throws. Each recomposition in Success copies the first entry's count into
                    // episodeCount.
                    episodeCount.value = uiState.episodeList[0].count
                    // The list content shares the progress, dialog, sheet and episode holders with
                    // the player callbacks above. Picking an episode here and reaching the end of
                    // a video both update the same currentEpisodeNumber, episodeTitle and
                    // progressVisibility.
                    LazyColumn(content = EpisodeListContent(viewModel, animeName, animeImage, activity, lastChapterNumber,
                        episodeTitle, videoTitle, scope, infoDialogShow, currentEpisodeNumber, isDownload, bottomSheetState,
                        sheetState, showModalSheet, currentTime, context, progressVisibility))
                }
                is EpisodeState.Error -> {
                    // A 404 code renders nothing. Any other code shows ErrorScreen with a Refresh
                    // button that runs LoadNextItemsAction on the view model, and a null message
                    // is replaced before display.
                    when (uiState.code) {
                        404 -> {

                        }
                        else -> {
                            ErrorScreen(
                                message = uiState.message ?: "",
                                buttonText = "Refresh",
                                buttonAction = LoadNextItemsAction(viewModel)
                            )
                        }
                    }
                }
                is EpisodeState.Exception -> {

                }
                else -> {
                    // Initial and loading state
                }
            }
        }
    }
}
