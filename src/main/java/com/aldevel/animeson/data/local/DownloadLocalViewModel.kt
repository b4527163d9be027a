/*
 * Exposes stored download records to the UI as a StateFlow of DownloadState and hands every write
 * to the repository in its own coroutine on viewModelScope. Only getListToRecently emits into the
 * flow, so adding, clearing, progress and status writes leave observers on the old list until a
 * read is requested. deleteOneToRecently is the one writer that re-reads by itself.
 */
package com.aldevel.animeson.data.local

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.model.DownloadModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DownloadLocalViewModel @Inject constructor(
    private val downloadRepositoryImpl: DownloadRepositoryImpl
) : ViewModel() {
    /**
     * Holds Initial until the first read finishes; callers observe downloadList, the read-only
     * view of this flow.
     */
    private val _downloadList = MutableStateFlow<DownloadState>(DownloadState.Initial)
    val downloadList: StateFlow<DownloadState> get() = _downloadList

    fun addListToRecently(downloadModel: DownloadModel) {
        viewModelScope.launch {
            downloadRepositoryImpl.addFile(downloadModel)
        }
    }

    fun getListToRecently() {
        viewModelScope.launch {
            try {
                val list = downloadRepositoryImpl.readAllData()
                _downloadList.emit(DownloadState.Success(list))
            }catch (e: Exception) {
                // Any exception from the read is reported as Error(404, "not found"), and the
                // caught exception's details are not passed on.
                _downloadList.emit(DownloadState.Error(404, "not found"))
            }
        }
    }

    fun deleteListToRecently() {
        viewModelScope.launch {
            downloadRepositoryImpl.deleteAllData()
        }
    }

    /** Re-reads the list once the row is gone, so the screen drops it. */
    fun deleteOneToRecently(animeTitle: String) {
        viewModelScope.launch {
            downloadRepositoryImpl.deleteOneFile(animeTitle)
            // Starts only after deleteOneFile has returned because both run in one coroutine,
            // though the read itself launches a separate coroutine.
            getListToRecently()
        }
    }

    /**
     * The position is passed on as a String, and the record is chosen by title.
     */
    fun updateProgress(updatedMillis: String, title: String) {
        viewModelScope.launch {
            downloadRepositoryImpl.updateProgress(updatedMillis, title)
        }
    }

    fun updateStatus(isFinish: Boolean, title: String) {
        viewModelScope.launch {
            downloadRepositoryImpl.updateStatus(isFinish, title)
        }
    }
}
