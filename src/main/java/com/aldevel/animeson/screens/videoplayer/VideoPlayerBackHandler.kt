/*
 * Replaces back presses on the video player with starting MainActivity; the callback is remembered
 * per activity, so it is rebuilt only when the activity instance changes.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.aldevel.animeson.MainActivity
import com.aldevel.animeson.components.BackPressHandler

@Composable
fun VideoPlayerBackHandler(
   activity:VideoPlayerActivity
){
    val onBackPressedDispatcher = remember(activity) {{
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }}

    BackPressHandler(onBackPress = onBackPressedDispatcher)
}
