/*
 * Draws the detail page of one anime. It asks DetailViewModel for the anime's info and shows a
 * loading, adult-warning, error or exception screen until a Success arrives. It then renders the
 * details, rating stars, list buttons, comment and season links, a paged episode row and a
 * more-like row. Taps on stars, buttons and episodes call back into the same view model, and
 * navigation goes through the Router. Playing an episode takes two steps: the view model prepares
 * the mp4 link, and a coroutine waits on downloadState before opening the player.
 */
package com.aldevel.animeson.screens.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AdultWarning
import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.DetailAnimeCardList
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.LoadingScreen
import com.aldevel.animeson.components.PagingDetailAnimeCardList
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.home.CustomButton
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The detail page of the anime whose id is pokeId. */
@Composable
fun DetailScreen(router: Router, pokeId: String) {
    // DetailContent is handed this same instance, so both read and change one set of state.
    val viewModel: DetailViewModel = hiltViewModel()
    // Collection runs only while the lifecycle is at least started, and each new DetailState
    // recomposes the when below.
    val detailState by viewModel.detailState.collectAsStateWithLifecycle()

    // Keyed on pokeId, so showing another anime's page asks for that anime's info again.
    BaseLaunchedEffect(key = pokeId) {
        viewModel.getAnimeInfo(pokeId)
    }

    BaseScaffold(
        title = stringResource(R.string.detail),
        onBackClick = { router.goBack() },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Copying detailState into a local val lets the branches smart-cast state, which a
            // delegated property does not allow.
            when (val state = detailState) {
                // Before any request, the page looks the same as while a request is in flight.
                DetailState.Initial, DetailState.Loading -> LoadingScreen()
                // For an adult title, help goes back and the premium option opens the billing
                // screen.
                DetailState.Adult -> AdultWarning(
                    helpButtonClick = { router.goBack() },
                    joinPremiumClick = { router.goToBillingScreen() },
                )
                is DetailState.Error -> ErrorScreen(state.message ?: "", stringResource(R.string.error_retry)) {
                    // Retry repeats the request for the same id; a null message is shown as an
                    // empty string.
                    viewModel.getAnimeInfo(pokeId)
                }
                is DetailState.Exception -> ServerExceptionScreen()
                is DetailState.Success -> DetailContent(router, viewModel, state.item)
            }
        }
    }
}

