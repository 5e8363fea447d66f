/*
 * Reads the route once, when the view is created, and writes its job, completed, success and
 * failed counts into text views, so later route changes do not update this screen.
 */
package com.pridavik.mywayapp

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.common.view.BaseFragment
import com.pridavik.mywayapp.databinding.FragmentCompleteRouteBinding
import unnamed.onClick

/**
 * Shown when a route is completed (the nav graph's completeRouteFragment): the route's stop counts,
 * Continue starts a new route, feedback goes to the chat.
 */
class CompleteRouteFragment :
    BaseFragment<FragmentCompleteRouteBinding>(R.layout.fragment_complete_route) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val route = routeViewModel.route.value
        binding.stopsCount.text = route.numberOfJobs.toString()
        binding.stopsDoneCount.text = route.numberOfCompletedJobs.toString()
        binding.successCount.text = route.successStopsSize.toString()
        binding.failedCount.text = route.failedStopsSize.toString()
        // Integer division truncates: 2 of 3 jobs gives 200 / 3 = 66%, and zero jobs shows 0%
        // instead of dividing by zero.
        binding.progressText.text =
            "${if (route.numberOfJobs == 0) 0 else route.numberOfCompletedJobs * 100 / route.numberOfJobs}%"

        // Close and Maybe later only pop this screen and leave the route unchanged.
        binding.closeBtn.onClick { findNavController().popBackStack() }
        binding.maybeLaterBtn.onClick { findNavController().popBackStack() }
        binding.continueBtn.onClick {
            routeViewModel.createNewRoute()
            findNavController().popBackStack()
        }
        binding.feedBackButton.onClick {
            findNavController().navigate(CompleteRouteFragmentDirections.actionCompleteRouteFragmentToChatFragment())
        }
    }
}
