/*
 * Room queries that save and read back video player positions.
 */
package com.aldevel.animeson.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.aldevel.animeson.data.model.VideoPlayerModel
import com.aldevel.animeson.util.Constants

@Dao
interface VideoPlayerDao {
    @Query("SELECT * FROM '${Constants.VIDEO_PLAYER_TABLE}'")
    suspend fun readAllData():List<VideoPlayerModel>

    /**
     * REPLACE overwrites the saved row with the same primary key, so saving again updates it
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCurrentPosition(videoPlayerModel: VideoPlayerModel)
}
