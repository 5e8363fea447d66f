/*
 * A single Path holds every stroke. A touch-down starts a new subpath at the finger, and each move
 * adds a straight segment to the current point. onDraw strokes the whole path with a round black
 * pen 6 pixels wide.
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** Finger-drawn signature: strokes follow the touch, [clear] wipes them, [toBitmap] renders them on white. */
class SignatureView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 6f
        strokeJoin = Paint.Join.ROUND; strokeCap = Paint.Cap.ROUND
    }

    /**
     * Becomes empty again only after clear(); the touch handling never removes individual strokes.
     */
    val isEmpty: Boolean get() = path.isEmpty

    override fun onDraw(canvas: Canvas) = canvas.drawPath(path, paint)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every action, including the ones ignored below, keeps this view
        // receiving the rest of the gesture.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            else -> return true
        }
        invalidate()
        return true
    }

    fun clear() {
        path.reset()
        invalidate()
    }

    fun toBitmap(): Bitmap {
        // Sized to the view's current bounds; createBitmap throws if the view has not been laid
        // out and has zero width or height.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill goes down first, then draw(canvas) renders the view and its strokes over
        // it.
        canvas.drawColor(Color.WHITE)
        draw(canvas)
        return bitmap
    }
}
