package com.pridavik.mywayapp.route

import android.animation.Animator
import android.animation.ValueAnimator
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.animation.AnimatedRotateDrawable
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.route.RouteViewModel.OptimizationState.IDLE
import com.pridavik.mywayapp.route.RouteViewModel.OptimizationState.LONG_OPTIMIZING
import com.pridavik.mywayapp.route.RouteViewModel.OptimizationState.OPTIMIZING
import com.pridavik.mywayapp.utils.ext.showContactMenu
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainFragment : BaseMainFragment<FragmentMainBinding>(FragmentMainBinding::inflate),
    LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener,
    SensorEventListener {

    private var screenHeight = 0
    /**
     * Half of this is the padding animated in when the sheet is half-expanded.
     */
    private var mapHeight = 0

    /**
     * These are the button offsets used as the full translation in collapsed state and scaled down
     * while a route is active.
     */
    private var locationButtonY = 0f
    private var mapControlBtnY = 0f
    private var mapZoomControlBtnY = 0f

    private fun handleBottomSheetStateChange(bottomSheet: View, newState: Int) {
        val unCompletedStops = currentRoute.unCompletedStops
        val activeStop = currentRoute.activeStop

        val sheetBehavior = BottomSheetBehavior.from(perBottomSheet.bottomSheet)

        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                updateFabWithState(isVisible = false) // Hide FAB in collapsed state

                sheetBehavior.isDraggable = true
                // The non-null assertion requires activeStopPanelVisible to already hold a value
                // whenever the sheet collapses.
                val commonStates = !currentRoute.isActive && !routeViewModel.activeStopPanelVisible.value!!
                if (commonStates) {
                    // While the lets-go button is visible the peek is recomputed. Otherwise the
                    // bottom padding animates to the default peek height.
                    if (routeViewModel.letsGoButtonVisible.value == true) {
                        updatePeekHeight()
                    } else {
                        animatePaddingChangeToBottom(
                            resources.getDimensionPixelSize(R.dimen.defaultPeekHeight)
                        )
                    }
                } else {
                    // With no uncompleted stops left, the completion text and button replace the
                    // active-stop field.
                    if (unCompletedStops.isEmpty()) {
                        binding.activeStopFieldForHome?.visibility = View.GONE
                        perBottomSheet.completedText.visibility = View.VISIBLE
                        binding.completeRouteBtn?.visibility = View.VISIBLE
                    } else {
                        updatePeekHeight()
                        binding.completeRouteBtn?.visibility = View.GONE
                        // Every pin and active-stop field is hidden first, so the when below can
                        // show exactly the one that matches the active stop's kind.
                        activeStop?.run {
                            perBottomSheet.customPinScheduled.root.visibility = View.GONE
                            perBottomSheet.customPinEnd.root.visibility = View.GONE
                            perBottomSheet.customPinStart.root.visibility = View.GONE
                            binding.activeStopFieldForHome?.visibility = View.GONE
                            binding.activeStopField?.visibility = View.GONE
                        }

                        when (activeStop?.task?.kind) {
                            StepTaskKind.Start -> {
                                binding.menuButton?.visibility = View.GONE
                                binding.completeRouteBtn?.visibility = View.GONE
                                binding.activeStopFieldForHome?.visibility = View.VISIBLE
                                binding.activeStopField?.visibility = View.GONE
                                perBottomSheet.customPinStart.root.visibility = View.VISIBLE
                            }
                            StepTaskKind.End -> {
                                binding.successBtn?.visibility = View.GONE
                                binding.failureBtn?.visibility = View.GONE
                                binding.menuButton?.visibility = View.GONE
                                binding.arrivedBtn?.visibility = View.VISIBLE
                                binding.activeStopField?.visibility = View.VISIBLE
                                perBottomSheet.customPinEnd.root.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.successBtn?.visibility = View.VISIBLE
                                binding.failureBtn?.visibility = View.VISIBLE
                                binding.arrivedBtn?.visibility = View.GONE
                                binding.menuButton?.visibility = View.VISIBLE
                                binding.activeStopField?.visibility = View.VISIBLE
                                perBottomSheet.customPinScheduled.root.visibility = View.VISIBLE
                            }
                        }
                        perBottomSheet.activeStopDetailsField.visibility =
                            if (activeStop?.run { eta } != null) View.VISIBLE else View.GONE
                    }
                }

                // With a 0 ms duration the buttons jump straight to 78% of their stored offset
                // (75% for zoom). A locationButtonY of 200 gives 156.
                if (currentRoute.isActive || routeViewModel.letsGoButtonVisible.value == true) {
                    animateViewTranslation(binding.locationButton, locationButtonY * 0.78f, 0L)
                    animateViewTranslation(binding.mapControlBtn, mapControlBtnY * 0.78f, 0L)
                    animateViewTranslation(binding.mapZoomControlBtn, mapZoomControlBtnY * 0.75f, 0L)
                } else {
                    animateViewTranslation(binding.locationButton, locationButtonY, 0L)
                    animateViewTranslation(binding.mapControlBtn, mapControlBtnY, 0L)
                    animateViewTranslation(binding.mapZoomControlBtn, mapZoomControlBtnY, 0L)
                }
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                // An active route resets the peek to the default dimension when the sheet opens
                // fully.
                if (currentRoute.isActive) {
                    sheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.defaultPeekHeight)
                }
                sheetBehavior.isDraggable = true
                // Show FAB in expanded state if required conditions are met
                updateFabWithState()
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // The sheet is never left hidden; collapse it instead
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                if (currentRoute.isActive) {
                    sheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.defaultPeekHeight)
                }
                // Half-expanded resets the map buttons to their untranslated position.
                for (view in listOf(binding.locationButton, binding.mapControlBtn, binding.mapZoomControlBtn)) {
                    animateViewTranslation(view, 0f, 0L)
                }
                sheetBehavior.isDraggable = true
                updateFabWithState()
                perBottomSheet.bottomRecView.setPadding(0, 0, 0, screenHeight / 2)
                animatePaddingChangeToBottom(mapHeight / 2)
            }
        }

        // This reads the behavior's current state, not newState. When half-expanded, padding is
        // the peek plus half the sheet: peek 200 with a 1200 px sheet gives 800. This value
        // replaces the padding set in the half-expanded branch.
        val bottomPadding =   if (sheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            sheetBehavior.peekHeight + (bottomSheet.height / 2)
        } else {
            sheetBehavior.peekHeight
        }
        perBottomSheet.bottomRecView.setPadding(0, 0, 0, bottomPadding)

        // Update the BottomSheetState in ViewModel
        routeViewModel.routeBottomSheetStateUpdated(newState)
    }

    // Helper function to control the visibility of the FAB based on various conditions
    private fun updateFabWithState(shouldExtend: Boolean = false, shouldShrink: Boolean = false, isVisible: Boolean = true) {
        binding.floatingActionButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Hiding the FAB skips the text, rotation and scale updates entirely.
        if (!isVisible) return
        val state = routeViewModel.state.value
        val route = routeViewModel.route.value
        val isEditing = routeViewModel.isEditing().value
        val letsGoButtonClicked = routeViewModel.letsGoButtonVisible.value

        val shouldUpdateButtonVisible = state in listOf(OPTIMIZING, LONG_OPTIMIZING)

        // Each later visibility write overrides the earlier ones, so the final result comes from
        // the optimize rule, then the optimizing override, then the no-stops override.
        binding.floatingActionButton.visibility =
            if (isEditing || letsGoButtonClicked == true || !shouldUpdateButtonVisible) View.GONE else View.VISIBLE

        val routeConsistencyCheck = !currentRoute.hasUnoptimizedStop &&
                route.scheduledJobs.all { it.isDirectionConsistent() } &&
                !route.isDraft
        // The optimize button shows only for an uncompleted route that has an unoptimized stop, an
        // inconsistent job direction, or is still a draft.
        val showOptimizeButton = when {
            routeConsistencyCheck -> false
            !route.isCompleted -> true
            else -> false
        }
        binding.floatingActionButton.visibility = if (showOptimizeButton) View.VISIBLE else View.GONE

        // Additional conditions to show the FAB
        if (shouldUpdateButtonVisible) {
            binding.floatingActionButton.visibility = View.VISIBLE
        }

        // Final override: Hide the FAB if there are no unfinished stops
        if (route?.unCompletedStops?.isEmpty() == true) {
            binding.floatingActionButton.visibility = View.GONE
        }

        // This when covers every OptimizationState, so a new state needs its own label here.
        binding.floatingActionButton.text = when (state) {
            OPTIMIZING -> getString(R.string.optimization_calculation_message)
            LONG_OPTIMIZING -> getString(R.string.optimization_calculation_in_progress_message)
            IDLE -> getString(R.string.optimization_title)
        }

        controlLoadingAnimation(shouldUpdateButtonVisible)

        // Apply animations based on the shouldExtend and shouldShrink flags
        if (shouldExtend || shouldUpdateButtonVisible) {
            animateFabExtend() // Call animation for extending FAB
        } else if (shouldShrink) {
            animateFabShrink() // Call animation for shrinking FAB
        }
    }

    private fun controlLoadingAnimation(needAnimation: Boolean) {
        val rotator = AnimatedRotateDrawable(binding.floatingActionButton.icon)
        binding.floatingActionButton.icon = rotator

        // The icon rotates only while an optimization is running.
        if (needAnimation) {
            rotator.startRotation()
        } else {
            rotator.stopRotation()
        }
    }

    private fun animateFabExtend() {
        val animator = ValueAnimator.ofFloat(binding.floatingActionButton.scaleX, 1f)
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            // _binding may be null if the view is destroyed during the 500 ms animation, so
            // updates are skipped rather than touching a dead view.
            _binding?.floatingActionButton?.scaleX = scale
            _binding?.floatingActionButton?.scaleY = scale
        }
        animator.start()
        // The listener is attached after start() on the same thread, so onAnimationEnd still fires
        // and extend() runs only once scaling finishes.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Extend the FAB once the scale animation ends
                _binding?.floatingActionButton?.extend()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private fun animateFabShrink() {
        // This animates scale back to 1 from its current value and calls shrink() only after that
        // ends.
        val animator = ValueAnimator.ofFloat(binding.floatingActionButton.scaleX, 1f)
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            _binding?.floatingActionButton?.scaleX = scale
            _binding?.floatingActionButton?.scaleY = scale
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                _binding?.floatingActionButton?.shrink()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private fun openUserContacts(contact: List<PersonContacts>, v: View) {
         v.showContactMenu(contact)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Accuracy changes are not used
    }

    enum class ZoomLevel(val value: Int) {
        HOUSE(17),
        STREET(15),
        CONSTANT(-1)
    }

    private fun demoModeUi() {
    }
}