@Composable
private fun DetailContent(router: Router, viewModel: DetailViewModel, item: DetailAnimeCardViewItem) {
    // The context is read here during composition because the click lambda further down cannot
    // read LocalContext itself.
    val context = LocalContext.current
    // The scope is cancelled when DetailContent leaves the composition, which also ends any wait
    // for a video link still running.
    val scope = rememberCoroutineScope()
    // Only a Success of the more-like row draws anything; the other states leave that section out.
    val moreLikeState by viewModel.moreLikeState.collectAsStateWithLifecycle()
    // Read as a plain property rather than collected; its items, endReached and isLoading drive
    // the episode row.
    val episodes = viewModel.state
    // A toggle's answer wins over the flag the detail was loaded with.
    val isMyList = when (viewModel.action) {
        ActionStatus.ADD -> true
        ActionStatus.DELETE -> false
        else -> item.isToCheckWatched
    }
    // The watched button follows the same rule as the list flag, falling back to
    // isUserToCheckWatched.
    val isWatched = when (viewModel.actionWatched) {
        ActionStatus.ADD -> true
        ActionStatus.DELETE -> false
        else -> item.isUserToCheckWatched
    }

    // Only the first page is requested here, and only while no episodes are held; later pages come
    // from the row's loadNext.
    BaseLaunchedEffect(key = item.animeId) {
        if (episodes.items.isEmpty()) viewModel.loadNextItems()
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The cover is 200 dp high and full width, with corners rounded to 8 dp.
        BaseAsyncImage(
            model = item.imageLink,
            modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(8.dp)),
        )
        AnimesonTitle(text = item.name)
        AnimesonTitleSmall(text = "${item.seasonName} · ${item.status.status} · ${item.publishYear}")
        AnimesonTitleSmall(text = "${item.region} · ${item.topic} · ${item.age}")
        AnimesonTitleSmall(text = item.genres)
        // For rating "4.2" and ratingTotal "57" this reads ★ 4.2 (57).
        AnimesonTitleSmall(text = "★ ${item.rating} (${item.ratingTotal})")
        AnimesonTitleSmall(
            text = "5★ ${item.ratingFive}  4★ ${item.ratingFour}  3★ ${item.ratingThree}  " +
                "2★ ${item.ratingTwo}  1★ ${item.ratingOne}",
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
        )
        AnimesonTitleSmall(text = stringResource(R.string.give_rating), isBold = true)
        // Five star buttons, one per value. A tap sends the star's number as text, such as "4".
        Row {
            (1..5).forEach { star ->
                IconButton(onClick = { viewModel.giveRating(item.animeId, "$star") }) {
                    // A star is filled when its number is at most userVote. A vote of 3 fills
                    // stars 1 to 3, and 0 leaves all five outlined.
                    Icon(
                        imageVector = if (star <= item.userVote) Icons.Filled.Star else Icons.Outlined.StarBorder,
                        contentDescription = "$star",
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A check icon and a ✓ mark replace the add icon once the anime counts as on the list.
            CustomButton(
                onClick = { viewModel.addMyList(item.animeId) },
                text = stringResource(R.string.my_list) + if (isMyList) " ✓" else "",
                icon = if (isMyList) Icons.Filled.Check else Icons.Filled.Add,
            )
            // isButton false draws this one outlined instead of filled.
            CustomButton(
                onClick = { viewModel.addWatchedList(item.animeId) },
                text = stringResource(R.string.watched_anime) + if (isWatched) " ✓" else "",
                icon = if (isWatched) Icons.Filled.Check else Icons.Filled.Add,
                isButton = false,
            )
        }
        // Tapping the count opens the comment screen for this anime.
        AnimesonTitleSmall(
            text = "${item.commentCount} ${stringResource(R.string.comments)}",
            isClickable = true,
            clickAction = { router.goToCommentScreen(item.animeId) },
        )
        // Null seasons are dropped; each link opens the detail page of that season's id, passed as
        // text.
        item.associatedSeasonsList.filterNotNull().forEach { season ->
            AnimesonTitleSmall(
                text = "${season.animeName} · ${season.animeSeasonName}",
                isClickable = true,
                clickAction = { router.goToDetailScreen(season.id.toString()) },
            )
        }
        AnimesonTitleSmall(text = stringResource(R.string.episode_Video), isBold = true)
        // The paging flags travel with the items, and each further page is requested through
        // loadNextItems.
        PagingDetailAnimeCardList(
            animeList = episodes.items,
            modifier = Modifier.fillMaxWidth(),
            endReached = episodes.endReached,
            isLoading = episodes.isLoading,
            loadNext = { viewModel.loadNextItems() },
        ) { chapterId ->
            // The mp4 link of the chapter's video is prepared first, then the player opens with it.
            val episode = episodes.items.firstOrNull { it.animeId == chapterId }?.animeName.orEmpty()
            // The name lookup above falls back to an empty string when no item's animeId matches
            // the chapter id. This call asks the view model to prepare the chapter's link, and the
            // result arrives in downloadState.
            viewModel.downloadAnime(chapterId)
            scope.launch {
                // first suspends until a finished state appears, skipping Clear and Loading.
                val prepared = viewModel.downloadState.first {
                    it is PrepareToVideoPlayerState.Success || it is PrepareToVideoPlayerState.Error
                }
                // On Error the player is not opened and nothing else happens here.
                if (prepared is PrepareToVideoPlayerState.Success) {
                    // The player receives the anime's id, image and name, the prepared link and
                    // the episode name looked up above.
                    router.goToVideoScreen(item.animeId, item.imageLink, prepared.link, 0L, item.name, episode, context)
                }
            }
        }
        (moreLikeState as? MoreLikeState.Success)?.let { moreLike ->
            AnimesonTitleSmall(text = stringResource(R.string.more_like_this), isBold = true)
            // A tap opens the detail page for the id the card list hands back.
            DetailAnimeCardList(moreLike.list, Modifier.fillMaxWidth()) { router.goToDetailScreen(it) }
        }
    }
}
