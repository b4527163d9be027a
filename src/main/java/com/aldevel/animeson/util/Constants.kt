/*
 * App-wide table names and a response string, a mutable global link, and a helper that finds a
 * drawable's dominant colour with the Palette library.
 */
package com.aldevel.animeson.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

object Constants {
    const val DOWNLOAD_TABLE = "download_table"
    const val RECENTLY_SEARCHED_TABLE = "last_searched_table"
    const val VIDEO_PLAYER_TABLE = "video_player_table"
    const val SPIN_FREE_FAIL_RESPONSE_STRING = "Bedava çevirme hakkın yok"

    /** The last video page link handed to the web view. */
    var webLink: String = ""

    /** Reports the drawable's dominant colour once the palette is generated. */
    fun calcDominantColor(drawable: Drawable, onFinish: (Color) -> Unit) {
        // Non-bitmap drawables are drawn at their intrinsic size. coerceAtLeast(1) covers
        // drawables that report -1, which toBitmap could not draw.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: drawable.toBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1)
        )
        // Palette reads pixels from a software ARGB_8888 copy. Generation runs asynchronously, and
        // onFinish is never called when there is no dominant swatch.
        Palette.from(bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true)).generate { palette ->
            palette?.dominantSwatch?.rgb?.let { onFinish(Color(it)) }
        }
    }
}
