/*
 * Fills a lazy list with one EpisodeCard per episode in the view model's state. Composing the last
 * item may request the next page. Each card gets a watched toggle, a download action and a click
 * handler. The handler takes the episode number from the digits of the clicked string and compares
 * it with the shared current-episode state. It then either switches episodes through the view
 * model or shows a toast. Shared UI state comes in as MutableState and Ref holders, so the writes
 * made here reach whoever created them.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.aldevel.animeson.R
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.extansions.toast
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class EpisodeListContent(
    private val viewModel: VideoPlayerViewModel,
    private val animeName: Ref.ObjectRef<String>,
    private val animeImage: Ref.ObjectRef<String>,
    private val activity: VideoPlayerActivity,
    private val lastChapterNumberDelegate: MutableState<Int>,
    private val episodeTitleDelegate: MutableState<String>,
    private val videoTitleDelegate: MutableState<String>,
    private val scope: CoroutineScope,
    private val infoDialogShowDelegate: MutableState<Boolean>,
    private val currentEpisodeNumberDelegate: MutableState<Int>,
    private val isDownloadDelegate: MutableState<Boolean>,
    private val bottomSheetStateDelegate: MutableState<Int>,
    private val sheetState: ModalBottomSheetState,
    private val showModalSheetDelegate: MutableState<Boolean>,
    private val currentTime: Ref.LongRef,
    private val context: Context,
    private val progressVisibilityDelegate: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        val episodes = viewModel.state.episodeList
        lazyListScope.itemsIndexed(
            items = episodes,
        ) { index, item: HorizontalAnimeCardViewItem ->
            // Request the next page once the last loaded episode is shown
            if (index >= viewModel.state.episodeList.size - 1) {
                // Paging is gated on the first item's next field, cast from the list's first
                // element, rather than on the last item; an empty value means no further page is
                // requested.
                if ((viewModel.state.episodeList[0] as HorizontalAnimeCardViewItem).next.isNotEmpty()) {
                    // Loading and end-of-list, as the view model's paging state has them, both
                    // block a duplicate page request.
                    if (!viewModel.state.endReached && !viewModel.state.isLoading) {
                        viewModel.loadNextItems()
                    }

                }
            }
            // This is set while each item composes, so it ends up holding the count of whichever
            // item composed most recently.
            lastChapterNumberDelegate.value = item.count
            // The title is the anime name, a space and the current episode title, so name "A" and
            // title "Ep 3" give "A Ep 3".
            videoTitleDelegate.value = "${animeName.element} ${episodeTitleDelegate.value}"
            EpisodeCard(
                VideoPlayerEpisodeViewItem(
                    animeId = item.animeId,
                    animeName = item.animeName,
                    animeImage = animeImage.element,
                    isWatched = item.isWatched,
                    episode = "${activity.getString(R.string.episode_Video)} ${item.episode}"
                ),
                Modifier,
                watchedClick = WatchToggleAction(viewModel, index, item),
                downloadClick = DownloadEpisodeAction(
                    scope,
                    infoDialogShowDelegate,
                    currentEpisodeNumberDelegate,
                    episodeTitleDelegate,
                    isDownloadDelegate,
                    bottomSheetStateDelegate,
                    sheetState,
                    showModalSheetDelegate
                )
            ) {
                // The shared playback position is reset before the comparison, so it is zeroed
                // even when the same episode is clicked again.
                currentTime.element = 0
                // Only digit characters are kept and concatenated, so "Ep 12" gives "12" and "S2
                // E5" gives "25"; toInt throws if no digits remain.
                val episode = it.filter { c -> c.isDigit() }
                if (episode.toInt() != currentEpisodeNumberDelegate.value) {
                    // The progress indicator is shown before the episode switch is requested.
                    progressVisibilityDelegate.value = true
                    currentEpisodeNumberDelegate.value = it.filter { c -> c.isDigit() }.toInt()

                    episodeTitleDelegate.value = it
                    // The view model receives the digit string rather than the parsed Int.
                    viewModel.changeEpisode(it.filter { c -> c.isDigit() })
                } else
                    context.toast(R.string.same_epiosde_click)
            }
        }
    }

}
