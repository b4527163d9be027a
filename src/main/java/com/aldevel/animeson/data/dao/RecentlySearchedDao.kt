/*
 * Room queries for the recently searched table: read all, insert, delete one entry by animeId, and
 * clear everything.
 */
package com.aldevel.animeson.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.aldevel.animeson.data.model.RecentlySearchedModel
import com.aldevel.animeson.util.Constants

@Dao
interface RecentlySearchedDao {
    @Query("SELECT * FROM '${Constants.RECENTLY_SEARCHED_TABLE}'")
    suspend fun readAllData():List<RecentlySearchedModel>

    /**
     * Adding an entry whose primary key already exists replaces that row rather than adding a
     * second one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addRecentlySearched(recentlySearchedObject: RecentlySearchedModel)

    @Query("DELETE FROM '${Constants.RECENTLY_SEARCHED_TABLE}' WHERE animeId = :animeID")
    suspend fun deleteRecentlySearched(animeID:String)

    @Query("DELETE FROM '${Constants.RECENTLY_SEARCHED_TABLE}'")
    suspend fun deleteAllData()
}
