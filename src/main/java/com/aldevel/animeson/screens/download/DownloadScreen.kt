/*
 * Shows the locally stored downloads and links each entry to a video file in the "download"
 * subfolder of the app's external files directory. DownloadScreen requests the list from
 * DownloadLocalViewModel and draws it only once the state is Success. Its item callbacks pass the
 * entry's name to three file helpers, each of which rebuilds the same folder path and matches a
 * file by exact name. The helpers return a playback path or a size label, or delete the file after
 * its database entry.
 */
package com.aldevel.animeson.screens.download

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.aldevel.animeson.data.local.DownloadState
import com.aldevel.animeson.data.model.DownloadModel
import com.aldevel.animeson.extansions.sizeStrInMb
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.util.BaseLaunchedEffect
import java.io.File

@Composable
fun DownloadScreen(
    router: Router,
    url: String?,
    fileName: String?
) {
    val downloadViewModel: DownloadViewModel = hiltViewModel()
    val localViewModel: DownloadLocalViewModel = hiltViewModel()
    // Collection is tied to the lifecycle, so updates pause while the screen is below the started
    // state.
    val state = localViewModel.downloadList.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val progressTime = rememberSaveable { mutableStateOf("0") }
    // Holds the last item reported through getItem, or these placeholders if none was reported;
    // clickedAction reads its image, name and episode from here.
    val modelState = remember {
        mutableStateOf(DownloadModel(0, "", "", "", "0", "0", false, "", "1"))
    }

    BaseLaunchedEffect(Unit) {
        localViewModel.getListToRecently()
    }

    BaseScaffold(
        modifier = Modifier,
        onBackClick = {
            router.goBack()
        },
        title = "Download",
        navigationIcon = Icons.Default.ArrowBack
    ) { padding ->
        if (state.value !is DownloadState.Initial) {
            (state.value as? DownloadState.Success)?.downloadList?.let { downloadList ->
                val modifier = Modifier.padding(
                    start = 16.dp,
                    top = padding.calculateTopPadding(),
                    end = 16.dp,
                    bottom = 50.dp,
                )
                // Only a Success state reaches this list; any other non-Initial state leaves the
                // scaffold empty.
                DownloadAnimeCardList(
                    animeList = downloadList,
                    getItem = {
                        modelState.value = it
                    },
                    modifier = modifier,
                    totalLength = { getTotalLengthVid(context = context, animeName = it) },
                    removeAction = {
                        removeVid(
                            context = context,
                            animeName = it,
                            roomViewModel = localViewModel
                        )
                    },
                    clickedAction = { id, name ->
                        router.goToVideoScreen(
                            id,
                            modelState.value.animeImage,
                            searchVid(context, name),
                            0L,
                            modelState.value.animeName,
                            modelState.value.episode,
                            context
                        )
                    },
                    progress = progressTime.value
                )
            }

        }
    }
}

/**
 * Returns the absolute path of the file named exactly animeName, or an empty string when the
 * folder or file is absent.
 */
fun searchVid(context: Context, animeName: String): String {
    val externalFilesDir = context.getExternalFilesDir(null)
    val subDir = File(externalFilesDir, "download")
    val directory = File(subDir.path)

    var videoPath = ""
    if (directory.exists()) {
        try {
            val files = directory.listFiles()!!
            // single throws NoSuchElementException when nothing matches, which is caught below and
            // leaves videoPath empty; names in one folder are unique, so two matches cannot occur.
            val file = files.single {
                it.name == animeName
            }
            videoPath = file.absolutePath
        } catch (ex: NoSuchElementException) {
            // File not found
        }

    }
    return videoPath
}

/**
 * Appends MB to the sizeStrInMb result, but returns an empty string, not "MB", when the folder or
 * file is missing.
 */
fun getTotalLengthVid(context: Context, animeName: String): String {
    val externalFilesDir = context.getExternalFilesDir(null)
    val subDir = File(externalFilesDir, "download")
    val directory = File(subDir.path)

    var sizeStr = ""
    if (directory.exists()) {
        try {
            // A null listing is treated as empty, so single throws and the label stays empty.
            val files = directory.listFiles() ?: emptyArray()
            val file = files.single {
                it?.name == animeName
            }
            sizeStr = "${file?.sizeStrInMb().orEmpty()}MB"
        } catch (ex: NoSuchElementException) {
            // File not found
        }
    }
    return sizeStr
}

fun removeVid(context: Context, animeName: String, roomViewModel: DownloadLocalViewModel) {
    val externalFilesDir = context.getExternalFilesDir(null)
    val subDir = File(externalFilesDir, "download")
    val directory = File(subDir.path)

    // Without the folder, the method returns before touching the database, so the entry stays
    // listed.
    if (!directory.exists()) return

    // The database entry is deleted before the file lookup, so it is gone even when the file is
    // missing and the error toast shows; the list is re-read once it is gone.
    roomViewModel.deleteOneToRecently(animeName)
    try {
        val files = directory.listFiles() ?: emptyArray()
        val file = files.single {
            it?.name == animeName
        }
        file?.delete()
    } catch (ex: NoSuchElementException) {
        context.toast(R.string.error)
    }
}
