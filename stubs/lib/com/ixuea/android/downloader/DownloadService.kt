// Stand-in for com.ixuea.android.downloader.DownloadService (ixuea android-downloader, not on Maven Central):
// a small OkHttp downloader on background threads that reports to the DownloadListener on the main thread.
package com.ixuea.android.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadService {
    private val manager: DownloadManager by lazy { OkHttpDownloadManager() }

    /**
     * This stub ignores the context and always returns one shared manager, built on first use,
     * whereas the library uses the context to set up its own download store.
     */
    @JvmStatic
    fun getDownloadManager(context: Context): DownloadManager = manager
}

private class OkHttpDownloadManager : DownloadManager {
    private val client = OkHttpClient()
    private val executor = Executors.newFixedThreadPool(3)
    private val main = Handler(Looper.getMainLooper())

    override fun download(downloadInfo: DownloadInfo) {
        val listener = downloadInfo.downloadListener
        fun post(call: DownloadListener.() -> Unit) { listener?.let { l -> main.post { l.call() } } }
        executor.execute {
            post { onStart() }
            try {
                client.newCall(Request.Builder().url(downloadInfo.url).build()).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw DownloadException(DownloadException.EXCEPTION_SERVER_ERROR, "HTTP ${response.code}")
                    }
                    val body = response.body!!
                    val size = body.contentLength()
                    val file = File(downloadInfo.path)
                    file.parentFile?.mkdirs()
                    var progress = 0L
                    var lastReport = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                progress += read
                                // at most one progress report per second, plus the final one
                                val now = SystemClock.uptimeMillis()
                                if (now - lastReport >= 1000) {
                                    lastReport = now
                                    val p = progress
                                    post { onDownloading(p, if (size >= 0) size else p) }
                                }
                            }
                        }
                    }
                    val total = progress
                    post { onDownloading(total, if (size >= 0) size else total) }
                    post { onDownloadSuccess() }
                }
            } catch (e: DownloadException) {
                post { onDownloadFailed(e) }
            } catch (e: IOException) {
                post { onDownloadFailed(DownloadException(DownloadException.EXCEPTION_IO_EXCEPTION, e.message, e)) }
            } catch (e: IllegalArgumentException) { // a malformed url
                post { onDownloadFailed(DownloadException(DownloadException.EXCEPTION_IO_EXCEPTION, e.message, e)) }
            }
        }
    }
}
