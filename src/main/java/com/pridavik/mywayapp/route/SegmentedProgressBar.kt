/*
 * Draws a row of progress segments along the bottom of the view, each colored by its step state,
 * with a dot above the active segment. Callers first size the bar with setSegments and then push
 * per-segment states through updateSegmentStatus. Each change calls invalidate, and onDraw
 * repaints everything from segmentStatuses.
 */
package com.pridavik.mywayapp.route

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.step.enums.StepState

class SegmentedProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val defaultColor = ContextCompat.getColor(context, R.color.defaultStopProgressColor)
    private val successColor = ContextCompat.getColor(context, R.color.colorGreen)
    private val failedColor = ContextCompat.getColor(context, R.color.red)
    private val arrivedColor = ContextCompat.getColor(context, R.color.mainColor)
    private val dotColor = ContextCompat.getColor(context, R.color.dot_color)

    private val paint = Paint()

    private var segments: Int = 10
    /**
     * Until setSegments is called, the ten default segments are all Arrived and inactive, so they
     * draw in arrivedColor.
     */
    private var segmentStatuses: Array<SegmentStatus> = Array(10) { SegmentStatus(StepState.Arrived, false) }

    init {
        paint.style = Paint.Style.FILL
    }

    /**
     * Replaces every status with a null state, so all segments draw in defaultColor until they are
     * updated. A negative count makes the Array constructor throw.
     */
    fun setSegments(count: Int) {
        segments = count
        segmentStatuses = Array(count) { SegmentStatus(null, false) }
        invalidate()
    }

    fun updateSegmentStatus(segmentIndex: Int, status: SegmentStatus) {
        // An out-of-range index is ignored silently, with no redraw.
        if (segmentIndex in 0 until segments) {
            segmentStatuses[segmentIndex] = status
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = 5
        // With many segments they are drawn without gaps and without the active dot
        val useGap = segments <= 50
        // The width left after the gaps is split evenly. For example, a width of 1000 with 10
        // segments and a gap of 5 gives (1000 - 45) / 10 = 95.5.
        val segmentWidth = if (useGap) (width - gap * (segments - 1)).toFloat() / segments else width.toFloat() / segments
        // Bars fill only the bottom 20% of the view's height.
        val segmentHeight = height * 0.2f
        val dotRadius = height * 0.2f

        for (i in 0 until segments) {
            val status = segmentStatuses[i]
            paint.color = when (status.stepState) {
                StepState.Success -> successColor
                StepState.Failed -> failedColor
                StepState.Arrived -> arrivedColor
                else -> defaultColor
            }
            // With the example above, segment 2 starts at 2 * (95.5 + 5) = 201.
            val offset = if (useGap) i * (segmentWidth + gap) else i * segmentWidth
            val left = offset
            val right = offset + segmentWidth
            val top = height - segmentHeight
            canvas.drawRect(left, top, right, height.toFloat(), paint)
            if (status.isActive && useGap) {
                paint.color = dotColor
                // The dot's center sits at 0.4 of the height with a radius of 0.2 of the height,
                // so it spans 0.2 to 0.6 and stays above the bar, which starts at 0.8. The paint
                // color is overwritten here, but the next iteration sets it again.
                canvas.drawCircle(left + segmentWidth / 2, 2 * dotRadius, dotRadius, paint)
            }
        }
    }
}
