package com.aldevel.animeson.screens.videoplayer

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.R
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.aldevel.animeson.screens.home.CustomButton
import com.google.android.exoplayer2.ExoPlayer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Renders the bottom-sheet content of [VideoPlayerActivity].
 *
 * ## Sheet variants (controlled by [bottomSheetState])
 * | State value | Variant | Description |
 * |---|---|---|
 * | `0` | Clip | Lets the user clip the current stream. |
 * | `1` | Episode grid | A 5-column [LazyVerticalGrid] that lets the user jump to any episode. |
 * | `2` | Download | Download sheet, delegating to [DownloadBottomSheet]. |
 * | `3` | URL view | An `AndroidView` bound to the selected URL. |
 *
 * Used as the content of `BaseBottomSheet`.
 *
 * All mutable [MutableState] objects are forwarded from the [VideoPlayerActivity] scope.
 */
class ModalSheetContent(
    private val activity: VideoPlayerActivity,
    private val screenWidth: Int,                                      // Used to compute the clip button width
    private val animeName: Ref.ObjectRef<String>,                     // Current anime name
    private val bottomSheetState: MutableState<Int>,                  // Selects which sheet variant to show
    private val isFullScreen: MutableState<Boolean>,                  // Whether fullscreen mode is active
    private val exoPlayer: ExoPlayer,                                 // Shared ExoPlayer instance
    private val context: Context,
    private val animeId: Ref.ObjectRef<String>,
    private val animeImage: Ref.ObjectRef<String>,
    private val downloadViewModel: DownloadLocalViewModel,
    private val scope: CoroutineScope,
    private val clippedTime: MutableState<Long>,                      // Clipped time
    private val selectedUrl: MutableState<String>,                    // Selected stream URL
    private val currentEpisodeNumber: MutableState<Int>,
    private val sheetState: ModalBottomSheetState,                    // Controls sheet open/close
    private val episodeCount: MutableState<Int>,
    private val currentTime: Ref.LongRef,
    private val viewModel: VideoPlayerViewModel,
    private val showModalSheet: MutableState<Boolean>,
    private val episodeTitle: MutableState<String>,
    private val progressVisibility: MutableState<Boolean>
){
    /**
     * Renders the active sheet variant.
     *
     * Called as the content of `BaseBottomSheet`.
     *
     * @param columnScope [ColumnScope] provided by the bottom sheet
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Any value outside 0..3 matches no branch, so the sheet renders nothing; callers must
        // keep bottomSheetState inside that range.
        when (bottomSheetState.value) {

            // ─── Sheet 0: Clip ───────────────────────────────────────────────
            0 -> {
                // The 16dp spacers above and below the hint text separate it from the sheet's top
                // edge and from the clip button.
                Spacer(modifier = Modifier.height(16.dp))
                // The label comes from a string resource resolved through the activity, so it
                // follows the activity's current locale.
                Text(
                    text = activity.getString(R.string.you_can_clip_last_ten),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Sized to match the top spacer so the hint text sits evenly between the sheet
                // edge and the button.
                Spacer(modifier = Modifier.height(16.dp))

                // Width is halved in fullscreen.
                val clipSheetButtonWidth = (if (isFullScreen.value) screenWidth / 2 else screenWidth).dp
                // Alignment needs the ColumnScope passed in from the sheet, since invoke is not
                // itself a ColumnScope extension; without it the button would sit at the column's
                // default start edge.
                CustomButton(
                    modifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) },
                    // ClipAction handles the clip button tap.
                    onClick = ClipAction(
                        exoPlayer = exoPlayer,
                        activity = activity,
                        context = context,
                        animeName = animeName,
                        animeId = animeId,
                        animeImage = animeImage,
                        downloadViewModel = downloadViewModel,
                        scope = scope,
                        clippedTime = clippedTime,
                        videoUrl = selectedUrl,
                        currentEpisodeNumber = currentEpisodeNumber,
                        bottomSheetState = sheetState
                    ),
                    icon = Icons.Default.ContentCut,
                    text = activity.getString(R.string.clip),
                    width = clipSheetButtonWidth,
                    isButton = true
                )
                // The smaller 8dp bottom gap keeps the button off the sheet's lower edge.
                Spacer(modifier = Modifier.height(8.dp))
            }

            // ─── Sheet 1: Episode Grid ───────────────────────────────────────
            1 -> {
                // The grid takes five fixed columns regardless of width, so with 12 episodes it
                // lays out as rows of 5, 5 and 2.
                Spacer(modifier = Modifier.height(8.dp))
                // EpisodeGridContent receives the same sheetState and showModalSheet used
                // elsewhere, so picking an episode can close this sheet through shared state.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    verticalArrangement = Arrangement.Center,
                    content = EpisodeGridContent(
                        episodeCount = episodeCount,
                        scope = scope,
                        currentTime = currentTime,
                        viewModel = viewModel,
                        context = context,
                        sheetState = sheetState,
                        showModalSheet = showModalSheet,
                        episodeTitle = episodeTitle,
                        currentEpisodeNumber = currentEpisodeNumber,
                        progressVisibility = progressVisibility
                    )
                )
            }

            // ─── Sheet 2: Download ───────────────────────────────────────────
            2 -> {
                // isMyList is a constant false here, so the download button is always enabled;
                // animeName is read once per composition from the Ref.
                DownloadBottomSheet(
                    animeName = animeName.element,
                    isMyList = false,
                    downloadAction = ChangeEpisodeAction(
                        viewModel = viewModel,
                        currentEpisodeNumber = currentEpisodeNumber
                    )
                )
            }

            // ─── Sheet 3: URL view ───────────────────────────────────────────
            3 -> {
                // Keys on the selectedUrl state object rather than its value, so the factory and
                // update lambdas are rebuilt only if a different MutableState is supplied, not
                // when the URL string changes.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Factory and update are remembered per selected URL state.
                    AndroidView(
                        factory = remember(selectedUrl) { WebViewFactory(selectedUrl) },
                        update = remember(selectedUrl) { WebViewUpdate(selectedUrl) }
                    )
                }
            }
        }
    }
}
