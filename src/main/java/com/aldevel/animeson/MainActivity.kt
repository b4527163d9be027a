/*
 * Reads optional launch extras and then builds the whole Compose UI: a themed modal bottom sheet
 * wrapping a Scaffold whose content hosts the navigation graph. An animated nav controller is the
 * shared source of navigation state, and the current route decides whether the bottom bar is
 * drawn. The bottom bar's super-app button opens the sheet, and choosing an entry in the sheet
 * hides it again, both through one remembered coroutine scope. A launch with the route extra
 * "videoPlayer" sends the user to the download screen with the url and file name extras.
 */
package com.aldevel.animeson

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import com.aldevel.animeson.components.BottomBarWithCutOutShape
import com.aldevel.animeson.components.SuperAppSheet
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.MainNavGraph
import com.aldevel.animeson.navigation.RouterImpl
import com.aldevel.animeson.navigation.Screens
import com.aldevel.animeson.ui.theme.AnimesonComposeTheme
import com.aldevel.animeson.ui.theme.Mirage
import com.aldevel.animeson.util.BaseLaunchedEffect
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @ExperimentalAnimationApi
    @ExperimentalAnimationGraphicsApi
    @ExperimentalComposeUiApi
    @ExperimentalMaterialApi
    @ExperimentalFoundationApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so without a route extra the later comparison with
        // "videoPlayer" fails and no extra navigation happens.
        var isVideoPlayerIntent: String = intent.getStringExtra("route") ?: ""
        var url: String = intent.getStringExtra("url") ?: ""
        var fileName: String = intent.getStringExtra("fileName") ?: ""
        setContent {
            val nv = rememberAnimatedNavController()
            val navBackStackEntry by nv.currentBackStackEntryAsState()
            // Before any back stack entry exists, for example on the first frame, the route falls
            // back to the splash route.
            val currentRoute = navBackStackEntry?.destination?.route ?: Screens.Splash.route
            // remember builds RouterImpl once, so it receives the route from the first composition
            // and is not rebuilt when currentRoute changes later.
            val router = remember { RouterImpl(nv, currentRoute) }
            // rememberSaveable keeps this flag across configuration changes, while the bottom bar
            // slot below rewrites it whenever that slot is composed.
            var bottomBarState by rememberSaveable {
                (mutableStateOf(false))
            }
            var bottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden
            )
            val coroutineScope = rememberCoroutineScope()
            Timber.d(navBackStackEntry?.destination?.route)
            AnimesonComposeTheme(darkTheme = AppPreferences.isDark, dynamicColor = false) {
                val systemUiController = rememberSystemUiController()
                // SideEffect runs after every successful recomposition, so the bar colours and the
                // hidden status bar are applied again each time.
                SideEffect {
                   systemUiController.setStatusBarColor(Mirage.copy(alpha = 0.5f))
                    systemUiController.setNavigationBarColor(Mirage)
                    systemUiController.isStatusBarVisible = false
                }
                val shapes = RoundedCornerShape(8.dp)
                val bg = MaterialTheme.colorScheme.background
                ModalBottomSheetLayout(
                    sheetContent = {
                        SuperAppSheet(
                            router = router,
                            routeAction = {
                                coroutineScope.launch {
                                    // hide() is a suspend function that animates the sheet closed,
                                    // so it must run in the coroutine scope; this closes the sheet
                                    // after one of its entries is used.
                                    bottomSheetState.hide()
                                }
                            }
                        )
                    },
                    sheetState = bottomSheetState,
                    sheetShape = shapes,
                    sheetBackgroundColor = bg,
                ) {
                    // The bottom bar is drawn only on the Home, Search, Chat and Profile routes;
                    // on any other route the slot stays empty and the flag becomes false.
                    Scaffold(
                        bottomBar = {
                            if (currentRoute == Screens.Home.route
                                || currentRoute == Screens.SearchScreen.route
                                || currentRoute == Screens.ChatScreen.route
                                || currentRoute == Screens.Profile.route
                            ) {
                                // The flag is set just before it is passed on, so
                                // BottomBarWithCutOutShape always receives true whenever it is
                                // shown.
                                bottomBarState = true
                                BottomBarWithCutOutShape(
                                    navController = nv,
                                    bottomBarState = bottomBarState,
                                    superAppClick = {
                                        if (!bottomSheetState.isVisible) {
                                            // show() is only launched while the sheet is not
                                            // visible, so tapping the button while the sheet is
                                            // open does nothing.
                                            coroutineScope.launch {
                                                bottomSheetState.show()
                                            }
                                        }
                                    }
                                )
                            } else {
                                bottomBarState = false
                            }
                        }
                    ) {
                        Surface(
                            color = MaterialTheme.colorScheme.background
                        ) {
                            // The graph and the router use the same controller nv, so navigation
                            // done through either one updates navBackStackEntry and currentRoute
                            // above.
                            MainNavGraph(navController = nv, router = router)
                            // The effect is keyed on the route extra. Only the value "videoPlayer"
                            // leads to the download screen, and the url and fileName passed there
                            // may be empty strings if those extras were absent.
                            BaseLaunchedEffect(key = isVideoPlayerIntent) {
                                if (isVideoPlayerIntent == "videoPlayer") {
                                    router.goToDownloadScreenNoData(
                                        url,
                                        fileName
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
