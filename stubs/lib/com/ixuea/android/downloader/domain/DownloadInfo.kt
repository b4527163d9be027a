// Stand-in for com.ixuea.android.downloader.domain.DownloadInfo (ixuea android-downloader, not on Maven Central).
package com.ixuea.android.downloader.domain

import com.ixuea.android.downloader.callback.DownloadListener

/** One download: the source url, the target file path and its listener. */
class DownloadInfo private constructor(val url: String, val path: String) {
    var downloadListener: DownloadListener? = null

    class Builder {
        private var url = ""
        private var path = ""
        fun setUrl(url: String) = apply { this.url = url }
        fun setPath(path: String) = apply { this.path = path }
        fun build() = DownloadInfo(url, path)
    }
}
