package com.aldevel.animeson.data.local

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.model.RecentlySearchedModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class RoomViewModel @Inject constructor(private val roomRepositoryImpl: RoomRepositoryImpl) :
    ViewModel() {
    var recentlySearchedList: MutableList<RecentlySearchedModel> by mutableStateOf(mutableListOf())


    fun addListToRecently(recentlySearchedModel: RecentlySearchedModel) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it completes.
        viewModelScope.launch {
            roomRepositoryImpl.addRecentlySearched(recentlySearchedModel)
        }
    }

    fun getListToRecently() {
        viewModelScope.launch {
            // The list is replaced only when the read finishes, so code reading it right after
            // this call still sees the previous contents; readers in composition recompose then.
            recentlySearchedList = roomRepositoryImpl.readAllData().toMutableList()
        }
    }

    fun deleteListToRecently() {
        viewModelScope.launch {
            roomRepositoryImpl.deleteAllData()
            // Re-read once the rows are gone: a read started beside the delete may still see them.
            recentlySearchedList = roomRepositoryImpl.readAllData().toMutableList()
        }
    }

    fun deleteOneToRecently(animeId: String) {
        viewModelScope.launch {
            roomRepositoryImpl.deleteRecentlySearched(animeId)
            recentlySearchedList = roomRepositoryImpl.readAllData().toMutableList()
        }
    }
}
