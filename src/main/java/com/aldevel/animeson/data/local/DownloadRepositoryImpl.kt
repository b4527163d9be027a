/*
 * Forwards each suspend call straight to DownloadDao with no caching, mapping or error handling.
 * Any exception from the DAO goes to the caller, which in DownloadLocalViewModel is caught only on
 * reads.
 */
package com.aldevel.animeson.data.local

import com.aldevel.animeson.data.dao.DownloadDao
import com.aldevel.animeson.data.model.DownloadModel
import javax.inject.Inject

class DownloadRepositoryImpl @Inject constructor(
    private val downloadDao: DownloadDao
) {
    suspend fun addFile(downloadModel: DownloadModel) {
        downloadDao.addDownloadFile(downloadModel = downloadModel)
    }

    suspend fun deleteOneFile(animeTitle: String) {
        downloadDao.deleteOneFile(animeTitle = animeTitle)
    }

    suspend fun deleteAllData() {
        downloadDao.deleteAllData()
    }

    suspend fun readAllData(): List<DownloadModel> {
        return downloadDao.readAllData()
    }

    /**
     * Positional arguments, so newMillis must stay first and title second to match the DAO's
     * update.
     */
    suspend fun updateProgress(newMillis: String, title: String) {
        downloadDao.update(newMillis, title)
    }

    suspend fun updateStatus(isFinish: Boolean, title: String) {
        downloadDao.updateStatus(isFinish, title)
    }
}
