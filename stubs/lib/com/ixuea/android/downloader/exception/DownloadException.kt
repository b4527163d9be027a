// Stand-in for com.ixuea.android.downloader.exception.DownloadException (ixuea android-downloader, not on Maven Central).
package com.ixuea.android.downloader.exception

/** Why a download failed; code is one of the EXCEPTION_* constants. */
class DownloadException(val code: Int, message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    companion object {
        const val EXCEPTION_SERVER_ERROR = 3
        const val EXCEPTION_IO_EXCEPTION = 5
    }
}
