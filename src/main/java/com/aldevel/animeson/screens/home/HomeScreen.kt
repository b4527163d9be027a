/*
 * Builds the home screen, which shows a loading, error, server-exception or content view depending
 * on the home view model's state, plus a helper that logs the files in the app's external download
 * folder. HomeScreen remembers the last-watched item chosen in the list (name, episode, id and
 * index) and the list of items itself. The same state holders go to both the bottom-sheet content
 * and the main box content, so a selection made in one is seen by the other. An effect handles the
 * view model's events, loading new episodes and last-watched data, and then resets the event to
 * Clear.
 */
package com.aldevel.animeson.screens.home

import android.content.Context
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.work.WorkManager
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.LoadingScreen
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel
import com.aldevel.animeson.util.BaseLaunchedEffect
import timber.log.Timber
import java.io.File

@Composable
fun HomeScreen(
    router: Router,
) {
    // Both view models come from Hilt; the video player one is passed to both the sheet content
    // and the box content.
    val homeViewModel: HomeViewModel = hiltViewModel()
    val viewModel: VideoPlayerViewModel = hiltViewModel()
    // A null state renders nothing, because the whole screen body sits inside state?.let below.
    val state by homeViewModel.homeState.collectAsStateWithLifecycle()
    val modalSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Index of the focused last-watched item, shared by the sheet and the list so both act on the
    // same entry.
    val focusedItemIndex = remember { mutableStateOf(0) }
    val lastWatchedState = homeViewModel.lastWatchedState.collectAsStateWithLifecycle()
    val event = homeViewModel.homeEvent
    val context = LocalContext.current
    val workManager = WorkManager.getInstance(context)
    // Passed to the box content as showPopup.
    val isLongClicked = remember {
        mutableStateOf(false)
    }
    // Name, episode and id of the last-watched item the sheet acts on, written by the list's
    // long click.
    val selectedItemMessage = remember { mutableStateOf("") }
    val selectedItemAnimeSeason = remember {
        mutableStateOf("")
    }
    val selectedItemAnimeId = remember {
        mutableStateOf("")
    }
    var selectedAnimeItems by remember { mutableStateOf<List<LastWatchedViewItem>>(emptyList()) }
    val scope = rememberCoroutineScope()
    // A snapshot state list, so additions or removals by either content part recompose readers;
    // the same instance goes to both parts.
    val items = remember {
        mutableStateListOf<LastWatchedViewItem>()
    }

    // The badge is counted again each time home is shown, so what the notifications screen marked shows.
    BaseLaunchedEffect(Unit) { homeViewModel.getNotifications() }

    // Keyed on the event value read at composition, so the effect runs again only when that value
    // changes.
    BaseLaunchedEffect(event) {
        Timber.d("---------HomeisPrePlus: ${AppPreferences.isPremiumPlus}")
        when (event) {
            // an already cleared event is not reset again
            is HomeEvent.Clear -> return@BaseLaunchedEffect

            is HomeEvent.LoadAnime -> {
                // New episodes are requested before the last-watched list.
                homeViewModel.getNewEpisodes()
                homeViewModel.getLastWatched()
            }

            is HomeEvent.AddAnimeToMyList -> {


            }

            // A null event does nothing here but still reaches the reset below, so it is replaced
            // by Clear.
            null -> {}
        }
        // Only Clear returns early, so every other case, including null and AddAnimeToMyList, ends
        // with the event set to Clear.
        homeViewModel.homeEvent = HomeEvent.Clear
    }
    state?.let { safeState ->
        when (safeState) {
            is HomeState.Initial -> {
                Timber.d("Successfully implemented")
            }

            is HomeState.Loading -> {
                //show loading screen
                LoadingScreen()
            }

            is HomeState.Error -> {

                // The retry action depends on the error code: 401 wipes the stored token and
                // leaves for login, while any other code sets LoadAnime, which the event effect
                // above turns into fresh episode and last-watched requests.
                ErrorScreen(
                    message = safeState.message.toString(),
                    buttonText = stringResource(R.string.error_retry),
                    buttonAction = {
                        if (safeState.code == 401) {
                            // Unauthorized: clear the token and go back to login
                            AppPreferences.token = ""
                            router.goToLoginScreen()
                        } else {
                            // Diğer hatalar için genel yeniden deneme işlemi
                            homeViewModel.homeEvent = HomeEvent.LoadAnime
                        }
                    }
                )
            }

            is HomeState.Exception -> {
                // The throwable is only logged at debug level; the user sees the generic server
                // exception screen.
                Timber.d((safeState as HomeState.Exception).throwable)
                ServerExceptionScreen()
            }

            is HomeState.Success -> {
                //show content
                val scrollableState = rememberScrollState()

                // Content is lifted 50 dp above the bottom plus the navigation bar inset. The
                // bottom sheet titled remove wraps the main content, and both the sheet body and
                // the main body are built as objects and run with invoke().
                Scaffold(
                    modifier = Modifier
                        .padding(bottom = 50.dp)
                        .navigationBarsPadding(),
                    content = {


                        BaseBottomSheet(
                            title = stringResource(id = R.string.remove),
                            sheetState = modalSheetState,
                            content = {
                                HomeScreenContent(
                                    animeNameState = selectedItemMessage,
                                    episodeState = selectedItemAnimeSeason,
                                    playerViewModel = viewModel,
                                    lastWatchedList = items,
                                    scope = scope,
                                    animeIdState = selectedItemAnimeId,
                                    selectedIndexState = focusedItemIndex,
                                    sheetState = modalSheetState
                                ).run { invoke() }
                            },
                            true,
                            Modifier
                        ) {
                            // it is the padding the sheet hands to its main content, forwarded as
                            // paddingValues.
                            HomeScreenBoxContent(
                                scrollState = scrollableState,
                                homeState = safeState,
                                viewModel = homeViewModel,
                                showPopup = isLongClicked,
                                paddingValues = it,
                                router = router,
                                lastWatchedState = lastWatchedState,
                                lastWatchedList = items,
                                context = context,
                                playerViewModel = viewModel,
                                scope = scope,
                                animeName = selectedItemMessage,
                                episode = selectedItemAnimeSeason,
                                animeId = selectedItemAnimeId,
                                selectedIndex = focusedItemIndex,
                                sheetState = modalSheetState
                            ).run { invoke() }
                        }
                    }
                )
            }
        }
    }
}


/**
 * Logs the absolute path of each entry in the download subfolder of the app-specific external
 * files directory, and does nothing when that folder does not exist.
 */
fun searchVid(context: Context){
    val directoryPath = context.getExternalFilesDir(null)
    val targetDirectory = File(directoryPath,"download")
    val directoryToSearch = File(targetDirectory.path)
    if (directoryToSearch.exists()){
        for (file in directoryToSearch.listFiles()!!){
            Timber.d(file.absolutePath)
        }
    }

}
