/*
 * Room queries for the download table: read all rows, clear it, delete by title, update status or
 * progress by title, and insert. Deletes and updates match on animeTitle, so every row sharing a
 * title is affected together.
 */
package com.aldevel.animeson.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.aldevel.animeson.data.model.DownloadModel
import com.aldevel.animeson.util.Constants

@Dao
interface DownloadDao {
    @Query("SELECT * FROM download_table")
    suspend fun readAllData():List<DownloadModel>

    @Query("DELETE FROM '${Constants.DOWNLOAD_TABLE}'")
    suspend fun deleteAllData()

    @Query("DELETE FROM '${Constants.DOWNLOAD_TABLE}' WHERE animeTitle = :animeTitle")
    suspend fun deleteOneFile(animeTitle:String)

    /**
     * Status and progress updates match rows by title, so a title with no row changes nothing.
     */
    @Query("UPDATE '${Constants.DOWNLOAD_TABLE}' SET isFinish = :isFinish WHERE animeTitle = :title")
    suspend fun updateStatus(isFinish:Boolean, title:String)

    @Query("UPDATE '${Constants.DOWNLOAD_TABLE}' SET progress = :newMillis WHERE animeTitle = :title")
    suspend fun update(newMillis:String, title:String)

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addDownloadFile(downloadModel: DownloadModel)
}
