package com.aldevel.animeson.screens.videoplayer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.screens.home.CustomButton

/**
 * Sheet content that states whether the anime will be added to or removed from the download list
 * and offers a download button.
 */
@Composable
fun DownloadBottomSheet(
  animeName: String,
  isMyList: Boolean,
  downloadAction: () -> Unit
) {
  // Screen width in dp divided by 1.5 gives the button size, so a 360dp-wide screen yields a 240dp
  // button.
  val screenWidth = LocalConfiguration.current.screenWidthDp / 1.5
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    AnimesonTitleSmall(
      animeName + if (isMyList) {
        stringResource(id = R.string.will_remove_your_download_list)
      } else {
        stringResource(id = R.string.will_add_your_download_list)
      },
      MaterialTheme.colorScheme.secondary,
      Modifier
    )
    Spacer(Modifier.height(16.dp))
    // The button is disabled when isMyList is true, so downloadAction can only fire from the add
    // case, never from the remove case.
    CustomButton(
      buttonText = stringResource(id = R.string.download),
      buttonIcon = Icons.Default.FileDownload,
      size = screenWidth.dp,
      isEnabled = !isMyList,
      onClick = { downloadAction() }
    )
    Spacer(Modifier.height(16.dp))
  }
}
