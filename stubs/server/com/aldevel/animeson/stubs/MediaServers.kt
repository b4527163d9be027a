// Stand-in for the app's file hosts: the mp4 link resolver (Mp4Service), the video pages the
// player scrapes and their video files (video.sibnet.ru), the photo upload host (PhotoService),
// and the images the API's data links to.
package com.aldevel.animeson.stubs

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class MediaServers(private val s: ApiState) {

    /** Mp4Service: GET api/{videoId} answers the video file's URL as text. */
    fun mp4(c: Call) {
        val id = c.on("GET", "api/*")?.get(0)?.toIntOrNull()?.takeIf { synchronized(s) { s.hasVideo(it) } }
            ?: return c.sendText(404, "Not found")
        c.sendText(200, fileUrl(id))
    }

    /**
     * Video host: shell.php?videoid=N is the player page holding `player.src([{src: "<path>"`, where
     * the path has the 47 characters the scraper cuts; that path redirects to files/N.mp4.
     */
    fun video(c: Call) {
        val id = when {
            c.path.endsWith("shell.php") -> c.query["videoid"]?.toIntOrNull()
            c.seg[0] == "v" && c.seg.size == 3 -> c.seg[2].removeSuffix(".mp4").toIntOrNull()?.takeIf { c.seg[1] == hash(it) }
            c.seg[0] == "files" && c.seg.size == 2 -> c.seg[1].removeSuffix(".mp4").toIntOrNull()
            else -> null
        }?.takeIf { synchronized(s) { s.hasVideo(it) } } ?: return c.sendText(404, "Not found")
        when {
            c.seg[0] == "v" -> {
                c.ex.responseHeaders.set("Location", fileUrl(id))
                c.send(302)
            }
            c.seg[0] == "files" -> sendBytes(c, episodeVideo, "video/mp4")
            else -> c.send(200, page(id).toByteArray(), "text/html; charset=utf-8")
        }
    }

    /** PhotoService: multipart reqtype=fileupload plus a file part; answers the stored file's URL. */
    fun photo(c: Call) {
        if (c.on("POST", "api.php") == null) return c.sendText(404, "Not found")
        val parts = multipart(c)
        val file = parts["fileToUpload"] ?: parts.values.firstOrNull { it.first != null }
        if (parts["reqtype"]?.second?.let { String(it) } != "fileupload" || file == null || file.second.isEmpty())
            return c.sendText(412, "No request type given or no file.")
        val ext = file.first?.substringAfterLast('.', "png")?.lowercase()?.takeIf { it.matches(Regex("[a-z0-9]{1,5}")) } ?: "png"
        val url = synchronized(s) {
            val name = "upload-${s.newId()}.$ext"
            s.media[name] = file.second
            s.media(name)
        }
        c.sendText(200, url)
    }

    private fun fileUrl(id: Int) = "${s.videoUrl}/files/$id.mp4"

    /** 47 characters: "/v/" + 32 hex + "/" + 7 digits + ".mp4". */
    private fun videoPath(id: Int) = "/v/${hash(id)}/${"%07d".format(id)}.mp4"

    private fun hash(id: Int) = MessageDigest.getInstance("MD5").digest("video-$id".toByteArray()).joinToString("") { "%02x".format(it) }

    private fun page(id: Int): String {
        val title = synchronized(s) { s.chapter(id)?.let { "${s.animeById(it.int("chapterAnime"))?.str("animeName")} - ${it.str("chapterName")}" } }
        return "<!DOCTYPE html><html><head><title>$title</title></head><body><video id=\"video_player\"></video>" +
            "<script>var player=videojs('video_player');player.ready(function(){});player.src([{src: \"${videoPath(id)}\", " +
            "type: \"video/mp4\"}]);</script></body></html>"
    }

    private fun multipart(c: Call): Map<String, Pair<String?, ByteArray>> {
        val boundary = Regex("boundary=\"?([^\";]+)").find(c.header("Content-Type") ?: "")?.groupValues?.get(1) ?: return emptyMap()
        return String(c.body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val i = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val head = part.substring(0, i)
            val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) to
                part.substring(i + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    companion object {
        /** API host's media/{name}: an uploaded file, or a generated placeholder for kind-N[-x].png names. */
        fun serveMedia(c: Call, s: ApiState) {
            val name = c.seg.getOrNull(1)
            val bytes = synchronized(s) { name?.let { s.media[it] } }
                ?: name?.takeIf { c.seg.size == 2 && it.matches(Regex("[a-z]+-\\d+(-[a-z]+)?\\.png")) }?.let { png(it.hashCode()) }
                ?: return c.sendText(404, "Not found")
            val ext = name!!.substringAfterLast('.')
            sendBytes(c, bytes, if (ext == "jpg") "image/jpeg" else "image/$ext")
        }

        /** Sends [bytes], honouring a simple "Range: bytes=a-b" with 206. */
        fun sendBytes(c: Call, bytes: ByteArray, type: String) {
            c.ex.responseHeaders.set("Accept-Ranges", "bytes")
            val m = Regex("bytes=(\\d*)-(\\d*)").find(c.header("Range") ?: "")
            if (m == null || c.method == "HEAD") return c.send(200, bytes, type)
            val (a, b) = m.destructured
            val from = a.toIntOrNull() ?: (bytes.size - (b.toIntOrNull() ?: 0)).coerceAtLeast(0)
            val to = (if (a.isEmpty()) bytes.size - 1 else b.toIntOrNull() ?: (bytes.size - 1)).coerceAtMost(bytes.size - 1)
            if (from > to) return c.send(416)
            c.ex.responseHeaders.set("Content-Range", "bytes $from-$to/${bytes.size}")
            c.send(206, bytes.copyOfRange(from, to + 1), type)
        }

        /** A 16x16 PNG of one colour taken from [seed]. */
        fun png(seed: Int): ByteArray {
            val row = ByteArray(1 + 16 * 3) { i -> if (i == 0) 0 else (seed shr (((i - 1) % 3) * 8)).toByte() }
            val raw = ByteArrayOutputStream().apply { DeflaterOutputStream(this).use { z -> repeat(16) { z.write(row) } } }.toByteArray()
            val out = ByteArrayOutputStream()
            val d = DataOutputStream(out)
            d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, data: ByteArray) {
                d.writeInt(data.size)
                val td = type.toByteArray() + data
                d.write(td)
                d.writeInt(CRC32().apply { update(td) }.value.toInt())
            }
            chunk("IHDR", ByteArrayOutputStream().apply { DataOutputStream(this).run { writeInt(16); writeInt(16); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
            chunk("IDAT", raw)
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        /**
         * Every episode's video: stubs/server/episode.mp4 under the working dir, a real MP4 of 30 s
         * (160x90, one solid colour, H.264 baseline at 10 fps, a key frame each second, no sound),
         * made once with `ffmpeg -f lavfi -i color=c=0x2a6f97:s=160x90:r=10:d=30 -c:v libx264
         * -profile:v baseline -level 3.0 -pix_fmt yuv420p -g 10 -keyint_min 10 -sc_threshold 0
         * -b:v 20k -movflags +faststart -an -map_metadata -1 -fflags +bitexact -flags:v +bitexact
         * episode.mp4`.
         */
        val episodeVideo: ByteArray by lazy { File("stubs/server/episode.mp4").readBytes() }
    }
}
