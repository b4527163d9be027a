/*
 * A centred card that stacks a 120 dp animation, a title and a description. It takes plain values
 * and holds no state, so the caller decides when it appears.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.HeaderImage

/** The result card under the scratch overlay: the result's Lottie animation, its title and its text. */
@Composable
fun WinCard(title: String, description: String, lottieFile: Int) {
    Card(modifier = Modifier.padding(horizontal = 16.dp), shape = RoundedCornerShape(16.dp)) {
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The animation is held at 120 dp whatever its own size, and the title and text take
            // their natural height below it.
            HeaderImage(modifier = Modifier.size(120.dp), lottiFile = lottieFile)
            AnimesonTitle(text = title)
            AnimesonTitleSmall(text = description)
        }
    }
}
