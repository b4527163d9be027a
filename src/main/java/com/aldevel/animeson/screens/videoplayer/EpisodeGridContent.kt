/*
 * Builds the episode grid for the modal bottom sheet and handles taps on its cells. Each tap hides
 * the sheet and compares the tapped episode with the current one. On a different episode it resets
 * the shared playback time, updates the title, number and progress state, and calls the view
 * model's changeEpisode. Tapping the current episode only shows a toast.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * All mutable state is passed in through the constructor, so writes here are seen by whichever
 * composables read the same holders.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
internal class EpisodeGridContent(
    private val episodeCount: MutableState<Int>,
    private val scope: CoroutineScope,
    private val currentTime: Ref.LongRef,
    private val viewModel: VideoPlayerViewModel,
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
    private val showModalSheet: MutableState<Boolean>,
    private val episodeTitle: MutableState<String>,
    private val currentEpisodeNumber: MutableState<Int>,
    private val progressVisibility: MutableState<Boolean>,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(gridScope: LazyGridScope) {
        // Reads episodeCount when the grid is built and emits one cell per episode. Indices are
        // zero-based, so episode numbers are index + 1.
        gridScope.items(episodeCount.value) { index ->
            Box(modifier = Modifier
                .clickable {
                    // The hide animation runs in a coroutine, so the steps below run before the
                    // sheet has finished closing. The visibility flag is cleared only after hide()
                    // returns.
                    scope.launch { sheetState.hide(); showModalSheet.value = false }
                    val episodeNum = episodeTitle.value.filter { c -> c.isDigit() }.toString()
                    // Example: tapping index 2 means episode 3. If currentEpisodeNumber is already
                    // 3, no reload is made and a toast is shown instead.
                    if (index + 1 != currentEpisodeNumber.value) {
                        // The shared time is set to zero before the switch, so a value kept from
                        // the previous episode is not carried over.
                        currentTime.element = 0L
                        episodeTitle.value = "Episode ${index + 1}"
                        currentEpisodeNumber.value = index + 1
                        // The progress flag is only set here; clearing it is left to other code.
                        progressVisibility.value = true
                        // Sends the episode number as a string, the same way ChangeEpisodeAction
                        // does.
                        viewModel.changeEpisode(currentEpisodeNumber.value.toString())
                    } else {
                        context.toast(R.string.same_epiosde_click)
                    }
                }
                .wrapContentWidth()
                .defaultMinSize(minWidth = 30.dp)
                .padding(8.dp)
                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                .padding(4.dp)
                .clip(RoundedCornerShape(8.dp))) {
                Text(
                    text = (index + 1).toString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The spacer is emitted inside each item lambda, so it is part of every grid item.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
