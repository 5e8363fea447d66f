/*
 * Lets the user reorder route stops in a list by dragging, while limiting which stop kinds may
 * take which places. During a drag, each accepted step calls onMoving so the list can move the
 * item live. Once the drag ends, onMoved is called a single time with the original and final
 * positions. startPosition is set when the drag starts and endPosition on each accepted move, and
 * both are cleared when the list goes idle.
 */
package com.pridavik.mywayapp.route

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter

class StopsItemTouchCallback(
    private val onMoving: (Int, Int) -> Unit,
    private val onMoved: (Int, Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.DOWN or ItemTouchHelper.UP,
    0
) {
    private var startPosition: Int? = null
    private var endPosition: Int? = null
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.bindingAdapterPosition
        val toPos = target.bindingAdapterPosition

        val fromType = viewHolder.itemViewType
        val toType = target.itemViewType

        // Because && binds tighter than ||, the second branch accepts any source moving onto a
        // skipped stop. A skipped or finished stop may also land on a scheduled stop. Every other
        // pairing is refused.
        return when {
            // Перемещение между запланированными остановками
            fromType == CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP && toType == CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP -> {
                onMoving(fromPos, toPos)
                // Only the latest accepted target is kept. Dragging from 2 through 3 to 4 calls
                // onMoving(2,3), then onMoving(3,4), and finally onMoved(2,4).
                endPosition = toPos
                return true
            }
            // SKIPPED/FINISHED можно ставить на место SCHEDULED, а на место SKIPPED — любую остановку
            (fromType == CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP || fromType == CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP) &&
                    toType == CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP || toType == CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP -> {
                onMoving(fromPos, toPos)
                endPosition = toPos
                return true
            }

            else -> false
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Не используется
    }

    /**
     * This override replaces the drag directions given to the constructor. Only scheduled, skipped
     * and finished stops can be dragged, and only vertically, with no swiping.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (viewHolder.itemViewType) {
            CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP -> makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP -> makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP -> makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            else -> 0
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // If a drag had no accepted move, endPosition stays null and onMoved is not
                // called.
                if (startPosition != null && endPosition != null) {
                    onMoved(startPosition!!, endPosition!!)
                }
                startPosition = null
                endPosition = null
            }

            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // Dims and shrinks the dragged row. clearView undoes this afterwards.
                viewHolder?.itemView?.apply {
                    alpha = 0.7f
                    scaleX = 0.95f
                    scaleY = 0.95f
                }
                startPosition = viewHolder?.bindingAdapterPosition
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.apply {
            alpha = 1.0f
            scaleX = 1.0f
            scaleY = 1.0f
        }
    }
}
