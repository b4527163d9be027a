/*
 * Draws the video player's top overlay: a settings button, exit-fullscreen buttons and the video
 * title, pinned to the two upper corners of the surrounding box. Each action writes into
 * MutableState holders or the sheet state passed in by the caller, so the screen that owns them
 * recomposes. The settings button resets the sheet's title and page before it opens the modal
 * sheet in the given coroutine scope. In fullscreen, two buttons return to portrait. Otherwise a
 * back handler releases the player and closes the activity.
 */
package com.aldevel.animeson.screens.videoplayer

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.extansions.BackHandler
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Keeps no state of its own. Every field refers to state the caller owns, so a write made here is
 * seen by everything else that reads the same holder.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class VideoPlayerControls(
    private val boxScope: BoxScope,
    private val activity: VideoPlayerActivity,
    private val scope: CoroutineScope,
    private val bottomSheetTitle: MutableState<String>,
    private val bottomSheetState: MutableState<Int>,
    private val sheetState: ModalBottomSheetState,
    private val showModalSheet: MutableState<Boolean>,
    private val isFullScreen: MutableState<Boolean>,
    private val context: Context,
    private val exoPlayer: ExoPlayer,
    private val animeId: Ref.ObjectRef<String>,
    private val currentEpisodeNumber: MutableState<Int>,
    private val videoTitle: MutableState<String>
) {
    /**
     * Declared as an operator extension on AnimatedVisibilityScope, so it can be invoked like a
     * function only from inside an animated-visibility content block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Uses with(boxScope) to reach BoxScope.align, because the receiver in scope here is
        // AnimatedVisibilityScope and not the box.
        Column(
            modifier = with(boxScope) { Modifier.align(Alignment.TopStart) }
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Before showing the sheet, the settings button clears the title and sets the page
            // index to 0, so the sheet does not reopen on the last page viewed. sheetState.show()
            // is a suspend call, which is why it runs inside scope.launch.
            Row(
                modifier = Modifier.padding(0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Opens the settings bottom sheet
                IconButton(
                    onClick = {
                        bottomSheetTitle.value = ""
                        bottomSheetState.value = 0
                        showModalSheet.value = true
                        scope.launch { sheetState.show() }
                    },
                    modifier = Modifier.size(20.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = MaterialTheme.colorScheme.secondary
                    )
                ) {
                    Icon(imageVector = Icons.Default.Settings, contentDescription = null)
                }
            }

            // In fullscreen this button forces portrait orientation and clears the flag. If the
            // context is not an Activity, the safe cast yields null and only the flag changes.
            if (isFullScreen.value) {
                IconButton(
                    onClick = {
                        (context as? Activity)?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        isFullScreen.value = false
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .padding(8.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = MaterialTheme.colorScheme.secondary
                    )
                ) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            } else {
                // Back press outside fullscreen leaves the player
                BackHandler(true) {
                    // The ExoPlayer is released before the activity is finished, so playback stops
                    // as soon as back is pressed.
                    exoPlayer.release()
                    activity.finish()
                }
            }
        }

        // In fullscreen a close button comes before the title, with the same effect as the arrow
        // in the other corner, so both top corners offer a way out of fullscreen.
        Row(
            modifier = with(boxScope) { Modifier.align(Alignment.TopEnd) }.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isFullScreen.value) {
                IconButton(
                    onClick = {
                        (context as? Activity)?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        isFullScreen.value = false
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .padding(horizontal = 8.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = MaterialTheme.colorScheme.secondary
                    )
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }

            // Reads videoTitle.value during composition, so the white title text updates whenever
            // the caller changes that state.
            AnimesonTitleSmall(
                videoTitle.value,
                Color.White,
                Modifier
            )
        }
    }
}
