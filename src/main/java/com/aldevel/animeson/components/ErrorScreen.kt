/*
 * Shows a full-screen error state. A Lottie animation from a raw resource sits above a centered
 * message, and below them is one button that runs the caller's action. The animation and the
 * button are sized from the current screen configuration, so both scale with the device.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aldevel.animeson.R

/**
 * buttonAction defaults to an empty lambda, so the button still renders and responds to clicks but
 * does nothing when no action is given.
 */
@Composable
fun ErrorScreen(message: String,buttonText:String,buttonAction : () -> Unit = {}) {
    Box (modifier = Modifier
        .fillMaxSize() ,
        contentAlignment = Alignment.TopStart){
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error ))

        // With the library's default settings the animation plays through once and then holds its
        // last frame.
        val progress by animateLottieCompositionAsState(composition = composition)

        Column(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment =  Alignment.Start) {

            // The animation is a square half the screen height on each side; an 800dp-tall screen
            // gives a 400dp box.
            LottieAnimation(composition = composition, progress = {progress},
                modifier = Modifier.size((LocalConfiguration.current.screenHeightDp / 2).dp))

            Text(modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(), color = MaterialTheme.colorScheme.secondary, textAlign = TextAlign.Center,
                text = message,
                style = MaterialTheme.typography.labelLarge
            )

            Spacer(modifier = Modifier.height(8.dp))

            // weight(1f) gives this row all the height left in the Column after the animation,
            // text and spacer. CenterVertically then puts the button in the middle of that
            // remaining space.
            Row(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                Button(onClick = buttonAction ,
                    modifier = Modifier
                        .width((LocalConfiguration.current.screenWidthDp / 2).dp)
                        .height(40.dp)
                    , shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colorScheme.surface)) {
                    Text(text = buttonText ,color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelMedium)
                }
                // The row centers the button and this 8dp spacer as one group, so the button sits
                // 4dp left of true center.
                Spacer(modifier = Modifier.width(8.dp))
            }


        }
    }

}
