// Part of the stand-in for the ScratchAndWin library's ScratchView (not on Maven Central): the plain View
// that draws the overlay and clears it where it is touched.
package com.hepsiburada.lib.feature.scratchandwin.res.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View

/** Overlay that touch moves scratch away; once [threshold] of a [GRID]x[GRID] grid of cells is touched, it calls [onScratchFinished] once. */
class ScratchOverlayView(context: Context) : View(context) {
    var overlay: Drawable? = null
    var onScratchFinished: (() -> Unit)? = null
    var threshold = 0.5f

    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private val cells = BooleanArray(GRID * GRID)
    private var finished = false
    private var lastX = 0f
    private var lastY = 0f
    private val brush = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 40 * resources.displayMetrics.density
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w <= 0 || h <= 0) return
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        overlay?.apply { setBounds(0, 0, w, h); draw(c) } ?: c.drawColor(Color.GRAY)
        bitmap = b
        bitmapCanvas = c
        cells.fill(false)
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                lastX = event.x; lastY = event.y
                scratch(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> scratch(event.x, event.y)
            else -> return true
        }
        return true
    }

    private fun scratch(x: Float, y: Float) {
        bitmapCanvas?.drawLine(lastX, lastY, x, y, brush)
        // mark the cells along the stroke, sampled every half brush width
        val steps = (Math.hypot((x - lastX).toDouble(), (y - lastY).toDouble()) / (brush.strokeWidth / 2)).toInt() + 1
        for (i in 0..steps) {
            val px = lastX + (x - lastX) * i / steps
            val py = lastY + (y - lastY) * i / steps
            if (px < 0 || py < 0 || px >= width || py >= height) continue
            cells[(py * GRID / height).toInt() * GRID + (px * GRID / width).toInt()] = true
        }
        lastX = x; lastY = y
        invalidate()
        if (!finished && cells.count { it } >= threshold * cells.size) {
            finished = true
            onScratchFinished?.invoke()
        }
    }

    private companion object {
        const val GRID = 8
    }
}
