/*
 * Draws rows of buttons under a RecyclerView row while it is swiped left or right, and routes taps
 * to them. onChildDraw asks the subclass for each position's buttons, once per position, and
 * caches them in buttonsBuffer. It scales dX so the row slides only as far as the buttons are
 * wide, then paints them. onSwiped makes the cached list for the swiped position the active
 * buttons and queues the row swiped before it for a redraw. The RecyclerView touch listener sends
 * taps inside the swiped row to a gesture detector that hit-tests the active buttons; a touch
 * elsewhere queues that row for a redraw. swipedPos, buttons, buttonsBuffer, recoverQueue and
 * lastSwipeD are shared by all of these callbacks.
 */
package com.pridavik.mywayapp.swipeActions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import java.util.Queue

/**
 * The init block replaces any touch listener already set on recyclerView. animate chooses
 * StaticLayout text drawing over plain drawText in both button classes.
 */
abstract class SwipeHelper(
    context: Context,
    private val recyclerView: RecyclerView,
    private var animate: Boolean
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    companion object {
        /**
         * Width in pixels of one button, so a full swipe with n buttons travels n * 200.
         */
        const val BUTTON_WIDTH = 200
    }

    /**
     * The active buttons of the swiped row, which are the only ones tested for taps.
     */
    private val buttons = ArrayList<UnderlayButton>()
    private var gestureDetector: GestureDetectorCompat
    /**
     * -1 means no row is currently swiped open.
     */
    private var swipedPos = -1
    /**
     * Returned to ItemTouchHelper by getSwipeThreshold. onSwiped sets it to 0.5 * count * 200, so
     * two buttons give 200; clearAll resets it to 0.5.
     */
    private var swipeThreshold = 0.5f
    /**
     * Button lists keyed by adapter position, filled during drawing so the abstract factories run
     * once per position until the cache is cleared.
     */
    private val buttonsBuffer: MutableMap<Int, MutableList<UnderlayButton>>
    private val recoverQueue: Queue<Int>
    /**
     * 1 for a rightward drag and 0 otherwise; init sets it to -1 so the first draw always clears
     * the caches.
     */
    var lastSwipeD = 0

    private val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Offers the tap to the active buttons in order; the first whose last drawn rect contains
        // the point handles it. The event is always consumed.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            for (button in buttons) {
                if (button.onClick(e.x, e.y)) break
            }
            return true
        }

    }
    /**
     * Always returns false, so the RecyclerView still handles every touch. Raw screen coordinates
     * are compared with the row's global visible rect. If the view holder is not found, the rect
     * stays empty and every touch counts as outside the row.
     */
    private val onTouchListener = View.OnTouchListener { _: View?, motionEvent: MotionEvent ->
        if (swipedPos < 0) return@OnTouchListener false
        val point = Point(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
        val swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos)
        val swipedItem = swipedViewHolder?.itemView
        val rect = Rect()
        swipedItem?.getGlobalVisibleRect(rect)
        if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_MOVE) {
            // Only the vertical band of the swiped row counts as inside; any other touch closes
            // the row by queueing it and resetting swipedPos.
            if (rect.top < point.y && rect.bottom > point.y) gestureDetector.onTouchEvent(motionEvent) else {
                recoverQueue.add(swipedPos)
                swipedPos = -1
                recoverSwipedItem()
            }
        }
        false
    }

    init {

        recyclerView.setOnTouchListener(onTouchListener)
        buttonsBuffer = HashMap()
        recoverQueue = LinkedList()
        gestureDetector = GestureDetectorCompat(context, gestureListener)
        lastSwipeD = -1
    }

    /**
     * Runs when the drag direction flips, so the other side's buttons are built fresh and not
     * taken from the cache.
     */
    private fun clearAll() {
        buttons.clear()
        buttonsBuffer.clear()
        swipeThreshold = 0.5f
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // May queue -1 when nothing was open; recoverSwipedItem skips negative positions.
        if (swipedPos != pos) recoverQueue.add(swipedPos)
        swipedPos = pos
        buttons.clear()
        if (buttonsBuffer.containsKey(swipedPos)) buttons.addAll(
            buttonsBuffer[swipedPos]!!
        )
        // The cache is emptied after the active list is taken, so the next swipe rebuilds its
        // buttons.
        buttonsBuffer.clear()
        swipeThreshold = 0.5f * buttons.size * BUTTON_WIDTH
        recoverSwipedItem()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    /**
     * A tenth of the default escape velocity lets a slower fling count as a swipe; the velocity
     * threshold is raised fivefold.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return 0.1f * defaultValue
    }

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return 5.0f * defaultValue
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var newDX = dX
        val pos = viewHolder.adapterPosition
        var itemView = viewHolder.itemView
        // A dX of exactly 0 counts as direction 0, the same as a leftward drag.
        val swipeD = if (0 < newDX) 1 else 0
        if (lastSwipeD != swipeD) clearAll()
        lastSwipeD = swipeD

        // A holder no longer bound to an adapter position is not drawn; its position is stored in
        // swipedPos.
        if (pos < 0) {
            swipedPos = pos
            return
        }
        // Other action states return without calling super, so the row is not translated then.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (newDX < 0) {
                val buttons =
                    mutableListOf<UnderlayButton>()
                if (!buttonsBuffer.containsKey(pos)) {
                    instantiateUnderlayButton(viewHolder, buttons)
                    buttonsBuffer[pos] = buttons
                } else buttons.addAll(buttonsBuffer[pos]!!)
                // scale the swipe so the item only slides as far as the buttons are wide
                newDX = newDX * buttons.size * BUTTON_WIDTH / itemView.width
                // Lays the buttons out leftward from the row's right edge; an empty list makes
                // newDX 0 and draws nothing.
                drawButtons(c, itemView, buttons, pos, newDX)
            } else if (newDX > 0) {
                val buttons =
                    mutableListOf<UnderlayButton>()
                val textButtons = ArrayList<UnderlayTextButton>()
                if (!buttonsBuffer.containsKey(pos)) {
                    swipeLeftButtons(viewHolder, buttons, textButtons)
                    buttonsBuffer[pos] = buttons
                } else buttons.addAll(buttonsBuffer[pos]!!)
                // Example: row width 1000, dX 500 and two buttons give 500 * 2 * 200 / 1000 = 200
                // pixels of travel.
                newDX = newDX * buttons.size * BUTTON_WIDTH / itemView.width
                drawButtons2(c, itemView, buttons, pos, newDX)
            }
            super.onChildDraw(c, recyclerView, viewHolder, newDX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Drains the queue, asking the adapter to rebind each queued non-negative position.
     */
    private fun recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            val pos = recoverQueue.poll()
            if (pos != null && pos > -1) {
                val adapter = recyclerView.adapter
                adapter?.notifyItemChanged(pos)
            }
        }
    }

    /**
     * Fills the buttons for a leftward swipe; the first one is drawn at the row's right edge.
     */
    abstract fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    )

    /**
     * Fills the buttons for a rightward swipe; the first one is drawn at the row's left edge.
     */
    abstract fun swipeLeftButtons(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>,
        underlayTextButtons: ArrayList<UnderlayTextButton>
    )

    /**
     * Splits the scaled |dX| evenly and places rects right to left, inset 15 top and bottom and
     * shifted 10 to the right. With dX -400 and two buttons, each rect is 200 wide and the first
     * spans right-190 to right+10.
     */
    private fun drawButtons(
        c: Canvas, itemView: View, buffer: MutableList<UnderlayButton>,
        pos: Int, dX: Float
    ) {
        var right = itemView.right.toFloat()
        val dButtonWidth = -1 * dX / buffer.size
        for (button in buffer) {
            val left = right - dButtonWidth
            button.onDraw(
                c,
                RectF(left + 10, itemView.top.toFloat() + 15, right + 10, (itemView.bottom - 15).toFloat()),
                pos
            )
            right = left
        }
    }

    /**
     * Mirror of drawButtons: rects go left to right from the row's left edge and are shifted 10 to
     * the left.
     */
    private fun drawButtons2(
        c: Canvas, itemView: View, buffer: MutableList<UnderlayButton>,
        pos: Int, dX: Float
    ) {
        var right = itemView.left.toFloat()
        val dButtonWidth = dX / buffer.size
        for (button in buffer) {
            val left = right + dButtonWidth

            button.onDraw(c, RectF(right - 10, itemView.top.toFloat() + 15, left - 10, (itemView.bottom - 15).toFloat()), pos)
            right = left

        }
    }

    /**
     * Drag is never accepted; the constructor also passes 0 drag directions.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * A single button with a background, text and an optional icon. It can be tapped only after it
     * has been drawn, since the click region is the rect from its last draw.
     */
    inner class UnderlayButton(
        private val text: String,
        private val imageResId: Drawable?,
        private val buttonBackgroundColor: Int,
        private val textColor: Int,
        private val onClick: () -> Unit
    ) {
        private var clickRegion: RectF? = null
        private var pos = 0

        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion != null && clickRegion!!.contains(x, y)) {
                onClick.invoke()
                return true
            }
            return false
        }

        fun onDraw(canvas: Canvas, rect: RectF, pos: Int) {
            val pStroke = Paint().apply {
                color = buttonBackgroundColor
            }
            canvas.drawRect(rect, pStroke)
            if (animate) {
                val textPaint = TextPaint().apply {
                    textSize = 35f
                    color = textColor
                }
                val mTextLayout = StaticLayout(text, textPaint, rect.width().toInt(), Layout.Alignment.ALIGN_CENTER, 1F, 1F, false)


                // The icon fills the lower half of the rect, inset 50 on each side.
                imageResId?.apply {
                    setBounds(
                        (rect.left + 50).toInt(),
                        (rect.top + rect.height() / 2).toInt(),
                        (rect.right - 50).toInt(),
                        rect.bottom.toInt()
                    )
                    draw(canvas)
                }

                canvas.save()
                val bounds = Rect()
                // bounds is a fresh empty Rect, so its terms are zero and y reduces to
                // rect.height/2 - layout.height/2, which centres the text block vertically.
                val y = (rect.height() / 2f) +
                        (bounds.height() / 2f) -
                        bounds.bottom -
                        mTextLayout.height / 2
                if (imageResId == null) {
                    // With an icon the text is raised 30 pixels to leave room for it.
                    canvas.translate(rect.left, rect.top + y)
                } else {
                    canvas.translate(rect.left, rect.top + y - 30)
                }
                mTextLayout.draw(canvas)
                canvas.restore()
            } else {
                val pText = Paint().apply {
                    color = textColor
                    textSize = 35f
                }
                val r = Rect()
                val height = rect.height().toFloat()
                val width = rect.width().toFloat()
                pText.textAlign = Paint.Align.LEFT
                pText.getTextBounds(text, 0, text.length, r)
                // Centres the measured text bounds horizontally; y is the baseline that centres
                // them vertically.
                val x = width / 2f - r.width() / 2f - r.left
                val y = height / 2f + r.height() / 2f - r.bottom

                // As above, the text is raised 30 px to leave room for the icon.
                canvas.drawText(text, rect.left + x, rect.top + y - (if (imageResId == null) 0 else 30), pText)

                imageResId?.apply {
                    setBounds(
                        (rect.left + 50).toInt(),
                        (rect.top + height / 2).toInt(),
                        (rect.right - 50).toInt(),
                        rect.bottom.toInt()
                    )
                    draw(canvas)
                }
            }

            // Each draw moves the click region to where the button was last painted.
            clickRegion = rect
            this.pos = pos
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick()
    }

    /**
     * Text-only variant that reports clicks through UnderlayButtonClickListener and uses 40-pixel
     * text.
     */
    inner class UnderlayTextButton(
        private val text: String,
        private val buttonBackgroundColor: Int,
        private val textColor: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        private var clickRegion: RectF? = null
        private var pos = 0

        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion != null && clickRegion!!.contains(x, y)) {
                clickListener.onClick()
                return true
            }
            return false
        }

        fun onDraw(canvas: Canvas, rect: RectF, pos: Int) {
            val pStroke = Paint().apply {
                color = buttonBackgroundColor
            }
            canvas.drawRect(rect, pStroke)
            if (animate) {
                val textPaint = TextPaint().apply {
                    textSize = 40f
                    color = textColor
                }
                val mTextLayout = StaticLayout(text, textPaint, rect.width().toInt(), Layout.Alignment.ALIGN_CENTER, 1F, 1F, false)

                canvas.save()
                val bounds = Rect()
                val y = (rect.height() / 2f) +
                        (bounds.height() / 2f) -
                        bounds.bottom -
                        mTextLayout.height / 2
                // The text is always raised 30 pixels here, even though this button has no icon.
                canvas.translate(rect.left, rect.top + y - 30)
                mTextLayout.draw(canvas)
                canvas.restore()
            } else {
                val pText = Paint().apply {
                    color = textColor
                    textSize = 40f
                }
                val r = Rect()
                val height = rect.height().toFloat()
                val width = rect.width().toFloat()
                pText.textAlign = Paint.Align.LEFT
                pText.getTextBounds(text, 0, text.length, r)
                val x = width / 2f - r.width() / 2f - r.left
                // In the non-animated path the baseline is raised 40 pixels above centre.
                val y = height / 2f + r.height() / 2f - r.bottom - 40
                canvas.drawText(text, rect.left + x, rect.top + y, pText)
            }

            clickRegion = rect
            this.pos = pos
        }
    }
}
