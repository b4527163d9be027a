/*
 * Passes video player position records to and from VideoPlayerDao: one suspend call hands a model
 * to the DAO's add method, the other returns all rows it reads.
 */
package com.aldevel.animeson.data.local

import com.aldevel.animeson.data.dao.VideoPlayerDao
import com.aldevel.animeson.data.model.VideoPlayerModel
import javax.inject.Inject

class VideoPlayerRoomImpl @Inject constructor(
    private val videoPlayerDao: VideoPlayerDao
) {

    suspend fun setCurrentPosition(videoPlayerModel: VideoPlayerModel) {
        videoPlayerDao.addCurrentPosition(videoPlayerModel)
    }

    suspend fun readAllData(): List<VideoPlayerModel> {
        return videoPlayerDao.readAllData()
    }
}
