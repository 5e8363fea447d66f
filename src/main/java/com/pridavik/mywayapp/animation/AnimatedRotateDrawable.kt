/*
 * Wraps another drawable and spins it about the centre of its bounds, one full turn per second.
 * startRotation records a base uptime and posts a runnable that recomputes the angle from elapsed
 * time, redraws, and reposts itself; stopRotation removes it.
 */
package com.pridavik.mywayapp.animation

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.os.SystemClock

class AnimatedRotateDrawable(
    private val drawable: Drawable
) : Drawable() {

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(degrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun getOpacity() = drawable.opacity

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    private var degrees = 0f

    private var lastAnimationTimestamp = 0L


    private val updateRunnable = object : Runnable {
        override fun run() {
            val time = SystemClock.uptimeMillis()
            // The angle comes from elapsed time, not frame count: 1250 ms elapsed leaves 250,
            // which is 90 degrees.
            val degreesMoved = (time - lastAnimationTimestamp) % DURATION
            degrees = degreesMoved * 360f / DURATION
            invalidateSelf()
            // Posting at the current uptime asks for the next step right away.
            scheduleSelf(this, time)
        }
    }

    fun startRotation() {
        lastAnimationTimestamp = SystemClock.uptimeMillis()
        scheduleSelf(updateRunnable, lastAnimationTimestamp)
    }

    fun stopRotation() {
        unscheduleSelf(updateRunnable)
    }
}


private const val DURATION = 1000L
