/*
 * Collects finger strokes into one Path, draws it with a round black stroke, and enables an
 * optional confirm button once a segment is drawn; clear resets both. save renders any given view
 * to PNG bytes on white.
 */
package br.com.brirovio.view.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import java.io.ByteArrayOutputStream

/**
 * Signature pad: strokes follow the finger; the confirm button is enabled once something is drawn.
 */
class Signature(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 5f
    }
    private val path = Path()
    private var name: String = ""
    private var mContent: LinearLayout? = null
    private var bConfirm: Button? = null

    fun setName(name: String) = apply { this.name = name }

    fun setmContent(content: LinearLayout) = apply { mContent = content }

    fun setbConfirm(button: Button) = apply {
        bConfirm = button
        // A button attached after drawing starts enabled; with an empty path it starts disabled.
        button.isEnabled = !path.isEmpty
    }

    /** Draws [view] (the pad's container) on a white background and returns it as PNG bytes. */
    fun save(view: View): ByteArray {
        // Each side is at least 1 pixel because createBitmap rejects zero sizes, as for a view not
        // yet laid out.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // White first, since undrawn areas of an ARGB bitmap would otherwise stay transparent in
        // the PNG.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return ByteArrayOutputStream().use {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
    }

    fun clear() {
        path.reset()
        bConfirm?.isEnabled = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Each touch-down starts a new sub-path, so separate strokes are not joined by a line;
            // returning true for it is what lets the move and up events arrive.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                bConfirm?.isEnabled = true
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
