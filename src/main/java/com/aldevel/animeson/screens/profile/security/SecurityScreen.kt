/*
 * Shows the security screen inside the shared scaffold, with a back arrow and a localized title. A
 * back click asks the router to go back. A Lottie animation is loaded from a raw resource and its
 * progress is animated.
 */
package com.aldevel.animeson.screens.profile.security

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.navigation.Router

@Composable
fun SecurityScreen(
    router: Router
){
    // The composition state stays null until the raw resource has been parsed. It is remembered,
    // so recomposition does not load it again.
    val securityDataComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.shinomiya))
    // With default arguments, progress runs from 0 to 1 once the composition is available.
    val securityProgress by animateLottieCompositionAsState(securityDataComposition)
    BaseScaffold(
        modifier = Modifier,
        navigationIcon = Icons.Default.ArrowBack,
        title =  stringResource(id = R.string.security),
        onBackClick ={
            router.goBack()
        }
    ) {
    }
}
