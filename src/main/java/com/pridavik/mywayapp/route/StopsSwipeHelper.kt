/*
 * Sets up the swipe actions for the current route's stop list. It decides which rows may be swiped
 * and which buttons each row shows underneath. getMovementFlags checks each row's adapter view
 * type against a list of allowed types, and that list depends on whether the route held by
 * routeViewModel has a start and an end. instantiateUnderlayButton and swipeLeftButtons fetch the
 * row's model from the adapter and, only when it is a Step, add buttons whose click lambdas call
 * routeViewModel to delete, skip, reschedule, set a StepState or undo. Icons, colors and labels
 * are loaded once when the helper is built and shared by every button.
 */
package com.pridavik.mywayapp.route

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.swipeActions.SwipeHelper

/**
 * Some methods read the view type through recyclerView.adapter and others through the adapter
 * field, while getModel always uses the adapter field. Both must refer to the same
 * CurrentRouteAdapter, or a row's type and its model could come from different lists.
 */
class StopsSwipeHelper(val context: Context,
                       val recyclerView: RecyclerView,
                       val adapter: CurrentRouteAdapter,
                       val routeViewModel: RouteViewModel) :
    SwipeHelper(context, recyclerView, false) {

    /**
     * Each drawable is nullable because getDrawable may return null, and it is passed to
     * UnderlayButton as it is.
     */
    val drawableTrash: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.trash_native)
    val drawableSkip: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.skip)

    val drawableUndo: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.arrow_back_up_undo)
    val drawableDownload: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.download_icon)
    val drawableCheck: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.check_btn)
    val drawableEx: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ex_icon)

    /**
     * skipColor is shared by the skip and undo buttons. scheduleColor is used only by the
     * reschedule button on skipped stops.
     */
    val scheduleColor = ContextCompat.getColor(context, R.color.mainColor)
    val skipColor = ContextCompat.getColor(context, R.color.swipeSkipColor)
    val staticWhite = ContextCompat.getColor(context, R.color.staticWhite)

    val colorGreen = ContextCompat.getColor(context, R.color.colorGreen)
    val colorMain = ContextCompat.getColor(context, R.color.color_main)
    val errorColor = ContextCompat.getColor(context, R.color.errorRed)

    /**
     * Labels are read from resources once and keep the values resolved when this helper was
     * constructed.
     */
    val skipString: String = context.getString(R.string.step_action_skip)
    val deleteString: String = context.getString(R.string.app_action_delete)
    val arrivedString: String = context.getString(R.string.step_arrived_state)
    val successString: String = context.getString(R.string.step_success_state)
    val failedString: String = context.getString(R.string.step_failed_state)
    val undoString: String = context.getString(R.string.step_action_undo)
    val scheduleString: String = context.getString(R.string.step_action_schedule)

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A row that is being removed or is no longer bound reports NO_POSITION. Returning 0 gives
        // it no drag or swipe directions.
        val pos = viewHolder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return 0

        val adapter = recyclerView.adapter

        // If the RecyclerView has no adapter, currentVT is null. Null is never in any list below,
        // so such a row gets 0 flags.
        val currentVT = adapter?.getItemViewType(viewHolder.bindingAdapterPosition)

        // The !! operator throws a NullPointerException if the route has no value yet, so a route
        // must be loaded before any row is swiped.
        val start = routeViewModel.route.value!!.start
        val end = routeViewModel.route.value!!.end

        // Which item types may be swiped depends on whether the route has a start and an end
        val swipeableTypes = when {
            // Scheduled, skipped and finished stops can be swiped in every case. The home-button
            // row is added only when a start exists, and the finish-button row only when an end
            // exists.
            start == null && end == null -> {
                listOf(
                    CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP,
                    CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP,
                    CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP
                )
            }
            start != null && end == null -> {
                listOf(
                    CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP,
                    CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP,
                    CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON,
                    CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP
                )
            }
            // The earlier branches have already handled a missing end, so this branch means there
            // is an end but no start. For example, with start null and end set, the home-button
            // row is left out of the list, while with start set and end null the finish-button row
            // is left out.
            start == null -> {
                listOf(
                    CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP,
                    CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP,
                    CurrentRouteAdapter.VIEW_TYPE_FINISH_BUTTON,
                    CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP
                )
            }
            else -> {
                listOf(
                    CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP,
                    CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP,
                    CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON,
                    CurrentRouteAdapter.VIEW_TYPE_FINISH_BUTTON,
                    CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP
                )
            }
        }

        // Allowed rows get whatever flags the SwipeHelper superclass computes. Every other row is
        // locked.
        return if (!swipeableTypes.contains(currentVT)) {
            0
        } else super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        buttons: MutableList<UnderlayButton>
    ) {
        val viewType = recyclerView.adapter?.getItemViewType(viewHolder.bindingAdapterPosition)
        val model = adapter.getModel(viewHolder.bindingAdapterPosition).modelType
        // A row whose model is not a Step gets no buttons at all, whatever its view type.
        val step = model as? Step ?: return
        // Scheduled and finished stops get the same delete and skip pair. Skipped stops swap skip
        // for reschedule, and home and finish rows get only delete. Buttons go into the list in
        // the order they are added.
        when(viewType) {
            CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP -> {
                val deleteButton = UnderlayButton(deleteString, drawableTrash, errorColor, staticWhite) {
                    // The lambda captures the Step as it was when the buttons were built.
                    // deleteStop receives the whole object, while the state calls below pass only
                    // step.id.
                    routeViewModel.deleteStop(step)
                }
                buttons.add(deleteButton)

                val skipButton = UnderlayButton(skipString, drawableSkip, skipColor, staticWhite) {
                    routeViewModel.makeSkip(step.id)
                }
                buttons.add(skipButton)

            }
            CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP -> {
                val deleteButton = UnderlayButton(deleteString, drawableTrash, errorColor, staticWhite) {
                    routeViewModel.deleteStop(step)
                }
                buttons.add(deleteButton)

                val skipButton = UnderlayButton(skipString, drawableSkip, skipColor, staticWhite) {
                    routeViewModel.makeSkip(step.id)
                }
                buttons.add(skipButton)

            }
            CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP -> {
                val deleteButton = UnderlayButton(deleteString, drawableTrash, errorColor, staticWhite) {
                    routeViewModel.deleteStop(step)
                }
                buttons.add(deleteButton)

                // Despite the variable name, this button reschedules the stop. It uses the
                // schedule label and color but keeps the skip icon.
                val skipButton = UnderlayButton(scheduleString, drawableSkip, scheduleColor, staticWhite) {
                    routeViewModel.makeScheduled(step.id)
                }
                buttons.add(skipButton)
            }
            CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON -> {
                val deleteButton = UnderlayButton(deleteString, drawableTrash, errorColor, staticWhite) {
                    routeViewModel.deleteStop(step)
                }
                buttons.add(deleteButton)
            }
            CurrentRouteAdapter.VIEW_TYPE_FINISH_BUTTON -> {
                val deleteButton = UnderlayButton(deleteString, drawableTrash, errorColor, staticWhite) {
                    routeViewModel.deleteStop(step)
                }
                buttons.add(deleteButton)
            }
        }
    }

    /**
     * Builds the state-change buttons for a left swipe, using the same rules as above for looking
     * up the position and the Step. Finish-button rows and any other unlisted view type fall
     * through the when and get nothing.
     */
    override fun swipeLeftButtons(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>,
        underlayTextButtons: ArrayList<UnderlayTextButton>
    ) {
        val position = viewHolder.bindingAdapterPosition
        val viewType = adapter.getItemViewType(position)
        val model = adapter.getModel(position).modelType
        val step = model as? Step ?: return
        when(viewType) {
            CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP -> {
                // A completionStates value that is null or empty means the state was never
                // changed, so the row offers Arrived, Success and Failed. Any recorded state
                // offers only Undo.
                if (!step.completionStates.isNullOrEmpty()) {
                    //was changed state before
                    val undoButton = UnderlayButton(undoString, drawableUndo, skipColor, staticWhite) {
                        routeViewModel.undoStopState(step)
                    }
                    underlayButtons.add(undoButton)
                } else {
                    //was not changed status before
                    val doneButton = UnderlayButton(arrivedString, drawableDownload, colorMain, staticWhite) {
                        routeViewModel.changeStopState(step, StepState.Arrived)
                    }
                    underlayButtons.add(doneButton)

                    // The buttons are added in a fixed order: Arrived, then Success, then Failed.
                    val confirmButton = UnderlayButton(successString, drawableCheck, colorGreen, staticWhite) {
                        routeViewModel.changeStopState(step, StepState.Success)
                    }
                    underlayButtons.add(confirmButton)

                    val failedButton = UnderlayButton(failedString, drawableEx, errorColor, staticWhite) {

                        routeViewModel.changeStopState(step, StepState.Failed)
                    }
                    underlayButtons.add(failedButton)
                }
            }
            CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP -> {
                // This branch calls isNotEmpty, which does not accept null the way isNullOrEmpty
                // does above. It relies on completionStates being non-null for finished stops.
                if (step.completionStates.isNotEmpty()) {
                    //was changed state before
                    val undoButton = UnderlayButton(undoString, drawableUndo, skipColor, staticWhite) {
                        routeViewModel.undoStopState(step)
                    }
                    underlayButtons.add(undoButton)
                } else {
                    //was not changed status before
                    val doneButton = UnderlayButton(arrivedString, drawableDownload, colorMain, staticWhite) {
                        routeViewModel.changeStopState(step, StepState.Arrived)
                    }
                    underlayButtons.add(doneButton)

                    val confirmButton = UnderlayButton(successString, drawableCheck, colorGreen, staticWhite) {
                        routeViewModel.changeStopState(step, StepState.Success)
                    }
                    underlayButtons.add(confirmButton)

                    val failedButton = UnderlayButton(failedString, drawableEx, errorColor, staticWhite) {
                        routeViewModel.changeStopState(step, StepState.Failed)
                    }
                    underlayButtons.add(failedButton)
                }
            }
            CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP -> {
                // Skipped stops follow the same rule as finished ones: Undo if any state is
                // recorded, otherwise the three state choices.
                if (step.completionStates.isNotEmpty()) {
                    //was changed state before
                    val undoButton = UnderlayButton(undoString, drawableUndo, skipColor, staticWhite) {
                        routeViewModel.undoStopState(step)
                    }
                    underlayButtons.add(undoButton)
                } else {
                    //was not changed status before
                    val doneButton = UnderlayButton(arrivedString, drawableDownload, colorMain, staticWhite) {
                        routeViewModel.changeStopState(step, StepState.Arrived)
                    }
                    underlayButtons.add(doneButton)

                    val confirmButton = UnderlayButton(successString, drawableCheck, colorGreen, staticWhite) {
                        routeViewModel.changeStopState(step, StepState.Success)
                    }
                    underlayButtons.add(confirmButton)

                    val failedButton = UnderlayButton(failedString, drawableEx, errorColor, staticWhite) {
                        routeViewModel.changeStopState(step, StepState.Failed)
                    }
                    underlayButtons.add(failedButton)
                }
            }
            CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON -> {
                // The home row checks isCompleted instead of completionStates. When it is not
                // completed, the row gets no left-swipe buttons at all, not the three state
                // choices.
                if (step.isCompleted) {
                    //was changed state before
                    val undoButton = UnderlayButton(undoString, drawableUndo, skipColor, staticWhite) {
                        routeViewModel.undoStopState(step)
                    }
                    underlayButtons.add(undoButton)
                }
            }

        }
    }

}
