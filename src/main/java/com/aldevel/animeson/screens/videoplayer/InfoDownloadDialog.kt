/*
 * Shows the one-time download explanation dialog inside an animated visibility scope. Dismissing
 * it hides the dialog and clears the first-download preference, so DownloadEpisodeAction stops
 * showing it and starts the download on later calls.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.R
import com.aldevel.animeson.components.InfoDialog
import com.aldevel.animeson.data.preference.AppPreferences

internal class InfoDownloadDialog(
    private val activity: VideoPlayerActivity,
    private val infoDialogShow: MutableState<Boolean>
){
    @Composable
    operator fun AnimatedVisibilityScope.invoke(){
        // The title is a literal string, while the description comes from the activity's
        // resources.
        InfoDialog(title = "Download",
            desc = activity.getString(R.string.first_download),
            onDismiss = {
                infoDialogShow.value = false
                AppPreferences.isFirstDownload = false
            }
        )
    }
}
