/*
 * Builds the scrolling body of the home screen from a loaded HomeState.Success. The body is a
 * featured card for the first top hit, followed by header and row sections for last watched, new
 * episodes, top hits and recommendations. Every click handler is an action object built from the
 * router, context, shared popup flag or sheet and player state given to the constructor. The
 * last-watched row shows lastWatchedList, which is filled from lastWatchedState only while that
 * state is Success. The single showPopup flag is handed to several row handlers and also drives
 * the animated HomePopup.
 */
package com.aldevel.animeson.screens.home

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.R
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel
import com.aldevel.animeson.util.BaseLaunchedEffect

import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns and passes in all state, so this class keeps none of its own; invoke is a member
 * extension, so a call needs both this instance and a BoxScope as receivers.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HomeScreenBoxContent(
    private val scrollState: ScrollState,
    private val homeState: HomeState.Success,
    private val viewModel: HomeViewModel,
    private val showPopup: MutableState<Boolean>,
    private val paddingValues: PaddingValues,
    private val router: Router,
    private val lastWatchedState: State<LastWatchedState>,
    private val lastWatchedList: SnapshotStateList<LastWatchedViewItem>,
    private val context: Context,
    private val playerViewModel: VideoPlayerViewModel,
    private val scope: CoroutineScope,
    private val animeName: MutableState<String>,
    private val episode: MutableState<String>,
    private val animeId: MutableState<String>,
    private val selectedIndex: MutableState<Int>,
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Reading showPopup.value and lastWatchedState.value here ties recomposition of this body to
     * those states.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // The caller owns scrollState, so the scroll position is kept even if a new instance of
        // this class is created.
        Column(
            Modifier
                .navigationBarsPadding()
                .verticalScroll(scrollState)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Index 0 is read with no check, so animeTopHitsList must be non-empty or this throws
            // IndexOutOfBoundsException; play and info each get their own OpenDetailAction, and
            // notificationSize is truncated by toInt.
            HomePreviewCard(
                animeTitle = homeState.animeTopHitsList[0].name,
                backgroundImage = homeState.animeTopHitsList[0].image,
                false,
                icon = Icons.Default.Add,
                notificationCount = viewModel.notificationSize.value.toInt(),
                previewCardClick = OpenNotificationsAction(router),
                previewCardPlay = OpenDetailAction(router),
                previewCardInfo = OpenDetailAction(router),
                previewCardDismiss = ShowPopupClickAction(showPopup),
                isAdult = homeState.animeTopHitsList[0].isAnimeAdult,
                id = homeState.animeTopHitsList[0].animeId,
                age = homeState.animeTopHitsList[0].animeAge
            )

            Spacer(Modifier.height(8.dp))

            HomeHeader(
                titleText = stringResource(R.string.last_watched_home, AppPreferences.userName),
                actionButtonTextResId = R.string.see_all_home,
                itemOrderVisible = false,
                item = NoOpAction
            )

            // A local copy is needed because State.value cannot be smart-cast; the Success check
            // and the effect below then see the same snapshot.
            val lastWatchedStateValue = lastWatchedState.value

            if (lastWatchedStateValue is LastWatchedState.Success) {
                // Keyed on Unit, this copy runs once while the Success branch stays in
                // composition; a later Success with a new animeList does not refill
                // lastWatchedList unless the branch leaves and re-enters composition.
                BaseLaunchedEffect(Unit) {
                    // Clearing before addAll makes the list mirror animeList exactly, with no
                    // duplicates from an earlier fill.
                    lastWatchedList.clear()
                    lastWatchedList.addAll(lastWatchedStateValue.animeList)
                }

                // The row, the item click and the selection handler all share the one
                // lastWatchedList, so they see the same items.
                HorizontalAnimeListLastWatched(
                    paddingValues = null,
                    items = lastWatchedList,
                    itemClick = OpenLastWatchedVideo(lastWatchedList, router, context),
                    onLastWatchedItemSelected = LastWatchedItemClick(
                        lastWatchedList,
                        playerViewModel,
                        scope,
                        animeName,
                        episode,
                        animeId,
                        selectedIndex,
                        sheetState
                    )
                )
            }

            HomeHeader(
                titleText = stringResource(R.string.new_episodes_home),
                actionButtonTextResId = R.string.see_all_home,
                item = SeeAllClick(router, context)
            )

            Spacer(Modifier.height(8.dp))

            // The popup appears above the new-episodes row whenever any handler holding showPopup
            // makes it true.
            AnimatedVisibility(visible = showPopup.value) {
                HomePopup(showPopup)
            }

            // Only this row passes itemCount = true, and its clicks resolve against the whole
            // homeState.
            HorizontalAnimeList(
                paddingValues = null,
                items = homeState.animeList,
                itemCount = true,
                popupMenu = ShowPopupClick(showPopup),
                itemClick = OpenVideoFromAnimeList(homeState, router, context)
            )

            HomeHeader(
                titleText = stringResource(id = R.string.top_hits_today_home),
                actionButtonTextResId = R.string.see_all_home,
                item = SeeAllTopHitsAction(router, context)
            )

            Spacer(Modifier.height(8.dp))

            HorizontalAnimeList(
                paddingValues = null,
                items = homeState.animeTopHitsList,
                popupMenu = ShowPopupIndexAction(showPopup),
                itemClick = OpenTopHitDetail(router, homeState)
            )

            HomeHeader(
                titleText = stringResource(id = R.string.animeson_reco_home),
                actionButtonTextResId = R.string.see_all_home,
                itemOrderVisible = false,
                item = SeeAllRecoAction(router)
            )

            Spacer(Modifier.height(8.dp))

            // Only the final row takes the bottom value of paddingValues, which adds that space
            // after the last content of the scroll.
            HorizontalAnimeList(
                paddingValues = paddingValues.calculateBottomPadding(),
                items = homeState.animeRecommendationList,
                popupMenu = ShowPopupIndexAction2(showPopup),
                itemClick = OpenRecoDetail(router, homeState)
            )
        }
    }
}
