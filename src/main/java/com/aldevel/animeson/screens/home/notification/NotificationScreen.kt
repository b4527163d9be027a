/*
 * Shows the notification list from NotificationViewModel's state and sends the seen, mark-all and
 * delete-all requests through it. The list is requested from a BaseLaunchedEffect keyed on Unit.
 * After that, the user's changes appear only through remembered local state: seenChapters dims
 * rows and isDeleted empties the list, for as long as the screen stays composed. Rows and the bulk
 * actions identify notifications by notificationCount, the chapter id that the mapper fills in.
 */
package com.aldevel.animeson.screens.home.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.EmptyScreen
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.LoadingScreen
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.NotificationPostBody
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.util.BaseLaunchedEffect

/**
 * The user's new-episode notifications: a tap marks one seen; the top actions mark all read or
 * delete all.
 */
@Composable
fun NotificationScreen(router: Router) {
    val viewModel: NotificationViewModel = hiltViewModel()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and gives
    // the latest state again when it returns.
    val state by viewModel.notificationState.collectAsStateWithLifecycle()
    // The view model does not reload after an update, so what was marked or deleted here is shown
    // from these until the next load.
    val seenChapters = remember { mutableStateListOf<Int>() }
    var isDeleted by remember { mutableStateOf(false) }

    BaseLaunchedEffect(Unit) {
        viewModel.getNotifications()
    }

    BaseScaffold(title = stringResource(R.string.notification), onBackClick = { router.goBack() }) { paddingValues ->
        when (val safeState = state) {
            is NotificationState.Initial -> LoadingScreen()
            is NotificationState.Error -> ErrorScreen(
                message = safeState.message,
                buttonText = stringResource(R.string.error_retry),
                buttonAction = {
                    // A 401 has already cleared the token
                    if (safeState.code == 401) router.goToLoginScreen() else viewModel.getNotifications()
                }
            )
            is NotificationState.Exception -> ServerExceptionScreen()
            is NotificationState.Success -> {
                // After delete-all the Success state still holds the old notifications, so
                // isDeleted swaps in an empty list, which also leaves mark-all nothing to add.
                val list = if (isDeleted) emptyList() else safeState.notificationList
                Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding(), start = 16.dp, end = 16.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // Mark-all sends one request and records every shown chapter id, so all
                        // rows dim at once; for example, ids 5, 7 and 9 all go into seenChapters
                        // even if 7 was already seen.
                        TextButton(onClick = {
                            viewModel.updateAllNotification()
                            seenChapters.addAll(list.map { it.notificationCount })
                        }) { Text(text = "Mark all read") }
                        // The request is sent and the list is cleared locally at once, without
                        // waiting for the server's answer.
                        TextButton(onClick = {
                            viewModel.deleteAllNotification()
                            isDeleted = true
                        }) { Text(text = stringResource(R.string.delete_all)) }
                    }
                    // An empty list from the server and a locally deleted list both lead to the
                    // same empty screen.
                    if (list.isEmpty()) {
                        EmptyScreen(Modifier, stringResource(R.string.empty))
                    } else {
                        LazyColumn {
                            items(list) { item ->
                                val isSeen = item.isNotificationSeen || item.notificationCount in seenChapters
                                NotificationRow(item, isSeen) {
                                    // The body carries the chapter id, true as the seen flag, and
                                    // the stored user id parsed to Int, sending 0 when that text
                                    // is not a number.
                                    viewModel.updateNotification(
                                        NotificationPostBody(item.notificationCount, true, AppPreferences.userId.toIntOrNull() ?: 0)
                                    )
                                    seenChapters.add(item.notificationCount)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One notification; an unseen one is drawn bold and at full opacity.
 */
@Composable
private fun NotificationRow(item: HorizontalAnimeCardViewItem, isSeen: Boolean, onClick: () -> Unit) {
    // clickable comes before padding, so the 8 dp margin is part of the tap area. alpha comes last
    // and dims the image and the text together, to half for seen rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
            .alpha(if (isSeen) 0.5f else 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BaseAsyncImage(model = item.animeImage, modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)))
        // weight(1f) gives the text column all the width left after the 56 dp image.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            AnimesonTitleSmall(text = item.animeName, isBold = !isSeen)
            AnimesonTitleSmall(text = "Episode ${item.episode}", color = MaterialTheme.colorScheme.primary)
            AnimesonTitleSmall(text = item.notificationTime, color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f))
        }
    }
}
