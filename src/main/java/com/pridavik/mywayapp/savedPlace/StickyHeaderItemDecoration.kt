/*
 * Draws a copy of the current section header pinned over the top of a RecyclerView. On each draw
 * pass it walks back from the first visible position to the nearest header. It then inflates a
 * fresh header binding and lets the caller fill it through bindHeader. Finally it measures, lays
 * out and draws that view over the list.
 */
package com.pridavik.mywayapp.savedPlace

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.databinding.SavedPlaceHeaderBinding

class StickyHeaderItemDecoration(
    private val isHeader: (Int) -> Boolean, private val bindHeader: (SavedPlaceHeaderBinding, Int) -> Unit
) : RecyclerView.ItemDecoration() {

    private var headerView: View? = null
    private var headerHeight: Int = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        // Scans backwards until isHeader is true; if no header lies at or above the top row,
        // nothing is drawn.
        var headerPosition = topChildPosition
        while (headerPosition >= 0 && !isHeader(headerPosition)) headerPosition--
        if (headerPosition < 0) return

        val binding = SavedPlaceHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        bindHeader.invoke(binding, headerPosition)
        headerView = binding.root
        measureAndLayoutHeader(parent, headerView!!)

        // Push the sticky header up while the next header scrolls into its place
        val nextHeader = getNextHeaderChild(parent)
        // Example: with a 48-pixel header and the next header's top at 30, the offset is -18, so
        // the pinned header slides up by 18 pixels. At a top of 48 or more, the offset is 0.
        val offset = if (nextHeader != null && nextHeader.top < headerView!!.height) {
            nextHeader.top - headerView!!.height
        } else 0

        c.save()
        c.translate(0f,  offset.toFloat())
        headerView!!.draw(c)
        c.restore()
    }

    /**
     * Width is forced to the list width and height is left free. Layout at the origin places the
     * view at the top before translation.
     */
    private fun measureAndLayoutHeader(parent: RecyclerView, header: View) {
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        headerHeight = header.measuredHeight
    }

    private fun getNextHeaderChild(parent: RecyclerView): View? {
        // Starts at index 1 to skip the top child.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (isHeader(position)) return child
        }
        return null
    }
}
