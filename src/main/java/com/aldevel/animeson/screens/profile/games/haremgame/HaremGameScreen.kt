/*
 * Runs a spin-to-win screen. A row of placeholder cards scrolls by itself, and when the scroll
 * ends a random harem card is requested and shown as the prize. Two pieces of remembered state
 * drive it: a ScreenState value that AnimatedContent cross-fades between, and an isSpin flag that
 * locks dragging and the spin button during a round. The order is fixed. The spin button sets
 * isSpin, scrolls, then moves to PRIZE. PRIZE asks the HaremViewModel for a card and renders
 * whatever haremCard state comes back. The okay buttons clear isSpin and return to START.
 */
package com.aldevel.animeson.screens.profile.games.haremgame

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.home.CustomButton
import com.aldevel.animeson.screens.profile.harem.HaremCard
import com.aldevel.animeson.screens.profile.harem.HaremCardState
import com.aldevel.animeson.screens.profile.harem.HaremViewModel
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * Opts in because AnimatedContent and the with infix used for its transition are experimental
 * animation APIs.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun HaremGameScreen(
    router: Router,
) {
    // The view model is obtained through Hilt, and its haremCard flow is the only source of the
    // prize shown below.
    val model: HaremViewModel = hiltViewModel()
    // Collected with lifecycle awareness, so the flow is observed only while the screen's
    // lifecycle is at least STARTED, and each new value recomposes the PRIZE branch.
    val haremCardState by model.haremCard.collectAsStateWithLifecycle()

    // Created outside AnimatedContent, so the row's scroll position survives the switch to PRIZE
    // and back; that is why the okay button has to scroll it back to item 0 itself.
    val pagerState = rememberLazyListState()
    // Click handlers are not suspending, so scroll animations are launched in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // Held with remember only, so it starts at START on every fresh composition and is not kept
    // across configuration changes.
    val state = remember { mutableStateOf(ScreenState.START) }
    // True from the moment spin is pressed until an okay button resets it; while true, the row
    // cannot be dragged and the spin button is disabled, so a second spin cannot start
    // mid-animation.
    val isSpin = remember { mutableStateOf(false) }

    // Each state change fades the new content in and the old out over 600 ms, while any size
    // change animates unclipped over the same time.
    AnimatedContent(
        targetState = state.value,
        transitionSpec = {
            fadeIn(
                tween(durationMillis = 600, easing = EaseIn)
            ) with
                    fadeOut(
                        tween(durationMillis = 600, easing = EaseOut)
                    ) using
                    SizeTransform(clip = false) { initialSize, targetSize ->
                        tween(durationMillis = 600, easing = EaseInOut)
                    }
        }
    ) { targetState ->
        when (targetState) {
            ScreenState.START -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LazyRow(
                        state = pagerState,
                        userScrollEnabled = isSpin.value.not(),
                    ) {
                        // Fifty placeholder items, and each composition of an item draws a new
                        // random id from 1 to 999, so ids change as items scroll back into view.
                        // selected holds only when the first visible index equals the item index
                        // plus that id; for example, item 3 with id 5 is selected only while index
                        // 8 is first.
                        items(50) { heroes ->
                            val randomId = Random.nextInt(1, 1_000)
                            SkeletonCard(
                                randomId = randomId,
                                selected = pagerState.firstVisibleItemIndex == (heroes + randomId),
                                onCardClick = {}
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Width is half the screen width in dp; on a 360 dp wide screen the button is
                    // 180 dp.
                    CustomButton(
                        text = stringResource(R.string.spin),
                        onClick = {
                            isSpin.value = true
                            scope.launch {
                                // Scrolls 12500 pixels over 3 seconds, ending sooner in distance
                                // if the row reaches its last item. animateScrollBy suspends until
                                // the scroll ends, so the switch to PRIZE below happens only after
                                // the animation finishes.
                                pagerState.animateScrollBy(
                                    value = 12500f,
                                    animationSpec = tween(
                                        durationMillis = 3000,
                                    )
                                )
                                state.value = ScreenState.PRIZE
                            }
                        },
                        isEnabled = isSpin.value.not(),
                        icon = Icons.Default.Gamepad,
                        width = (LocalConfiguration.current.screenWidthDp / 2).dp,
                    )
                }
            }

            ScreenState.SPIN -> {
            }

            ScreenState.PRIZE -> {
                // Asks the view model for a random card when the PRIZE content is composed. The
                // result arrives through haremCardState, and Initial and Loading draw nothing
                // while waiting.
                BaseLaunchedEffect(true) { model.getRandomHarem() }

                when (val card = haremCardState) {
                    is HaremCardState.Initial -> {}

                    is HaremCardState.Error -> {
                        // A 404 code shows the not-enough-money text; any other error shows the
                        // server message, or an empty string when it is null. Okay returns to
                        // START with spinning unlocked, leaving the row where the spin stopped.
                        ErrorScreen(
                            message = if (card.code == 404) stringResource(R.string.dont_have_money)
                            else card.message.orEmpty(),
                            buttonText = stringResource(R.string.okay),
                            buttonAction = {
                                isSpin.value = false
                                state.value = ScreenState.START
                            }
                        )
                    }

                    is HaremCardState.Exception -> ServerExceptionScreen()
                    is HaremCardState.Loading -> {}

                    is HaremCardState.Success -> {
                        // Back leaves the game through the router instead of returning to START.
                        BaseScaffold(
                            modifier = Modifier,
                            title = stringResource(R.string.harem_game),
                            navigationIcon = Icons.Default.ArrowBack,
                            onBackClick = { router.goBack() }
                        ) { contentPadding ->
                            Column(
                                modifier = Modifier
                                    .padding(contentPadding.calculateTopPadding())
                                    .fillMaxWidth()
                                    .paint(
                                        painter = painterResource(R.drawable.harem_bg),
                                        contentScale = ContentScale.FillHeight
                                    ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top
                            ) {
                                Box {
                                    val composition by rememberLottieComposition(
                                        spec = LottieCompositionSpec.RawRes(R.raw.confetti)
                                    )
                                    // Plays the confetti composition three full iterations and
                                    // then stops.
                                    val progress by animateLottieCompositionAsState(
                                        composition,
                                        iterations = 3
                                    )

                                    // Pinned to the bottom of the Box and stretched to its full
                                    // width.
                                    LottieAnimation(
                                        composition = composition,
                                        progress = progress,
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .fillMaxWidth()
                                    )

                                    // The prize card is drawn after the animation in the same Box,
                                    // so it sits on top of the confetti. Taps on it are
                                    // ignored.
                                    HaremCard(
                                        modifier = Modifier.align(Alignment.Center),
                                        image = card.haremCardViewItem.heroImage,
                                        name = card.haremCardViewItem.heroName,
                                        id = card.haremCardViewItem.heroId,
                                        power = card.haremCardViewItem.heroPower,
                                        removeAction = { _, _ -> },
                                        scale = 2f
                                    )
                                }

                                // Resets to START for another round and unlocks spinning.
                                CustomButton(
                                    text = stringResource(R.string.okay),
                                    onClick = {
                                        isSpin.value = false
                                        state.value = ScreenState.START
                                        scope.launch {
                                            // Runs alongside the fade back to START; because
                                            // pagerState outlives the transition, the next spin
                                            // starts again from the first card.
                                            pagerState.animateScrollToItem(0)
                                        }
                                    },
                                    icon = Icons.Default.Gamepad,
                                    width = (LocalConfiguration.current.screenWidthDp / 2).dp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
