/*
 * Forwards recently-searched operations to RecentlySearchedDao, one DAO call per suspend method
 * with no transformation, so callers must run them from a coroutine.
 */
package com.aldevel.animeson.data.local

import com.aldevel.animeson.data.dao.RecentlySearchedDao
import com.aldevel.animeson.data.model.RecentlySearchedModel
import javax.inject.Inject

class RoomRepositoryImpl @Inject constructor(
    private val recentlySearchedDao: RecentlySearchedDao
) {
    suspend fun addRecentlySearched(recentlySearchedObject: RecentlySearchedModel) {
        recentlySearchedDao.addRecentlySearched(recentlySearchedObject)
    }

    /**
     * Removes a single entry by anime ID, while the download table removes one by title.
     */
    suspend fun deleteRecentlySearched(animeId: String) {
        recentlySearchedDao.deleteRecentlySearched(animeId)
    }

    suspend fun deleteAllData() {
        recentlySearchedDao.deleteAllData()
    }

    suspend fun readAllData(): List<RecentlySearchedModel> {
        return recentlySearchedDao.readAllData()
    }
}
