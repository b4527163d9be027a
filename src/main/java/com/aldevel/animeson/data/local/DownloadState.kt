/*
 * Fixed set of states for the download list flow, so a when over it can cover every case.
 */
package com.aldevel.animeson.data.local

import com.aldevel.animeson.data.model.DownloadModel

sealed class DownloadState {
    object Initial :DownloadState()
    object Loading : DownloadState()
    data class Success(val downloadList : List<DownloadModel>) : DownloadState()
    data class Error(val code : Int = 0, val message: String? = "") : DownloadState()
    data class Exception(val throwable: Throwable) : DownloadState()
}
