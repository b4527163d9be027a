/*
 * Runs the launch screen. It shows an animated logo while a state machine, exposed by
 * CommonViewModel as splashState, loads config, updates the user status, reads Play purchases and
 * validates a token, then picks the next screen. Each composition reads the current SplashState
 * and runs its branch. Those branches call back into commonViewModel through getConfig,
 * updateUserStatus, validateToken and changeState to move the flow forward. BillingViewModel
 * provides the purchase list that the GetToken branch reads. Rooted devices are sent to the Error
 * state, banned users see a ban message, and an Error state swaps the logo for an error screen.
 */
package com.aldevel.animeson.screens.splash

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.animation.OvershootInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dangerous
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.billing.BillingViewModel
import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.InfoDialog
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.UserOneSignalPatchBody
import com.aldevel.animeson.data.request.UserStatusPatchBody
import com.aldevel.animeson.di.CaseStudyApplication
import com.aldevel.animeson.extansions.findActivity
import com.aldevel.animeson.extansions.launchGooglePlay
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.common.CommonViewModel
import com.aldevel.animeson.screens.common.SplashState
import com.aldevel.animeson.screens.home.CustomButton
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.onesignal.OneSignal
import java.util.Locale
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import timber.log.Timber
import zlc.season.claritypotion.ClarityPotion

// Keeps credentials out of the logs while still showing whether a value exists.
private fun maskSecret(value: String) = if (value.isEmpty()) "<empty>" else "<redacted>"

/**
 * Draws the launch screen and moves to another screen only through router. The branch for the
 * current SplashState decides which route is taken.
 */
