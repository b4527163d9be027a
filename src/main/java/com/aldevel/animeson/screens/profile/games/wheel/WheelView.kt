/*
 * Draws the wheel game screen from state that the caller owns. The spin flags, the chosen stake
 * and the rotation Animatable all come in as parameters, and taps go back out through the action
 * lambdas. A ConstraintLayout stacks a top bar, a pointer, the rotating wheel and a stake bar from
 * top to bottom, and two full-screen overlays (the spin result and the help text) sit above them.
 * The expected order is to pick a stake, tap the wheel to spin, and then see the result overlay
 * once the caller sets isSpinDone. Taps on the wheel, the help link and the stake buttons are
 * ignored or disabled while isSPinning is true.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.extansions.noRippleClickable
import com.aldevel.animeson.util.BaseLaunchedEffect
import com.aldevel.animeson.util.Constants

@Composable
fun WheelView(
    result: String,
    pointText: String,
    modifier: Modifier,
    isSPinning: Boolean,
    isSpinDone: Boolean,
    selectedPoint: Int,
    rotation: Animatable<Float, AnimationVector1D>,
    customEaseOutQuart: CubicBezierEasing,
    userChosedMoneyAction: (Int) -> Unit,
    spinWheelAction: () -> Unit,
    freeSpinAction: () -> Unit,
    refreshAction: () -> Unit,
    isUserPremium: Boolean,
    isUserFreeSpin: Boolean,
) {
    // Remembered across recompositions, so the help overlay keeps its open or closed state while
    // the rest of the screen redraws.
    var howToWorkClicked = remember { mutableStateOf(value = false) }
    // Overlay size in dp as a Double, worked out from the screen size. On a 360 by 800 dp screen
    // this gives 300.0 wide and 500.0 tall.
    val resultScreenWidth = LocalConfiguration.current.screenWidthDp / 1.2
    val resultScreenHeight = LocalConfiguration.current.screenHeightDp / 1.6

    val context = LocalContext.current

    var expanded = remember { mutableStateOf(value = false) }

    // Scale factor for the free-spin icon. It starts at 0, so the icon is invisible until the
    // effect below grows it.
    val animatedDp = remember { androidx.compose.animation.core.Animatable(0f) }

    // Tweens the scale from 0 to 0.3 over 700 ms with FastOutSlowIn easing. With a single
    // iteration the Reverse mode never plays back, so the icon stays at 0.3.
    BaseLaunchedEffect(key = Unit) {
        animatedDp.animateTo(
            targetValue = 0.3f,
            animationSpec = repeatable(
                iterations = 1, animation = tween(
                    durationMillis = 700,
                    easing = FastOutSlowInEasing
                ), repeatMode = RepeatMode.Reverse
            )
        )
    }

    val coroutineScope = rememberCoroutineScope()

    ConstraintLayout(
        modifier = modifier
                .fillMaxSize()) {

        // Ref
        var (wheelRef, pyramidRef, showPointRef, topbarRef, buttonBarRef, resultRef) = createRefs()

        expanded.value = true


        // The top bar is pinned 8dp below the parent's top and spans its full width. The pointer
        // image links to this bar's bottom.
        Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(topbarRef) {
                        top.linkTo(anchor = parent.top, margin = 8.dp)
                        start.linkTo(anchor = parent.start, margin = 0.dp)
                        end.linkTo(anchor = parent.end, margin = 0.dp)
                    }, verticalAlignment = Alignment.CenterVertically

        ) {

            Image(
                painter = painterResource(id = R.drawable.onigiri),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))


            // Shows the caller's point text with the localized suffix string appended directly
            // after it, with no separator added here.
            AnimesonTitleSmall(
                text = "$pointText${stringResource(id = R.string.point_wheel)}",
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
            )
            Spacer(modifier = Modifier.width(16.dp))

            // The link is disabled while the wheel spins, so the help overlay cannot be opened
            // over a running spin.
            Text(text = stringResource(id = R.string.how_to_work), modifier = Modifier.noRippleClickable(
                enabled = isSPinning.not()
            )
            {
                // Flips visibility. HowToWorkContent receives the same state so it can close
                // itself.
                howToWorkClicked.value = !howToWorkClicked.value
            }, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.secondary, textDecoration = TextDecoration.Underline)

            Spacer(modifier = Modifier.width(16.dp))
            // The click lambda is chosen from the current parameters each time this recomposes. A
            // non-premium user gets a toast. A premium user gets a no-op while spinning, a long
            // toast with the fail message when no free spin is left, and freeSpinAction only when
            // isUserFreeSpin is true.
            Image(painter = painterResource(id = R.drawable.spinfree), contentDescription = null,
                modifier = Modifier
                        .scale(animatedDp.value)
                        .clickable(
                            onClick =
                            if (isUserPremium.not())
                            {
                                 { context.toast(R.string.free_spin_toast) }
                            } else {
                                if (isSPinning) {
                                    {}
                                } else {
                                    if (isUserFreeSpin.not()) {
                                        {
                                            Toast.makeText(context, Constants.SPIN_FREE_FAIL_RESPONSE_STRING, Toast.LENGTH_LONG).show()
                                            }
                                        } else {
                                        {freeSpinAction()}
                                    }
                                }
                            }
                        ))

        }

        // The pointer is turned 180 degrees and centered over the wheel's horizontal span, 20dp
        // below the top bar.
        Image(
            modifier = Modifier
                    .rotate(180f)
                    .size(40.dp)
                    .constrainAs(pyramidRef) {
                        start.linkTo(anchor = wheelRef.start)
                        end.linkTo(anchor = wheelRef.end)
                        top.linkTo(anchor = topbarRef.bottom, margin = 20.dp)
                    },
            painter = painterResource(id = R.drawable.pyramid),
            contentDescription = null
        )

        // The wheel turns by the caller's Animatable value, so animating that value elsewhere is
        // what makes it spin. Its top links to the pointer and its bottom to the stake bar, which
        // centers it vertically between them.
        Image(
            modifier = Modifier
                    .padding(0.dp)
                    .size(300.dp)
                    .rotate(rotation.value)
                    .constrainAs(wheelRef) {
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                        top.linkTo(anchor = pyramidRef.bottom, margin = 8.dp)
                        bottom.linkTo(anchor = buttonBarRef.top)
                    }
                    .noRippleClickable(
                        enabled = true,
                        onClick = {

                            if (selectedPoint != 0) {
                                // A tap starts a spin only when a stake has been chosen
                                // (selectedPoint is not 0) and no spin is running. Any other tap
                                // does nothing.
                                if (!isSPinning) {
                                    spinWheelAction()
                                }
                            }
                        }
                    )
            ,
            painter = painterResource(id = R.drawable.wheel),
            contentDescription = null,)

        // Use AnimatedVisibility for result content
        AnimatedVisibility(
            visible = isSpinDone,
            modifier = Modifier
                    .zIndex(zIndex = 5f)
                    .constrainAs(resultRef) {
                        // Linking all four edges to the parent centers the overlay over the whole
                        // screen. zIndex 5 draws it above the wheel and the stake bar.
                        top.linkTo(anchor = parent.top, margin = 0.dp)
                        bottom.linkTo(anchor = parent.bottom, margin = 0.dp)
                        start.linkTo(anchor = parent.start, margin = 0.dp)
                        end.linkTo(anchor = parent.end, margin = 0.dp)
                    }
        ) {
            // Passes the stake and the caller's result text through. refreshAction is handed on
            // unchanged, so whatever the result card triggers is decided by the caller.
            WheelViewResultContent(
                resultScreenWidth = resultScreenWidth,
                resultScreenHeight = resultScreenHeight,
                refreshAction = refreshAction,
                result = result,
                selectedPoint = selectedPoint
            )
        }


        // This overlay has the same zIndex and constraints as the result overlay. Because it is
        // declared later, it draws on top if both are visible at once.
        AnimatedVisibility(
            visible = howToWorkClicked.value,
            modifier = Modifier
                    .zIndex(zIndex = 5f)
                    .constrainAs(resultRef) {
                        top.linkTo(anchor = parent.top, margin = 0.dp)
                        bottom.linkTo(anchor = parent.bottom, margin = 0.dp)
                        start.linkTo(anchor = parent.start, margin = 0.dp)
                        end.linkTo(anchor = parent.end, margin = 0.dp)
                    }
        ) {
            HowToWorkContent(resultScreenWidth = resultScreenWidth,
                resultScreenHeight = resultScreenHeight,
                howToWorkClicked = howToWorkClicked)
        }



        // here user set how much money to play
        Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonBarRef) {
                        // The stake bar is pinned to the parent's bottom with its start aligned to
                        // the wheel's start. The wheel's bottom constraint points at this bar's
                        // top.
                        bottom.linkTo(anchor = parent.bottom, margin = 0.dp)
                        start.linkTo(anchor = wheelRef.start, margin = 0.dp)
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        )
        {

            // Prompts for a stake until one is chosen. After that it shows the localized label
            // followed by the amount, for example the label and then 200.
            AnimesonTitleSmall(text = if (selectedPoint == 0) stringResource(id = R.string.choose_amount) else stringResource(id = R.string.selected_point,) +  selectedPoint, color = MaterialTheme.colorScheme.secondary, modifier = Modifier.padding(horizontal = 32.dp))
            Spacer(modifier = Modifier.height(8.dp))

            // Each stake is kept as a string, so one value serves as the button label and, after
            // toInt, as the amount passed to userChosedMoneyAction.
            val buttonFunctions = listOf("50", "100", "200", "500", "1000")

            // Horizontal scrolling keeps all five buttons reachable when the screen is too narrow
            // to show them side by side.
            Row(
                modifier = Modifier
                        .horizontalScroll(state = rememberScrollState(), enabled = true)
                        .padding(8.dp)
                        .padding(8.dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            )
            {
                for (word in buttonFunctions) {

                    // A button is enabled only while no stake is chosen, nothing is spinning and
                    // no result is shown. Once a stake is picked it stays fixed until the caller
                    // sets selectedPoint back to 0.
                    Button(
                        onClick = { userChosedMoneyAction(word.toInt()) },
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                        enabled = !isSpinDone && !isSPinning && selectedPoint == 0,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colorScheme.primary),
                    ) {

                        Text(text = word)
                    }
                }

            }
        }

    }
}
