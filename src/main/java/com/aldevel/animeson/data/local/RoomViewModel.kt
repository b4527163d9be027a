package com.aldevel.animeson.data.local

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.model.RecentlySearchedModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RoomViewModel @Inject constructor(private val roomRepositoryImpl: RoomRepositoryImpl) :
    ViewModel() {
    var recentlySearchedList: MutableList<RecentlySearchedModel> by mutableStateOf(mutableListOf(), neverEqualPolicy())

    // The rows of the last read. The screen edits the list it is handed in place, so a new read is
    // compared with these rows, not with that list, and a removal still reaches the screen.
    private var lastRead = emptyList<RecentlySearchedModel>()

    // The table's writes and reads run in the order they are called, so a read asked for after a
    // write sees it.
    private val order = Mutex()

    fun addListToRecently(recentlySearchedModel: RecentlySearchedModel) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it completes.
        viewModelScope.launch {
            order.withLock { roomRepositoryImpl.addRecentlySearched(recentlySearchedModel) }
        }
    }

    fun getListToRecently() {
        viewModelScope.launch {
            // The list is replaced only when the read finishes, so code reading it right after
            // this call still sees the previous contents; readers in composition recompose then.
            order.withLock {
                val rows = roomRepositoryImpl.readAllData()
                if (rows != lastRead) {
                    lastRead = rows
                    recentlySearchedList = rows.toMutableList()
                }
            }
        }
    }

    fun deleteListToRecently() {
        viewModelScope.launch {
            order.withLock { roomRepositoryImpl.deleteAllData() }
        }
    }

    fun deleteOneToRecently(animeId: String) {
        viewModelScope.launch {
            order.withLock { roomRepositoryImpl.deleteRecentlySearched(animeId) }
        }
    }
}