@Composable
fun SplashScreen(router: Router) {

    val commonViewModel: CommonViewModel = hiltViewModel()
    val billingViewModel: BillingViewModel = hiltViewModel()
    val context = LocalContext.current
    // Collected with lifecycle awareness, so every new state recomposes this function and enters
    // the matching branch of the when below.
    val splashState by commonViewModel.splashState.collectAsStateWithLifecycle()
    val animVisibleState = remember { MutableTransitionState(false) }
    // Starts as an empty list until the billing flow emits. GetToken reads whatever list is
    // current at that moment.
    val currentPurchases by billingViewModel.currentPurchasesFlow.collectAsStateWithLifecycle(
        emptyList()
    )
    // Both animations start at 0, so the logo is drawn at zero scale and the text is fully
    // transparent until the effect below runs. remember keeps their progress across
    // recompositions.
    val scale = remember { Animatable(0f) }
    val alpha = remember { Animatable(0f) }
    var isBanned by remember { mutableStateOf(false) }
    var isRooted by remember { mutableStateOf(false) }
    // Filled in by the GetToken branch and read later by the ValidateToken branch. Because it is
    // plain remembered state, it starts again as "" if this composable leaves composition.
    var purchaseToken by remember { mutableStateOf("") }
    var isForgiveMeButtonClicked by remember { mutableStateOf(false) }
    // Until the flow emits, this is false, so UpdateUser can only choose SUPPORTER or UYE.
    val userTokenValid by commonViewModel.userTokenValid.collectAsStateWithLifecycle(initialValue = false)
    // The safe cast gives null when the application is not a CaseStudyApplication. Ad loading is
    // then skipped through ?. and showAd receives null.
    val caseStudyApplication = ClarityPotion.application as? CaseStudyApplication
    val connected by billingViewModel.billingConnectionState.observeAsState()

    var showError by remember { mutableStateOf(false) }

    // Checked again on every recomposition, not only once.
    isRooted = CommonUtils.isRooted()

    // Rooted devices go straight to the error state and nothing else is shown
    if (isRooted) {
        // The whole else block is skipped on this path, so not even the ErrorScreen below gets
        // composed.
        commonViewModel.changeState(SplashState.Error, null)
    } else {
        // With Unit as the key, this runs once each time the screen enters composition, not on
        // every recomposition. animateTo suspends, so the steps run in order: 2000 ms of scale,
        // then 1000 ms of alpha, then the locale change after about three seconds.
        LaunchedEffect(key1 = Unit) {
            if (!AppPreferences.isAdFree) {
                caseStudyApplication?.loadAdIfAvailable(context.findActivity())
            }

            // The overshoot easing with tension 2 carries the value past 1 before it settles. The
            // logo therefore briefly grows larger than its final size.
            animVisibleState.targetState = true
            scale.animateTo(
                targetValue = 1f, animationSpec = tween(
                    durationMillis = 2 * 1000,
                    easing = {
                        OvershootInterpolator(2f).getInterpolation(it)
                    }
                )
            )
            alpha.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 1000,
                    easing = {
                        OvershootInterpolator(2f).getInterpolation(it)
                    }
                ))

            // Apply the saved app language
            val locale = Locale(AppPreferences.language)
            // Changes the default locale and the locale in this context's resources configuration.
            // Later string lookups through these resources use the saved language.
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        // Each branch body runs as part of composition. It runs again whenever the screen
        // recomposes while the state is unchanged.
        when (splashState) {
            SplashState.Update -> {
                // Remembered inside this branch, so leaving the Update state and coming back shows
                // the dialog again.
                var showPopUp by remember { mutableStateOf(true) }
                AnimatedVisibility(visible = showPopUp) {
                    // dismissOnOutside = false means only the buttons close the dialog. Dismissing
                    // hides it and opens the Play listing. The second button opens an external
                    // link with ACTION_VIEW.
                    InfoDialog(title = "Uygulamanız Güncel Değil 🙈",
                        desc = context.getString(R.string.update),
                        dismissOnOutside = false,
                        buttonText = "Google Play",
                        isSecondButtonActive = true,
                        secondButtonAction = {
                            ContextCompat.startActivity(
                                context,
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://discord.gg/exampleinvite")
                                ), null
                            )
                        },
                        onDismiss = {
                            showPopUp = false
                            context.launchGooglePlay()
                        })
                }
            }
            // Adds nothing, so the animated logo below keeps showing while work is in progress.
            SplashState.Loading -> {}

            SplashState.Exception -> {
                // With a connection the user goes to login. Without one, the user goes to the
                // download screen with two empty strings.
                if (commonViewModel.checkForInternet(context))
                    router.goToLoginScreen()
                else
                    router.goToDownloadScreenNoData("", "")
            }

            SplashState.ShowAd -> {
                commonViewModel.showAd(caseStudyApplication, context.findActivity())
            }

            is SplashState.Initial -> {

                // Stored before the body is built, because the body reads AppPreferences.deviceId.
                AppPreferences.deviceId = Settings.System.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )

                // Falls back to "" when OneSignal has no device state yet.
                val body = UserOneSignalPatchBody(OneSignal.getDeviceState()?.userId ?: "", AppPreferences.deviceId)

                Timber.tag("Secure")
                    .d(
                        Settings.System.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    )

                // Uses the same "" fallback, so the stored id matches the one sent in the body.
                AppPreferences.oneSignalId = OneSignal.getDeviceState()?.userId ?: ""

                // No state change happens here. The next state comes from whatever getConfig
                // reports.
                commonViewModel.getConfig(body)
            }

            SplashState.UpdateUser -> {

                // There are three cases. If the user is neither mod nor gifted, a status is sent
                // and the next state is left to updateUserStatus. Gifted users, even mods, are
                // sent PREMIUM and moved to Done. Mods who are not gifted go to Done with no
                // update. In the first case the status is chosen in priority order. For example,
                // isSupporter true with userTokenValid false gives SUPPORTER.
                if (!AppPreferences.isMod && !AppPreferences.isGifted) {
                    Timber.tag("SplashState").e("SplashState: UpdateUser")

                    commonViewModel.updateUserStatus(
                        UserStatusPatchBody(
                            if (userTokenValid) {
                                UserStatus.PREMIUM.type
                            } else if (AppPreferences.isSupporter) {
                                UserStatus.SUPPORTER.type
                            } else {
                                UserStatus.UYE.type
                            }
                        )
                    )
                } else if (AppPreferences.isGifted) {
                    commonViewModel.updateUserStatus(
                        UserStatusPatchBody(UserStatus.PREMIUM.type)
                    )
                    commonViewModel.changeState(
                        SplashState.Done,
                        "",
                        isOnlyChangeState = true
                    )
                } else {
                    Timber.tag("SplashState").e("userStatus: MOD")
                    commonViewModel.changeState(SplashState.Done, "", isOnlyChangeState = true)
                }
            }

            SplashState.GetToken -> {
                Timber.tag("SplashState").e("GetToken")
                // The scope belongs to this branch's composition and is cancelled when the state
                // changes and the branch leaves composition. A new coroutine is launched on each
                // composition in this state.
                val coroutineScope = rememberCoroutineScope()
                coroutineScope.launch {
                    Timber.tag("SplashState").e("currentPurchases: ${currentPurchases.size}")
                    // With no purchases, the literal "null" is passed and purchaseToken stays as
                    // it was. With several purchases, changeState is called once per purchase. For
                    // example, with two purchases it is called twice, and purchaseToken ends up
                    // holding the second token.
                    if (currentPurchases.isNotEmpty())
                        currentPurchases.forEach {
                            Timber.tag("SplashState").e("isAcknowledged: ${it.isAcknowledged}")
                            Timber.tag("SplashState").e("purchaseState: ${it.purchaseState}")
                            Timber.tag("SplashState").e("originalJson: ${maskSecret(it.originalJson)}")
                            purchaseToken = it.purchaseToken
                            Timber.tag("SplashState").e("purchaseToken: ${maskSecret(purchaseToken)}")
                            commonViewModel.changeState(SplashState.ValidateToken, purchaseToken)
                        }
                    else
                        commonViewModel.changeState(SplashState.ValidateToken, "null")
                }
            }

            SplashState.BannedUser -> {
                // Stays true for the rest of this composition because it is remembered, even if
                // the state moves on.
                isBanned = true
            }

            SplashState.ValidateToken -> {
                Timber.tag("SplashState").e("SplashState: ValidateToken")
                Timber.tag("SplashState").e("purchaseToken: ${maskSecret(purchaseToken)}")
                // Validates the locally remembered purchaseToken, not the value that GetToken
                // passed to changeState.
                commonViewModel.validateToken(purchaseToken)
            }

            SplashState.Error -> {
                // showError replaces the logo view with ErrorScreen in the section below.
                context.toast(R.string.error)
                showError = true
            }

            SplashState.Done -> {

                Timber.d("---------userid: ${AppPreferences.userId}")
                Timber.d("---------userName: ${AppPreferences.userName}")
                Timber.d("---------isMod: ${AppPreferences.isMod}")
                Timber.d("---------isPrePlus: ${AppPreferences.isPremiumPlus}")
                Timber.d("---------token: ${maskSecret(AppPreferences.token)}")

                if (AppPreferences.deepLink.isNotEmpty()) {
                    if (AppPreferences.token.isNotEmpty()) {
                        if (AppPreferences.deepLink == "videoScreen") {
                            router.goToVideoScreen(
                                AppPreferences.animeId,
                                AppPreferences.animeImage,
                                "",
                                0,
                                AppPreferences.animeName,
                                AppPreferences.episode,
                                context
                            )
                        } else {
                            router.goToDeepLink("animeson://" + AppPreferences.deepLink)
                        }
                    } else {
                        router.goToLoginScreen()
                    }
                } else {
                    if (AppPreferences.token.isNotEmpty()) {
                        if (AppPreferences.userName == "googlePlay")
                            router.goToProfileScreen()
                        else
                            router.goToHomeScreen()
                    } else {
                        router.goToLoginScreen()
                    }
                }
            }
        }

        // The ban view takes precedence over the error flag. The logo view shows only when the
        // user is neither banned nor in error.
        if (isBanned) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                AnimatedVisibility(visible = isForgiveMeButtonClicked) {
                }

                // Once the forgive-me button sets the flag, the ban text and the button animate
                // out.
                AnimatedVisibility(visible = !isForgiveMeButtonClicked) {
                    Column(verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        AnimesonTitle(
                            stringResource(R.string.ban_text),
                            MaterialTheme.colorScheme.primary,
                            modifier = Modifier
                        )
                        // The width is two thirds of the screen width. For example, 360 dp gives
                        // 240 dp.
                        CustomButton(
                            onClick = { isForgiveMeButtonClicked = true },
                            icon = Icons.Default.Dangerous,
                            text = stringResource(id = R.string.forgive_me),
                            width = (LocalConfiguration.current.screenWidthDp / 1.5).dp)
                    }
                }
            }
        } else if (!showError) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The logo is centred in the parent, the subtitle is pinned to the bottom, and
                    // the title sits just above the subtitle.
                    val (logo, title, subtitle, version) = createRefs()
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = null,
                        modifier = Modifier
                            .scale(scale.value)
                            .constrainAs(logo) {
                                centerVerticallyTo(parent)
                                centerHorizontallyTo(parent)
                            },
                    )


                    Text(
                        text = "Animeson",
                        modifier = Modifier
                            .alpha(alpha.value)
                            .padding(vertical = 8.dp)
                            .fillMaxWidth()
                            .constrainAs(title) {
                                bottom.linkTo(subtitle.top)
                                centerHorizontallyTo(parent)
                            },
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The colour is already at 0.1 alpha. The modifier's alpha multiplies it, so
                    // at full animation the subtitle stays at 0.1 opacity.
                    AnimesonTitleSmall(
                        "Demo Developer",
                        MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                        modifier = Modifier
                            .alpha(alpha.value)
                            .padding(bottom = 8.dp)
                            .fillMaxWidth()
                            .constrainAs(subtitle) {
                                bottom.linkTo(parent.bottom)
                                centerHorizontallyTo(parent)
                            }
                    )
                }
            }
        } else {
            // The only way out of the error view is this button, which always goes to login.
            ErrorScreen(
                message = stringResource(id = R.string.error),
                buttonText = stringResource(id = R.string.save_me),
                buttonAction = {
                    router.goToLoginScreen()
                }
            )
        }
    }
}
