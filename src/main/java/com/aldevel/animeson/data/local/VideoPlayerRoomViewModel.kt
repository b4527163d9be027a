/*
 * Runs position saves and reads in viewModelScope coroutines, so each call returns before its
 * database work finishes. A read replaces videoPlayerList with a fresh copy once the rows arrive;
 * until then callers still see the previous list, which starts empty.
 */
package com.aldevel.animeson.data.local

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.model.VideoPlayerModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class VideoPlayerRoomViewModel @Inject constructor(private val videoPlayerRoomImpl: VideoPlayerRoomImpl) :
    ViewModel() {

    var videoPlayerList = mutableListOf<VideoPlayerModel>()

    fun setCurrentPosition(videoPlayerModel: VideoPlayerModel) {
        viewModelScope.launch {
            videoPlayerRoomImpl.setCurrentPosition(videoPlayerModel)
        }
    }

    fun getListToRecently() {
        viewModelScope.launch {
            videoPlayerList = videoPlayerRoomImpl.readAllData().toMutableList()
        }
    }

    fun removeOneVideo(){
        viewModelScope.launch {

        }
    }
}
