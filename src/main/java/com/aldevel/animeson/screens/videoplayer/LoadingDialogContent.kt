/*
 * Shows a loading dialog with two translated messages inside an animated visibility scope. On
 * dismiss it hides the dialog through the shared flag and also clears the first-download
 * preference, just as InfoDownloadDialog does. After that, DownloadEpisodeAction skips the info
 * dialog.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.R
import com.aldevel.animeson.components.LoadingDialog
import com.aldevel.animeson.data.preference.AppPreferences

internal class LoadingDialogContent(
    private val activity: VideoPlayerActivity,
    private val loadingDialogShow: MutableState<Boolean>
){
    @Composable
    operator fun AnimatedVisibilityScope.invoke(){
        LoadingDialog(
            activity.getString(R.string.ad_loading),
            activity.getString(R.string.animeson_love_you),
            onDismiss = {
                loadingDialogShow.value = false
                AppPreferences.isFirstDownload = false
            }
        )
    }
}
