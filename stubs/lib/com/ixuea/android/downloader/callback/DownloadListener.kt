// Stand-in for com.ixuea.android.downloader.callback.DownloadListener (ixuea android-downloader, not on Maven Central).
package com.ixuea.android.downloader.callback

import com.ixuea.android.downloader.exception.DownloadException

/** Callbacks of one download; the stand-in calls them on the main thread. */
interface DownloadListener {
    fun onStart()
    fun onWaited()
    fun onPaused()
    fun onDownloading(progress: Long, size: Long)
    fun onRemoved()
    fun onDownloadSuccess()
    fun onDownloadFailed(e: DownloadException)
}
