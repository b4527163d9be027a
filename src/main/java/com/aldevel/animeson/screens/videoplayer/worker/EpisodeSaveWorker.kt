/*
 * Runs as background work that reports watch progress for one episode. It reads the times and ids
 * from its input data, resolves the chapter id through DetailUseCase, and then posts a
 * WatchedPostBody through VideoPlayerUseCase. The post runs only when the lookup succeeds.
 */
package com.aldevel.animeson.screens.videoplayer.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.request.WatchedPostBody
import com.aldevel.animeson.screens.detail.DetailUseCase
import com.aldevel.animeson.screens.videoplayer.VideoPlayerUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class EpisodeSaveWorker  @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val videoPlayerUseCase: VideoPlayerUseCase,
    private val detailUseCase: DetailUseCase
): CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // Missing keys default to 0 for the times and to an empty string for the ids, so the
        // lookup still runs with those values.
        val totalTime = inputData.getInt( "totalTime",0)
        val watchedTime =  inputData.getInt(  "watchedTime",0)
        val episode = inputData.getString( "episode") ?: ""
        val animeId = inputData.getString( "animeId") ?: ""

        val chapterApiData = WatchedPostBody(watchedTime,totalTime,false)

        detailUseCase.getAnimeChapterId(animeId, episode).onSuccess { chapterId ->
            videoPlayerUseCase.postWatched(chapterId, chapterApiData).onSuccess {

            }
        }
        // Success is returned even when either call fails, so WorkManager does not retry this
        // work.
        return Result.success()
    }


}
