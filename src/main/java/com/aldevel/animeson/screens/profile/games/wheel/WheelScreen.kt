/*
 * Runs a point-staking wheel game. The user picks a stake and taps spin, which sets the view
 * model's wheelEvent to SpinEvent; the event effect then sends the stake to spinWheel. A SpinDone
 * event turns the returned multiplier into a rotation target and animates the wheel to it. Refresh
 * rewinds the wheel and raises PrizeEvent, which copies the new point total from result.
 * Remembered flags and the view model's wheelEvent are the shared state, and wheelEvent is reset
 * to Clear after each handled event.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.WheelPostBody
import com.aldevel.animeson.extansions.notDefaultUser
import com.aldevel.animeson.extansions.prizeMapToLuck
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.common.CommonViewModel
import com.aldevel.animeson.screens.common.ProfileScreenState
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun WheelScreen(router: Router) {
    val commonViewModel = hiltViewModel<CommonViewModel>()
    val userInfoState = commonViewModel.userInfo.collectAsStateWithLifecycle()

    val wheelViewModel = hiltViewModel<WheelViewModel>()
    val wheelState = wheelViewModel.spinResult.collectAsStateWithLifecycle()
    val event = wheelViewModel.wheelEvent
    val result = wheelViewModel.result

    val coroutineScope = rememberCoroutineScope()

    val isSpinDone = remember { mutableStateOf(false) }
    // Set true as soon as a spin is tapped, before any response arrives. It is cleared by an Error
    // or Exception state, or after refresh finishes rewinding the wheel.
    val isSpinning = remember { mutableStateOf(false) }
    // The stake sent with a paid spin. It starts at 0, a free spin forces it to 100, and refresh
    // sets it back to 0.
    val selectedPoint = remember { mutableStateOf(0) }

    val rotation = remember { Animatable(0f) }
    // Both control points have y = 1, so the rotation covers most of its distance early and creeps
    // toward the target near the end.
    val customEaseOutQuart = CubicBezierEasing(0.25f, 1f, 0.5f, 1f)
    // Holds the multiplier from the last SpinDone. It picks the wheel's stop angle and is passed
    // to WheelView as a string.
    val prize = remember { mutableStateOf(0) }
    // The balance shown to the user. It is seeded from the profile on Success and afterwards
    // changes only on PrizeEvent.
    val userPoint = remember { mutableStateOf(0) }

    val context = LocalContext.current

    // The constant key makes this fetch run once when the screen enters composition.
    BaseLaunchedEffect(true) {
        commonViewModel.getUserInfo()
    }

    // WheelEvent
    BaseLaunchedEffect(event) {
        when (event) {
            is WheelEvent.Clear -> return@BaseLaunchedEffect
            is WheelEvent.SpinEvent -> {
                // The spin response is collected into wheelState, and its Error and Exception
                // cases are handled at the bottom of the screen.
                wheelViewModel.spinWheel(WheelPostBody(selectedPoint.value))
            }

            is WheelEvent.SpinDone -> {
                prize.value = event.wheelViewItem.multiplier
                Timber.d("result: ${event.wheelViewItem.prizeResult}")
                Timber.d("multiplier: ${event.wheelViewItem.multiplier}")
                Timber.d("userNewPoint: ${event.wheelViewItem.userNewPoint}")

                coroutineScope.launch {
                    isSpinning.value = true
                    // 5 × 864 = 4320 degrees, which is twelve full turns. The per-prize offset
                    // from prizeMapToLuck is subtracted so the wheel stops on the segment for that
                    // multiplier.
                    val targetRotation =
                        5f * 864 - prize.value.toString().prizeMapToLuck()
                    // animateTo suspends until the 9500 ms animation ends, so isSpinDone becomes
                    // true only once the wheel has stopped.
                    rotation.animateTo(
                        targetValue = targetRotation,
                        animationSpec = tween(9500, easing = customEaseOutQuart)
                    )
                    isSpinDone.value = true
                }
            }

            is WheelEvent.PrizeEvent -> {
                // The balance changes only if result holds a non-null userNewPoint; otherwise the
                // old value stays shown.
                result.value?.userNewPoint?.let { userPoint.value = it }
            }

            WheelEvent.FreeSpinEvent ->{
                wheelViewModel.spinFreeWheel()
            }
        }

        // Resetting to Clear after each handled event lets the same event fire again on the next
        // spin. Clear itself returns early, so this reset does not loop. A spin's result set while
        // another event was handled (it came back at once) stays for the next run.
        if (wheelViewModel.wheelEvent !is WheelEvent.SpinDone || event is WheelEvent.SpinDone) {
            wheelViewModel.wheelEvent = WheelEvent.Clear
        }
    }

    BaseScaffold(
        modifier = Modifier,
        title = stringResource(R.string.wheel_of_point),
        navigationIcon = Icons.Default.ArrowBack,
        onBackClick = {
            router.goBack()
        }
    ) {
        when (val state = userInfoState.value) {
            is ProfileScreenState.Error -> { /*Not to do*/
            }

            is ProfileScreenState.Exception -> { /*Not to do*/

            }

            is ProfileScreenState.Initial -> {}

            is ProfileScreenState.Success -> {
                // Kept only in this screen's state, so using the free spin hides the option
                // without fetching the profile again.
                val isUserHasFreeSpin = remember { mutableStateOf(state.profileViewItem.userHasFreeSpin) }
                // Keyed on Unit, so this runs once when the Success content first composes. Later
                // profile emissions do not overwrite a balance that PrizeEvent has updated.
                BaseLaunchedEffect(Unit){
                    userPoint.value = state.profileViewItem.userPoint.toInt()
                    AppPreferences.deepLink = ""
                }
                WheelView(
                    result = prize.value.toString(),
                    pointText = userPoint.value.toString(),
                    modifier = Modifier.padding(top = it.calculateTopPadding()),
                    selectedPoint = selectedPoint.value,
                    isSPinning = isSpinning.value,
                    isSpinDone = isSpinDone.value,
                    rotation = rotation,
                    customEaseOutQuart = customEaseOutQuart,
                    userChosedMoneyAction = {
                        selectedPoint.value = it
                    },
                    spinWheelAction = {
                        isSpinning.value = true
                        wheelViewModel.wheelEvent = WheelEvent.SpinEvent
                    },
                    freeSpinAction = {
                        selectedPoint.value = 100
                        isSpinning.value = true
                        isUserHasFreeSpin.value = false
                        wheelViewModel.wheelEvent = WheelEvent.FreeSpinEvent
                    },
                    refreshAction = {
                        isSpinDone.value = false
                        wheelViewModel.wheelEvent = WheelEvent.PrizeEvent
                        coroutineScope.launch {
                            // Rewinds the wheel with the default animation spec. isSpinning is
                            // cleared only after the rewind completes.
                            rotation.animateTo(0f)
                            isSpinning.value = false
                        }
                        selectedPoint.value = 0
                    },
                    isUserPremium = notDefaultUser(),
                    isUserFreeSpin = isUserHasFreeSpin.value
                )
            }
        }
        when (val response = wheelState.value) {
            is WheelState.Initial -> {

            }

            is WheelState.Error -> {
                // Keyed on the state object, so the toast shows once per new error rather than on
                // every recomposition.
                BaseLaunchedEffect(response) {
                    context.toast(R.string.yetersiz_puan)
                    isSpinning.value = false
                }
            }

            is WheelState.Exception -> {
                BaseLaunchedEffect(response) {
                    isSpinning.value = false
                }
                // Drawn in the same scaffold content as the wheel, after it.
                ServerExceptionScreen()
            }

            WheelState.Loading -> {
            }

            is WheelState.Success -> {

            }
        }
    }
}
