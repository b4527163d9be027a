/*
 * Renders the user's profile screen. It asks the shared CommonViewModel for the profile once,
 * collects its userInfo state, and builds the layout only when that state is Success: a scaffold
 * holding a header, a premium banner for non-premium users and a list of settings rows. Row clicks
 * go to action objects built from the router, the view model or local state. Tapping the header
 * picks an image through one of two activity-result launchers, chosen by permission status and OS
 * version. The view model's profileEvent field drives a loading spinner, and each event is
 * consumed by setting the field back to Clear.
 */
package com.aldevel.animeson.screens.profile

import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.Games
import androidx.compose.material.icons.filled.HelpCenter
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material.icons.filled.Task
import androidx.compose.material.icons.filled.WatchOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonScaffold
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.common.CommonViewModel
import com.aldevel.animeson.screens.common.ProfileEvent
import com.aldevel.animeson.screens.common.ProfileScreenState
import com.aldevel.animeson.util.BaseLaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * The opt-in is needed because Accompanist marks rememberPermissionState and
 * PermissionState.status as experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ProfileScreen(router: Router) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so this
    // screen's effects and clicks all share one CommonViewModel.
    val commonViewModel: CommonViewModel = hiltViewModel()
    // This is the field's value at composition time, read as a plain value. The event effect below
    // is keyed on it, so that effect restarts only when a recomposition sees a different event.
    val profileEvent = commonViewModel.profileEvent

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. A value
    // emitted while the screen is in the background is picked up when the screen returns.
    val profileUiState by commonViewModel.userInfo.collectAsStateWithLifecycle()

    // Android 13 (TIRAMISU, API 33) replaced READ_EXTERNAL_STORAGE with per-media permissions, so
    // the permission is picked by SDK level. For example, a device on API 34 asks for
    // READ_MEDIA_IMAGES, while one on API 30 asks for READ_EXTERNAL_STORAGE.
    val storageAndMediaPermissions =
        rememberPermissionState(
            permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    android.Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                },
        )

    // Set to the localized on or off label each time the Success branch composes.
    val notText = remember { mutableStateOf("") }
    // Becomes true only from the header click, on devices below API 33 that lack the permission.
    // It controls the permission dialog and is also passed into it.
    val openDialog = remember { mutableStateOf(false) }
    // Only the event effect below changes this flag: Loading sets it to true, and ImageUploaded or
    // UploadFailed set it to false.
    val loading = remember { mutableStateOf(false) }

    val uriHandler = LocalUriHandler.current
    // The constant Unit key never changes, so recomposition does not restart this block and the
    // profile is requested once when the screen enters composition.
    BaseLaunchedEffect(key = Unit) {
        commonViewModel.getUserInfo()
    }
    val context = LocalContext.current

    // Resetting profileEvent to Clear at the end is what lets a repeated event count as a change.
    // For example, two uploads in a row go Loading, Clear, Loading, and the key differs each time,
    // so both restart the effect.
    BaseLaunchedEffect(key = profileEvent) {
        when (profileEvent) {
            // Clear carries no work, and returning early avoids writing Clear again.
            ProfileEvent.Clear -> return@BaseLaunchedEffect
            ProfileEvent.Loading -> {
                loading.value = true
            }

            ProfileEvent.ImageUploaded, ProfileEvent.UploadFailed -> {
                loading.value = false
            }
        }
        commonViewModel.profileEvent = ProfileEvent.Clear
    }

    // Initial, Exception and Error draw nothing, so the screen stays blank until a Success state
    // arrives.
    when (profileUiState) {
        ProfileScreenState.Initial -> {}
        is ProfileScreenState.Exception -> {}
        is ProfileScreenState.Error -> {}
        is ProfileScreenState.Success -> {
            // The explicit cast is needed because Kotlin cannot smart-cast a delegated property
            // such as profileUiState.
            val response = (profileUiState as ProfileScreenState.Success).profileViewItem
            val status = if (response.chatNotification) R.string.on else R.string.off
            // stringResource only works inside a composable, so the label is resolved here during
            // composition.
            notText.value = stringResource(status)

            // true while chat notifications are switched off
            val notificationText = remember {
                // This remember has no key, so only the first Success response sets it, and later
                // toggles then change it locally. Because it lives inside this branch, it is
                // forgotten if the state leaves Success, and it is read again from the next
                // Success response.
                mutableStateOf(!response.chatNotification)
            }
            // The top-bar icon click is a no-op on this screen.
            AnimesonScaffold(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(R.string.profile),
                iconClick = {},
            ) { contentPadding ->

                val uri = remember {
                    // Both result callbacks receive this holder. It survives recomposition and
                    // stays null until an image has been picked.
                    mutableStateOf<Uri?>(null)
                }

                // The list is rebuilt on every recomposition, and its order is the order shown on
                // screen. Only the chat-notification, language and theme rows fill the subtitle:
                // language shows Turkish only when AppPreferences.language is exactly "tr", and
                // English otherwise. Theme shows dark or light from AppPreferences.isDark.
                // Calendar and Missions draw their icon tint at half alpha. Missions and Security
                // only show a short coming-soon Toast, and the privacy row opens a web page
                // through the UriHandler.
                val list = listOf(
                    ProfileListItem(
                        Icons.Default.WatchOff,
                        stringResource(R.string.watched_anime),
                        "",
                        MaterialTheme.colorScheme.secondary, Icons.Default.ArrowForwardIos,
                        onclickAction = ProfileScreenWatchedAction(router)
                    ),
                    ProfileListItem(
                        Icons.Default.List,
                        stringResource(R.string.my_list),
                        "",
                        MaterialTheme.colorScheme.secondary, Icons.Default.ArrowForwardIos,
                        onclickAction = MyListClick(router)
                    ),

                    ProfileListItem(
                        Icons.Default.DownloadDone,
                        stringResource(R.string.downloaded_episodes),
                        "",
                        MaterialTheme.colorScheme.secondary, Icons.Default.ArrowForwardIos,
                        onclickAction = DownloadNoDataClick(router)
                    ),
                    ProfileListItem(
                        Icons.Default.Games,
                        stringResource(R.string.games),
                        "",
                        MaterialTheme.colorScheme.secondary, Icons.Default.ArrowForwardIos,
                        false,
                        true,
                        onclickAction = GameClick(router)
                    ),
                    ProfileListItem(
                        Icons.Default.Sort,
                        stringResource(R.string.point_ranking),
                        "",
                        MaterialTheme.colorScheme.secondary, Icons.Default.ArrowForwardIos,
                        onclickAction = BestOfUserClick(router)
                    ),
                    ProfileListItem(
                        Icons.Default.Stars,
                        stringResource(R.string.harem),
                        "",
                        MaterialTheme.colorScheme.secondary, Icons.Default.ArrowForwardIos,
                        onclickAction = HaremClick(router)
                    ),
                    ProfileListItem(
                        Icons.Default.CalendarMonth,
                        "Calendar",
                        "",
                        MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                        Icons.Default.ArrowForwardIos,
                        onclickAction = ReleaseCalendarClick(router)
                    ),

                    ProfileListItem(
                        Icons.Default.Task,
                        stringResource(R.string.missions),
                        "",
                        MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                        Icons.Default.ArrowForwardIos,
                        true,
                        onclickAction = {
                            Toast.makeText(context, R.string.coming_soon, Toast.LENGTH_SHORT).show()
                        }
                    ),

                    ProfileListItem(
                        Icons.Default.Security,
                        stringResource(R.string.security),
                        "",
                        MaterialTheme.colorScheme.secondary,
                        Icons.Default.ArrowForwardIos,
                        onclickAction = {
                            Toast.makeText(context, R.string.coming_soon, Toast.LENGTH_SHORT).show()
                        }
                    ),

                    ProfileListItem(
                        Icons.Default.Notifications,
                        stringResource(R.string.chat_notification),
                        stringResource(if (notificationText.value) R.string.off else R.string.on),
                        MaterialTheme.colorScheme.secondary,
                        Icons.Default.ArrowForwardIos,
                        onclickAction = ProfileScreenNotificationToggle(commonViewModel, notificationText)
                    ),

                    ProfileListItem(
                        Icons.Default.Language,
                        stringResource(R.string.language),
                        stringResource(
                            if (AppPreferences.language == "tr") R.string.turkish else R.string.english
                        ),
                        MaterialTheme.colorScheme.secondary, Icons.Default.ArrowForwardIos,
                        onclickAction = LanguageClick(router)
                    ),

                    ProfileListItem(
                        Icons.Default.HelpCenter,
                        stringResource(R.string.help_center),
                        "",
                        MaterialTheme.colorScheme.secondary,
                        Icons.Default.ArrowForwardIos,
                        onclickAction = HelpClick(router)
                    ),

                    ProfileListItem(
                        Icons.Default.Policy,
                        stringResource(R.string.privacy_policy),
                        "",
                        MaterialTheme.colorScheme.secondary, Icons.Default.ArrowForwardIos,
                        onclickAction = { uriHandler.openUri("https://animeson.example/privacy-policy") }
                    ),

                    ProfileListItem(
                        Icons.Default.ColorLens,
                        stringResource(R.string.tema),
                        stringResource(if (AppPreferences.isDark) R.string.dark else R.string.light),
                        MaterialTheme.colorScheme.secondary,
                        Icons.Default.ArrowForwardIos,
                        onclickAction = ThemeClick(router)
                    ),

                    ProfileListItem(
                        Icons.Default.Logout,
                        stringResource(R.string.logout),
                        "",
                        Color.Red, Icons.Default.ArrowForwardIos,
                        onclickAction = LogoutClick(router)
                    ),
                )

                // PickVisualMedia opens the system photo picker, which needs no storage
                // permission. It is used on API 33 and above when READ_MEDIA_IMAGES has not been
                // granted.
                val singlePhotoPickerLauncher =
                    rememberLauncherForActivityResult(
                        contract = ActivityResultContracts.PickVisualMedia(),
                        onResult = ProfileScreenPhotoPicked(context, uri, commonViewModel),
                    )
                // OpenDocument takes an array of MIME types. It is launched only after the storage
                // or media permission has been granted.
                val launcher =
                    rememberLauncherForActivityResult(
                        ActivityResultContracts.OpenDocument(),
                        // The upload (ProfileScreenImagePicked) reports progress through profileEvent,
                        // which drives the loading flag above.
                        ProfileScreenImagePicked(context, uri, commonViewModel),
                    )

                // The spinner shows from the Loading event until ImageUploaded or UploadFailed arrives.
                AnimatedVisibility(visible = loading.value) {
                    // This is placed in the scaffold content before the Column, so it is not part
                    // of the scrolling profile layout.
                    CircularProgress()
                }

                AnimatedVisibility(visible = openDialog.value) {
                    // The dialog object is invoked with with(...) { invoke() }. It receives both
                    // the flag that shows it and the permission state it works with.
                    with(ProfileScreenPermissionDialog(openDialog, storageAndMediaPermissions)) { invoke() }
                }

                // The top padding comes from the scaffold so the header does not sit under the top
                // bar, and the fixed 70.dp at the bottom leaves room below the last row.
                Column(
                    modifier = Modifier.padding(
                        top = contentPadding.calculateTopPadding(), bottom = 70.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ProfileHeaderView(
                        {
                            if (storageAndMediaPermissions.status.isGranted) {
                                launcher.launch(arrayOf("image/*"))
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                singlePhotoPickerLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            } else {
                                openDialog.value = true
                            }
                        }, response
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                    // Every userStatus other than PREMIUM shows the join banner. The banner gets
                    // the user image and a billing action built from the router.
                    if (response.userStatus != UserStatusType.PREMIUM) JoinPremiumView(
                        response.userImage, action = ProfileScreenBillingAction(router)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Draws the rows of the list above in their declared order.
                    ProfileSettingsView(list)
                }
            }
        }
    }
}
