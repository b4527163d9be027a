/*
 * Holds one reusable splash content lambda that shows an illustration above the can_not_be_saved
 * string. It runs as an AnimatedVisibilityScope extension, so it can be passed as the content of
 * an AnimatedVisibility block.
 */
package com.aldevel.animeson.screens.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R

internal object ComposableSingletonsSplashScreenKt {
  val cannotBeSavedContent: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable { ->
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
          // The image has weight 2 and the text has weight 1. They split the column height left
          // after the 8 dp spacer, so the image gets two thirds and the text one third.
          Image(
            painter = painterResource(id = R.drawable.aya),
            contentDescription = null,
            modifier = Modifier.weight(2f),
          )
          Spacer(modifier = Modifier.height(8.dp))
          // The colour and typography come from the current MaterialTheme, so the message follows
          // the app theme.
          Text(
            text = stringResource(R.string.can_not_be_saved),
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
          )
        }
      }
}
