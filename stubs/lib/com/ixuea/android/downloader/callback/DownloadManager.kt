// Stand-in for com.ixuea.android.downloader.callback.DownloadManager (ixuea android-downloader, not on Maven Central).
package com.ixuea.android.downloader.callback

import com.ixuea.android.downloader.domain.DownloadInfo

/** Starts downloads; get one from DownloadService.getDownloadManager(context). */
interface DownloadManager {
    /** Downloads downloadInfo.url to downloadInfo.path in the background, reporting to its listener. */
    fun download(downloadInfo: DownloadInfo)
}
